package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Replicates the unsynced files: those on the unlogged file list that are still not sent the way
 * they are now. Each is copied and logged.
 */
class ReplicateUnsyncFile extends SyncAction
{
	ReplicateUnsyncFile(SyncSource syncSource, JobLogger logger)
	{
		super(syncSource, logger, "unsynced file(s) replicated");
	}

	final void execute() throws IOException
	{
		Map<String, String> states = readLog();
		// The unlogged file must exist and hold one folder-relative path per line.
		for (String path : Files.readAllLines(syncSource.getUnloggedFile().toPath(), StandardCharsets.UTF_8))
		{
			Path file = folder.resolve(path);
			// A path never logged gets null from the map, so it is always sent.
			if (Files.isRegularFile(file) && !state(file).equals(states.get(path)))
				send(path);
		}
	}
}
