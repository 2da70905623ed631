/*
 * Stand-in for the foundation library's node of an Exchange mailbox (a folder or an item), which
 * can't be had here. The mailbox is a folder on disk named by the system property
 * "exchange.mailbox.folder" (none: an empty mailbox): its sub-folders are mail folders and each
 * ".eml" file in them is a mail (an ExMessageNodes$ExMessageMailNode).
 */
package com.ahsay.afc.microsoft;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ExMessageNodes$Node
{
	protected final File file;
	private final String name;

	protected ExMessageNodes$Node(File file, String name)
	{
		this.file = file;
		this.name = name;
	}

	/**
	 * The mailbox's top folder.
	 */
	public static ExMessageNodes$Node getMailbox()
	{
		File folder = new File(System.getProperty("exchange.mailbox.folder", ""));
		return new ExMessageNodes$Node(folder, folder.getName());
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * A folder's folders, then its mails, each by name; none for a mail.
	 */
	public final ExMessageNodes$Node[] getChildren()
	{
		File[] files = file.listFiles();
		if (files == null)
			return new ExMessageNodes$Node[0];
		Arrays.sort(files);
		ArrayList<ExMessageNodes$Node> folders = new ArrayList<>();
		ArrayList<ExMessageNodes$Node> mails = new ArrayList<>();
		for (File f : files)
		{
			if (f.isDirectory())
				folders.add(new ExMessageNodes$Node(f, f.getName()));
			else if (f.getName().toLowerCase().endsWith(".eml"))
				mails.add(new ExMessageNodes$ExMessageMailNode(f));
		}
		folders.addAll(mails);
		return folders.toArray(new ExMessageNodes$Node[0]);
	}
}
