/*
 * Opens the logon window once for the whole class, against a local BackupServer, with user.home
 * pointed at a temp folder that holds a saved profile. The tests then run in name order, A to E,
 * on that one frame: form filling and the OK guard, options, language, failed logons, and finally
 * a logon that replaces the window. Each test relies on the state the earlier ones leave, so the
 * order matters. Swing work goes through onEdt, and key events are handed straight to listeners by
 * key, so no focus is needed.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.DirectoryChooserPanelTest.onEdt;
import static unnamed.DirectoryChooserPanelTest.waitForDialogWith;

import backupserver.BackupServer;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The logon window as the start shows it, against the stand-in backup server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogonFrameTest
{
	static BackupServer server;
	static File profileFile;
	static LogonFrame frame;

	@BeforeClass
	public static void start() throws Exception
	{
		File home = Files.createTempDirectory("home").toFile();
		// Set before the profile is written and before showLogon, so the window reads its saved
		// profile from this folder.
		System.setProperty("user.home", home.getPath());
		server = new BackupServer(new File("stubs/accounts.txt"), new File("stubs/server.p12"), 0, 0);
		// The same file is read back in the last test to check what the logon saved.
		profileFile = new File(home, ".security/profile.cfg");
		UserProfile saved = new UserProfile(profileFile);
		saved.setLoginName("alice");
		saved.setProtocol("http");
		saved.setServerAddress("localhost:" + server.getHttpPort());
		saved.setSocksAuthProxyHost("localhost");
		saved.setSocksAuthProxyPort("1080");
		saved.setProxyUsername("bob");
		saved.save();
		// invokeAndWait returns only after showLogon has run, so the frame exists when the loop
		// below searches all frames for it.
		SwingUtilities.invokeAndWait(LogonFrame::showLogon);
		for (Frame f : Frame.getFrames())
			if (f instanceof LogonFrame)
				frame = (LogonFrame) f;
	}

	@AfterClass
	public static void stop()
	{
		server.stop();
	}

	/** Hands a key event to the component's key listeners, as AWT does for its focus owner. */
	static KeyEvent key(JComponent source, int id, int code, char c)
	{
		KeyEvent event = new KeyEvent(source, id, 0, 0, code, c);
		for (KeyListener listener : source.getKeyListeners())
		{
			// Calls the listener method that matches the id, skipping AWT's focus dispatch; the
			// event is returned so a caller can check isConsumed.
			if (id == KeyEvent.KEY_PRESSED)
				listener.keyPressed(event);
			else if (id == KeyEvent.KEY_RELEASED)
				listener.keyReleased(event);
			else
				listener.keyTyped(event);
		}
		return event;
	}

	@Test
	public void testAStartFillsTheFormAndGuardsOk() throws Exception
	{
		onEdt(() -> {
			// Every field should come from the saved profile written in start.
			assertEquals("alice", frame.usernameField.getText());
			assertTrue(frame.httpButton.isSelected());
			assertTrue(frame.okButton.isEnabled());
			assertTrue(frame.socksButton.isSelected());
			assertEquals("localhost 1080 bob", frame.proxyHostField.getText() + " " + frame.proxyPortField.getText()
				+ " " + frame.proxyUsernameField.getText());
			String address = frame.serverAddressField.getText();
			// setText fires no key events, so each change is followed by a key release to make the
			// listener look at the fields and set OK again.
			frame.serverAddressField.setText("");
			key(frame.serverAddressField, KeyEvent.KEY_RELEASED, KeyEvent.VK_BACK_SPACE, '\b');
			assertFalse(frame.okButton.isEnabled());
			frame.serverAddressField.setText(address);
			key(frame.serverAddressField, KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a');
			assertTrue(frame.okButton.isEnabled());
			frame.usernameField.setText("");
			key(frame.usernameField, KeyEvent.KEY_RELEASED, KeyEvent.VK_BACK_SPACE, '\b');
			return null;
		});
		// Enter with an empty login is posted with invokeLater rather than run inside onEdt, so
		// the test thread does not wait on the handler; the next block checks that the form is
		// still usable.
		SwingUtilities.invokeLater(() -> key(frame.usernameField, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n'));
		onEdt(() -> {
			assertTrue(frame.usernameField.isEnabled());
			frame.usernameField.setText("alice");
			key(frame.usernameField, KeyEvent.KEY_RELEASED, KeyEvent.VK_E, 'e');

			// A typed '#' is consumed and never reaches the field, while '@' passes.
			assertTrue(key(frame.usernameField, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '#').isConsumed());
			assertFalse(key(frame.usernameField, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '@').isConsumed());
			return null;
		});
	}

	@Test
	public void testBOptionsShowTheProxyFieldsThatNoneGreys() throws Exception
	{
		onEdt(() -> {
			// The first click opens the options panel and ends the button text with "<<"; the
			// second click closes it again, so later tests start with it closed.
			frame.optionsButton.doClick();
			assertTrue(frame.optionsPanel.isVisible());
			assertTrue(frame.optionsButton.getText().endsWith("<<"));
			assertTrue(frame.proxyHostField.isEnabled());
			// Choosing no proxy disables the proxy password field.
			frame.noProxyButton.doClick();
			assertFalse(frame.proxyPasswordField.isEnabled());
			frame.optionsButton.doClick();
			assertFalse(frame.optionsPanel.isVisible());
			return null;
		});
	}

	@Test
	public void testCLanguageRelabelsTheWindow() throws Exception
	{
		onEdt(() -> {
			// Index 1 relabels the window in French; index 0 brings English back, which the last
			// test expects the profile to store as "en".
			frame.languageCombo.setSelectedIndex(1);
			assertEquals("Annuler", frame.cancelButton.getText());
			assertTrue(frame.optionsButton.getText().endsWith(">>"));
			frame.languageCombo.setSelectedIndex(0);
			assertEquals("Cancel", frame.cancelButton.getText());
			return null;
		});
	}

	/** Presses OK and returns the error that the logon shows, once its box is closed. */
	static String failedLogon(String login, String password, String address) throws Exception
	{
		onEdt(() -> {
			frame.usernameField.setText(login);
			frame.logonPasswordField.setText(password);
			frame.serverAddressField.setText(address);
			return null;
		});
		SwingUtilities.invokeLater(frame.okButton::doClick);
		JOptionPane box = waitForDialogWith(JOptionPane.class);
		onEdt(() -> {
			SwingUtilities.getWindowAncestor(box).dispose();
			return null;
		});
		onEdt(() -> {
			assertTrue(frame.usernameField.isEnabled());
			assertTrue(frame.okButton.isEnabled());
			return null;
		});
		return box.getMessage().toString();
	}

	@Test
	public void testDLogonErrors() throws Exception
	{
		String server = "localhost:" + LogonFrameTest.server.getHttpPort();
		assertEquals("The password is incorrect.", failedLogon("alice", "wrong", server));
		assertEquals("Account \"nobody\" does not exist.", failedLogon("nobody", "x", server));
		// The port is bound and released at once, so nothing listens there when the logon tries
		// it.
		int closed;
		try (ServerSocket socket = new ServerSocket(0))
		{
			closed = socket.getLocalPort();
		}
		assertEquals("Cannot connect to the backup server.", failedLogon("alice", "alice-pw", "localhost:" + closed));
	}

	@Test
	public void testEEnterLogsOnAndOpensTheMainWindow() throws Exception
	{
		onEdt(() -> {
			// Puts back a reachable address after the closed port from test D, and ticks save
			// password so the password reaches the profile file.
			frame.serverAddressField.setText("localhost:" + server.getHttpPort());
			frame.logonPasswordField.setText("alice-pw");
			frame.savePasswordBox.setSelected(true);
			key(frame.logonPasswordField, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
			return null;
		});
		// The main window is the showing JFrame; its content pane's first component is the tab
		// pane. Null comes back if none is showing.
		JTabbedPane tabs = onEdt(() -> {
			assertFalse(frame.isDisplayable());
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f instanceof JFrame)
					return (JTabbedPane) ((JFrame) f).getContentPane().getComponent(0);
			return null;
		});
		// Three tabs: the account panel, a schedule for the Documents set with a file tree, and
		// the mail data selection.
		assertEquals(3, tabs.getTabCount());
		assertTrue(tabs.getComponentAt(0) instanceof UserEditPanel);
		assertEquals("Schedule (Documents)", tabs.getTitleAt(1));
		assertTrue(DirectoryChooserPanelTest.contains(tabs.getComponentAt(1), FileSystemTree.class));
		assertTrue(DirectoryChooserPanelTest.contains(tabs.getComponentAt(2), ExchangeMailDataSelectionPanel.class));

		// Reading the file again shows what the logon wrote to disk: the password, because the box
		// was ticked, and the language left by test C.
		UserProfile saved = new UserProfile(profileFile);
		saved.load();
		assertEquals("alice-pw", saved.getPassword());
		assertEquals("en", saved.getLanguage());
	}
}
