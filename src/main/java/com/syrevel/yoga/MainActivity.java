/*
 * Lists the records of a text asset named by the launching intent and opens a detail screen for
 * the tapped record, showing an interstitial ad on some taps. onCreate reads the file_name and
 * sub_title extras, parses the asset into three parallel arrays, and binds them to the ListView
 * through EfficientAdapter, which reads those same arrays. The item click passes the tapped record
 * and the subtitle onward, to YogaDetail for three subtitles and to AndroidVideoViewExample
 * otherwise. loadAd keeps one interstitial in mInterstitialAd, reloading after a dismissal or a
 * failed load, and showInterstitial consumes it.
 */
package com.syrevel.yoga;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.InputStream;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainPageActivity";
    String subtitle;
    String file_name;
    private String[] textFile;
    /**
     * Placeholders that setTextDisplay replaces with arrays sized to the asset's record count; all
     * three stay parallel, indexed by list position.
     */
    private String[] category = new String[1000];
    private String[] mTitle = new String[1000];
    private String[] story = new String[1000];
    /**
     * Running index into textFile for setTextDisplay's parsing loop.
     */
    int k = 0;

    private EfficientAdapter adapter;
    private ListView list;

    private Context context;

    private InterstitialAd mInterstitialAd;

    private String AD_UNIT_ID;
    private int AdCount;

    private void setTextDisplay() {
        try {
            // get all content into a string
            InputStream inputStream = getAssets().open(file_name);
            // The buffer is sized from available() and filled by a single read, then decoded with
            // the platform default charset.
            int size = inputStream.available();
            Log.i("Size", size + "***");
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String text = new String(buffer);

            // Records are a flat sequence of pieces separated by the @xyz@ marker, read in groups
            // of three: title, category, story.
            textFile = text.split("@xyz@");

            // Integer division drops an incomplete trailing group: with 7 pieces the arrays hold 2
            // records, pieces 0 to 5 fill them, and at k=6 writing mTitle[2] throws, which the
            // catch below swallows to end parsing.
            mTitle = new String[(textFile.length) / 3];
            category = new String[(textFile.length) / 3];
            story = new String[(textFile.length) / 3];

            // No bound check: the loop ends when an index runs past the arrays
            for (; ; k++) {
                if (k % 3 == 0)
                    mTitle[k / 3] = textFile[k];
                else if (k % 3 == 1)
                    category[k / 3] = textFile[k];
                else if (k % 3 == 2)
                    story[k / 3] = textFile[k];
            }
        } catch (Exception ex) {
            // Parsing always leaves through this handler, whether the loop has run past the arrays
            // or the asset failed to open.
            System.out.println("excepton occur" + ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);

        // file_name is read before setTextDisplay runs because it names the asset to parse.
        file_name = getIntent().getExtras().getString("file_name");
        subtitle = getIntent().getExtras().getString("sub_title");

        getSupportActionBar().setTitle(subtitle);
        setTextDisplay();

        // Starting at 2 with an ad check at every multiple of four shows the first ad on the third
        // tap (count 4), then on the seventh, the eleventh and so on.
        AdCount = 2;
        AD_UNIT_ID = getResources().getString(R.string.interstitial_ad_unit_id);

        // Ad loading begins right after initialize, without waiting for this empty completion
        // listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();

        list = findViewById(R.id.list);
        adapter = new EfficientAdapter(this);
        list.setAdapter(adapter);

        // Define the click listener
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // subtitle doubles as the category: these three subtitles go to YogaDetail, any
                // other to the video screen, which selects its video array from video_cat and
                // indexes it with position.
                if (subtitle.equalsIgnoreCase("उन्नत आसन")) {
                    Intent in1 = new Intent(MainActivity.this, YogaDetail.class);
                    in1.putExtra("story", story[position]);
                    in1.putExtra("story1", category[position]);
                    in1.putExtra("title", mTitle[position]);
                    in1.putExtra("position", position);
                    in1.putExtra("video_cat", subtitle);
                    startActivity(in1);
                    if (AdCount % 4 == 0)
                        showInterstitial();
                    // The counter advances on every tap, so a tap whose ad was not loaded yet is
                    // not retried on the next tap.
                    AdCount++;
                } else if (subtitle.equalsIgnoreCase("योग") || subtitle.equalsIgnoreCase("योग मुद्रा")) {
                    Intent in1 = new Intent(MainActivity.this, YogaDetail.class);
                    in1.putExtra("story", story[position]);
                    in1.putExtra("story1", category[position]);
                    in1.putExtra("title", mTitle[position]);
                    in1.putExtra("position", position);
                    in1.putExtra("video_cat", subtitle);
                    startActivity(in1);
                    if (AdCount % 4 == 0)
                        showInterstitial();
                    AdCount++;
                } else {
                    Intent in2 = new Intent(MainActivity.this, AndroidVideoViewExample.class);
                    in2.putExtra("story", story[position]);
                    in2.putExtra("story1", category[position]);
                    in2.putExtra("title", mTitle[position]);
                    in2.putExtra("position", position);
                    in2.putExtra("video_cat", subtitle);
                    startActivity(in2);
                    if (AdCount % 4 == 0)
                        showInterstitial();
                    AdCount++;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class EfficientAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public EfficientAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Row count is the number of parsed titles, so the list shows one row per complete record.
         */
        public int getCount() {
            return (mTitle.length);
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only when a
         * row is first inflated. Each row shows the trimmed title and the current subtitle.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cat_list, null);
                holder = new ViewHolder();
                holder.title = convertView.findViewById(R.id.title);
                holder.name = convertView.findViewById(R.id.subtitle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(mTitle[position].trim());
            holder.name.setText(subtitle);
            return convertView;
        }

        class ViewHolder {
            TextView title;
            TextView name;
            TextView date;
        }
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Each successful load replaces mInterstitialAd; the full-screen callback attached here
        // clears it once the ad is dismissed or fails to show, so a shown ad is not reused.
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                if (mInterstitialAd == null) {
                                    // A dismissed ad triggers the next load at once, so the next
                                    // qualifying tap can show a fresh ad.
                                    loadAd();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load nulls the reference and immediately requests another ad,
                        // repeating for as long as loads fail.
                        mInterstitialAd = null;
                        loadAd();

                        String error =
                                String.format("domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    public void showInterstitial() {
        // Show the ad if it's ready. Otherwise load a new one.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            // With no ad loaded yet, this tap shows nothing and only starts a load.
            loadAd();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

}
