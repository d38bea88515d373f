/*
 * Supplies poster pages for a recycling pager from a list of EntryView images. getCount reports
 * Integer.MAX_VALUE when the inherited isInfiniteLoop is set, and getView wraps the page position
 * back onto the list with a modulo, so the posters repeat as the pager scrolls. Each page is a
 * bare ImageView whose holder is kept in a view tag. setImages replaces the list, while
 * clearEntries empties it and releaseContext drops the context.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.ui.autoscrollview.utils.PagerUtils;
import com.dangdang.loader.ImageDisplayManager;
import com.dangdang.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class WaterfallPosterAdapter extends RecyclingPagerAdapter {
    Context context;
    private List<EntryView.EntryViewImage> entries = new ArrayList<EntryView.EntryViewImage>();
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : PagerUtils.getSize(entries);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        ImageHolder holder;
        if (convertView == null) {
            holder = new ImageHolder((byte) 0);
            convertView = holder.image = new ImageView(context);
            // The holder is stored under the tag_viewpager_view key so that a recycled convertView
            // can recover it in the else branch.
            convertView.setTag(R.id.tag_viewpager_view, holder);
        } else {
            holder = (ImageHolder) convertView.getTag(R.id.tag_viewpager_view);
        }
        // With no entries the view is returned blank, which also avoids a modulo by zero below.
        if (entries.size() > 0) {
            // For example, with three entries, position 7 maps to 7 % 3 = 1, the second poster.
            EntryView.EntryViewImage entry = entries.get(position % entries.size());
            holder.image.setBackgroundDrawable(null);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            String imageUrl = entry.imageUrl;
            ImageView imageView = holder.image;
            // PriceFormatter.tryDisplay gets the first chance to show the URL; only when it
            // returns false is the image loaded through ImageDisplayManager with imageOptions.
            if (!PriceFormatter.tryDisplay(imageUrl, imageView)) {
                ImageDisplayManager.getInstance().displayImage(imageUrl, imageView, null, imageOptions);
            }
            holder.image.setOnClickListener(new ImageClickListener(this,entry));
        }
        return convertView;
    }

    @Override
    public final void setImages(List list) {
        // A null list is ignored and the previous entries stay; otherwise the items are copied
        // into this adapter's own list.
        if (list != null) {
            this.entries.clear();
            this.entries.addAll(list);
        }
    }

    @Override
    public final void clearEntries() {
        super.clearEntries();
        if (entries != null) {
            this.entries.clear();
        }
    }

    @Override
    public final void releaseContext() {
        this.context = null;
    }

    private static final class ImageHolder {
        ImageView image;
        ImageHolder(byte b) {
            this();
        }
        private ImageHolder() {
        }
    }
}
