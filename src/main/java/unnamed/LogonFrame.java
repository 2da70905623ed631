/*
 * Runs a logon window that copies a saved user profile into its fields, lets the user edit
 * credentials, language, server address and proxy settings, and writes those values back into the
 * same profile before attempting a connection. showLogon builds the frame, assigns the profile,
 * loads it into the widgets, sets the OK button state, collapses the options area and shows the
 * window. Listener objects built with this frame are attached to widgets in initComponents, and
 * the public on* methods react to events by event source. doLogon disables input, fills the
 * profile, runs a LogonRequest and compares the licence login name with the typed one. On a match
 * it saves the profile and opens the main frame; on failure it shows a red status message and an
 * error dialog and re-enables the fields.
 */
package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// Main form for user to logon
public class LogonFrame extends JFrame implements ClosableWindow, OptionPanel {

    /**
     * Stays null until showLogon assigns it; loadProfile and doLogon both dereference it, so it
     * must be set before either runs.
     */
    UserProfile profile = null;

    // Global event handler
    LogonActionHandler   actionHandler     = new LogonActionHandler(this);
    /**
     * Each handler receives this frame and is registered on individual widgets in initComponents;
     * the same instance is shared by many components.
     */
    ItemChangeListener   itemHandler       = new ItemChangeListener(this);
    /**
     * Registered on the frame itself in initData and on most input widgets, so Enter and Escape
     * behave the same wherever focus is.
     */
    LogonKeyHandler      keyHandler        = new LogonKeyHandler(this);
    /**
     * Attached to the username field, the server address field and the save-password box, the
     * inputs whose changes affect whether OK is enabled.
     */
    LogonFieldKeyHandler fieldKeyHandler   = new LogonFieldKeyHandler(this);
    // Resources
    ImageIcon              keyIcon        = new ImageIcon(LogonFrame.class.getResource("/image/key.gif"));
    /**
     * Filled with the LanguageManager entries in initData; loadProfile later selects the entry
     * whose locale matches the profile.
     */
    DefaultComboBoxModel languageModel = new DefaultComboBoxModel();

    //Define default layouts:
    BorderLayout mainLayout = new BorderLayout();

    //Main panels:
    JPanel contentPanel   = new JPanel();

    JPanel statusPanel    = new JPanel();

    BorderLayout statusLayout = new BorderLayout();

    JLabel statusLabel    = new JLabel();

    BorderLayout contentLayout = new BorderLayout();

    JPanel centerPanel  = new JPanel();

    JPanel buttonPanel  = new JPanel();

    FlowLayout buttonLayout = new FlowLayout();

    JButton optionsButton  = new JButton();

    JButton cancelButton  = new JButton();

    JButton okButton  = new JButton();

    BorderLayout centerLayout = new BorderLayout();

    JPanel serverCardPanel  = new JPanel();

    BorderLayout serverCardLayout = new BorderLayout();

    JLabel keyIconLabel  = new JLabel();

    /*
    //Logon information panel:
    */
    JPanel userPanel         = new JPanel();

    BorderLayout userLayout  = new BorderLayout();

    JPanel labelPanel        = new JPanel();

    JPanel fieldPanel        = new JPanel();

    GridLayout labelGrid     = new GridLayout();

    GridLayout fieldGrid     = new GridLayout();

    JLabel usernameLabel     = new JLabel();

    JLabel passwordLabel     = new JLabel();

    JTextField usernameField = new JTextField();

    /*
    //Language selection panel:
    */
    JPanel languagePanel    = new JPanel();

    BorderLayout languageLayout = new BorderLayout();

    Border languageEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    Border languageTitledBorder = new TitledBorder(languageEtchedBorder, "Language");

