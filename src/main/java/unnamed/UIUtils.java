package unnamed;

import java.awt.Component;
import java.awt.Container;

/**
 * Gives a component and everything inside it the default font.
 */
class UIUtils
{
	static final void applyStyle(Component component)
	{
		component.setFont(UiFonts.defaultFont);
		if (component instanceof Container)
		{
			// Recurses, so nested panels get the font too; components added afterwards don't.
			for (Component child : ((Container) component).getComponents())
				applyStyle(child);
		}
	}
}
