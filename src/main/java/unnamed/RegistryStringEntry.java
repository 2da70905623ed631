package unnamed;

/**
 * A string value in the Windows registry.
 */
public class RegistryStringEntry extends RegistryEntry
{
	private final String value;

	public RegistryStringEntry(String key, String value)
	{
		// The type is always "STRING" for this class.
		super("STRING", key);
		this.value = value;
	}

	public final String getValue()
	{
		return value;
	}
}
