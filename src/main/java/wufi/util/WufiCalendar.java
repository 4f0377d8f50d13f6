package wufi.util;

import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The calendar of the climate series: the local standard time without daylight
 * saving, so that every day of a series has 24 hours.
 */
public class WufiCalendar extends GregorianCalendar {

	private static final long serialVersionUID = 1L;

	public WufiCalendar() {
		// Only the raw offset is kept. In a zone at +1 h the calendar stays at +1 h in summer too.
		super(new SimpleTimeZone(TimeZone.getDefault().getRawOffset(), "WUFI"));
	}
}
