/*
 * Stand-in for the foundation library's Windows API calls, which can't be had here. Files are
 * opened, read, skipped and closed by handle with plain Java file I/O.
 *
 * The registry is read from a plain text file named by the system property
 * "windows.registry.file" (none: an empty registry). Each line holds one string value: its key's
 * path, a backslash, the value's name, "=" and the value; lines that are blank or start with "#" are
 * skipped. Keys exist where values lie under them, and names are matched ignoring case. E.g.
 *   HKEY_CURRENT_USER\Network\Z\RemotePath=\\server\share
 */
package com.ahsay.afc.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.RegistryEntry;
import unnamed.RegistryStringEntry;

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

	/**
	 * The string value at "key\name"; "" when there is none.
	 */
	public String getRegistryString(String path)
	{
		String[] value = readRegistry().get(path.toLowerCase());
		return value == null ? "" : value[1];
	}

	public String getRegistryValue(String key, String name)
	{
		return getRegistryString(key + "\\" + name);
	}

	/**
	 * The value at the path, or the key there as a "SUB_KEY" entry; null when there is neither.
	 */
	public RegistryEntry getRegistryEntry(String path)
	{
		String[] value = readRegistry().get(path.toLowerCase());
		if (value != null)
			return new RegistryStringEntry(value[0], value[1]);
		return getRegistryList(path) == null ? null : new RegistryEntry("SUB_KEY", path);
	}

	/**
	 * The values and sub keys right under the key; null when there is no such key.
	 */
	public WinRegistryList getRegistryList(String key)
	{
		String prefix = key.endsWith("\\") ? key : key + "\\";
		WinRegistryList list = null;
		Map<String, Boolean> subKeys = new HashMap<>();
		for (String[] value : readRegistry().values())
		{
			if (!value[0].toLowerCase().startsWith(prefix.toLowerCase()))
				continue;
			if (list == null)
				list = new WinRegistryList();
			String rest = value[0].substring(prefix.length());
			int slash = rest.indexOf('\\');
			if (slash < 0)
				list.add(new RegistryStringEntry(value[0], value[1]));
			else if (subKeys.put(rest.substring(0, slash).toLowerCase(), Boolean.TRUE) == null)
				list.add(new RegistryEntry("SUB_KEY", prefix + rest.substring(0, slash)));
		}
		return list;
	}

	/** Lower-case path to {path, value}, in the file's order. */
	private static Map<String, String[]> readRegistry()
	{
		Map<String, String[]> values = new LinkedHashMap<>();
		String file = System.getProperty("windows.registry.file");
		if (file == null)
			return values;
		try
		{
			for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8))
			{
				int equals = line.indexOf('=');
				if (line.startsWith("#") || equals < 0)
					continue;
				String path = line.substring(0, equals).trim();
				values.put(path.toLowerCase(), new String[] {path, line.substring(equals + 1).trim()});
			}
		}
		catch (IOException e)
		{
		}
		return values;
	}

	private synchronized RandomAccessFile file(long handle) throws IOException
	{
		RandomAccessFile file = openFiles.get(handle);
		if (file == null)
			throw new IOException("Invalid file handle " + handle);
		return file;
	}
}
