/*
 * Runs MacDirectoryPanel with os.name set to Mac OS X and user.home at a temp folder holding a
 * notes file and a Library/Favorites/Links tree. Each toggle button should put its own folder at
 * the root of the tree: home, favorites, Applications, or the computer. The show helper clicks a
 * button, sends the mouse release, and reads back the root's file path.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JToggleButton;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs as Mac OS X with a home of its own; its own JVM (see pom.xml). */
public class MacDirectoryPanelTest
{
	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	@BeforeClass
	public static void runAsMac() throws Exception
	{
		// The default toolkit is created before os.name changes, so its setup does not see the Mac
		// value.
		Toolkit.getDefaultToolkit();
		System.setProperty("os.name", "Mac OS X");
		System.setProperty("user.home", home.getRoot().getPath());
		home.newFile("notes.txt");
		home.newFolder("Library", "Favorites", "Links");
	}

	final MacDirectoryPanel panel = new MacDirectoryPanel(new BackupSet("set", "File"));

	String show(JToggleButton button)
	{
		button.doClick();
		// doClick fires no mouse events, so the release is sent separately for listeners that act
		// on it.
		button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		return ((FileTreeNode) panel.tree.getModel().getRoot()).getFilePath();
	}

	@Test
	public void eachButtonShowsItsOwnRootAndShowLocationShowsTheFolder()
	{
		assertEquals("Macintosh HD", ((FileTreeNode) panel.tree.getModel().getRoot()).getChildAt(0).toString());
		assertEquals(home.getRoot().getPath(), show(panel.homeButton));
		// Lists the home folder's children, folders first, so Library comes before notes.txt at
		// the end.
		assertTrue(java.util.Collections.list(((FileTreeNode) panel.tree.getModel().getRoot()).children()).toString().endsWith("Library, notes.txt]"));
		File favorites = new File(home.getRoot(), "Library" + File.separator + "Favorites");
		assertEquals(favorites.getPath(), show(panel.favoritesButton));
		assertEquals(File.separator + "Applications", show(panel.applicationsButton));
		// The computer button roots the tree at an empty path.
		assertEquals("", show(panel.computerButton));
		// showLocation makes the folder the root, so its first child is Links.
		panel.showLocation(favorites.getPath());
		assertEquals("Links", panel.tree.getModel().getChild(panel.tree.getModel().getRoot(), 0).toString());
	}

	@Test
	public void defaultPanelOnMacIsTheMacPanel()
	{
		assertTrue(new DefaultDataSelectionPanel(new BackupSet("set", "File")).getComponent(0) instanceof MacDirectoryPanel);
	}
}
