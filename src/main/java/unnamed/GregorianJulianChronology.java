/*
 * Supplies month arithmetic for a calendar whose February has 28 or 29 days. The superclass
 * supplies the leap-year rule and year starts through isLeapYear, getYear and getYearStartMillis.
 * Static tables hold month lengths and month-start offsets for common and leap years.
 * getMonthOfYear, getYearsBetween and withYear measure from the year start, and the last two shift
 * by one day after February when only one of the two years is leap.
 */
package unnamed;

public abstract class GregorianJulianChronology extends CalendarChronology {
    private static final long serialVersionUID = 538276888268L;

    /**
     * Month lengths are indexed by month minus one; February is the only entry that differs from
     * the leap table.
     */
    public static final int[] DAYS_IN_MONTH_COMMON = new int[]{
            31, 28, 31, 30, 31, 30,
            31, 31, 30, 31, 30, 31
    };

    public static final int[] DAYS_IN_MONTH_LEAP = new int[]{
            31, 29, 31, 30, 31, 30,
            31, 31, 30, 31, 30, 31
    };

    public GregorianJulianChronology(TimeChronology chronology1, Object o, int param) {
        super(chronology1, o, param);
    }


    /**
     * Millis from the year start to each month start, indexed by month minus one; index 0 stays 0
     * and the static block fills the rest.
     */
    public static final long[] MONTH_START_COMMON = new long[12];
    public static final long[] MONTH_START_LEAP = new long[12];

    static {
        // Non-leap year.
        long millis = 0;
        for (int i = 0; i < 11; i++) {
            // A running sum: index 1 gets 31 days (2678400000 ms) and index 2 gets 59 days
            // (5097600000 ms) in a common year.
            MONTH_START_COMMON[i + 1] = millis += DAYS_IN_MONTH_COMMON[i] * 86400000L;
        }

        // Leap year
        millis = 0;
        for (int i = 0; i < 11; i++) {
            MONTH_START_LEAP[i + 1] = millis += DAYS_IN_MONTH_LEAP[i] * 86400000L;
        }
    }

    @Override
    public int getMaxDayOfMonth(long instant, int value) {

        // Every month has at least 28 days
        if (value > 28 || value < 1) {
            int year = getYear(instant);
            int month = getMonthOfYear(instant, year);
            return getDaysInMonth(year, month);
        } else {
            return 28;
        }
    }

    @Override
    public int getDaysInMonth(int year, int month) {

        if (isLeapYear(year)) {
            // Month is 1-based; a value outside 1 to 12 throws ArrayIndexOutOfBoundsException.
            return DAYS_IN_MONTH_LEAP[month - 1];
        } else {
            return DAYS_IN_MONTH_COMMON[month - 1];
        }
    }

    @Override
    public int getMonthOfYear(long instant, int year) {
        long millisIntoYear = instant - getYearStartMillis(year);
        // Month starts below are counted in units of 1024 ms
        int i = (int) (millisIntoYear >> 10);

        if (isLeapYear(year)) {
            if (i >= 15356250) {
                if (i < 23118750) {
                    if (i < 17971875) {
                        return 7;
                    } else if (i < 20587500) {
                        return 8;
                    } else {
                        return 9;
                    }
                } else if (i < 25734375) {
                    return 10;
                } else if (i < 28265625) {
                    return 11;
                } else {
                    return 12;
                }
            } else if (i >= 7678125) {
                if (i < 10209375) {
                    return 4;
                } else if (i < 12825000) {
                    return 5;
                } else {
                    return 6;
                }
            } else if (i >= 2615625) {
                if (i < 5062500) {
                    return 2;
                } else {
                    return 3;
                }
            }
        } else {
            if (i >= 15271875) {
                if (i < 23034375) {
                    if (i < 17887500) {
                        return 7;
                    } else if (i < 20503125) {
                        return 8;
                    } else {
                        return 9;
                    }
                } else if (i < 25650000) {
                    return 10;
                } else if (i < 28181250) {
                    return 11;
                } else {
                    return 12;
                }
            } else if (i >= 7593750) {
                if (i < 10125000) {
                    return 4;
                } else if (i < 12740625) {
                    return 5;
                } else {
                    return 6;
                }
            } else if (i >= 2615625) {
                if (i < 4978125) {
                    return 2;
                } else {
                    return 3;
                }
            }
        }
        // Anything below the February threshold, including offsets before the year start, is
        // January.
        return 1;
    }

    @Override
    public long getMonthStartMillis(int year, int month) {

        if (isLeapYear(year)) {
            return MONTH_START_LEAP[month - 1];
        } else {
            return MONTH_START_COMMON[month - 1];
        }
    }

    @Override
    public long getYearsBetween(long instant, long otherInstant) {
        int year = getYear(instant);
        int otherYear = getYear(otherInstant);

        // Millis since the start of each year
        long millisIntoYear = instant - getYearStartMillis(year);
        long otherMillisIntoYear = otherInstant - getYearStartMillis(otherYear);
        // From day 59 on, drop the leap day when only one of the years has it
        if (otherMillisIntoYear >= 5097600000L) {
            if (isLeapYear(otherYear)) {
                if (!isLeapYear(year)) {
                    otherMillisIntoYear -= 86400000L;
                }
            } else if (millisIntoYear >= 5097600000L && isLeapYear(year)) {
                millisIntoYear -= 86400000L;
            }
        }

        int difference = year - otherYear;

        // Trace: instant is March 1 of a common year and other is March 1 of the previous leap
        // year. The other offset of 60 days drops to 59 and equals the instant's 59, so there is
        // no decrement and the result is 1.
        if (millisIntoYear < otherMillisIntoYear) {
            difference--;
        }

        return difference;
    }

    @Override
    public boolean isLeapDay(long instant) {
        return dayOfMonthField.get(instant) == 29 && monthOfYearField.isLeap(instant);
    }

    @Override
    public long withYear(long instant, int year) {
        int currentYear = getYear(instant);
        int dayOfYear = (int) ((instant - getYearStartMillis(currentYear)) / 86400000L) + 1;
        int millisOfDay = getMillisOfDay(instant);

        // After February, move the day of year by the leap day if only one year has it
        if (dayOfYear > 59) {
            if (isLeapYear(currentYear)) {
                if (!isLeapYear(year)) {
                    --dayOfYear;
                }
            } else if (isLeapYear(year)) {
                ++dayOfYear;
            }
        }

        // The adjusted day count is passed as a day of January, then the original time of day is
        // added back.
        return getDateMillis(year, 1, dayOfYear) + millisOfDay;
    }
}
