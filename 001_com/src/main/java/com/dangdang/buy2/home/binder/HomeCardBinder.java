/*
 * Renders one styled card into an icon, two lines of text and a background, which is either a full
 * image or a solid colour. It keeps the last bound card so the background's click listener can
 * open that card's link.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.core.util.ColorParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.OptionRequestBuilder;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCardBinder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A single option set, using the transparent drawable for all of the builder's resource slots,
     * is shared by the icon and background loads.
     */
    private final RequestBuilder imageOptions = new OptionRequestBuilder().setAllResources(R.drawable.transparent);

    private final ImageView backgroundView;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;

    private final Context context;
    /**
     * Read by HomeCardClickListener. It is null until a StyledCard is bound, and binding any other
     * item type leaves the previous card in place.
     */
    StyledCard selectedItem;

    public HomeCardBinder(Context context, ImageView backgroundView, ImageView iconView, TextView titleView, TextView subtitleView) {
        this.context = context;
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

        // Only the background view is given the click listener.
        HomeCardClickListener itemClickListener = new HomeCardClickListener(this, context);

        backgroundView.setOnClickListener(itemClickListener);
    }

    public final void bind(BaseHomeItem homeItem) {
        if (PatchProxy.proxy(new Object[]{homeItem}, this, patchRedirect, false, 13891, new Class[]{BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (homeItem instanceof StyledCard) {
            selectedItem = (StyledCard) homeItem;
            bind(selectedItem);
        }
    }

    private void bind(StyledCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13892, new Class[]{StyledCard.class}, Void.TYPE).isSupported) {
            return;
        }
        // White is passed to ColorParser as the fallback for the title, subtitle and background
        // colours.
        titleView.setTextColor(ColorParser.parseColor(item.mainTitleColor, Color.WHITE));
        titleView.setText(item.mainTitle);
        subtitleView.setTextColor(ColorParser.parseColor(item.subTitleColor, Color.WHITE));
        subtitleView.setText(item.subTitle);
        ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imgUrl, iconView, imageOptions, null);
        // Each branch clears what the other one sets (the background colour or the image), so
        // rebinding with a card of the other kind leaves no stale image or colour behind.
        if (item.isOnlyImg) {
            backgroundView.setBackground(null);
            ImageLoader.getInstance().loadWithOptionsAndListener(context, item.backgroundImg, backgroundView, imageOptions, null);
            return;
        }
        backgroundView.setImageDrawable(null);
        backgroundView.setBackgroundColor(ColorParser.parseColor(item.bgColor, Color.WHITE));
    }
}
