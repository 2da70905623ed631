/*
 * Runs a replication job as a chain of four stages guarded by flags: refresh the unlogged file,
 * replicate unsynced files, replicate synced files, then replicate the log file. Each doAction
 * call runs a weekly reset check and then tries every stage in order. A stage runs only when the
 * flags of the stages before it are true and its own flag is false, so a failure skips later
 * stages until a later pass succeeds. Once the first three stages are done, only the log stage
 * runs on each pass, and some of its failures clear flags so that earlier stages run again.
 * currentAction holds the running stage so stopJob can cancel it.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;

class RpsSender extends AbstractJob
{
    // Variables
    private boolean unloggedSynced;
    private boolean unsyncSynced;
    private boolean logSynced;
    /**
     * Time of the first IOException in a run of log-stage failures; 0 means no failure is pending.
     */
    private long retryStart = 0;
    /**
     * Starts a day in the past so the 24-hour guard in resyncWeekly does not block the first
     * Sunday-noon check.
     */
    private long lastWeeklyCheck = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
    /**
     * The stage now executing, or null between stages.
     */
    private SyncAction currentAction;

    private SyncSetting syncConfig;
    private SyncOption syncOption;

    // Constructors
    public RpsSender(SyncSource rpsService,
                     JobContext context)
    {
        super(60100L, rpsService, context, null);

        syncConfig = rpsService.getSyncSetting();
        syncOption = syncConfig.getSyncOption();

        // All flags start false, forcing every stage, when the option is disabled or the sync
        // index is -1; otherwise all start true, so only the log stage runs.
        if (!syncOption.isEnabled())
        {
            unloggedSynced = false;
            unsyncSynced = false;
            logSynced = false;
        }
        else
        {
            if (rpsService.getSyncIndex() == -1)
            {
                unloggedSynced = false;
                unsyncSynced = false;
                logSynced = false;
            }
            else
            {
                unloggedSynced = true;
                unsyncSynced = true;
                logSynced = true;
            }
        }
    }

    public final SyncSource getSyncSource()
    {
        return syncSource;
    }

    private final void resyncWeekly()
    {
        Calendar cCal = Calendar.getInstance();
        int iDay = cCal.get(Calendar.DAY_OF_WEEK);
        int iHour = cCal.get(Calendar.HOUR_OF_DAY);

        // Only the hour from 12:00 to 12:59 on Sunday qualifies.
        if (iDay != Calendar.SUNDAY || iHour != 12)
        {
            return;
        }

        // doAction repeats within that hour, so this guard limits the reset to once. For example,
        // a reset at 12:05 stamps lastWeeklyCheck, and a call at 12:40 is under 24 hours later and
        // returns.
        if (System.currentTimeMillis() - lastWeeklyCheck < 24 * 60 * 60 * 1000)
        {
            return;
        }

        logger.log("[WeeklyJob] Resyncing all files again");

        lastWeeklyCheck = System.currentTimeMillis();

        unloggedSynced = false;
        unsyncSynced = false;
        logSynced = false;

        // The field is static, so this resets it for every ReplicateLogFile.
        ReplicateLogFile.resumePosition = -1;
    }

    // Refreshes the unlogged file
    public final void syncUnloggedFile()
    {
        if (stopped || unloggedSynced)
        {
            return;
        }

        final String msSource = "[RPSSender.refreshUnloggedFile]";

        logger.startRefreshUnloggedFile(msSource);

        currentAction = new UnloggedFileSync(this.syncSource, logger);

        try
        {
            currentAction.execute();
            // The flag is set only after execute returns without throwing, so a failed refresh is
            // tried again on the next pass.
            unloggedSynced = true;
        }
        catch (Exception e)
        {
            if (DebugFlags.debug)
                e.printStackTrace();

            unloggedSynced = false;

            String s = msSource + "[Exception] " + e.getMessage();
            RpsException oEx = new RpsException(s);
            logger.logError(oEx);
        }
        finally
        {
            logger.endRefreshUnloggedFile(msSource);
            // The result message is logged on success and failure alike.
            logger.log(currentAction.getResultMessage());
        }

        currentAction = null;
    }

    // Replicates the unsynced files once the unlogged file has been refreshed
    public final void replicateUnsyncFile()
    {
        if (stopped)
        {
            return;
        }

        if (!unloggedSynced)
        {
            return;
        }

        if (unsyncSynced)
        {
            return;
        }

        final String msSource = "[RPSSender.ReplicateFileUnsync]";

        logger.startReplicateUnsyncFile(msSource);

        currentAction = new ReplicateUnsyncFile(this.syncSource, logger);

        try
        {
            currentAction.execute();
            unsyncSynced = true;
        }
        catch (Exception e)
        {
            if (DebugFlags.debug)
                e.printStackTrace();

            unsyncSynced = false;

            String s = "[RPSSender.replicateFileUnsync][Exception] " + e.getMessage();
            RpsException oEx = new RpsException(s);
            logger.logError(oEx);
        }
        finally
        {
            logger.endReplicateUnsyncFile(msSource);
            logger.log(currentAction.getResultMessage());
        }

        currentAction = null;
    }

    public final void replicateSyncFile()
    {
        if (stopped)
        {
            return;
        }

        if (!unloggedSynced)
        {
            return;
        }
        if (!unsyncSynced)
        {
            return;
        }

        if (logSynced)
        {
            return;
        }

        final String msSource = "[RPSSender.replicateFileSync]";

        logger.startReplicateSyncFile(msSource);

        // Cleared before each sync-file pass, as the weekly reset also does.
        ReplicateLogFile.resumePosition = -1; // reset flag

        currentAction = new ReplicateSyncFile(this.syncSource, logger);

        try
        {
            // Only IOException is caught below; any other exception passes through finally to
            // doAction's handler and leaves logSynced false.
            currentAction.execute();
            logSynced = true;
        }
        catch (IOException e)
        {
            if (DebugFlags.debug)
                e.printStackTrace();
            logSynced = false;

            String s = msSource + "[Exception] " + e.getMessage();
            RpsException oEx = new RpsException(s);
            logger.logError(oEx);
        }
        finally
        {
            logger.endReplicateSyncFile(msSource);
            logger.log(currentAction.getResultMessage());
        }

        currentAction = null;
    }

    public final void replicateLogFile()
    {
        if (stopped)
        {
            return;
        }

        if (!unloggedSynced)
        {
            return;
        }
        if (!unsyncSynced)
        {
            return;
        }
        if (!logSynced)
        {
            return;
        }

        final String msSource = "[RPSSender.replicateLogFile]";

        logger.startReplicateLogFile(msSource);

        currentAction = new ReplicateLogFile(this.syncSource, logger);

        try
        {
            currentAction.execute();
            // Success ends any pending retry window.
            retryStart = 0;
        }
        catch (RpsException e)
        {
            // An exception caused by stopping is not logged, but the finally block still records
            // the stage's end.
            if (stopped)
            {
                return;
            }

            if (DebugFlags.debug)
                e.printStackTrace();

            String s = msSource + "[RPSException] " + e.getMessage();
            RpsException oEx = new RpsException(s);
            logger.logError(oEx);
            // Clearing these two flags while keeping unloggedSynced makes the next passes repeat
            // the unsync and sync stages before the log stage runs again.
            retryStart = 0;
            logSynced = false;
            unsyncSynced = false;
        }
        catch (IOException e)
        {
            if (stopped)
            {
                return;
            }

            if (DebugFlags.debug)
                e.printStackTrace();
            // The first failure only starts the timer. For example, with the first failure at time
            // T, a failure at T+1h is logged and retried, and one after T+3h clears the flags as
            // the RpsException path does.
            if (retryStart == 0)
            {
                retryStart = System.currentTimeMillis();
            }
            else if (System.currentTimeMillis() - retryStart < 3 * 60 * 60 * 1000)
            {
                // Keep retrying for 3 hours before resetting the sync state
                String s = msSource + "[IOException] '" + e.getMessage() + "'";
                RpsException oEx = new RpsException(s);
                logger.logError(oEx);
            }
            else
            {
                retryStart = 0;
                logSynced = false;
                unsyncSynced = false;
            }
        }
        finally
        {
            logger.endReplicateLogFile(msSource);
            logger.log(currentAction.getResultMessage());
        }

        currentAction = null;
    }

    protected final void startJob()
    {
        stopped = false;

        // Recorded together with the logger registration; onFinish unregisters whatever thread
        // calls it, so the two pair up only when both run on the job thread.
        jobThread = Thread.currentThread();
        logger.registerThread(Thread.currentThread());

        // Each start runs a single pass; from a fresh state one pass can run all four stages in
        // turn if each succeeds.
        doAction();
    }

    public final void doAction()
    {
        try
        {
            // The weekly check runs first, so flags it clears take effect in this same pass.
            resyncWeekly();
            syncUnloggedFile();
            replicateUnsyncFile();
            replicateSyncFile();
            replicateLogFile();
        }
        catch (Exception e)
        {
            if (DebugFlags.debug)
                e.printStackTrace();

            String s = "[RPSSender.doAction] " + e.getMessage();
            RpsException oEx = new RpsException(s);

            logger.logError(oEx);
        }
    }

    // Stops the job
    public final void stopJob()
    {
        stopped = true;

        // Cancels the running stage so a long action does not delay stopping. The field is read
        // once, as the job thread clears it when a stage ends.
        SyncAction action = currentAction;
        // Reading the field once into a local keeps the null check and the cancel call on the same
        // object, even if the job thread clears the field in between.
        if (action != null)
        {
            action.cancel();
        }

        // The flag is set and the running stage cancelled before the base stop runs.
        super.stopJob();
    }

    protected final void onFinish()
    {
        logger.unregisterThread(Thread.currentThread());
    }
}
