package unnamed;

/**
 * debug is true only when the system property equals "true", case ignored.
 */
class DebugFlags
{
	/** Set by the system property debug: jobs log their details. */
	static final boolean debug = Boolean.getBoolean("debug");
}
