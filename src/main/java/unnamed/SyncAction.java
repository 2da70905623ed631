package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * One stage of a replication job on a SyncSource. The stages share the work on files: finding the
 * files whose state the replication log doesn't hold, copying files to the destination and logging
 * what was sent.
 */
abstract class SyncAction
{
	protected final SyncSource syncSource;
	protected final JobLogger logger;
	protected final Path folder;
	protected final Path destination;
	/** The files this stage has handled, for its result message. */
	protected int fileCount = 0;
	private final String resultText;
	/**
	 * Volatile, so a cancel from another thread is seen by the thread copying.
	 */
	private volatile boolean cancelled = false;

	SyncAction(SyncSource syncSource, JobLogger logger, String resultText)
	{
		this.syncSource = syncSource;
		this.logger = logger;
		this.folder = syncSource.getFolder().toPath();
		this.destination = syncSource.getDestination().toPath();
		this.resultText = resultText;
	}

	abstract void execute() throws IOException;

	final String getResultMessage()
	{
		return "[" + getClass().getSimpleName() + "] " + fileCount + " " + resultText;
	}

	/**
	 * Stops the stage before its next file.
	 */
	final void cancel()
	{
		cancelled = true;
	}

	/**
	 * The last state logged for each path sent, by path.
	 */
	protected final Map<String, String> readLog() throws IOException
	{
		Map<String, String> states = new TreeMap<String, String>();
		Path log = syncSource.getLogFile().toPath();
		if (Files.exists(log))
		{
			for (String line : Files.readAllLines(log, StandardCharsets.UTF_8))
			{
				int tab = line.indexOf('\t');
				// Later lines for the same path replace earlier ones, so the last state sent wins.
				states.put(line.substring(0, tab), line.substring(tab + 1));
			}
		}
		return states;
	}

	/**
	 * The paths of the folder's files (the state folder left out) whose size and time the log
	 * doesn't hold, sorted.
	 */
	protected final List<String> findUnlogged() throws IOException
	{
		Map<String, String> states = readLog();
		List<String> paths = new ArrayList<String>();
		// The stream holds directory handles, so try-with-resources closes it. The walk includes
		// the folder itself, which the regular-file test drops.
		try (Stream<Path> files = Files.walk(folder))
		{
			for (Path file : (Iterable<Path>) files::iterator)
			{
				// Relative paths with '/' separators, so paths on Windows match the log's keys.
				String path = folder.relativize(file).toString().replace('\\', '/');
				// The state folder is left out, so the job's own files are never replicated.
				if (Files.isRegularFile(file) && !path.startsWith(SyncSource.STATE_FOLDER + "/")
						&& !state(file).equals(states.get(path)))
					paths.add(path);
			}
		}
		// Sorted in natural String order, so files go out in the same order each run.
		paths.sort(null);
		return paths;
	}

	protected static String state(Path file) throws IOException
	{
		// Size in bytes and modification time in milliseconds, split by a tab; this is what the
		// log stores after each path.
		return Files.size(file) + "\t" + Files.getLastModifiedTime(file).toMillis();
	}

	/**
	 * Copies a file to the destination, keeping its time.
	 */
	protected final void copy(String path) throws IOException
	{
		// Checked before each file, so a cancel ends the stage by throwing between files.
		if (cancelled)
			throw new RpsException("Cancelled");
		Path to = destination.resolve(path);
		Files.createDirectories(to.getParent());
		// COPY_ATTRIBUTES keeps the modification time, so the copy's state matches the source's
		// when ReplicateSyncFile compares them.
		Files.copy(folder.resolve(path), to, StandardCopyOption.REPLACE_EXISTING,
				StandardCopyOption.COPY_ATTRIBUTES);
		fileCount++;
		logger.log("Replicated '" + path + "'");
	}

	/**
	 * Copies a file to the destination and logs it as sent.
	 */
	protected final void send(String path) throws IOException
	{
		// The state is read before copying, so a file changed during the copy is logged with its
		// older state and sent again next run.
		String state = state(folder.resolve(path));
		copy(path);
		Path log = syncSource.getLogFile().toPath();
		Files.createDirectories(log.getParent());
		// The line is appended only after the copy succeeded, one line per send.
		Files.write(log, (path + "\t" + state + "\n").getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}
}
