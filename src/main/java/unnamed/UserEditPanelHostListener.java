package unnamed;

/**
 * Shows in a UserEditPanel what its dialogs added or changed.
 */
class UserEditPanelHostListener implements DialogHostListener
{
	private final UserEditPanel panel;

	UserEditPanelHostListener(UserEditPanel panel)
	{
		this.panel = panel;
	}

	public final void objectAdded(Object o)
	{
		// Only contacts are shown as added; other objects are ignored.
		if (o instanceof Contact)
			panel.addContact((Contact) o);
	}

	/**
	 * Called for any change, so the display name and the contact details are both refreshed.
	 */
	public final void objectChanged(Object o)
	{
		// An edited contact is the very object the combo holds; a repaint shows its new name.
		panel.refreshDisplayName();
		panel.contactCombo.repaint();
		panel.updateContactDetails();
	}
}
