/*
 * Stand-in for the foundation library's nodes of an Exchange mailbox, which can't be had here.
 * The mailbox is a folder on disk named by the system property "exchange.mailbox.folder" (none: an
 * empty mailbox).
 */
package com.ahsay.afc.microsoft;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExMessageNodes
{
	/**
	 * A folder or an item of the mailbox: its sub-folders are mail folders and each ".eml" file in
	 * them is a mail (an ExMessageMailNode).
	 */
	public static class Node
	{
		protected final File file;
		private final String name;

		protected Node(File file, String name)
		{
			this.file = file;
			this.name = name;
		}

		/**
		 * The mailbox's top folder.
		 */
		public static Node getMailbox()
		{
			File folder = new File(System.getProperty("exchange.mailbox.folder", ""));
			return new Node(folder, folder.getName());
		}

		public final String getName()
		{
			return name;
		}

		/**
		 * A folder's folders, then its mails, each by name; none for a mail.
		 */
		public final Node[] getChildren()
		{
			File[] files = file.listFiles();
			if (files == null)
				return new Node[0];
			Arrays.sort(files);
			ArrayList<Node> folders = new ArrayList<>();
			ArrayList<Node> mails = new ArrayList<>();
			for (File f : files)
			{
				if (f.isDirectory())
					folders.add(new Node(f, f.getName()));
				else if (f.getName().toLowerCase().endsWith(".eml"))
					mails.add(new ExMessageMailNode(f));
			}
			folders.addAll(mails);
			return folders.toArray(new Node[0]);
		}
	}

	/**
	 * A mail read from an ".eml" file. Its From, To, Subject and Date headers give its fields as
	 * plain text; the one Date header gives both its sent and its received date. A header that is
	 * missing gives "".
	 */
	public static class ExMessageMailNode extends Node
	{
		private final Map<String, String> headers = new HashMap<>();

		ExMessageMailNode(File file)
		{
			super(file, file.getName().substring(0, file.getName().length() - 4));
			try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
			{
				String header = null;
				for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine())
				{
					// A line starting with white space goes on with the header above it.
					if (line.startsWith(" ") || line.startsWith("\t"))
					{
						if (header != null)
							headers.put(header, headers.get(header) + " " + line.trim());
					}
					else if (line.indexOf(':') > 0)
					{
						// The first of a repeated header counts.
						String name = line.substring(0, line.indexOf(':')).trim().toLowerCase();
						header = headers.containsKey(name) ? null : name;
						if (header != null)
							headers.put(header, line.substring(line.indexOf(':') + 1).trim());
					}
				}
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}

		private String header(String name)
		{
			return headers.getOrDefault(name, "");
		}

		/**
		 * "USR_ITEM_TYPE": every item read here is a user's mail.
		 */
		public final String getType()
		{
			return "USR_ITEM_TYPE";
		}

		public final String getFrom()
		{
			return header("from");
		}

		public final String getTo()
		{
			return header("to");
		}

		public final String getSubject()
		{
			return header("subject");
		}

		public final String getSentDate()
		{
			return header("date");
		}

		public final String getReceivedDate()
		{
			return header("date");
		}
	}
}
