package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Holds a component so that it fills the space it is given.
 */
class PanelWrapper extends JPanel
{
	/**
	 * In CENTER of a BorderLayout the component takes all the panel's space.
	 */
	PanelWrapper(JComponent component)
	{
		super(new BorderLayout());
		add(component, BorderLayout.CENTER);
	}
}
