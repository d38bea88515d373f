/*
 * Fills one section cell from a styled card in one of two layouts. In image-only layout the icon
 * is shown and the tag group hidden; in text layout the thumbnail, title and subtitle are filled
 * and the tag group shown. All five views share one click listener, which reads the floor and card
 * stored here.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeSectionBinder {
    public static ChangeQuickRedirect patchRedirect;

    private final ImageView iconView;
    private final ImageView thumbView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final Group tagGroup;

    final Context context;
    /**
     * Floor and card kept for HomeSectionClickListener. Binding a non-StyledCard item replaces the
     * floor but keeps the previous card.
     */
    BaseFloor sectionData;
    StyledCard clickedItem;

    public HomeSectionBinder(Context context, ImageView iconView, ImageView thumbView, TextView titleView, TextView subtitleView, Group tagGroup) {
        this.context = context;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagGroup = tagGroup;

        // Icon, tag group, thumbnail, title and subtitle all route to one listener, so every one
        // of them opens the same link.
        HomeSectionClickListener sectionClickListener = new HomeSectionClickListener(this);
        iconView.setOnClickListener(sectionClickListener);
        tagGroup.setOnClickListener(sectionClickListener);
        thumbView.setOnClickListener(sectionClickListener);
        titleView.setOnClickListener(sectionClickListener);
        subtitleView.setOnClickListener(sectionClickListener);
    }

    public final void bind(BaseFloor baseFloor, BaseHomeItem homeItem) {
        if (PatchProxy.proxy(new Object[]{baseFloor, homeItem}, this, patchRedirect, false, 13888, new Class[]{BaseFloor.class, BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        sectionData = baseFloor;

        if (homeItem instanceof StyledCard) {
            bind((StyledCard) homeItem);
        }
    }

    private void bind(StyledCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13889, new Class[]{StyledCard.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the branch so both layouts click through to this card.
        clickedItem = item;
        if (item.isOnlyImg) {
            // The image-only branch returns early, leaving the thumbnail and texts with whatever
            // an earlier bind set.
            ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imgUrl, iconView, BitmapHelper.createArgbBitmap(), null);
            ViewUtils.show(iconView);
            ViewUtils.hide(tagGroup);
            return;
        }
        ImageLoader.getInstance().load(context, item.imgUrl, thumbView);
        titleView.setText(item.mainTitle);
        // The subtitle colour comes from the card resolved against the context; the title colour
        // is not set here.
        subtitleView.setTextColor(item.getSubTitleColor(context));
        subtitleView.setText(item.subTitle);
        ViewUtils.hide(iconView);
        ViewUtils.show(tagGroup);
    }

}
