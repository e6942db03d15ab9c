/*
 * Robolectric tests for the results screen. Each test builds the screen from an intent with a
 * fixed measuring day, so expected figures never depend on the real clock. It then reads the
 * screen's text views, the chooser it starts, its finishing state or the ad setup it records.
 */
package com.beldaro.agecalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.widget.TextView;

import b.c.b.a.g.a.nx1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

    // Opens the results for a birth date measured on 16/12/2026, months from 1 as the launcher sends them.
    private static CalculateActivity results(int day, int month, int year) {
        Intent intent = new Intent()
                .putExtra("dayStart", 16).putExtra("monthStart", 12).putExtra("yearStart", 2026)
                .putExtra("dayEnd", day).putExtra("monthEnd", month).putExtra("yearEnd", year);
        // setup() runs create, start and resume, so the views are filled before they are read.
        return Robolectric.buildActivity(CalculateActivity.class, intent).setup().get();
    }

    // The texts of the given views, joined by spaces.
    private static String shown(CalculateActivity activity, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(' ').append(((TextView) activity.findViewById(id)).getText());
        }
        // substring(1) drops the leading space; called with no ids it would throw.
        return texts.substring(1);
    }

    @Test
    public void showsAgeNextBirthdayAndTotals() {
        // Hours, minutes and seconds are days times 24, 1440 and 86400 (13435 × 24 = 322440), and
        // weeks is 13435 / 7 rounded down.
        assertEquals("36 9 11 2 17 36 441 1919 13435 322440 19346400 1160784000", shown(results(5, 3, 1990), R.id.years,
                R.id.months, R.id.days, R.id.monthsnb, R.id.daysnb, R.id.yearse, R.id.monthse, R.id.weekse, R.id.dayse,
                R.id.hoursse, R.id.minutese, R.id.secondse));
    }

    @Test
    public void birthOnTheThirtyFirstKeepsItsMonth() {
        // The expected 1 month 15 days to the next birthday means the measuring day plus one month
        // plus 15 days lands on day 31 of month 1, not a shortened month end.
        assertEquals("36 10 16 1 15", shown(results(31, 1, 1990), R.id.years, R.id.months, R.id.days, R.id.monthsnb, R.id.daysnb));
    }

    @Test
    public void nextBirthdayLaterThisYear() {
        // A birthday 4 days later in the same month gives 0 months 4 days, with no wrap into the
        // next year.
        assertEquals("0 4", shown(results(20, 12, 1990), R.id.monthsnb, R.id.daysnb));
    }

    @Test
    public void listsNextTenBirthdaysWithTheirWeekdays() {
        CalculateActivity activity = results(5, 3, 1990);
        // Each list is one TextView whose entries are separated by newlines, so splitting keeps
        // dates and weekdays in matching order.
        String[] dates = shown(activity, R.id.dateub).split("\n");
        String[] weekdays = shown(activity, R.id.dayub).split("\n");
        assertEquals(10, dates.length);
        assertEquals(10, weekdays.length);
        // List dates are unpadded day-month-year, starting the year after the measuring day.
        assertEquals("5-3-2027 Friday", dates[0] + " " + weekdays[0]);
        assertEquals("5-3-2036 Wednesday", dates[9] + " " + weekdays[9]);
    }

    @Test
    public void shareOpensChooserWithBirthdateAgeAndPickedApps() throws Exception {
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        CalculateActivity activity = results(5, 3, 1990);
        // Registering a component that accepts ACTION_SEND with text/plain gives the package
        // manager exactly one match, expected as the chooser's only initial intent.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        activity.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Unlike the birthday list, the share text pads day and month to two digits.
        assertEquals("My birthdate is 05/03/1990.\n I am 36 Years 9 Months 11 Days Old. Download this app to calculate your Age => "
                + "https://play.google.com/store/apps/details?id=com.beldaro.agecalculator", share.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, initial.length);
        assertEquals(whatsapp, ((Intent) initial[0]).getComponent());
    }

    @Test
    public void closeAndBackFinishTheScreen() {
        CalculateActivity activity = results(5, 3, 1990);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        activity = results(5, 3, 1990);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsAdsAndLoadsInterstitialWithTestDevices() {
        CalculateActivity activity = results(5, 3, 1990);
        // Expects the app id resource at ads start-up, the interstitial unit id resource, and the
        // three test device ids in this order on the loaded request.
        assertEquals(activity.getString(R.string.app_id), nx1.a().appId);
        assertEquals(activity.getString(R.string.interstitial_id), activity.interstitialAd.a_5.adUnitId);
        assertArrayEquals(new String[] {"114397E910148D717E2F8DD3550F3E28", "0611EB327F1A349AF6F9528A09B7608C",
                "E4B8DC24784054E4375999867CD62384"}, activity.interstitialAd.a_5.request.d.toArray());
    }
}