    Border languageBorder  = BorderFactory.createCompoundBorder(languageTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));

    JComboBox languageCombo = new JComboBox();

    /*
    //Server selection panel:
    */
    JPanel serverOuterPanel = new JPanel();

    BorderLayout serverOuterLayout = new BorderLayout();

    JPanel serverPanel     = new JPanel();

    Border serverEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    Border serverTitledBorder = new TitledBorder(serverEtchedBorder, "Backup Server");

    Border serverBorder    = BorderFactory.createCompoundBorder(serverTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));

    BorderLayout serverLayout = new BorderLayout();

    /*
    //Backup server information panel:
    */
    JPanel protocolPanel = new JPanel();

    GridLayout protocolGrid = new GridLayout();

    ButtonGroup protocolGroup = new ButtonGroup();

    JRadioButton httpButton = new JRadioButton();

    JRadioButton httpsButton = new JRadioButton();

    JPanel serverAddressPanel = new JPanel();

    BorderLayout serverAddressLayout = new BorderLayout();

    JLabel serverAddressLabel = new JLabel();

    JTextField serverAddressField = new JTextField();

    // Proxy setting panel
    JPanel proxySettingPanel = new JPanel();

    BorderLayout proxySettingLayout = new BorderLayout();

    Border proxyEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    Border proxyTitledBorder = new TitledBorder(proxyEtchedBorder, "Proxy Setting");

    Border proxyBorder = BorderFactory.createCompoundBorder(proxyTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));

    //Proxy Type Panel
    JPanel proxyTypePanel = new JPanel();

    ButtonGroup proxyGroup = new ButtonGroup();

    JRadioButton proxyHttpButton = new JRadioButton();

    GridLayout proxyTypeGrid = new GridLayout();

    JRadioButton noProxyButton = new JRadioButton();

    JRadioButton socksButton = new JRadioButton();

    //Proxy detail panel
    JPanel proxyDetailPanel = new JPanel();

    BorderLayout proxyDetailLayout = new BorderLayout();

    JPanel proxyLabelPanel = new JPanel();

    JPanel proxyFieldPanel = new JPanel();

    GridLayout proxyFieldGrid = new GridLayout();

    GridLayout proxyLabelGrid = new GridLayout();

    JLabel proxyHostLabel = new JLabel();

    JLabel proxyPasswordLabel = new JLabel();

    JLabel proxyUserLabel = new JLabel();

    JPanel proxyHostPanel = new JPanel();

    JTextField proxyUsernameField = new JTextField();

    BorderLayout proxyHostLayout = new BorderLayout();

    // Proxy host field
    JTextField proxyHostField = new JTextField();

    JPanel proxyPortPanel = new JPanel();

    BorderLayout proxyPortLayout = new BorderLayout();

    // Proxy port label
    JLabel proxyPortLabel = new JLabel();

    // Proxy port field
    JTextField proxyPortField = new JTextField();

    JPanel optionsPanel = new JPanel();

    BorderLayout optionsLayout = new BorderLayout();

    JPasswordField proxyPasswordField = new JPasswordField();

    JPasswordField logonPasswordField = new JPasswordField();

    /**
     * Sits in the centre of contentPanel so the window's preferred width is at least 300 pixels,
     * even with the options area collapsed.
     */
    Component topStrut = Box.createHorizontalStrut(300);

    /*
    //Bottom panel:
    */
    JPanel bottomPanel = new JPanel();

    BorderLayout bottomLayout = new BorderLayout();

    JCheckBox savePasswordBox = new JCheckBox();

    /**
     * initComponents swaps this for an 8-pixel strut before adding it, so the 1-pixel value never
     * reaches the layout.
     */
    Component middleStrut = Box.createVerticalStrut(1);

    JPanel statusBarPanel = new JPanel();

    BorderLayout statusBarLayout = new BorderLayout();

    // Just a spacer for decoration:
    JLabel statusSpacerLabel = new JLabel();

/**
 * Private, so in the code here frames are only created through showLogon. Any exception while
 * building is printed and swallowed, leaving a possibly partly built frame rather than
 * propagating.
 */
private LogonFrame()
{
	try{
		initComponents();

		//Custom initial steps:
		initData();

	}catch(Exception ex){
		ex.printStackTrace();
	};
};

/**
 * Sets layouts, listeners and localized texts, then assembles the component tree from the inner
 * panels outward.
 */
