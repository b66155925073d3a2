/*
 * Starts whichever activity the package's launcher intent names, found by class name, builds it in
 * Robolectric and prints each grid tile's label to standard output. That activity's layout must
 * contain a GridView with id grid.
 */
package com.syrevel.yoga;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would and prints the home screen's tiles; run by the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syrevel.yoga");
        // The class comes from the launch intent's component; asSubclass throws ClassCastException
        // if it is not an Activity.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        GridView grid = Robolectric.buildActivity(home, launch).setup().get().findViewById(R.id.grid);
        for (int i = 0; i < grid.getCount(); i++)
            System.out.println(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.label)).getText());
    }
}
