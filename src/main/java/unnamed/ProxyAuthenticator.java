package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers an HTTP or SOCKS proxy that asks for a password with the profile's proxy user and
 * password; gives nothing when the user is blank or another party asks.
 */
class ProxyAuthenticator extends Authenticator
{
	private final String user;
	private final String password;

	ProxyAuthenticator(String user, String password)
	{
		this.user = user;
		this.password = password;
	}

	/**
	 * A null answer tells the JDK there is no password to give.
	 */
	protected PasswordAuthentication getPasswordAuthentication()
	{
		// The JDK's SOCKS client asks as a server, naming the protocol "SOCKS5".
		if ("".equals(user) || (getRequestorType() != RequestorType.PROXY
				&& !"SOCKS5".equals(getRequestingProtocol())))
			return null;
		// Each answer gets its own char array of the password.
		return new PasswordAuthentication(user, password.toCharArray());
	}
}
