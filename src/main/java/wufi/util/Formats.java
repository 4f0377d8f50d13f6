/*
 * Date helpers: two lazily built and cached patterns, and a parser that tries many day, month and
 * year layouts in turn. The cached formatter is a single static instance, while parseDate builds a
 * fresh formatter with a WufiCalendar for each attempt.
 */
package wufi.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Formats {

	private static SimpleDateFormat df;
	private static String _dateFormatPattern;

	public static DateFormat getDateFormat() {
		if (df == null) {
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			df.setCalendar(new WufiCalendar());
		}
		return df;
	}

	public static String getDateFormatPattern() {
		if (_dateFormatPattern == null) {
			_dateFormatPattern = ((SimpleDateFormat) DateFormat
					.getDateInstance(DateFormat.SHORT)).toPattern();
			// A two-digit year pattern such as M/d/yy becomes M/d/yyyy.
			if (!_dateFormatPattern.contains("yyyy"))
				_dateFormatPattern = _dateFormatPattern.replace("yy", "yyyy");
		}
		return _dateFormatPattern;
	}

	public static Date parseDate(String toDate) throws ParseException {
		String[] formatStrings = { "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
				"yyyy-M-d H:m:s", "yyyy-M-d H:m", "yyyy-M-d H.m.s",
				"yyyy-M-d H.m", "yyyy-MM-dd", "M/d/yyyy H:m:s", "M/d/yyyy H:m",
				"M/d/yyyy H.m.s", "M/d/yyyy H.m", "M/d/yyyy", "M/yyyy H:m:s",
				"M/yyyy H:m", "M/yyyy H.m.s", "M/yyyy H.m", "M/yyyy",
				"d.M.yyyy H:m:s", "d.M.yyyy H:m", "d.M.yyyy H.m.s",
				"d.M.yyyy H.m", "d.M.yyyy", "" }; // "" uses the locale's
													// default pattern
		Date date = null;
		
		// Patterns are tried in order and the first successful parse wins, so the layouts with
		// times come before their date-only forms; the empty entry is tried last and builds a
		// SimpleDateFormat with the default pattern.
		for (String formatString : formatStrings) {
			try {
				
				SimpleDateFormat sdf;
				if(formatString.isEmpty())
					sdf = new SimpleDateFormat();
				else
					sdf = new SimpleDateFormat(formatString);
				sdf.setCalendar(new WufiCalendar());
				date = sdf.parse(toDate);
				break;
			} catch (@SuppressWarnings("unused") ParseException ignored) {
			}
		}
		// Reached only when every pattern has failed; the error offset is always 0.
		if (date == null)
			throw new ParseException("can not parse the given date: " + toDate,0);
		return date;
	}

}
