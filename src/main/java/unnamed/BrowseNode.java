package unnamed;

import java.io.File;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A file or folder in a browse tree; a folder lists its contents the first time they are asked for.
 */
class BrowseNode extends DefaultMutableTreeNode
{
	private final File file;
	private boolean loaded = false;

	BrowseNode(File file)
	{
		// A drive root such as "C:\" has an empty name, so the path is shown.
		super(file.getName().length() == 0 ? file.getPath() : file.getName());
		this.file = file;
	}

	final File getFile()
	{
		return file;
	}

	final String getFilePath()
	{
		return file.getPath();
	}

	@Override
	public final boolean isLeaf()
	{
		return !file.isDirectory();
	}

	@Override
	public final int getChildCount()
	{
		if (!loaded)
		{
			// Set before loading, because add() asks getChildCount() for the insert position and
			// would load again.
			loaded = true;
			loadChildren();
		}
		return super.getChildCount();
	}

	/**
	 * Adds the folder's contents: folders first, then files, each by name.
	 */
	private void loadChildren()
	{
		File[] files = file.listFiles();
		// A folder that cannot be listed shows empty and is not tried again.
		if (files == null)
			return;
		Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
			: a.getName().compareToIgnoreCase(b.getName()));
		for (File child : files)
			add(new BrowseNode(child));
	}
}
