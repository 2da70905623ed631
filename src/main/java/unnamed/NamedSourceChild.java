package unnamed;

/**
 * The single child of a NamedTreeSource's root; its own nodes come from its provider.
 */
public class NamedSourceChild extends TreeSourceChild
{
	protected final ChildNodeProvider provider;

	public NamedSourceChild(AppController session, NamedSourceNode parent, ChildNodeProvider provider)
	{
		super(session, parent);
		// Kept for subclasses, which list this child's nodes through it.
		this.provider = provider;
	}
}
