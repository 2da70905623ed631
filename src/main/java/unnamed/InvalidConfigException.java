package unnamed;

/**
 * Thrown when a configuration file's content is malformed.
 */
public class InvalidConfigException extends Exception
{
	public InvalidConfigException(String message)
	{
		// message becomes what getMessage returns.
		super(message);
	}
}
