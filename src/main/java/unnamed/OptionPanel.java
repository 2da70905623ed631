package unnamed;

import java.awt.event.ItemEvent;

/**
 * A panel that ItemChangeListener passes its item events to.
 */
interface OptionPanel
{
	void onItemStateChanged(ItemEvent p_evt);
}
