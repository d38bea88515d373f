/*
 * View holder for one cut-price item. The constructor looks up the image, title, tip, price and
 * button views and makes the whole row clickable. onBind fills those views from a CutPriceItem and
 * keeps that item in a field.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CutPriceVH extends DDCommonVH {
    public static ChangeQuickRedirect redirector;
    private View buttonView;
    /**
     * Last item passed to onBind, null until the first bind.
     */
    CutPriceItem item;
    private ImageView imageView;
    private EasyTextView priceView;
    private TextView titleView;
    private EasyTextView tipView;

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int i, Object obj) {
        // The cast runs before the PatchProxy check, so a non-CutPriceItem argument throws
        // ClassCastException even when the call would be handled.
        CutPriceItem cutPriceItem = (CutPriceItem) obj;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), cutPriceItem}, this, redirector, false, 11324, new Class[]{Integer.TYPE, CutPriceItem.class}, Void.TYPE).isSupported) {
            this.item = cutPriceItem;
            ImageLoader.getInstance().loadIntoView(this.context, cutPriceItem.imgUrl, this.imageView);
            this.titleView.setText(cutPriceItem.productName);
            // Shows successNum followed by a fixed suffix character.
            this.tipView.setTextValue(cutPriceItem.successNum + "人");
            this.priceView.setCharSequence((CharSequence) cutPriceItem.price);
        }
    }

    public CutPriceVH(Context context, View view) {
        super(context, view);
        this.imageView = (ImageView) view.findViewById(R.id.iv_img);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.tipView = (EasyTextView) view.findViewById(R.id.tv_tip);
        this.priceView = (EasyTextView) view.findViewById(R.id.tv_price);
        this.buttonView = view.findViewById(R.id.etv_button);
        // The listener gets this holder and the context. Because it is set on the root view, a tap
        // anywhere on the row triggers it.
        view.setOnClickListener(new CutPriceClickListener(this, context));
    }
}
