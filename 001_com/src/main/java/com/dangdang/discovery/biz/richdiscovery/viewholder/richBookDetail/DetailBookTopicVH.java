/*
 * Binds one topic line of the book detail page and makes its whole row open the topic's link. On
 * every bind, onBind stores the model, writes its content into the text view and installs a new
 * click listener on the inherited root view, which replaces the listener from the previous bind.
 * The listener dispatches the model's jumpUrl through UrlDispatcher with a floorType extra.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailTopicModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DetailBookTopicVH extends DDCommonVH<DetailTopicModel> {

    /**
     * Static hook read by the Robust PatchProxy checks in onBind and in the click listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailBookTopicVH(Context context, View root) {
        super(context, root);

        tvContent = (TextView) root.findViewById(R.id.tv_content);
        ivIcon = (ImageView) root.findViewById(R.id.iv_icon);
    }

    private TextView tvContent;
    private ImageView ivIcon;

    /**
     * Stored on each bind; the click listener reads the captured onBind parameter, which shadows
     * this field inside the method.
     */
    private DetailTopicModel model;

    @Override
    public void onBind(int position, DetailTopicModel model) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), model}, this, changeQuickRedirect, false, 33163, new Class[]{Integer.TYPE, DetailTopicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.model = model;
        tvContent.setText(model.content);

        // Because each bind replaces the listener, a tap always uses the model from the most
        // recent bind.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Inside the anonymous listener, this refers to the listener itself, while
                // changeQuickRedirect resolves to the outer class's static field.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33164, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // With floorType 2 the extra is "floorType=2"; context is the field inherited from
                // DDCommonVH.
                UrlDispatcher.getInstance().resolveAction(context,model.jumpUrl).withExtra("floorType=" + model.floorType).dispatch();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
