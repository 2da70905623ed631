/*
 * Checks that CipherChecksumInputStream hands out the cipher's output for a file, a CRC32 of that
 * output and progress from 0 to 1, by comparing with the same encryption done in one call.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CipherChecksumInputStreamTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void givesTheCiphersBytesTheirCrcAndProgress() throws Exception
	{
		byte[] data = new byte[100000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 7);
		File file = tmp.newFile();
		Files.write(file.toPath(), data);
		SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
		IvParameterSpec iv = new IvParameterSpec(new byte[16]);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		// A second cipher with the same key and IV produces the expected output on its own, since
		// the stream uses the first one.
		Cipher expected = Cipher.getInstance("AES/CBC/PKCS5Padding");
		expected.init(Cipher.ENCRYPT_MODE, key, iv);
		// 100000 is a multiple of 16, so PKCS5 padding adds a full 16-byte block and the output is
		// 100016 bytes.
		byte[] encrypted = expected.doFinal(data);

		// The length given is the plain file's length, and progress is 0 before any read.
		CipherChecksumInputStream in = new CipherChecksumInputStream(file.getPath(), cipher, data.length);
		assertEquals(0f, in.getProgress(), 0f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reads in 4096-byte chunks until -1, collecting every byte the stream gives.
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();

		assertArrayEquals(encrypted, out.toByteArray());
		CRC32 crc = new CRC32();
		crc.update(encrypted);
		assertEquals(crc.getValue(), in.getChecksum());
		// Progress ends at exactly 1.0, while getBytesRead counts output bytes, 100016, not the
		// 100000 passed in.
		assertEquals(1.0f, in.getProgress(), 0f);
		assertEquals(encrypted.length, in.getBytesRead());
	}
}
