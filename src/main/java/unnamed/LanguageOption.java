package unnamed;

/**
 * A language the user may choose: its locale, shown by its own name.
 */
class LanguageOption
{
	private final String locale;
	private final String name;

	LanguageOption(String locale, String name)
	{
		this.locale = locale;
		this.name = name;
	}

	final String getLocale()
	{
		return locale;
	}

	/**
	 * Gives the name, so a list or combo box shows the language by it.
	 */
	public final String toString()
	{
		return name;
	}
}
