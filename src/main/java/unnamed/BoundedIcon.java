package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * An icon drawn no larger than a tree row's 16 x 16 pixels; a larger icon is scaled down to fit.
 */
class BoundedIcon implements Icon
{
	static final int BOUND = 16;

	private final Icon icon;

	BoundedIcon(Icon icon)
	{
		this.icon = icon;
	}

	private double scale()
	{
		// BOUND in the max keeps small icons at scale 1, never enlarged. A 32 x 24 icon gets 0.5
		// and shows as 16 x 12.
		return (double) BOUND / Math.max(BOUND, Math.max(icon.getIconWidth(), icon.getIconHeight()));
	}

	public final int getIconWidth()
	{
		// Rounded up: a 20 x 10 icon scales by 0.8 to 16 x 8, and a leftover fraction never cuts a
		// pixel off.
		return (int) Math.ceil(icon.getIconWidth() * scale());
	}

	public final int getIconHeight()
	{
		return (int) Math.ceil(icon.getIconHeight() * scale());
	}

	public final void paintIcon(Component c, Graphics g, int x, int y)
	{
		// A copy, so the translate and scale do not stay on the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x, y);
		g2.scale(scale(), scale());
		icon.paintIcon(c, g2, 0, 0);
		g2.dispose();
	}
}
