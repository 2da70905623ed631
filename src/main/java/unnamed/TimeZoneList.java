package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * The time zones an account may choose.
 */
class TimeZoneList
{
	static final List getAll()
	{
		// A fixed-size list over a fresh array of every ID this JVM knows.
		return Arrays.asList(TimeZone.getAvailableIDs());
	}
}
