/*
 * Builds each activity with Robolectric in turn, starting from the package's launch intent and
 * following getNextStartedActivity until nothing is started or five screens are reached. It then
 * asserts the first two screens of that chain. Screenshots are drawn from the decor view at a
 * fixed 480 by 800 pixels and saved as PNG files numbered in visit order.
 */
package com.dalvania.buttocksWorkout01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as Android does (the manifest's MAIN/LAUNCHER activity), lets the
 * splash's delay pass, follows each activity the app starts on its own, prints each one's class
 * name and writes a picture of each screen to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestCase {

    private static final int MAX_SCREENS = 5;

    @Test
    public void launcherLeadsToTheNextScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        File screens = new File("target/screens");
        screens.mkdirs();
        List<String> reached = new ArrayList<>();
        // Stops when an activity starts nothing next, or after MAX_SCREENS, which ends a chain of
        // screens that keep starting each other.
        while (intent != null && reached.size() < MAX_SCREENS) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing the paused main looper by seven seconds runs delayed posts, so a splash
            // that starts its successor after a delay is recorded before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            System.out.println(type.getSimpleName());
            reached.add(type.getSimpleName());
            // The name uses the running count, so the second screen is written as
            // 2-Activity_GetHeight_Weight.png.
            snapshot(activity, new File(screens, reached.size() + "-" + type.getSimpleName() + ".png"));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("Activity_StartLogo", reached.get(0));
        // If only one screen was reached, get(1) throws instead of failing the assertion.
        assertEquals("Activity_GetHeight_Weight", reached.get(1));
    }

    private static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force a 480 by 800 layout, the same size as the bitmap drawn into
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
