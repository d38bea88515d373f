/*
 * Shows the courier who delivered an order and lets the user rate packaging, delivery speed and
 * courier service with three star views and a set of impression labels, or shows a rating given
 * earlier as read-only. onCreate reads the order id, wires the views in initView and starts the
 * courier request. The static helpers take the activity as an argument: one fills the header and
 * picks the editable or read-only state, one switches to read-only after submitting, and one shows
 * the success toast. They share the deliveryman field, which must be set before
 * bindDeliverymanInfo runs. Bodies guarded by PatchProxy.proxy run only when the call is reported
 * as not supported.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EvaluateStarsView;
import com.dangdang.buy2.widget.RoundEdgeLabelContainer;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.discovery.util.DisplayUtil;
import com.dangdang.image.RequestBuilder;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.DeliverymanInfo;
import com.dangdang.request.DeliverymanCommentRequest;
import com.dangdang.request.OrderExpressCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 快递员评价
 */
@NBSInstrumented
public class DeliveryPersonEvaluateActivity extends NormalActivity {
    /**
     * Passed to the PatchProxy.proxy guards of the outer activity's methods; each call also passes
     * its own numeric id.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * 商品包装评价
     * 物流速度评价
     * 快递员满意度评价
     * **/
    EvaluateStarsView goodsRateView,deliveryTimeRateView,deliveryServiceRateView;
    /**
     * Filled from the courier's labels in the editable state, restored from the stored impression
     * mark in the read-only state, and cut down to the selected labels after submitting.
     */
    RoundEdgeLabelContainer labelContainer;
    /**标签、填写评价***/
    View evaluationLabelTitle,evaluationAreaTitle;

    /**
     * Visible only in the editable state; every read-only path hides it.
     */
    TextView submitButton;
    /**
     * Assigned only through setDeliveryman, which ignores null, so an earlier value survives a
     * null update; bindDeliverymanInfo reads it with no null check.
     */
    DeliverymanInfo deliveryman;
    /**
     * Hidden when name, telephone and site are all empty, even if a picture or delivery count
     * exists.
     */
    View deliveryHeader;

    /**
     * Read from the "orderId" intent extra, so it is null when the extra is missing; both the load
     * request and the submit request use it.
     */
    private String orderId;

