/*
 * Reads a start and end date from the launching Intent, derives an elapsed span and related
 * totals, and fills a results screen, and it also offers a plain-text share of the result.
 * onCreate must run first: it sets the date fields and ageSentence that onClick later reads, and
 * registers the activity as the share button's listener. Span values come from e.a applied to two
 * Calendars. The next ten yearly dates and their English weekday names are listed from the end day
 * and month. Leaving through close or back first runs the same a_5 check on interstitialAd.
 */
package com.beldaro.agecalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import b.c.b.a.a.d;
import b.c.b.a.a.i;
import b.c.b.a.g.a.nx1;
import b.d.a.e;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalculateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Day, month (1-based, as received) and year taken from the Intent extras in onCreate; a
     * missing extra reads as 0.
     */
    public int startDay;
    public int startMonth;
    public int startYear;
    public int endDay;
    public int endMonth;
    public int endYear;
    public TextView yearsView;
    public TextView monthsView;
    public TextView daysView;
    public TextView nextDaysView;
    public TextView nextMonthsView;
    public TextView weeksView;
    public TextView hoursView;
    public TextView minutesView;
    public TextView secondsView;
    public TextView datesView;
    public TextView weekdaysView;
    public TextView daysElapsedView;
    public TextView monthsElapsedView;
    public TextView yearsElapsedView;
    public i interstitialAd;
    /**
     * Built in onCreate and reused as the middle part of the share text.
     */
    public String ageSentence;


    public void close(View view) {
        // When a_5.b() is false the branch only logs, and finish() runs either way.
        if (interstitialAd.a_5.b()) {
            interstitialAd.a_5.c();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same check as close, followed by the default back handling.
        if (interstitialAd.a_5.b()) {
            interstitialAd.a_5.c();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.share) {
            // Parsing is lenient, so it accepts unpadded parts: endDay 5, endMonth 3, endYear 1990
            // gives "5/3/1990", which formats back as "05/03/1990".
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date date = null;
            try {
                date = dateFormat.parse(endDay + "/" + endMonth + "/" + endYear);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = dateFormat.format(date);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            String text;
            if (formattedDate.equals("")) {
                text = " Download this app to calculate your Age => https://play.google.com/store/apps/details?id=" + getPackageName();
            } else {
                text = "My birthdate is " + formattedDate + ".\n " + ageSentence + " Download this app to calculate your Age => https://play.google.com/store/apps/details?id=" + getPackageName();
            }
            share.putExtra(Intent.EXTRA_TEXT, text);
            share.putExtra(Intent.EXTRA_SUBJECT, "Try this app");
            share.setType("text/plain");

            PackageManager packageManager = getPackageManager();
            // Used only to query which activities accept text/plain sends; it carries no text.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            Intent chooserIntent = Intent.createChooser(share, "Share via");

            //Get the activities that can handle a plain text share
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(sharingIntent, 0);

            //Create a new list to populate by iterating over each resInfo
            List<LabeledIntent> intentList = new ArrayList<>();

            //Loop over all applications and keep only those that match our criteria
            for (int i = 0; i < resInfo.size(); i++) {
                //extract the ResolveInfo from the list
                ResolveInfo ri = resInfo.get(i);
                //get the package name which we'll use to determine what app this represents
                String packageName = ri.activityInfo.packageName;
                // Matching is by substring, so any package whose name contains "twitter" or
                // "facebook" qualifies. A Gmail match is not added to the list; its package is set
                // on share instead.
                if (packageName.contains("com.google.android.gm")) {
                    share.setPackage(packageName);
                } else if (packageName.contains("com.whatsapp") || packageName.contains("com.google.android.apps.plus") || packageName.contains("twitter") || packageName.contains("facebook")) {
                    //create the intent and apply the specific data we want to target
                    Intent intent = new Intent();
                    // An explicit component makes each entry open that exact activity, with the
                    // same text and subject as share.
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Try this app");
                    //Create a new LabeledIntent and add it to the list
                    intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(packageManager), ri.icon));
                }
            }
            //Convert the list to an array of LabeledIntents so that it can be added to chooser intent
            LabeledIntent[] extraIntentsArray = intentList.toArray(new LabeledIntent[intentList.size()]);
            //Finally add the array as extra initial intents and launch the chooser
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntentsArray);
            // The LabeledIntents appear as initial entries alongside the chooser's own targets; an
            // empty array adds none.
            startActivity(chooserIntent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);

        String appId = getResources().getString(R.string.app_id);
        // The app id setup on nx1 runs before the i instance is built and given its unit id.
        nx1.a().a(this, appId, null);
        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.interstitial_id));
        d.a_2 builder = new d.a_2();
        builder.a.d.add("114397E910148D717E2F8DD3550F3E28");
        // Add another test device ID
        builder.a.d.add("0611EB327F1A349AF6F9528A09B7608C");
        builder.a.d.add("E4B8DC24784054E4375999867CD62384");
        d adRequest = builder.a();
        // The built request is handed to a_5 before any view lookup.
        interstitialAd.a_5.a(adRequest.a);
        nextDaysView = findViewById(R.id.daysnb);
        nextMonthsView = findViewById(R.id.monthsnb);
        yearsView = findViewById(R.id.years);
        monthsView = findViewById(R.id.months);
        daysView = findViewById(R.id.days);
        daysElapsedView = findViewById(R.id.dayse);
        monthsElapsedView = findViewById(R.id.monthse);
        yearsElapsedView = findViewById(R.id.yearse);
        weeksView = findViewById(R.id.weekse);
        hoursView = findViewById(R.id.hoursse);
        minutesView = findViewById(R.id.minutese);
        secondsView = findViewById(R.id.secondse);
        datesView = findViewById(R.id.dateub);
        weekdaysView = findViewById(R.id.dayub);

        Intent resultIntent = getIntent();
        // Keys must match the sender's; an absent key yields 0.
        startDay = resultIntent.getIntExtra("dayStart", 0);
        startMonth = resultIntent.getIntExtra("monthStart", 0);
        startYear = resultIntent.getIntExtra("yearStart", 0);
        endDay = resultIntent.getIntExtra("dayEnd", 0);
        endMonth = resultIntent.getIntExtra("monthEnd", 0);
        endYear = resultIntent.getIntExtra("yearEnd", 0);

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // Calendar months are 0-based, so month 3 becomes index 2; time-of-day fields keep the
        // current clock values from getInstance.
        startCalendar.set(startYear, startMonth - 1, startDay);
        endCalendar.set(endYear, endMonth - 1, endDay);

        final e age = e.a(startCalendar, endCalendar);
        // Fields a, b and c of the result fill the years, months and days slots here, and the same
        // three feed the views below.
        ageSentence = "I am " + age.a + " Years " + age.b + " Months " + age.c + " Days Old.";
        yearsView.setText(String.valueOf(age.a));
        monthsView.setText(String.valueOf(age.b));
        daysView.setText(String.valueOf(age.c));

        Calendar nextDateCalendar = Calendar.getInstance();
        // Uses startYear + 1 with the end day and month; c and b of the result go to the day and
        // month views.
        nextDateCalendar.set(startYear + 1, endMonth - 1, endDay);
        final e untilNextBirthday = e.a(startCalendar, nextDateCalendar);
        nextDaysView.setText(String.valueOf(untilNextBirthday.c));
        nextMonthsView.setText(String.valueOf(untilNextBirthday.b));

        long totalDaysLived = age.d;
        long totalWeeksLived = totalDaysLived / 7;
        // For example, a = 30 and b = 4 give 364 months.
        long totalMonthsLived = (age.a * 12) + age.b;
        // All totals derive from d in whole days: 10,000 days gives 240,000 hours, 14,400,000
        // minutes and 864,000,000 seconds, and long keeps these from overflowing int.
        long totalHoursLived = totalDaysLived * 24;
        long totalMinutesLived = totalHoursLived * 60;
        long totalSecondsLived = totalMinutesLived * 60;

        daysElapsedView.setText(String.valueOf(totalDaysLived));
        monthsElapsedView.setText(String.valueOf(totalMonthsLived));
        yearsElapsedView.setText(String.valueOf(age.a));
        weeksView.setText(String.valueOf(totalWeeksLived));
        hoursView.setText(String.valueOf(totalHoursLived));
        minutesView.setText(String.valueOf(totalMinutesLived));
        secondsView.setText(String.valueOf(totalSecondsLived));

        try {
            // A parse failure leaves the weekday view unchanged and only prints the trace.
            String weekDays = getWeekNames(endDay, endMonth, startYear);
            weekdaysView.setText(weekDays);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int d = endDay;
        int m = endMonth;
        int y = startYear;
        String dates = "";
        // With endDay 5, endMonth 3 and startYear 1990 this yields 5-3-1991 through 5-3-2000, one
        // per line. These are the same years getWeekNames covers, so its lines pair with these.
        for (int i = 1; i <= 10; i++) {
            y++;
            dates += d + "-" + m + "-" + y + "\n";
        }
        datesView.setText(dates);
        // Registered last, after ageSentence and the date fields exist, since onClick reads them.
        findViewById(R.id.share).setOnClickListener(this);
    }

    //a method for finding weekday names for next 10 birthdays.
    public final String getWeekNames(int day, int mon, int year) throws ParseException {
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        int d = day;
        int m = mon;
        int y = year;
        for (int i = 1; i <= 10; i++) {

            // The year is incremented before parsing, so the first year checked is year + 1 and
            // the last is year + 10.
            y = y + 1;
            Date dt = sdf.parse(d + "/" + m + "/" + y);

            // EEEE with Locale.ENGLISH gives the full English weekday name; each name ends with a
            // newline.
            SimpleDateFormat sdfs = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            week += sdfs.format(dt) + "\n";
        }
        return week;
    }
}
