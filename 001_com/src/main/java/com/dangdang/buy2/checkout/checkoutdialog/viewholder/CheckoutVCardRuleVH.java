/*
 * Binds the rules row under the card list: an optional note about unsupported use and a rule text
 * whose spans may be tappable.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutVCardRuleVH extends NormalVH {

    public static ChangeQuickRedirect redirect;

    private TextView unSupportView;

    private EasyTextView ruleView;

    public CheckoutVCardRuleVH(Context context, @NonNull View parentView) {
        super(context, parentView);
        unSupportView = (TextView) parentView.findViewById(R.id.un_support_tv);
        ruleView = (EasyTextView) parentView.findViewById(R.id.rule_tv);
    }

    @Override
    public final void bind(Object data) {
        // A non-null model is required, since its getters are called without a check.
        CheckoutVCardModel vCardModel = (CheckoutVCardModel)data;
        if (PatchProxy.proxy(new Object[]{vCardModel}, this, redirect, false, 9985, new Class[]{CheckoutVCardModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The note view is hidden when there is no text, so a reused holder does not show an
        // earlier note.
        if(!TextUtils.isEmpty(vCardModel.getUnSupportTips())){
            unSupportView.setText(vCardModel.getUnSupportTips());
            unSupportView.setVisibility(View.VISIBLE);
        }else{
            unSupportView.setVisibility(View.GONE);
        }
        ruleView.setText(vCardModel.getTipSpanString());
        // LinkMovementMethod lets ClickableSpan parts of the rule text respond to taps, and the
        // transparent highlight color stops the tapped range from being tinted on press.
        ruleView.setMovementMethod(LinkMovementMethod.getInstance());
        ruleView.setHighlightColor(Color.TRANSPARENT);
    }
}
