/*
 * Shows the new-style red-order dialog with coupons. onCreate fetches the RedOrderData from
 * WeakValueCache by the "TIME" argument, dismisses when it is missing and otherwise logs an
 * exposure event. onViewCreated finds the views and calls setView, which fills the header, the
 * price or a success image, the centre and footer text with one highlighted substring each, and
 * the button text. setView then starts a looping pulse on the share button and binds the coupons.
 * The close view dismisses the dialog and may show a toast, while the share button hands off to
 * handleRedOrder. onDismiss stops and drops the animation.
 */
package com.dangdang.buy2.redorder.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.util.PriceTextFormatter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.callback.PayCallback;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.redorder.widget.RedOrderCouponView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.WeakValueCache;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 新样式红包弹窗（带礼券）
 */
@NBSInstrumented
public class NewRedOrderDialogFragment extends AbstractRedOrderDialog implements View.OnClickListener {
    /**
     * Read from WeakValueCache in onCreate, using the key the factory stored under "TIME".
     */
    private RedOrderData redOrder;

    // View
    private View        closeView;
    private TextView    titleView;
    private EasyTextView priceView;
    private TextView    contentView;
    private TextView    moreShareView;
    private EasyTextView shareView;
    private ImageView   successFlag;
    private RedOrderCouponView couponView;

    // Anim
    private AnimatorSet animatorSet = null;
    /**
     * Handed to couponView only in onViewCreated, so setCallback must be called before the view is
     * created to take effect.
     */
    private PayCallback callback;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get data
        Bundle bundle = getArguments();
        if (bundle != null) {
            final String imgCacheKey = bundle.getString("TIME");
            redOrder = (RedOrderData)WeakValueCache.getInstance().get(imgCacheKey);
        }

        // 没有正常的数据，关闭弹窗
        if (redOrder == null) {
            dismiss();
        }

        if (redOrder != null && context instanceof NormalActivity) {
            // Logged once per onCreate with the same type text and dialogType that reportShare
            // uses for the share click, so exposure and click can be matched.
            AppLogger.logEvent(context, ((NormalActivity) context).getPageID(), 6403, "type=" + getShareTypeText(redOrder.shareType, redOrder.type)+"#dialogType="+getDialogType());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setView();
        // Runs after initView, which assigns couponView; a callback set later than this point
        // never reaches the coupon view.
        couponView.setTrackListener(callback);
    }

