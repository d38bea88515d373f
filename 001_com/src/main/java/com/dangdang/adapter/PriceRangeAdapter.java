/*
 * Shows price ranges in one row layout and marks as selected the row whose priceType equals
 * selectedPriceType; setSelectedPriceType changes that choice and redraws every row.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.PriceRangeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PriceRangeAdapter extends SuperAdapter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This is null until set; because TextUtils.equals treats two nulls as equal, rows with a null
     * priceType show as selected while this is null.
     */
    private String selectedPriceType;

    public PriceRangeAdapter(Context context) {
        super(context, null, R.layout.item_price_range);
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        PriceRangeInfo priceRangeInfo = (PriceRangeInfo) item;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), priceRangeInfo}, this, quickRedirect, false, 905, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, PriceRangeInfo.class}, Void.TYPE).isSupported) {
            TextView textView = (TextView) superViewHolder.getView(R.id.price_range_tv);
            textView.setText(priceRangeInfo.price);
            textView.setSelected(TextUtils.equals(this.selectedPriceType, priceRangeInfo.priceType));
        }
    }

    public final void setSelectedPriceType(String priceType) {
        if (!PatchProxy.proxy(new Object[]{priceType}, this, quickRedirect, false, 906, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.selectedPriceType = priceType;
            // A full rebind is needed because both the newly chosen row and the previously
            // selected one must update their selected state.
            notifyDataSetChanged();
        }
    }
}
