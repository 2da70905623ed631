package unnamed;

import java.awt.BorderLayout;

/**
 * Picks a backup set's folders and files from the file system tree, the Mac's own on Mac OS.
 */
public class DefaultDataSelectionPanel extends DataSelectionPanel
{
	public DefaultDataSelectionPanel(BackupSet backupSet)
	{
		super(backupSet);
		// A missing os.name counts as not Mac OS, giving the file system tree.
		if (System.getProperty("os.name", "").startsWith("Mac OS"))
			add(new MacDirectoryPanel(backupSet), BorderLayout.CENTER);
		else
			add(new FileSystemTree(backupSet), BorderLayout.CENTER);
	}
}
