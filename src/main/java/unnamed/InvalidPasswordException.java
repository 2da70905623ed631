package unnamed;

/**
 * Thrown when the backup server refuses the password of a login it knows.
 */
public class InvalidPasswordException extends Exception
{
	public InvalidPasswordException(String message)
	{
		// message becomes what getMessage returns.
		super(message);
	}
}
