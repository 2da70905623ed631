/*
 * Builds a tab that shows a backup set's data selection. The tab icon is always set, but a null
 * backup set leaves the tab with only that icon and no title or content. Otherwise the title
 * combines a localized label with the set's name. A data-selection panel is chosen by exact match
 * on the set's product name, with a default panel for any unmatched name. The panel is given a
 * five-pixel border and wrapped before it is added.
 */
package unnamed;

import com.ahsay.obm.ui.UIRes;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

public class ScheduleTab extends TabPanel {
	public static final ImageIcon scheduleIcon = new ImageIcon(ScheduleTab.class.getResource("/image/nodeSchedule.gif"));
	
	public ScheduleTab(BackupSet a_BackupSet) {
		setTabIcon(scheduleIcon);

		if (a_BackupSet == null) {
			return;
		}

		setTabTitle(UIRes.messages.getString("T_SCHEDULE") + " (" + a_BackupSet.getName() + ")");

		DataSelectionPanel dsp;

		String _productName = a_BackupSet.getProductName();
		if ("Lotus Domino".equals(_productName) || "Lotus Notes".equals(_productName)) {
			dsp = new LotusDataSelectionPanel(a_BackupSet);
		} else if ("Microsoft Exchange Server".equals(_productName)) {
			dsp = new ExchangeServerDataSelectionPanel(a_BackupSet);
		} else if ("Microsoft Exchange Mail".equals(_productName)) {
			dsp = new ExchangeMailDataSelectionPanel(a_BackupSet);
		} else if ("Microsoft SQL Server".equals(_productName)) {
			dsp = new MsSqlDataSelectionPanel(a_BackupSet);
		} else if ("MySQL".equals(_productName)) {
			dsp = new MySqlDataSelectionPanel(a_BackupSet);
		} else if ("Oracle Database Server".equals(_productName)) {
			dsp = new OracleDataSelectionPanel(a_BackupSet);
		} else if ("System State".equals(_productName)) {
			dsp = new SystemStateDataSelectionPanel(a_BackupSet);
		} else {
			dsp = new DefaultDataSelectionPanel(a_BackupSet);
		}

		dsp.setBorder(new EmptyBorder(5, 5, 5, 5));
		add(new PanelWrapper(dsp));
	}
}
