/*
 * An image view for a promotion entrance that configures itself from KvStore when it is built.
 * With the "hasPromo" flag set, it shows itself, loads the promotion image, logs an exposure event
 * and takes PromoClickListener as its click handler; without the flag it is GONE. attachPromoClick
 * lets the caller pair it with a second image that, when tapped, hides both views.
 */
package com.dangdang.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.widget.grayscale.GrayscaleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PromoEntranceImageView extends GrayscaleImageView {
    public static ChangeQuickRedirect patchRedirect;

    public PromoEntranceImageView(Context context) {
        super(context);
        setupPromo(context);
    }

    public PromoEntranceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPromo(context);
    }

    /**
     * Called from both constructors, so each instance reads the flag once at creation; this method
     * does not react to later changes of "hasPromo".
     */
    private void setupPromo(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 29966, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (KvStore.getInstance().getBoolean("hasPromo")) {
            setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(getContext(), KvStore.getInstance().getString("promo_img_url"), this);
            AppLogger.logEvent(getContext(), 1792, 6403, KvStore.getInstance().getString("promo_link_url"), "", 0, "");
            setOnClickListener(new PromoClickListener(this));
            return;
        }
        setVisibility(View.GONE);
    }

    /**
     * A null hidePromoView does nothing. The companion view follows the same "hasPromo" flag, read
     * again here, and is shown only when the flag is set.
     */
    public final void attachPromoClick(ImageView hidePromoView) {
        if (PatchProxy.proxy(new Object[]{hidePromoView}, this, patchRedirect, false, 29967, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hidePromoView != null) {
            if (KvStore.getInstance().getBoolean("hasPromo")) {
                hidePromoView.setVisibility(View.VISIBLE);
                hidePromoView.setOnClickListener(v -> onPromoViewClick(hidePromoView, v));
                return;
            }
            hidePromoView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onPromoViewClick(ImageView hidePromoView, View v) {
        if (PatchProxy.proxy(new Object[]{hidePromoView, v}, this, patchRedirect, false, 29968, new Class[]{ImageView.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Hides the companion first, then this view, so one tap dismisses the whole entrance.
        hidePromoView.setVisibility(View.GONE);
        setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
