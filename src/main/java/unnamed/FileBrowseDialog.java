/*
 * Specializes the browse dialog for file sources. Each constructor passes its owner frame or
 * dialog, source, result title and optional preselected items unchanged to the base class. The
 * only change in behaviour is that createNodeView builds a FileNodeView for every node.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Frame;

public class FileBrowseDialog extends BrowseDialog {
	
	public FileBrowseDialog(Frame a_Owner, BrowseSource a_Source, String a_ResultTitle) {
		super(a_Owner, a_Source, a_ResultTitle);
	}
	
	public FileBrowseDialog(Dialog a_Owner, BrowseSource a_Source, String a_ResultTitle) {
		super(a_Owner, a_Source, a_ResultTitle);
	}
	
	public FileBrowseDialog(Frame a_Owner, BrowseSource a_Source, String a_ResultTitle, SelectedItems a_Selected) {
		super(a_Owner, a_Source, a_ResultTitle, a_Selected);
	}
	
	public FileBrowseDialog(Dialog a_Owner, BrowseSource a_Source, String a_ResultTitle, SelectedItems a_Selected) {
		super(a_Owner, a_Source, a_ResultTitle, a_Selected);
	}

	@Override
	protected final NodeView createNodeView(BrowseNode a_TreeNode) {
		return new FileNodeView(a_TreeNode);
	}
}