    /**展示快递员信息；已评价时展示评价结果，否则进入待评价状态**/
    static void bindDeliverymanInfo(DeliveryPersonEvaluateActivity activity) {
        // Binds the header first, then chooses the rating state from the stored speed score, so
        // header text is filled in both states.
        if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3152, new Class[0], Void.TYPE).isSupported) {
            String pic = activity.deliveryman.getDeliverymanPic();
            String name = activity.deliveryman.getDeliverymanName();
            String tel = activity.deliveryman.getDeliverymanTel();
            String site = activity.deliveryman.getDeliverymanSite();
            // String concatenation turns the int count into its decimal text, whose length sets
            // the span offsets below.
            String count = "" + activity.deliveryman.getDeliveryCount();
            if (!PatchProxy.proxy(new Object[]{pic, name, tel, site, count}, activity, redirectTarget, false, 3154,
                    new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                // All three texts must be empty to hide the header.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(tel) && TextUtils.isEmpty(site)) {
                    activity.deliveryHeader.setVisibility(View.GONE);
                } else {
                    activity.deliveryHeader.setVisibility(View.VISIBLE);
                    activity.bindInfoText(name, "快递小哥：",
                            (TextView) activity.deliveryHeader.findViewById(R.id.tv_delivery_name));
                    activity.bindInfoText(tel, "手机号码：",
                            (TextView) activity.deliveryHeader.findViewById(R.id.tv_delivery_telephone));
                    // The site text gets an empty caption, so only the raw value is shown.
                    activity.bindInfoText(site, "", (TextView) activity.deliveryHeader.findViewById(R.id.tv_delivery_address));
                    RoundedImageView avatarView = (RoundedImageView) activity.deliveryHeader.findViewById(R.id.rImg_avatar);
                    RequestBuilder options = new RequestBuilder().setLoadingImage(R.drawable.icon_delivery_avatar_default)
                            .setEmptyImage(R.drawable.icon_delivery_avatar_default).setFailImage(R.drawable.icon_delivery_avatar_default);
                    // When the picture URL is empty the loader is skipped and the default avatar
                    // is set directly; otherwise the options show that same drawable while
                    // loading, on an empty result and on failure.
                    if (!TextUtils.isEmpty(pic)) {
                        ImageLoader.getInstance().displayImage(activity, pic, avatarView, options, null);
                    } else {
                        avatarView.setImageResource(R.drawable.icon_delivery_avatar_default);
                    }
                    //配送次数大字号，说明文字小字号
                    SpannableStringBuilder builder = new SpannableStringBuilder(count + "次\n为您配送");
                    // For count "12" the text is "12次\n为您配送": indices 0 to 2 ("12") get 30dp, and
                    // the second span starts at index 3, the line break, so "次" at index 2 keeps
                    // the TextView's own size.
                    builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(activity, 30.0F)), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(activity, 13.0F)), count.length() + 1,
                            builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) activity.deliveryHeader.findViewById(R.id.tv_delivery_number_text)).setText(builder);
                }
            }
            // Only the speed score decides whether a rating already exists.
            int speedSatisfaction = activity.deliveryman.getSpeedSatisfaction();
            //已评价：只读展示评价结果
            if (speedSatisfaction > 0 && speedSatisfaction <= 5) {
                DeliverymanInfo info = activity.deliveryman;
                if (!PatchProxy.proxy(new Object[]{info}, activity, redirectTarget, false, 3156, new Class[]{DeliverymanInfo.class},
                        Void.TYPE).isSupported) {
                    // Hides the titles and submit button and makes the stars non-clickable, so
                    // only the stored scores are visible.
                    activity.evaluationAreaTitle.setVisibility(View.GONE);
                    activity.evaluationLabelTitle.setVisibility(View.GONE);
                    activity.submitButton.setVisibility(View.GONE);
                    activity.goodsRateView.setClickable(false);
                    activity.deliveryTimeRateView.setClickable(false);
                    activity.deliveryServiceRateView.setClickable(false);
                    activity.goodsRateView.setScore(info.getPackSatisfaction());
                    activity.deliveryTimeRateView.setScore(info.getSpeedSatisfaction());
                    activity.deliveryServiceRateView.setScore(info.getDeliverymanSatisfaction());
                    // With a non-empty impression mark, the labels are restored against the
                    // courier satisfaction score, and the return skips the hiding below; with no
                    // mark, the divider and labels are hidden.
                    if (!TextUtils.isEmpty(info.getImpressionMark())) {
                        activity.findViewById(R.id.img_label_divider).setVisibility(View.VISIBLE);
                        activity.labelContainer.setVisibility(View.VISIBLE);
                        activity.labelContainer.restoreSelectedLabels(info.getDeliverymanSatisfaction(), info.getImpressionMark());
                        return;
                    }
                    activity.findViewById(R.id.img_label_divider).setVisibility(View.GONE);
                    activity.labelContainer.setVisibility(View.GONE);
                }
                return;
            }
            //未评价：默认五星，可编辑
            if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3153, new Class[0], Void.TYPE).isSupported) {
                // The editable state always starts from five stars on all three views, whatever
                // the stored scores are.
                activity.evaluationAreaTitle.setVisibility(View.VISIBLE);
                activity.evaluationLabelTitle.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.img_label_divider).setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.goodsRateView.setClickable(true);
                activity.deliveryTimeRateView.setClickable(true);
                activity.deliveryServiceRateView.setClickable(true);
                activity.goodsRateView.setScore(5);
                activity.deliveryTimeRateView.setScore(5);
                activity.deliveryServiceRateView.setScore(5);
                // With null labels the container is left as it was; otherwise it shows the level-5
                // labels to match the default five-star courier score.
                if (activity.deliveryman.getLabels() != null) {
                    activity.labelContainer.setLabelInfo(activity.deliveryman.getLabels());
                    activity.labelContainer.showLevelLabels(5);
                }
            }
        }
    }

    /**提交成功提示**/
    static void showSubmitSuccessToast(DeliveryPersonEvaluateActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3159, new Class[0], Void.TYPE).isSupported) {
            // Uses a custom inflated view shown centered for the long duration instead of a plain
            // text toast.
            Toast toast = new Toast(activity);
            toast.setView(LayoutInflater.from(activity).inflate(R.layout.layout_message_send_successful, null));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**提交后切换为只读状态，只保留已选中的标签**/
    static void showEvaluationSubmitted(DeliveryPersonEvaluateActivity activity) {
        // Switches to read-only after a submit: hides the titles and button, then keeps only the
        // selected labels and makes them non-clickable.
        if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3158, new Class[0], Void.TYPE).isSupported) {
            activity.evaluationAreaTitle.setVisibility(View.GONE);
            activity.evaluationLabelTitle.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
            // The divider is shown first and hidden again below if no label is left.
            activity.findViewById(R.id.img_label_divider).setVisibility(View.VISIBLE);
            RoundEdgeLabelContainer container = activity.labelContainer;
            if (!PatchProxy.proxy(new Object[0], container, RoundEdgeLabelContainer.patchRedirect, false, 21866, new Class[0], Void.TYPE).isSupported) {
                // Walks from the last child down so that removing a child does not shift the
                // indices still to be visited; a forward loop would skip the child after each
                // removal.
                for (int index = container.getChildCount() - 1; index >= 0; index--) {
                    View child = container.getChildAt(index);
                    child.setClickable(false);
                    if (!child.isSelected()) {
                        container.removeView(child);
                    }
                }
            }
            if (activity.labelContainer.getChildCount() == 0) {
                activity.findViewById(R.id.img_label_divider).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null info is ignored, so the previous deliveryman stays in place.
     */
    static void setDeliveryman(DeliveryPersonEvaluateActivity activity, DeliverymanInfo info) {
        if (info != null) {
            activity.deliveryman = info;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing start and end calls wrap the whole method, so they run even when the guarded
        // body is skipped.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectTarget, false, 3148, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // The layout must be set before initView looks up views, and orderId must be read
            // before loadDeliveryInfo builds its request.
            setContentView(R.layout.layout_delivery_service_evaluation);
            orderId = getIntent().getStringExtra("orderId");
            initView();
            loadDeliveryInfo();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3150, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo("送货服务评价");
            // Finds every view used by the static helpers, so it must run before any of them.
            deliveryHeader = findViewById(R.id.header_delivery_evaluation);
            //快递员三项评价
            goodsRateView = (EvaluateStarsView) findViewById(R.id.rate_goods_wrapper);
            goodsRateView.setTitle("商品包装");
            deliveryTimeRateView = (EvaluateStarsView) findViewById(R.id.rate_delivery_time);
            deliveryTimeRateView.setTitle("物流速度");
            deliveryServiceRateView = (EvaluateStarsView) findViewById(R.id.rate_delivery_service);
            deliveryServiceRateView.setTitle("快递员满意度");
            // Only the courier satisfaction view gets a rating-change listener; the other two
            // scores are read only when submitting.
            deliveryServiceRateView.setOnRatingChangeListener(new DeliveryServiceRateListener(this));
            //标签
            evaluationLabelTitle = findViewById(R.id.tv_evaluation_label_title);
            evaluationAreaTitle = findViewById(R.id.tv_evaluation_area_title);
            labelContainer = (RoundEdgeLabelContainer)findViewById(R.id.container_round_edge_label);
            //提交按钮
            submitButton = (TextView) findViewById(R.id.tv_submit_evaluation);
            submitButton.setOnClickListener(new SubmitClickListener());
        }
    }

    private void loadDeliveryInfo(){
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3149, new Class[0], Void.TYPE).isSupported) {
            // Shows the white mask over the content before the request is sent.
            findViewById(R.id.mask_white).setVisibility(View.VISIBLE);
            DeliverymanCommentRequest request = new DeliverymanCommentRequest(this, orderId);
            request.setFinishEnable(true);
            request.setShowLoading(true);
            request.asyncRequest(new DeliveryInfoCallback(this, request));
        }
    }

    @Override
    public void errorLayoutOnClick() {
        // Retries the same courier request, which shows the mask again.
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3151, new Class[0], Void.TYPE).isSupported) {
            loadDeliveryInfo();
        }
    }


    /**
     * An empty value hides the target view; otherwise the caption is put in front of the value,
     * e.g. "手机号码：" plus the number.
     */
    final void bindInfoText(String value,String infoCaption,TextView textView){
        if (!PatchProxy.proxy(new Object[]{value, infoCaption, textView}, this, redirectTarget, false, 3155, new Class[]{String.class, String.class, TextView.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(value)) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(infoCaption + value);
        }
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide function) {
        // Only the LEFT title action finishes the activity; the side check runs after the patch
        // guard, and other sides do nothing.
        if (!PatchProxy.proxy(new Object[]{function}, this, redirectTarget, false, 3157, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported && function == NormalActivity.TitleOperateSide.LEFT) {
            finish();
        }
    }


    /**提交评价**/
    @NBSInstrumented
    final class SubmitClickListener implements View.OnClickListener {
        /**
         * A separate redirect field for the listener's own PatchProxy guard.
         */
        public static ChangeQuickRedirect redirectTarget;
        final DeliveryPersonEvaluateActivity activity = DeliveryPersonEvaluateActivity.this;

        @Override  // android.view.View.OnClickListener
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (!PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 3163, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Scores are sent as decimal strings made by concatenation, together with the
                // selected label text of the container.
                OrderExpressCommentRequest request = new OrderExpressCommentRequest(DeliveryPersonEvaluateActivity.this,
                        orderId, "" + goodsRateView.getScore(),
                        "" + deliveryTimeRateView.getScore(),
                        "" + deliveryServiceRateView.getScore(),
                        labelContainer.getSelectedLabelText());
                request.setFinishEnable(true);
                // Turns off the request's own toast and sends the request as a POST.
                request.setShowToast(false);
                request.setRequestPost(true);
                request.asyncRequest(new SubmitEvaluationCallback(this, request));
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    /**
     * This and the lifecycle overrides below only report to the instrumentation engine around the
     * superclass call and add no behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
