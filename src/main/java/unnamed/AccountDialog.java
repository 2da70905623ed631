/*
 * Prefills one field with the session account's display name; OK trims it, writes it into that
 * same account object, tells the host's listeners and closes.
 */
package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Changes the display name of the session's account.
 */
class AccountDialog extends FormDialog
{
	private final DialogHost host;
	/**
	 * Fixed at construction; a logon must have given an account, or this is null.
	 */
	private final LicenseInfo account = BrandAssets.getOwner().getLicenseInfo();
	final JTextField displayNameField = new JTextField(20);

	AccountDialog(Window owner, DialogHost host)
	{
		super(owner, UIRes.messages.getString("T_INFO_USER"));
		this.host = host;
		displayNameField.setText(account.getDisplayName());
		layOut(new String[] { UIRes.messages.format("P_COLON", UIRes.messages.getString("DISPLAY_NAME")) },
				new JComponent[] { displayNameField });
	}

	final void onOk()
	{
		account.setDisplayName(displayNameField.getText().trim());
		host.fireChanged(account);
		dispose();
	}
}
