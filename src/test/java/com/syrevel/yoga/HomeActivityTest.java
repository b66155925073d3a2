/*
 * Robolectric tests for the launch path and tile sizing. One starts HomeActivity from the
 * package's launcher intent, expects six tiles, taps each and checks that the started intent
 * targets MainActivity with the tile's label, and that MainActivity built from it lists between 1
 * and 999 rows. The other checks that SquareImageView takes its height from its width.
 */
package com.syrevel.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherTileOpensTheListOfItsCategory() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syrevel.yoga");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        GridView grid = home.findViewById(R.id.grid);
        assertEquals(6, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            String label = ((TextView) grid.getAdapter().getView(i, null, grid)
                    .findViewById(R.id.label)).getText().toString();
            // Clicks position i with id i, which runs the listener set in onCreate;
            // getNextStartedActivity then pops the intent it started.
            grid.performItemClick(null, i, i);
            Intent in = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(label, in.getStringExtra("sub_title"));

            ListView list = Robolectric.buildActivity(MainActivity.class, in).setup().get()
                    .findViewById(R.id.list);
            assertTrue(label, list.getCount() > 0 && list.getCount() < 1000);
        }
    }

    @Test
    public void squareImageViewIsAsTallAsItIsWide() {
        SquareImageView view = new SquareImageView(RuntimeEnvironment.getApplication());
        // Width is exactly 300 and height exactly 100; expecting 300 means the width wins even
        // against an exact height.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredHeight());
    }
}
