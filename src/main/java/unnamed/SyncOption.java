package unnamed;

/**
 * Whether a replication job may resume from what its destination already holds; when off, every
 * start replicates from the beginning.
 */
class SyncOption
{
	/**
	 * True lets a job pick up from the destination's log; false always starts over.
	 */
	private final boolean enabled;

	SyncOption(boolean enabled)
	{
		this.enabled = enabled;
	}

	final boolean isEnabled()
	{
		return enabled;
	}
}
