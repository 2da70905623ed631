package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JPasswordField;

/**
 * Changes the password of the session's login on the backup server: the old password, the new one
 * and the new one again.
 */
class ChangePasswordDialog extends FormDialog
{
	private final AppController session;
	private final DialogHost host;
	final JPasswordField oldField = new JPasswordField(20);
	final JPasswordField newField = new JPasswordField(20);
	final JPasswordField confirmField = new JPasswordField(20);

	ChangePasswordDialog(AppController session, DialogHost host)
	{
		super(null, UIRes.messages.getString("T_CHANGE_PWD"));
		this.session = session;
		this.host = host;
		layOut(new String[] { UIRes.messages.getString("F_OLD_PWD"), UIRes.messages.getString("F_NEW_PWD"),
				UIRes.messages.getString("F_CONFIRM_PWD") }, new JComponent[] { oldField, newField, confirmField });
	}

	/**
	 * Sends the change; a confirmation unlike the new password, a wrong old password or a failed
	 * request is shown and keeps the dialog open.
	 */
	final void onOk()
	{
		String newPassword = new String(newField.getPassword());
		// Checked here, so a mismatch never reaches the server.
		if (!newPassword.equals(new String(confirmField.getPassword())))
		{
			MessageDialogs.showError(this, UIRes.messages.getString("M_ERR_PWD_CONFIRM"));
			return;
		}
		try
		{
			new ChangePasswordRequest(session, new String(oldField.getPassword()), newPassword).execute();
		}
		catch (InvalidPasswordException e)
		{
			MessageDialogs.showError(this, UIRes.messages.getString("M_ERR_PWD"));
			// Each error returns before dispose, leaving the fields as typed for another try.
			return;
		}
		catch (IOException e)
		{
			MessageDialogs.showError(this, UIRes.messages.getString("M_ERR_CONNECT"));
			return;
		}
		// Reached only when the server took the change and the profile was saved.
		host.fireChanged(session.getProfile());
		dispose();
	}
}
