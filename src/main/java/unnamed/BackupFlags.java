package unnamed;

/**
 * What the platform allows the backup to do.
 */
class BackupFlags
{
	/**
	 * Empty when the property is missing, so every flag below is then false.
	 */
	private static final String osName = System.getProperty("os.name", "");

	/**
	 * Matches every Windows release, old and new.
	 */
	static final boolean windowsPlatform = osName.startsWith("Windows");

	/** Windows releases before Windows 2000, which keep Outlook's files elsewhere. */
	static final boolean legacyWindows = osName.equals("Windows 95") || osName.equals("Windows 98")
		|| osName.equals("Windows Me") || osName.equals("Windows NT");

	/** Set by the system property backup.privilege.disabled: files are read without the backup privilege. */
	static final boolean privilegeDisabled = Boolean.getBoolean("backup.privilege.disabled");
}
