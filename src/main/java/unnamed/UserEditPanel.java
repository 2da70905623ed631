package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The user account editing panel.
 */
public class UserEditPanel extends JPanel {
	/** Dialog host * */
	protected DialogHost dialogHost = new DialogHost();

	/** Editing account info object * */
	protected LicenseInfo account = BrandAssets.getOwner().getLicenseInfo();

	/** Top panel * */
	JPanel topPanel = new JPanel();

	/** Left panel * */
	JPanel leftPanel = new JPanel();

	/** Center panel * */
	JPanel centerPanel = new JPanel();

	/** Account header panel * */
	JPanel accountHeaderPanel = new JPanel();

	/** Main content panel * */
	JPanel accountFieldsPanel = new JPanel();

	/** Labels panel * */
	JPanel labelsPanel = new JPanel();

	/** Login name label * */
	JLabel loginNameLabel = new JLabel();

	/** Password label * */
	JLabel passwordLabel = new JLabel();

	/** Display name label * */
	JLabel displayNameLabel = new JLabel();

	/** Values panel * */
	JPanel valuesPanel = new JPanel();

	/** Login name value * */
	JLabel loginNameValue = new JLabel();

	/** Password value * */
	JLabel passwordValue = new JLabel();

	/** Display name value * */
	JLabel displayNameValue = new JLabel();

	/** Change buttons panel * */
	JPanel passwordButtonsPanel = new JPanel();

	/** Change buttons spacer * */
	JLabel passwordButtonSpacer = new JLabel();

	/** Change button in the password row * */
	JButton changePasswordButton = new JButton();

	/** Change button in the display name row * */
	JButton changeDisplayNameButton = new JButton();

	/** Account panel * */
	JPanel accountPanel = new JPanel();

	/** Quota panel * */
	JPanel quotaPanel = new JPanel();

	/** Quota labels panel * */
	JPanel quotaLabelsPanel = new JPanel();

	/** Quota label * */
	JLabel quotaLabel = new JLabel();

	/** Time zone label * */
	JLabel timeZoneLabel = new JLabel();

	/** Quota values panel * */
	JPanel quotaValuesPanel = new JPanel();

	/** Quota value * */
	JLabel quotaValue = new JLabel();

	/** Time zone combo box * */
	JComboBox timeZoneCombo = new JComboBox();

	/** Contact panel * */
	JPanel contactPanel = new JPanel();

	/** Contact top panel * */
	JPanel contactTopPanel = new JPanel();

	/** Contact combo * */
	JComboBox contactCombo = new JComboBox();

	/** Contact detail panel * */
	JPanel contactDetailPanel = new JPanel();

	/** Contact labels panel * */
	JPanel contactLabelsPanel = new JPanel();

	/** Contact name label * */
	JLabel nameLabel = new JLabel();

	/** Contact email label * */
	JLabel emailLabel = new JLabel();

	/** Contact values panel * */
	JPanel contactValuesPanel = new JPanel();

	/** Contact name value * */
	JLabel nameValue = new JLabel();

	/** Contact email value * */
	JLabel emailValue = new JLabel();

	/** Contact buttons panel * */
	JPanel contactButtonsPanel = new JPanel();

	/** Add contact button * */
	JButton addContactButton = new JButton();

	/** Remove contact button * */
	JButton removeContactButton = new JButton();

	/** Contact properties button * */
	JButton propertiesButton = new JButton();

	/** The "no contact" text * */
	public static final String noContactText = UIRes.messages.getString("M_ERR_CONTACT");

