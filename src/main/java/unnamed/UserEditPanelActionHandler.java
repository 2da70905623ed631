package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the clicks on a UserEditPanel's buttons to the panel.
 */
class UserEditPanelActionHandler implements ActionListener
{
	private final UserEditPanel panel;

	UserEditPanelActionHandler(UserEditPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		// The other buttons are told apart by action command. An event matching no command and no
		// known source is ignored.
		if ("Add".equals(command))
			panel.onAddContact(e);
		else if ("Remove".equals(command))
			panel.onRemoveContact(e);
		else if ("Properties".equals(command))
			panel.onEditContact(e);
		// Both Change buttons send "Change"; the button itself tells the rows apart.
		else if (e.getSource() == panel.changePasswordButton)
			panel.onChangePassword(e);
		else if (e.getSource() == panel.changeDisplayNameButton)
			panel.onEditAccount(e);
	}
}
