/*
 * Passes every key typed that this listener receives straight to the LogonFrame's
 * onUsernameKeyTyped, which decides what to do with it.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UsernameKeyHandler extends KeyAdapter
{
	private LogonFrame m_frame;

	UsernameKeyHandler(LogonFrame frame)
	{
		m_frame = frame;
	}

	public final void keyTyped(KeyEvent p_evt)
	{
		m_frame.onUsernameKeyTyped(p_evt);
	}
}
