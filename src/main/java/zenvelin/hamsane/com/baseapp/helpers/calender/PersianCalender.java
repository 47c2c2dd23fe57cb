/*
 * Today's date in the Persian (Solar Hijri) calendar.
 */
package zenvelin.hamsane.com.baseapp.helpers.calender;

import java.util.Calendar;

/**
 * Derives the date once, when the object is built; a later call to getDateString still gives the
 * build-time date.
 */
public class PersianCalender {

    /**
     * Days in the Gregorian year before each month in a non-leap year, index 0 for January.
     */
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private final int year;
    private final int month;
    private final int day;

    public PersianCalender() {
        Calendar today = Calendar.getInstance();
        int gy = today.get(Calendar.YEAR);
        int gm = today.get(Calendar.MONTH) + 1;
        // From March on, the leap-day counts below include the current year's February 29.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + today.get(Calendar.DAY_OF_MONTH) + DAYS_BEFORE_MONTH[gm - 1];
        // days / 12053 counts whole 33-year blocks, each adding 33 to the year.
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // In a four-year block the first year has 366 day offsets, 0 to 365; later offsets drop
        // one before dividing by 365.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = jy;
        // Six 31-day months cover offsets 0 to 185, then 30-day months follow; offset 200 gives
        // month 7, day 15.
        month = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        day = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
    }

    public String getDateString() {
        // Month and day are not zero-padded.
        return year + "/" + month + "/" + day;
    }
}
