package unnamed;

/**
 * Tree source whose root node is named by the given string and has a single
 * child node.
 */
public class NamedTreeSource extends TreeSource {
	/** Name of this node * */
	String name = "";

	/**
	 * Creates a new NamedTreeSource with the given name.
	 */
	public NamedTreeSource(String name) {
		super();
		// A null name keeps the default empty string, so getName never returns null.
		if (name != null)
			this.name = name;
	}

	/**
	 * Creates a new NamedTreeSource with the given name and callback ID.
	 */
	public NamedTreeSource(String name, String callbackId) {
		this(name);
		this.setCallbackId(callbackId);
	}

	/**
	 * Implementation of TreeSource. Defines the node provided
	 * by this source.
	 */
	protected final TreeSourceNode createNode(final AppController ctx) {
		return newNode(ctx);
	}

	/**
	 * Creates a new custom node to be used as the root node.
	 */
	protected final NamedSourceNode newNode(final AppController ctx) {
		return new NamedSourceNode(ctx, name);
	}

	/**
	 * Implementation of TreeSource. Defines the children of
	 * a node.
	 */
	protected final TreeSourceChild createChildFor(
		final AppController ctx,
		TreeSourceNode node) {
		// Child nodes are only built for this source's own node type; any other node gets no
		// child.
		if (!(node instanceof NamedSourceNode))
			return null;
		return newChildNode(ctx, (NamedSourceNode) node);
	}

	/**
	 * Creates a new custom child node to be added as the single child.
	 */
	protected final NamedSourceChild newChildNode(final AppController ctx, NamedSourceNode parent) {
		// Every child gets its own new provider, so no provider is shared between children.
		ChildNodeProvider provider = new ChildNodeProvider();
		return new NamedSourceChild(ctx, parent, provider);
	}

	/**
	 * Accesses the node of this source.
	 */
	public final NamedSourceNode getNode() {
		TreeSourceNode node = this.getRoot();
		if (node instanceof NamedSourceNode)
			return (NamedSourceNode) node;
		// Returns null when the root has not been built yet or is of another type.
		return null;
	}

	/**
	 * Gets the name of this source.
	 */
	public final String getName() {
		return name;
	}
}
