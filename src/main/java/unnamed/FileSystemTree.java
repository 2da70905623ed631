/*
 * Shows the local file system as a checkable tree tied to a backup set. On Windows, buildRootNode
 * puts two quick-select groups of well-known folders, read from the registry through WindowsUtil,
 * ahead of a computer node that holds one node per drive. On other systems the file system roots
 * sit directly under a hidden root. Group nodes are only containers: selecting one expands or
 * collapses every real folder under it, while selecting any other node uses the base behaviour and
 * may ask for network credentials. Display names and icons come from FileSystemView through
 * reflection, and the shared useSystemNames flag turns them off once a lookup fails or the drive
 * list falls back to File.listRoots.
 */
package unnamed;

import com.ahsay.afc.util.WinRegistryList;
import com.ahsay.afc.util.WindowsUtil;
import com.ahsay.obm.ui.UIRes;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class FileSystemTree extends BaseTreePanel {
	/**
	 * Read by buildRootNode and by both reflective helpers, so it is assigned in the constructor
	 * before loadTree runs.
	 */
	protected FileSystemView fileSystemView = null;

	protected FileTreeNode myComputerNode = null;
	/**
	 * Holds the standard quick-select group, and only when that group was built with at least one
	 * child; expandSelectFast does nothing while it is null.
	 */
	protected FileTreeNode selectFastNode = null;

	/**
	 * Starts true and is turned off for good when the drive list comes from File.listRoots or when
	 * a reflective lookup throws. After that, getSystemDisplayName returns "" and getSystemIcon
	 * returns null, so callers use drive labels and default icons.
	 */
	protected boolean useSystemNames = true;

	protected WindowsUtil windowsUtil = null;

	TreePopupMenu popupMenu = new TreePopupMenu();

	AbstractAction selectAllAction = null;
	AbstractAction deselectAllAction = null;

	protected static final Icon expandedFolderIcon = new ImageIcon(FileSystemTree.class.getResource("/image/node_ex_ss.gif"));

	final static ImageIcon myComputerIcon = new ImageIcon(FileSystemTree.class.getResource("/image/MyComputer.gif"));
	final static ImageIcon myDocumentsIcon =  new ImageIcon(FileSystemTree.class.getResource("/image/MyDoc.gif"));

	/**
	 * Parameter type used when looking up the FileSystemView methods by reflection.
	 */
	protected final static Class fileClass = File.class;

	protected final static Icon groupIcon = new ImageIcon(FileSystemTree.class.getResource("/image/fGroup.gif"));
	protected final static Icon outlookIcon =  new ImageIcon(FileSystemTree.class.getResource("/image/fGroupOutlook.gif"));
	protected final static Icon outlookExpressIcon =  new ImageIcon(FileSystemTree.class.getResource("/image/fGroupOutlookExpress.gif"));
	protected final static Icon favoritesIcon =  new ImageIcon(FileSystemTree.class.getResource("/image/fGroupFavorites.gif"));
	protected final static Icon desktopIcon =  new ImageIcon(FileSystemTree.class.getResource("/image/fGroupDesktop.gif"));

	public FileSystemTree(BackupSet a_BackupSet) {
		super(a_BackupSet);

		// The invisible root lets the quick-select groups and the computer node, or the file
		// system roots, show as top-level entries.
		tree.setRootVisible(false);

		createPopupMenu();

		addTreeListeners();

		fileSystemView = FileSystemView.getFileSystemView();
		loadTree();
	}

	/**
	 * On Windows, the root node child tree structure is like this:
	 *
	 *	Standard
	 *		folder-1
	 *		folder-2
	 *	Advanced
	 *		...
	 *	myComputer
	 *		drive-1
	 *			folder-1
	 *				folder-1.1
	 *				folder-1.2
	 *			folder-2
	 *		...
	 *
	 * Otherwise, the file system roots are the direct children of the root node.
	 */
	protected BaseTreeNode buildRootNode() {
		FileTreeNode hTheRootNode = new FileTreeNode(this);
		Object titleNode = null;
		File[] lvjaTreeChildren = fileSystemView.getRoots();

		if (isWindows) {
			// Any exception while reading the registry only drops the quick-select groups; the
			// drive list below is still built. If WindowsUtil itself fails to construct,
			// windowsUtil stays null.
			try {
				windowsUtil = new WindowsUtil();
				FileTreeNode hTheSelectFastStandardNode = createSelectFastStandard();
				if (hTheSelectFastStandardNode != null) {												//selectFastStandard
					hTheRootNode.add(hTheSelectFastStandardNode);
				}

				FileTreeNode hTheSelectFastAdvancedNode = createSelectFastAdvanced();
				if (hTheSelectFastAdvancedNode != null) {												//selectFastAdvanced
					hTheRootNode.add(hTheSelectFastAdvancedNode);
				}
			} catch (Exception e) {
			}

			File rootFile = null;
			// The shell roots are used only when they are non-empty and contain no drive root
			// themselves. Otherwise File.listRoots supplies the drives and system names are turned
			// off, so drive labels fall back to forms such as "C:".
			if (lvjaTreeChildren == null || lvjaTreeChildren.length <= 0 || hasDriveRoot(lvjaTreeChildren)) {
				lvjaTreeChildren = File.listRoots();
				useSystemNames = false;
			} else {
				// Searches at most five levels below the shell roots for a folder whose children
				// include a drive root, and uses those children as the drives. For example, roots
				// [R], where R holds folder F and F holds C:\, gives F at the second level.
				rootFile = findDriveRootFolder(new ArrayList(Arrays.asList(lvjaTreeChildren)), 5);
				if (rootFile == null) {
					lvjaTreeChildren = File.listRoots();
					useSystemNames = false;
				} else {
					lvjaTreeChildren = rootFile.listFiles();
				}
			}

			Icon _icon = null;
			String computerLabel = "";
			// When no drive folder was found, the computer node wraps a File named by the
			// localized label and keeps the default icon and label.
			if (rootFile == null) {
				rootFile = new File(UIRes.messages.getString("MY_COMPUTER"));
			} else {
				_icon = getSystemIcon(rootFile);
				computerLabel = getSystemDisplayName(rootFile);
			}

			if (_icon == null) {
				_icon = myComputerIcon;
			}

			if ("".equals(computerLabel)) {
				computerLabel = UIRes.messages.getString("MY_COMPUTER");
			}

			myComputerNode = new FileTreeNode(this, rootFile, _icon, computerLabel, true, false, false, false);

			// Sorted before the loop so drive nodes are added in FileSorter order.
			FileSorter.sortDrives(lvjaTreeChildren);
			for (int i = 0; i < lvjaTreeChildren.length; i++) {
				_icon = null;
				computerLabel = "";

				rootFile = lvjaTreeChildren[i];
				String _path = rootFile.getPath();
				// A mapped network drive: the node points at the remote
				// path and is labelled like "\\server\share (Z:)".
				if (DriveUtil.getDriveType(_path) == DriveUtil.DRIVE_REMOTE) {					//network drive
					computerLabel = DriveUtil.getRemotePath(_path);

					// When the remote path is unknown, the node keeps the local drive file and the
					// label falls through to the checks below.
					if (computerLabel != null) {
						_icon = getSystemIcon(rootFile);
						rootFile = new File(computerLabel);

						computerLabel += " (" + getDriveLabel(lvjaTreeChildren[i]) + ")";
					}
				}

				// The label falls back from the remote form, to the system display name, to the
				// drive letter. For example, "C:\" with system names off gives "C:".
				if (computerLabel == null || "".equals(computerLabel)) {
					computerLabel = getSystemDisplayName(rootFile);
				}
				if (computerLabel == null || "".equals(computerLabel)) {
					computerLabel = getDriveLabel(rootFile);
				}

				// The icon falls back from the system icon to the base class default.
				if (_icon == null) {
					_icon = getSystemIcon(rootFile);
				}
				if (_icon == null) {
					_icon = defaultRootIcon;
				}

				FileTreeNode hTheDriveNode = new FileTreeNode(this, rootFile, _icon, computerLabel, true);

				hTheDriveNode.enableChildren();
				myComputerNode.add(hTheDriveNode);
			}
			hTheRootNode.add(myComputerNode);
		} else {
			FileSorter.sortRoots(lvjaTreeChildren);
			for (int i = 0; i < lvjaTreeChildren.length; i++) {
				// Each root is labelled by its raw path, for example "/".
				FileTreeNode hTheDriveNode = new FileTreeNode(this, lvjaTreeChildren[i], defaultRootIcon, lvjaTreeChildren[i].getPath(), true);
				hTheDriveNode.enableChildren();
				hTheRootNode.add(hTheDriveNode);
			}
		}

		return hTheRootNode;
	}

	/**
	 * dummy, 'Refresh' not available for 'FileSystem Tree'
	 */
	protected final void onRefresh() {
	}

	/**
	 * Both actions receive this tree so that they can act on its nodes.
	 */
	protected final void createPopupMenu() {
		selectAllAction = new SelectAllAction(this, UIRes.messages.getString("MI_SELECTALL"));
		popupMenu.add(selectAllAction);

		deselectAllAction = new DeselectAllAction(this, UIRes.messages.getString("MI_DESELECTALL"));
		popupMenu.add(deselectAllAction);

		popupMenu.setFont(UiFonts.defaultFont);
	}

	protected final void addTreeListeners() {
		tree.addMouseListener(new TreeMouseHandler(this));

		tree.addTreeExpansionListener(new TreeExpansionHandler(this));
	}

	/**
	 * Nodes that are not FileTreeNode instances, and null, are ignored.
	 */
	protected void handleNodeSelected(TreeNode a_Selected) {
		if (a_Selected != null && a_Selected instanceof FileTreeNode) {
			// The system-state entry only toggles a setting and redraws itself. The early return
			// skips the base selection handling and the network check.
			if ("SYSTATE".equals(((FileTreeNode) a_Selected).getKey())) {
				settings.setSystemStateSelected(! settings.isSystemStateSelected());

				refreshNode(a_Selected);

				return;
			}

			if (((FileTreeNode) a_Selected).isGroup()) {
				// A group with check state 0 is expanded throughout, and any other state collapses
				// it, so repeated clicks alternate only if the check state changes in between.
				if (((FileTreeNode) a_Selected).getCheckState() == 0) {
					expandAllNodes(a_Selected);
				} else {
					collapseAllNodes(a_Selected);
				}
			} else {
				super.handleNodeSelected(a_Selected);

				checkNetworkNode(a_Selected);
			}
		}
	}

	/**
	 * Recurses through nested groups and hands each real folder node to the base expansion, then
	 * checks it for network credentials. A non-group node passed in directly is treated in the
	 * same way.
	 */
	protected final void expandAllNodes(TreeNode a_Parent) {
		if (a_Parent != null && a_Parent instanceof FileTreeNode) {
			if (((FileTreeNode) a_Parent).isGroup()) {
				Enumeration children = a_Parent.children();
				while (children.hasMoreElements()) {
					Object obj = children.nextElement();
					if (!(obj instanceof FileTreeNode)) {
						continue;
					}

					if (((FileTreeNode) obj).isGroup()) {
						expandAllNodes((TreeNode) obj);
					} else {
						super.expandAllNodes((TreeNode) obj);

						checkNetworkNode((TreeNode) obj);
					}
				}
			} else {
				super.expandAllNodes(a_Parent);

				checkNetworkNode(a_Parent);
			}
		}
	}

	/**
	 * Mirrors expandAllNodes but never runs the network check.
	 */
	protected final void collapseAllNodes(TreeNode a_Parent) {
		if (a_Parent != null && a_Parent instanceof FileTreeNode) {
			if (((FileTreeNode) a_Parent).isGroup()) {
				Enumeration children = a_Parent.children();
				while (children.hasMoreElements()) {
					Object obj = children.nextElement();
					if (!(obj instanceof FileTreeNode)) {
						continue;
					}

					if (((FileTreeNode) obj).isGroup()) {
						collapseAllNodes((TreeNode) obj);
					} else {
						super.collapseAllNodes((TreeNode) obj);
					}
				}
			} else {
				super.collapseAllNodes(a_Parent);
			}
		}
	}

	/**
	 * Only the Windows layout sets myComputerNode, so on other systems nothing beyond the base
	 * handling happens; on Windows the drives stay visible after each load.
	 */
	protected final void onNodeLoaded(BaseTreeNode a_Node) {
		super.onNodeLoaded(a_Node);

		if (myComputerNode != null) {
			tree.expandPath(new TreePath(myComputerNode.getPath()));
		}
	}

	/**
	 * Entries that are not strings, or are empty, are skipped. The group node is created lazily at
	 * the first usable entry, and an empty label is replaced by that folder's name. For example,
	 * ["", "C:\A\Fav"] with label "" gives a group "Fav" holding one child labelled "C:\A\Fav".
	 * With no usable entry the method returns null.
	 */
	protected final FileTreeNode createFolderGroup(ArrayList a_Folders, String a_Label, Icon a_Icon) {
		if (a_Folders == null || a_Folders.size() <= 0) {
			return null;
		}

		FileTreeNode hFolderGroupNode = null;
		for (int i = 0; i < a_Folders.size(); i++) {
			Object obj = a_Folders.get(i);
			if (!(obj instanceof String)) {
				continue;
			}

			String _folder = (String) obj;
			if ("".equals(_folder)) {
				continue;
			}

			File rootFile = new File(_folder);
			if (hFolderGroupNode == null) {
				if ("".equals(a_Label)) {
					a_Label = rootFile.getName();
				}
				hFolderGroupNode = new FileTreeNode(this, new File(a_Label), a_Icon, a_Label, true, true, false, true);
			}

			FileTreeNode hFolderNode = new FileTreeNode(this, rootFile, folderIcon, rootFile.getPath(), true, true, true, false);
			hFolderNode.enableChildren();
			hFolderGroupNode.add(hFolderNode);
		}

		if (hFolderGroupNode != null && hFolderGroupNode.getChildCount() > 0) {
			return hFolderGroupNode;
		}

		return null;
	}

	/**
	 * Returns null without a WindowsUtil, and also when none of the documents, mail data, mail
	 * store, favorites or desktop entries could be added.
	 */
	protected final FileTreeNode createSelectFastStandard() {
		if (windowsUtil == null) {
			return null;
		}

		String selectFastText = UIRes.messages.getString("SELECTFAST_STANDARD");
		FileTreeNode hSelectFastStandardNode = new FileTreeNode(this, new File(selectFastText), groupIcon, selectFastText, true, true, false, true);

		String _folderX = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Personal");

		File rootFile = new File(_folderX);
		String myDocumentLabel = "";

		// Builds a value name from the installer location and reads the documents label from
		// another registry key. If that step gives nothing, the folder's own name is used below.
		_folderX = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Installer\\InstallerLocation");
		if (!"".equals(_folderX)) {
			File rootFile2 = new File(_folderX);
			_folderX = "@" + rootFile2.getPath() + "\\shell32.dll,-9227";

			myDocumentLabel = windowsUtil.getRegistryValue(
					"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\ShellNoRoam\\MUICache", _folderX);
		}

		if ("".equals(myDocumentLabel)) {
			myDocumentLabel = rootFile.getName();
		}
		if (!"".equals(myDocumentLabel)) {
			FileTreeNode hMyDocumentsNode = new FileTreeNode(this, rootFile, myDocumentsIcon, myDocumentLabel + " (" + rootFile.getPath() + ")", true, true, true, false);
			hMyDocumentsNode.enableChildren();
			hSelectFastStandardNode.add(hMyDocumentsNode);
		}

		String _folderX2 = null;
		String userHomeDir = System.getProperty("user.home");

		// The mail data folder path is chosen by BackupFlags.legacyWindows. The legacy form keeps
		// only the drive letter of user.home; the other form trims a trailing backslash before
		// appending. The node is added only if the folder exists.
		if (BackupFlags.legacyWindows) {																			//Outlook path
			_folderX2 = userHomeDir.substring(0, 1) + ":\\WINDOWS\\Application Data\\Microsoft\\Outlook";
		} else {
			if (userHomeDir.endsWith("\\")) {
				userHomeDir = userHomeDir.substring(0, userHomeDir.length() - 1);
			}
			_folderX2 = userHomeDir + "\\Local Settings\\Application Data\\Microsoft\\Outlook";
		}

		rootFile = new File(_folderX2);
		if (rootFile.isDirectory()) {
			FileTreeNode hOutlookNode = new FileTreeNode(this, rootFile, outlookIcon, "Outlook (" + rootFile.getPath() + ")", true);
			hOutlookNode.enableChildren();
			hSelectFastStandardNode.add(hOutlookNode);
		}

		ArrayList hOutlookExpressPath = new ArrayList();															//Outlook Express path
		_folderX = "HKEY_CURRENT_USER\\Identities";

		WinRegistryList hRegistryList = windowsUtil.getRegistryList(_folderX);

		String _folder = "";
		FileTreeNode hOutlookExpressNode = null;

		// The first SUB_KEY entry under the identities key supplies the key path. A trailing
		// backslash is trimmed so that the appended subpath has a single separator.
		if (hRegistryList != null) {																				//HKEY_CURRENT_USER\Identities list
			for (int j = 0; j < hRegistryList.size(); j++) {
				Object hRegistryOBJ = hRegistryList.get(j);
				if (!(hRegistryOBJ instanceof RegistryEntry)) {
					continue;
				}

				if (!"SUB_KEY".equals(((RegistryEntry) hRegistryOBJ).getType())) {
					continue;
				}

				_folderX = ((RegistryEntry) hRegistryOBJ).getKey();
				break;
			}

			if (_folderX.endsWith("\\")) {
				_folderX = _folderX.substring(0, _folderX.length() - 1);
			}

			_folderX += "\\Software\\Microsoft\\Outlook Express\\5.0\\Store Root";
			_folder = windowsUtil.getRegistryString(_folderX);

			// replace %userprofile% with the user home directory
			int locationX = _folder.toLowerCase().indexOf("%userprofile%");
			// The placeholder is found case-insensitively, and the text after it is appended to
			// user.home, keeping any prefix. For example, "%UserProfile%\S" with home "C:\U" gives
			// "C:\U\S".
			if (locationX != -1) {
				_folderX2 = System.getProperty("user.home") + _folder.substring(locationX + "%userprofile%".length());
				if (locationX != 0) {
					_folder = _folder.substring(0, locationX) + _folderX2;
				} else {
					_folder = _folderX2;
				}
			}

			hOutlookExpressPath.add(_folder);
			hOutlookExpressNode = createFolderGroup(hOutlookExpressPath, "Outlook Express", outlookExpressIcon);
		}

		// The address book file is attached only inside an existing mail store group, and only
		// when the registry entry is a string entry.
		if (hOutlookExpressNode != null) {
			RegistryEntry hAddressBookEntry = windowsUtil.getRegistryEntry(
					"HKEY_CURRENT_USER\\Software\\Microsoft\\WAB\\WAB4\\Wab File Name");				//HKEY_CURRENT_USER\Software\Microsoft\WAB\WAB4\Wab File Name
			if (hAddressBookEntry instanceof RegistryStringEntry) {
				_folder = ((RegistryStringEntry) hAddressBookEntry).getValue();
				File hAddressBookFile = new File(_folder);

				FileTreeNode hAddressBookNode = new FileTreeNode(this, hAddressBookFile, FileIcons.iconForFile(hAddressBookFile), _folder, false);
				hOutlookExpressNode.add(hAddressBookNode);
			}
			hSelectFastStandardNode.add(hOutlookExpressNode);
		}

		// The common and per-user folders share one group, labelled by the first non-empty
		// folder's name; an empty pair adds nothing.
		ArrayList hFavoritePath = new ArrayList();																//Favorites path
		_folder = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Common Favorites");
		hFavoritePath.add(_folder);
		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Favorites");
		hFavoritePath.add(_folder);

		FileTreeNode hFavoritesNode = createFolderGroup(hFavoritePath, "", favoritesIcon);
		if (hFavoritesNode != null) {
			hSelectFastStandardNode.add(hFavoritesNode);
		}

		ArrayList hDesktopPath = new ArrayList();																//Desktop path
		_folder = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Common Desktop");
		hDesktopPath.add(_folder);
		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Desktop");
		hDesktopPath.add(_folder);

		FileTreeNode hDesktopNode = createFolderGroup(hDesktopPath, "", desktopIcon);
		if (hDesktopNode != null) {
			hSelectFastStandardNode.add(hDesktopNode);
		}

		if (hSelectFastStandardNode.getChildCount() <= 0) {
			return null;
		}

		// Remembered so that expandSelectFast can open this group later; the advanced group is
		// never stored.
		selectFastNode = hSelectFastStandardNode;

		return hSelectFastStandardNode;
	}

	/**
	 * Expand the 'Select Fast' node
	 */
	public final void expandSelectFast() {
		// Only the standard quick-select group is expanded; the advanced group is left as it is.
		if (selectFastNode == null) {
			return;
		}

		expandAllNodes(selectFastNode);
	}

	/**
	 * Returns null without a WindowsUtil or when no entry could be added. The first three entries
	 * pair common and per-user folders into groups, and each later single folder is added only
	 * when its registry string is non-empty.
	 */
	protected final FileTreeNode createSelectFastAdvanced() {
		if (windowsUtil == null) {
			return null;
		}

		String selectFastText = UIRes.messages.getString("SELECTFAST_ADVANCED");
		FileTreeNode hSelectFastAdvancedNode = new FileTreeNode(this, new File(selectFastText), groupIcon, selectFastText, true, true, false, true);

		ArrayList hAppDataPath = new ArrayList();																//Application Data path
		String _folder = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Common AppData");
		hAppDataPath.add(_folder);
		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\AppData");
		hAppDataPath.add(_folder);

		FileTreeNode hAppDataNode = createFolderGroup(hAppDataPath, "", folderIcon);
		if (hAppDataNode != null) {
			hSelectFastAdvancedNode.add(hAppDataNode);
		}

		ArrayList hStartMenuPath = new ArrayList();																//Start Menu path
		_folder = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Common Start Menu");
		hStartMenuPath.add(_folder);
		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Start Menu");
		hStartMenuPath.add(_folder);

		FileTreeNode hStartMenuNode = createFolderGroup(hStartMenuPath, "", folderIcon);
		if (hStartMenuNode != null) {
			hSelectFastAdvancedNode.add(hStartMenuNode);
		}

		ArrayList hTemplatePath = new ArrayList();																//Templates path
		_folder = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Common Templates");
		hTemplatePath.add(_folder);
		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Templates");
		hTemplatePath.add(_folder);

		FileTreeNode hTemplateNode = createFolderGroup(hTemplatePath, "", folderIcon);
		if (hTemplateNode != null) {
			hSelectFastAdvancedNode.add(hTemplateNode);
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Common Documents");
		if (!"".equals(_folder)) {																				//Common Documents path
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Cache");	//Cache path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Cookies");	//Cookies path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Fonts");		//Fonts path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\History");	//History path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Local AppData");	//Local AppData path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\NetHood");	//NetHood path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\PrintHood");	//PrintHood path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\Recent");	//Recent path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		_folder = windowsUtil.getRegistryString(
				"HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\\SendTo");	//SendTo path
		if (!"".equals(_folder)) {
			hSelectFastAdvancedNode.add(new FileTreeNode(this, new File(_folder), folderIcon, _folder, true, true, false, false));
		}

		if (hSelectFastAdvancedNode.getChildCount() <= 0) {
			return null;
		}

		return hSelectFastAdvancedNode;
	}

	/**
	 * For a network path without user name or password, we popup the 'Login' dialog.
	 */
	protected final void checkNetworkNode(TreeNode a_Node) {
		// Runs only on Windows and only for BaseTreeNode instances.
		if (a_Node == null || !(a_Node instanceof BaseTreeNode) || (!isWindows)) {
			return;
		}

		String _path = ((BaseTreeNode) a_Node).getFilePath();
		// Only UNC paths that the settings recognise as a network share are checked. The login
		// dialog opens when either the stored user or the stored password is empty.
		if (_path.startsWith("\\\\") && settings.isNetworkShare(_path)) {				//network drive
			if ("".equals(settings.getNetworkUser()) || "".equals(settings.getNetworkPassword())) {
				Container _container = getTopLevelAncestor();

				// The dialog is owned by whichever top-level window holds the tree. With any other
				// ancestor type no dialog is shown.
				if (_container instanceof Frame) {
					NetworkLoginDialog hDialog = new NetworkLoginDialog((Frame) _container, settings);
					hDialog.setVisible(true);
				} else if (_container instanceof Dialog) {
					NetworkLoginDialog hDialog = new NetworkLoginDialog((Dialog) _container, settings);
					hDialog.setVisible(true);
				}
			}
		}
	}

	/**
	 *
	 * @return true, if any windows drive letter, like A:\.. B:\..
	 *				 Otherwise, false;
	 */
	protected final boolean hasDriveRoot(File[] a_RootFolders) {
		// Returns true as soon as any entry passes isDriveRoot; null or empty input gives false.
		if (a_RootFolders == null || a_RootFolders.length <= 0) {
			return false;
		}

		for (int i = 0; i < a_RootFolders.length; i++) {
			if (isDriveRoot(a_RootFolders[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 *
	 * @param a_Folder - the given folder
	 * @return the drive letter with colon, like 'C:', if it is a drive root
	 * 			"", otherwise
	 */
	protected final String getDriveLabel(File a_Folder) {
		if (a_Folder == null) {
			return "";
		}

		String _folderPath = a_Folder.getPath();
		// Accepts both "C:" and "C:\" and returns the two-character form. Any other path, such as
		// "/home", gives "".
		if (_folderPath.length() == 2 && ":".equals(_folderPath.substring(1))) {
			return _folderPath;
		}

		if (_folderPath.length() == 3 && ":\\".equals(_folderPath.substring(1))) {
			return _folderPath.substring(0, 2);
		}

		return "";
	}

	/**
	 * Search the first folder containing drive root like A:\, B:\, C:\.. inside.
	 * @param a_RootFolders - ArrayList (File)
	 * @param a_Level - the level for searching the folder.
	 * @return non-null, if the 'Folder' exists
	 * 			null, otherwise
	 */
	protected final File findDriveRootFolder(ArrayList a_RootFolders, int a_Level) {
		// Each call scans one level. A zero level or an empty list ends the search with null, so
		// the caller's 5 limits the depth to five levels.
		if (a_RootFolders == null || a_Level <= 0) {
			return null;
		}

		int folderSize = a_RootFolders.size();
		if (folderSize <= 0) {
			return null;
		}

		boolean foundDriveRoot = false;
		File hDriveRootFolder = null;
		File hRootFolder;
		ArrayList hChildFolderList = new ArrayList();

		for (int i = 0; i < folderSize; i++) {
			try {
				hRootFolder = (File) a_RootFolders.get(i);
				// A plain file, or a folder with no listable children, stops the scan of the rest
				// of this level. Entries already scanned still feed the next level.
				if (hRootFolder.isFile()) {				//invalid 'Drive Root'
					break;
				}

				File[] hChildFolders = hRootFolder.listFiles();
				if (hChildFolders == null || hChildFolders.length <= 0) {			//invalid 'Drive Root'
					break;
				}

				for (int j = 0; j < hChildFolders.length; j++) {
					if (isDriveRoot(hChildFolders[j])) {
						foundDriveRoot = true;
						// The parent of the first drive-root child is returned as the folder that
						// lists the drives.
						hDriveRootFolder = hChildFolders[j].getParentFile();
						break;
					}
				}

				if (foundDriveRoot) {
					break;
				}

				// Children of folders without a drive root become the candidates for the next
				// level, so the search runs breadth-first.
				hChildFolderList.addAll(Arrays.asList(hChildFolders));
			} catch (Exception e) {			//ignore any exception
			}
		}

		if (foundDriveRoot) {
			return hDriveRootFolder;
		}

		a_Level--;
		return findDriveRootFolder(hChildFolderList, a_Level);
	}

	/**
	 *
	 * @param a_ChildRoot - the given root folder
	 * @return true, if it is the 'Drive Root', such as C:\, D:\, E:\
	 * 			otherwise, false
	 */
	protected final boolean isDriveRoot(File a_ChildRoot) {
		if (a_ChildRoot == null) {
			return false;
		}

		String _folderPath = a_ChildRoot.getPath();
		// Only the length and the ':' or ':\' suffix are checked; the first character is not
		// inspected.
		if (_folderPath.length() == 2 && ":".equals(_folderPath.substring(1))) {					//'C:'
			return true;
		}

		if (_folderPath.length() == 3 && ":\\".equals(_folderPath.substring(1))) {				//'C:\'
			return true;
		}

		return false;
	}

	protected final String getSystemDisplayName(File a_RootFile) {
		if (!useSystemNames) {
			return "";
		}

		String _displayName = "";
		try {
			// The method is looked up by reflection, and any failure turns off system names for
			// every later call to this helper and to getSystemIcon.
			Class c = Class.forName("javax.swing.filechooser.FileSystemView");
			Method m = c.getMethod("getSystemDisplayName", new Class[] {fileClass});

			Object[] _param = {a_RootFile};
			_displayName = (String) m.invoke(fileSystemView, _param);
		} catch (Exception e) {
			useSystemNames = false;
		}

		return _displayName;
	}

	protected final Icon getSystemIcon(File a_RootFile) {
		if (!useSystemNames) {
			return null;
		}

		Icon _icon = null;
		try {
			// Uses the same reflective pattern as getSystemDisplayName. A failure also turns off
			// system names, so later label lookups return "" as well.
			Class c = Class.forName("javax.swing.filechooser.FileSystemView");
			Method m = c.getMethod("getSystemIcon", new Class[] {fileClass});

			Object[] _param = {a_RootFile};
			_icon = (Icon) m.invoke(fileSystemView, _param);
		} catch (Exception e) {
			useSystemNames = false;
		}

		return _icon;
	}
}
