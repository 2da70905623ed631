package unnamed;

/**
 * The root node of a NamedTreeSource, named by the source's name.
 */
public class NamedSourceNode extends TreeSourceNode
{
	public NamedSourceNode(AppController session, String name)
	{
		super(session, name);
	}

	/**
	 * The name is the user object the constructor passed to the superclass.
	 */
	public final String getName()
	{
		return (String) getUserObject();
	}
}
