/*
 * Forwards every item event it receives, unchanged, to the LogonFrame's onLanguageChanged, and
 * keeps no state besides the frame.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LanguageItemHandler implements ItemListener
{
	private LogonFrame m_frame;

	LanguageItemHandler(LogonFrame frame)
	{
		m_frame = frame;
	}

	public final void itemStateChanged(ItemEvent p_evt)
	{
		m_frame.onLanguageChanged(p_evt);
	}
}
