/*
 * Runs FileSystemTree as if on Windows, over a registry text file that WindowsUtil reads. The
 * class setup sets os.name and writes the registry before any panel is built; JUnit makes a fresh
 * BackupSet and panel for each test. The tests check the three top nodes, a group click that
 * checks the group, adds its share, expands its folder and answers the network login through a
 * Timer, and how a mapped drive Z is typed and labelled.
 */
package unnamed;

import static org.junit.Assert.*;

import com.ahsay.obm.ui.UIRes;

import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs as Windows, over a registry file; its own JVM (see pom.xml), as os.name is read once. */
public class WindowsFileSystemTreeTest
{
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static String docs;

	@BeforeClass
	public static void runAsWindows() throws Exception
	{
		// Loads the AWT toolkit while os.name still holds the real platform's name; the property
		// is changed only after this.
		Toolkit.getDefaultToolkit();
		System.setProperty("os.name", "Windows XP");
		docs = tmp.newFolder("Docs").getPath();
		new File(docs, "a.txt").createNewFile();
		String key = "HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\";
		File registry = tmp.newFile("registry.txt");
		// Personal and Cookies both point at Docs, Favorites at a UNC share, and Network\Z maps
		// drive Z to that share.
		Files.writeString(registry.toPath(), "# test\n" + key + "Personal=" + docs + "\n" + key + "Favorites=\\\\server\\share\n"
			+ key + "Cookies=" + docs + "\nHKEY_CURRENT_USER\\Network\\Z\\RemotePath=\\\\server\\share\n");
		System.setProperty("windows.registry.file", registry.getPath());
	}

	final BackupSet set = new BackupSet("set", "File");
	final FileSystemTree panel = new FileSystemTree(set);

	TreeNode top(int i)
	{
		// The root's children are, in order, the standard group, the advanced group and My
		// Computer.
		return ((TreeNode) panel.tree.getModel().getRoot()).getChildAt(i);
	}

	@Test
	public void showsSelectFastGroupsAndMyComputer()
	{
		assertEquals(UIRes.messages.getString("SELECTFAST_STANDARD"), top(0).toString());
		assertEquals(UIRes.messages.getString("SELECTFAST_ADVANCED"), top(1).toString());
		assertEquals(UIRes.messages.getString("MY_COMPUTER"), top(2).toString());
		assertEquals(File.listRoots().length, top(2).getChildCount());
		// A standard entry is labelled with its folder name, then its path in brackets.
		assertEquals("Docs (" + docs + ")", top(0).getChildAt(0).toString());
		assertEquals(docs, ((FileTreeNode) top(1).getChildAt(0)).getFilePath());
	}

	@Test(timeout = 30000)
	public void groupClickChecksAndOpensThenUnchecksAndClosesAndShareAsksForLogin()
	{
		JFrame frame = new JFrame();
		frame.add(panel);
		// Every 100 ms, fills and submits any showing login dialog, so the share's login asked for
		// during the click below is answered.
		Timer login = new Timer(100, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof NetworkLoginDialog && w.isShowing())
				{
					((NetworkLoginDialog) w).userField.setText("alice");
					((NetworkLoginDialog) w).passwordField.setText("secret");
					((NetworkLoginDialog) w).okButton.doClick();
				}
		});
		login.start();
		// Taken before the click, so its expansion can be checked afterwards.
		FileTreeNode docsNode = (FileTreeNode) top(0).getChildAt(0);
		FileSystemTreeTest.click(panel.tree, (FileTreeNode) top(0));
		login.stop();
		frame.dispose();
		assertEquals("alice", set.getNetworkUser());
		assertEquals("secret", set.getNetworkPassword());
		assertEquals(1, ((FileTreeNode) top(0)).getCheckState());
		assertTrue(set.getSelectedSources().contains("\\\\server\\share"));
		assertTrue(panel.tree.isExpanded(new TreePath(docsNode.getPath())));
		// A second click on the checked group clears its sources and collapses Docs.
		FileSystemTreeTest.click(panel.tree, (FileTreeNode) top(0));
		assertTrue(set.getSelectedSources().isEmpty());
		assertFalse(panel.tree.isExpanded(new TreePath(docsNode.getPath())));
	}

	@Test
	public void mappedDriveIsANetworkDriveLabelledByItsShare()
	{
		// Z has a RemotePath entry, so it gets type 4 and its share; Q has none. The lookup
		// ignores case, so "z:\\" finds it.
		assertEquals(4, DriveUtil.getDriveType("Z:\\"));
		assertEquals("\\\\server\\share", DriveUtil.getRemotePath("z:\\"));
		assertNotEquals(4, DriveUtil.getDriveType("Q:\\"));
		assertNull(DriveUtil.getRemotePath("Q:\\"));
		assertNull(DriveUtil.getRemotePath("/"));
		assertEquals("Z:", panel.getDriveLabel(new File("Z:\\")));
		assertEquals("Z:", panel.getDriveLabel(new File("Z:")));
		// A UNC path gets an empty label.
		assertEquals("", panel.getDriveLabel(new File("\\\\server\\share")));
	}
}
