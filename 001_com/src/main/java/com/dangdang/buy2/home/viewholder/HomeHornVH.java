/*
 * Shows a "horn" floor: a title image next to a ViewFlipper that rotates one line of text per
 * TitleLink item. bindComponent sets the card background, loads the header image with a load
 * listener, and rebuilds the flipper's children from the floor items. Flipping starts only when
 * there is more than one item. Each child keeps its TitleLink as a view tag, which lets
 * reportCurrentHorn log whichever item is on screen; the constructor attaches an animation
 * listener to the flipper's in-animation. onAttached and onDetached start and stop flipping.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeHornVH extends BaseComponentVH implements AttachListener {
    public static ChangeQuickRedirect quickRedirect;
    final ImageView titleView;
    final ViewFlipper hornFlipper;
    /**
     * Stays 0 when the context does not provide a page id; it is passed to the tracking call.
     */
    int pageId;
    /**
     * ARGB_8888 decoding, with a transparent drawable as placeholder, error and fallback, so
     * nothing visible shows while the title image loads or if it fails. The one builder is reused
     * for every bind.
     */
    private final RequestBuilder imageOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888).setFallback(R.drawable.transparent).setError(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent);

    public HomeHornVH(Context context, @NonNull View view) {
        super(context, view);
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
        titleView = view.findViewById(R.id.title_tv);
        hornFlipper = view.findViewById(R.id.horn_view_flipper);
        titleView.setOnClickListener(new HornClickListener(this));
        // The animation listener is attached only when the layout gives the flipper an
        // in-animation; without one it gets no callbacks.
        Animation nextAnimation = hornFlipper.getInAnimation();
        if (nextAnimation != null) {
            nextAnimation.setAnimationListener(new HornAnimationListener(this));
        }
    }

    /**
     * Scales the title image width to the image's aspect ratio at a 42dp height.
     */
    void resizeTitle(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 14750, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both sizes must be positive, which also keeps the division below from dividing by zero.
        if (width > 0 && height > 0 && titleView != null) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            // The multiplication runs before the division so integer rounding happens once. If
            // 42dp is 126px, a 120x60 image gives 126 * 120 / 60 = 252px wide.
            layoutParams.width = StringUtils.dpToPx(getContext2(), 42) * width / height;
            titleView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reports the horn item currently shown by the flipper.
     */
    void reportCurrentHorn() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hornFlipper != null) {
            View currentView = hornFlipper.getCurrentView();
            if (currentView != null) {
                // The tag is set in getHornView only for TitleLink items, so untagged children are
                // not logged.
                Object tag = currentView.getTag(R.id.home_small_horn_tag_key);
                if (tag instanceof TitleLink) {
                    // Logs with the page id and the item's own track info.
                    AppLogger.track(getContext2(), pageId, 6403, ((TitleLink) tag).getTrackInfo());
                }
            }
        }
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 14748, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(data.getIndex());
        // The card background depends on the floor index and is filled with the fixed cream color.
        itemView.setBackground(CardStyle.createCardBackground(getContext2(), data.getIndex(), Color.parseColor("#FAF0E0")));

        /*title*/
        FloorHeader item = data.getHeaderInfo();
        // The header image is loaded only when the header exists and the proxy does not take the
        // call.
        if (!PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 14749, new Class[]{FloorHeader.class}, Void.TYPE).isSupported
                && item != null) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.titleImg, titleView, imageOptions, new HornImageLoadListener(this));
        }
        /*horn*/
        List<BaseHomeItem> hornData = data.getItems();
        if (!PatchProxy.proxy(new Object[]{hornData}, this, quickRedirect, false, 14751, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Old children are removed first so that rebinding a reused holder does not append
            // duplicates.
            if (hornFlipper.getChildCount() > 0) {
                hornFlipper.removeAllViews();
            }
            // With no items the flipper is left empty and nothing more is bound.
            if (ListUtils.isEmpty(hornData)) {
                return;
            }
            for (BaseHomeItem homeItem : hornData) {
                hornFlipper.addView(getHornView(homeItem));
            }
            // A single item is shown without flipping. The isFlipping check avoids calling start
            // again on a flipper that is already running.
            if (ListUtils.size(hornData) > 1 && !hornFlipper.isFlipping()) {
                hornFlipper.startFlipping();
            }
        }
    }

    /**
     * Builds one flipper row. Non-TitleLink items get a blank row with no text, no click listener
     * and no tag.
     */
    private View getHornView(BaseHomeItem hornItem) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{hornItem}, this, quickRedirect, false, 14752, new Class[]{BaseHomeItem.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.home_small_horn_content_item, null);
        TextView contentTv = view.findViewById(R.id.horn_content_tv);
        if (hornItem instanceof TitleLink) {
            TitleLink titleLink = (TitleLink) hornItem;
            contentTv.setText(titleLink.title);
            contentTv.setTextColor(Color.parseColor("#886733"));
            view.setOnClickListener(new HornItemClickListener(this, hornItem));
            view.setTag(R.id.home_small_horn_tag_key, hornItem);
        }
        return view;
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restarts only under the same rule as bind: more than one child and not already flipping.
        if (hornFlipper != null && hornFlipper.getChildCount() > 1 && !hornFlipper.isFlipping()) {
            hornFlipper.startFlipping();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hornFlipper != null && hornFlipper.isFlipping()) {
            hornFlipper.stopFlipping();
        }
    }

}
