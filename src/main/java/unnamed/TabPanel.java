package unnamed;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * A panel shown as a tab of the main window, under its own title and icon.
 */
class TabPanel extends JPanel
{
	/**
	 * Until the setters run, the title is empty and there is no icon; a tabbed pane accepts both.
	 */
	private String tabTitle = "";
	private Icon tabIcon = null;

	TabPanel()
	{
		super(new BorderLayout());
	}

	final String getTabTitle()
	{
		return tabTitle;
	}

	final void setTabTitle(String title)
	{
		tabTitle = title;
	}

	final Icon getTabIcon()
	{
		return tabIcon;
	}

	final void setTabIcon(Icon icon)
	{
		tabIcon = icon;
	}
}
