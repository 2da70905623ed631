package unnamed;

/**
 * Where the sources of an Oracle Database Server backup set are picked; the items of that product's server are not
 * listed by this client.
 */
public class OracleDataSelectionPanel extends DataSelectionPanel
{
	/**
	 * Adds nothing to DataSelectionPanel beyond its type.
	 */
	public OracleDataSelectionPanel(BackupSet backupSet)
	{
		super(backupSet);
	}
}
