/*
 * Binds one selectable card row: a check icon and opacity that reflect whether the card is
 * available and chosen, followed by the card's image, name, balance and reason. bind sets the
 * selection state from the model, then hands the card entity to setDataAdapter, which fills the
 * remaining views and builds the balance text with setMoneySpannableString.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckoutVCardVH extends NormalVH {

    public static ChangeQuickRedirect redirect;

    private ImageView iconView;

    private EasyTextView checkView;

    private TextView nameView;

    private TextView moneyView;

    private TextView reasonView;

    public CheckoutVCardVH(Context context, @NonNull View view) {
        super(context, view);
        iconView = (ImageView) view.findViewById(R.id.icon_iv);
        checkView = (EasyTextView) view.findViewById(R.id.check_tv);
        nameView = (TextView) view.findViewById(R.id.name_tv);
        moneyView = (TextView) view.findViewById(R.id.money_tv);
        reasonView = (TextView) view.findViewById(R.id.reason_tv);
    }

    @Override
    public final void bind(Object data) {
        CheckoutVCardModel vCardModel = (CheckoutVCardModel)data;
        if (PatchProxy.proxy(new Object[]{vCardModel}, this, redirect, false, 9986, new Class[]{CheckoutVCardModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches set the alpha and the check view's visibility, so a reused holder never
        // keeps the state of a previous card; unavailable cards hide the check and fade to 55%
        // opacity.
        if(vCardModel.isAvailable()){
            // Checked cards get the checked icon in red, unchecked ones the other icon in light
            // grey.
            checkView.setText(vCardModel.isChecked()? R.string.icon_font_round_checked:R.string.icon_font_6af);
            checkView.setTextColor(Color.parseColor(vCardModel.isChecked()?"#ff463c":"#d1d1d1"));
            checkView.setVisibility(View.VISIBLE);
            itemView.setAlpha(1.0F);
        }else{
            checkView.setVisibility(View.GONE);
            itemView.setAlpha(0.55F);
        }
        // Without a card entity the image, name, balance and reason keep the values from the last
        // bind.
        if(vCardModel.getVCardEntity()!=null){
            setDataAdapter(vCardModel.getVCardEntity());
        }
    }

    private void setDataAdapter(GiftCardEntity.SubPageEntity.CardListEntity cardEntity){
        if (PatchProxy.proxy(new Object[]{cardEntity}, this, redirect, false, 9987, new Class[]{GiftCardEntity.SubPageEntity.CardListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(getContext(), cardEntity.getImgUrl(), iconView);
        nameView.setText(cardEntity.getName());
        moneyView.setText(setMoneySpannableString(cardEntity));
        // The reason line is hidden when empty instead of leaving blank space.
        if(!TextUtils.isEmpty(cardEntity.getReason())){
            reasonView.setText(cardEntity.getReason());
            reasonView.setVisibility(View.VISIBLE);
        }else{
            reasonView.setVisibility(View.GONE);
        }
    }

    protected SpannableString setMoneySpannableString(GiftCardEntity.SubPageEntity.CardListEntity cardEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cardEntity}, this, redirect, false, 9988, new Class[]{GiftCardEntity.SubPageEntity.CardListEntity.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // A missing amount still yields the currency sign, so the text is never just the label.
        String valStr = "¥ " + (TextUtils.isEmpty(cardEntity.getAmt()) ? "" : cardEntity.getAmt());
        SpannableString span = new SpannableString("余额 " + valStr);
        // Coloring starts right after the label: for amount 50 the text is "余额 ¥ 50", start is 3
        // and end is 3 + 4 = 7, so "¥ 50" is red and the label keeps the view's color.
        int start = "余额 ".length();
        int end = start + valStr.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff463c"));
        span.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
