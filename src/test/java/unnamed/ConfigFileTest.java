/*
 * Checks that ConfigFile saves attributes to a file that shows neither their names nor their
 * values and loads them back unchanged, and that load throws InvalidConfigException on malformed
 * bytes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFileTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedAttributesLoadBackFromAnEncodedFile() throws Exception
	{
		// The sub folder does not exist yet, so save has to create it.
		File file = new File(tmp.getRoot(), "sub/profile.cfg");
		ConfigFile saved = new ConfigFile(file);
		saved.setAttribute("login", "alice");
		// A value holding '=' must load back whole.
		saved.setAttribute("url", "a=b");
		saved.save();

		// ISO-8859-1 turns each byte into one character, so any name or value stored as plain text
		// would show up in the string.
		String raw = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
		assertFalse(raw.contains("alice"));
		assertFalse(raw.contains("login"));

		ConfigFile loaded = new ConfigFile(file);
		loaded.load();
		assertEquals("alice", loaded.getAttribute("login"));
		assertEquals("a=b", loaded.getAttribute("url"));
	}

	@Test
	public void malformedFilesAreRefused() throws Exception
	{
		File file = tmp.newFile();
		try (FileOutputStream os = new FileOutputStream(file))
		{
			// A leading 10 with only two bytes after it, which the test's message calls a short
			// record.
			os.write(new byte[] {10, 1, 2});
		}
		try
		{
			new ConfigFile(file).load();
			fail("short record accepted");
		}
		catch (InvalidConfigException expected)
		{
		}
		try (FileOutputStream os = new FileOutputStream(file))
		{
			// A one-byte record whose encoded byte holds no '=', which load must refuse.
			os.write(new byte[] {1, (byte) ('x' ^ 233)});
		}
		try
		{
			new ConfigFile(file).load();
			fail("record without '=' accepted");
		}
		catch (InvalidConfigException expected)
		{
		}
	}
}
