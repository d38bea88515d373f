/*
 * Shows a red-order dialog built from a RedOrderData entry fetched from WeakValueCache by the
 * "TIME" argument, and lets callers swap in new data later through setRedOrder. Both paths end in
 * setRefreshViews, which fills or hides each view from the order's fields and restarts a looping
 * pulse on the share button. Close dismisses the dialog with an optional toast. Share either runs
 * a jump URL, or opens a share channel, notifies the inherited listener and may dismiss. Each
 * entry point first lets patchRedirect79 take over and returns when the patch reports the call
 * handled.
 */
package com.dangdang.buy2.redorder.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.WeakValueCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RedOrderDialogFragment extends AbstractRedOrderDialog implements View.OnClickListener {

    private EasyTextView priceView;
    private TextView contentView;
    private TextView moreShareView;
    private TextView shareView;
    /**
     * Set from the cache in onCreate and replaceable through setRedOrder. It is null when the
     * cache had no live entry.
     */
    private RedOrderData redOrder;
    private View closeView;
    private TextView titleView;
    private ImageView successFlagView;
    public static ChangeQuickRedirect patchRedirect79;
    /**
     * Share-button pulse. It is built lazily, reused across refreshes, and set back to null in
     * onDismiss.
     */
    private AnimatorSet pulseAnimator = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect79, false, 22233, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // "TIME" holds the WeakValueCache key. With no arguments or no cached entry, redOrder stays
        // null and the dialog dismisses.
        Bundle args = getArguments();
        if (args != null) {
            String time = args.getString("TIME");
            redOrder = (RedOrderData) WeakValueCache.getInstance().get(time);
        }

        if (redOrder == null) {
            // Nothing else follows in onCreate, and later steps cope with a null order:
            // setRefreshViews skips all data when redOrder is null.
            dismiss();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.red_order_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect79, false, 22234, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // This runs after initView because it writes to the views that method looks up.
        setRefreshViews();


    }

    /**
     * Replaces the shown order and redraws at once. The refresh writes to the views bound in
     * initView, so this needs to run after onViewCreated. Passing null leaves the views as they
     * are and only restarts the pulse.
     */
    public final void setRedOrder(RedOrderData redOrder) {
        if (PatchProxy.proxy(new Object[]{redOrder}, this, patchRedirect79, false, 22236, new Class[]{RedOrderData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.redOrder = redOrder;
        setRefreshViews();
    }

    /**
     * Fills each view from redOrder and hides the views whose text is empty. Steps run in order,
     * so a set imageUrl hides the price even after the price step showed it. The pulse step runs
     * even when redOrder is null.
     */
    private void setRefreshViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect79, false, 22237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (redOrder != null) {
            if (StringUtils.isEmpty(redOrder.headerContent)) {
                ViewUtils.hide(titleView);
            } else {
                ViewUtils.show(titleView);
                titleView.setText(redOrder.headerContent);
            }
            // Hidden when the field its type shows is empty. Type 0 shows price; any other type
            // shows amount.
            if (redOrder.type == 0 ? StringUtils.isEmpty(redOrder.price) : StringUtils.isEmpty(redOrder.amount)) {
                ViewUtils.hide(priceView);
            } else {
                ViewUtils.show(priceView);
                if (redOrder.type == 0) {
                    priceView.setPrice(redOrder.price);
                } else {
                    priceView.setPrice(redOrder.amount);
                }
            }
            if (StringUtils.isEmpty(redOrder.imageUrl)) {
                ViewUtils.hide(successFlagView);
            } else {
                ViewUtils.show(successFlagView);
                ViewUtils.hide(priceView);
                ImageLoader.getInstance().load(context, redOrder.imageUrl, successFlagView);
            }
            // The center text is shown for every type when it has content, and the first
            // occurrence of centerContentTag is made red and bold. For example, "Saved 3 yuan"
            // with tag "3" marks characters 6..7.
            if (StringUtils.isEmpty(redOrder.centerContent)) {
                ViewUtils.hide(contentView);
            } else {
                ViewUtils.show(contentView);
                SpannableString spannable = new SpannableString(redOrder.centerContent);
                if (!StringUtils.isEmpty(redOrder.centerContentTag) && !StringUtils.isEmpty(redOrder.centerContent)) {
                    int index = redOrder.centerContent.indexOf(redOrder.centerContentTag);
                    if (index != -1) {
                        spannable.setSpan(new ForegroundColorSpan(ColorParser.parseColor("#FB3F3F", -1)), index, index + redOrder.centerContentTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + redOrder.centerContentTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //字体加粗
                    }
                }
                contentView.setText(spannable);
            }
            // An empty footer hides moreShareView. Otherwise the first match of moreShareHighlight
            // is colored light yellow and bold, and a highlight that is not found leaves the text
            // plain.
            if (StringUtils.isEmpty(redOrder.footerContent)) {
                ViewUtils.hide(moreShareView);
            } else {
                ViewUtils.show(moreShareView);
                SpannableString spannable = new SpannableString(redOrder.footerContent);
                if (!StringUtils.isEmpty(redOrder.moreShareHighlight) && !StringUtils.isEmpty(redOrder.footerContent)) {
                    int index = redOrder.footerContent.indexOf(redOrder.moreShareHighlight);
                    if (index != -1) {
                        spannable.setSpan(new ForegroundColorSpan(ColorParser.parseColor("#FFEC94", -1)), index, index + redOrder.moreShareHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + redOrder.moreShareHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //字体加粗
                    }
                }
                moreShareView.setText(spannable);
            }
            // For example, btnContent "Share" with btnSubContent "2/3" becomes "Share(2/3)"; with
            // no sub text, only btnContent is shown.
            if (!StringUtils.isEmpty(redOrder.btnSubContent)) {
                shareView.setText(redOrder.btnContent + "(" + redOrder.btnSubContent + ")");
            } else {
                shareView.setText(redOrder.btnContent);
            }
        }


        // Cancelling before the restart means a refresh from setRedOrder replays the existing set
        // from its start instead of stacking runs.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }

        // shareView's visibility is not set in this method, so the pulse depends on how the layout
        // left it.
        if (ViewUtils.isVisible(shareView)) {
            startPulseAnimation();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tracker's enter and exit calls must pair on every path, so each early return repeats
        // the exit and track calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect79, false, 22238, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == closeView) {
            dismiss();
            // The toast is shown after dismiss only when the inherited confirmed flag is set and
            // the order has a close message.
            if (confirmed && !StringUtils.isEmpty(redOrder.closeElasticLayerMsg)) {
                ToastManager.show(redOrder.closeElasticLayerMsg);
            }
        } else if (v == shareView) {
            // The share branch has its own patch hook. When that hook handles the click, the
            // tracker calls are still closed before returning.
            if (PatchProxy.proxy(new Object[0], this, patchRedirect79, false, 22239, new Class[0], Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A jump URL takes priority. It is resolved and run, the dialog stays open, and the
            // listener is not called.
            if (!StringUtils.isEmpty(redOrder.btnShareJumpUrl)) {
                UrlDispatcher.getInstance().resolveAction(context, redOrder.btnShareJumpUrl).execute();
            } else {
                // Without a URL, the share channel is picked by shareChannel with shareInfo. The
                // host activity must be a NormalActivity for this cast to hold.
                MobaShareFragment.newInstance(null, false).selectChannelByKey(redOrder.shareChannel, redOrder.shareInfo, (NormalActivity) getActivity());
                // The inherited listener is optional and, when set, receives the same order.
                if (listener != null) {
                    listener.onCashRecordLoaded(redOrder);
                }
                // The dialog closes only for a non-zero type equal to lastType. Type 2 with
                // lastType 2 closes, type 1 with lastType 2 stays open, and type 0 never closes
                // here.
                if (redOrder.type != 0 && redOrder.type == redOrder.lastType) {
                    dismiss();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect79, false, 22235, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        closeView = view.findViewById(R.id.etv_close);
        titleView = view.findViewById(R.id.tv_title);
        priceView = view.findViewById(R.id.etv_price);
        contentView = view.findViewById(R.id.tv_content);
        moreShareView = view.findViewById(R.id.tv_more_share);
        shareView = view.findViewById(R.id.tv_share);
        successFlagView = view.findViewById(R.id.iv_success_flag);
        // Only the close and share views react to clicks, and onClick tells them apart by
        // reference.
        closeView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    private void startPulseAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect79, false, 22240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each animator scales 1 to 1.1 and back, repeating without end. The set is built only
        // while the field is null.
        if (pulseAnimator == null && shareView != null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(shareView, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(shareView, "scaleY", 1f, 1.1f, 1f);
            scaleX.setRepeatCount(ObjectAnimator.INFINITE);
            scaleY.setRepeatCount(ObjectAnimator.INFINITE);

            pulseAnimator = new AnimatorSet();
            // AnimatorSet.setDuration applies to both children, so one 1000 ms cycle grows and
            // shrinks the button once.
            pulseAnimator.setDuration(1000);
            pulseAnimator.play(scaleX).with(scaleY);
        }
        if (pulseAnimator != null) {
            pulseAnimator.start();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect79, false, 22241, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        // Cancelling stops the endless repeat. Nulling the field lets a later start build a fresh
        // set for the current shareView.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }
}
