/*
 * Shows a red-order reward dialog whose data is a RedOrderData entry fetched from WeakValueCache
 * in onCreate, where a view event is also logged when the host is a NormalActivity. onViewCreated
 * binds the views in initView and then fills them in setRefreshViews, which also restarts a
 * looping pulse on the share button. Clicks either close the dialog, with an optional toast, or
 * pass the order to the inherited handleRedOrder. The pulse AnimatorSet is state shared by these
 * methods: it is built lazily, cancelled before every restart and dropped in onDismiss.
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

import com.dangdang.business.util.PriceTextFormatter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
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

/**
 * Dialog whose data is looked up in WeakValueCache by the "TIME" argument. Every entry point first lets
 * a Robust patch take over through patchRedirect78, and returns early when the patch handles the
 * call.
 */
@NBSInstrumented
public class NewRedOrderDialogNoCouponFragment extends AbstractRedOrderDialog implements View.OnClickListener {
    private EasyTextView priceView;
    private TextView contentView;
    private TextView moreShareView;
    private EasyTextView shareView;
    /**
     * Order shown by this dialog. It is set only in onCreate from the cache, and stays null when
     * the key has no live entry.
     */
    private RedOrderData redOrder;
    private View closeView;
    private TextView titleView;
    private ImageView successFlagView;
    public static ChangeQuickRedirect patchRedirect78;
    /**
     * Pulse on the share button. It is created on the first start and reused after that, and is
     * null before then and again after onDismiss.
     */
    private AnimatorSet pulseAnimator = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect78, false, 22226, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The "TIME" argument is the WeakValueCache key. With no arguments or no cached entry, redOrder
        // stays null and the dialog dismisses itself.
        Bundle args = getArguments();
        if (args != null) {
            String time = args.getString("TIME");
            redOrder = (RedOrderData) WeakValueCache.getInstance().get(time);
        }
        if (redOrder == null) {
            // dismiss() does not leave onCreate, so the logging step below still runs and has to
            // check redOrder again before using it.
            dismiss();
        }
        // The page ID is read from NormalActivity, so the event is logged only when context is
        // one. The extra text is built as "type=" plus the share type text, then "#dialogType="
        // plus the dialog type.
        if (redOrder != null && context instanceof NormalActivity) {
            String shareType = getShareTypeText(redOrder.shareType, redOrder.type);
            AppLogger.logEvent(context, ((NormalActivity) context).getPageID(), 6403, "type=" + shareType + "#dialogType=" + getDialogType());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_red_order_no_coupon_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect78, false, 22227, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because setRefreshViews writes to the fields it assigns.
        initView(view);
        setRefreshViews();
    }

