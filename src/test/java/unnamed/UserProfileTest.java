/*
 * Checks that UserProfile survives a save and load through a file. One test sets every string
 * field by reflection, saves, loads into a fresh profile, compares each getter and scans the raw
 * file for the plain values. The other checks that the password stays in memory but is stored
 * empty when SavePassword is "N".
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserProfileTest
{
	/**
	 * Each name is the suffix of a set/get pair taking and returning a String; renaming one makes
	 * getMethod throw NoSuchMethodException.
	 */
	static final String[] FIELDS = { "LoginName", "Password", "SavePassword", "Language", "ServerAddress",
			"Protocol", "HttpProxyHost", "HttpProxyPort", "HttpsProxyHost", "HttpsProxyPort", "SocksProxyHost",
			"SocksProxyPort", "SocksAuthProxyHost", "SocksAuthProxyPort", "ProxyUsername", "ProxyPassword" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testSavedProfileLoadsEveryFieldAndIsNotPlainText() throws Exception
	{
		File file = new File(folder.getRoot(), "profile.cfg");
		UserProfile profile = new UserProfile(file);
		for (String field : FIELDS)
			UserProfile.class.getMethod("set" + field, String.class).invoke(profile, "value of " + field);
		// Set after the loop, so "Y" replaces "value of SavePassword" and the password is written
		// and compared too.
		profile.setSavePassword("Y");
		profile.save();

		UserProfile loaded = new UserProfile(file);
		loaded.load();
		for (String field : FIELDS)
			assertEquals(UserProfile.class.getMethod("get" + field).invoke(profile),
					UserProfile.class.getMethod("get" + field).invoke(loaded));
		// ISO-8859-1 maps each byte to one char, so any field stored as plain text would match
		// "value of".
		assertFalse(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("value of"));
	}

	@Test
	public void testPasswordIsSavedOnlyWhenChosen() throws Exception
	{
		UserProfile profile = new UserProfile(new File(folder.getRoot(), "profile.cfg"));
		profile.setPassword("secret");
		profile.setSavePassword("N");
		profile.save();
		assertEquals("secret", profile.getPassword());

		UserProfile loaded = new UserProfile(profile.getFile());
		loaded.load();
		// A password that was not saved loads as "", not null.
		assertEquals("", loaded.getPassword());
	}
}
