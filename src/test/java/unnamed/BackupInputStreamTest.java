/*
 * Checks that BackupInputStream reads single bytes, skips, fills an array and tracks its position
 * over a file of known bytes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackupInputStreamTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Reads a file of bytes 0..255 twice, skipping 100 bytes in between. */
	static void readsByteForByteWithPositionAndSkip(File file) throws Exception
	{
		byte[] data = new byte[256];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		Files.write(file.toPath(), data);

		BackupInputStream in = new BackupInputStream(file.getPath());
		assertEquals(0, in.read());
		assertEquals(1, in.read());
		// Two bytes read plus 100 skipped puts the position at 102.
		assertEquals(100, in.skip(100));
		assertEquals(102, in.getPosition());
		byte[] rest = new byte[200];
		// 256 minus 102 leaves 154 bytes, so a 200-byte read returns 154 and its last byte, at
		// index 153, is 255.
		assertEquals(154, in.read(rest));
		assertEquals(255, rest[153] & 0xff);
		assertEquals(256, in.getPosition());
		assertEquals(-1, in.read());
		in.close();
	}

	@Test
	public void readsAFileThroughThePlainStream() throws Exception
	{
		// Asserts the flag is off first, so the test fails rather than running while the flag is
		// on.
		assertFalse(BackupFlags.windowsPlatform);
		readsByteForByteWithPositionAndSkip(tmp.newFile());
	}
}
