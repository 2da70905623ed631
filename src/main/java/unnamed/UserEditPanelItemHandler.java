package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes the selection changes of a UserEditPanel's combos to the panel.
 */
class UserEditPanelItemHandler implements ItemListener
{
	private final UserEditPanel panel;

	UserEditPanelItemHandler(UserEditPanel panel)
	{
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent e)
	{
		// A combo change fires once for the deselected item and once for the selected one, so each
		// handler gets both events.
		if (e.getSource() == panel.timeZoneCombo)
			panel.onTimeZoneChanged(e);
		else if (e.getSource() == panel.contactCombo)
			panel.onContactSelected(e);
	}
}
