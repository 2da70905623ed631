package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Replicates the synced files: each file the log holds as sent is copied again when the
 * destination's copy is missing or differs from it in size or time.
 */
class ReplicateSyncFile extends SyncAction
{
	ReplicateSyncFile(SyncSource syncSource, JobLogger logger)
	{
		super(syncSource, logger, "synced file(s) replicated");
	}

	final void execute() throws IOException
	{
		for (String path : readLog().keySet())
		{
			Path from = folder.resolve(path);
			Path to = destination.resolve(path);
			// A file gone from the folder is skipped. copy, unlike send, adds no log line, so the
			// log is unchanged.
			if (Files.isRegularFile(from) && !(Files.isRegularFile(to) && state(to).equals(state(from))))
				copy(path);
		}
	}
}
