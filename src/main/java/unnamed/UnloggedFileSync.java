package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Refreshes the unlogged file list: the folder's files the log doesn't hold as sent the way they
 * are now (added or changed since).
 */
class UnloggedFileSync extends SyncAction
{
	UnloggedFileSync(SyncSource syncSource, JobLogger logger)
	{
		super(syncSource, logger, "unlogged file(s) listed");
	}

	final void execute() throws IOException
	{
		List<String> paths = findUnlogged();
		Path list = syncSource.getUnloggedFile().toPath();
		// The state folder may not exist yet on a first run.
		Files.createDirectories(list.getParent());
		// Replaces the whole list each time; no unlogged files leaves an empty file.
		Files.write(list, paths, StandardCharsets.UTF_8);
		fileCount = paths.size();
	}
}
