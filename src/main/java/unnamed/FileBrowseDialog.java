package unnamed;

import java.awt.Dialog;
import java.awt.Frame;

public class FileBrowseDialog extends BrowseDialog {
	
	public FileBrowseDialog(Frame a_GrandParent, BrowseSource a_GrandParent2, String a_ResultTitle) {
		super(a_GrandParent, a_GrandParent2, a_ResultTitle);
	}
	
	public FileBrowseDialog(Dialog a_GrandParent, BrowseSource a_GrandParent2, String a_ResultTitle) {
		super(a_GrandParent, a_GrandParent2, a_ResultTitle);
	}
	
	public FileBrowseDialog(Frame a_GrandParent, BrowseSource a_GrandParent2, String a_ResultTitle, SelectedItems a_Selected) {
		super(a_GrandParent, a_GrandParent2, a_ResultTitle, a_Selected);
	}
	
	public FileBrowseDialog(Dialog a_GrandParent, BrowseSource a_GrandParent2, String a_ResultTitle, SelectedItems a_Selected) {
		super(a_GrandParent, a_GrandParent2, a_ResultTitle, a_Selected);
	}

	@Override
	protected final NodeView createNodeView(BrowseNode a_TreeNode) {
		return new FileNodeView(a_TreeNode);
	}
}
