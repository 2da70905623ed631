/*
 * Stand-in for the foundation library's Windows API calls, which can't be had here. Files are
 * opened, read, skipped and closed by handle with plain Java file I/O.
 */
package com.ahsay.afc.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class WindowsUtil
{
	private final Map<Long, RandomAccessFile> openFiles = new HashMap<>();
	private long nextHandle = 1;

	/** The stand-in reads every file it may open; there is no privilege to enable. */
	public void enableBackupPrivilege()
	{
	}

	public synchronized long openFile(String name) throws FileNotFoundException
	{
		openFiles.put(nextHandle, new RandomAccessFile(name, "r"));
		return nextHandle++;
	}

	public int read(long handle, byte[] buffer, int offset, int length) throws IOException
	{
		return file(handle).read(buffer, offset, length);
	}

	public long skip(long handle, long bytes) throws IOException
	{
		RandomAccessFile file = file(handle);
		long position = file.getFilePointer();
		long target = Math.min(position + bytes, file.length());
		file.seek(target);
		return target - position;
	}

	public void closeFile(long handle) throws IOException
	{
		RandomAccessFile file;
		synchronized (this)
		{
			file = openFiles.remove(handle);
		}
		if (file != null)
			file.close();
	}

	private synchronized RandomAccessFile file(long handle) throws IOException
	{
		RandomAccessFile file = openFiles.get(handle);
		if (file == null)
			throw new IOException("Invalid file handle " + handle);
		return file;
	}
}
