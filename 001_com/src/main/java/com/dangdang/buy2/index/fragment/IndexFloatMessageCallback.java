/*
 * Handles the reply to a HomePopRequest for the recommendation float. When the activity is still
 * there and the request returned a ProductList, it saves the request time in CommonPrefs, fills
 * the float with the subtitle and the image from titleText, shows it, logs an exposure event and
 * attaches IndexFloatMessageClickListener. A hide is then scheduled on the fragment's handler
 * through hideFloatRunnable. A failed request or a null message leaves the float untouched.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.index.recommend.HomePopRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * 推荐相关的Callback对象
 */
public final class IndexFloatMessageCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;
    final HomePopRequest response;
    /**
     * Supplied by the creator of this callback; its millis are what gets stored under
     * float_index_recommend, not a time read when the reply arrives.
     */
    final Calendar calendar;

    IndexFloatMessageCallback(IndexFragment fragment,
            HomePopRequest response, Calendar calendar) {
        this.fragment = fragment;
        this.response = response;
        this.calendar = calendar;
    }

    @Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[] {
		}, this, changeQuickRedirect, false, 13497,
				new java.lang.Class[] {
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        // Stops view updates once the activity is gone or finishing.
        if (fragment.getActivity() == null
                || fragment.getActivity().isFinishing()) {
            return;
        } else {
            if (!response.checkResponse()) {
                // 请求网络失败
            } else {
                ProductList result = response.getMessage();
                if (result == null) {
                    return;
                } else {
                    // 纪录本次成功返回数据的时间
                    CommonPrefs.getInstance(fragment.getContext())
                            .put("float_index_recommend",
                                    calendar.getTimeInMillis());
                    fragment.floatContent.setText(result.subTitle);
                    // Only the rectangular image view receives the loaded picture, so the circular
                    // one is hidden.
                    fragment.floatCircleImage.setVisibility(View.GONE);
                    fragment.floatRectImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(fragment.getContext(),
                            result.titleText, fragment.floatRectImage);
                    fragment.showFloatView();
                    // 统计悬浮按钮有礼
                    DebugLog.logEventDetailed(fragment.getActivity(),
                            2002, 6403, "", "", 0,
                            "floor=推荐消息提示窗");

                    // 点击悬浮有礼时跳转
                    fragment.floatView
                            .setOnClickListener(new IndexFloatMessageClickListener(this));
                    // 5秒后隐藏悬浮有礼
                    fragment.handler.removeCallbacks(fragment.hideFloatRunnable);
                    // The pending hide was removed just before, so only one hide is queued and a
                    // second successful reply restarts the 5000 ms countdown.
                    fragment.handler.postDelayed(fragment.hideFloatRunnable,
                            5000);
                }
            }
        }
    }
}
