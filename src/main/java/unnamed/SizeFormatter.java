package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes a byte count in the largest unit that keeps it at 1 or more, such as "1.5 GB".
 */
class SizeFormatter
{
	private static final String[] UNITS = {"bytes", "KB", "MB", "GB", "TB", "PB"};

	static final String format(long bytes, int decimals)
	{
		double size = bytes;
		int unit = 0;
		while (size >= 1024 && unit < UNITS.length - 1)
		{
			size /= 1024;
			unit++;
		}
		// Bytes get no decimals; units above bytes are rounded half up. With decimals 1, 1536
		// gives "1.5 KB", 2048 gives "2 KB", and 1000 gives "1000 bytes". Sizes stop growing units
		// at PB.
		BigDecimal value = BigDecimal.valueOf(size).setScale(unit == 0 ? 0 : decimals, RoundingMode.HALF_UP);
		return value.stripTrailingZeros().toPlainString() + " " + UNITS[unit];
	}
}
