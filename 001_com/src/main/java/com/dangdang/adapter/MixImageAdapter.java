/*
 * Supplies image tiles for a list view. Each tile loads link_img through ImageLoader and, when
 * tapped, forwards its link_url to a TextCallback. The constructor takes the callback from the
 * context itself, so the hosting context is expected to implement TextCallback. setItemSize fixes
 * the tile padding and size. setPageId and setSourceParam store values that MixImageClickListener
 * reads when it logs a tap.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.callback3.TextCallback;
import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MixImageAdapter extends BaseListAdapter<MixImageEntity> {
    public static ChangeQuickRedirect changeRedirect;
    Context context;
    private RelativeLayout.LayoutParams itemParams;
    TextCallback listener;
    private int padding;
    /**
     * pageId and sourceParam start empty, so taps logged before they are set send empty strings.
     */
    String pageId = "";
    String sourceParam = "";

    final class MixImageViewHolder {
        ImageView image;

        MixImageViewHolder() {
        }
    }

    public MixImageAdapter(Context context) {
        this.context = context;
        try {
            // A context that does not implement TextCallback throws ClassCastException. The
            // exception is logged and listener stays null, so taps then do nothing.
            this.listener = (TextCallback) context;
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        MixImageViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeRedirect, false, 248, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Reuses a recycled view and the holder in its tag when one is given. Otherwise it
        // inflates image_view and stores a new holder in the tag.
        if (convertView == null) {
            holder = new MixImageViewHolder();
            convertView = View.inflate(this.context, R.layout.image_view, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else {
            holder = (MixImageViewHolder) convertView.getTag();
        }
        MixImageEntity mixImageEntity = this.items.get(position);
        // A new listener is set on every bind, because a recycled view may previously have shown a
        // different entity.
        convertView.setOnClickListener(new MixImageClickListener(this, mixImageEntity));
        // Until setItemSize has run, itemParams is null and the image keeps the size from its
        // layout.
        if (this.itemParams != null) {
            holder.image.setLayoutParams(this.itemParams);
        }
        ImageLoader.getInstance().load(this.context, mixImageEntity.link_img, holder.image);
        // Only the last tile gets bottom padding. With padding 10 and three tiles, tiles 0 and 1
        // get 10,10,10,0 and tile 2 gets 10 on every side.
        if (position == getCount() - 1) {
            convertView.setPadding(this.padding, this.padding, this.padding, this.padding);
        } else {
            convertView.setPadding(this.padding, this.padding, this.padding, 0);
        }
        return convertView;
    }

    public final void setItemSize(int padding, int itemWidth, int itemHeight) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(padding), Integer.valueOf(itemWidth), Integer.valueOf(itemHeight)}, this, changeRedirect, false, 249, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.padding = padding;
        // The layout params are created once. Later calls change the padding and redraw but keep
        // the first width and height.
        if (this.itemParams == null) {
            this.itemParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        }
        notifyDataSetChanged();
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public final void setSourceParam(String sourceParam2) {
        if (PatchProxy.proxy(new Object[]{sourceParam2}, this, changeRedirect, false, 250, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored with a prefix, so "abc" becomes "source=abc".
        this.sourceParam = "source=" + sourceParam2;
    }
}
