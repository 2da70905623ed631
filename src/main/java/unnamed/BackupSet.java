package unnamed;

import java.util.ArrayList;

/**
 * The settings of one backup set: its name, its product, what it backs up and the network login
 * for the shares it reads.
 */
public class BackupSet
{
	private final String name;
	private final String productName;
	private boolean systemStateSelected = false;
	private String networkUser = "";
	private String networkPassword = "";
	/**
	 * Holds path strings, each a folder or a file.
	 */
	private final ArrayList selectedSources = new ArrayList();

	public BackupSet(String name, String productName)
	{
		this.name = name;
		this.productName = productName;
	}

	public final String getName()
	{
		return name;
	}

	public final String getProductName()
	{
		return productName;
	}

	public final boolean isSystemStateSelected()
	{
		return systemStateSelected;
	}

	public final void setSystemStateSelected(boolean selected)
	{
		systemStateSelected = selected;
	}

	/**
	 * True for a path on a network share, "\\server\share...".
	 */
	public final boolean isNetworkShare(String path)
	{
		// The literal "\\\\" is two backslashes, and the next backslash must follow at least one
		// server character. "\\srv\share" gives 5, true; "\\\x" gives 2 and "\\srv" gives -1, both
		// false.
		return path.startsWith("\\\\") && path.indexOf('\\', 2) > 2;
	}

	public final String getNetworkUser()
	{
		return networkUser;
	}

	public final void setNetworkUser(String user)
	{
		networkUser = user;
	}

	public final String getNetworkPassword()
	{
		return networkPassword;
	}

	public final void setNetworkPassword(String password)
	{
		networkPassword = password;
	}

	/**
	 * The paths of the folders and files the set backs up.
	 */
	public final ArrayList getSelectedSources()
	{
		// The list itself, so BaseTreePanel's edits through it change the set.
		return selectedSources;
	}
}
