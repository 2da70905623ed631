package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Where a backup set's sources are picked; each product has its own.
 */
public class DataSelectionPanel extends JPanel
{
	protected final BackupSet backupSet;

	public DataSelectionPanel(BackupSet backupSet)
	{
		super(new BorderLayout());
		// Subclasses put their own picker in this layout.
		this.backupSet = backupSet;
	}
}
