package unnamed;

/**
 * A piece of work that runs on its own thread; subclasses do it in run().
 */
public abstract class AbstractTask implements Runnable
{
}
