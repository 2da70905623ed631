package unnamed;

/**
 * Where the sources of a MySQL backup set are picked; the items of that product's server are not
 * listed by this client.
 */
public class MySqlDataSelectionPanel extends DataSelectionPanel
{
	/**
	 * Adds nothing to DataSelectionPanel beyond its type.
	 */
	public MySqlDataSelectionPanel(BackupSet backupSet)
	{
		super(backupSet);
	}
}
