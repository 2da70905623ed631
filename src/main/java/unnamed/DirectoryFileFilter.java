package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A chooser filter that shows folders only.
 */
class DirectoryFileFilter extends FileFilter
{
	public final boolean accept(File file)
	{
		// Files never show under this filter.
		return file.isDirectory();
	}

	public final String getDescription()
	{
		return UIRes.messages.getString("T_SelectDir");
	}
}
