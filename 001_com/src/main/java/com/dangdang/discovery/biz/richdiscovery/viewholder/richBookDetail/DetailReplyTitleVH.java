/*
 * Binds the header of a comment section: the user's avatar, a comment count and an optional
 * certification badge, plus a rounded tip view that serves as the comment entry. Tapping the tip
 * opens no editor here. It logs the tap and posts a DetailReplyEvent with isCommentReply set on
 * the default EventBus, leaving the reply UI to whichever subscriber handles that event.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.DetailReplyEvent;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailReplyTitleModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class DetailReplyTitleVH extends DDCommonVH<DetailReplyTitleModel> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tvReplyTip;
    private CircleImageView civHead;
    private TextView tvReplyCount;
    private ImageView imgTitleUserCertified;
    private DetailReplyTitleModel model;

    public  DetailReplyTitleVH(Context context, View itemRootView) {
        super(context, itemRootView);

        this.tvReplyTip = (TextView) itemRootView.findViewById(R.id.tv_reply_tip);
        this.civHead = (CircleImageView) itemRootView.findViewById(R.id.civ_user_head);
        this.tvReplyCount = (TextView) itemRootView.findViewById(R.id.tv_reply_count);
        this.imgTitleUserCertified=(ImageView) itemRootView.findViewById(R.id.img_title_user_certified);
        tvReplyTip.setOnClickListener(this);

        // A radius of 17dp, converted to pixels for this context, rounds the tip's light-grey
        // background.
        ShapeBuilder.create()
                .setCornerRadius(DensityUtils.dip2px(context, 17))
                .setSolidColor(Color.parseColor("#f7f7f7"))
                .applyTo(tvReplyTip);
    }

    @Override
    public void onBind(int position, DetailReplyTitleModel data) {
        // Same PatchProxy early return as the other instrumented methods, keyed by this method's
        // own id.
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33186, new Class[]{int.class, DetailReplyTitleModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item returns before touching the views or the model, so the holder keeps showing
        // its previous content.
        if (data == null) {
            return;
        }
        this.model = data;
        ImageLoader.getInstance().load(context, data.userHeadPic, civHead);
        // An empty or null count skips this update; a count of "12" is shown as （12） with
        // full-width parentheses.
        if (!TextUtils.isEmpty(data.replyCount)) {
            tvReplyCount.setText("（" + data.replyCount +"）");
        }
        // The badge is hidden when there is no certification model or isCertified is false. When
        // certified, type 0 loads the personal icon and type 1 the company icon; other types make
        // the badge visible without loading a drawable in this call.
        if(data.certifiedModel!=null){
            if(data.certifiedModel.isCertified){
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                if(data.certifiedModel.certifiedType==0){
                    ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                }else if(data.certifiedModel.certifiedType==1){
                    ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                }
            }else {
                imgTitleUserCertified.setVisibility(View.GONE);
            }
        }else {
            imgTitleUserCertified.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33187, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Only the tip view was given this listener in the constructor. The event is created fresh
        // on each tap with isCommentReply set to true before posting.
        if (v == tvReplyTip) {
            AppLogger.logEvent(context, 2400, 7710, "", "", 0, "title=\u8bc4\u8bba\u4e0a\u65b9\u8f93\u5165\u6846", "");
            DetailReplyEvent detailReplyEvent = new DetailReplyEvent();
            detailReplyEvent.isCommentReply = true;
            EventBus.getDefault().post(detailReplyEvent);
        }
        // Pairs with the entry call at the top, as on the early-return path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
