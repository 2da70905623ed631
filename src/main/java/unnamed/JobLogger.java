/*
 * Prefixes each line with the current local time and writes it to one stream. Every helper goes
 * through log, so thread start and finish lines and the start and end lines of each replication
 * stage share one format, and the stage lines lead with their source.
 */
package unnamed;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a job's log lines, each with its time, to the stream its JobContext names.
 */
class JobLogger
{
	private final PrintStream out;

	JobLogger(PrintStream out)
	{
		this.out = out;
	}

	/**
	 * Synchronized so that lines from concurrent job threads never interleave. The formatter is
	 * built on each call and writes yyyy/MM/dd HH:mm:ss in the default time zone.
	 */
	final synchronized void log(String message)
	{
		out.println(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()) + " " + message);
	}

	final void logError(RpsException e)
	{
		// Only the exception's message is written, not its stack trace.
		log("[ERROR] " + e.getMessage());
	}

	final void registerThread(Thread thread)
	{
		log("Job thread '" + thread.getName() + "' started");
	}

	final void unregisterThread(Thread thread)
	{
		log("Job thread '" + thread.getName() + "' finished");
	}

	final void startRefreshUnloggedFile(String source)
	{
		log(source + " Start refreshing unlogged file list");
	}

	final void endRefreshUnloggedFile(String source)
	{
		log(source + " End refreshing unlogged file list");
	}

	final void startReplicateUnsyncFile(String source)
	{
		log(source + " Start replicating unsynced files");
	}

	final void endReplicateUnsyncFile(String source)
	{
		log(source + " End replicating unsynced files");
	}

	final void startReplicateSyncFile(String source)
	{
		log(source + " Start replicating synced files");
	}

	final void endReplicateSyncFile(String source)
	{
		log(source + " End replicating synced files");
	}

	final void startReplicateLogFile(String source)
	{
		log(source + " Start replicating log file");
	}

	final void endReplicateLogFile(String source)
	{
		log(source + " End replicating log file");
	}
}
