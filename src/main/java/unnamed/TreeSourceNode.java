package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a tree source, made for a session.
 */
public class TreeSourceNode extends DefaultMutableTreeNode
{
	/**
	 * Protected, so subclasses reach the session the node belongs to.
	 */
	protected final AppController session;

	public TreeSourceNode(AppController session, Object userObject)
	{
		super(userObject);
		this.session = session;
	}
}
