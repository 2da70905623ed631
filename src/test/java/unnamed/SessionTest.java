/*
 * Logs on through LogonRequest against a local BackupServer built from account and key files, and
 * checks what the filled account holds. The routes covered are plain http, https with a trust
 * store loaded into the default https socket factory, and an http proxy. The session helper builds
 * an AppController whose profile carries protocol, address, login and password; execute then fills
 * its license info or throws. ReplyChecker is run for three outcomes: accepted, refused and
 * unreachable.
 */
package unnamed;

import static org.junit.Assert.*;

import backupserver.BackupServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The session against the stand-in backup server: logon, its errors, https, a proxy, the check.
 */
public class SessionTest
{
	static BackupServer server;
	static int closedPort;

	@BeforeClass
	public static void start() throws Exception
	{
		server = new BackupServer(new File("stubs/accounts.txt"), new File("stubs/server.p12"), 0, 0);
		// Bound to a free port and closed at once, so nothing listens on closedPort.
		ServerSocket socket = new ServerSocket(0);
		closedPort = socket.getLocalPort();
		socket.close();
		// Trust the stand-in's self-signed key, as -Djavax.net.ssl.trustStore does for the client.
		KeyStore trust = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/truststore.p12"))
		{
			trust.load(in, null);
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		SSLContext ssl = SSLContext.getInstance("TLS");
		// No key managers, only the trust managers; the factory becomes the default for every
		// later HttpsURLConnection in this JVM.
		ssl.init(null, tmf.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
	}

	@AfterClass
	public static void stop()
	{
		server.stop();
	}

	static AppController session(String protocol, String address, String login, String password)
	{
		AppController session = new AppController();
		UserProfile profile = session.getProfile();
		profile.setProtocol(protocol);
		profile.setServerAddress(address);
		profile.setLoginName(login);
		profile.setPassword(password);
		return session;
	}

	static AppController http(String login, String password)
	{
		return session("http", "localhost:" + server.getHttpPort(), login, password);
	}

	@Test
	public void testLogonFillsTheAccount() throws Exception
	{
		AppController session = http("alice", "alice-pw");
		new LogonRequest(session).execute();
		LicenseInfo account = session.getLicenseInfo();
		assertEquals("alice", account.getLoginName());
		assertEquals("Alice Martin", account.getDisplayName());
		// 5368709120 bytes is 5 × 1024³, i.e. 5 GiB.
		assertEquals(5368709120L, account.getQuota());
		assertEquals("Europe/Paris", account.getTimeZone());
		assertEquals(2, account.getContacts().size());
		// Index 1 is the second entry in each of the account's lists.
		Contact contact = (Contact) account.getContacts().get(1);
		assertEquals("Bruno Martin", contact.getName());
		assertEquals("bruno@example.com", contact.getEmail());
		assertEquals(2, account.getBackupSets().size());
		BackupSet set = (BackupSet) account.getBackupSets().get(1);
		assertEquals("Mailbox", set.getName());
		assertEquals("Microsoft Exchange Mail", set.getProductName());
	}

	@Test
	public void testWrongPasswordThrowsAndUnknownLoginLeavesNoAccount() throws Exception
	{
		AppController session = http("alice", "alice-pw");
		new LogonRequest(session).execute();
		session.getProfile().setLoginName("nobody");
		// An unknown login throws nothing but leaves the session with no account, even though the
		// same session had one.
		new LogonRequest(session).execute();
		assertNull(session.getLicenseInfo());

		// A wrong password throws InvalidPasswordException and fills no account.
		session = http("alice", "wrong");
		try
		{
			new LogonRequest(session).execute();
			fail();
		}
		catch (InvalidPasswordException e)
		{
			assertNull(session.getLicenseInfo());
		}
	}

	@Test
	public void testLogonOverHttpsAndThroughTheProfileProxy() throws Exception
	{
		AppController session = session("https", "localhost:" + server.getHttpsPort(), "bob", "bob-pw");
		new LogonRequest(session).execute();
		assertEquals("Bob Chan", session.getLicenseInfo().getDisplayName());

		// Nothing listens at the address; only the proxy (the stand-in, which takes a proxy's
		// request form) can answer.
		session = session("http", "localhost:" + closedPort, "bob", "bob-pw");
		session.getProfile().setHttpProxyHost("localhost");
		session.getProfile().setHttpProxyPort("" + server.getHttpPort());
		new LogonRequest(session).execute();
		assertEquals("bob", session.getLicenseInfo().getLoginName());
	}

	@Test
	public void testReplyCheckerOkOnlyForAnAcceptedLogin()
	{
		ReplyChecker accepted = new ReplyChecker(http("bob", "bob-pw"));
		// run is called on the test thread, so the result is ready as soon as it returns.
		accepted.run();
		assertTrue(accepted.isReplyOk());
		ReplyChecker refused = new ReplyChecker(http("bob", "alice-pw"));
		refused.run();
		assertFalse(refused.isReplyOk());
		ReplyChecker unreachable = new ReplyChecker(session("http", "localhost:" + closedPort, "bob", "bob-pw"));
		unreachable.run();
		assertFalse(unreachable.isReplyOk());
	}
}
