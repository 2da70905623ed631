package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Puts the drives and roots a tree lists in order.
 */
class FileSorter
{
	/**
	 * By drive letter, "A:\" before "c:\".
	 */
	static final void sortDrives(File[] drives)
	{
		// Case is ignored, so "a:\" and "B:\" sort by letter alone.
		Arrays.sort(drives, Comparator.comparing(File::getPath, String.CASE_INSENSITIVE_ORDER));
	}

	static final void sortRoots(File[] roots)
	{
		Arrays.sort(roots);
	}
}