    private void initView(View parent) {
        closeView = parent.findViewById(R.id.etv_close);

        titleView = parent.findViewById(R.id.tv_title);
        priceView = parent.findViewById(R.id.etv_price);
        contentView = parent.findViewById(R.id.tv_content);
        moreShareView = parent.findViewById(R.id.tv_more_share);
        shareView = parent.findViewById(R.id.tv_share);
        successFlag = parent.findViewById(R.id.iv_success_flag);
        couponView = parent.findViewById(R.id.red_order_coupon);

        closeView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    private void setView() {
        if (redOrder != null) {
            if (StringUtils.isEmpty(redOrder.headerContent)) {
                ViewUtils.hide(titleView);
            } else {
                ViewUtils.show(titleView);
                titleView.setText(redOrder.headerContent);
            }
            // Hidden when the field its type shows is empty. Type 0 shows price, and other types
            // show amount.
            if (redOrder.type == 0 ? StringUtils.isEmpty(redOrder.price) : StringUtils.isEmpty(redOrder.amount)) {
                ViewUtils.hide(priceView);
            } else {
                ViewUtils.show(priceView);
                if (redOrder.type == 0) {
                    // Type 0 goes through the coupon price formatter; every other type goes
                    // through setPriceWithDiscount. Both get a trailing space appended to the
                    // text.
                    PriceTextFormatter.setCouponPrice(priceView, redOrder.price + " ");
                } else {
                    PriceTextFormatter.setPriceWithDiscount(priceView, 0, redOrder.amount + " ", 24, 49, 24);
                }
            }
            // This block runs after the price block, so a non-empty imageUrl hides priceView again
            // even when a price was just shown; swapping the two blocks would change which one
            // wins.
            if (StringUtils.isEmpty(redOrder.imageUrl)) {
                ViewUtils.hide(successFlag);
            } else {
                ViewUtils.show(successFlag);
                ViewUtils.hide(priceView);
                ImageLoader.getInstance().load(context, redOrder.imageUrl, successFlag);
            }
            // Type 0 never shows the centre text, even when centerContent is set.
            if (StringUtils.isEmpty(redOrder.centerContent) || redOrder.type == 0) {
                ViewUtils.hide(contentView);
            } else {
                ViewUtils.show(contentView);
                SpannableString spannable = new SpannableString(redOrder.centerContent);
                if (!StringUtils.isEmpty(redOrder.centerContentTag) && !StringUtils.isEmpty(redOrder.centerContent)) {
                    // indexOf finds only the first match; for centerContent "Get 5 now" and tag
                    // "5", start is 4 and the span covers 4 to 5, while a missing tag gives -1 and
                    // leaves the text plain.
                    int start = redOrder.centerContent.indexOf(redOrder.centerContentTag);
                    if (start != -1) {
                        ForegroundColorSpan span = new ForegroundColorSpan(ColorParser
                                .parseColor("#FB3F3F", Color.WHITE));
                        spannable.setSpan(span, start, start + redOrder.centerContentTag.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + redOrder.centerContentTag.length(),
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                contentView.setText(spannable);
            }
            // When footerContent is empty, moreShareView is neither hidden nor changed and keeps
            // whatever text the layout gives it.
            if (!StringUtils.isEmpty(redOrder.footerContent)) {
                SpannableString spannable = new SpannableString(redOrder.footerContent);
                if (!StringUtils.isEmpty(redOrder.moreShareHighlight)
                        && !StringUtils.isEmpty(redOrder.footerContent)) {
                    // Same highlighting as the centre text, but with its own colour; only the
                    // first occurrence of moreShareHighlight is styled.
                    int start = redOrder.footerContent.indexOf(redOrder.moreShareHighlight);
                    if (start != -1) {
                        ForegroundColorSpan span = new ForegroundColorSpan(ColorParser
                                .parseColor("#FFEC94", Color.WHITE));
                        spannable.setSpan(span, start, start + redOrder.moreShareHighlight.length(),
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start,
                                start + redOrder.moreShareHighlight.length(),
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                moreShareView.setText(spannable);
            }
            if (!StringUtils.isEmpty(redOrder.btnSubContent)) {
                // For example, btnContent "Share" with btnSubContent "2/3" gives "Share(2/3)".
                shareView.setContentText((CharSequence) (redOrder.btnContent + "(" + redOrder.btnSubContent + ")"));
            } else {
                shareView.setContentText((CharSequence) redOrder.btnContent);
            }
        }

        // Cancelling first means that a repeated setView restarts the existing set instead of
        // stacking a second run.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (ViewUtils.isVisible(shareView)) {
            // Built once and reused afterwards; both axes scale 1.0 to 1.1 and back to 1.0 over
            // 1000 ms and repeat without end.
            if (animatorSet == null && shareView != null) {
                final ObjectAnimator animatorX = ObjectAnimator.ofFloat(shareView, "scaleX", 1.0f, 1.1f, 1.0f);
                final ObjectAnimator animatorY = ObjectAnimator.ofFloat(shareView, "scaleY", 1.0f, 1.1f, 1.0f);
                animatorX.setRepeatCount(Animation.INFINITE);
                animatorY.setRepeatCount(Animation.INFINITE);
                animatorSet = new AnimatorSet();
                animatorSet.setDuration(1000L);
                animatorSet.play(animatorX).with(animatorY);
            }
            // The pulse starts only while shareView is visible; otherwise any earlier run stays
            // cancelled.
            if (animatorSet != null) {
                animatorSet.start();
            }
        }

        if (redOrder != null) {
            // Skipped when redOrder is null; the factory chooses this class only when the coupon
            // list is non-empty.
            couponView.bindData(redOrder.couponsInfo);
        }
    }

    public final void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
            // The toast appears only when setConfirmed was called and closeElasticLayerMsg is
            // non-empty; otherwise close just dismisses.
            if (confirmed) {
                if (!StringUtils.isEmpty(redOrder.closeElasticLayerMsg)) {
                    ToastManager.show(redOrder.closeElasticLayerMsg);
                }
            }
        } else if (v == shareView) {
            // handleRedOrder reports the click, shares or navigates, and dismisses the dialog
            // itself, so this branch does not call dismiss.
            super.handleRedOrder(redOrder);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The animators repeat without end, so they are cancelled here; nulling the set makes the
        // next setView build a fresh one.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_red_order_layout_new;
    }
}
