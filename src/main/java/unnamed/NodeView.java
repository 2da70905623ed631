package unnamed;

import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Draws one node of a browse tree: a check box for its picked state, then its icon and name.
 */
class NodeView extends JPanel
{
	final JCheckBox check = new JCheckBox();
	final JLabel label = new JLabel();

	NodeView(Icon icon, String text)
	{
		// No gaps, so the check box and label sit as close as the tree's own rows.
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// Not opaque, so the tree's background shows behind the row.
		setOpaque(false);
		check.setOpaque(false);
		label.setIcon(icon);
		label.setText(text);
		label.setFont(UiFonts.defaultFont);
		// This colour shows only while the label is opaque, that is, on the selected row.
		label.setBackground(UIManager.getColor("Tree.selectionBackground"));
		add(check);
		add(label);
	}

	/**
	 * Shows the node picked or not, and highlighted when it is the tree's selected row.
	 */
	final void showState(boolean picked, boolean selected)
	{
		check.setSelected(picked);
		label.setOpaque(selected);
	}
}
