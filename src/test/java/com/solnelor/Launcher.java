package com.solnelor;

import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: does the host's part, opening the activity as Android's launcher does, and
 * prints what the screen shows. Not a test: surefire runs it only when named with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        FandaiComputeActivity activity = Robolectric.buildActivity(FandaiComputeActivity.class).setup().get();
        System.out.println("toolbar2: " + activity.getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.textView8, R.id.sydk, R.id.sylvval, R.id.gongjijindk, R.id.gjjinlvval,
                R.id.shoufujine, R.id.daikuanjine, R.id.lixizonge, R.id.yuegongjine}) {
            TextView view = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + view.getText());
        }
    }
}
