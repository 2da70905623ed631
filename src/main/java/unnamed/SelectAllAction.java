/*
 * An action that, when fired, passes each top-level node under the FileSystemTree's root to the
 * tree's expandAllNodes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.tree.TreeNode;

/**
 * Checks every node of a FileSystemTree.
 */
class SelectAllAction extends AbstractAction
{
	private final FileSystemTree owner;

	SelectAllAction(FileSystemTree owner, String name)
	{
		super(name);
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		TreeNode root = (TreeNode) owner.tree.getModel().getRoot();
		// Only the root's children are passed; the root itself is not.
		for (Enumeration nodes = root.children(); nodes.hasMoreElements();)
			owner.expandAllNodes((TreeNode) nodes.nextElement());
	}
}
