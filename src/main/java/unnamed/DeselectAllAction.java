/*
 * Unchecks every top-level node through the owner's collapseAllNodes, which drops its paths from
 * the backup set, descends through nodes without check boxes and closes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.tree.TreeNode;

/**
 * Unchecks every node of a FileSystemTree.
 */
class DeselectAllAction extends AbstractAction
{
	private final FileSystemTree owner;

	DeselectAllAction(FileSystemTree owner, String name)
	{
		super(name);
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// The root itself is neither unchecked nor closed.
		TreeNode root = (TreeNode) owner.tree.getModel().getRoot();
		for (Enumeration nodes = root.children(); nodes.hasMoreElements();)
			owner.collapseAllNodes((TreeNode) nodes.nextElement());
	}
}
