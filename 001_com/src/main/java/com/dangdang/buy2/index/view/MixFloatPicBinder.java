/*
 * Shows a floating picture badge in the lower-right corner of a FrameLayout supplied by the
 * caller, and handles taps on it. bind first empties the container. When the item has a picture
 * URL, it then logs an exposure event, adds the reused root view with a fixed dp size and margins,
 * loads the picture and routes both tap targets to onClick. Tapping the close label takes the
 * badge away, and tapping the picture opens the item's link. The steps share the item, rootView,
 * closeView and imageView fields, so addView must run before loadImage and initEvent.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleObserver;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.model.ImageItem2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 图片悬浮组件
 */
@NBSInstrumented
public class MixFloatPicBinder implements LifecycleObserver, View.OnClickListener {

    /**
     * Robust patch hook. Every method first asks PatchProxy, and when a loaded patch reports
     * isSupported, the patch's result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ImageItem2 item;
    private final FrameLayout container;
    private int pageId;

    private LayoutInflater inflater;
    private View rootView;
    private EasyTextView closeView;
    private ImageView imageView;

    public MixFloatPicBinder(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        // pageId stays 0 when the context is not a PageIdProvider. It is only used to tag the
        // exposure log in addView.
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void bind(ImageItem2 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16620, new Class[]{ImageItem2.class}, Void.TYPE).isSupported) {
            return;
        }
        this.item = item;
        // The container must be cleared first because rootView is reused across binds, and a view
        // that still has a parent cannot be added again. As a result, a bind with a null item or
        // an empty picUrl leaves the container empty.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        if (item == null || StringUtils.isEmpty(item.picUrl)) return;

        addView();

        loadImage();

        initEvent();
    }

    /**
     * 清空
     */
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }



    /**
     * 添加视图
     */
    private void addView() {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16624, new Class[]{ImageItem2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The exposure log is sent each time the badge is added, keyed by sectionTitle.
        AppLogger.logEvent(context, pageId, 6403, item.sectionTitle);

        rootView = getRootView();
        ViewUtils.show(rootView);
        closeView = rootView.findViewById(R.id.etv_mix_float_close);
        imageView = rootView.findViewById(R.id.img_mix_float);
        // The box is 80x110 dp, 13 dp from the right edge and 100 dp from the bottom. For example,
        // at a density of 3 it is 240x330 px, with a 39 px right margin and a 300 px bottom
        // margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(context, 80F), DensityUtils.dpToPx(context, 110F));
        layoutParams.rightMargin = DensityUtils.dpToPx(context, 13F);
        layoutParams.bottomMargin = DensityUtils.dpToPx(context, 100F);
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        container.addView(rootView, layoutParams);
    }

    /**
     * 获取rootView
     *
     * @return View
     */
    private View getRootView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16625, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The view is inflated once with no parent, so the layout params of the XML root are not
        // applied. addView supplies its own FrameLayout params every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mix_float_pic_view, null);
        }
        return rootView;
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16621, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ImageLoader.getInstance().load(context, item.picUrl, imageView);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both views share this listener, and onClick tells them apart by reference.
        closeView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * 处理点击事件
     *
     * @param v view
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16626, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == closeView) {
            if (rootView != null) {
                // The close log uses fixed ids instead of pageId. The item field is kept, and the
                // next bind adds the badge again.
                AppLogger.logEvent(context, 2003, 4407, item.sectionTitle + "#click=关闭图片悬浮组件");
                ViewUtils.remove(rootView);
            }
        } else if (v == imageView) {
            if (item != null) {
                // The link is dispatched with sectionTitle as both the from-track and the track
                // info.
                UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setFromTrack(item.sectionTitle).setTrackInfo(item.sectionTitle).start();

            }
        }
        // The exit and click-tracking hooks run on both the patched path and the normal path, so
        // every enter has a matching exit.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
