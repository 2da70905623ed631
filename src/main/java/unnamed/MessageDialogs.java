/*
 * Static helpers over JOptionPane and BorderFactory, so that message boxes and titled borders look
 * alike across the program.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

/**
 * The program's message boxes and titled borders.
 */
class MessageDialogs
{
	static final void showError(Component parent, String message)
	{
		JOptionPane.showMessageDialog(parent, message, null, JOptionPane.ERROR_MESSAGE);
	}

	static final void showMessage(Component parent, String message)
	{
		JOptionPane.showMessageDialog(parent, message, null, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Asks a yes or no question; returns 0 for yes.
	 */
	static final int showConfirm(String message, String title)
	{
		// With no parent component, the box is centred on the screen. Closing it returns -1
		// (CLOSED_OPTION), so a caller must test for 0 rather than for NO.
		return JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION);
	}

	static final TitledBorder createTitledBorder(String title)
	{
		TitledBorder border = BorderFactory.createTitledBorder(title);
		// Applies the shared title font so that every titled border matches.
		border.setTitleFont(UiFonts.titleFont);
		return border;
	}
}
