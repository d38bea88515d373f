/*
 * Shows one "readers bought" card: book cover, name and summary, plus an optional row with a
 * reviewer's avatar and name. The holder itself is the click listener for both the whole card and
 * the reviewer row. onBind stores the model in a field so that onClick can read the jump links
 * later. onClick tells the two targets apart by comparing the clicked view with root and
 * lyUserContent.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBuyGoodBookModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 读者买过
 */
@NBSInstrumented
public class RichBuyGoodBookVH extends DDCommonVH<RichBuyGoodBookModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CustomRoundAngleImageView rivBookPic;
    private TextView tvBookName;
    private TextView tvContent;
    private LinearLayout lyUserContent;
    private CircleImageView civImageHead;
    private TextView tvUserName;
    /**
     * Last bound model. It is null before the first bind, and then a click only runs the analytics
     * hooks.
     */
    private RichBuyGoodBookModel model;

    public RichBuyGoodBookVH(Context context, View root) {
        super(context, root);
        rivBookPic = (CustomRoundAngleImageView) root.findViewById(R.id.riv_book_pic);
        tvBookName = (TextView) root.findViewById(R.id.tv_book_name);
        tvContent = (TextView) root.findViewById(R.id.tv_content);
        lyUserContent = (LinearLayout) root.findViewById(R.id.ly_user_content);
        civImageHead = (CircleImageView) root.findViewById(R.id.civ_head_view);
        tvUserName = (TextView) root.findViewById(R.id.tv_user_name);

        // The card listener is set once here, while the reviewer row gets its listener only during
        // a bind that has user info.
        root.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, RichBuyGoodBookModel model) {
        // When a hot patch handles this bind, the stored model and views stay as they were.
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32977, new Class[]{Integer.TYPE, RichBuyGoodBookModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        // Logs exposure with fixed page and event ids plus the model's point info, before any view
        // is filled.
        AppLogger.logEvent(context, 2106, 6403, model.pointInfo);
        this.model = model;
        // When types is 1, the cover is cropped to fill the rounded frame; any other value fits
        // the whole image inside it.
        if (this.model.types == 1) {
            rivBookPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            rivBookPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ImageLoader.getInstance().load(context, model.imageUrl, rivBookPic);
        tvBookName.setText(model.bookName);
        tvContent.setText(model.bookSummary);
        // Without user info the row is GONE, and a GONE view receives no taps even if a listener
        // from an earlier bind is still attached.
        if (model.userInfo != null) {
            lyUserContent.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, model.userInfo.userHeadPic, civImageHead);
            tvUserName.setText(model.userInfo.userName);
            lyUserContent.setOnClickListener(this);
        } else {
            lyUserContent.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the analytics exit hooks still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32978, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (model == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Identity comparison picks the target: the card opens the book link with point info as
        // tracking, and the reviewer row opens the user link without tracking info. Any other view
        // dispatches nothing.
        if (v == root) {
            UrlDispatcher.getInstance().resolveAction(context, this.model.jumpUrl).withTrackInfo(model.pointInfo).dispatch();
        } else if (v == lyUserContent) {
            UrlDispatcher.getInstance().resolveAction(context, this.model.userInfo.userJumpUrl).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
