/*
 * Keeps each logon, server and proxy field under its own attribute name in the ConfigFile, reads a
 * missing one back as "", and leaves the password out of the saved file unless SavePassword is
 * "Y".
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The user's profile: the logon, server and proxy fields of the logon window, kept in the encoded
 * profile file. A field never set reads as "".
 */
public class UserProfile extends ConfigFile
{
	public UserProfile(File file)
	{
		super(file);
	}

	/**
	 * Writes the profile. The password is written only when the user chose to save it ("Y"); the
	 * session keeps it either way.
	 */
	public void save() throws IOException
	{
		// The password is kept before it is cleared so that the finally block can put it back,
		// even when the write throws.
		String password = getAttribute("Password");
		// Any other value, including the "" of a never-set flag, clears the password for the
		// write.
		if (!"Y".equals(getSavePassword()))
			setAttribute("Password", null);
		try
		{
			super.save();
		}
		finally
		{
			// Restoring it after the write means getPassword still returns the typed password for
			// the rest of the session.
			setAttribute("Password", password);
		}
	}

	/**
	 * Maps a null attribute to "", so no getter returns null and callers can compare or show
	 * values without checking.
	 */
	private final String get(String name)
	{
		String value = getAttribute(name);
		return value == null ? "" : value;
	}

	public final String getLoginName() { return get("LoginName"); }
	public final void setLoginName(String value) { setAttribute("LoginName", value); }

	/**
	 * Returns the password held in memory, which may differ from the file when saving it is turned
	 * off.
	 */
	public final String getPassword() { return get("Password"); }
	public final void setPassword(String value) { setAttribute("Password", value); }

	/**
	 * Only the exact value "Y" makes save write the password.
	 */
	public final String getSavePassword() { return get("SavePassword"); }
	public final void setSavePassword(String value) { setAttribute("SavePassword", value); }

	public final String getLanguage() { return get("Language"); }
	public final void setLanguage(String value) { setAttribute("Language", value); }

	public final String getServerAddress() { return get("ServerAddress"); }
	public final void setServerAddress(String value) { setAttribute("ServerAddress", value); }

	public final String getProtocol() { return get("Protocol"); }
	public final void setProtocol(String value) { setAttribute("Protocol", value); }

	public final String getHttpProxyHost() { return get("HttpProxyHost"); }
	public final void setHttpProxyHost(String value) { setAttribute("HttpProxyHost", value); }

	public final String getHttpProxyPort() { return get("HttpProxyPort"); }
	public final void setHttpProxyPort(String value) { setAttribute("HttpProxyPort", value); }

	public final String getHttpsProxyHost() { return get("HttpsProxyHost"); }
	public final void setHttpsProxyHost(String value) { setAttribute("HttpsProxyHost", value); }

	public final String getHttpsProxyPort() { return get("HttpsProxyPort"); }
	public final void setHttpsProxyPort(String value) { setAttribute("HttpsProxyPort", value); }

	public final String getSocksProxyHost() { return get("SocksProxyHost"); }
	public final void setSocksProxyHost(String value) { setAttribute("SocksProxyHost", value); }

	public final String getSocksProxyPort() { return get("SocksProxyPort"); }
	public final void setSocksProxyPort(String value) { setAttribute("SocksProxyPort", value); }

	public final String getSocksAuthProxyHost() { return get("SocksAuthProxyHost"); }
	public final void setSocksAuthProxyHost(String value) { setAttribute("SocksAuthProxyHost", value); }

	public final String getSocksAuthProxyPort() { return get("SocksAuthProxyPort"); }
	public final void setSocksAuthProxyPort(String value) { setAttribute("SocksAuthProxyPort", value); }

	public final String getProxyUsername() { return get("ProxyUsername"); }
	public final void setProxyUsername(String value) { setAttribute("ProxyUsername", value); }

	public final String getProxyPassword() { return get("ProxyPassword"); }
	public final void setProxyPassword(String value) { setAttribute("ProxyPassword", value); }
}
