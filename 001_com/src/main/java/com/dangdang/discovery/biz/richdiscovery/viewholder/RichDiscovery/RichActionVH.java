/*
 * Shows one action card with a title, a view count and a rounded banner image, and logs an
 * exposure event on every bind. Tapping the card marks the model as read, greys its title, starts
 * a request that adds a page view for the action, then dispatches the action's jump link. The
 * exposure event and the dispatch carry the same track info. The read flag lives on the model, so
 * the grey title persists when the same model is bound again.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDangDuActionModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichActionCallbackOperate;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichActionVH extends DDCommonVH<RichDangDuActionModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView tvTitle;
    CustomRoundAngleImageView ivImage;
    private TextView tvLookNum;

    public RichActionVH(Context context, View itemView) {
        super(context, itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        ivImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_image);
        tvLookNum = (TextView) itemView.findViewById(R.id.tv_look_num);
        //按照比例设置banner高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        // Image height is half of (screen width − 56dp). For example, 1080px at density 3 gives
        // (1080 − 168) × 0.5 = 456px; it is set once per holder, together with an 8dp corner
        // radius.
        layoutParams.height = (int) ((context.getResources().getDisplayMetrics().widthPixels - StringUtils.dp2px(context, 56)) * 0.5);
        ivImage.setLayoutParams(layoutParams);
        ivImage.setCornerRadius(StringUtils.dp2px(context, 8));
    }

    @Override
    public void onBind(int position, final RichDangDuActionModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32945, new Class[]{int.class, RichDangDuActionModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Built once per bind and captured by the click listener, so the exposure log and the
        // click dispatch use identical track info.
        final String trackInfo = "floor=" + model.floorType + "#title=" + model.floorTitle + "#actionId=" + model.getActionId() + "#" + model.getPointInfo();
        AppLogger.logEvent(context, 2106, 6403, "", "", 0, trackInfo, "");

        tvTitle.setText(model.getActionDes());
        tvLookNum.setText(model.getActionPageView());
        // The scale type switches to CENTER_CROP only when a drawable arrives; the start, failure
        // and cancel callbacks leave the view as it is.
        ImageLoader.getInstance().loadWithListener(context, model.getActionBannerUrl(), ivImage, new ImageLoadListener() {
            public void onLoadStarted() {

            }

            @Override
            public void onLoadCompleted(Drawable drawable) {
                if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 32947, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivImage.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed() {

            }

            public void onLoadCancelled() {

            }
        });

        // The title color follows the model's read flag on every bind, so a recycled holder shows
        // the right shade for its new model.
        tvTitle.setTextColor(Color.parseColor(model.isReaded ? "#999999":"#141414"));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32948, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The read flag is set on the model before navigating, so the title stays grey
                // when this model is bound again later.
                model.isReaded = true;
                tvTitle.setTextColor(Color.parseColor("#999999"));
                // The page-view request is only started here; navigation proceeds without waiting
                // for it.
                setPageView(model.getActionId());
                UrlDispatcher.getInstance().resolveAction(context, model.getActionJumpUrl())
                        .withTrackInfo(trackInfo)
                        .withPageInfo("pageId=2106")
                        .dispatch();
                // Both exit paths close the NBS click bracket and report the click to Sensors,
                // keeping every onClickEventEnter paired with an exit.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 增加浏览量
     */
    final void setPageView(String actionId) {
        if (PatchProxy.proxy(new Object[]{actionId}, this, changeQuickRedirect, false, 32946, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No request is made when the context is null or the hosting activity is finishing.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }
        RichActionCallbackOperate operate = new RichActionCallbackOperate(context, actionId);
        // The page-view request runs without a toast or a loading indicator.
        operate.setShowToast(false);
        operate.setShowLoading(false);
        operate.asyncJsonRequest(null);
    }
}
