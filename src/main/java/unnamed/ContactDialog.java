package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Asks for the name and email of a new contact, or changes those of a contact.
 */
class ContactDialog extends FormDialog
{
	private final DialogHost host;
	private final Contact contact;
	final JTextField nameField = new JTextField(20);
	final JTextField emailField = new JTextField(20);

	ContactDialog(Window owner, DialogHost host)
	{
		// No contact means the dialog makes a new one.
		this(owner, host, null);
	}

	ContactDialog(Window owner, DialogHost host, Contact contact)
	{
		super(owner, UIRes.messages.getString("T_CONTACT"));
		this.host = host;
		this.contact = contact;
		if (contact != null)
		{
			nameField.setText(contact.getName());
			emailField.setText(contact.getEmail());
		}
		layOut(new String[] { UIRes.messages.getString("F_CNAME"),
				UIRes.messages.format("P_COLON", UIRes.messages.getString("EMAIL")) },
				new JComponent[] { nameField, emailField });
	}

	/**
	 * Reports a new contact as added, an edited one as changed.
	 */
	final void onOk()
	{
		// The fields are trimmed in both cases.
		if (contact == null)
			host.fireAdded(new Contact(nameField.getText().trim(), emailField.getText().trim()));
		else
		{
			// Changes the caller's object in place before telling the listeners.
			contact.setName(nameField.getText().trim());
			contact.setEmail(emailField.getText().trim());
			host.fireChanged(contact);
		}
		dispose();
	}
}
