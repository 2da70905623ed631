/*
 * Runs RpsSender jobs that copy a temp src folder into dst, and checks both the files and the
 * lines each run logs. A job's first run goes through four stages in order: refresh unlogged,
 * replicate unsynced, replicate synced and replicate log. Once the destination holds a sync index,
 * a new job goes straight to the log stage. The tests bring the file stages back by a failed
 * stage, a long IO failure, a resume position out of step, or the weekly resync. The clock is set
 * by shifting the default time zone, and assertInOrder checks that log parts appear in sequence.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RpsSenderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Kept so tearDown can restore the zone that setClock replaces.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private File src;
	private File dst;

	@Before
	public void setUp() throws Exception
	{
		// The resume position is static: each test starts over. The clock is put on a Monday so
		// that no weekly resync runs unless a test asks for it.
		ReplicateLogFile.resumePosition = -1;
		setClock(Calendar.MONDAY, 9);
		src = tmp.newFolder("src");
		dst = new File(tmp.getRoot(), "dst");
		write("a.txt", "alpha");
		write("b.txt", "bravo");
		write("docs/c.txt", "charlie");
	}

	@After
	public void tearDown()
	{
		TimeZone.setDefault(zone);
	}

	/** Makes local time now the given day and hour (minute 30). */
	private static void setClock(int day, int hour)
	{
		// The offset is the target time minus now: with now at Wednesday 14:00 UTC and a target of
		// Monday 09:30 in the same week, it is -52.5 h, or -189,000,000 ms. Local time then reads
		// the target, and any offset within a week fits in an int.
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		long now = utc.getTimeInMillis();
		utc.set(Calendar.DAY_OF_WEEK, day);
		utc.set(Calendar.HOUR_OF_DAY, hour);
		utc.set(Calendar.MINUTE, 30);
		TimeZone.setDefault(new SimpleTimeZone((int) (utc.getTimeInMillis() - now), "test"));
	}

	private void write(String path, String text) throws Exception
	{
		File file = new File(src, path);
		// Creates parent folders such as docs/ for nested paths.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	private String read(String path) throws Exception
	{
		return Files.readString(new File(dst, path).toPath());
	}

	private RpsSender job(PrintStream log)
	{
		return new RpsSender(new SyncSource(src, dst, new SyncSetting(new SyncOption(true))), new JobContext(log));
	}

	private RpsSender job()
	{
		return job(new PrintStream(out, true));
	}

	/** Runs the job once and gives the lines it logged. */
	private String run(RpsSender job)
	{
		// Cleared first so the returned text holds only this run's lines.
		out.reset();
		job.doAction();
		return out.toString();
	}

	private static void assertInOrder(String log, String... parts)
	{
		// Each search starts after the previous match, so a missing or out-of-order part fails;
		// e.g. parts "b", "a" fail on "ab".
		int at = 0;
		for (String part : parts)
		{
			int next = log.indexOf(part, at);
			assertTrue("'" + part + "' missing or out of order in:\n" + log, next >= 0);
			at = next + part.length();
		}
	}

	@Test
	public void firstRunCopiesEveryFileAndLogsEachStage() throws Exception
	{
		// On an empty destination the unsynced stage copies all 3 files and the later stages copy
		// none; the sync index then read from dst is 3.
		String log = run(job());

		assertInOrder(log, "Start refreshing unlogged", "End refreshing unlogged", "[UnloggedFileSync] 3 ",
				"Start replicating unsynced", "End replicating unsynced", "[ReplicateUnsyncFile] 3 ",
				"Start replicating synced", "End replicating synced", "[ReplicateSyncFile] 0 ",
				"Start replicating log", "End replicating log", "[ReplicateLogFile] 0 ");
		assertFalse(log, log.contains("ERROR"));
		assertEquals("alpha", read("a.txt"));
		assertEquals("charlie", read("docs/c.txt"));
		assertEquals(3, new SyncSource(src, dst, null).getSyncIndex());
	}

	@Test
	public void secondRunSendsOnlyWhatIsNew() throws Exception
	{
		run(job());
		write("a.txt", "alpha, changed");
		write("docs/new.txt", "new");

		// A new job finds the destination's sync index and runs the log stage alone.
		String log = run(job());

		assertFalse(log, log.contains("Start replicating unsynced"));
		assertInOrder(log, "Start replicating log", "Replicated 'a.txt'", "Replicated 'docs/new.txt'",
				"[ReplicateLogFile] 2 ");
		assertFalse(log, log.contains("b.txt"));
		assertEquals("alpha, changed", read("a.txt"));
		assertEquals("new", read("docs/new.txt"));
		assertEquals(5, new SyncSource(src, dst, null).getSyncIndex());
		assertEquals(Files.readString(new File(src, ".rps/replication.log").toPath()), read(".rps/replication.log"));
	}

	@Test
	public void failedStageIsLoggedAndRunsAgainOnTheNextRunBeforeLaterStages() throws Exception
	{
		// A plain file where dst should be makes the unsynced stage fail, and the later stages do
		// not run.
		Files.writeString(dst.toPath(), "not a folder");
		RpsSender job = job();

		String log = run(job);
		assertInOrder(log, "End refreshing unlogged", "[ERROR] [RPSSender.replicateFileUnsync][Exception]",
				"End replicating unsynced");
		assertFalse(log, log.contains("Start replicating synced") || log.contains("Start replicating log"));

		dst.delete();
		// The same job, run again, starts at the stage that failed, not at the refresh.
		log = run(job);
		assertFalse(log, log.contains("refreshing unlogged"));
		assertInOrder(log, "Start replicating unsynced", "[ReplicateUnsyncFile] 3 ", "Start replicating synced",
				"Start replicating log");
		assertEquals("bravo", read("b.txt"));
	}

	@Test
	public void stopJobCancelsTheRunningStageAndEndsTheThread() throws Exception
	{
		final RpsSender[] job = new RpsSender[1];
		// The log stream stops the job from the job thread as soon as the first file's line is
		// printed; the join waits at most 10 s, and b.txt must never arrive.
		job[0] = job(new PrintStream(out, true)
		{
			public void println(String line)
			{
				super.println(line);
				if (line.contains("Replicated 'a.txt'"))
					job[0].stopJob();
			}
		});
		job[0].start();
		job[0].jobThread.join(10000);

		assertFalse(job[0].jobThread.isAlive());
		assertTrue(out.toString(), out.toString().contains("Cancelled"));
		assertTrue(new File(dst, "a.txt").exists());
		assertFalse(new File(dst, "b.txt").exists());
	}

	@Test
	public void logStageRetriesIoErrorsForThreeHoursThenFileStagesRunAgain() throws Exception
	{
		RpsSender job = job();
		run(job);
		write("d.txt", "delta");
		File replica = new File(tmp.getRoot(), "replica");
		assertTrue(dst.renameTo(replica));
		// With the replica moved away and a file in its place, the log stage meets IO errors.
		Files.writeString(dst.toPath(), "not a folder");

		// The first error only starts the clock; later ones are logged.
		String log = run(job);
		assertTrue(log, log.contains("Start replicating log") && !log.contains("ERROR"));
		log = run(job);
		assertTrue(log, log.contains("[ERROR] [RPSSender.replicateLogFile][IOException]"));

		Field retryStart = RpsSender.class.getDeclaredField("retryStart");
		retryStart.setAccessible(true);
		// Sets the retry start to 3 h plus 1 s ago (10,801,000 ms), past the three-hour window, so
		// this run reports no error; once the replica is back, the next run redoes both file
		// stages and copies d.txt.
		retryStart.setLong(job, System.currentTimeMillis() - 3 * 60 * 60 * 1000 - 1000);
		log = run(job);
		assertFalse(log, log.contains("ERROR"));

		dst.delete();
		assertTrue(replica.renameTo(dst));
		log = run(job);
		assertFalse(log, log.contains("refreshing unlogged"));
		assertInOrder(log, "Start replicating unsynced", "Start replicating synced", "Replicated 'd.txt'");
		assertEquals("delta", read("d.txt"));
	}

	@Test
	public void logOutOfStepWithItsResumePositionRunsTheFileStagesAgain() throws Exception
	{
		RpsSender job = job();
		run(job);
		// A resume position past the end of the log makes the log stage report it; the next run
		// replays the file stages and then sends log bytes again.
		ReplicateLogFile.resumePosition = 100000;

		String log = run(job);
		assertTrue(log, log.contains("[ERROR] [RPSSender.replicateLogFile][RPSException] Resume position 100000"));
		log = run(job);
		assertInOrder(log, "Start replicating unsynced", "Start replicating synced", "Replicated log bytes ");
		assertFalse(log, log.contains("ERROR"));

		// The replica is swapped for an empty one while the job runs: every file is sent to it again.
		assertTrue(dst.renameTo(new File(tmp.getRoot(), "old replica")));
		write("d.txt", "delta");
		log = run(job);
		assertTrue(log, log.contains("[RPSException] Resume position "));
		run(job);
		assertEquals("bravo", read("b.txt"));
		assertEquals(Files.readString(new File(src, ".rps/replication.log").toPath()), read(".rps/replication.log"));
	}

	@Test
	public void sundayNoonResyncsEverythingOnce() throws Exception
	{
		RpsSender job = job();
		run(job);
		// The copy of b.txt is deleted and the clock moved to Sunday 12:30; the resync restores
		// it, and a second run at the same time does not resync again.
		new File(dst, "b.txt").delete();
		setClock(Calendar.SUNDAY, 12);

		String log = run(job);
		assertInOrder(log, "[WeeklyJob] Resyncing all files again", "Start refreshing unlogged",
				"Replicated 'b.txt'", "Start replicating log");
		log = run(job);
		assertFalse(log, log.contains("WeeklyJob") || log.contains("refreshing unlogged"));
	}
}
