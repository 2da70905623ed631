/*
 * Loads the backup set's network user and password into two fields and lays them out under a
 * message, using FormDialog's layOut. It writes the fields back to the set only in onOk.
 */
package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Asks for the user name and password a backup set reads its network shares with, and keeps them
 * in the set.
 */
class NetworkLoginDialog extends FormDialog
{
	private final BackupSet settings;
	final JTextField userField = new JTextField(20);
	final JPasswordField passwordField = new JPasswordField(20);

	NetworkLoginDialog(Window owner, BackupSet settings)
	{
		super(owner, UIRes.messages.getString("T_NETWORK_LOGIN"));
		this.settings = settings;
		userField.setText(settings.getNetworkUser());
		passwordField.setText(settings.getNetworkPassword());

		JLabel message = new JLabel(UIRes.messages.getString("MSG_NETWORK_LOGIN"));
		// Ten pixels of padding above and at the sides set the message off from the window's
		// edges; there is none below it.
		message.setBorder(new EmptyBorder(10, 10, 0, 10));
		getContentPane().add(message, BorderLayout.NORTH);
		layOut(new String[] { UIRes.messages.getString("F_LNAME"), UIRes.messages.getString("F_PASSWORD") },
				new JComponent[] { userField, passwordField });
	}

	final void onOk()
	{
		settings.setNetworkUser(userField.getText());
		// getPassword returns a char array, which is turned into a String here because the set
		// takes the password as a String.
		settings.setNetworkPassword(new String(passwordField.getPassword()));
		dispose();
	}
}
