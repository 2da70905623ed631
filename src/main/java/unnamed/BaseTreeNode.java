package unnamed;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a backup source tree: a label, an icon and the path it stands for. getPath() (from
 * DefaultMutableTreeNode) gives the nodes from the root down to this one.
 */
public abstract class BaseTreeNode extends DefaultMutableTreeNode
{
	protected Icon icon;

	protected BaseTreeNode(String label, Icon icon)
	{
		super(label);
		this.icon = icon;
	}

	public final Icon getIcon()
	{
		return icon;
	}

	/**
	 * The path of what the node stands for, as a backup set lists it among its sources.
	 */
	public abstract String getFilePath();

	/**
	 * False for a node with no check box, one that only holds others.
	 */
	public boolean isCheckable()
	{
		// Holders of other nodes override this to return false.
		return true;
	}

	/**
	 * 0 unchecked, 1 checked.
	 */
	public abstract int getCheckState();
}
