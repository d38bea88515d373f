/*
 * Supplies the rows of a list of photo folders. Each row is built in code once, with a square
 * cover as tall as the row and a name text taking the rest of the width, and is then reused
 * through convertView. Binding loads the cover file through ImageLoader, or clears it when there
 * is none, and shows the folder's name followed by its picture count.
 */
package com.dangdang.buy2.widget.album.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.model.PhotoDirectory;
import com.dangdang.image.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * Rows of the folder pop-up: the folder's cover, then its name and number of pictures.
 */
public class PhotoDirAdapter extends BaseAdapter {
    /**
     * Held as passed in, not copied; a null list gives no rows.
     */
    private final List<PhotoDirectory> directories;

    public PhotoDirAdapter(List<PhotoDirectory> directories) {
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories == null ? 0 : directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // The cast expects convertView to be a row this adapter built earlier.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // One dimension sets both the row height and the cover's side, which keeps the cover
            // square.
            int height = context.getResources().getDimensionPixelOffset(R.dimen.dir_item_height);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(height, height));
            TextView name = new TextView(context);
            // The gap before the name is a quarter of the row height; a 96 px row leaves 24 px.
            name.setPadding(height / 4, 0, 0, 0);
            // Zero width with weight 1 lets the name take all the width left after the cover.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // A folder named Camera holding 12 pictures shows as "Camera (12)".
        PhotoDirectory directory = getItem(position);
        // Child 0 is the cover and child 1 the name, in the order they were added above; changing
        // that order breaks both casts.
        ImageView cover = (ImageView) row.getChildAt(0);
        if (directory.getCoverPath() != null) {
            ImageLoader.getInstance().loadFile(context, new File(directory.getCoverPath()), cover);
        } else {
            // Clears the cover a reused row still shows from the folder it displayed before.
            cover.setImageDrawable(null);
        }
        ((TextView) row.getChildAt(1)).setText(directory.getName() + " (" + directory.getPhotos().size() + ")");
        return row;
    }
}
