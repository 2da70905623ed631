package com.ahsay.obm.ui;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The user interface's texts, read from the message bundle of the chosen language.
 */
public class UIRes
{
	/**
	 * The one instance all windows share; setLocale on it changes the texts everywhere.
	 */
	public static final UIRes messages = new UIRes();

	private static final String BUNDLE_NAME = "com.ahsay.obm.ui.messages";

	private ResourceBundle bundle;

	private UIRes()
	{
		setLocale(Locale.getDefault());
	}

	/**
	 * Picks the language of the texts; a language with no bundle of its own gets the default one.
	 */
	public final void setLocale(Locale locale)
	{
		// The bundle is replaced, not merged; texts read before this keep their old language.
		bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale,
			ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
	}

	public final String getString(String key)
	{
		// A key missing from the bundle throws MissingResourceException.
		return bundle.getString(key);
	}

	public final String format(String key, Object... args)
	{
		// MessageFormat fills {0}, {1} and so on from args; a single quote in the text escapes, so
		// a literal quote must be doubled.
		return MessageFormat.format(getString(key), args);
	}
}