private final void initComponents()
{
	// This 8-pixel strut becomes the third row of the label grid, matching the save-password
	// checkbox row in the field grid.
	middleStrut = Box.createVerticalStrut(8);
	proxyBorder = BorderFactory.createCompoundBorder(proxyTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));
	serverBorder = BorderFactory.createCompoundBorder(serverTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));
	languageBorder = BorderFactory.createCompoundBorder(languageTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));
	getContentPane().setLayout(mainLayout);
	// Closing is routed through WindowCloseHandler to exitApplication, which ends the process.
	setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
	setIconImage(BrandAssets.getLogo());
	setResizable(false);
	addWindowListener(new WindowCloseHandler(this));
	contentPanel.setLayout(contentLayout);
	buttonPanel.setLayout(buttonLayout);
	
	buttonLayout.setAlignment(FlowLayout.RIGHT);
	optionsButton.addActionListener(actionHandler);
	cancelButton.addActionListener(actionHandler);
	okButton.addActionListener(actionHandler);
	centerPanel.setLayout(centerLayout);
	centerLayout.setVgap(0);
	serverCardPanel.setLayout(serverCardLayout);
	keyIconLabel.setIcon(keyIcon);
	userPanel.setLayout(userLayout);
	labelPanel.setLayout(labelGrid);
	fieldPanel.setLayout(fieldGrid);
	// Rows set to 0 with one column lets GridLayout add as many rows as there are children, one
	// component per row.
	labelGrid.setColumns(1);
	labelGrid.setRows(0);
	labelGrid.setVgap(2);
	fieldGrid.setColumns(1);
	fieldGrid.setRows(0);
	fieldGrid.setVgap(2);
	serverCardLayout.setHgap(5);
	languagePanel.setLayout(languageLayout);
	languagePanel.setBorder(languageBorder);
	serverOuterPanel.setLayout(serverOuterLayout);
	serverPanel.setBorder(serverBorder);
	serverPanel.setLayout(serverLayout);
	protocolPanel.setLayout(protocolGrid);
	httpButton.addItemListener(itemHandler);
	httpButton.addKeyListener(keyHandler);
	httpsButton.addItemListener(itemHandler);
	httpsButton.addKeyListener(keyHandler);
	serverAddressPanel.setLayout(serverAddressLayout);
	serverAddressLayout.setHgap(5);
	userLayout.setHgap(5);
	proxySettingPanel.setLayout(proxySettingLayout);
	proxySettingPanel.setBorder(proxyBorder);
	serverOuterLayout.setVgap(5);
	proxyHttpButton.addItemListener(itemHandler);
	proxyHttpButton.addKeyListener(keyHandler);
	proxyTypePanel.setLayout(proxyTypeGrid);
	proxyTypeGrid.setHgap(5);
	noProxyButton.addItemListener(itemHandler);
	noProxyButton.addKeyListener(keyHandler);
	socksButton.setText("Socks");
	socksButton.addItemListener(itemHandler);
	socksButton.addKeyListener(keyHandler);
	proxyDetailPanel.setLayout(proxyDetailLayout);
	proxyFieldPanel.setLayout(proxyFieldGrid);
	proxyFieldGrid.setColumns(1);
	proxyFieldGrid.setRows(0);
	proxyFieldGrid.setVgap(2);
	proxyLabelPanel.setLayout(proxyLabelGrid);
	proxyLabelGrid.setColumns(1);
	proxyLabelGrid.setRows(0);
	proxyLabelGrid.setVgap(2);
	centerPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
	proxyHostPanel.setLayout(proxyHostLayout);
	proxyHostLayout.setHgap(10);
	proxyPortPanel.setLayout(proxyPortLayout);
	proxyPortField.setColumns(5);
	proxyPortField.addKeyListener(keyHandler);
	proxyPortLayout.setHgap(5);
	proxyDetailLayout.setHgap(5);
	protocolGrid.setHgap(5);
	optionsPanel.setLayout(optionsLayout);
	optionsLayout.setVgap(5);
	proxyPasswordField.addKeyListener(keyHandler);
	logonPasswordField.addKeyListener(keyHandler);
	languageCombo.setModel(languageModel);
	// The model is still empty here; when initData adds the first language, DefaultComboBoxModel
	// makes it the selection, and the listener attached on the next line is already in place to
	// see that change.
	languageCombo.setSelectedIndex(-1);
	languageCombo.addItemListener(new LanguageItemHandler(this));
	languageCombo.addKeyListener(keyHandler);
	serverAddressField.addKeyListener(keyHandler);
	proxyHostField.addKeyListener(keyHandler);
	proxyUsernameField.addKeyListener(keyHandler);
	statusPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	statusPanel.setToolTipText("");
	// Lowered bevel plus a 2-pixel side padding gives the status line a sunken look that is kept
	// across message changes.
	statusLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, UIManager.getColor("Panel.background"), Color.white, UIManager.getColor("Panel.background"), new Color(148, 145, 140)), BorderFactory.createEmptyBorder(0, 2, 0, 2)));
	httpButton.setText("http");
	httpsButton.setText("https");
	optionsButton.setText("Options <<");
	proxyHttpButton.setText("Proxy");
	// The username field ends up with three key listeners: this one recomputes the OK state,
	// keyHandler handles Enter and Escape, and UsernameKeyHandler filters typed characters.
	usernameField.addKeyListener(fieldKeyHandler);
	serverAddressField.addKeyListener(fieldKeyHandler);
	bottomPanel.setLayout(bottomLayout);
	usernameField.addKeyListener(keyHandler);
	usernameField.addKeyListener(new UsernameKeyHandler(this));
	okButton.setText(UIRes.messages.getString("B_OK"));
	cancelButton.setText(UIRes.messages.getString("B_CANCEL"));
	noProxyButton.setText(UIRes.messages.getString("V_NONE"));
	usernameLabel.setText(UIRes.messages.getString("F_LNAME"));
	passwordLabel.setText(UIRes.messages.getString("F_PASSWORD"));
	proxyHostLabel.setText(UIRes.messages.getString("F_PADDRESS"));
	// P_COLON is a format applied to the localized word, so the punctuation after the label
	// follows the active language.
	proxyUserLabel.setText(UIRes.messages.format("P_COLON", UIRes.messages.getString("PROXY_USERNAME")));
	proxyPasswordLabel.setText(UIRes.messages.format("P_COLON", UIRes.messages.getString("PROXY_PASSWORD")));
	proxyPortLabel.setText(UIRes.messages.getString("F_PORT"));
	serverAddressLabel.setText(UIRes.messages.getString("F_ADDRESS"));
	savePasswordBox.addKeyListener(fieldKeyHandler);
	savePasswordBox.setText(UIRes.messages.getString("SAVE_PASSWORD"));
	statusBarPanel.setLayout(statusBarLayout);
	// The 32-pixel height keeps the key icon column tall enough even though this label only holds
	// a space.
	statusSpacerLabel.setPreferredSize(new Dimension(3, 32));
	statusSpacerLabel.setText(" ");
	getContentPane().add(contentPanel, BorderLayout.CENTER);
	statusPanel.setLayout(statusLayout);
	getContentPane().add(statusPanel, BorderLayout.SOUTH);
	statusPanel.add(statusLabel, BorderLayout.NORTH);
	// Added left to right in a right-aligned FlowLayout, so the buttons read OK, Cancel, Options
	// from left to right.
	buttonPanel.add(okButton, null);
	buttonPanel.add(cancelButton, null);
	buttonPanel.add(optionsButton, null);
	serverCardPanel.add(userPanel, BorderLayout.CENTER);
	labelPanel.add(usernameLabel, null);
	labelPanel.add(passwordLabel, null);
	// Label rows line up with field rows: username, password, and this strut beside the
	// save-password checkbox.
	labelPanel.add(middleStrut, null);
	statusBarPanel.add(keyIconLabel, BorderLayout.WEST);
	languagePanel.add(languageCombo, BorderLayout.CENTER);
	userPanel.add(fieldPanel, BorderLayout.CENTER);
	userPanel.add(labelPanel, BorderLayout.WEST);
	fieldPanel.add(usernameField, null);
	fieldPanel.add(logonPasswordField, null);
	fieldPanel.add(savePasswordBox, null);
	protocolPanel.add(httpButton, null);
	protocolPanel.add(httpsButton, null);
	serverPanel.add(serverAddressPanel, BorderLayout.CENTER);
	// Putting both radio buttons in one group makes them mutually exclusive; doLogon reads only
	// httpButton and treats anything else as https.
	protocolGroup.add(httpsButton);
	protocolGroup.add(httpButton);
	serverPanel.add(protocolPanel, BorderLayout.NORTH);

	serverAddressPanel.add(serverAddressLabel, BorderLayout.WEST);
	serverAddressPanel.add(serverAddressField, BorderLayout.CENTER);

	proxyTypePanel.add(proxyHttpButton, null);
	proxyTypePanel.add(socksButton, null);
	proxyTypePanel.add(noProxyButton, null);
	proxySettingPanel.add(proxyDetailPanel, BorderLayout.CENTER);
	proxySettingPanel.add(proxyTypePanel, BorderLayout.NORTH);
	proxyLabelPanel.add(proxyHostLabel, null);
	// Blank label keeps the label column aligned with the field column: host, port panel,
	// username, password. The port row needs no label here because proxyPortPanel carries its own
	// port label.
	proxyLabelPanel.add(new JLabel(""), null);
	proxyLabelPanel.add(proxyUserLabel, null);
	proxyLabelPanel.add(proxyPasswordLabel, null);
	proxyDetailPanel.add(proxyFieldPanel, BorderLayout.CENTER);
	proxyDetailPanel.add(proxyLabelPanel, BorderLayout.WEST);
	proxyFieldPanel.add(proxyHostPanel, null);
	proxyHostPanel.add(proxyHostField, BorderLayout.CENTER);
	proxyPortPanel.add(proxyPortLabel, BorderLayout.WEST);
	proxyPortPanel.add(proxyPortField, BorderLayout.CENTER);
	proxyFieldPanel.add(proxyPortPanel, null);
	proxyFieldPanel.add(proxyUsernameField, null);
	proxyFieldPanel.add(proxyPasswordField, null);

	centerPanel.add(serverCardPanel, BorderLayout.NORTH);
	serverOuterPanel.add(proxySettingPanel, BorderLayout.NORTH);
	optionsPanel.add(serverPanel, BorderLayout.CENTER);
	optionsPanel.add(languagePanel, BorderLayout.NORTH);
	optionsPanel.add(serverOuterPanel, BorderLayout.SOUTH);
	centerPanel.add(optionsPanel, BorderLayout.CENTER);
	// serverCardPanel stays in the NORTH region, so the user, password and status icon block is
	// always above the options area.
	centerPanel.add(serverCardPanel, BorderLayout.NORTH);
	proxyGroup.add(proxyHttpButton);
	proxyGroup.add(socksButton);
	proxyGroup.add(noProxyButton);

	// The strut takes the centre, the button panel the bottom, and the server card plus options
	// the top of contentPanel.
	contentPanel.add(topStrut, BorderLayout.CENTER);
	contentPanel.add(bottomPanel, BorderLayout.SOUTH);
	contentPanel.add(centerPanel, BorderLayout.NORTH);
	bottomPanel.add(buttonPanel, BorderLayout.NORTH);
	serverCardPanel.add(statusBarPanel, BorderLayout.WEST);
	statusBarPanel.add(statusSpacerLabel, BorderLayout.SOUTH);

};

