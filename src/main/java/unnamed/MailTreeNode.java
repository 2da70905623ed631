package unnamed;

import com.ahsay.afc.microsoft.ExMessageNodes;

import javax.swing.tree.TreeNode;

/**
 * A folder or a mail of an Exchange mailbox in the mail tree table; a folder holds its folders
 * and mails.
 */
public class MailTreeNode extends BaseTreeNode
{
	private final ExMessageNodes.Node node;

	public MailTreeNode(ExMessageNodes.Node node)
	{
		super(node.getName(), null);
		this.node = node;
		// The whole subtree is built at once, recursing once per folder level.
		ExMessageNodes.Node[] children = node.getChildren();
		for (int i = 0; i < children.length; i++)
			add(new MailTreeNode(children[i]));
	}

	public final ExMessageNodes.Node getNode()
	{
		return node;
	}

	/**
	 * True for a mail kept under the "Sent Items" folder.
	 */
	public final boolean isSentItem()
	{
		// Starts at the parent, so a folder named "Sent Items" is not itself a sent item; any
		// ancestor at any depth counts, matched by exact name.
		for (TreeNode p = getParent(); p != null; p = p.getParent())
			if ("Sent Items".equals(p.toString()))
				return true;
		return false;
	}

	/**
	 * A mail is a leaf; a folder is not, even when empty.
	 */
	public final boolean isLeaf()
	{
		return node instanceof ExMessageNodes.ExMessageMailNode;
	}

	/**
	 * The names from the mailbox down to this node, split by "\".
	 */
	public final String getFilePath()
	{
		// Every parent must be a MailTreeNode. For example, a mail "Hello" under "Inbox" in
		// "Mailbox" gives "Mailbox\Inbox\Hello".
		return getParent() == null ? toString() : ((MailTreeNode) getParent()).getFilePath() + "\\" + this;
	}

	/**
	 * The mail tree shows no check boxes.
	 */
	public final boolean isCheckable()
	{
		return false;
	}

	public final int getCheckState()
	{
		return 0;
	}
}
