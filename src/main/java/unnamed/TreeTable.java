package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table whose rows are the shown nodes of a tree: the tree column draws the tree, the other
 * columns what the ExTableModel gives for each node.
 */
public class TreeTable extends JTable
{
	private final TreeRenderer tree;

	public TreeTable(ExTableModel model)
	{
		tree = new TreeRenderer(model);
		// Tree rows must be as tall as table rows, because paint shifts by row times the tree's
		// row height to bring one tree row into one cell.
		tree.setRowHeight(getRowHeight());
		// Rows registers itself on the tree, so the tree must exist first.
		setModel(new Rows(model));
		// Columns whose class is ExTableModel are drawn by the tree, and their mouse presses go to
		// it.
		setDefaultRenderer(ExTableModel.class, tree);
		setDefaultEditor(ExTableModel.class, new TreeEditor());
	}

	public final JTree getTree()
	{
		return tree;
	}

	/**
	 * The tree, as tall as the table, drawn for one row at a time.
	 */
	private class TreeRenderer extends JTree implements TableCellRenderer
	{
		private int row;

		TreeRenderer(ExTableModel model)
		{
			super(model);
		}

		public final void setBounds(int x, int y, int w, int h)
		{
			// Whatever cell bounds the table gives, the tree is laid out from the top at the full
			// table height, so every row has a place to be drawn from.
			super.setBounds(x, 0, w, TreeTable.this.getHeight());
		}

		public final void paint(Graphics g)
		{
			// Moves the drawing up by the row's offset. With 16 px rows, row 3 draws the tree from
			// y -48, so its fourth row lands in the cell.
			g.translate(0, -row * getRowHeight());
			super.paint(g);
		}

		public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			// Kept for paint, which the table calls after asking for this component.
			this.row = row;
			return this;
		}

		/**
		 * The tooltip that the model gave the node's label when the table asked for the row's value.
		 */
		public final String getToolTipText(MouseEvent e)
		{
			return ((JComponent) getCellRenderer()).getToolTipText();
		}
	}

	/**
	 * The tree's shown nodes as the table's rows; they change as the tree expands and collapses.
	 */
	private class Rows extends AbstractTableModel implements TreeExpansionListener
	{
		private final ExTableModel model;

		Rows(ExTableModel model)
		{
			this.model = model;
			tree.addTreeExpansionListener(this);
		}

		public final int getRowCount()
		{
			// Only shown tree rows count, so the children of a collapsed node are not table rows.
			return tree.getRowCount();
		}

		public final int getColumnCount()
		{
			return model.getColumnCount();
		}

		public final String getColumnName(int column)
		{
			return model.getColumnName(column);
		}

		public final Class getColumnClass(int column)
		{
			return model.getColumnClass(column);
		}

		public final Object getValueAt(int row, int column)
		{
			// Table row n is the node at tree row n; the model is asked by node, not by index.
			return model.getValueAt(tree.getPathForRow(row).getLastPathComponent(), column);
		}

		public final boolean isCellEditable(int row, int column)
		{
			return model.isCellEditable(tree.getPathForRow(row).getLastPathComponent(), column);
		}

		public final void treeExpanded(TreeExpansionEvent e)
		{
			// An expansion shifts every later row, so the whole table is refreshed.
			fireTableDataChanged();
		}

		public final void treeCollapsed(TreeExpansionEvent e)
		{
			// A collapse shifts the rows as much as an expansion does.
			fireTableDataChanged();
		}
	}

	/**
	 * Edits nothing: it hands a mouse press on the tree column to the tree, which expands or
	 * collapses the node.
	 */
	private class TreeEditor extends AbstractCellEditor implements TableCellEditor
	{
		public final Object getCellEditorValue()
		{
			return null;
		}

		public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
		{
			// No component is ever needed, because isCellEditable always returns false and editing
			// never starts.
			return null;
		}

		public final boolean isCellEditable(EventObject e)
		{
			if (e instanceof MouseEvent)
			{
				MouseEvent me = (MouseEvent) e;
				// Turns table x into cell x: the tree's left edge is the column's left edge, taken
				// from row 0's cell. y stays as it is, since the tree spans the table from its
				// top.
				int x = me.getX() - getCellRect(0, columnAtPoint(me.getPoint()), true).x;
				// The same press with the shifted x, so the tree expands or collapses as if it had
				// been clicked itself.
				tree.dispatchEvent(new MouseEvent(tree, me.getID(), me.getWhen(), me.getModifiers(), x, me.getY(), me.getClickCount(), me.isPopupTrigger(), me.getButton()));
			}
			return false;
		}
	}
}