/**
 * Custom initial steps.
 *
 */
private final void initData()
{
	// add languages information
	ArrayList list = LanguageManager.getLanguages();
	// Copies each entry in list order, so the combo shows languages in the order LanguageManager
	// returns them.
	for (int i = 0; i < list.size(); i++){
		languageModel.addElement(list.get(i));
	};

	// custom key listener
	addKeyListener(keyHandler);

	// custom location
	WindowPlacement.position(this);

	((TitledBorder)languageTitledBorder).setTitleFont(UiFonts.titleFont);
	((TitledBorder)serverTitledBorder).setTitleFont(UiFonts.titleFont);
	((TitledBorder)proxyTitledBorder).setTitleFont(UiFonts.titleFont);

	// Defaults of https and no proxy; loadProfile runs afterwards and only replaces them when the
	// profile stores http or a non-empty proxy host.
	httpsButton.setSelected(true);
	noProxyButton.setSelected(true);
};

// -- // // // //

public static void main(String[] args)
{
	// Creates and shows the window on the Swing event thread instead of the main thread.
	javax.swing.SwingUtilities.invokeLater(LogonFrame::showLogon);
}

/**
 * Call order matters: the profile must be assigned before loadProfile, and the OK state is
 * computed after loading so it reflects the stored username and server address.
 */
public static final void showLogon()
{
	LogonFrame frame = new LogonFrame();

	// load profile
	frame.profile = BrandAssets.getOwner().getProfile();
	frame.loadProfile();

	// The style is applied after the fields are filled and before the window is shown.
	UIUtils.applyStyle(frame);

	// custom setting
	frame.updateLogonButton();

	// Collapses the options area; with the initial "Options <<" text this becomes "Options >>" and
	// the window is packed to the smaller size.
	frame.setOptionsExpanded(false);
	frame.show();

	// Focus goes to the first empty input: an empty username gets focus, otherwise the password
	// field does.
	if ("".equals(frame.usernameField.getText())){
		frame.usernameField.requestFocus();
	}else{
		frame.logonPasswordField.requestFocus();
	};

};

