package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.FlowLayout;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeModel;

/**
 * Special chooser panel for use with the Macintosh operating system.
 */
public class MacDirectoryPanel extends FileSystemTree {

	/**
	 * Panel to hold buttons
	 */
	protected JPanel buttonPanel = null;

	/**
	 * Sub-content panel
	 */
	protected ContentPanel contentPanel = null;

	/**
	 * Computer button
	 */
	protected JToggleButton computerButton = null;

	/**
	 * Home button
	 */
	protected JToggleButton homeButton = null;

	/**
	 * Favorites button
	 */
	protected JToggleButton favoritesButton = null;

	/**
	 * Applications button
	 */
	protected JToggleButton applicationsButton = null;

	/**
	 * Computer label
	 */
	protected static final String computerLabel = UIRes.messages.getString("MAC_COMPUTER");

	/**
	 * Home label
	 */
	protected static final String homeLabel = UIRes.messages.getString("MAC_HOME");

	/**
	 * Favorites label
	 */
	protected static final String favoritesLabel = UIRes.messages.getString("MAC_FAVORITES");

	/**
	 * Applications label
	 */
	protected static final String applicationsLabel = UIRes.messages.getString("MAC_APPLICATIONS");

	/**
	 * Current root node of the tree
	 */
	protected BaseTreeNode rootNode = null;

	/**
	 * Button group of toggle buttons
	 */
	protected ButtonGroup buttonGroup = null;

	/**
	 * File chooser object for use in getting information about files
	 */
	protected JFileChooser fileChooser = null;

	/**
	 * Mac HD icon
	 */
	protected static final Icon macHdIcon = new ImageIcon(MacDirectoryPanel.class.getResource("/image/mac_MacintoshHD.gif"));

	/**
	 * Computer icon
	 */
	protected static final Icon computerIcon = new ImageIcon(MacDirectoryPanel.class.getResource("/image/mac_Computer.gif"));

	/**
	 * Home icon
	 */
	protected static final Icon homeIcon = new ImageIcon(MacDirectoryPanel.class.getResource("/image/mac_Home.gif"));

	/**
	 * Favorites icon
	 */
	protected static final Icon favoritesIcon = new ImageIcon(MacDirectoryPanel.class.getResource("/image/mac_Favorites.gif"));

	/**
	 * Applications icon
	 */
	protected static final Icon applicationsIcon = new ImageIcon(MacDirectoryPanel.class.getResource("/image/mac_Applications.gif"));

	/**
	 * Bounds icon for use in the tree
	 */
	protected static final Icon computerCellIcon = new BoundedIcon(computerIcon);

	/**
	 * Bounds icon for use in the tree
	 */
	protected static final Icon homeCellIcon = new BoundedIcon(homeIcon);

	/**
	 * Bounds icon for use in the tree
	 */
	protected static final Icon favoritesCellIcon = new BoundedIcon(favoritesIcon);

	/**
	 * Bounds icon for use in the tree
	 */
	protected static final Icon applicationsCellIcon = new BoundedIcon(applicationsIcon);

	/**
	 * Create MacDirectoryPanel
	 */
	public MacDirectoryPanel(BackupSet backupSet) {
		// The base class has already placed its scrollPane. It is taken out here so that
		// rebuildView can put it back inside contentPanel, under the category buttons.
		super(backupSet);
		remove(scrollPane);
		// The computer button starts selected, so the first rebuildView builds the computer view.
		// The ButtonGroup then keeps exactly one button selected.
		computerButton = new JToggleButton(computerLabel, computerIcon, true);
		homeButton = new JToggleButton(homeLabel, homeIcon, false);
		favoritesButton = new JToggleButton(favoritesLabel, favoritesIcon, false);
		applicationsButton = new JToggleButton(applicationsLabel, applicationsIcon, false);
		computerButton.setBorder(new EmptyBorder(0, 0, 0, 0));
		homeButton.setBorder(new EmptyBorder(0, 0, 0, 0));
		favoritesButton.setBorder(new EmptyBorder(0, 0, 0, 0));
		applicationsButton.setBorder(new EmptyBorder(0, 0, 0, 0));
		// rebuildView picks the view by the selected button's action command.
		computerButton.setActionCommand("Computer");
		homeButton.setActionCommand("Home");
		favoritesButton.setActionCommand("Favorites");
		applicationsButton.setActionCommand("Applications");

		computerButton.addMouseListener(new CategoryButtonListener(this));
		homeButton.addMouseListener(new CategoryButtonListener(this));
		favoritesButton.addMouseListener(new CategoryButtonListener(this));
		applicationsButton.addMouseListener(new CategoryButtonListener(this));
		// Add buttons to a ButtonGroup
		buttonGroup = new ButtonGroup();
		buttonGroup.add(computerButton);
		buttonGroup.add(homeButton);
		buttonGroup.add(favoritesButton);
		buttonGroup.add(applicationsButton);

		// Put buttons in own JPanel
		buttonPanel = new JPanel(new FlowLayout());
		contentPanel = new ContentPanel();

		buttonPanel.add(computerButton);
		buttonPanel.add(homeButton);
		buttonPanel.add(favoritesButton);
		buttonPanel.add(applicationsButton);

		// This chooser is only used to look up the system icons and display names of the top-level
		// folders.
		fileChooser = new JFileChooser();

		// rebuildView reads the group's selection, so it must run only after the buttons are
		// grouped and one of them is selected.
		rebuildView();

	}

	/**
	 * Show the provided path as the default location on opening this panel
	 * 
	 * @param path
	 */
	public final void showLocation(String path) {
		// This local rootNode hides the field, so the field keeps the root built by the last
		// rebuildView.
		FileTreeNode rootNode = new FileTreeNode(this, new File(path), defaultIcon, path, true);
		rootNode.loadChildren();
		tree.setModel(new DefaultTreeModel(rootNode));
	}

