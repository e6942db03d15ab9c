/*
 * Shows the date picker layout and, on a button tap, starts one of two screens. One is the results
 * screen, sent today's date and the picked birth date as six int extras. The other is the privacy
 * policy screen.
 */
package com.beldaro.agecalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The launcher: takes a birth date and opens the results for it, measured today.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Tap handler; the view argument is unused. The start extras carry today and the end extras
     * carry the birth date, so start is the later date.
     */
    public void calculate(View view) {
        DatePicker birthPicker = findViewById(R.id.birth);
        Calendar today = Calendar.getInstance();
        Intent resultIntent = new Intent(this, CalculateActivity.class);
        // The extras count months from 1, Calendar and DatePicker from 0.
        resultIntent.putExtra("dayStart", today.get(Calendar.DAY_OF_MONTH));
        resultIntent.putExtra("monthStart", today.get(Calendar.MONTH) + 1);
        resultIntent.putExtra("yearStart", today.get(Calendar.YEAR));
        resultIntent.putExtra("dayEnd", birthPicker.getDayOfMonth());
        resultIntent.putExtra("monthEnd", birthPicker.getMonth() + 1);
        resultIntent.putExtra("yearEnd", birthPicker.getYear());
        startActivity(resultIntent);
    }

    /**
     * Tap handler that passes no extras.
     */
    public void privacy(View view) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }
}
