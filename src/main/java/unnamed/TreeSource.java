package unnamed;

/**
 * A source of tree nodes: built for a session, it makes its root node and the root's child.
 */
public abstract class TreeSource
{
	/** The id the source's user knows it by. */
	private String callbackId = null;
	private TreeSourceNode root = null;

	public final void setCallbackId(String callbackId)
	{
		this.callbackId = callbackId;
	}

	/**
	 * The root node; null until the source is built.
	 */
	public final TreeSourceNode getRoot()
	{
		return root;
	}

	/**
	 * Builds the root node for the session, and the child the source gives it.
	 */
	public final void build(AppController session)
	{
		// root is set only after the child is made. If createChildFor throws, getRoot still gives
		// null or the previous root.
		TreeSourceNode node = createNode(session);
		// The returned child is not kept here; it adds itself to the node.
		createChildFor(session, node);
		root = node;
	}

	protected abstract TreeSourceNode createNode(AppController session);

	/**
	 * Makes the child of a node, which joins the node; null when the node gets none.
	 */
	protected abstract TreeSourceChild createChildFor(AppController session, TreeSourceNode node);
}
