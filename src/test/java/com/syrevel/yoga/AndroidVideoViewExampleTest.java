/*
 * Robolectric tests for AndroidVideoViewExample, the video screen. Each builds the activity from
 * an intent carrying title, story, story1, position and video_cat, then inspects the shadow of its
 * VideoView. One checks which raw clip is chosen for a category and position, the text shown, and
 * that preparation closes the buffering dialog and starts playback. The other checks that a
 * rotation while buffering dismisses the dialog and that the recreated screen comes back paused at
 * the saved position.
 */
package com.syrevel.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideoViewExampleTest {

    /**
     * Returns an unstarted controller so each test can call setup() or setup(saved); the title is
     * padded with spaces so the trimmed title can be asserted.
     */
    private static ActivityController<AndroidVideoViewExample> video(String category, int position) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AndroidVideoViewExample.class)
                .putExtra("title", " शीर्षक ").putExtra("story", "लाभ").putExtra("story1", "विधि")
                .putExtra("position", position).putExtra("video_cat", category);
        return Robolectric.buildActivity(AndroidVideoViewExample.class, in);
    }

    private static ShadowVideoView player(AndroidVideoViewExample activity) {
        return shadowOf((VideoView) activity.findViewById(R.id.video_view));
    }

    @Test
    public void playsTheClipOfItsCategoryAtThePosition() {
        // Three parallel cases; for example "आसन" at position 2 must play R.raw.bhujangasana.
        String[] category = {"आसन", "प्राणायाम", "व्यायाम"};
        int[] position = {2, 6, 8};
        int[] clip = {R.raw.bhujangasana, R.raw.udgeet, R.raw.suryanamaskar};
        for (int i = 0; i < category.length; i++) {
            AndroidVideoViewExample activity = video(category[i], position[i]).setup().get();
            ShadowVideoView player = player(activity);
            assertEquals("android.resource://com.syrevel.yoga/" + clip[i], player.getVideoURIString());
            assertEquals("शीर्षक", activity.getSupportActionBar().getTitle());
            assertEquals("विधि", ((TextView) activity.findViewById(R.id.textView3)).getText().toString());
            assertEquals("लाभ", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());

            // Calling the registered prepared listener by hand makes the clip ready; the test
            // expects that to close the latest dialog and start playback.
            player.getOnPreparedListener().onPrepared(null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        }
    }

    @Test
    public void rotationWhileBufferingClosesTheDialogAndRestoresPausedPosition() {
        ActivityController<AndroidVideoViewExample> first = video("आसन", 0).setup();
        // Captured right after setup, so this is the dialog shown while the clip buffers.
        Dialog buffering = ShadowDialog.getLatestDialog();
        ((VideoView) first.get().findViewById(R.id.video_view)).seekTo(1500);
        Bundle saved = new Bundle();
        // Saving state and then pausing, stopping and destroying follows a configuration change;
        // the dialog must be closed by the end.
        first.saveInstanceState(saved).pause().stop().destroy();
        assertFalse(buffering.isShowing());

        AndroidVideoViewExample activity = video("आसन", 0).setup(saved).get();
        player(activity).getOnPreparedListener().onPrepared(null);
        // After the restored preparation the player stays paused rather than started, and at 1500
        // ms.
        assertEquals(ShadowVideoView.PAUSE, player(activity).getCurrentVideoState());
        assertEquals(1500, ((VideoView) activity.findViewById(R.id.video_view)).getCurrentPosition());
    }
}
