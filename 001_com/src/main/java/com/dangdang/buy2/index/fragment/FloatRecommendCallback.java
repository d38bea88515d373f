/*
 * Shows the floating recommend window when the home pop request answers. It stops if the activity
 * is gone or finishing, if the response fails, or if there is no pop group. Otherwise it records
 * the show time, fills the float's text and rectangular image, shows it, logs an exposure event,
 * sets the click listener and schedules the hide runnable to run after 5 seconds.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.index.modules.HomePopRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * 悬浮窗推荐数据回调
 */
public final class FloatRecommendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    final HomePopRequest model;

    /**
     * Its time in millis is stored as the last show time of the recommend float.
     */
    final Calendar calendar;

    FloatRecommendCallback(IndexFragment fragment, HomePopRequest model, Calendar calendar) {
        this.fragment = fragment;
        this.model = model;
        this.calendar = calendar;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16421, new Class[0], Void.TYPE).isSupported) return;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (model.checkResponse()) {

            ProductGroup recommendWindow = model.getHomePop();
            if (recommendWindow == null) {
                return;
            }
            // The time is saved only when the window is actually shown, never for failed or empty
            // responses.
            KvStore.put("float_index_recommend", calendar.getTimeInMillis());
            fragment.floatContent.setText(recommendWindow.linkUrl);
            fragment.floatImageCircle.setVisibility(View.GONE);
            fragment.floatImageRect.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(fragment.getContext(), recommendWindow.title, fragment.floatImageRect);
            fragment.showFloatView();
            AppLogger.logEvent(fragment.getActivity(), 2002, 6403, "", "", 0, "floor=推荐消息提示窗");
            fragment.floatView.setOnClickListener(new FloatRecommendClickListener(this));
            // Removing any pending hide first restarts the 5000 ms countdown instead of queuing a
            // second hide.
            fragment.handler.removeCallbacks(fragment.hidePopRunnable);
            fragment.handler.postDelayed(fragment.hidePopRunnable, 5000L);
        }
    }
}
