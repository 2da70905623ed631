package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The account the backup server gives at logon: its names, quota, time zone, contacts and backup
 * sets.
 */
public class LicenseInfo
{
	private final String loginName;
	private String displayName;
	private final long quota;
	private String timeZone;
	/**
	 * Stays null until setLanguage is called.
	 */
	private String language = null;
	private final ArrayList contacts = new ArrayList();
	private final ArrayList backupSets = new ArrayList();

	/**
	 * Reads the account from the Account element of a logon reply.
	 */
	LicenseInfo(Element account)
	{
		loginName = account.getAttribute("LoginName");
		displayName = account.getAttribute("DisplayName");
		// DOM gives "" for a missing attribute, and parseLong then throws NumberFormatException,
		// so a reply without a numeric Quota fails the whole account.
		quota = Long.parseLong(account.getAttribute("Quota"));
		timeZone = account.getAttribute("TimeZone");
		// getElementsByTagName finds matching elements at any depth below the account, in document
		// order.
		NodeList list = account.getElementsByTagName("Contact");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element e = (Element) list.item(i);
			contacts.add(new Contact(e.getAttribute("Name"), e.getAttribute("Email")));
		}
		list = account.getElementsByTagName("BackupSet");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element e = (Element) list.item(i);
			backupSets.add(new BackupSet(e.getAttribute("Name"), e.getAttribute("ProductName")));
		}
	}

	public final String getLoginName()
	{
		return loginName;
	}

	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	/** The account's quota in bytes. */
	public final long getQuota()
	{
		return quota;
	}

	public final String getTimeZone()
	{
		return timeZone;
	}

	public final void setTimeZone(String timeZone)
	{
		this.timeZone = timeZone;
	}

	/** The locale the user logged on with. */
	public final void setLanguage(String language)
	{
		this.language = language;
	}

	/** The account's contacts (Contact). */
	public final ArrayList getContacts()
	{
		// The list itself is returned, so a caller's changes show in this account.
		return contacts;
	}

	/** The account's backup sets (BackupSet). */
	public final ArrayList getBackupSets()
	{
		return backupSets;
	}
}
