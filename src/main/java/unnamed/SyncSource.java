package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A backup folder replicated to a destination folder (a mounted replica). The folder's ".rps"
 * sub-folder holds the replication log (a line "path, size, modified time" for each file sent) and
 * the unlogged file list; the destination's ".rps" holds its copy of the log.
 */
class SyncSource
{
	static final String STATE_FOLDER = ".rps";

	private final File folder;
	private final File destination;
	private final SyncSetting syncSetting;

	SyncSource(File folder, File destination, SyncSetting syncSetting)
	{
		this.folder = folder;
		this.destination = destination;
		this.syncSetting = syncSetting;
	}

	final File getFolder()
	{
		return folder;
	}

	final File getDestination()
	{
		return destination;
	}

	final SyncSetting getSyncSetting()
	{
		return syncSetting;
	}

	final File getLogFile()
	{
		// The destination's copy sits at the same relative path under the destination folder
		// (getDestinationLogFile).
		return new File(folder, STATE_FOLDER + "/replication.log");
	}

	final File getUnloggedFile()
	{
		return new File(folder, STATE_FOLDER + "/unlogged.lst");
	}

	final File getDestinationLogFile()
	{
		return new File(destination, STATE_FOLDER + "/replication.log");
	}

	/**
	 * The number of log entries the destination holds; -1 when it holds no log (or it can't be read).
	 */
	final long getSyncIndex()
	{
		try
		{
			// One entry per line, so a log of 3 lines gives 3 and an empty log 0. That keeps it
			// apart from -1, which means no log or an unreadable one. The whole file is read into
			// memory to count.
			return Files.readAllLines(getDestinationLogFile().toPath()).size();
		}
		catch (IOException e)
		{
			return -1;
		}
	}
}