	/**
	 * Does nothing in this panel.
	 */
	protected final void resetSelection() {
		// This override intentionally does nothing, so resetting the selection leaves this view
		// unchanged.
		return;
	}

	/**
	 * Refresh contents of the view (user has done something that requires a reset)
	 */
	public final void refresh() {
		rebuildView();
	}

	/**
	 * Rebuild the contents of this view. Perform initialization and installation of any buttons
	 * Installing the new tree model reference can be used to reload the view
	 */
	protected final void rebuildView() {

		// determine category
		String currentCategory = buttonGroup.getSelection().getActionCommand();

		rootNode = this.createRootNode(currentCategory);

		// set model - root node
		tree.setModel(new DefaultTreeModel(rootNode));

		// A new renderer is installed on every rebuild.
		tree.setCellRenderer(new MacTreeCellRenderer(this));

		// configure content panel
		scrollPane.getViewport().removeAll();
		scrollPane.getViewport().add(tree);
		// The old children are removed first, because repeated rebuilds would otherwise add the
		// button panel and scroll pane again.
		contentPanel.removeAll();
		contentPanel.add("North", buttonPanel);
		contentPanel.add("Center", scrollPane);

		// Adding contentPanel again on each rebuild moves it rather than duplicating it, because a
		// component has only one parent.
		this.add("Center", contentPanel);

	}

	/**
	 * Create a root node appropriate to the given category.
	 * 
	 * @param category category for this node
	 */
	protected final FileTreeNode createRootNode(String category) {

		FileTreeNode customRoot = null;
		FileTreeNode root = null;

		File[] hardDriveRoots;
		File dir;

		if ("Home".equals(category)) {
			String homeDir = System.getProperty("user.home");
			customRoot = new FileTreeNode(this, new File(homeDir), defaultIcon, "Home",
					true);
			customRoot.loadChildren();
			return customRoot;

		}
		else if ("Favorites".equals(category)) {
			String homeDir = System.getProperty("user.home");

			// A trailing separator is added only when missing, so the home path never gets a
			// doubled separator.
			if (!homeDir.endsWith(File.separator)) {
				homeDir = homeDir + File.separator;
			}
			String favoritePath = homeDir + "Library" + File.separator + "Favorites";
			customRoot = new FileTreeNode(this, new File(favoritePath), defaultIcon, "Favorites", true);
			customRoot.loadChildren();
			return customRoot;

		}
		else if ("Applications".equals(category)) {
			String applicationsPath = File.separator + "Applications";
			customRoot = new FileTreeNode(this, new File(applicationsPath), defaultIcon, "Applications", true);
			customRoot.loadChildren();
			return customRoot;

		}
		else {
			root = new FileTreeNode(this);
			// The hard drive node is a label node named "Macintosh HD". Its children are the fixed
			// absolute folders added below, not the contents of a file with that relative name.
			FileTreeNode hardDrive = new FileTreeNode(this, new File("Macintosh HD"), macHdIcon, "Macintosh HD", true, true, false, true);

			// Add a fixed set of top-level folders, in alphabetical
			// order, where they exist.
			dir = new File(File.separator + "Applications");
			if (dir.exists()) {
				FileTreeNode applicationsNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir),
						this.fileChooser.getName(dir), true);
				applicationsNode.enableChildren();
				hardDrive.add(applicationsNode);
			}

			dir = new File(File.separator + "Developer");
			if (dir.exists()) {
				FileTreeNode developerNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir),
						this.fileChooser.getName(dir), true);
				developerNode.enableChildren();
				hardDrive.add(developerNode);
			}

			dir = new File(File.separator + "Library");
			if (dir.exists()) {
				FileTreeNode libraryNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir), this.fileChooser.getName(dir),
						true);
				libraryNode.enableChildren();
				hardDrive.add(libraryNode);
			}

			dir = new File(File.separator + "System");
			if (dir.exists()) {
				FileTreeNode systemNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir), this.fileChooser.getName(dir),
						true);
				systemNode.enableChildren();
				hardDrive.add(systemNode);
			}

			dir = new File(File.separator + "Users");
			if (dir.exists()) {
				FileTreeNode usersNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir), this.fileChooser.getName(dir),
						true);
				usersNode.enableChildren();
				hardDrive.add(usersNode);
			}

			root.add(hardDrive);

			// Network is added without checking that it exists, unlike the folders under the hard
			// drive.
			dir = new File(File.separator + "Network");
			FileTreeNode networkNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir), this.fileChooser.getName(dir), true);
			networkNode.enableChildren();
			root.add(networkNode);

			dir = new File(File.separator + "Volumes");
			// listFiles can return null even after the isDirectory check, for example when the
			// folder cannot be read; then no volumes are listed.
			if (dir != null && dir.isDirectory()) {
				hardDriveRoots = dir.listFiles();
				for (int i = 0; hardDriveRoots != null && i < hardDriveRoots.length; i++) {
					dir = hardDriveRoots[i];
					try {
						// Hidden entries and the entry that resolves to the root volume are
						// skipped, so the startup disk is not listed twice next to "Macintosh HD".
						if (dir.isHidden() || File.separator.equals(dir.getCanonicalPath())) {
							// Hidden volumes and the root volume are
							// skipped.
							continue;
						}
					}
					catch (Exception e) {
						// If there is a problem, just fall
						// through and add the item.
					}
					FileTreeNode fsNode = new FileTreeNode(this, dir, this.fileChooser.getIcon(dir), this.fileChooser.getName(dir),
							true);
					fsNode.enableChildren();
					root.add(fsNode);
				}
			}

			// Return the root node created.
			return root;

		}

	}
}
