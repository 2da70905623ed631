package unnamed;

import javax.swing.tree.TreeModel;

/**
 * The model of a TreeTable: a tree whose nodes are its rows, with a value for each column of a
 * node. The column whose class is ExTableModel draws the tree.
 */
public interface ExTableModel extends TreeModel
{
	int getColumnCount();

	String getColumnName(int column);

	Class getColumnClass(int column);

	/**
	 * node is one of the tree's nodes, not a row index.
	 */
	Object getValueAt(Object node, int column);

	boolean isCellEditable(Object node, int column);

	void setValueAt(Object value, Object node, int column);
}
