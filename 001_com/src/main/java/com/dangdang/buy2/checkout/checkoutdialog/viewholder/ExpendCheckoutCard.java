/*
 * Binds one checkout card row from a CheckoutCardModel: image and name always, plus a balance, the
 * tips text and the bookTips text, each shown only when its source is present. Every optional view
 * is explicitly shown or hidden on each bind, so reused rows carry nothing over.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpendCheckoutCard extends ComponentVH {

    public static ChangeQuickRedirect redirect;

    private EasyTextView checkView;
    private TextView tipsView;
    private TextView nameView;
    private TextView cannotView;
    private CustomRoundAngleImageView iconView;

    public ExpendCheckoutCard(Context context, View itemView) {
        super(context, itemView);
        iconView = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_checkout_card);
        nameView = (TextView) itemView.findViewById(R.id.tv_checkout_card_name);
        checkView = (EasyTextView) itemView.findViewById(R.id.tv_check_out_card_money);
        cannotView = (TextView) itemView.findViewById(R.id.etv_checkout_card_cannot);
        tipsView = (TextView) itemView.findViewById(R.id.etv_checkout_cart_item_tips);
    }

    @Override
    public final void bind(int i, Object data) {
        CheckoutCardModel body = (CheckoutCardModel) data;
        if (PatchProxy.proxy(new Object[]{new Integer(i), body}, this, redirect, false, 9989, new Class[]{Integer.TYPE, CheckoutCardModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, body.imgUrl, iconView);
        nameView.setText(body.name);

        // colorFont only decides whether the balance appears; its str is not displayed, and the
        // value shown is sumMoney.
        if (body.colorFont != null && !StringUtils.isBlank(body.colorFont.str)) {
            checkView.setLabelText((CharSequence) "余额");
            // Adding the Spanned from Html.fromHtml to sumMoney converts it with toString, so the
            // value text is a plain String with no spans.
            checkView.setValueText((CharSequence) (Html.fromHtml("¥ ") + body.sumMoney));
            ViewUtils.show(checkView);
        } else {
            ViewUtils.hide(checkView);
        }

        // The tips text goes to cannotView and bookTips to tipsView; a blank value hides its view.
        if (StringUtils.isBlank(body.tips)) {
            ViewUtils.hide(cannotView);
        } else {
            cannotView.setText(body.tips);
            ViewUtils.show(cannotView);
        }

        if (StringUtils.isBlank(body.bookTips)) {
            ViewUtils.hide(tipsView);
        } else {
            tipsView.setText(body.bookTips);
            ViewUtils.show(tipsView);
        }

    }
}
