package unnamed;

import javax.swing.Icon;

/**
 * Draws a MacDirectoryPanel's nodes in the panel's font, with the system's icons bounded to the
 * row's size.
 */
class MacTreeCellRenderer extends CheckTreeCellRenderer
{
	MacTreeCellRenderer(MacDirectoryPanel panel)
	{
		label.setFont(panel.getFont());
	}

	Icon getIcon(BaseTreeNode node)
	{
		// A node without an icon gets none; a new BoundedIcon is made on each call.
		return node.getIcon() == null ? null : new BoundedIcon(node.getIcon());
	}
}
