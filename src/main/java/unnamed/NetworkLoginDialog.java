package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Asks for the user name and password a backup set reads its network shares with, and keeps them
 * in the set.
 */
class NetworkLoginDialog extends JDialog
{
	private final BackupSet settings;
	final JTextField userField = new JTextField(20);
	final JPasswordField passwordField = new JPasswordField(20);
	final JButton okButton = new JButton(UIRes.messages.getString("B_OK"));

	NetworkLoginDialog(Frame owner, BackupSet settings)
	{
		super(owner, UIRes.messages.getString("T_NETWORK_LOGIN"), true);
		this.settings = settings;
		build();
	}

	NetworkLoginDialog(Dialog owner, BackupSet settings)
	{
		super(owner, UIRes.messages.getString("T_NETWORK_LOGIN"), true);
		this.settings = settings;
		build();
	}

	private void build()
	{
		userField.setText(settings.getNetworkUser());
		passwordField.setText(settings.getNetworkPassword());

		JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
		fields.setBorder(new EmptyBorder(10, 10, 5, 10));
		fields.add(new JLabel(UIRes.messages.getString("F_LNAME")));
		fields.add(userField);
		fields.add(new JLabel(UIRes.messages.getString("F_PASSWORD")));
		fields.add(passwordField);

		JButton cancelButton = new JButton(UIRes.messages.getString("B_CANCEL"));
		okButton.addActionListener(e -> {
			settings.setNetworkUser(userField.getText());
			settings.setNetworkPassword(new String(passwordField.getPassword()));
			dispose();
		});
		cancelButton.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		JLabel message = new JLabel(UIRes.messages.getString("MSG_NETWORK_LOGIN"));
		message.setBorder(new EmptyBorder(10, 10, 0, 10));
		getContentPane().add(message, BorderLayout.NORTH);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
		UIUtils.applyStyle(this);
		pack();
		WindowPlacement.position(this);
	}
}
