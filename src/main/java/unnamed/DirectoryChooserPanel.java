package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A popup file directory chooser panel.
 */
public class DirectoryChooserPanel extends PathChooserPanel {

	/**
	 * Shared file chooser. All instances of this class share the same file chooser.
	 */
	protected static JFileChooser sharedChooser = null;

	/**
	 * Returns a shared JFileChooser for use in all DirectoryChooserPanel objects.
	 */
	protected static final JFileChooser getChooser() {
		// Created lazily and never synchronized, so this is meant to be called on one thread only,
		// such as the Swing event thread.
		if (sharedChooser == null) {
			sharedChooser = new ExistingFileChooser();

			DirectoryFileFilter filter = new DirectoryFileFilter();
			sharedChooser.addChoosableFileFilter(filter);
			// This title is only a default; onBrowse sets its own title on every use.
			sharedChooser.setDialogTitle(UIRes.messages.getString("T_SelectDir"));
			// Files and directories are both selectable even though a directory filter is added;
			// whether files are rejected is up to the filter and ExistingFileChooser.
			sharedChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

			UIUtils.applyStyle(sharedChooser);
		}
		return sharedChooser;
	}

	/**
	 * Invoked when "..." button is pressed.
	 */
	final void onBrowse(ActionEvent e) {
		// Get chooser dialog
		JFileChooser chooser = getChooser();
		chooser.setDialogTitle(dialogTitle);

		// Set current selected file
		File sel = new File(getPath());
		// The chooser opens at the nearest existing ancestor of the typed path. When no part of
		// the path exists, it opens at the user's home directory.
		while (!sel.exists()) {
			sel = sel.getParentFile();
			if (sel == null)
				break;
		}
		if (sel == null)
			sel = new File(System.getProperty("user.home"));
		chooser.setCurrentDirectory(sel);

		int result = chooser.showDialog(this, UIRes.messages.getString("B_OK"));

		// Validate
		if (result != JFileChooser.APPROVE_OPTION)
			return;

		// Display selection
		try {
			String path = chooser.getSelectedFile().getCanonicalPath();
			// An unchanged path returns early, so owner.pathChanged is not called.
			if (pathField.getText().equals(path))
				return;
			setPath(path);
			owner.pathChanged(path);
		} catch (Exception ex) {
			// Errors from resolving the canonical path or from the owner's callback are shown to
			// the user rather than thrown.
			MessageDialogs.showError(getTopLevelAncestor(), ex.getMessage());
		}
	}

}
