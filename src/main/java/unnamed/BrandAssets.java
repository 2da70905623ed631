package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The brand of the client, its title and logo, and the one session the windows belong to.
 */
public class BrandAssets
{
	private static AppController owner = null;

	/**
	 * The client's session, made on first use.
	 */
	public static final synchronized AppController getOwner()
	{
		// Synchronized so threads asking at once still share one session.
		if (owner == null)
			owner = new AppController();
		return owner;
	}

	public static final Image getLogo()
	{
		// Loaded anew on every call.
		return new ImageIcon(BrandAssets.class.getResource("/image/logo.gif")).getImage();
	}

	public static final String getTitle()
	{
		return getOwner().getSettings().getTitle();
	}
}
