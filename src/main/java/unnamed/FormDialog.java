package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A modal dialog of labelled fields with OK, which calls onOk, and Cancel, which closes it.
 */
abstract class FormDialog extends JDialog
{
	final JButton okButton = new JButton(UIRes.messages.getString("B_OK"));

	/**
	 * The owner is a Frame or a Dialog.
	 */
	FormDialog(Window owner, String title)
	{
		// APPLICATION_MODAL blocks input to every other window of the program while open.
		super(owner, title, ModalityType.APPLICATION_MODAL);
	}

	/**
	 * Puts each label beside its field, and the buttons below them.
	 */
	final void layOut(String[] labels, JComponent[] fields)
	{
		JPanel labelsPanel = new JPanel(new GridLayout(0, 1, 0, 5));
		JPanel fieldsPanel = new JPanel(new GridLayout(0, 1, 0, 5));
		// fields needs at least as many entries as labels, or this throws. Extra fields are
		// ignored.
		for (int i = 0; i < labels.length; i++)
		{
			labelsPanel.add(new JLabel(labels[i]));
			fieldsPanel.add(fields[i]);
		}
		JPanel grid = new JPanel(new BorderLayout(5, 0));
		grid.setBorder(new EmptyBorder(10, 10, 5, 10));
		grid.add(labelsPanel, BorderLayout.WEST);
		grid.add(fieldsPanel, BorderLayout.CENTER);

		JButton cancelButton = new JButton(UIRes.messages.getString("B_CANCEL"));
		okButton.addActionListener(e -> onOk());
		// Cancel only disposes. Closing after OK is left to onOk.
		cancelButton.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		getContentPane().add(grid, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses OK.
		getRootPane().setDefaultButton(okButton);
		UIUtils.applyStyle(this);
		// Packed before positioning, so the placement uses the final size.
		pack();
		WindowPlacement.position(this);
	}

	abstract void onOk();
}
