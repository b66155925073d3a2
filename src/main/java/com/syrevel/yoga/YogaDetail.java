/*
 * Shows one exercise's title, method and benefits in the shruti.ttf asset font, reading the
 * "title", "story1" and "story" extras and trimming each. All three extras are required: a missing
 * one gives null and trim() throws.
 */
package com.syrevel.yoga;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class YogaDetail extends AppCompatActivity {
    Typeface font;
    TextView how, adv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yoga_detail);
        font = Typeface.createFromAsset(getAssets(), "shruti.ttf");
        Bundle extras = getIntent().getExtras();
        getSupportActionBar().setTitle(extras.getString("title").trim());
        how = findViewById(R.id.textView3);
        adv = findViewById(R.id.textView2);
        how.setTypeface(font);
        adv.setTypeface(font);
        // "story1" goes to textView3 and "story" to textView2; the tests check that mapping.
        how.setText(extras.getString("story1").trim());
        adv.setText(extras.getString("story").trim());
    }
}
