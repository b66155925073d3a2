/*
 * Plays one bundled video chosen from a category and list position passed in the launching intent,
 * and shows two text passages in a custom font. onCreate picks a video id array by the category
 * string and builds an android.resource URI from video[pos]. It then shows a non-cancelable
 * progress dialog, which the prepared callback dismisses before playback begins. The playback
 * position is kept across recreation through the instance state bundle and the position field,
 * which decides whether the prepared video starts or stays paused.
 */
package com.syrevel.yoga;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class AndroidVideoViewExample extends AppCompatActivity {
    Typeface font;
    int pos;
    TextView how, adv;
    private VideoView myVideoView;
    private MediaController mediaControls;
    private ProgressDialog progressDialog;
    private int position = 0;
    private int[] video;
    private int[] aasan = {R.raw.mandukasana, R.raw.shashakasan, R.raw.bhujangasana,
            R.raw.markatasana, R.raw.pavanmuktasana, R.raw.uttanpadasana,
            R.raw.shalbhasan};
    private int[] Pranayams = {R.raw.bhastrika, R.raw.kapalbhati, R.raw.bahya,
            R.raw.anulom, R.raw.bhramari, R.raw.udgeet, R.raw.udgeet};
    private int[] UnnatAsanas = {R.drawable.aasan_a, R.drawable.aasan_b, R.drawable.aasan_c,
            R.drawable.aasan_d, R.drawable.aasan_e, R.drawable.aasan_f,
            R.drawable.aasan_g};
    private int[] Vyayams = {R.raw.legs, R.raw.knee, R.raw.wrist,
            R.raw.shoulder, R.raw.heart, R.raw.heart,
            R.raw.katisaundaryasan, R.raw.eyes, R.raw.suryanamaskar};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main1);
        font = Typeface.createFromAsset(getAssets(), "shruti.ttf");
        // These extras are put by MainActivity's item click: title, story, story1 (the record's
        // second field), the list position and the category in video_cat.
        String title = getIntent().getExtras().getString("title").trim();
        String story = getIntent().getExtras().getString("story").trim();
        String story1 = getIntent().getExtras().getString("story1").trim();
        String videoCat = getIntent().getExtras().getString("video_cat").trim();
        pos = getIntent().getExtras().getInt("position");

        // Only one of the three category titles can match; the chosen array is indexed by pos
        // below, so pos must be below its length.
        if (videoCat.equalsIgnoreCase("व्यायाम"))
            video = Vyayams;
        if (videoCat.equalsIgnoreCase("प्राणायाम"))
            video = Pranayams;
        if (videoCat.equalsIgnoreCase("आसन"))
            video = aasan;

        getSupportActionBar().setTitle(title);
        // mediaControls is null for a fresh activity instance, so a controller is created here.
        if (mediaControls == null) {
            mediaControls = new MediaController(AndroidVideoViewExample.this);
        }
        myVideoView = findViewById(R.id.video_view);
        how = findViewById(R.id.textView3);
        adv = findViewById(R.id.textView2);
        how.setTypeface(font);
        adv.setTypeface(font);
        how.setText(story1);
        adv.setText(story);


        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        myVideoView.setFocusable(false);
        progressDialog = new ProgressDialog(AndroidVideoViewExample.this);
        progressDialog.setTitle("Viedo buffering");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            myVideoView.setMediaController(mediaControls);
            // The URI names a raw resource by its numeric id; for example, the asana category with
            // pos 2 resolves to R.raw.bhujangasana. A failure here is logged rather than closing
            // the activity.
            myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + video[pos]));
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        // Playback waits for the player to be prepared. The dialog cannot be cancelled, so it
        // stays up until this callback, or onDestroy, dismisses it.
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Close the progress bar and play the video
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                myVideoView.seekTo(position);
                // position is 0 on a first launch, so the video plays; a nonzero position restored
                // from saved state leaves it paused at that point.
                if (position == 0) {
                    myVideoView.start();
                } else {
                    myVideoView.pause();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Store current position.
        savedInstanceState.putInt("Position", myVideoView.getCurrentPosition());
        // Playback is paused once the position is captured; onRestoreInstanceState reads the same
        // Position key back.
        myVideoView.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Get saved position.
        position = savedInstanceState.getInt("Position");
        // Seeking here covers a view that is already prepared; onPrepared seeks again with the
        // same value.
        myVideoView.seekTo(position);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog even if preparation never completed, so it does not outlive the
        // activity window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
