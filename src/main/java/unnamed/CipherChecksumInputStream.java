/*
 * Reads a source through a 32 KB buffer, a byte counter, the cipher and a CRC32 checker, in that
 * order, so callers get cipher output with a running checksum of it. Returned bytes are tallied
 * separately from raw source bytes, which drive progress against the caller's expected total.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class CipherChecksumInputStream implements ChecksumProgressStream
{
	private CheckedInputStream checkedStream;
	private CipherInputStream cipherStream;
	private CountingInputStream countingStream;
	private long mark = -1;
	private long totalLength = 0L;
	private long bytesRead = 0L;

	public CipherChecksumInputStream(String path, Cipher cipher, long totalLength)
		throws FileNotFoundException
	{
		this(new BackupInputStream(path), cipher, totalLength);
	}

	public CipherChecksumInputStream(InputStream stream, Cipher cipher, long totalLength)
	{
		try
		{
			BufferedInputStream bufferedStream = new BufferedInputStream(stream, 32768);
			this.countingStream = new CountingInputStream(bufferedStream, new CRC32());
			this.cipherStream = new CipherInputStream(this.countingStream, cipher);
			// The CRC32 here covers only the cipher's output, not the source bytes.
			this.checkedStream = new CheckedInputStream(this.cipherStream, new CRC32());

			this.totalLength = totalLength;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final int read(byte[] buffer, int offset, int length)
		throws IOException
	{
		int i = this.checkedStream.read(buffer, offset, length);
		// The end-of-stream value -1 is not added, so the tally matches bytes handed out.
		if (i != -1) this.bytesRead += i;
		return i;
	}

	public final int read(byte[] buffer)
		throws IOException
	{
		// Delegating keeps the byte tally in one place.
		return read(buffer, 0, buffer.length);
	}

	public final long getChecksum()
	{
		return this.checkedStream.getChecksum().getValue();
	}

	public final void close()
		throws IOException
	{
		this.checkedStream.close();
	}

	public final float getProgress()
	{
		float f = 1.0F;
		// A total of zero reports full progress and avoids dividing by zero.
		if (this.totalLength == 0L)
		{
			return f;
		}

		// progress is measured on the raw (still encrypted) bytes consumed from the source
		f = (float)this.countingStream.getByteCount() / (float)this.totalLength;

		// For example, 500 raw bytes of 2000 gives 0.25.
		return f;
	}

	public final long getBytesRead()
	{
		return this.bytesRead;
	}
}
