package unnamed;

/**
 * Told when the path of a PathChooserPanel is changed through its chooser.
 */
interface PathChooserOwner
{
	/**
	 * Receives the new path after the chooser sets it.
	 */
	void pathChanged(String path);
}
