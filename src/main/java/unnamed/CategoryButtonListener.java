package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Rebuilds a MacDirectoryPanel's view after one of its category buttons is clicked.
 */
class CategoryButtonListener extends MouseAdapter
{
	private final MacDirectoryPanel panel;

	CategoryButtonListener(MacDirectoryPanel panel)
	{
		this.panel = panel;
	}

	public final void mouseReleased(MouseEvent e)
	{
		// Any release over a category button rebuilds the whole view.
		panel.refresh();
	}
}
