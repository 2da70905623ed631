/*
 * On each expansion of the owner's tree, asks the expanded node, when it is a FileTreeNode, to
 * load its children, and only when loadChildren returns true tells the tree's DefaultTreeModel
 * that the node's structure changed, so the new children are shown; a collapse does nothing.
 */
package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;

/**
 * Lists a FileSystemTree's folder the first time it is expanded.
 */
class TreeExpansionHandler implements TreeExpansionListener
{
	private final FileSystemTree owner;

	TreeExpansionHandler(FileSystemTree owner)
	{
		this.owner = owner;
	}

	public final void treeExpanded(TreeExpansionEvent e)
	{
		Object node = e.getPath().getLastPathComponent();
		if (node instanceof FileTreeNode && ((FileTreeNode) node).loadChildren())
			((DefaultTreeModel) owner.tree.getModel()).nodeStructureChanged((FileTreeNode) node);
	}

	public final void treeCollapsed(TreeExpansionEvent e)
	{
	}
}
