package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JPopupMenu;

/**
 * A tree's right-click menu; its font is also its items' font.
 */
class TreePopupMenu extends JPopupMenu
{
	public final void setFont(Font font)
	{
		super.setFont(font);
		// Only the items present now change; items added later keep their own font.
		for (Component item : getComponents())
			item.setFont(font);
	}
}
