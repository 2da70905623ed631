package unnamed;

import java.awt.Font;

/**
 * The fonts the windows use.
 */
class UiFonts
{
	/**
	 * Plain and bold of one logical font at the same 12 pt size.
	 */
	static final Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	static final Font titleFont = new Font("Dialog", Font.BOLD, 12);
}
