/*
 * Adds a running count of bytes read beside the checksum CheckedInputStream keeps; both read
 * methods count only bytes actually returned.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

/**
 * Counts and checksums the bytes read through it.
 */
class CountingInputStream extends CheckedInputStream
{
	private long byteCount = 0L;

	CountingInputStream(InputStream in, Checksum checksum)
	{
		super(in, checksum);
	}

	public int read() throws IOException
	{
		int b = super.read();
		if (b != -1)
			byteCount++;
		return b;
	}

	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		int n = super.read(buffer, offset, length);
		// End of stream gives -1 and a zero-length read gives 0; neither is counted.
		if (n > 0)
			byteCount += n;
		return n;
	}

	final long getByteCount()
	{
		return byteCount;
	}
}
