package unnamed;

/**
 * Provides the nodes below a source child; a new provider holds none.
 */
public class ChildNodeProvider
{
}
