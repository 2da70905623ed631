package unnamed;

/**
 * A piece of work to be run; subclasses do it in run().
 */
public abstract class AbstractTask implements Runnable
{
}
