/*
 * Drives a FileSystemTree bound to a fresh BackupSet with made-up mouse events and direct calls,
 * and checks that its check boxes and popup menu write the chosen paths into the set. The open
 * helper walks the model from the root through each ancestor of a canonical path and expands every
 * level on the way, as a user would. The click helper then aims a single click at the left end of
 * a node's row. JUnit makes a new instance for each test, so each test gets its own temporary
 * folder, set and tree. The drive root search and folder groups are called directly, without the
 * tree.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemTreeTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Instance fields, so no check state or selected source carries from one test to the next.
	 */
	final BackupSet set = new BackupSet("set", "File");
	final FileSystemTree panel = new FileSystemTree(set);

	/** Expands the tree down to the folder, as a user would; returns the folder's node. */
	FileTreeNode open(File folder) throws Exception
	{
		FileTreeNode node = (FileTreeNode) panel.tree.getModel().getRoot();
		List<File> steps = new ArrayList<>();
		// Builds the chain from the top down, e.g. /t/x/y gives [/, /t, /t/x, /t/x/y]; the
		// canonical form makes a temp path reached through a link match the paths the tree holds,
		// which the assertion below compares against.
		for (File f = folder.getCanonicalFile(); f != null; f = f.getParentFile())
			steps.add(0, f);
		for (File step : steps)
		{
			// Moves to the child whose file path equals this step; if none matches, node stays put
			// and the assertion after the loop fails.
			for (int i = 0; i < node.getChildCount(); i++)
				if (step.getPath().equals(((FileTreeNode) node.getChildAt(i)).getFilePath()))
					node = (FileTreeNode) node.getChildAt(i);
			// The next level is searched only after this node has been expanded.
			panel.tree.expandPath(new TreePath(node.getPath()));
		}
		assertEquals(folder.getCanonicalPath(), node.getFilePath());
		return node;
	}

	/** Clicks the node's check box. */
	static void click(JTree tree, FileTreeNode node)
	{
		// getPathBounds gives null for a row that is not shown, so the node's parents must already
		// be expanded, for example by open.
		Rectangle r = tree.getPathBounds(new TreePath(node.getPath()));
		// Two pixels in from the row's left edge is where the check box is hit; click count 1 with
		// button 1, so it is a single click and not a double click.
		tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void doubleClickOnAFolderNameOpensItAndLeavesItUnchecked() throws Exception
	{
		// Gives the temp root one child, a folder that is not empty, so getChildAt(0) below is
		// that folder.
		new File(tmp.newFolder("sub"), "c.txt").createNewFile();
		FileTreeNode sub = (FileTreeNode) open(tmp.getRoot()).getChildAt(0);
		TreePath path = new TreePath(sub.getPath());
		Rectangle r = panel.tree.getPathBounds(path);
		// Sends press, release and click twice, with click counts 1 and then 2, at the right end
		// of the row on the name and away from the check box; the tree should expand, while the
		// check state stays 0 and the set stays empty.
		for (int count = 1; count <= 2; count++)
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				panel.tree.dispatchEvent(new MouseEvent(panel.tree, id, 0, 0, r.x + r.width - 2, r.y + 2, count, false, MouseEvent.BUTTON1));
		assertTrue(panel.tree.isExpanded(path));
		assertEquals(0, sub.getCheckState());
		assertTrue(set.getSelectedSources().isEmpty());
	}

	@Test
	public void showsRootsAndListsFoldersThenFilesWithTheirIcons() throws Exception
	{
		File[] roots = File.listRoots();
		// The invisible root holds one child for each file system root, e.g. one child for "/" on
		// Unix.
		assertEquals(roots.length, panel.tree.getModel().getChildCount(panel.tree.getModel().getRoot()));
		tmp.newFile("b.txt");
		tmp.newFile("a.doc");
		tmp.newFolder("z");
		FileTreeNode folder = open(tmp.getRoot());
		// Folders come before files, and files sort by name, so "z" leads even though it sorts
		// last by name.
		assertEquals("z a.doc b.txt", folder.getChildAt(0) + " " + folder.getChildAt(1) + " " + folder.getChildAt(2));
		// assertSame checks identity: nodes reuse shared icon instances rather than making copies.
		assertSame(BaseTreePanel.folderIcon, ((FileTreeNode) folder.getChildAt(0)).getIcon());
		assertSame(FileIcons.iconForName("a.doc"), ((FileTreeNode) folder.getChildAt(1)).getIcon());
		assertTrue(panel.tree.isExpanded(new TreePath(folder.getPath())));
	}

	@Test
	public void clickChecksAndUnchecksAndPopupSelectsAll() throws Exception
	{
		tmp.newFile("a.txt");
		FileTreeNode folder = open(tmp.getRoot());
		FileTreeNode file = (FileTreeNode) folder.getChildAt(0);
		// Checking the folder stores only the folder's own path; the file inside shows state 1
		// without being listed on its own.
		click(panel.tree, folder);
		assertEquals(List.of(folder.getFilePath()), set.getSelectedSources());
		assertEquals(1, file.getCheckState());
		click(panel.tree, folder);
		assertTrue(set.getSelectedSources().isEmpty());

		// Popup item 0 selects everything, which starts the source list with the first file system
		// root and checks the file too; item 1 clears the list and the file's state goes back to
		// 0.
		menu(0).doClick();
		assertEquals(File.listRoots()[0].getPath(), set.getSelectedSources().get(0));
		assertEquals(1, file.getCheckState());
		menu(1).doClick();
		assertTrue(set.getSelectedSources().isEmpty());
		assertEquals(0, file.getCheckState());
	}

	/**
	 * Items are taken by their position in the popup menu.
	 */
	JMenuItem menu(int i)
	{
		return (JMenuItem) panel.popupMenu.getComponent(i);
	}

	@Test
	public void uncheckingInsideACheckedFolderKeepsTheRestChecked() throws Exception
	{
		tmp.newFile("a.txt");
		tmp.newFile("b.txt");
		new File(tmp.newFolder("sub"), "c.txt").createNewFile();
		FileTreeNode folder = open(new File(tmp.getRoot(), "sub"));
		// Checks the temp root and then unchecks c.txt inside sub; the root entry gives way to
		// what stays checked, a.txt and b.txt, and the emptied sub folder is not listed.
		click(panel.tree, (FileTreeNode) folder.getParent());
		click(panel.tree, (FileTreeNode) folder.getChildAt(0));
		assertEquals(0, ((FileTreeNode) folder.getChildAt(0)).getCheckState());
		assertEquals(2, set.getSelectedSources().size());
		assertTrue(set.getSelectedSources().contains(new File(tmp.getRoot().getCanonicalFile(), "a.txt").getPath()));
		assertTrue(set.getSelectedSources().contains(new File(tmp.getRoot().getCanonicalFile(), "b.txt").getPath()));
	}

	@Test
	public void findsTheFolderThatListsTheDrives()
	{
		// A one-slot array lets the anonymous drive file name shell as its parent even though
		// shell is built after it.
		File[] found = new File[1];
		File shell = new File("shell")
		{
			public File[] listFiles()
			{
				return new File[] {new File("D:\\") { public File getParentFile() { return found[0]; } }};
			}
		};
		found[0] = shell;
		File top = new File("top") { public File[] listFiles() { return new File[] {shell}; } };
		// The drive entry sits under shell, one level below top: a limit of 2 reaches it and
		// returns shell, while a limit of 1 returns null.
		assertSame(shell, panel.findDriveRootFolder(new ArrayList(List.of(top)), 2));
		assertNull(panel.findDriveRootFolder(new ArrayList(List.of(top)), 1));
	}

	@Test
	public void folderGroupIsNamedByItsFirstFolderAndDroppedWhenEmpty()
	{
		// The group is named by the last element of its first folder path ("Desktop") and has one
		// child for each path; a list with no folder path gives null.
		FileTreeNode group = panel.createFolderGroup(new ArrayList(Arrays.asList("", 3, "/x/Desktop", "/y/Public")), "", null);
		assertEquals("Desktop", group.toString());
		assertEquals(2, group.getChildCount());
		assertTrue(group.isGroup());
		assertNull(panel.createFolderGroup(new ArrayList(Arrays.asList("", null)), "G", null));
	}
}
