package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel laid out by BorderLayout, for content placed by "North", "Center" and the like.
 */
class ContentPanel extends JPanel
{
	ContentPanel()
	{
		super(new BorderLayout());
	}
}
