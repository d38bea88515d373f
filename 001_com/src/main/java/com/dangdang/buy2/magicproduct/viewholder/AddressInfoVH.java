/*
 * Fills the delivery-address floor: area info, remaining send time, shipping price and an optional
 * notice in one of two slots, then tags the root with the floor's event type. Each bind sets or
 * hides every optional view again, so a recycled holder keeps no text or visibility from an
 * earlier floor.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductAddressFloor;
import com.dangdang.buy2.magicproduct.widget.RoundedRelativeLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddressInfoVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private View itemRoot;
    private EasyTextView addressView;
    private TextView sendTimeView;
    private TextView priceView;
    private TextView proclamationViewOne;
    private TextView proclamationViewTwo;

    public AddressInfoVH(Context context, View rootView) {
        super(context, rootView);
        this.itemRoot = rootView;
        addressView = (EasyTextView) rootView.findViewById(R.id.tv_address);
        sendTimeView = (TextView) rootView.findViewById(R.id.etv_pre_get);
        priceView = (TextView) rootView.findViewById(R.id.tv_price_send);
        proclamationViewOne = (TextView)rootView.findViewById(R.id.tv_proclamation1);
        proclamationViewTwo = (TextView)rootView.findViewById(R.id.tv_proclamation2);
    }

    @Override
    public final void bind(int position, Object model) {
        // When an installed Robust patch reports this call as supported, the patch has handled it
        // and the rest is skipped.
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 19251, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no null check, so the caller must pass a non-null ProductAddressFloor whose
        // magicProduct is also non-null for the clothing check at the end.
        ProductAddressFloor floor = (ProductAddressFloor) model;
        addressView.setAreaInfo(floor.areaInfo);
        // A null or empty string hides the matching view; otherwise the text is set first and the
        // view is then shown.
        if (TextUtils.isEmpty(floor.sendTimeLeft)) {
            ViewUtils.setVisibility(sendTimeView, View.GONE);
        } else {
            sendTimeView.setText(floor.sendTimeLeft);
            ViewUtils.setVisibility(sendTimeView, View.VISIBLE);
        }

        if (TextUtils.isEmpty(floor.sendPrice)) {
            ViewUtils.setVisibility(priceView, View.GONE);
        } else {
            priceView.setText(floor.sendPrice);
            ViewUtils.setVisibility(priceView, View.VISIBLE);
        }

        // Both notice slots start hidden and at most one is shown again: position "1" fills the
        // first, "2" the second, and any other position, or an empty title, leaves both hidden.
        proclamationViewOne.setVisibility(View.GONE);
        proclamationViewTwo.setVisibility(View.GONE);
        // The send-time colour is set to the same fixed red on each bind, whichever notice slot is
        // used.
        sendTimeView.setTextColor(Color.parseColor("#ff463c"));
        if (!TextUtils.isEmpty(floor.proclamationTitle)) {//和文字颜色没有关系
            if(TextUtils.equals("1", floor.proclamationPosition)){
                proclamationViewOne.setVisibility(View.VISIBLE);
                proclamationViewOne.setText(floor.proclamationTitle);
            }else if(TextUtils.equals("2", floor.proclamationPosition)){
                proclamationViewTwo.setVisibility(View.VISIBLE);
                proclamationViewTwo.setText(floor.proclamationTitle);
            }
        }
        // The event type is boxed into the root's plain tag.
        itemRoot.setTag(Integer.valueOf(floor.eventType));
        itemRoot.setBackgroundColor(Color.WHITE);
        // For clothing products the rounded container found under the root, if the layout has one,
        // gets setRoundedCorners(0, false, false); for other products it is not touched.
        if(floor.magicProduct.isClothing()){
            RoundedRelativeLayout rrl_root=(RoundedRelativeLayout)itemRoot.findViewById(R.id.rrl_root);
            if(rrl_root!=null){
                rrl_root.setRoundedCorners(0,false,false);
            }
        }
    }
}
