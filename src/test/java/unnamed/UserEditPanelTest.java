/*
 * Tests UserEditPanel on the session from BrandAssets.getOwner, logged on to a local BackupServer
 * with user.home in a temp folder. Two Swing timers take the user's place: boxes answers every
 * showing option pane with answer and keeps its message, and then drives the next FormDialog. A
 * click that opens a modal dialog does not return until that dialog closes, so each test arms then
 * before it clicks. Before each test the owner session logs on again, a new panel is put in a
 * JFrame, and the box timer runs until the test ends.
 */
package unnamed;

import static org.junit.Assert.*;

import backupserver.BackupServer;
import com.ahsay.obm.ui.UIRes;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The account panel of bob's session on the stand-in server; a home of its own, its own JVM. */
public class UserEditPanelTest
{
	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();
	static BackupServer server;

	/**
	 * A Vector, whose methods are synchronized, because messages are added on the event thread and
	 * read on the test thread.
	 */
	final List<Object> messages = new Vector<>();
	/**
	 * Read on every tick, so a test can switch between NO and YES before the next box opens.
	 */
	int answer = JOptionPane.YES_OPTION;
	UserEditPanel panel;

	/** Answers each message box with answer and keeps its message. */
	final Timer boxes = new Timer(50, e -> {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
			{
				JOptionPane box = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				messages.add(box.getMessage());
				box.setValue(answer);
			}
	});

