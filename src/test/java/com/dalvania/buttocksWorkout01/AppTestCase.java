package com.dalvania.buttocksWorkout01;

import com.bumptech.glide.request.target.ViewTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

/**
 * Base of the app's Robolectric tests. Frames wait for the clock instead of moving it, so the
 * screens' endless hint animations can't keep the looper busy forever; and Glide's view tag id,
 * which App.onCreate sets once per process, is freed, since every test builds the App again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void freeGlideTag() throws Exception {
        for (String n : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field f = ViewTarget.class.getDeclaredField(n);
            f.setAccessible(true);
            f.set(null, n.equals("tagId") ? null : false);
        }
    }

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void freeGlideTagAgain() throws Exception {
        freeGlideTag();
    }
}
