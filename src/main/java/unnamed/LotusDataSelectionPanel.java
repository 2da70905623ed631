package unnamed;

/**
 * Where the sources of a Lotus Domino or Lotus Notes backup set are picked; the items of that product's server are not
 * listed by this client.
 */
public class LotusDataSelectionPanel extends DataSelectionPanel
{
	/**
	 * Adds nothing to DataSelectionPanel beyond its type.
	 */
	public LotusDataSelectionPanel(BackupSet backupSet)
	{
		super(backupSet);
	}
}
