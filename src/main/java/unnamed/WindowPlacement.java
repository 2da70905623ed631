package unnamed;

import java.awt.Window;

class WindowPlacement
{
	/**
	 * Centres the window on the screen.
	 */
	static final void position(Window window)
	{
		// A null component centres on the screen; call it after the window has its size.
		window.setLocationRelativeTo(null);
	}
}
