/*
 * Robolectric tests for the launcher. Each taps a button and inspects the intent the tap starts,
 * checking the target class and, for Calculate, all six extras.
 */
package com.beldaro.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void calculateSendsTodayAndPickedBirthDateWithMonthsFromOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((DatePicker) activity.findViewById(R.id.birth)).updateDate(1990, Calendar.MARCH, 5);
        activity.findViewById(R.id.calculate).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // Today's values are read from the real clock the same way the launcher reads them.
        Calendar today = Calendar.getInstance();
        assertEquals(CalculateActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of reading as 0.
        assertEquals(today.get(Calendar.DAY_OF_MONTH), started.getIntExtra("dayStart", -1));
        assertEquals(today.get(Calendar.MONTH) + 1, started.getIntExtra("monthStart", -1));
        assertEquals(today.get(Calendar.YEAR), started.getIntExtra("yearStart", -1));
        assertEquals(5, started.getIntExtra("dayEnd", -1));
        assertEquals(3, started.getIntExtra("monthEnd", -1));
        assertEquals(1990, started.getIntExtra("yearEnd", -1));
    }

    @Test
    public void privacyButtonOpensPrivacyPolicy() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.privacy).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
    }
}