/**
 * Runs on the thread that delivered the OK click or Enter key, and the LogonRequest below executes
 * there before returning.
 */
private final void doLogon()
{
	// Disabled for the whole attempt; every failure branch below re-enables the fields before
	// returning.
	setFieldsEnabled(false);

	// The trimmed name is stored and later compared with the licence login name, so surrounding
	// spaces do not cause a mismatch.
	String loginName = usernameField.getText().trim();
	this.profile.setLoginName(loginName);
	// Both the logon password and the proxy password are trimmed before storing, so leading or
	// trailing spaces are dropped.
	this.profile.setPassword((new String(logonPasswordField.getPassword())).trim());
	// "Y" and "N" are the same strings loadProfile tests when deciding whether to refill the
	// password.
	if (savePasswordBox.isSelected()){
		this.profile.setSavePassword("Y");
	}else{
		this.profile.setSavePassword("N");
	};
	// If the selection is not a LanguageOption, for example nothing is selected, the profile keeps
	// its previous language.
	Object language = languageCombo.getSelectedItem();
	if (language instanceof LanguageOption){
		String locale = ((LanguageOption)language).getLocale();
		this.profile.setLanguage(locale);
	};
	// Stored untrimmed, while updateLogonButton only checks that it is not the empty string.
	String addr = serverAddressField.getText();
	this.profile.setServerAddress(addr);

	// Since http and https share one group, not-http here means https.
	if (httpButton.isSelected()) {
		this.profile.setProtocol("http");				// http or https
	} else {
		this.profile.setProtocol("https");
	}

	// "None" clears every proxy host and port, the proxy username and the proxy password, so
	// loadProfile later finds no proxy and leaves "None" selected.
	if (noProxyButton.isSelected()){
			this.profile.setHttpProxyHost(null);
			this.profile.setHttpProxyPort(null);
			this.profile.setHttpsProxyHost(null);
			this.profile.setHttpsProxyPort(null);
			this.profile.setSocksProxyHost(null);
			this.profile.setSocksProxyPort(null);
			this.profile.setSocksAuthProxyHost(null);
			this.profile.setSocksAuthProxyPort(null);
			this.profile.setProxyUsername(null);
			this.profile.setProxyPassword(null);
	}else if (proxyHttpButton.isSelected()) {
			// An http proxy is filed under the slot for the server protocol: with https chosen,
			// host and port go to the https proxy fields and the http ones are cleared.
			if (httpButton.isSelected()) {
				this.profile.setHttpProxyHost(proxyHostField.getText().trim());
				this.profile.setHttpProxyPort(proxyPortField.getText().trim());
				this.profile.setHttpsProxyHost(null);
				this.profile.setHttpsProxyPort(null);
			} else {
				this.profile.setHttpProxyHost(null);
				this.profile.setHttpProxyPort(null);
				this.profile.setHttpsProxyHost(proxyHostField.getText().trim());
				this.profile.setHttpsProxyPort(proxyPortField.getText().trim());
			}

			// Only one proxy family holds values at a time; the SOCKS slots are nulled when an
			// http-type proxy is chosen.
			this.profile.setSocksProxyHost(null);
			this.profile.setSocksProxyPort(null);
			this.profile.setSocksAuthProxyHost(null);
			this.profile.setSocksAuthProxyPort(null);
			this.profile.setProxyUsername(proxyUsernameField.getText().trim());
			this.profile.setProxyPassword(String.valueOf(proxyPasswordField.getPassword()).trim());
	}else{
			// This branch is SOCKS, the only proxy choice left once None and Proxy are excluded.
			this.profile.setHttpProxyHost(null);
			this.profile.setHttpProxyPort(null);
			this.profile.setHttpsProxyHost(null);
			this.profile.setHttpsProxyPort(null);

			String proxyUsername = proxyUsernameField.getText().trim();
			this.profile.setProxyUsername(proxyUsername);
			this.profile.setProxyPassword(String.valueOf(proxyPasswordField.getPassword()).trim());
			// An empty proxy username files the host and port as plain SOCKS; any non-empty
			// username files them under the authenticated SOCKS slots instead.
			if ("".equals(proxyUsername)){
				this.profile.setSocksProxyHost(proxyHostField.getText().trim());
				this.profile.setSocksProxyPort(proxyPortField.getText().trim());
				this.profile.setSocksAuthProxyHost(null);
				this.profile.setSocksAuthProxyPort(null);
			}else{
				this.profile.setSocksProxyHost(null);
				this.profile.setSocksProxyPort(null);
				this.profile.setSocksAuthProxyHost(proxyHostField.getText().trim());
				this.profile.setSocksAuthProxyPort(proxyPortField.getText().trim());
			}
	}


	// connect to server
	try {
		// The request is built from the owner object rather than from this frame's fields, so the
		// profile must already be filled by the code above.
		LogonRequest request = new LogonRequest(BrandAssets.getOwner());
		request.execute();
	}catch(InvalidPasswordException eae){
		// A rejected password gets its own message; this catch must stay ahead of the general
		// Exception catch below.
		String error = UIRes.messages.getString("M_ERR_PWD");
		showMessage(error, new Color(170, 17, 51));
		MessageDialogs.showError(this, error);
		setFieldsEnabled(true);
		return;
	}catch(Exception ex){
		// Any other failure during the request is reported as a connection error.
		String error = UIRes.messages.getString("M_ERR_CONNECT");
		showMessage(error, new Color(170, 17, 51));
		MessageDialogs.showError(this, error);
		setFieldsEnabled(true);
		return;
	};

	// Success of the request alone is not enough; the licence information must exist and name the
	// same trimmed login.
	LicenseInfo licenseInfo = BrandAssets.getOwner().getLicenseInfo();
	if (licenseInfo!=null && loginName.equals(licenseInfo.getLoginName())){

		// The chosen language is copied into the licence info before the profile is saved.
		licenseInfo.setLanguage(this.profile.getLanguage());
		try {
			// The profile is saved first, then the locale is stored through LanguageManager.
			this.profile.save();
			LanguageManager.saveLocale(this.profile.getLanguage());

		}catch(Exception ex){
			setFieldsEnabled(true);
			MessageDialogs.showError(this, ex.getMessage());
		};

		// The main frame is opened before this one is hidden and disposed.
		UiHandler.showMainFrame();
		setVisible(false);
		dispose();
		return;

	}else{
		// Shown when the licence info is missing or names a different login, even though the
		// request itself succeeded.
		String error = UIRes.messages.format("ERRMSG_ACCOUNT_NOT_EXISTS", loginName);
		showMessage(error, new Color(170, 17, 51));
		MessageDialogs.showError(this, error);
		setFieldsEnabled(true);
		return;
	}
};

