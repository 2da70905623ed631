/*
 * Exercises LruCache through a subclass that reports full once the index holds max entries, so a
 * put past that evicts the least recently used entry. put returns null for a new key, the evicted
 * entry, or the replaced entry.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class LruCacheTest
{
	private static LruCache cacheOf(final int max)
	{
		return new LruCache(max)
		{
			public boolean isFull()
			{
				return mo_hmIndex.size() >= max;
			}
		};
	}

	@Test
	public void leastRecentlyUsedLeavesFirst()
	{
		LruCache cache = cacheOf(2);
		assertNull(cache.put("a", "1"));
		assertNull(cache.put("b", "2"));
		// Reading "a" makes "b" the oldest, so putting "c" drops "b".
		assertEquals("1", cache.get("a"));
		Map.Entry dropped = cache.put("c", "3");
		assertEquals("b", dropped.getKey());
		assertNull(cache.get("b"));
		assertEquals(2, cache.entries().size());

		Map.Entry replaced = cache.put("a", "4");
		assertEquals("1", replaced.getValue());
		assertEquals("4", cache.get("a"));
		assertEquals("3", cache.remove("c"));
		assertNull(cache.get("c"));
		cache.clear();
		assertTrue(cache.entries().isEmpty());
		assertNull(cache.get("a"));
	}

	@Test
	public void entriesPastTheRecentScanAreFoundThroughTheIndex()
	{
		LruCache cache = cacheOf(100);
		// Twenty entries fill a large cache; the oldest, "k0", must still be found.
		for (int i = 0; i < 20; i++)
			cache.put("k" + i, Integer.valueOf(i));
		assertEquals(Integer.valueOf(0), cache.get("k0"));
		assertEquals(20, cache.entries().size());
	}
}
