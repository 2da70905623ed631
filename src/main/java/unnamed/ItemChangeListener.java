/*
 * Passes each item state change straight to the OptionPanel given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener implements ItemListener
{
	private OptionPanel m_panel;

	ItemChangeListener(OptionPanel panel)
	{
		m_panel = panel;
	}

	public final void itemStateChanged(ItemEvent p_evt)
	{
		m_panel.onItemStateChanged(p_evt);
	}
}
