package unnamed;

/**
 * Told by a DialogHost what its dialogs added or changed.
 */
interface DialogHostListener
{
	/** A dialog made a new object, such as a contact. */
	void objectAdded(Object o);

	/** A dialog changed an object, such as a contact, the account or the profile. */
	void objectChanged(Object o);
}
