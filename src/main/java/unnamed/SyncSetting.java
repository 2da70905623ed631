package unnamed;

/**
 * The replication settings of a backup folder.
 */
class SyncSetting
{
	/**
	 * Never replaced once built; whether a job may resume comes from here.
	 */
	private final SyncOption syncOption;

	SyncSetting(SyncOption syncOption)
	{
		this.syncOption = syncOption;
	}

	final SyncOption getSyncOption()
	{
		return syncOption;
	}
}
