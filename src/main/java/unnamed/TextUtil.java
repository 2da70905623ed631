package unnamed;

class TextUtil
{
	/**
	 * Replaces every occurrence of from in s with to.
	 */
	static final String replace(String s, String from, String to)
	{
		// Literal text, not a regular expression; s must not be null.
		return s.replace(from, to);
	}
}
