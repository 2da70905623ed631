/*
 * Builds a two-folder mailbox of mail files in a temporary folder, points the panel at it through
 * a system property, and checks the rows the tree table shows once both folders are opened, and
 * that a cell's text becomes its tooltip only while it is wider than its column.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Shows a mailbox made in a temporary folder; its own JVM (see pom.xml). */
public class ExchangeMailDataSelectionPanelTest
{
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Both texts are longer than their columns are wide at the frame size the tooltip test uses.
	 */
	static final String LONG_NAME = "a reply whose name is far too long for its column";
	static final String LONG_SUBJECT = "Re: the figures of the quarter, with all the tables and charts attached";

	@BeforeClass
	public static void makeMailbox() throws Exception
	{
		File box = tmp.newFolder("Mailbox");
		mail(new File(box, "Inbox"), "lunch", "From: Ann <ann@x.org>\nTo: me@y.com\nSubject: Lunch\nDate: Tue, 4 Mar 2025 10:15:00 +0000");
		// The To header is folded onto a second line, and the row is expected to show it joined
		// into one line.
		mail(new File(box, "Sent Items"), LONG_NAME, "From: me@y.com\nTo: Bob\n <bob@z.net>\nSubject: " + LONG_SUBJECT + "\nDate: Thu, 6 Mar 2025 16:42:10 +0100");
		// Set once before any panel is made, so every test's panel reads the same mailbox.
		System.setProperty("exchange.mailbox.folder", box.getPath());
	}

	static void mail(File folder, String name, String headers) throws Exception
	{
		folder.mkdir();
		Files.writeString(new File(folder, name + ".eml").toPath(), headers + "\n\nBody\n");
	}

	/**
	 * A field initializer gives each test method its own panel, with its folders closed.
	 */
	final ExchangeMailDataSelectionPanel panel = new ExchangeMailDataSelectionPanel(new BackupSet("Mail", "Microsoft Exchange Mail"));
	final JTable table = panel.treeTable;

	/** Opens both folders with a double press on their names, as a user would. */
	void openFolders()
	{
		// Rows start as the mailbox, Inbox and Sent Items; opening row 2 before row 1 keeps Inbox
		// at row 1, where opening it first would push Sent Items down.
		for (int row = 2; row > 0; row--)
		{
			Rectangle r = table.getCellRect(row, 0, false);
			// A press with a click count of 2 on the first column, as a double press.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 30, r.y + 5, 2, false, MouseEvent.BUTTON1));
		}
	}

	String row(int row)
	{
		// Folder rows give empty text in the three other columns, so row 0 reads "|Mailbox|||".
		String s = "";
		for (int col = 0; col < table.getColumnCount(); col++)
			s += "|" + table.getValueAt(row, col);
		return s;
	}

	String tip(int row, int col)
	{
		Rectangle r = table.getCellRect(row, col, false);
		// The tooltip is asked for at a point 5 pixels inside the cell.
		return table.getToolTipText(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, r.x + 5, r.y + 5, 0, false));
	}

	@Test
	public void showsFoldersAndMailsWithSenderOrRecipientAndDate()
	{
		assertEquals(3, table.getRowCount());
		openFolders();
		// Each folder adds one mail row, so 3 rows become 5.
		assertEquals(5, table.getRowCount());
		assertEquals("|Mailbox|||", row(0));
		assertEquals("|Inbox|||", row(1));
		// A received mail shows its sender and a Received date, while the mail under Sent Items
		// (row 4) shows its recipient and a Sent date.
		assertEquals("|lunch|From: Ann <ann@x.org>|Lunch|Received: Tue, 4 Mar 2025 10:15:00 +0000", row(2));
		assertEquals("|" + LONG_NAME + "|To: Bob <bob@z.net>|" + LONG_SUBJECT + "|Sent: Thu, 6 Mar 2025 16:42:10 +0100", row(4));
	}

	@Test
	public void onlyATextWiderThanItsColumnBecomesItsTooltip()
	{
		openFolders();
		JFrame frame = new JFrame();
		frame.add(panel);
		frame.pack();
		frame.setSize(800, 300);
		frame.validate();
		// Paints once after laying out the frame, before any tip is asked for.
		panel.paint(new BufferedImage(800, 300, BufferedImage.TYPE_INT_RGB).createGraphics());
		assertNull(tip(2, 0));
		assertEquals(LONG_NAME, tip(4, 0));
		assertNull(tip(2, 2));
		assertEquals(LONG_SUBJECT, tip(4, 2));
		// Row 3 is the Sent Items folder, whose empty subject cell has no tip.
		assertNull(tip(3, 2));
		table.getColumnModel().getColumn(2).setWidth(600);
		// At 600 pixels the long subject fits, so its tooltip goes away.
		assertNull(tip(4, 2));
		// A user drags the sender column in front of the names; the names keep their tree and tips.
		table.moveColumn(1, 0);
		panel.paint(new BufferedImage(800, 300, BufferedImage.TYPE_INT_RGB).createGraphics());
		// After the move the name column is view column 1, and its long name still gives a tip
		// there.
		assertEquals(LONG_NAME, tip(4, 1));
		frame.dispose();
	}
}
