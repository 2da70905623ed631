package unnamed;

/**
 * A job that runs startJob then onFinish on a thread of its own, once every interval, until
 * stopJob is called.
 */
abstract class AbstractJob
{
	protected final SyncSource syncSource;
	protected final JobLogger logger;
	protected volatile boolean stopped = false;
	protected volatile Thread jobThread;
	private final long interval;
	private final Object lock;
	private volatile boolean ended = false;

	/**
	 * @param lock the object the job waits on between runs; null for the job itself
	 */
	AbstractJob(long interval, SyncSource syncSource, JobContext context, Object lock)
	{
		this.interval = interval;
		this.syncSource = syncSource;
		this.logger = context.getLogger();
		// With no lock given, the job waits and is woken on itself.
		this.lock = lock != null ? lock : this;
	}

	/**
	 * Starts the job's thread; the first run starts at once.
	 */
	final void start()
	{
		// Reset, so a stopped job can be started again.
		ended = false;
		jobThread = new Thread(this::runJob, getClass().getSimpleName());
		jobThread.start();
	}

	private void runJob()
	{
		while (!ended)
		{
			startJob();
			onFinish();
			synchronized (lock)
			{
				try
				{
					// Checked while holding the lock. stopJob sets ended before it takes the lock
					// to notify, so its wake-up cannot fall between this check and the wait.
					if (!ended)
						lock.wait(interval);
				}
				catch (InterruptedException e)
				{
					// An interrupt ends the loop at once, without another run.
					return;
				}
			}
		}
	}

	protected abstract void startJob();

	protected abstract void onFinish();

	/**
	 * Ends the job: wakes its thread and, called from another thread, waits until it has ended.
	 */
	void stopJob()
	{
		stopped = true;
		ended = true;
		synchronized (lock)
		{
			lock.notifyAll();
		}
		Thread thread = jobThread;
		// Joining its own thread would never return, so a job that stops itself from startJob or
		// onFinish does not wait.
		if (thread != null && thread != Thread.currentThread())
		{
			try
			{
				thread.join();
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt flag so the caller still sees it.
				Thread.currentThread().interrupt();
			}
		}
	}
}
