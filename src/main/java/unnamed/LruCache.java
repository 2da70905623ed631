package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class keeps a set of objects in memory between accesses,
 * ordered from the most recently used to the least recently used.
 * <p>
 * When adding a new object while isFull() returns true, the last object
 * (the least-recently-used object) in the list is removed from the list.
 * <p>
 * Lookups first scan the 10 most recently used entries before using the index.
 */
public abstract class LruCache
{
	// Variables
	protected HashMap mo_hmIndex;
	protected LruEntry mo_oHead;

	// Constructor
	public LruCache(int p_iMax)
	{
		mo_hmIndex = new HashMap(p_iMax);
		// The head is a sentinel in a circular list; head.next is the most recent entry, head.prev
		// the least recent.
		mo_oHead = new LruEntry(null, null, null, null);
		mo_oHead.prev = mo_oHead.next = mo_oHead;
	}

	// Returns the object that is associated with the key in the cache.
	public final synchronized Object get(String p_sKey)
	{
		LruEntry oEntry = findEntry(p_sKey);
		if (oEntry == null)
		{
			return null;
		}
		moveToFront(oEntry);
		return oEntry.getValue();
	}

	// Stores an object in the cache.
	// Returns the replaced entry, or the last entry of the list if the cache was full. Otherwise null.
	public final synchronized Map.Entry put(String p_sKey, Object p_oEntry)
	{
		LruEntry oEntry = findEntry(p_sKey);
		if (oEntry != null)
		{
			// Returns a copy holding the replaced value, while the cached entry keeps its place at
			// the front.
			LruEntry oOldEntry = new LruEntry(p_sKey, oEntry.getValue());
			oEntry.setValue(p_oEntry);
			moveToFront(oEntry);
			return oOldEntry;
		}
		LruEntry oReturnEntry = null;
		if (isFull())
		{
			// The least recently used entry is removed before inserting; the check skips an empty
			// list.
			oReturnEntry = mo_oHead.prev;
			if (oReturnEntry != mo_oHead)
			{
				remove((String) oReturnEntry.getKey());
			}
		}
		putInternal(p_sKey, p_oEntry);
		return oReturnEntry;
	}

	public final synchronized Set entries()
	{
		HashSet oSet = new HashSet();
		LruEntry oEntry = mo_oHead.next;
		while (oEntry != mo_oHead)
		{
			// Copies are returned, so changing the set does not change the cache.
			oSet.add(new LruEntry((String) oEntry.getKey(), oEntry.getValue()));
			oEntry = oEntry.next;
		}
		return oSet;
	}

	public final synchronized Object remove(String p_sKey)
	{
		LruEntry oEntry = findEntry(p_sKey);
		if (oEntry == null)
		{
			return null;
		}
		oEntry.unlink();
		mo_hmIndex.remove(p_sKey);
		return oEntry.getValue();
	}

	public final synchronized void clear()
	{
		LruEntry oEntry = mo_oHead.next;
		while (oEntry != mo_oHead)
		{
			LruEntry oNext = oEntry.next;
			oEntry.prev = null;
			oEntry.next = null;
			oEntry = oNext;
		}

		mo_oHead.prev = mo_oHead.next = mo_oHead;
		mo_hmIndex.clear();
	}

	private final synchronized void putInternal(String p_sKey, Object p_oEntry)
	{
		LruEntry oEntry = findEntry(p_sKey);
		if (oEntry == null)
		{
			LruEntry nEntry = new LruEntry(p_sKey, p_oEntry);
			mo_hmIndex.put(p_sKey, nEntry);
			moveToFront(nEntry);
		}
		else
		{
			oEntry.setValue(p_oEntry);
			moveToFront(oEntry);
		}
	}

	private final synchronized LruEntry findEntry(String p_sKey)
	{
		LruEntry oEntry = findRecent(p_sKey);
		if (oEntry != null)
		{
			return oEntry;
		}
		return (LruEntry) mo_hmIndex.get(p_sKey);
	}

	private final synchronized LruEntry findRecent(String p_sKey)
	{
		LruEntry oEntry = mo_oHead.next;
		int iCount = 0;
		// Scans at most the 10 most recent entries before the hash lookup.
		while (iCount < 10 && oEntry != mo_oHead)
		{
			// Only the head has a null key, and the loop stops before reaching it.
			if (oEntry.getKey().equals(p_sKey))
			{
				return oEntry;
			}
			oEntry = oEntry.next;
			iCount++;
		}
		return null;
	}

	// Moves an entry to the front of the LRUCache.
	private final void moveToFront(LruEntry p_oEntry)
	{
		if (p_oEntry == null)
		{
			return;
		}
		// An entry already at the front is only touched, not relinked.
		if (p_oEntry == mo_oHead.next)
		{
			p_oEntry.touch();
			return;
		}

		p_oEntry.unlink();
		mo_oHead.insertAfter(p_oEntry);
	}

	// Returns true when the cache is full, so that put() removes the least recently used entry.
	public abstract boolean isFull();
}
