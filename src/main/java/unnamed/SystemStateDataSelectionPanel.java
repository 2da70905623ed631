package unnamed;

/**
 * Where the sources of a System State backup set are picked; the items of that product's server are not
 * listed by this client.
 */
public class SystemStateDataSelectionPanel extends DataSelectionPanel
{
	public SystemStateDataSelectionPanel(BackupSet backupSet)
	{
		// Adds nothing to DataSelectionPanel; the backup set is passed on as given.
		super(backupSet);
	}
}
