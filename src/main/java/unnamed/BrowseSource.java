package unnamed;

import java.io.File;

/**
 * The tree a browse dialog shows: a folder and what is below it.
 */
class BrowseSource
{
	private final BrowseNode root;

	BrowseSource(File folder)
	{
		// Only the root is made here; folders load as they are opened.
		root = new BrowseNode(folder);
	}

	final BrowseNode getRoot()
	{
		return root;
	}
}