// open close function
public final void setOptionsExpanded(boolean show)
{
	// Only the arrow part of the current text is swapped, so a translated prefix from
	// applyLanguage is kept, e.g. "Options >>" becomes "Options <<" when showing.
	String optionsLabel = optionsButton.getText();
	if (show){
		optionsButton.setText(TextUtil.replace(optionsLabel, ">>", "<<"));
	}else{
		optionsButton.setText(TextUtil.replace(optionsLabel, "<<", ">>"));
	};
	// pack resizes the window to fit, growing it when options appear and shrinking it when they
	// hide.
	optionsPanel.setVisible(show);
	pack();
};

/**
 * Button text is the only record of the open or closed state: a label ending in ">>" means
 * collapsed, so clicking expands.
 */
private final void toggleOptions()
{
	if (optionsButton.getText().endsWith(">>")){
		setOptionsExpanded(true);
	}else{
		setOptionsExpanded(false);
	};
};

/**
 * Used for Cancel, Escape and the window close event; System.exit ends the whole JVM, not just
 * this window.
 */
private final void exitApplication()
{
	setVisible(false);
	dispose();
	System.exit(0);
};

/**
 * Used by doLogon to lock input during a logon attempt and to unlock it after a failure.
 */
protected final void setFieldsEnabled(boolean value)
{
	usernameField.setEnabled(value);
	logonPasswordField.setEnabled(value);
	savePasswordBox.setEnabled(value);
	languageCombo.setEnabled(value);

	httpButton.setEnabled(value);
	httpsButton.setEnabled(value);
	serverAddressField.setEnabled(value);
	proxyHttpButton.setEnabled(value);
	socksButton.setEnabled(value);
	noProxyButton.setEnabled(value);

	// Proxy detail fields are enabled only when re-enabling and a proxy type is selected, so after
	// a failed logon with None chosen they stay disabled as onItemStateChanged left them.
	if (value && (proxyHttpButton.isSelected() || socksButton.isSelected())){
		proxyHostField.setEnabled(true);
		proxyPortField.setEnabled(true);
		proxyUsernameField.setEnabled(true);
		proxyPasswordField.setEnabled(true);
	} else {
		proxyHostField.setEnabled(false);
		proxyPortField.setEnabled(false);
		proxyUsernameField.setEnabled(false);
		proxyPasswordField.setEnabled(false);
	};

	okButton.setEnabled(value);
	cancelButton.setEnabled(value);
	optionsButton.setEnabled(value);
};

// -- // // // //

