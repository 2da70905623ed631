package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Replicates the log: sends the files added or changed since they were last sent (logging each),
 * then writes the log to the destination's copy from the resume position on, so that the
 * destination's log tells how far it is (its sync index).
 */
class ReplicateLogFile extends SyncAction
{
	/** Where the destination's copy of the log ends, in bytes; -1 to start over from its sync index. */
	static long resumePosition = -1;

	ReplicateLogFile(SyncSource syncSource, JobLogger logger)
	{
		super(syncSource, logger, "file(s) replicated");
	}

	final void execute() throws IOException
	{
		// Files are sent first, so their log lines are part of the log copied below.
		for (String path : findUnlogged())
			send(path);

		Path log = syncSource.getLogFile().toPath();
		byte[] data = Files.exists(log) ? Files.readAllBytes(log) : new byte[0];
		long position = resumePosition;
		// -1 means no resume point, so the copy restarts where the sync index's entry begins in
		// the local log.
		if (position == -1)
			position = entryOffset(data, syncSource.getSyncIndex());
		Path copy = syncSource.getDestinationLogFile().toPath();
		long copyLength = Files.exists(copy) ? Files.size(copy) : 0;
		// The copy is written from this position on, so it must not lie past either file's end. A
		// seek past the copy's end would leave a hole of zero bytes.
		if (position > data.length || position > copyLength)
			throw new RpsException("Resume position " + position + " is past the end of the log (" + data.length
					+ " bytes) or of the destination's copy (" + copyLength + " bytes)");

		Files.createDirectories(copy.getParent());
		try (RandomAccessFile file = new RandomAccessFile(copy.toFile(), "rw"))
		{
			file.seek(position);
			// Only the tail from the position on is written; the check above keeps the int casts
			// within the array.
			file.write(data, (int) position, data.length - (int) position);
			// Truncates a destination copy that was longer than the local log.
			file.setLength(data.length);
		}
		// The next run resumes at the end of what was just written.
		resumePosition = data.length;
		logger.log("Replicated log bytes " + position + " to " + data.length);
	}

	/**
	 * Where a log entry starts; 0 (start over) when the log holds fewer entries.
	 */
	private static long entryOffset(byte[] data, long entry)
	{
		// Counts newlines: entry N starts after the Nth. For "ab\ncd\nef\n", entry 1 gives 3,
		// entry 2 gives 6, entry 0 gives 0, and entry 5 also gives 0.
		long lines = 0;
		for (int i = 0; i < data.length && lines < entry; i++)
		{
			if (data[i] == '\n' && ++lines == entry)
				return i + 1;
		}
		return 0;
	}
}