	/**
	 * Creates a new account editing panel.
	 */
	public UserEditPanel() {
		// Children are added with string constraints such as "North" and "Center", so every panel
		// that receives them must use a BorderLayout, set before the add calls.
		setLayout(new BorderLayout(0, 0));
		setSize(300, 300);

		topPanel.setLayout(new BorderLayout(0, 0));
		add("North", topPanel);

		leftPanel.setLayout(new BorderLayout(0, 0));
		topPanel.add("West", leftPanel);

		centerPanel.setLayout(new BorderLayout(0, 5));
		leftPanel.add("Center", centerPanel);

		accountHeaderPanel.setLayout(new BorderLayout(0, 0));
		centerPanel.add("North", accountHeaderPanel);

		accountFieldsPanel.setLayout(new BorderLayout(5, 0));
		accountHeaderPanel.add("Center", accountFieldsPanel);

		// Zero rows with one column stacks every label vertically; the labels, values and buttons
		// grids must get matching rows so each label lines up with its value and its button.
		labelsPanel.setLayout(new GridLayout(0, 1, 0, 2));
		accountFieldsPanel.add("West", labelsPanel);

		loginNameLabel.setText("Login Name:");
		labelsPanel.add(loginNameLabel);

		passwordLabel.setText("Password:");
		labelsPanel.add(passwordLabel);

		displayNameLabel.setText("Display Name:");
		labelsPanel.add(displayNameLabel);

		valuesPanel.setLayout(new GridLayout(0, 1, 0, 2));
		accountFieldsPanel.add("Center", valuesPanel);

		valuesPanel.add(loginNameValue);

		passwordValue.setText("******");
		valuesPanel.add(passwordValue);

		valuesPanel.add(displayNameValue);

		passwordButtonsPanel.setLayout(new GridLayout(0, 1, 0, 2));
		accountFieldsPanel.add("East", passwordButtonsPanel);

		// The spacer fills the login-name row of the button column, so the first Change button
		// sits beside the password row and the second beside the display name row.
		passwordButtonsPanel.add(passwordButtonSpacer);

		changePasswordButton.setText("Change");
		changePasswordButton.setActionCommand("Change");
		passwordButtonsPanel.add(changePasswordButton);

		changeDisplayNameButton.setText("Change");
		// Both Change buttons share the action command "Change", so the handler cannot tell them
		// apart by the command alone.
		changeDisplayNameButton.setActionCommand("Change");
		passwordButtonsPanel.add(changeDisplayNameButton);

		accountPanel.setLayout(new BorderLayout(0, 0));
		centerPanel.add("Center", accountPanel);

		quotaPanel.setLayout(new BorderLayout(5, 0));
		accountPanel.add("West", quotaPanel);

		quotaLabelsPanel.setLayout(new GridLayout(0, 1, 0, 0));
		quotaPanel.add("West", quotaLabelsPanel);

		quotaLabel.setText("Quota:");
		quotaLabelsPanel.add(quotaLabel);

		timeZoneLabel.setText("Time Zone:");
		quotaLabelsPanel.add(timeZoneLabel);

		quotaValuesPanel.setLayout(new GridLayout(0, 1, 0, 0));
		quotaPanel.add("Center", quotaValuesPanel);

		quotaValuesPanel.add(quotaValue);

		quotaValuesPanel.add(timeZoneCombo);

		contactPanel.setLayout(new BorderLayout(0, 0));
		centerPanel.add("South", contactPanel);

		contactTopPanel.setLayout(new BorderLayout(0, 0));
		contactPanel.add("North", contactTopPanel);

		contactTopPanel.add("Center", contactCombo);

		contactDetailPanel.setLayout(new BorderLayout(5, 0));
		contactPanel.add("Center", contactDetailPanel);

		contactLabelsPanel.setLayout(new GridLayout(0, 1, 0, 5));
		contactDetailPanel.add("West", contactLabelsPanel);

		nameLabel.setText("Name:");
		contactLabelsPanel.add(nameLabel);

		emailLabel.setText("Email:");
		contactLabelsPanel.add(emailLabel);

		contactValuesPanel.setLayout(new GridLayout(0, 1, 0, 5));
		contactDetailPanel.add("Center", contactValuesPanel);

		contactValuesPanel.add(nameValue);

		contactValuesPanel.add(emailValue);

		contactButtonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		contactPanel.add("South", contactButtonsPanel);

		addContactButton.setText("Add");
		addContactButton.setActionCommand("Add");
		contactButtonsPanel.add(addContactButton);

		removeContactButton.setText("Remove");
		removeContactButton.setActionCommand("Remove");
		contactButtonsPanel.add(removeContactButton);

		propertiesButton.setText("Properties");
		propertiesButton.setActionCommand("Properties");
		contactButtonsPanel.add(propertiesButton);

		// Styling is applied once the component tree is complete, so every child added above
		// receives it; anything added later is not covered by this call.
		UIUtils.applyStyle(this);

		// Labels

		loginNameLabel.setText(UIRes.messages.getString("F_LNAME"));
		passwordLabel.setText(UIRes.messages.getString("F_PASSWORD"));
		displayNameLabel.setText(UIRes.messages.format("P_COLON", UIRes.messages.getString("DISPLAY_NAME")));
		changePasswordButton.setText(UIRes.messages.getString("B_CHANGE"));
		changeDisplayNameButton.setText(UIRes.messages.getString("B_CHANGE"));
		quotaLabel.setText(UIRes.messages.getString("F_QUOTA"));
		timeZoneLabel.setText(UIRes.messages.getString("F_TZONE"));
		nameLabel.setText(UIRes.messages.getString("F_CNAME"));
		emailLabel.setText(UIRes.messages.format("P_COLON", UIRes.messages.getString("EMAIL")));
		addContactButton.setText(UIRes.messages.getString("B_ADD"));
		removeContactButton.setText(UIRes.messages.getString("B_DEL"));
		propertiesButton.setText(UIRes.messages.getString("B_PROPERTIES"));

		// Customized UI look and feel

		centerPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		// The one-pixel-high, 300-pixel-wide label keeps the left column at least 300 pixels wide,
		// whatever the length of its texts.
		JLabel dummy = new JLabel();
		dummy.setPreferredSize(new Dimension(300, 1));
		leftPanel.add("South", dummy);

		accountHeaderPanel.setBorder(MessageDialogs.createTitledBorder(UIRes.messages.getString("T_INFO_USER")));
		accountPanel.setBorder(MessageDialogs.createTitledBorder(UIRes.messages.getString("T_INFO_ACC")));
		contactPanel.setBorder(MessageDialogs.createTitledBorder(UIRes.messages.getString("T_CONTACT")));

		accountFieldsPanel.setBorder(new EmptyBorder(0, 8, 5, 5));
		quotaPanel.setBorder(new EmptyBorder(0, 8, 5, 5));
		contactTopPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		contactDetailPanel.setBorder(new EmptyBorder(5, 8, 5, 8));

		// Initialize values

		refreshLoginName();
		refreshDisplayName();
		refreshQuota();

		// Time zone combo
		Vector timeZones = new Vector(TimeZoneList.getAll());
		// The combo model is installed before the selection below, because setSelectedItem has
		// nothing to match against in an empty model.
		timeZoneCombo.setModel(new DefaultComboBoxModel(timeZones));

		// Contact list combo
		if (account != null) {
			// The time zone is selected before the item listener is attached, so this initial
			// selection does not reach onTimeZoneChanged and does not write back to the account.
			timeZoneCombo.setSelectedItem(account.getTimeZone());
			ArrayList contacts = account.getContacts();
			// An empty contact list is shown as the single placeholder entry, so the combo is
			// never empty; addContactItem and removeContactItem keep that rule.
			Object[] contactNames = {
				noContactText
			};
			if (contacts.size() > 0)
				contactNames = contacts.toArray();
			contactCombo.setModel(new DefaultComboBoxModel(contactNames));
		}

		// This runs even without an account; the contact combo is then empty, and the name and
		// email fields are cleared.
		updateContactDetails();

		// In restricted mode, the change buttons, time zone and contact
		// editing are disabled

		if (BrandAssets.getOwner().getSettings().isRestricted()) {
			changePasswordButton.setVisible(false);
			changeDisplayNameButton.setVisible(false);
			timeZoneCombo.setEnabled(false);
			contactButtonsPanel.setVisible(false);
		}

		// Listeners

		UserEditPanelActionHandler ah = new UserEditPanelActionHandler(this);
		addContactButton.addActionListener(ah);
		removeContactButton.addActionListener(ah);
		propertiesButton.addActionListener(ah);
		changePasswordButton.addActionListener(ah);
		changeDisplayNameButton.addActionListener(ah);

		UserEditPanelItemHandler ih = new UserEditPanelItemHandler(this);
		timeZoneCombo.addItemListener(ih);
		contactCombo.addItemListener(ih);

		// Configure dialog host listener
		this.dialogHost.addHostListener(new UserEditPanelHostListener(this));
	}

