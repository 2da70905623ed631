package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A tree of check boxes over a backup set: a checked node's path is one of the set's selected
 * sources, and everything below a checked folder is checked with it.
 */
public abstract class BaseTreePanel extends JPanel
{
	protected static final Icon defaultIcon = UIManager.getIcon("Tree.closedIcon");
	protected static final Icon defaultRootIcon = UIManager.getIcon("FileView.hardDriveIcon");
	protected static final Icon folderIcon = UIManager.getIcon("FileView.directoryIcon");

	protected final BackupSet settings;
	protected final boolean isWindows = BackupFlags.windowsPlatform;
	/**
	 * An empty model until loadTree puts in the real root.
	 */
	protected final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
	protected final JScrollPane scrollPane = new JScrollPane(tree);

	protected BaseTreePanel(BackupSet settings)
	{
		super(new BorderLayout());
		this.settings = settings;
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new CheckTreeCellRenderer());
		add(scrollPane, BorderLayout.CENTER);
	}

	protected abstract BaseTreeNode buildRootNode();

	protected final void loadTree()
	{
		BaseTreeNode root = buildRootNode();
		tree.setModel(new DefaultTreeModel(root));
		// The root is opened as soon as it is loaded.
		onNodeLoaded(root);
	}

	protected void onNodeLoaded(BaseTreeNode node)
	{
		tree.expandPath(new TreePath(node.getPath()));
	}

	/**
	 * A click on a node checks it, or unchecks it.
	 */
	protected void handleNodeSelected(TreeNode node)
	{
		if (!(node instanceof BaseTreeNode) || !((BaseTreeNode) node).isCheckable())
			return;
		String path = ((BaseTreeNode) node).getFilePath();
		// A node covered only by a checked folder above it counts as checked, so a click there
		// unchecks it and splits that folder.
		if (isSelected(path))
			deselect(path);
		else
			select(path);
		refreshNode(node);
	}

	/**
	 * Checks a node, and with it all below it, and opens it; a node with no check box passes this
	 * on to the nodes it holds.
	 */
	protected void expandAllNodes(TreeNode node)
	{
		// Selecting a checkable node covers everything below it, so the walk goes no further down.
		if (node instanceof BaseTreeNode && ((BaseTreeNode) node).isCheckable())
			select(((BaseTreeNode) node).getFilePath());
		else
		{
			for (Enumeration e = node.children(); e.hasMoreElements();)
				expandAllNodes((TreeNode) e.nextElement());
		}
		tree.expandPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
		refreshNode(node);
	}

	/**
	 * Unchecks a node and all below it, and closes it.
	 */
	protected void collapseAllNodes(TreeNode node)
	{
		if (node instanceof BaseTreeNode && ((BaseTreeNode) node).isCheckable())
			deselect(((BaseTreeNode) node).getFilePath());
		else
		{
			for (Enumeration e = node.children(); e.hasMoreElements();)
				collapseAllNodes((TreeNode) e.nextElement());
		}
		tree.collapsePath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
		refreshNode(node);
	}

	protected final void refreshNode(TreeNode node)
	{
		((DefaultTreeModel) tree.getModel()).nodeChanged(node);
		// nodeChanged redraws only this row; the rows below take their check state from it, so the
		// whole tree is repainted.
		tree.repaint();
	}

	/**
	 * True if the set backs up the path: the path or a folder above it is selected.
	 */
	final boolean isSelected(String path)
	{
		for (Object source : settings.getSelectedSources())
		{
			// Paths are compared as strings, so case and separators must match those stored.
			if (path.equals(source) || isBelow(path, (String) source))
				return true;
		}
		return false;
	}

	private void select(String path)
	{
		if (isSelected(path))
			return;
		ArrayList sources = settings.getSelectedSources();
		// Sources below the new path are covered by it now, so they are dropped and none is left
		// inside it.
		sources.removeIf(source -> isBelow((String) source, path));
		sources.add(path);
	}

	/**
	 * Drops the path and all below it. A selected folder above it is replaced by the folders and
	 * files beside each step down to the path, so the rest of that folder stays selected.
	 */
	private void deselect(String path)
	{
		ArrayList sources = settings.getSelectedSources();
		sources.removeIf(source -> path.equals(source) || isBelow((String) source, path));
		// Walks a copy because the list is changed inside the loop.
		for (Object source : new ArrayList(sources))
		{
			// Only a selected folder above the path needs splitting.
			if (!isBelow(path, (String) source))
				continue;
			sources.remove(source);
			File step = new File(path);
			// Example: source "C:\a", path "C:\a\b\c". The first pass adds what sits beside c in
			// C:\a\b, the second what sits beside b in C:\a, then it stops at the source itself.
			for (File folder = step.getParentFile(); folder != null; step = folder, folder = folder.getParentFile())
			{
				File[] files = folder.listFiles();
				// A folder that cannot be listed adds nothing for that step.
				for (int i = 0; files != null && i < files.length; i++)
				{
					if (!files[i].equals(step))
						sources.add(files[i].getPath());
				}
				if (!isBelow(folder.getPath(), (String) source))
					break;
			}
		}
	}

	/**
	 * True if the path lies inside the folder, "C:\a\b" in "C:\a" or "C:\".
	 */
	static boolean isBelow(String path, String folder)
	{
		if (path.length() <= folder.length() || !path.startsWith(folder))
			return false;
		char next = path.charAt(folder.length());
		// "C:\ab" is not below "C:\a", as the next character is 'b'; a folder ending in a
		// separator, like "C:\", needs no such check. A path equal to the folder is not below it.
		return folder.endsWith("\\") || folder.endsWith("/") || next == '\\' || next == '/';
	}
}