    /**
     * Copies the order's fields into the views, hiding each view whose source text is empty, and
     * then restarts the share-button pulse. Steps run in order and a later one can undo an earlier
     * one. With redOrder null no view is touched, but the pulse step still runs.
     */
    private void setRefreshViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect78, false, 22229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (redOrder != null) {
            if (StringUtils.isEmpty(redOrder.headerContent)) {
                ViewUtils.hide(titleView);
            } else {
                ViewUtils.show(titleView);
                titleView.setText(redOrder.headerContent);
            }
            // The price view is kept only when the field used for its type has text. Type 0 formats
            // price as a coupon value; any other type formats amount.
            if (redOrder.type == 0 ? StringUtils.isEmpty(redOrder.price) : StringUtils.isEmpty(redOrder.amount)) {
                ViewUtils.hide(priceView);
            } else {
                ViewUtils.show(priceView);
                if (redOrder.type == 0) {
                    PriceTextFormatter.setCouponPrice(priceView, redOrder.price + " ");
                } else {
                    PriceTextFormatter.setPriceWithDiscount(priceView, 0, redOrder.amount + " ", 24, 49, 24);
                }
            }
            // A success image replaces the price. When imageUrl is set, priceView is hidden even
            // if the branch above just showed it.
            if (StringUtils.isEmpty(redOrder.imageUrl)) {
                ViewUtils.hide(successFlagView);
            } else {
                ViewUtils.show(successFlagView);
                ViewUtils.hide(priceView);
                ImageLoader.getInstance().load(context, redOrder.imageUrl, successFlagView);
            }
            // Type 0 never shows the center text, even when centerContent has text.
            if (StringUtils.isEmpty(redOrder.centerContent) || redOrder.type == 0) {
                ViewUtils.hide(contentView);
            } else {
                ViewUtils.show(contentView);
                SpannableString spannable = new SpannableString(redOrder.centerContent);
                if (!StringUtils.isEmpty(redOrder.centerContentTag) && !StringUtils.isEmpty(redOrder.centerContent)) {
                    // Only the first occurrence of the tag is made red and bold. For example,
                    // centerContent "You got 5 yuan" with tag "5 yuan" gives index 8 and a span
                    // over 8..14. A tag that does not occur leaves the text plain.
                    int index = redOrder.centerContent.indexOf(redOrder.centerContentTag);
                    if (index != -1) {
                        spannable.setSpan(new ForegroundColorSpan(ColorParser.parseColor("#FB3F3F", -1)), index, index + redOrder.centerContentTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + redOrder.centerContentTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //字体加粗
                    }
                }
                contentView.setText(spannable);
            }
            // An empty footerContent does not hide moreShareView here; the view keeps the text and
            // visibility it already had. When there is text, the first match of moreShareHighlight
            // is colored light yellow and bold.
            if (!StringUtils.isEmpty(redOrder.footerContent)) {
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
            // The sub text goes in parentheses after the label. For example, btnContent "Share"
            // with btnSubContent "1/3" gives "Share(1/3)".
            if (!StringUtils.isEmpty(redOrder.btnSubContent)) {
                shareView.setLabelText((CharSequence) (redOrder.btnContent + "(" + redOrder.btnSubContent + ")"));
            } else {
                shareView.setLabelText((CharSequence) redOrder.btnContent);
            }
        }

        // Cancelling first means a second refresh does not run on top of a pulse already going;
        // start() then replays the same set from the beginning.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        // shareView's visibility is not changed in this method, so whether it pulses depends on
        // how the layout left it.
        if (ViewUtils.isVisible(shareView)) {
            startPulseAnimation();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tracker's enter and exit calls must pair on every path, which is why the early
        // return repeats the exit and track calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect78, false, 22230, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == closeView) {
            dismiss();
            // The toast is shown after dismiss only when the inherited confirmed flag is set and
            // the order carries a close message.
            if (confirmed && !StringUtils.isEmpty(redOrder.closeElasticLayerMsg)) {
                ToastManager.show(redOrder.closeElasticLayerMsg);
            }
        } else if (v == shareView) {
            // Sharing is handed to the inherited handleRedOrder, and this branch does not dismiss
            // the dialog itself.
            handleRedOrder(redOrder);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect78, false, 22228, new Class[]{View.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect78, false, 22231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The set is built once for each lifetime of the field. Each animator scales 1 to 1.1 and
        // back, repeating without end.
        if (pulseAnimator == null && shareView != null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(shareView, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(shareView, "scaleY", 1f, 1.1f, 1f);
            scaleX.setRepeatCount(ObjectAnimator.INFINITE);
            scaleY.setRepeatCount(ObjectAnimator.INFINITE);

            pulseAnimator = new AnimatorSet();
            // AnimatorSet.setDuration applies to both child animators, so one 1000 ms cycle grows
            // and shrinks the button once.
            pulseAnimator.setDuration(1000);
            pulseAnimator.play(scaleX).with(scaleY);
        }
        if (pulseAnimator != null) {
            pulseAnimator.start();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect78, false, 22232, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        // Cancelling stops the endless repeat. Clearing the field makes any later start build a
        // fresh set bound to the current shareView.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }
}
