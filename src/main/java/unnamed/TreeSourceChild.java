package unnamed;

/**
 * The node a tree source makes below another node; it joins its parent when made.
 */
public class TreeSourceChild extends TreeSourceNode
{
	public TreeSourceChild(AppController session, TreeSourceNode parent)
	{
		// No user object. Adding itself needs a parent, so parent must not be null.
		super(session, null);
		parent.add(this);
	}
}
