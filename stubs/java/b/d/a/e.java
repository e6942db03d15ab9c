// Stand-in for an outside library's period between two dates; java.time does the work.
package b.d.a;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

public class e {

    // Years, months and days between the two dates, and the whole days between them.
    public int a;
    public int b;
    public int c;
    public int d;

    // The period between the two calendars' days, whichever comes first; times of day are left out.
    public static e a(Calendar first, Calendar second) {
        LocalDate from = day(first);
        LocalDate to = day(second);
        if (from.isAfter(to)) {
            LocalDate later = from;
            from = to;
            to = later;
        }
        Period period = Period.between(from, to);
        e result = new e();
        result.a = period.getYears();
        result.b = period.getMonths();
        result.c = period.getDays();
        result.d = (int) ChronoUnit.DAYS.between(from, to);
        return result;
    }

    private static LocalDate day(Calendar calendar) {
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
