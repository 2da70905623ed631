/*
 * Builds BrowseNode trees over real files in a temporary folder and checks that a FileBrowseDialog
 * saves its picks into SelectedItems only on OK, leaves them untouched on cancel, and opens with
 * the items already picked checked and in view.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileBrowseDialogTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Finds a child by its shown name with a linear scan and returns null when no child has that
	 * name.
	 */
	private BrowseNode child(BrowseNode node, String name)
	{
		for (int i = 0; i < node.getChildCount(); i++)
			if (name.equals(node.getChildAt(i).toString()))
				return (BrowseNode) node.getChildAt(i);
		return null;
	}

	@Test
	public void picksTwoItemsOnOkAndKeepsTheSelectionOnCancel() throws Exception
	{
		File docs = dir.newFolder("docs");
		File report = new File(docs, "report.pdf");
		report.createNewFile();
		File notes = dir.newFile("notes.txt");
		SelectedItems items = new SelectedItems();
		BrowseSource source = new BrowseSource(dir.getRoot());

		FileBrowseDialog dialog = new FileBrowseDialog(new Frame(), source, "Pick", items);
		dialog.pick(child(source.getRoot(), "notes.txt"));
		dialog.cancelButton.doClick();
		// Picks made before cancel never reach the items.
		assertTrue(items.isEmpty());

		dialog = new FileBrowseDialog(new Frame(), source, "Pick", items);
		assertEquals("Pick", dialog.getTitle());
		BrowseNode docsNode = child(source.getRoot(), "docs");
		dialog.tree.expandPath(new TreePath(docsNode.getPath()));
		dialog.pick(child(docsNode, "report.pdf"));
		// docs is picked and then picked again below, which leaves it unpicked, while the file
		// inside it stays picked.
		dialog.pick(docsNode);
		dialog.pick(child(source.getRoot(), "notes.txt"));
		dialog.pick(docsNode);
		dialog.okButton.doClick();
		// OK saves report and notes in the order they were picked.
		assertEquals(Arrays.asList(report.getPath(), notes.getPath()), Arrays.asList(items.toArray()));
		// OK also disposes the dialog.
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void showsTheItemsAlreadyPicked() throws Exception
	{
		// The file sits two folders deep, so it is only visible if the dialog expands the path to
		// it.
		File zip = new File(dir.newFolder("docs", "old"), "a.zip");
		zip.createNewFile();
		SelectedItems items = new SelectedItems();
		items.add(zip.getPath());

		FileBrowseDialog dialog = new FileBrowseDialog(new Dialog(new Frame()), new BrowseSource(dir.getRoot()), "Pick", items);
		// The last row being the zip shows that the dialog opened with its folders expanded.
		int row = dialog.tree.getRowCount() - 1;
		BrowseNode node = (BrowseNode) dialog.tree.getPathForRow(row).getLastPathComponent();
		assertEquals(zip, node.getFile());
		NodeView view = (NodeView) dialog.tree.getCellRenderer().getTreeCellRendererComponent(dialog.tree, node, false, false, true, row, false);
		assertTrue(view.check.isSelected());
		// Its parent folder's check box stays clear, so a picked file does not mark its folder.
		assertFalse(((NodeView) dialog.tree.getCellRenderer().getTreeCellRendererComponent(dialog.tree, node.getParent(), false, true, false, row - 1, false)).check.isSelected());
	}
}