	/**
	 * Refresh login name.
	 */
	final protected void refreshLoginName() {
		if (account == null)
			return;
		loginNameValue.setText(account.getLoginName());
	}

	/**
	 * Refresh display name.
	 */
	final protected void refreshDisplayName() {
		if (account == null)
			return;
		displayNameValue.setText(account.getDisplayName());
	}

	/**
	 * Refresh quota.
	 */
	final protected void refreshQuota() {
		if (account == null)
			return;
		// The quota is formatted with one decimal place.
		quotaValue.setText(SizeFormatter.format(account.getQuota(), 1));
	}

	/**
	 * Adds an item into the contact combo. This method removes any previous
	 * "no contact" text if present.
	 */
	final protected void addContactItem(Object item) {
		// The placeholder is removed only when it is the sole entry, so a real contact whose text
		// equals the placeholder is not dropped once other entries exist.
		if (contactCombo.getItemCount() == 1 && contactCombo.getItemAt(0).equals(noContactText))
			contactCombo.removeAllItems();
		contactCombo.addItem(item);
		// Selecting the new last entry fires the combo's item event, which refreshes the contact
		// details.
		contactCombo.setSelectedIndex(contactCombo.getItemCount() - 1);
	}

	/**
	 * Removes an item from the contact combo. This method adds the "no contact"
	 * text if all the items are removed.
	 */
	final protected void removeContactItem(Object item) {
		// When the list becomes empty, the placeholder is restored, and the details are not
		// refreshed here. The previous name and email stay on screen unless the selection change
		// has already cleared them.
		contactCombo.removeItem(item);
		if (contactCombo.getItemCount() == 0)
			contactCombo.addItem(noContactText);
		else
			updateContactDetails();
	}

