package unnamed;

/**
 * A contact of the account: a name and an email address. Lists show it by its name.
 */
public class Contact
{
	private String name;
	private String email;

	public Contact(String name, String email)
	{
		this.name = name;
		this.email = email;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getEmail()
	{
		return email;
	}

	public final void setEmail(String email)
	{
		this.email = email;
	}

	public String toString()
	{
		// Lists show the name only, so two contacts with one name look alike.
		return name;
	}
}
