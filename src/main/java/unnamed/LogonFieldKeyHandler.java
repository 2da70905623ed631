/*
 * Relays key releases only, to the LogonFrame's onFieldKeyReleased; KeyAdapter's empty defaults
 * take every other key event.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LogonFieldKeyHandler extends KeyAdapter
{
	private LogonFrame m_frame;

	LogonFieldKeyHandler(LogonFrame frame)
	{
		m_frame = frame;
	}

	public final void keyReleased(KeyEvent p_evt)
	{
		m_frame.onFieldKeyReleased(p_evt);
	}
}
