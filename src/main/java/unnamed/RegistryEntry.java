package unnamed;

/**
 * One entry under a Windows registry key: a sub key ("SUB_KEY") or a value.
 */
public class RegistryEntry
{
	/**
	 * "SUB_KEY" for a sub key; subclasses set their own type, such as "STRING".
	 */
	private final String type;
	private final String key;

	public RegistryEntry(String type, String key)
	{
		this.type = type;
		this.key = key;
	}

	public final String getType()
	{
		return type;
	}

	/**
	 * The entry's full registry path.
	 */
	public final String getKey()
	{
		return key;
	}
}
