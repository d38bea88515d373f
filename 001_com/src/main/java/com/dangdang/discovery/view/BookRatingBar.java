/*
 * Shows a rating as a horizontal row of five star images. The five ImageViews are created only in
 * onFinishInflate, so the stars exist only once the bar has been inflated from a layout. Star
 * images are set only while restoring saved state: the saved rating is clamped to the range 0 to
 * 5, the first that many stars are drawn full and the rest empty. Saving wraps the parent's state
 * and the current rating in a Bundle, and restoring unpacks both from it.
 */
package com.dangdang.discovery.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BookRatingBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int maxRating;

    private ImageView[] starViews;
    private int currentRating;

    public BookRatingBar(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.maxRating = 5;
        // The value -1 means no rating has been drawn yet, so a restored value from 0 to 5 differs
        // and is drawn, while a restored -1 matches and draws nothing.
        this.currentRating = -1;
        this.starViews = new ImageView[5];
    }

    public BookRatingBar(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void onFinishInflate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28565, new Class[0], Void.TYPE).isSupported) {
            super.onFinishInflate();
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28566, new Class[0], Void.TYPE).isSupported) {
                setOrientation(LinearLayout.HORIZONTAL);
                // Each star is 12 by 11 dp, and one LayoutParams object is shared by all five
                // views, so the 2.5 dp right margin applies to every star alike.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtil.dipToPx(getContext(), 12.0f), DimensionUtil.dipToPx(getContext(), 11.0f));
                for (int i = 0; i < 5; i++) {
                    this.starViews[i] = new ImageView(getContext());
                    this.starViews[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    layoutParams.rightMargin = DimensionUtil.dipToPx(getContext(), 2.5f);
                    this.starViews[i].setLayoutParams(layoutParams);
                    addView(this.starViews[i]);
                }
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28568, new Class[0], Parcelable.class);
        if (proxy.isSupported) {
            return (Parcelable) proxy.result;
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onRestoreInstanceState.
        bundle.putParcelable("super_state", super.onSaveInstanceState());
        bundle.putInt("cur_rating", this.currentRating);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!PatchProxy.proxy(new Object[]{parcelable}, this, changeQuickRedirect, false, 28569, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            if (parcelable instanceof Bundle) {
                Bundle bundle = (Bundle) parcelable;
                // getInt returns 0 if the key is missing, which draws five empty stars.
                int i = bundle.getInt("cur_rating");
                // The comparison uses the raw value before clamping, so an unchanged rating skips
                // the redraw, while the parent state below is restored in every case.
                if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 28567, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && i != this.currentRating) {
                    // For example, -2 becomes 0 and 7 becomes 5.
                    if (i < 0) {
                        i = 0;
                    }
                    if (i > 5) {
                        i = 5;
                    }
                    for (int j = 0; j < 5; j++) {
                        // Star j is full when the rating is above its index, e.g. rating 3 fills
                        // stars 0, 1 and 2 and leaves 3 and 4 empty.
                        if (i > j) {
                            this.starViews[j].setImageResource(DiscoveryResources.drawable.ic_rating_star_full);
                        } else {
                            this.starViews[j].setImageResource(DiscoveryResources.drawable.ic_rating_star_empty);
                        }
                    }
                    this.currentRating = i;
                }
                // The parent gets back only its own saved state, not the wrapper Bundle.
                super.onRestoreInstanceState(bundle.getParcelable("super_state"));
                return;
            }
            // Any Parcelable that is not a Bundle goes to the parent unchanged.
            super.onRestoreInstanceState(parcelable);
        }
    }
}
