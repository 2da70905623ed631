package unnamed;

import com.ahsay.afc.util.WindowsUtil;

import java.io.File;

/**
 * Tells what kind of drive a path like "Z:\" is, by the drive types of the Windows API.
 */
class DriveUtil
{
	static final int DRIVE_NO_ROOT_DIR = 1;
	static final int DRIVE_FIXED = 3;
	static final int DRIVE_REMOTE = 4;

	/**
	 * DRIVE_REMOTE for a mapped network drive, DRIVE_FIXED for any other drive there is,
	 * DRIVE_NO_ROOT_DIR for none.
	 */
	static final int getDriveType(String path)
	{
		if (getRemotePath(path) != null)
			return DRIVE_REMOTE;
		return new File(path).exists() ? DRIVE_FIXED : DRIVE_NO_ROOT_DIR;
	}

	/**
	 * The share a drive letter is mapped to, "\\server\share", from the user's mapped-drive keys;
	 * null when the drive is not mapped.
	 */
	static final String getRemotePath(String path)
	{
		// Only a name with a drive letter and colon, like "Z:\", can be mapped. Anything shorter
		// returns null before charAt is reached.
		if (path.length() < 2 || path.charAt(1) != ':')
			return null;
		String remotePath = new WindowsUtil().getRegistryValue(
			"HKEY_CURRENT_USER\\Network\\" + path.substring(0, 1), "RemotePath");
		// An empty registry value counts as not mapped, the same as null.
		return "".equals(remotePath) ? null : remotePath;
	}
}
