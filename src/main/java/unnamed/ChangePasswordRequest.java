package unnamed;

import java.io.IOException;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * Changes the password of the session's login on the backup server. A refused old password throws
 * InvalidPasswordException; once the server takes the new one, the profile holds it too.
 */
public class ChangePasswordRequest
{
	private final AppController session;
	private final String oldPassword;
	private final String newPassword;

	public ChangePasswordRequest(AppController session, String oldPassword, String newPassword)
	{
		this.session = session;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public final void execute() throws IOException, InvalidPasswordException
	{
		Properties fields = new Properties();
		fields.setProperty("password", oldPassword);
		fields.setProperty("newPassword", newPassword);
		Element reply = new RequestStream(session, "ChangePassword", fields).getReply();
		// A null code means the server accepted the change.
		String error = RequestStream.getErrorCode(reply);
		// Only this code becomes InvalidPasswordException; any other code is an IOException.
		if ("InvalidPassword".equals(error))
			throw new InvalidPasswordException("Wrong old password.");
		if (error != null)
			throw new IOException("The server refused the change: " + error);
		// Set only after the server accepted, so a refused change leaves the profile as it was.
		session.getProfile().setPassword(newPassword);
		// The saved profile must not keep the old password.
		session.getProfile().save();
	}
}
