/*
 * Reads a file as a byte stream through one of two back ends, fixed when the class loads: a
 * WindowsUtil handle when the Windows flag is set and privilege is not disabled, otherwise a plain
 * FileInputStream. The path-taking constructor opens the file on the active back end, and read,
 * skip and close use that same back end. The single-byte and whole-array reads both go through the
 * three-argument read, which is where the running position advances.
 */
package unnamed;

import com.ahsay.afc.util.WindowsUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BackupInputStream extends InputStream
{
    /**
     * Shared by all instances; every method tests whether it is null to choose the back end.
     */
    private static WindowsUtil mo_oBackupUtil = null;

    static {
        if (BackupFlags.windowsPlatform && !BackupFlags.privilegeDisabled)
        {
            mo_oBackupUtil = new WindowsUtil();
            mo_oBackupUtil.enableBackupPrivilege();
        }
    }

    private FileInputStream mo_oFIS = null;
    private long mo_lPos = 0;
    /**
     * Handle from openFile, used only on the WindowsUtil path.
     */
    private long mo_lHandle;
    private String mo_sFileName;

    public BackupInputStream()
    {
        try
        {
            initialize();

            // Init ok
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initialize()
    {
    }

    public final long getPosition()
    {
        return mo_lPos;
    }

    public BackupInputStream(String p_sFileName)
            throws FileNotFoundException
    {
        mo_sFileName = p_sFileName;

        if (mo_oBackupUtil != null)
        {
            mo_lHandle = mo_oBackupUtil.openFile(p_sFileName);
        }
        else
        {
            mo_oFIS = new FileInputStream(p_sFileName);
        }
    }

    public final int read()
            throws IOException
    {
        byte[] bData = new byte[1];

        if (read(bData, 0, 1) == -1)
        {
            return -1;
        }

        // Bytes are signed, so a stored 0xFF arrives as -1; adding 0x100 gives 255, which keeps
        // results in 0..255 and apart from the -1 end-of-stream marker.
        if (bData[0] < 0)
        {
            return (bData[0] + 0x100);
        }
        else
        {
            return bData[0];
        }
    }

    public final int read(byte[] p_bData)
            throws IOException
    {
        return (read(p_bData, 0, p_bData.length));
    }

    public final long skip(long p_lBytes)
            throws IOException
    {
        long lSkip = 0;

        // The position moves by the requested count, before the back end reports how many bytes it
        // skipped.
        mo_lPos += p_lBytes;

        if (mo_oBackupUtil != null)
        {
            lSkip = mo_oBackupUtil.skip(mo_lHandle, p_lBytes);
        }
        else
        {
            lSkip = mo_oFIS.skip(p_lBytes);
        }

        return (lSkip);
    }

    public final int read(byte[] p_bData, int p_iOff, int p_iLen)
            throws IOException
    {
        int iRet;

        if (mo_oBackupUtil != null)
        {
            iRet = mo_oBackupUtil.read(mo_lHandle, p_bData, p_iOff, p_iLen);
            // On this path a zero count is reported as a lock by another process rather than
            // returned as an empty read.
            if (iRet == 0)
                throw new IOException("[BackupInputStream.read] File '" + mo_sFileName + "' is locked by another process.");
        }
        else
        {
            iRet = mo_oFIS.read(p_bData, p_iOff, p_iLen);
        }

        // End of stream (-1) leaves the position unchanged.
        if (iRet > 0)
            mo_lPos += iRet;

        return (iRet);
    }

    public final void close()
            throws IOException
    {
        if (mo_oBackupUtil != null)
        {
            mo_oBackupUtil.closeFile(mo_lHandle);
        }
        else
        {
            mo_oFIS.close();
        }
    }
}
