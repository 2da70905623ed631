package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Where a job runs: the stream its log lines go to, and the logger that writes them.
 */
class JobContext
{
	private final JobLogger logger;

	JobContext(PrintStream out)
	{
		logger = new JobLogger(out);
	}

	final JobLogger getLogger()
	{
		return logger;
	}

	/**
	 * Replicates a backup folder to a destination folder every minute until the program ends.
	 * Arguments: the folder, the destination, and a log file (standard output when left out).
	 */
	public static void main(String[] args) throws IOException
	{
		// A given log file is appended to, and the stream flushes on every println.
		PrintStream out = args.length > 2
				? new PrintStream(new FileOutputStream(args[2], true), true) : System.out;
		// The first two arguments are required. With fewer, this throws
		// ArrayIndexOutOfBoundsException.
		SyncSource source = new SyncSource(new File(args[0]), new File(args[1]),
				new SyncSetting(new SyncOption(true)));
		RpsSender job = new RpsSender(source, new JobContext(out));
		// Stops the job when the program ends, even by Ctrl+C.
		Runtime.getRuntime().addShutdownHook(new Thread(job::stopJob));
		job.start();
	}
}
