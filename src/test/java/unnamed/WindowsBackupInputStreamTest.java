package unnamed;

import static org.junit.Assert.*;

import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs in its own JVM (see pom.xml) as Windows, so files are read by handle through WindowsUtil. */
public class WindowsBackupInputStreamTest
{
	/**
	 * Runs when the class loads, ahead of every test, so the Windows path is taken from the first
	 * use on.
	 */
	static
	{
		System.setProperty("os.name", "Windows 10");
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsAFileByHandle() throws Exception
	{
		assertTrue(BackupFlags.windowsPlatform);
		BackupInputStreamTest.readsByteForByteWithPositionAndSkip(tmp.newFile());
	}

	@Test(expected = FileNotFoundException.class)
	public void aMissingFileIsNotOpened() throws Exception
	{
		// A missing file must fail in the constructor, not on the first read.
		new BackupInputStream(tmp.getRoot() + "/missing");
	}
}
