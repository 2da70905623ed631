/*
 * Turns mouse events on a FileSystemTree into the owner's actions: a single left click inside a
 * node's check box area goes to handleNodeSelected, and a popup trigger opens the owner's popup
 * menu where the mouse is.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A click on a FileSystemTree node's check box checks or unchecks it; the popup trigger opens its
 * menu.
 */
class TreeMouseHandler extends MouseAdapter
{
	private final FileSystemTree owner;

	TreeMouseHandler(FileSystemTree owner)
	{
		this.owner = owner;
	}

	/**
	 * The popup trigger is checked on both press and release because platforms differ on which of
	 * the two carries it.
	 */
	public final void mousePressed(MouseEvent e)
	{
		showPopup(e);
	}

	public final void mouseReleased(MouseEvent e)
	{
		showPopup(e);
	}

	public final void mouseClicked(MouseEvent e)
	{
		TreePath path = owner.tree.getPathForLocation(e.getX(), e.getY());
		// The check box area runs from the node's left edge for the renderer check box's preferred
		// width, so with bounds x 40 and a 20-pixel box, clicks at x 40 to 59 toggle the node and
		// a click at 60 does not.
		if (path != null && e.getClickCount() == 1 && SwingUtilities.isLeftMouseButton(e)
			&& e.getX() < owner.tree.getPathBounds(path).x
				+ ((CheckTreeCellRenderer) owner.tree.getCellRenderer()).checkBox.getPreferredSize().width)
			owner.handleNodeSelected((TreeNode) path.getLastPathComponent());
	}

	private void showPopup(MouseEvent e)
	{
		if (e.isPopupTrigger())
			owner.popupMenu.show(owner.tree, e.getX(), e.getY());
	}
}
