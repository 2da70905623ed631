package unnamed;

import java.io.IOException;

/**
 * A stream whose reads are checksummed, and which tells how far through its source it is.
 */
public interface ChecksumProgressStream
{
	int read(byte[] buffer, int offset, int length) throws IOException;

	int read(byte[] buffer) throws IOException;

	long getChecksum();

	void close() throws IOException;

	float getProgress();

	long getBytesRead();
}
