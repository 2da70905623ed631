package unnamed;

import java.util.AbstractMap;

/**
 * An entry of an LruCache: a key and its value, linked into the cache's circular list.
 */
class LruEntry extends AbstractMap.SimpleEntry
{
	LruEntry prev;
	LruEntry next;
	long lastAccess;

	LruEntry(Object key, Object value)
	{
		super(key, value);
	}

	LruEntry(Object key, Object value, LruEntry prev, LruEntry next)
	{
		super(key, value);
		this.prev = prev;
		this.next = next;
	}

	/**
	 * Takes this entry out of the list, joining its neighbours; an entry not in the list stays
	 * as it is.
	 */
	final void unlink()
	{
		// A null prev marks an entry that is not linked, so unlinking twice does nothing.
		if (prev == null)
			return;
		prev.next = next;
		next.prev = prev;
		prev = next = null;
	}

	/**
	 * Links the entry in right after this one, and marks it used now.
	 */
	final void insertAfter(LruEntry entry)
	{
		// This entry must be linked (next not null). The given entry must not be linked elsewhere,
		// or its old neighbours keep pointing at it.
		entry.prev = this;
		entry.next = next;
		next.prev = entry;
		next = entry;
		entry.touch();
	}

	/**
	 * Marks the entry used now.
	 */
	final void touch()
	{
		lastAccess = System.currentTimeMillis();
	}
}
