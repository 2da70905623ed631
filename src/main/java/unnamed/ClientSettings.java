package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The client's settings, read from settings.properties shipped with the code: the title, and which
 * parts of the windows the user may see and change.
 */
public class ClientSettings
{
	private final Properties properties = new Properties();

	ClientSettings()
	{
		try
		{
			InputStream in = ClientSettings.class.getResourceAsStream("/settings.properties");
			properties.load(in);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace(System.err);
		}
	}

	/** True when the logon window hides the language choice. */
	public final boolean isLanguageHidden()
	{
		// Only the exact lower-case "true" counts; a missing key means false.
		return "true".equals(properties.getProperty("hideLanguage"));
	}

	/** True when the logon window hides the server and proxy choice. */
	public final boolean isServerHidden()
	{
		return "true".equals(properties.getProperty("hideServer"));
	}

	/** True when the user may not change the password, time zone or contacts. */
	public final boolean isRestricted()
	{
		return "true".equals(properties.getProperty("restricted"));
	}

	final String getTitle()
	{
		// Null when the file has no title.
		return properties.getProperty("title");
	}
}