protected final void loadProfile()
{
	// Copies profile values into the widgets; the password is refilled only when the profile says
	// it was saved.
	usernameField.setText(this.profile.getLoginName());
	if ("Y".equals(this.profile.getSavePassword())){
		savePasswordBox.setSelected(true);
		logonPasswordField.setText(this.profile.getPassword());
	};

	// A null or empty locale leaves the combo on whatever initData selected.
	String locale = profile.getLanguage();
	if (locale != null && !"".equals(locale)){
		ArrayList list = LanguageManager.getLanguages();
		// Each entry is compared by locale string; if several match, the last one wins, and if
		// none match the selection is unchanged.
		for (int i = 0; i < list.size(); i++){
			LanguageOption lc = (LanguageOption)list.get(i);
			if (locale.equals(lc.getLocale())){
				languageModel.setSelectedItem(lc);
			};
		};
	};

	// Check if display the language "Combo Box" from the configuration.
	if (BrandAssets.getOwner().getSettings().isLanguageHidden())
		languagePanel.setVisible(false);

	// Check if display the server selection panel from the configuration.
	if (BrandAssets.getOwner().getSettings().isServerHidden())
		serverPanel.setVisible(false);

	// http button
	if ("http".equals(this.profile.getProtocol())) {
		// Only an explicit "http" selects http; any other value, including null, keeps the https
		// default set in initData.
		httpButton.setSelected(true);
	}
	// Filled after the protocol so the address box shows the stored server regardless of the
	// protocol chosen.
	serverAddressField.setText(this.profile.getServerAddress());

	// Precedence when loading is http proxy, then https proxy, then SOCKS, then authenticated SOCKS.
	if (this.profile.getHttpProxyHost() != null && !"".equals(this.profile.getHttpProxyHost())){
		// Proxy (http)
		proxyHttpButton.setSelected(true);
		proxyHostField.setText(this.profile.getHttpProxyHost());
		proxyPortField.setText(this.profile.getHttpProxyPort());
		proxyUsernameField.setText(this.profile.getProxyUsername());
		proxyPasswordField.setText(this.profile.getProxyPassword());
	} else {
		if (this.profile.getHttpsProxyHost() != null && !"".equals(this.profile.getHttpsProxyHost())){
			// Proxy (https)
			proxyHttpButton.setSelected(true);
			proxyHostField.setText(this.profile.getHttpsProxyHost());
			proxyPortField.setText(this.profile.getHttpsProxyPort());
			proxyUsernameField.setText(this.profile.getProxyUsername());
			proxyPasswordField.setText(this.profile.getProxyPassword());
		} else {
			if (this.profile.getSocksProxyHost() != null && !"".equals(this.profile.getSocksProxyHost())){
				// Socks
				socksButton.setSelected(true);
				proxyHostField.setText(this.profile.getSocksProxyHost());
				proxyPortField.setText(this.profile.getSocksProxyPort());
				proxyUsernameField.setText(this.profile.getProxyUsername());
				proxyPasswordField.setText(this.profile.getProxyPassword());
			} else if (this.profile.getSocksAuthProxyHost() != null && !"".equals(this.profile.getSocksAuthProxyHost())){
				// Socks with a proxy username
				socksButton.setSelected(true);
				proxyHostField.setText(this.profile.getSocksAuthProxyHost());
				proxyPortField.setText(this.profile.getSocksAuthProxyPort());
				proxyUsernameField.setText(this.profile.getProxyUsername());
				proxyPasswordField.setText(this.profile.getProxyPassword());
			}//No Proxy
		}
	}
	// Only moves focus when a username was loaded; showLogon makes the final focus choice after
	// the window is shown.
	if ( !"".equals(usernameField.getText().trim()) ) {
		logonPasswordField.requestFocus();
	}
};

/**
 * Switches the locale and re-reads every localized text; a null locale changes nothing.
 */
protected final void applyLanguage(String locale)
{
	if (locale == null){
		return;
	};

	LanguageManager.setLocale(locale);

	// The window title is set only here, so it stays empty until a language is applied.
	setTitle(UIRes.messages.format("TITLE_LOGON", BrandAssets.getTitle()));
	usernameLabel.setText(UIRes.messages.getString("F_LNAME"));
	passwordLabel.setText(UIRes.messages.getString("F_PASSWORD"));
	savePasswordBox.setText(UIRes.messages.getString("SAVE_PASSWORD"));
	((TitledBorder)languageTitledBorder).setTitle(UIRes.messages.getString("T_LANG"));
	((TitledBorder)serverTitledBorder).setTitle(UIRes.messages.getString("T_SERVER"));
	serverAddressLabel.setText(UIRes.messages.getString("F_ADDRESS"));
	((TitledBorder)proxyTitledBorder).setTitle(UIRes.messages.getString("T_PROXY"));
	noProxyButton.setText(UIRes.messages.getString("V_NONE"));
	proxyHostLabel.setText(UIRes.messages.getString("F_PADDRESS"));
	proxyPortLabel.setText(UIRes.messages.getString("F_PORT"));
	proxyUserLabel.setText(UIRes.messages.format("P_COLON", UIRes.messages.getString("PROXY_USERNAME")));
	proxyPasswordLabel.setText(UIRes.messages.format("P_COLON", UIRes.messages.getString("PROXY_PASSWORD")));
	okButton.setText(UIRes.messages.getString("B_OK"));
	cancelButton.setText(UIRes.messages.getString("B_CANCEL"));
	// Keeps the last three characters, the space and arrows, so "Options <<" becomes the
	// translated word followed by " <<". The label must be at least three characters long.
	String optionsLabel = optionsButton.getText();
	optionsButton.setText(UIRes.messages.getString("B_OPTION") + optionsLabel.substring(optionsLabel.length() - 3));

	String message = UIRes.messages.format("INFMSG_LOGON", BrandAssets.getTitle());
	// Resets the status line to the logon prompt in black, replacing any red error left from an
	// earlier attempt.
	showMessage(message, new Color(0, 0, 0));

	// Border titles do not refresh by themselves, so repaint redraws them and pack refits the
	// window to the new text widths.
	repaint();
	pack();
};

/**
 * Called on key release in the username and server fields and once in showLogon.
 */
protected final void updateLogonButton()
{
	// Compares raw text, so a field holding only spaces still counts as filled, e.g. "  " enables
	// OK.
	if (!"".equals(usernameField.getText()) && !"".equals(serverAddressField.getText())){
		okButton.setEnabled(true);
	}else{
		okButton.setEnabled(false);
	};
};

