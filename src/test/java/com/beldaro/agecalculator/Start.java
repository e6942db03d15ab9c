/*
 * The start method drives the screens in order, and save renders each activity's window into a PNG
 * file. The results screen is built from the very intent the launcher's Calculate tap started, so
 * it receives the launcher's extras unchanged.
 */
package com.beldaro.agecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in Robolectric, its host here, and checks nothing (mvn test skips it): opens the
 * launcher, with -Dbirth=dd/MM/yyyy picks that date and taps Calculate, and saves each screen shown
 * as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * The class's native graphics mode is what makes drawing produce real pixels in the saved
     * images.
     */
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        save(activity, "main");
        String birth = System.getProperty("birth");
        if (birth != null) {
            // The property is split on '/' as day, month and year. Fewer than three parts or a
            // non-number throws and ends the run, and the month loses one for the picker's months
            // from 0.
            String[] parts = birth.split("/");
            DatePicker birthPicker = (DatePicker) activity.findViewById(R.id.birth);
            birthPicker.updateDate(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0]));
            activity.findViewById(R.id.calculate).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The started class is looked up by name and built with the same intent.
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            save(Robolectric.buildActivity(nextClass, next).setup().get(), "results");
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap size; PNG is lossless, so the quality
        // value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
