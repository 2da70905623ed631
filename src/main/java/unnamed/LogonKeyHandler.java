/*
 * Relays key presses only, to the LogonFrame's onKeyPressed; KeyAdapter's empty defaults ignore
 * releases and typed keys.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LogonKeyHandler extends KeyAdapter
{
	private LogonFrame m_frame;

	LogonKeyHandler(LogonFrame frame)
	{
		m_frame = frame;
	}

	public final void keyPressed(KeyEvent p_evt)
	{
		m_frame.onKeyPressed(p_evt);
	}
}
