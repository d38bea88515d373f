/*
 * Shows the title block of a reading plan's detail screen: plan name, creator avatar and name, a
 * like count and, unless the model's identity is "1", a collect toggle button. onBind copies the
 * model into the views and keeps it in item. A click on the button sends a POST asking for the
 * opposite of item.planCollectStatus. Only when the server answers with status "0" does
 * resetCollect write the new state back into item and restyle the button. A task posted to the
 * name view sizes the name's right margin once the like container has been measured.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.ReadDetailTitleInfoModel;
import com.dangdang.discovery.biz.readplan.operate.ReadDetailCollectOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ReadDetailTitleInfoVH extends DDCommonVH<ReadDetailTitleInfoModel> implements View.OnClickListener {
    /**
     * Every method's PatchProxy.proxy guard reads this field; when the guard reports the call as
     * supported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvReadTitle;
    private CircleImageView civHead;
    TextView tvName;
    private TextView tvLikeNum;
    EasyTextView etvCollect;
    LinearLayout lyLikeContainer;
    /**
     * Holds the model from the latest onBind. onClick reads its collect status and resetCollect
     * writes the confirmed status back, so onBind must run before the button can be clicked.
     */
    private ReadDetailTitleInfoModel item;

    public ReadDetailTitleInfoVH(Context context, View itemView) {
        super(context, itemView);
        tvReadTitle = (TextView) itemView.findViewById(R.id.tv_read_title);
        civHead = (CircleImageView) itemView.findViewById(R.id.civ_head_view);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvLikeNum = (TextView) itemView.findViewById(R.id.tv_like_num);
        etvCollect = (EasyTextView) itemView.findViewById(R.id.etv_collect);
        lyLikeContainer = (LinearLayout) itemView.findViewById(R.id.ly_like_container);
        // Only the collect button gets a click listener in this holder; no other view in the row
        // gets one here.
        etvCollect.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, ReadDetailTitleInfoModel model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 31447, new Class[]{Integer.TYPE, ReadDetailTitleInfoModel.class}, Void.TYPE).isSupported) {
            return;
        }
        item = model;
        tvReadTitle.setText(item.planName);
        ImageLoader.getInstance().load(context, model.createHeadPic, civHead);
        tvName.setText(model.createName);
        // The count is concatenated into a String before setText, so the view is given text and
        // shows the number as digits.
        tvLikeNum.setText(model.planAutoUsefulNum + "");
        // Identity "1" hides the collect button and pulls the like container to 16dp from the
        // right edge. Any other value, null included, shows the button, reserves 100dp for it and
        // styles it from planCollectStatus.
        if ("1".equals(model.identity)){
            etvCollect.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)lyLikeContainer.getLayoutParams()).rightMargin = DensityUtils.dpToPx(context, 16);
        }else {
            etvCollect.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams)lyLikeContainer.getLayoutParams()).rightMargin = DensityUtils.dpToPx(context, 100);
            setCollectButton(model.planCollectStatus);
        }

        // Keep the name clear of the like container (and the collect button, when shown)
        tvName.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31452, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs after the views are laid out, because the like container's measured width
                // only means something after a measure pass.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                // Extra gap past the like container: 50dp when the collect button is hidden, 20dp
                // when it is visible.
                int right = 50;
                if (etvCollect.getVisibility() == View.VISIBLE) {
                    right = 20;
                }
                // Example, if dpToPx gives 2px per dp and the container is 60px wide: with the
                // button hidden the margin is 60 + 32 + 100 = 192px; with it visible it is 60 +
                // 200 + 40 = 300px.
                params.rightMargin = lyLikeContainer.getMeasuredWidth() + ((RelativeLayout.LayoutParams) lyLikeContainer.getLayoutParams()).rightMargin + DensityUtils.dpToPx(context, right);
                tvName.requestLayout();
            }
        });
    }

    /**
     * Restyles the button for one state. Collected gets the filled background, a white icon and
     * label, no padding, and margins of 13dp top and 16dp right. Not collected gets the other
     * background, a #a03b00 icon and label, 4dp bottom padding, and margins of 9dp top and 10dp
     * right. It changes only the view, never item.
     */
    private void setCollectButton(boolean collect){
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31448, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (collect){
            etvCollect.setBackgroundResource(R.drawable.bg_item_title_info_collect);
            etvCollect.setIconFont(R.string.icon_font_630);
            etvCollect.setLabelText((CharSequence) " 已收藏");
            etvCollect.setIconColor(Color.parseColor("#ffffff"));
            etvCollect.setLabelColor(Color.parseColor("#ffffff"));
            etvCollect.setPadding(0,0,0,0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) etvCollect.getLayoutParams();
            params.topMargin = DensityUtils.dpToPx(context, 13);
            params.rightMargin = DensityUtils.dpToPx(context, 16);
        }else {
            etvCollect.setBackgroundResource(R.drawable.bg_read_detail_collect_bt);
            etvCollect.setIconFont(R.string.icon_font_631);
            etvCollect.setLabelText((CharSequence) " 收藏");
            etvCollect.setIconColor(Color.parseColor("#a03b00"));
            etvCollect.setLabelColor(Color.parseColor("#a03b00"));
            etvCollect.setPadding(0,0,0, DensityUtils.dpToPx(context, 4));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) etvCollect.getLayoutParams();
            params.topMargin = DensityUtils.dpToPx(context, 9);
            params.rightMargin = DensityUtils.dpToPx(context, 10);
        }
    }

    /**
     * Called once the server has confirmed a change. It stores the new status in item first, so
     * the next click asks for the opposite, then redraws the button to match.
     */
    public void resetCollect(boolean collect){
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31449, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        item.planCollectStatus = collect;
        setCollectButton(collect);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31450, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The click is logged before the request starts, so it is recorded even when the request
        // later fails.
        AppLogger.logEvent(context, 2410, 7127);
        // Asks for the opposite of the current status; item itself is left alone until a
        // successful response arrives.
        if (item.planCollectStatus){
            collect(false);
        }else {
            collect(true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the collect or uncollect request for the bound plan, with ifCollect set to "true" or
     * "false" and readingPlanId taken from item.
     */
    private void collect(boolean collect){
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31451, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Map<String,String> params = new HashMap<>();
        if (collect){
            params.put("ifCollect", "true");
        }else {
            params.put("ifCollect", "false");
        }
        // Without a bound item, the request goes out carrying only ifCollect and no plan id.
        if (item != null){
            params.put("readingPlanId", item.planId);
        }

        final ReadDetailCollectOperate operate = new ReadDetailCollectOperate(context, params);
        // A loading indicator is shown and the request's own toast is switched off; the callback
        // below shows failure messages instead.
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.setRequestPost(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31453, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only a response that passes checkResponse is acted on. Status "0" applies the
                // requested state through resetCollect, any other status shows errorMsg as a short
                // toast, and a failed check changes nothing.
                if(operate.checkResponse()){
                    if ("0".equals(operate.status)){
                        resetCollect(collect);
                    }else {
                        Toast.makeText(context, operate.errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

}