/**
 * Writes the status line; other callers pass red for errors or black for the prompt.
 */
protected final void showMessage(String message, Color color)
{
	// A single space keeps the label one text line tall; with empty text the status strip would
	// lose its height.
	if (message == null ||  "".equals(message)){
		message = " ";
	};
	statusLabel.setText(message);
	// A null colour leaves the previous colour in place.
	if (color != null){
		statusLabel.setForeground(color);
	};
};

// -- // // // //

public final void onItemStateChanged(ItemEvent event)
{
	// Choosing a proxy type fires DESELECTED on the previous button and SELECTED on the new one,
	// and each branch below handles one side.
	Object source = event.getSource();
	if (source == noProxyButton){
		// Selecting None greys out all proxy labels and fields and paints the fields with the
		// panel colour so they look inactive.
		if (event.getStateChange() == ItemEvent.SELECTED){
			proxyHostLabel.setEnabled(false);
			proxyHostField.setEnabled(false);
			proxyHostField.setBackground(UIManager.getColor("Panel.background"));
			proxyPortLabel.setEnabled(false);
			proxyPortField.setEnabled(false);
			proxyPortField.setBackground(UIManager.getColor("Panel.background"));
			proxyUserLabel.setEnabled(false);
			proxyUsernameField.setEnabled(false);
			proxyUsernameField.setBackground(UIManager.getColor("Panel.background"));
			proxyPasswordLabel.setEnabled(false);
			proxyPasswordField.setEnabled(false);
			proxyPasswordField.setBackground(UIManager.getColor("Panel.background"));
		}else{
			// Leaving None restores the enabled state and the normal text-field background, e.g.
			// switching None to Socks lands here and then in the branch below.
			proxyHostLabel.setEnabled(true);
			proxyHostField.setEnabled(true);
			proxyHostField.setBackground(UIManager.getColor("TextField.background"));
			proxyPortLabel.setEnabled(true);
			proxyPortField.setEnabled(true);
			proxyPortField.setBackground(UIManager.getColor("TextField.background"));
			proxyUserLabel.setEnabled(true);
			proxyUsernameField.setEnabled(true);
			proxyUsernameField.setBackground(UIManager.getColor("TextField.background"));
			proxyPasswordLabel.setEnabled(true);
			proxyPasswordField.setEnabled(true);
			proxyPasswordField.setBackground(UIManager.getColor("TextField.background"));
		};
	}else if (source != httpButton && source != httpsButton){
		// For Proxy or Socks becoming selected, the cursor moves to the proxy host field.
		if ((source == proxyHttpButton || source == socksButton) && event.getStateChange() == ItemEvent.SELECTED){
			proxyHostField.requestFocus();
		};
	}else if (event.getStateChange() == ItemEvent.SELECTED){
		// Selecting http or https moves focus to the server address field.
		serverAddressField.requestFocus();
	};
};

public final void onAction(ActionEvent event)
{
	// Dispatches on which of the three buttons fired.
	Object source = event.getSource();
	if (source == okButton){
		doLogon();
	}else if (source == cancelButton){
		exitApplication();
	}else if (source == optionsButton){
		toggleOptions();
	};
};

public final void onKeyPressed(KeyEvent event)
{
	int keyCode = event.getKeyCode();
	// Enter logs on only when OK is enabled, so the empty-field guard in updateLogonButton covers
	// the keyboard path too.
	if (keyCode == KeyEvent.VK_ENTER){
		if (okButton.isEnabled()){
			doLogon();
		};
	}else if (keyCode == KeyEvent.VK_ESCAPE){
		// Escape exits the whole application without a prompt.
		exitApplication();
	};
};

/**
 * Reacts to a new combo choice by applying that language to every label in the window.
 */
public final void onLanguageChanged(ItemEvent event)
{
	// A change fires a DESELECTED event for the old item as well; skipping it means applyLanguage
	// runs only once per change.
	if (event.getStateChange() != ItemEvent.SELECTED){
		return;
	};
	Object item = event.getItem();
	// Items that are not LanguageOption are ignored and the labels stay as they are.
	if (!(item instanceof LanguageOption)){
		return;
	};
	applyLanguage(((LanguageOption)item).getLocale());
};

/**
 * Closing the window ends the application, the same as Cancel.
 */
public final void onWindowClosing(WindowEvent event)
{
	exitApplication();
};

public final void onFieldKeyReleased(KeyEvent event)
{
	// Key release runs after the field text has changed, so the OK state reflects the character
	// just typed or deleted.
	updateLogonButton();
};

// Only letters, digits and . @ _ - are accepted in the login name
public final void onUsernameKeyTyped(KeyEvent event)
{
	char keyChar = event.getKeyChar();
	// Backspace, Escape, Delete and Tab pass through untouched so editing and focus movement still
	// work.
	if (keyChar != '\b' && keyChar != '\u001b' && keyChar != '\u007f' && keyChar != '\t'){
		// Character.isLetterOrDigit accepts non-ASCII letters and digits too, not only A-Z and
		// 0-9.
		if (!Character.isLetterOrDigit(keyChar) && keyChar != '.' && keyChar != '@' && keyChar != '_'
				&& keyChar != '-'){
			getToolkit().beep();
			// Consuming the event drops the character, so typing a space beeps and the field text
			// stays unchanged.
			event.consume();
		};
		return;
	};
};

};
