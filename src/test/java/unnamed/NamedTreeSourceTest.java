/*
 * Checks that a NamedTreeSource has no node until build runs, and that build then makes a root
 * named by the first constructor argument, holding one NamedSourceChild.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class NamedTreeSourceTest
{
	@Test
	public void testBuiltSourceHasNamedRootWithSingleChild()
	{
		NamedTreeSource source = new NamedTreeSource("Backup sets", "tree1");
		assertNull(source.getNode());
		source.build(new AppController());
		assertEquals("Backup sets", source.getNode().getName());
		assertEquals(1, source.getNode().getChildCount());
		assertTrue(source.getNode().getChildAt(0) instanceof NamedSourceChild);
	}
}
