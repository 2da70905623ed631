package unnamed;

import java.io.IOException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Logs the session's login on to the backup server and fills the session's account from the
 * reply. A refused password throws InvalidPasswordException; a login the server does not know
 * leaves the session with no account.
 */
public class LogonRequest
{
	private final AppController session;

	public LogonRequest(AppController session)
	{
		this.session = session;
	}

	public final void execute() throws IOException, InvalidPasswordException
	{
		// Cleared first, so a refused or failed logon leaves no account from an earlier one.
		session.setLicenseInfo(null);
		Element reply = new RequestStream(session, "Logon", null).getReply();
		// A refused password is checked before the Account element, so it throws even if the reply
		// holds an account.
		if ("InvalidPassword".equals(RequestStream.getErrorCode(reply)))
			throw new InvalidPasswordException("Wrong password for \"" + session.getProfile().getLoginName() + "\".");
		NodeList accounts = reply.getElementsByTagName("Account");
		// Only the first Account element is read.
		if (accounts.getLength() > 0)
			session.setLicenseInfo(new LicenseInfo((Element) accounts.item(0)));
	}
}
