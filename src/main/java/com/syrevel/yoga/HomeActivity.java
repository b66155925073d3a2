/*
 * Shows six category tiles in a grid, each with an image and a label, and on a tap starts
 * MainActivity with that category's text file name and label as the "file_name" and "sub_title"
 * extras. The arrays label, file and image are parallel and read by the same grid position, so
 * their order must match. TileAdapter takes its count from label and caches each tile's ImageView
 * and TextView in a ViewHolder stored as the view's tag, so recycled tiles skip the lookups.
 */
package com.syrevel.yoga;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {

    // The labels are the ones MainActivity and AndroidVideoViewExample match on.
    private String[] label = {"व्यायाम", "प्राणायाम", "आसन", "उन्नत आसन", "योग", "योग मुद्रा"};
    /**
     * file[i] is sent for label[i]; for example position 2 sends "aasan.txt" with the label "आसन".
     */
    private String[] file = {"vyayam.txt", "pranayam.txt", "aasan.txt", "unnat_aasan.txt",
            "yog.txt", "yog_mudra.txt"};
    /**
     * Tile drawables, indexed by the same position as label and file.
     */
    private int[] image = {R.drawable.cat_vyayam, R.drawable.cat_pranayam, R.drawable.cat_aasan,
            R.drawable.cat_unnat_aasan, R.drawable.cat_yog, R.drawable.cat_yog_mudra};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new TileAdapter(this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes file and label directly, which works because the adapter's count is
            // label.length and file has the same length.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(HomeActivity.this, MainActivity.class);
                in.putExtra("file_name", file[position]);
                in.putExtra("sub_title", label[position]);
                startActivity(in);
            }
        });
    }

    /**
     * Inner, non-static class so it can read the enclosing activity's label and image arrays.
     */
    public class TileAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public TileAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            // Count follows label, so file and image need at least this many entries or getView
            // and the click handler would index past their ends.
            return label.length;
        }

        public Object getItem(int position) {
            // The item and its id are both just the position; nothing else is looked up.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled tile: inflate one and build its holder;
            // otherwise reuse the holder saved in the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.home_tile, null);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.image);
                holder.label = convertView.findViewById(R.id.label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both views are rebound on every call so a recycled tile never keeps the image or
            // label of its earlier position.
            holder.image.setImageResource(image[position]);
            holder.label.setText(label[position]);
            return convertView;
        }

        class ViewHolder {
            ImageView image;
            TextView label;
        }
    }
}
