/*
 * Robolectric tests for MainActivity, the list screen opened with "file_name" and "sub_title"
 * extras. They check the rows built from aasan.txt, that tapping a row opens YogaDetail or
 * AndroidVideoViewExample with the row's position and category and that screen shows the record's
 * text, and the interstitial cadence as read from the log.
 */
package com.syrevel.yoga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds MainActivity with both extras and runs it through setup so its list is populated.
     */
    private static MainActivity list(String file, String label) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("file_name", file).putExtra("sub_title", label);
        return Robolectric.buildActivity(MainActivity.class, in).setup().get();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOneRowPerRecordUnderTheCategory() {
        ListView list = list("aasan.txt", "आसन").findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // aasan.txt must give 7 rows; the last, at index 6, is titled शलभासन and shows the
        // category label as its subtitle.
        assertEquals(7, adapter.getCount());
        View last = adapter.getView(6, null, list);
        assertEquals("शलभासन", ((TextView) last.findViewById(R.id.title)).getText().toString());
        assertEquals("आसन", ((TextView) last.findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void rowOpensDetailOrVideoScreenWithItsRecord() {
        String[] file = {"unnat_aasan.txt", "yog_mudra.txt", "vyayam.txt"};
        String[] label = {"उन्नत आसन", "योग मुद्रा", "व्यायाम"};
        // Target screen for each category: the two asana and mudra cases open YogaDetail, the
        // vyayam case opens the video screen.
        List<Class<? extends AppCompatActivity>> screen = List.of(YogaDetail.class, YogaDetail.class, AndroidVideoViewExample.class);
        String[] title = {"चक्रासन", "प्राण मुद्रा", "घुटनों का व्यायाम"};
        String[] how = {"पीठ के बल लेटकर शरीर को पहिए सा उठाएँ।", "अनामिका और कनिष्ठा अंगूठे से मिलाएँ।",
                "घुटनों को मोड़ें और सीधा करें।"};
        String[] benefit = {"रीढ़ लचीली होती है।", "ऊर्जा बढ़ती है।", "घुटने मजबूत होते हैं।"};
        for (int i = 0; i < file.length; i++) {
            MainActivity activity = list(file[i], label[i]);
            ListView list = activity.findViewById(R.id.list);
            // Taps the second row, so the intent must carry position 1 and the category label as
            // "video_cat", and the opened screen must show that record's title, method in
            // textView3 and benefit in textView2.
            list.performItemClick(null, 1, 1);
            Intent in = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.get(i).getName(), in.getComponent().getClassName());
            assertEquals(1, in.getIntExtra("position", -1));
            assertEquals(label[i], in.getStringExtra("video_cat"));

            AppCompatActivity opened = Robolectric.buildActivity(screen.get(i), in).setup().get();
            assertEquals(title[i], opened.getSupportActionBar().getTitle());
            assertEquals(how[i], text(opened, R.id.textView3));
            assertEquals(benefit[i], text(opened, R.id.textView2));
        }
    }

    @Test
    public void interstitialShowsOnThirdTapThenEveryFourth() {
        ListView list = list("yog.txt", "योग").findViewById(R.id.list);
        StringBuilder shown = new StringBuilder();
        for (int tap = 1; tap <= 11; tap++) {
            // Cleared before each tap so only that tap's log lines are counted.
            ShadowLog.clear();
            list.performItemClick(null, 0, 0);
            // Running the main looper lets work posted by the tap, such as ad load callbacks,
            // finish before the log is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG"))
                if (item.msg.equals("The ad was shown."))
                    shown.append(tap).append(' ');
        }
        // Taps 3, 7 and 11: the third tap, then every fourth after it (3 + 4 = 7, 7 + 4 = 11).
        assertEquals("3 7 11 ", shown.toString());
    }
}
