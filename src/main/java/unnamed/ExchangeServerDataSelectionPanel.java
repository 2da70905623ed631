package unnamed;

/**
 * Where the sources of a Microsoft Exchange Server backup set are picked; the items of that product's server are not
 * listed by this client.
 */
public class ExchangeServerDataSelectionPanel extends DataSelectionPanel
{
	public ExchangeServerDataSelectionPanel(BackupSet backupSet)
	{
		// Adds nothing to the base panel, since no server items are listed.
		super(backupSet);
	}
}
