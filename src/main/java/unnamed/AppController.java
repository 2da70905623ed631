package unnamed;

import java.io.File;

/**
 * The client's session with the backup server: the user's profile, the account the server gave at
 * logon and the client's settings.
 */
public class AppController
{
	/**
	 * The file is "<user.home>/.security/profile.cfg".
	 */
	private final UserProfile profile = new UserProfile(new File(System.getProperty("user.home"),
			".security" + File.separator + "profile.cfg"));
	private final ClientSettings settings = new ClientSettings();
	private LicenseInfo licenseInfo = null;

	public AppController()
	{
		// On a first run there is no profile yet, and the session starts with an empty one.
		if (profile.getFile().exists())
		{
			try
			{
				profile.load();
			}
			catch (Exception e)
			{
				// A profile that fails to load is only reported; the session goes on with whatever
				// the profile holds.
				e.printStackTrace(System.err);
			}
		}
	}

	public final UserProfile getProfile()
	{
		return profile;
	}

	/**
	 * The account of the last logon; null when the server gave none.
	 */
	public final LicenseInfo getLicenseInfo()
	{
		return licenseInfo;
	}

	final void setLicenseInfo(LicenseInfo licenseInfo)
	{
		// Stays null until a logon sets it.
		this.licenseInfo = licenseInfo;
	}

	public final ClientSettings getSettings()
	{
		return settings;
	}
}
