package unnamed;

/**
 * A node's file icon and name.
 */
class FileNodeView extends NodeView
{
	FileNodeView(BrowseNode node)
	{
		// Folders, and nodes without a file, get the default icon from iconForFile.
		super(FileIcons.iconForFile(node.getFile()), node.toString());
	}
}
