package unnamed;

import java.io.IOException;

/**
 * A replication error: the replica is out of step with what was sent and must be synced again.
 */
class RpsException extends IOException
{
	/**
	 * An IOException, so handlers catching IOException catch it too.
	 */
	RpsException(String message)
	{
		super(message);
	}
}
