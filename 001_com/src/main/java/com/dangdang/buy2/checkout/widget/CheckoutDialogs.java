/*
 * Builds and shows the checkout's popup dialogs: a coupon offer with a countdown, a
 * returned-coupon offer, a product detail view, and one- or two-button prompts. Each public method
 * first offers its call to PatchProxy and returns if the proxy handles it. Otherwise it builds a
 * PopupDialog from a layout, fills the text views from its arguments and attaches one listener
 * object per button. Button colors come from ButtonStyle objects, which the two create methods
 * choose from a style type. Listeners such as CouponUseClickListener dismiss the dialog and pass
 * the model or button data to the caller's callback.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.WarningPopup;
import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class CheckoutDialogs {
    /**
     * Hot-patch hook that every method here passes to PatchProxy. When the proxy reports a call as
     * supported, the method's own body is skipped, and a non-void method returns the proxy's
     * result instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shows the attenuation coupon offer with a countdown. There is no null check, so ctx and
     * model must be non-null. Each button dismisses the dialog and then reports model through
     * callback, with 0 for not_used_btn and -1 for continue_pay_btn.
     */
    public static void showAttenuationCouponDialog(Context ctx, MyCoupon model, ResultCallback2<MyCoupon> callback) {
        if (PatchProxy.proxy(new Object[]{ctx, model, callback}, (Object) null, patchRedirect, true, 10635, new Class[]{Context.class, MyCoupon.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null parent and handed to PopupDialog as a ready view, whereas the other
        // methods pass a layout id and read the content view back after show().
        View view = LayoutInflater.from(ctx).inflate(R.layout.checkout_attenuation_coupon_dialog, null);
        PopupDialog dialog = new PopupDialog(ctx, view);
        View buyingBtn = view.findViewById(R.id.not_used_btn);
        View notBuyingBtn = view.findViewById(R.id.continue_pay_btn);
        TextView tipsTv = view.findViewById(R.id.dialog_title_tv);
        TextView priceFreeTv = view.findViewById(R.id.value_tv);
        TextView floorPriceTv = view.findViewById(R.id.min_price_tv);
        TextView supportAreaTv = view.findViewById(R.id.platform_tv);
        TextView discountDescTv = view.findViewById(R.id.desc_tv);
        CountDownTimerView couponTimeTv = view.findViewById(R.id.coupon_timer_view);
        String finalTips = StringUtils.isEmpty(model.btnText) ? "" : model.btnText;
        tipsTv.setText(finalTips);
        float scale = 0.7F;
        priceFreeTv.setText(PriceFormatter.formatPriceWithScale(model.face_value, scale));
        floorPriceTv.setText(model.couponMinDiscountDescription);
        supportAreaTv.setText(model.memo);
        // The timer is hidden only when the customer is new and diffTime is zero or less. Every
        // other case starts the countdown, including a customer who is not new with a diffTime of
        // 0.
        if (model.isNewCust && model.diffTime <= 0L) {
            couponTimeTv.setVisibility(View.GONE);
        } else {
            // diffTime is multiplied by 1000 before it reaches startCountDown, so 90 becomes
            // 90000. When the countdown ends, DismissOnFinishListener closes the dialog.
            couponTimeTv.startCountDown(model.diffTime * 1000L);
            couponTimeTv.setListener(new DismissOnFinishListener(dialog));
            couponTimeTv.setVisibility(View.VISIBLE);
        }
        discountDescTv.setText(model.expireFaceValueDesc);
        // buyingBtn is the not_used_btn view and reports 0. notBuyingBtn is continue_pay_btn and
        // reports -1. The same model object goes to both listeners.
        buyingBtn.setOnClickListener(new CouponUseClickListener(dialog, callback, model));
        notBuyingBtn.setOnClickListener(new CouponCancelClickListener(dialog, callback, model));
        // Outside taps don't close this dialog, so it closes from one of its buttons or when the
        // countdown ends.
        dialog.setCanceledOnTouchOutside(false);
        // Width is fixed at 280 dp, converted to pixels for ctx. Like the outside-touch flag, it
        // is set before init() and show().
        dialog.setWidth(CommonUtils.dp2px(ctx, 280));
        dialog.init();
        dialog.show();
    }

    /**
     * Shows the returned-gift coupon offer and does nothing when ctx or model is null. The close
     * icon dismisses the dialog and reports model with -1 through GiveCouponCloseClickListener.
     * The use text is wired to BackGiveCouponClickListener. Outside taps may close this dialog.
     */
    public static void showBackGiveCouponDialog(Context ctx, BackGiveCouponModel model, ResultCallback2<BackGiveCouponModel> callback) {
        if (!PatchProxy.proxy(new Object[]{ctx, model, callback}, (Object) null, patchRedirect, true, 10636, new Class[]{Context.class, BackGiveCouponModel.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            if (null != ctx && null != model) {
                PopupDialog dialog = new PopupDialog(ctx, R.layout.checkout_give_coupon_alert_adapter_layout);
                dialog.setCanceledOnTouchOutside(true);
                dialog.init();
                dialog.show();
                // Views are looked up only after init() and show(), from the content view the
                // dialog built from the layout id.
                View contentView = dialog.getContentView();
                TextView oneTextView = (TextView) contentView.findViewById(R.id.one_textview);
                TextView twoTextView = (TextView) contentView.findViewById(R.id.two_textview);
                TextView priceTextView = (TextView) contentView.findViewById(R.id.price_textview);
                TextView limitUsePriceHint = (TextView) contentView.findViewById(R.id.limit_use_price_hint);
                TextView giftCerHint = (TextView) contentView.findViewById(R.id.gift_cer_hint);
                TextView timeLimitTextView = (TextView) contentView.findViewById(R.id.time_limit_textview);
                TextView useTextView = (TextView) contentView.findViewById(R.id.use_textView);
                ((ImageView) contentView.findViewById(R.id.close)).setOnClickListener(new GiveCouponCloseClickListener(dialog, callback, model));
                oneTextView.setText(StringUtils.orEmpty(model.getCouponTips()));
                twoTextView.setText(StringUtils.orEmpty(model.getOrderReduce()));
                priceTextView.setText(PriceFormatter.formatPrice(model.getFaceValue()));
                // Wraps the minimum price in a fixed label, so a min price of 99 yields "满99可用".
                limitUsePriceHint.setText(StringUtils.orEmpty("满" + model.getMinPrice() + "可用"));
                giftCerHint.setText(StringUtils.orEmpty(model.getCouponName()));
                timeLimitTextView.setText(StringUtils.orEmpty(model.getExipire()));
                useTextView.setText(StringUtils.orEmpty(model.getImmediateUse()));
                useTextView.setOnClickListener(new BackGiveCouponClickListener(dialog, callback, model));
            }
        }
    }

    /**
     * Shows a title, a message and two styled buttons, both reporting to listener. list must hold
     * at least two entries because get(0) and get(1) are read without a size check. Entries after
     * the second are ignored.
     */
    public static void showTwoButtonDialog(Context context, String title, String temp, List<CheckoutBaseModel.PopupEntity.ButtonsEntity> list, CouponContract.ResultCallback2<String> listener) {
        if (PatchProxy.proxy(new Object[]{context, title, temp, list, listener}, (Object) null, patchRedirect, true, 10638, new Class[]{Context.class, String.class, String.class, List.class, CouponContract.ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != context) {
            // Uses the same check_out_dialog_select layout as showTwoButtonWarningDialog.
            PopupDialog dialog = new PopupDialog(context, R.layout.check_out_dialog_select);
            dialog.init();
            dialog.show();
            View view = dialog.getContentView();
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTitle.setText(StringUtils.orEmpty(title));
            tvContent.setText(temp);
            TextView mClick1 = (TextView) view.findViewById(R.id.tv_click_1);
            // The first entry drives tv_click_1 and the second drives tv_click_2. Each button gets
            // its own style, text and listener, and the second uses the Alt listener class.
            CheckoutBaseModel.PopupEntity.ButtonsEntity buttonsEntity = list.get(0);
            ButtonStyle buttonStyle = createButtonStyle(buttonsEntity);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every ButtonStyle must return a valid color string.
            mClick1.setBackgroundColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getBackgroundColor())));
            mClick1.setTextColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getTextColor())));
            mClick1.setText(buttonsEntity.getText());
            mClick1.setOnClickListener(new CheckoutButtonClickListener(listener, buttonsEntity, dialog));
            CheckoutBaseModel.PopupEntity.ButtonsEntity buttonsEntity2 = list.get(1);
            ButtonStyle buttonStyle2 = createButtonStyle(buttonsEntity2);
            TextView mClick2 = (TextView) view.findViewById(R.id.tv_click_2);
            mClick2.setBackgroundColor(Color.parseColor(StringUtils.orEmpty(buttonStyle2.getBackgroundColor())));
            mClick2.setTextColor(Color.parseColor(StringUtils.orEmpty(buttonStyle2.getTextColor())));
            mClick2.setText(buttonsEntity2.getText());
            mClick2.setOnClickListener(new CheckoutButtonClickListenerAlt(listener, buttonsEntity2, dialog));
        }
    }

    /**
     * Uses the same two-button layout as showTwoButtonDialog, but its buttons are
     * WarningPopup.PopButton entries and outside taps are disabled. buttonlist must hold at least
     * two entries, since get(0) and get(1) are read unchecked.
     */
    public static void showTwoButtonWarningDialog(Context context, String title, String content, List<WarningPopup.PopButton> buttonlist, CouponContract.ResultCallback2<String> listener) {
        if (!PatchProxy.proxy(new Object[]{context, title, content, buttonlist, listener}, (Object) null, patchRedirect, true, 10639, new Class[]{Context.class, String.class, String.class, List.class, CouponContract.ResultCallback2.class}, Void.TYPE).isSupported) {
            if (null != context) {
                PopupDialog dialog = new PopupDialog(context, R.layout.check_out_dialog_select);
                dialog.init();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                View view = dialog.getContentView();
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                ScrollView scTitleContent = (ScrollView) view.findViewById(R.id.sv_content);
                // A blank title hides the title view and sets the scrolling content's top margin
                // to 4 dp. The cast requires sv_content's layout params to be
                // LinearLayout.LayoutParams.
                if (StringUtils.isBlank(title)) {
                    tvTitle.setVisibility(View.GONE);
                    ((LinearLayout.LayoutParams) scTitleContent.getLayoutParams()).topMargin = CommonUtils.dp2px(context, 4);
                } else {
                    tvTitle.setText(title);
                }
                tvContent.setText(content);
                TextView mClick1 = (TextView) view.findViewById(R.id.tv_click_1);
                // Buttons are paired the same way as above: the first PopButton goes to tv_click_1
                // with WarningPopupClickListener, and the second goes to tv_click_2 with the Alt
                // listener.
                WarningPopup.PopButton buttonsEntity = buttonlist.get(0);
                ButtonStyle buttonStyle = createWarningButtonStyle(buttonsEntity);
                mClick1.setBackgroundColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getBackgroundColor())));
                mClick1.setTextColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getTextColor())));
                mClick1.setText(buttonsEntity.getText());
                mClick1.setOnClickListener(new WarningPopupClickListener(listener, buttonsEntity, dialog));
                WarningPopup.PopButton buttonsEntity2 = buttonlist.get(1);
                ButtonStyle buttonStyle2 = createWarningButtonStyle(buttonsEntity2);
                TextView mClick2 = (TextView) view.findViewById(R.id.tv_click_2);
                mClick2.setBackgroundColor(Color.parseColor(StringUtils.orEmpty(buttonStyle2.getBackgroundColor())));
                mClick2.setTextColor(Color.parseColor(StringUtils.orEmpty(buttonStyle2.getTextColor())));
                mClick2.setText(buttonsEntity2.getText());
                mClick2.setOnClickListener(new WarningPopupClickListenerAlt(listener, buttonsEntity2, dialog));
            }
        }
    }

    // styleType 1 and 2 pick the white-background styles, anything else the default red one
    @NonNull
    private static ButtonStyle createButtonStyle(CheckoutBaseModel.PopupEntity.ButtonsEntity buttonsEntity) {
        // When the proxy supports this call, its ButtonStyle is returned unchanged. Otherwise a
        // new style object is created on every call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonsEntity}, (Object) null, patchRedirect, true, 10640, new Class[]{CheckoutBaseModel.PopupEntity.ButtonsEntity.class}, ButtonStyle.class);
        if (result.isSupported) {
            return (ButtonStyle) result.result;
        }
        // Traced through the ternaries: styleType 2 gives RedTextButtonStyle, while 0 or 5 falls
        // through to DefaultButtonStyle.
        return buttonsEntity.getStyleType() == 1 ? new GrayTextButtonStyle() : (buttonsEntity.getStyleType() == 2 ? new RedTextButtonStyle() : new DefaultButtonStyle());
    }

    /**
     * Applies the same styleType mapping as createButtonStyle, read from a WarningPopup.PopButton,
     * for showTwoButtonWarningDialog.
     */
    @NonNull
    private static ButtonStyle createWarningButtonStyle(WarningPopup.PopButton popupEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{popupEntity}, (Object) null, patchRedirect, true, 10641, new Class[]{WarningPopup.PopButton.class}, ButtonStyle.class);
        if (result.isSupported) {
            return (ButtonStyle) result.result;
        }
        return popupEntity.getStyleType() == 1 ? new GrayTextButtonStyle() : (popupEntity.getStyleType() == 2 ? new RedTextButtonStyle() : new DefaultButtonStyle());
    }

    /**
     * Single-button variant on check_out_dialog, with the second button and the line2 divider
     * hidden. A click reports the button's link key and action type to listener, then dismisses
     * the dialog. button must be non-null because its style type and text are read directly.
     */
    public static void showOneButtonDialog(Context context, String title, String content, CheckoutBaseModel.PopupEntity.ButtonsEntity button, CouponContract.ResultCallback2<String> listener) {
        if (PatchProxy.proxy(new Object[]{context, title, content, button, listener}, (Object) null, patchRedirect, true, 10642, new Class[]{Context.class, String.class, String.class, CheckoutBaseModel.PopupEntity.ButtonsEntity.class, CouponContract.ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != context) {
            PopupDialog dialog = new PopupDialog(context, R.layout.check_out_dialog);
            dialog.init();
            dialog.show();
            View view = dialog.getContentView();
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTitle.setText(StringUtils.orEmpty(title));
            tvContent.setText(content);
            TextView twoBtn = (TextView) view.findViewById(R.id.tv_click_2);
            twoBtn.setVisibility(View.GONE);
            view.findViewById(R.id.line2).setVisibility(View.GONE);
            TextView oneButton = (TextView) view.findViewById(R.id.tv_click_1);
            ButtonStyle buttonStyle = createButtonStyle(button);
            oneButton.setBackgroundColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getBackgroundColor())));
            oneButton.setTextColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getTextColor())));
            oneButton.setText(button.getText());
            oneButton.setOnClickListener(new PopupButtonClickListener(listener, button, dialog));
        }
    }

    /**
     * A product's detail: its picture (url) above its text. Null values become empty.
     */
    public static void showDetailDialog(Context context, String url, String text) {
        if (!PatchProxy.proxy(new Object[]{context, url, text}, null, patchRedirect, true, 10637, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported && context != null) {
            PopupDialog alertDialog = new PopupDialog<>(context, R.layout.checkout_detail_alert_adapter_layout);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setup();
            alertDialog.show();
            // The content view is read after show(), as in the other dialogs here. The image URL
            // and the text are then bound to product_image and textView4.
            View contentView = alertDialog.getContentView();
            ImageView productImage = (ImageView) contentView.findViewById(R.id.product_image);
            TextView textView = (TextView) contentView.findViewById(R.id.textView4);
            ImageLoader.getInstance().loadImage(context, StringUtils.nullToEmpty(url), productImage);
            textView.setText(StringUtils.nullToEmpty(text));
        }
    }

    /**
     * Single-button dialog whose colors come straight from the caller's buttonStyle rather than a
     * style type. The button only dismisses the dialog and reports nothing. buttonStyle must be
     * non-null.
     */
    public static void showOneButtonDialogWithStyle(Context context, String title, String content, String buttonText, ButtonStyle buttonStyle) {
        if (!PatchProxy.proxy(new Object[]{context, title, content, buttonText, buttonStyle}, (Object) null, patchRedirect, true, 10643, new Class[]{Context.class, String.class, String.class, String.class, ButtonStyle.class}, Void.TYPE).isSupported) {
            if (null != context) {
                PopupDialog dialog = new PopupDialog(context, R.layout.check_out_dialog);
                dialog.init();
                dialog.show();
                View view = dialog.getContentView();
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                tvTitle.setText(StringUtils.orEmpty(title));
                tvContent.setText(content);
                TextView twoBtn = (TextView) view.findViewById(R.id.tv_click_2);
                twoBtn.setVisibility(View.GONE);
                view.findViewById(R.id.line2).setVisibility(View.GONE);
                TextView oneButton = (TextView) view.findViewById(R.id.tv_click_1);
                oneButton.setBackgroundColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getBackgroundColor())));
                oneButton.setTextColor(Color.parseColor(StringUtils.orEmpty(buttonStyle.getTextColor())));
                oneButton.setText(buttonText);
                oneButton.setOnClickListener(new DismissClickListener(dialog));
            }
        }
    }

    /**
     * Supplies a button's colors as strings for Color.parseColor. Each implementation here returns
     * fixed constants.
     */
    public interface ButtonStyle {
        String getBackgroundColor();

        String getTextColor();
    }

    /**
     * Fallback for any styleType other than 1 or 2. It is the only style here with a colored
     * background, paired with white text.
     */
    public static final class DefaultButtonStyle implements ButtonStyle {
        @Override
        public final String getBackgroundColor() {
            return "#FF4433";
        }

        @Override
        public final String getTextColor() {
            return "#ffffff";
        }
    }

    /**
     * Chosen for styleType 2. It swaps DefaultButtonStyle's colors, putting the same red on the
     * text over a white background.
     */
    public static final class RedTextButtonStyle implements ButtonStyle {
        @Override
        public final String getBackgroundColor() {
            return "#ffffff";
        }

        @Override
        public final String getTextColor() {
            return "#FF4433";
        }
    }

    /**
     * Chosen for styleType 1: a white background with dark gray text.
     */
    public static final class GrayTextButtonStyle implements ButtonStyle {
        @Override
        public final String getBackgroundColor() {
            return "#ffffff";
        }

        @Override
        public final String getTextColor() {
            return "#353535";
        }
    }
}
