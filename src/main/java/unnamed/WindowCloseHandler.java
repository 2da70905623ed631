package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter
{
	// Variables
	private final ClosableWindow m_window;

	// Constructor
	WindowCloseHandler(ClosableWindow window)
	{
		m_window = window;
	}

	// Overrides WindowAdapter.windowClosing method
	// This notifies the ClosableWindow object when it is being closed
	public final void windowClosing(WindowEvent p_eWin)
	{
		// Only closing events whose source is the handled window are forwarded, so a handler added
		// to another window does nothing.
		if (p_eWin.getSource() == m_window)
		{
			m_window.onWindowClosing(p_eWin);
		}
	}
}
