/*
 * Drives a DirectoryChooserPanel's browse button through real dialogs on the event thread: the
 * test thread finds shown dialogs by polling the open windows, acts on them with invokeLater or
 * onEdt, and checks where the chooser opened, the message for a missing folder and the path handed
 * to the owner.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryChooserPanelTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Waits for a visible dialog holding a component of the given type. */
	static <T> T waitForDialogWith(Class<T> type) throws Exception
	{
		// Polls up to 100 times, 100 ms apart, so it gives up after about 10 seconds.
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
				// Only dialogs that are showing count, so disposed dialogs left in the window list
				// are ignored.
				if (w instanceof JDialog && w.isShowing())
				{
					List<T> found = new ArrayList<>();
					collect(w, type, found);
					if (!found.isEmpty())
						return found.get(0);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with a " + type.getSimpleName());
	}

	/**
	 * True when c or any container inside it is of the given type.
	 */
	static boolean contains(java.awt.Component c, Class<?> type)
	{
		List<Object> found = new ArrayList<>();
		if (c instanceof java.awt.Container)
			collect((java.awt.Container) c, (Class<Object>) type, found);
		return !found.isEmpty();
	}

	/**
	 * Walks depth-first with the container itself first, so the first match found is the outermost
	 * one.
	 */
	private static <T> void collect(java.awt.Container c, Class<T> type, List<T> found)
	{
		if (type.isInstance(c))
			found.add(type.cast(c));
		for (java.awt.Component child : c.getComponents())
			if (child instanceof java.awt.Container)
				collect((java.awt.Container) child, type, found);
	}

	/**
	 * Runs the call on the event thread and waits for it; the one-slot array carries the result
	 * out of the lambda, and a checked exception is wrapped so invokeAndWait can report it.
	 */
	static <T> T onEdt(Callable<T> call) throws Exception
	{
		Object[] result = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result[0] = call.call();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		return (T) result[0];
	}

	@Test
	public void browseOpensAtTheNearestFolderAndHandsTheChoiceOn() throws Exception
	{
		File chosen = tmp.newFolder("chosen");
		List<String> changes = new ArrayList<>();
		DirectoryChooserPanel panel = onEdt(() -> {
			DirectoryChooserPanel p = new DirectoryChooserPanel();
			p.owner = changes::add;
			p.dialogTitle = "Pick";
			// Neither of the last two folders exists, so the chooser should open at the temporary
			// root, the nearest folder that does.
			p.setPath(tmp.getRoot() + "/gone/deeper");
			return p;
		});
		// invokeLater is used because the click opens a modal chooser, and the test thread must
		// stay free to find it.
		SwingUtilities.invokeLater(() -> panel.browseButton.doClick());
		JFileChooser chooser = waitForDialogWith(JFileChooser.class);
		assertEquals(tmp.getRoot().getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());

		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(new File(tmp.getRoot(), "missing"));
			chooser.approveSelection();
		});
		// Approving a folder that does not exist brings up a message naming it instead of closing
		// the chooser.
		JOptionPane message = waitForDialogWith(JOptionPane.class);
		assertTrue(message.getMessage().toString().contains("missing"));
		onEdt(() -> {
			// The message is closed before the real folder is approved.
			SwingUtilities.getWindowAncestor(message).dispose();
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
			return null;
		});
		// An empty call on the event thread makes the test wait until the events queued by the
		// approval have run.
		onEdt(() -> null);
		assertEquals(chosen.getCanonicalPath(), panel.getPath());
		// The owner hears the canonical path once, for the approved folder only.
		assertEquals(List.of(chosen.getCanonicalPath()), changes);
	}
}
