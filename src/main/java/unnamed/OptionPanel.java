package unnamed;

import java.awt.event.ItemEvent;

/**
 * A window or panel that ItemChangeListener passes its item events to.
 */
interface OptionPanel
{
	/**
	 * Receives item events that ItemChangeListener passes on.
	 */
	void onItemStateChanged(ItemEvent p_evt);
}
