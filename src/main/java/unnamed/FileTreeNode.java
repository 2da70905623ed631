package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A file, a folder or a group of folders in a FileSystemTree. A folder's contents are listed the
 * first time it is expanded.
 */
public class FileTreeNode extends BaseTreeNode
{
	private final FileSystemTree owner;
	private final File file;
	private final boolean checkable;
	private final boolean listable;
	private final boolean group;
	private boolean loaded = false;

	/**
	 * The hidden root that holds the tree's top-level nodes.
	 */
	public FileTreeNode(FileSystemTree owner)
	{
		// No file and not checkable or listable, so it never lists a folder and always reads
		// unchecked.
		this(owner, null, null, "", true, false, false, false);
	}

	public FileTreeNode(FileSystemTree owner, File file, Icon icon, String label, boolean folder)
	{
		this(owner, file, icon, label, folder, true, folder, false);
	}

	/**
	 * @param checkable - false for a node with no check box, like "My Computer"
	 * @param listable - true if its children come from listing its folder; false when the tree
	 *			builds them, like a group's or "My Computer"'s
	 * @param group - true for a group of folders, which stands for no path of its own
	 */
	public FileTreeNode(FileSystemTree owner, File file, Icon icon, String label, boolean folder,
		boolean checkable, boolean listable, boolean group)
	{
		super(label, icon);
		this.owner = owner;
		this.file = file;
		this.checkable = checkable;
		// A file is never listable, whatever the caller passes.
		this.listable = listable && folder;
		this.group = group;
	}

	/**
	 * Shows the node as expandable before its folder is listed.
	 */
	public final void enableChildren()
	{
		// One empty placeholder child makes the tree draw an expand handle. Calling this again
		// adds no second one, and loadChildren removes it.
		if (getChildCount() == 0)
			add(new DefaultMutableTreeNode());
	}

	/**
	 * Lists the folder once: its folders first, then its files with their type's icon.
	 * @return true if the children were (re)built
	 */
	public final boolean loadChildren()
	{
		if (!listable || loaded)
			return false;
		// Set before listing, so a folder that cannot be listed is not tried again on the next
		// expand.
		loaded = true;
		removeAllChildren();
		File[] files = file.listFiles();
		// listFiles gives null for an unreadable folder. The node is then left empty but still
		// reports a rebuild, so the placeholder's removal is shown.
		if (files == null)
			return true;
		// Sorted once, so both passes below keep name order.
		Arrays.sort(files);
		for (File f : files)
		{
			if (f.isDirectory())
			{
				FileTreeNode node = new FileTreeNode(owner, f, BaseTreePanel.folderIcon, f.getName(), true);
				node.enableChildren();
				add(node);
			}
		}
		// The second pass puts plain files after all the folders.
		for (File f : files)
		{
			if (!f.isDirectory())
				add(new FileTreeNode(owner, f, FileIcons.iconForFile(f), f.getName(), false));
		}
		return true;
	}

	public final String getFilePath()
	{
		// The root and groups have no file, so they give "".
		return file == null ? "" : file.getPath();
	}

	/**
	 * The node's path, which tells it from the others.
	 */
	public final String getKey()
	{
		return getFilePath();
	}

	public final boolean isGroup()
	{
		return group;
	}

	public final boolean isCheckable()
	{
		return checkable;
	}

	/**
	 * A group is checked when all the nodes in it are; any other node when the backup set holds
	 * its path or a folder above it.
	 */
	public final int getCheckState()
	{
		if (!checkable)
			return 0;
		if (!group)
			return owner.isSelected(getFilePath()) ? 1 : 0;
		int checked = 0;
		int count = 0;
		for (Enumeration e = children(); e.hasMoreElements();)
		{
			Object child = e.nextElement();
			if (child instanceof FileTreeNode && ((FileTreeNode) child).isCheckable())
			{
				count++;
				checked += ((FileTreeNode) child).getCheckState();
			}
		}
		// Child states are only 0 or 1, so equal counts mean all are checked. An empty group, or
		// one with only placeholders, reads unchecked.
		return count > 0 && checked == count ? 1 : 0;
	}
}
