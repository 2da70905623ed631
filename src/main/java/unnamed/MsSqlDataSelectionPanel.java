package unnamed;

/**
 * Where the sources of a Microsoft SQL Server backup set are picked; the items of that product's server are not
 * listed by this client.
 */
public class MsSqlDataSelectionPanel extends DataSelectionPanel
{
	/**
	 * Adds nothing to DataSelectionPanel beyond its type.
	 */
	public MsSqlDataSelectionPanel(BackupSet backupSet)
	{
		super(backupSet);
	}
}