	/**
	 * Shows the selected contact details in the panel.
	 */
	final protected void updateContactDetails() {
		Object selection = contactCombo.getSelectedItem();
		// The placeholder string and a null selection both fall to the else branch and clear the
		// fields.
		if (selection instanceof Contact) {
			nameValue.setText(((Contact)selection).getName());
			emailValue.setText(((Contact)selection).getEmail());
		} else {
			nameValue.setText("");
			emailValue.setText("");
		}
	}

	/**
	 * Adds a new contact.
	 */
	final protected void addContact(Contact c) {
		if (account == null)
			return;
		// The account list is changed first and the combo after it, so the two stay in the same
		// order. Both must be updated together, or the combo and the account drift apart.
		account.getContacts().add(c);
		addContactItem(c);
	}

	/**
	 * Removes a contact.
	 */
	final protected void removeContact(Contact c) {
		if (account == null)
			return;
		account.getContacts().remove(c);
		removeContactItem(c);
	}

	/**
	 * Opens the contact dialog for a new contact.
	 */
	final void onAddContact(ActionEvent e) {
		// The dialog needs a Frame or Dialog owner. When the panel is not yet in such a window,
		// nothing opens and no error is shown.
		Container top = getTopLevelAncestor();
		if (top instanceof Frame)
			(new ContactDialog((Frame)top, dialogHost)).setVisible(true);
		else if (top instanceof Dialog)
			(new ContactDialog((Dialog)top, dialogHost)).setVisible(true);
	}

	/**
	 * Invoked when Remove button is pressed.
	 */
	final void onRemoveContact(ActionEvent e) {
		Object contact = contactCombo.getSelectedItem();
		// Nothing is removed while the placeholder, rather than a contact, is selected.
		if (!(contact instanceof Contact))
			return;
		int confirm =
			MessageDialogs.showConfirm(
				UIRes.messages.format("M_INF_CONFIRM_DEL", ((Contact)contact).getEmail()),
				UIRes.messages.format("T_CONFIRM_DEL", UIRes.messages.getString("T_CONTACT")));
		// Only Yes confirms the removal; any other value, including a closed dialog, cancels it.
		if (confirm != JOptionPane.YES_OPTION)
			return;
		// Remove contact
		removeContact((Contact)contact);
	}

	/**
	 * Opens the contact dialog for the selected contact.
	 */
	final void onEditContact(ActionEvent e) {
		// The selected object itself is handed to the dialog, so the dialog works on the same
		// instance that the account list holds.
		Object contact = contactCombo.getSelectedItem();
		if (!(contact instanceof Contact))
			return;
		Container top = getTopLevelAncestor();
		if (top instanceof Frame)
			(new ContactDialog((Frame)top, dialogHost, (Contact)contact)).setVisible(true);
		else if (top instanceof Dialog)
			(new ContactDialog((Dialog)top, dialogHost, (Contact)contact)).setVisible(true);
	}

	/**
	 * Changes password.
	 */
	final void onChangePassword(ActionEvent e) {
		(new ChangePasswordDialog(BrandAssets.getOwner(), dialogHost)).setVisible(true);
	}

	/**
	 * General account edit.
	 */
	final void onEditAccount(ActionEvent e) {
		Container top = getTopLevelAncestor();
		if (top instanceof Frame)
			(new AccountDialog((Frame)top, dialogHost)).setVisible(true);
		else if (top instanceof Dialog)
			(new AccountDialog((Dialog)top, dialogHost)).setVisible(true);
	}

	/**
	 * Invoked when time zone is changed.
	 */
	final void onTimeZoneChanged(ItemEvent e) {
		// Changing the selection fires a DESELECTED event for the old item and a SELECTED event
		// for the new one; only the new item is stored.
		if (e.getStateChange() != ItemEvent.SELECTED)
			return;
		Object timeZone = e.getItem();
		if (timeZone == null)
			return;
		if (account == null)
			return;
		// The account stores the time zone as the text of the combo item.
		account.setTimeZone(timeZone.toString());
	}

	/**
	 * Invoked when contact is changed by the contact combo. This method updates the
	 * contact details so that it matches the contact selected.
	 */
	final void onContactSelected(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED)
			updateContactDetails();
	}

}
