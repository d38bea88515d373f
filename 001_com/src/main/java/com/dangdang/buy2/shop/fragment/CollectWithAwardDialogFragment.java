/*
 * Shows a popup for collecting a coupon reward. After the shared setup it picks a title image by
 * popup type. It renders the face value with mixed text sizes, depending on whether the coupon is
 * an amount off or a discount rate. It then fills the coupon name and minimum-spend description.
 * When an after-collect label is given, it replaces the button text with it.
 */
package com.dangdang.buy2.shop.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CollectWithAwardDialogFragment extends PopDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout rewardLayout;
    private TextView couponValueView;
    private TextView discountDescView;
    private TextView scopeDescView;
    private ImageView titleImage;

    public static PopDialogFragment newInstance(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 23227, new Class[]{Bundle.class}, PopDialogFragment.class);
        if (result.isSupported) {
            return (PopDialogFragment) result.result;
        }
        PopDialogFragment collectWithAwardDialogFragment = new CollectWithAwardDialogFragment();
        collectWithAwardDialogFragment.setArguments(bundle);
        return collectWithAwardDialogFragment;
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23228, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Back presses and outside taps do not close this dialog, so it can only be left through
        // the close view or the button.
        setCancelable(false);
        couponState = 0;
        rewardLayout = (RelativeLayout) view.findViewById(R.id.rl_reward_pop);
        couponValueView = (TextView) view.findViewById(R.id.tv_couponValue);
        discountDescView = (TextView) view.findViewById(R.id.tv_discount_description);
        scopeDescView = (TextView) view.findViewById(R.id.tv_scope_description);
        titleImage = (ImageView) view.findViewById(R.id.iv_shop_coupon_title);
        // popupBean was already read in getLayoutId. The value bell selects the bell title art;
        // any other type, including null, gets the coupon title.
        if ("bell".equals(this.popupBean.type)) {
            titleImage.setImageResource(R.drawable.bg_pop_shop_title_bell);
        } else {
            titleImage.setImageResource(R.drawable.shop_coupon_title);
        }
        rewardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_collect_with_award;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        int couponApplyMoneyType = this.popupBean.reward.couponApplyMoneyType;
        String faceValue = this.popupBean.reward.faceValue;
        // A second patch point guards only the face-value rendering. If it is patched,
        // couponValueView is left alone, but the descriptions below are still set.
        if (!PatchProxy.proxy(new Object[]{couponApplyMoneyType, faceValue}, this, changeQuickRedirect, false, 23230, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String priceFormat = DDApplication.getInstance().getString(R.string.coupon_price_holder);
            // Types outside 0 to 3 leave the builder empty, so the value view is set to empty
            // text.
            switch (couponApplyMoneyType) {
                // amount off: currency sign, gap, then a large bold value
                case 0:
                case 1: {
                    SpannableString priceText = new SpannableString(String.format(priceFormat, faceValue));
                    // Spans index the formatted text by position. Index 0 is 14sp, index 1 is 8sp,
                    // index 2 up to but not including the last character is 20sp bold, and the
                    // last character keeps the view's size. For a six-character result, indices 2
                    // to 4 are bold. The text needs at least three characters, or setSpan rejects
                    // the range.
                    priceText.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceText.setSpan(new AbsoluteSizeSpan(8, true), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceText.setSpan(new AbsoluteSizeSpan(20, true), 2, priceText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceText.setSpan(new StyleSpan(Typeface.BOLD), 2, priceText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(priceText);
                    break;
                }
                // discount rate: large bold value followed by the discount suffix
                case 2:
                case 3: {
                    SpannableString discountText = new SpannableString(String.format("%s \u6298", faceValue));
                    // With faceValue 8.5 the text is 8.5, a space and the suffix, five characters
                    // in all. Indices 0 to 2 are 20sp bold, the space at index 3 is 8sp, and the
                    // suffix at index 4 is 12sp.
                    discountText.setSpan(new AbsoluteSizeSpan(20, true), 0, discountText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    discountText.setSpan(new AbsoluteSizeSpan(8, true), discountText.length() - 2, discountText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    discountText.setSpan(new AbsoluteSizeSpan(12, true), discountText.length() - 1, discountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    discountText.setSpan(new StyleSpan(Typeface.BOLD), 0, discountText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(discountText);
                    break;
                }
                default:
                    break;
            }
            couponValueView.setText(builder);
        }
        discountDescView.setText(this.popupBean.reward.couponName);
        scopeDescView.setText(this.popupBean.reward.couponMinDiscountDescription);
        // after_collect_txt overrides the before_collect_txt set in super.loadData. A null or
        // empty value keeps the earlier text.
        if (!(this.popupBean == null || TextUtils.isEmpty(this.popupBean.after_collect_txt))) {
            this.shopCouponText.setText(this.popupBean.after_collect_txt);
        }
    }
}
