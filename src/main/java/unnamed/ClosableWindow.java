package unnamed;

import java.awt.event.WindowEvent;

/**
 * A window that WindowCloseHandler tells when it is being closed.
 */
interface ClosableWindow
{
	void onWindowClosing(WindowEvent p_eWin);
}
