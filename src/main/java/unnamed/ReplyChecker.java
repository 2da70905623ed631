package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the first line of the reply and records whether it is an OK reply.
 */
public class ReplyChecker extends AbstractTask
{
    // Private member
    private AppController mo_oSession;
    private boolean mo_blReplyOk = false;

    public ReplyChecker(AppController p_oSession)
    {
        mo_oSession = p_oSession;
    }

    public final void checkReply()
            throws IOException
    {
        InputStream oIS = new RequestStream(mo_oSession).getInputStream();
        try
        {
            BufferedReader oBR = new BufferedReader(new InputStreamReader(oIS));
            String sLine = oBR.readLine();

            // Only an exact match of the first line counts; any other line, or null on an empty
            // stream, leaves the flag false.
            if ("<Reply><OK/></Reply>".equals(sLine))
            {
                // The flag is never set back to false, so one OK reply stays recorded.
                mo_blReplyOk = true;
            }
        }
        finally
        {
            // Closes the stream even when reading fails.
            oIS.close();
        }
    }

    // Overrides Task.run method
    // Checks the reply; errors are printed to System.err
    public final void run()
    {
        try
        {
            checkReply();
        }
        catch (Exception e)
        {
            // Errors are printed only, so isReplyOk stays false after a failure.
            e.printStackTrace(System.err);
        }
    }

    public final boolean isReplyOk()
    {
        return mo_blReplyOk;
    }
}
