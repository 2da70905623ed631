package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Opens the client's main window after a logon.
 */
class UiHandler
{
	/**
	 * The main window: the account panel, then a schedule tab for each backup set of the account.
	 */
	static final JFrame showMainFrame()
	{
		JFrame frame = new JFrame(BrandAssets.getTitle());
		frame.setIconImage(BrandAssets.getLogo());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(UIRes.messages.getString("T_INFO_ACC"), new UserEditPanel());
		// One schedule tab per backup set, in the order the license info lists them.
		ArrayList backupSets = BrandAssets.getOwner().getLicenseInfo().getBackupSets();
		for (int i = 0; i < backupSets.size(); i++)
		{
			ScheduleTab tab = new ScheduleTab((BackupSet) backupSets.get(i));
			tabs.addTab(tab.getTabTitle(), tab.getTabIcon(), tab);
		}
		frame.getContentPane().add(tabs);

		// Runs after every tab is added, so all of them get the default font.
		UIUtils.applyStyle(frame);
		frame.setSize(720, 560);
		// After setSize, because centring uses the window's size.
		WindowPlacement.position(frame);
		frame.setVisible(true);
		return frame;
	}
}
