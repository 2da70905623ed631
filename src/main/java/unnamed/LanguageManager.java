package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The languages whose message bundles ship with the client.
 */
class LanguageManager
{
	/**
	 * Each pair is a language tag, then the name that language gives itself.
	 */
	private static final String[][] LANGUAGES = {{"en", "English"}, {"fr", "Fran\u00e7ais"}};

	static final ArrayList getLanguages()
	{
		ArrayList list = new ArrayList();
		for (int i = 0; i < LANGUAGES.length; i++)
			list.add(new LanguageOption(LANGUAGES[i][0], LANGUAGES[i][1]));
		return list;
	}

	/**
	 * Shows the texts in the given language from now on.
	 */
	static final void setLocale(String locale)
	{
		// Locale.forLanguageTag gives an empty locale for an ill-formed tag rather than throwing.
		UIRes.messages.setLocale(Locale.forLanguageTag(locale));
	}

	/**
	 * Makes the language the default of this run, for the windows and formats that follow.
	 */
	static final void saveLocale(String locale)
	{
		Locale.setDefault(Locale.forLanguageTag(locale));
	}
}
