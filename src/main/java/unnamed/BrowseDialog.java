package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A modal dialog that shows a source's tree with a check box on every node; OK hands the picked
 * paths back in the caller's SelectedItems, Cancel leaves them as they were.
 */
abstract class BrowseDialog extends JDialog
{
	final BrowseSource source;
	final SelectedItems selectedItems;
	/** What is picked while the dialog is open; copied into selectedItems on OK. */
	final SelectedItems picked = new SelectedItems();
	final JTree tree;
	final JButton okButton = new JButton(UIRes.messages.getString("B_OK"));
	final JButton cancelButton = new JButton(UIRes.messages.getString("B_CANCEL"));

	/**
	 * The owner is a Frame or a Dialog.
	 */
	BrowseDialog(Window owner, BrowseSource source, String title)
	{
		this(owner, source, title, new SelectedItems());
	}

	BrowseDialog(Window owner, BrowseSource source, String title, SelectedItems selectedItems)
	{
		super(owner, title, ModalityType.APPLICATION_MODAL);
		this.source = source;
		this.selectedItems = selectedItems;
		// Works on a copy, so Cancel or closing the window leaves the caller's items as they were.
		picked.addAll(selectedItems);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		tree = new JTree(new DefaultTreeModel(source.getRoot()));
		// Every row gets a fresh view, its check box showing whether that path is picked.
		tree.setCellRenderer((t, value, selected, expanded, leaf, row, focus) -> {
			BrowseNode node = (BrowseNode) value;
			NodeView view = createNodeView(node);
			view.showState(picked.contains(node.getFilePath()), selected);
			return view;
		});
		tree.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				// Only a press on the check box picks; elsewhere the row is just selected.
				if (path == null)
					return;
				BrowseNode node = (BrowseNode) path.getLastPathComponent();
				Rectangle bounds = tree.getPathBounds(path);
				// A new view is made only to measure the check box's width from the row's left
				// edge.
				if (e.getX() < bounds.x + createNodeView(node).check.getPreferredSize().width)
					pick(node);
			}
		});
		showPicked();

		okButton.addActionListener(e -> onOk());
		cancelButton.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		UIUtils.applyStyle(this);
		setSize(400, 450);
		WindowPlacement.position(this);
	}

	protected abstract NodeView createNodeView(BrowseNode node);

	/**
	 * Picks the node, or unpicks it when it is picked already.
	 */
	final void pick(BrowseNode node)
	{
		// A path that remove does not drop was not picked, and is added instead.
		if (!picked.remove(node.getFilePath()))
			picked.add(node.getFilePath());
		tree.repaint();
	}

	final void onOk()
	{
		// Filled in place, so the caller holding selectedItems sees the new picks.
		selectedItems.clear();
		selectedItems.addAll(picked);
		dispose();
	}

	/**
	 * Opens the folders down to each picked item, so that it shows.
	 */
	private void showPicked()
	{
		for (String item : picked)
		{
			BrowseNode node = source.getRoot();
			// getChildCount lists each folder on the way down the first time it is reached.
			while (!node.getFilePath().equals(item))
			{
				BrowseNode next = null;
				for (int i = 0; i < node.getChildCount(); i++)
				{
					BrowseNode child = (BrowseNode) node.getChildAt(i);
					// Matching on the path plus a separator keeps "C:\ab" from being taken as
					// inside "C:\a".
					if (item.equals(child.getFilePath()) || item.startsWith(child.getFilePath() + File.separator))
						next = child;
				}
				// An item outside the tree stops at the deepest folder found, and that folder is
				// shown.
				if (next == null)
					break;
				node = next;
			}
			tree.makeVisible(new TreePath(node.getPath()));
		}
	}
}
