/*
 * Shows two banner images stacked in one frame, each opening its own link when tapped. bindData
 * walks the banner's items, and bindItem maps item 0 to the top image and item 1 to the bottom
 * one. For each, it loads the image and attaches a TwoRowsClickListener built from this view and
 * the item's link and name.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.pit.PitBannerBlock;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeTwoRowsView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView topImage;
    private ImageView bottomImage;

    public HomeTwoRowsView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HomeTwoRowsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeTwoRowsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14490, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14490, new Class[0], Void.TYPE);
            return;
        }
        // Inflates into this frame, then caches both image views that bindItem writes to.
        inflate(getContext(), R.layout.home_two_row_vh_layout, this);
        topImage = (ImageView) findViewById(R.id.iv_top);
        bottomImage = (ImageView) findViewById(R.id.iv_bottom);
    }

    public final void bindData(PitBannerBlock banner) {
        if (PatchProxy.isSupport(new Object[]{banner}, this, changeQuickRedirect, false, 14491, new Class[]{PitBannerBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{banner}, this, changeQuickRedirect, false, 14491, new Class[]{PitBannerBlock.class}, Void.TYPE);
            return;
        }
        // A null banner or an empty item list leaves both images and their listeners as they were.
        if (banner != null) {
            List<BannerItem> items = banner.items;
            if (!ListUtils.isEmpty(items)) {
                // Every item is passed on, but bindItem ignores indices above 1, so a third item
                // is dropped.
                for (int i = 0; i < items.size(); i++) {
                    bindItem(items.get(i), i);
                }
            }
        }
    }

    private void bindItem(BannerItem item, int index) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, 14492, new Class[]{BannerItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, 14492, new Class[]{BannerItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null item leaves its slot's image and listener unchanged from any earlier bind.
        if (item == null) {
            return;
        }

        // Index 0 goes to the top image and index 1 to the bottom one; any other index matches no
        // case.
        switch (index) {
            case 0:
                ImageLoader.getInstance().load(getContext(), item.imgUrl, topImage);
                bindClickListener(topImage, item.linkUrl, item.getName());
                break;
            case 1:
                ImageLoader.getInstance().load(getContext(), item.imgUrl, bottomImage);
                bindClickListener(bottomImage, item.linkUrl, item.getName());
                break;
        }
    }

    private void bindClickListener(View view, String link, String name) {
        if (PatchProxy.isSupport(new Object[]{view, link, name}, this, changeQuickRedirect, false, 14493, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, link, name}, this, changeQuickRedirect, false, 14493, new Class[]{View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (view == null) {
            return;
        }
        // The new listener carries this view plus the link and name, and it replaces any listener
        // set by an earlier bind.
        view.setOnClickListener(new TwoRowsClickListener(this, link, name));
    }
}
