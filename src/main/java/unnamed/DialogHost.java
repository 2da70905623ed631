package unnamed;

import java.util.ArrayList;

/**
 * Passes what the dialogs of a window added or changed to that window's listeners.
 */
class DialogHost
{
	private final ArrayList listeners = new ArrayList();

	final void addHostListener(DialogHostListener listener)
	{
		listeners.add(listener);
	}

	final void fireAdded(Object o)
	{
		// Listeners are told in the order added; one added twice is told twice.
		for (int i = 0; i < listeners.size(); i++)
			((DialogHostListener) listeners.get(i)).objectAdded(o);
	}

	final void fireChanged(Object o)
	{
		for (int i = 0; i < listeners.size(); i++)
			((DialogHostListener) listeners.get(i)).objectChanged(o);
	}
}
