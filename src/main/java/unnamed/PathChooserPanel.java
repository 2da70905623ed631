/*
 * Subclasses supply onBrowse, which runs on the button's click. getPath and setPath read and write
 * the text field directly, so a typed path and a chosen path are handled the same way.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A path field with a "..." button that opens a chooser.
 */
abstract class PathChooserPanel extends JPanel
{
	JTextField pathField = new JTextField();
	JButton browseButton = new JButton("...");
	String dialogTitle;
	PathChooserOwner owner;

	PathChooserPanel()
	{
		super(new BorderLayout(4, 0));
		add(pathField, BorderLayout.CENTER);
		add(browseButton, BorderLayout.EAST);
		// Bound once, here in the constructor, so every subclass's onBrowse answers the click.
		browseButton.addActionListener(this::onBrowse);
	}

	abstract void onBrowse(ActionEvent e);

	final String getPath()
	{
		return pathField.getText();
	}

	final void setPath(String path)
	{
		pathField.setText(path);
	}
}
