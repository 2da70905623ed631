/*
 * Reuses one panel to paint every row of a BaseTreePanel's tree: a check box at the left, then a
 * label with the node's icon and text; each call resets every part from the node, so no earlier
 * row's state remains.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a node of a BaseTreePanel as its check box, icon and label.
 */
class CheckTreeCellRenderer extends JPanel implements TreeCellRenderer
{
	final JCheckBox checkBox = new JCheckBox();
	final JLabel label = new JLabel();

	CheckTreeCellRenderer()
	{
		super(new BorderLayout());
		setOpaque(false);
		checkBox.setOpaque(false);
		label.setFont(UiFonts.defaultFont);
		add(checkBox, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
	}

	public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
		boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		label.setText(value.toString());
		// Only a selected row paints the selection background.
		label.setOpaque(selected);
		label.setBackground(UIManager.getColor("Tree.selectionBackground"));
		label.setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));
		// Other nodes, such as BaseTreePanel's placeholder root, get text only, with no icon or
		// check box.
		BaseTreeNode node = value instanceof BaseTreeNode ? (BaseTreeNode) value : null;
		label.setIcon(node == null ? null : getIcon(node));
		checkBox.setVisible(node != null && node.isCheckable());
		checkBox.setSelected(node != null && node.getCheckState() == 1);
		return this;
	}

	Icon getIcon(BaseTreeNode node)
	{
		return node.getIcon();
	}
}
