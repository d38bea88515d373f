/*
 * Fills a custom home title block from a TitleBannerItem and opens the item's link on click. bind
 * stores the item and loads the cover image. It then styles the title with either a two-color
 * gradient or a background image. onClick later reads the stored item, so a click before bind does
 * nothing. The views, context and image options are fields that bind uses directly.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.home.floor.TitleBannerItem;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ColorParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 首页自定义标题
 */
@NBSInstrumented
public final class HomeGoodsBinder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TitleBannerItem item;
    private ImageView coverView;
    private GradientTextView titleView;
    private ImageView iconView;
    private RequestBuilder iconOptions;
    private RequestBuilder coverOptions;

    public final void bind(TitleBannerItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13894, new Class[]{TitleBannerItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept for onClick, which navigates with this item's link and key.
        this.item = item;
        ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imgUrl, coverView, coverOptions, null);
        //标题文字
        titleView.setTextColor(ColorParser.parseColor(item.titleContentColor, Color.BLACK));
        // An empty title is set as an empty string, replacing any text left from an earlier bind.
        titleView.setText(StringUtils.isEmpty(item.titleContent) ? "" : item.titleContent);
        // titleBg 1 selects a gradient and 2 a background image. Any other value leaves the
        // previous styling of both views untouched, which matters when the binder is reused for
        // another item.
        if (item.titleBg == 1) { //渐变色
            //清除图片
            iconView.setImageDrawable(null);
            // Two gradient stops run from bgStart to bgEnd, each with white as the parser
            // fallback.
            int[] colors = new int[2];
            colors[0] = ColorParser.parseColor(item.bgStart, Color.WHITE);
            colors[1] = ColorParser.parseColor(item.bgEnd, Color.WHITE);
            //设置渐变色
            titleView.setColors2(colors);
        } else if (item.titleBg == 2) { //图片
            //清除渐变
            titleView.setSolidColor(0);
            //加载图片
            ImageLoader.getInstance().loadWithOptionsAndListener(context, item.bgImgUrl, iconView, iconOptions, null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every return path ends both instrumentation sessions with onClickEventExit and
        // trackViewOnClick, so a new early return must do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13895, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A click before bind has no item to follow.
        if (item == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The item key serves as both title and content of the dispatched action.
        String key = item.getKey();
        UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setTitle(key).setContent(key).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
