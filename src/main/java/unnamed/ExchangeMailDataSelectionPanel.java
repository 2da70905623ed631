package unnamed;

import com.ahsay.afc.microsoft.ExMessageNodes;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * Shows the mailbox of an Exchange mail backup set: its folders and mails, with each mail's
 * sender or recipient, subject and date.
 */
public class ExchangeMailDataSelectionPanel extends DataSelectionPanel
{
	final TreeTable treeTable;

	public ExchangeMailDataSelectionPanel(BackupSet backupSet)
	{
		super(backupSet);
		// The mailbox node is the root, so its folders and mails hang below it.
		treeTable = new TreeTable(new MailNodeTreeModel(this, new MailTreeNode(ExMessageNodes.Node.getMailbox())));
		add(new JScrollPane(treeTable), BorderLayout.CENTER);
	}
}