	/** Drives the next dialog of the panel from the event thread. */
	static void then(Consumer<FormDialog> driver)
	{
		// Made without a listener so the listener can refer to t and stop it; it stops at the
		// first FormDialog found, so each call drives exactly one dialog.
		Timer t = new Timer(50, null);
		t.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof FormDialog)
				{
					t.stop();
					driver.accept((FormDialog) w);
					return;
				}
		});
		t.start();
	}

	/** Clicks on the event thread, where a modal dialog runs its own event loop. */
	static void click(JButton button) throws Exception
	{
		// invokeAndWait returns only once the handler returns, i.e. after any modal dialog it
		// opened has closed; timers keep firing meanwhile inside the dialog's event loop.
		SwingUtilities.invokeAndWait(() -> button.doClick());
	}

	static AppController bob(AppController session, String password) throws Exception
	{
		session.getProfile().setProtocol("http");
		session.getProfile().setServerAddress("localhost:" + server.getHttpPort());
		session.getProfile().setLoginName("bob");
		session.getProfile().setPassword(password);
		// Throws InvalidPasswordException when the password is refused, which the password test
		// relies on.
		new LogonRequest(session).execute();
		return session;
	}

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("user.home", home.getRoot().getPath());
		server = new BackupServer(new File("stubs/accounts.txt"), new File("stubs/server.p12"), 0, 0);
		bob(BrandAssets.getOwner(), "bob-pw");
	}

	@AfterClass
	public static void stop()
	{
		server.stop();
	}

	@Before
	public void logOn() throws Exception
	{
		// A fresh account each time; the profile keeps the password of the last change.
		new LogonRequest(BrandAssets.getOwner()).execute();
		panel = new UserEditPanel();
		new JFrame().add(panel);
		boxes.start();
	}

	@After
	public void stopBoxes()
	{
		boxes.stop();
	}

	@Test
	public void showsTheAccountAndStoresAnotherTimeZone()
	{
		assertEquals("bob", panel.loginNameValue.getText());
		assertEquals("Bob Chan", panel.displayNameValue.getText());
		// The quota is shown as "1 GB".
		assertEquals("1 GB", panel.quotaValue.getText());
		assertEquals("Asia/Hong_Kong", panel.timeZoneCombo.getSelectedItem());
		// Choosing a zone in the combo writes it into the account at once.
		panel.timeZoneCombo.setSelectedItem("Europe/London");
		assertEquals("Europe/London", BrandAssets.getOwner().getLicenseInfo().getTimeZone());
	}

	@Test(timeout = 30000)
	public void addsEditsAndRemovesAContactAfterTheConfirm() throws Exception
	{
		List contacts = BrandAssets.getOwner().getLicenseInfo().getContacts();
		// With no contacts, the combo holds a single placeholder item.
		assertEquals(UserEditPanel.noContactText, panel.contactCombo.getSelectedItem());
		then(d -> {
			((ContactDialog) d).nameField.setText("Carol");
			((ContactDialog) d).emailField.setText("carol@example.com");
			d.okButton.doClick();
		});
		// After the dialog's OK, the one new contact replaces the placeholder in the combo and
		// becomes its selection.
		click(panel.addContactButton);
		assertEquals(1, contacts.size());
		assertEquals(1, panel.contactCombo.getItemCount());
		assertSame(contacts.get(0), panel.contactCombo.getSelectedItem());
		assertEquals("carol@example.com", panel.emailValue.getText());

		then(d -> {
			((ContactDialog) d).nameField.setText("Carol Lee");
			d.okButton.doClick();
		});
		click(panel.propertiesButton);
		assertEquals("Carol Lee", ((Contact) contacts.get(0)).getName());
		assertSame(contacts.get(0), panel.contactCombo.getItemAt(0));
		assertEquals("Carol Lee", panel.nameValue.getText());

		answer = JOptionPane.NO_OPTION;
		// NO keeps the contact and YES removes it; both confirm boxes are recorded, and the combo
		// falls back to the placeholder with blank details.
		click(panel.removeContactButton);
		assertEquals(1, contacts.size());
		assertSame(contacts.get(0), panel.contactCombo.getSelectedItem());
		answer = JOptionPane.YES_OPTION;
		click(panel.removeContactButton);
		assertEquals(2, messages.size());
		assertTrue(contacts.isEmpty());
		assertEquals(1, panel.contactCombo.getItemCount());
		assertEquals(UserEditPanel.noContactText, panel.contactCombo.getSelectedItem());
		assertEquals("", panel.nameValue.getText());
	}

	@Test(timeout = 30000)
	public void showsTheNewDisplayName() throws Exception
	{
		then(d -> {
			((AccountDialog) d).displayNameField.setText("Robert Chan");
			d.okButton.doClick();
		});
		click(panel.changeDisplayNameButton);
		assertEquals("Robert Chan", panel.displayNameValue.getText());
	}

	/**
	 * Fills the three password fields and presses OK in the same dialog.
	 */
	static void type(FormDialog d, String old, String password, String confirm)
	{
		((ChangePasswordDialog) d).oldField.setText(old);
		((ChangePasswordDialog) d).newField.setText(password);
		((ChangePasswordDialog) d).confirmField.setText(confirm);
		d.okButton.doClick();
	}

	@Test(timeout = 30000)
	public void changesThePasswordOnlyWhenConfirmedAndTheOldOneIsRight() throws Exception
	{
		// The dialog stays open after each refusal; the last OK would fail had one of them changed it.
		then(d -> {
			// All three attempts run in one timer tick: mismatched confirm, wrong old password,
			// then a correct change; boxes records the two refusals in that order.
			type(d, "bob-pw", "new-pw", "other-pw");
			type(d, "wrong", "new-pw", "new-pw");
			type(d, "bob-pw", "new-pw", "new-pw");
		});
		click(panel.changePasswordButton);
		assertEquals(Arrays.asList(UIRes.messages.getString("M_ERR_PWD_CONFIRM"), UIRes.messages.getString("M_ERR_PWD")),
				messages);
		// The profile keeps the new password, a new session logs on with it, and the old one is
		// refused.
		assertEquals("new-pw", BrandAssets.getOwner().getProfile().getPassword());
		bob(new AppController(), "new-pw");
		try
		{
			bob(new AppController(), "bob-pw");
			fail();
		}
		catch (InvalidPasswordException e)
		{
		}
	}
}
