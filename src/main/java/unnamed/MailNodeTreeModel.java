/*
 * Supplies a four-column tree-table model for mail nodes: a tree column for the name, then
 * from/to, subject and received/sent text. getValueAt builds each cell's text from the node's mail
 * data, using the To and Sent forms for sent items and the From and Received forms otherwise. As a
 * side effect it sets a tooltip showing the full text only when that text is wider than its
 * column. It reads the tree, column model and fonts of the panel's treeTable, so that table must
 * exist before any cell is asked for.
 */
package unnamed;

import com.ahsay.afc.microsoft.ExMessageNodes;
import com.ahsay.obm.ui.UIRes;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;

public class MailNodeTreeModel extends DefaultTreeModel implements ExTableModel
{
	// Variables
	protected String[] mo_asColNames = null;
	protected Class[] mo_aClass = null;
	private final ExchangeMailDataSelectionPanel modelHolder;

	public MailNodeTreeModel(ExchangeMailDataSelectionPanel modelHolder, BaseTreeNode p_oRoot)
	{
		super(p_oRoot);
		this.modelHolder = modelHolder;

		// The name and class arrays must stay the same length, because getColumnCount counts names
		// while getColumnClass indexes classes.
		int colNum = 4;

		mo_asColNames = new String[colNum];
		mo_asColNames[0] = UIRes.messages.getString("MSEX_MAIL_NAME");
		mo_asColNames[1] = UIRes.messages.getString("MSEX_MAIL_FROM") + " / " + UIRes.messages.getString("MSEX_MAIL_TO");
		mo_asColNames[2] = UIRes.messages.getString("MSEX_MAIL_SUBJECT");
		mo_asColNames[3] = UIRes.messages.getString("MSEX_MAIL_RECEIVED") + " / " + UIRes.messages.getString("MSEX_MAIL_SENT");

		mo_aClass = new Class[colNum];
		// ExTableModel.class marks the tree column, and isCellEditable tests for this marker, so
		// only column 0 is editable.
		mo_aClass[0] = ExTableModel.class;
		mo_aClass[1] = String.class;
		mo_aClass[2] = String.class;
		mo_aClass[3] = String.class;
	}

	public final int getColumnCount()
	{
		return mo_asColNames.length;
	}

	public final String getColumnName(int p_iCol)
	{
		return mo_asColNames[p_iCol];
	}

	public final Class getColumnClass(int p_iCol)
	{
		return mo_aClass[p_iCol];
	}

