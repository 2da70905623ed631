/*
 * Passes every action event straight to the LogonFrame's onAction, so the frame handles all of
 * them in one method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogonActionHandler implements ActionListener
{
	private LogonFrame m_frame;

	LogonActionHandler(LogonFrame frame)
	{
		m_frame = frame;
	}

	public final void actionPerformed(ActionEvent p_evt)
	{
		m_frame.onAction(p_evt);
	}
}
