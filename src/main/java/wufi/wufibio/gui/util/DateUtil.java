package wufi.wufibio.gui.util;

import java.util.Calendar;
import java.util.Date;

import wufi.util.WufiCalendar;

public class DateUtil {

    /**
     * @return the start of a case when nothing else gives one: 1 January of this year, 0:00
     */
    public static Date getInitialDate() {
        Calendar c = new WufiCalendar();
        c.set(c.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        // set(y, M, d, h, m, s) keeps the milliseconds of now; clearing them puts the date exactly
        // at 0:00.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