	public final Object getValueAt(Object p_o, int p_iCol)
	{
		// Nodes that are not MailTreeNode get null in every column.
		if (!(p_o instanceof MailTreeNode))
		{
			return null;
		}

		MailTreeNode oTreeNode = (MailTreeNode) p_o;
		ExMessageNodes.Node oNode = oTreeNode.getNode();
		try
		{
			switch (p_iCol)
			{
				case 0: // Name
					String oName = oTreeNode.toString();
					JComponent oCR;
					int iColW;
					int iPad = 0;
					int iDefaultW = 0;
					int iTextW = 0;
					// The name column's tooltip sits on the tree's renderer rather than on a table
					// column renderer, so it is handled here and not by setColumnTooltip.
					TreeCellRenderer oTreeCR = modelHolder.treeTable.getTree().getCellRenderer();
					if (oTreeCR instanceof JComponent)
					{
						oCR = (JComponent) oTreeCR;
						oCR.setToolTipText(oName);
						iColW = modelHolder.treeTable.getColumnModel().getColumn(modelHolder.treeTable.convertColumnIndexToView(p_iCol)).getWidth();
						// The fit test needs the indent (20 pixels per level below the root), a
						// fixed 34 pixels, the text width and 2. For example, a path length of 3
						// with 100-pixel text needs more than 40+34+100+2 = 176, so a 180-pixel
						// column drops the tooltip and a 176-pixel one keeps it.
						iPad = 20 * (oTreeNode.getPath().length - 1);
						iDefaultW = 17 + 17;
						if (oName != null)
						{
							Font oFont = modelHolder.treeTable.getTree().getFont();
							iTextW = (int) oFont.getStringBounds(oName, new FontRenderContext(oFont.getTransform(), false, false)).getWidth();
						}
						if (iColW > iPad + iDefaultW + iTextW + 2)
						{
							oCR.setToolTipText(null);
						}
						modelHolder.treeTable.getTree().setCellRenderer(oTreeCR);
					}

					return oName;
				case 1: // From
					// From/To text is shown only for mail nodes of type USR_ITEM_TYPE; every other
					// node gets a blank cell and no tooltip.
					if (oNode instanceof ExMessageNodes.ExMessageMailNode &&
							"USR_ITEM_TYPE".equals(((ExMessageNodes.ExMessageMailNode) oNode).getType()))
					{
						ExMessageNodes.ExMessageMailNode oEMMN = (ExMessageNodes.ExMessageMailNode) oNode;
						if (oTreeNode.isSentItem())
						{
							String sNew = "";
							// An empty recipient gives an empty cell and clears the column
							// tooltip.
							if ("".equals(oEMMN.getTo()))
							{
								setColumnTooltip(1, null);

								return "";
							}
							else
							{
								// The label comes from the P_COLON message and is followed by a
								// space and the address.
								sNew = UIRes.messages.format("P_COLON", UIRes.messages.getString("MSEX_MAIL_TO")) + " " + oEMMN.getTo();

								setColumnTooltip(1, sNew);

								return sNew;
							}
						}
						else
						{
							String sNew = "";
							if ("".equals(oEMMN.getFrom()))
							{
								setColumnTooltip(1, null);

								return sNew;
							}
							else
							{
								sNew = UIRes.messages.format("P_COLON", UIRes.messages.getString("MSEX_MAIL_FROM")) + " " + oEMMN.getFrom();

								setColumnTooltip(1, sNew);

								return sNew;
							}
						}
					}
					else
					{
						setColumnTooltip(1, null);

						return "";
					}

				case 2: // Subject
					if (oNode instanceof ExMessageNodes.ExMessageMailNode)
					{
						ExMessageNodes.ExMessageMailNode oEMMN = (ExMessageNodes.ExMessageMailNode) oNode;
						String sTmp = oEMMN.getSubject();
						// Unlike columns 1 and 3, the subject is shown for any mail node, whatever
						// its type.
						if ("".equals(sTmp))
							setColumnTooltip(2, null);
						else
							setColumnTooltip(2, sTmp);

						return sTmp;
					}
					else
					{
						setColumnTooltip(2, null);

						return "";
					}

				case 3: // Send / Receive
					if (oNode instanceof ExMessageNodes.ExMessageMailNode &&
							"USR_ITEM_TYPE".equals(((ExMessageNodes.ExMessageMailNode) oNode).getType()))
					{
						ExMessageNodes.ExMessageMailNode oEMMN = (ExMessageNodes.ExMessageMailNode) oNode;
						// Sent items show the sent date and all others show the received date,
						// matching the To/From choice in column 1.
						if (oTreeNode.isSentItem()) // Sent
						{
							String sNew = "";
							if ("".equals(oEMMN.getSentDate()))
							{
								setColumnTooltip(3, null);
								return "";
							}
							else
							{
								sNew = UIRes.messages.format("P_COLON", UIRes.messages.getString("MSEX_MAIL_SENT")) + " " + oEMMN.getSentDate();
								setColumnTooltip(3, sNew);
								return sNew;
							}
						}
						else // Received
						{
							String sNew = "";
							if ("".equals(oEMMN.getReceivedDate()))
							{
								setColumnTooltip(3, null);
								return "";
							}
							else
							{
								sNew = UIRes.messages.format("P_COLON", UIRes.messages.getString("MSEX_MAIL_RECEIVED")) + " " + oEMMN.getReceivedDate();
								setColumnTooltip(3, sNew);
								return sNew;
							}
						}
					}
					else
					{
						setColumnTooltip(3, null);
						return "";
					}
				default:
					return null;
			}
		}
		catch (SecurityException e)
		{
			// A SecurityException from any of the steps above leaves the cell empty.
			return null;
		}
	}

	public final boolean isCellEditable(Object p_oPath, int p_iCol)
	{
		return getColumnClass(p_iCol) == ExTableModel.class;
	}

	public final void setValueAt(Object p_o, Object p_oPath, int p_iCol)
	{
	}

	// Shows the text as the column's tooltip only when it does not fit into the column
	protected final void setColumnTooltip(int p_iCol, String p_sTooltip)
	{
		// When the tooltip is null, iW stays 0, so any column with a positive width clears the
		// tooltip.
		int iColW = 0;
		int iW = 0;
		// This is the fallback when the column has no renderer or its renderer is not a
		// JComponent; the last line installs it on the column.
		JComponent oCR = new DefaultTableCellRenderer();
		// The model's column number becomes the column's place on screen, which moves when the user
		// drags a column.
		int iViewCol = modelHolder.treeTable.convertColumnIndexToView(p_iCol);
		TableColumnModel oCM = modelHolder.treeTable.getColumnModel();
		if (oCM != null)
		{
			TableColumn oC = oCM.getColumn(iViewCol);
			if (oC != null)
			{
				iColW = oC.getWidth();
				TableCellRenderer oTC = oC.getCellRenderer();
				if (oTC != null && oTC instanceof JComponent)
				{
					oCR = (JComponent) oTC;
				}
			}
		}
		if (p_sTooltip != null)
		{
			Font oFont = modelHolder.treeTable.getFont();
			iW = (int) oFont.getStringBounds(p_sTooltip, new FontRenderContext(oFont.getTransform(), false, false)).getWidth();
			iW += 2; // small margin
		}
		// For example, text 150 pixels wide gives iW 152: a 152-pixel column keeps the tooltip,
		// and a 153-pixel column clears it.
		if (iColW > iW)
		{
			oCR.setToolTipText(null);
		}
		else
		{
			oCR.setToolTipText(p_sTooltip);
		}
		// The renderer is installed again even when it is the column's own, so a fallback renderer
		// becomes the column's renderer from then on.
		modelHolder.treeTable.getColumnModel().getColumn(iViewCol).setCellRenderer((TableCellRenderer) oCR);
	}
}
