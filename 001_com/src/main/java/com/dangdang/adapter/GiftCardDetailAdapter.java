/*
 * Shows one gift card's details as a fixed list of label and value rows, choosing each row's
 * content by its position in getView. All values come from the DdmoneyListBean given to the
 * constructor. getItem and getItemId carry no data, since rows are chosen only by position. Rows
 * are reused through a DetailViewHolder kept in each view's tag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GiftCardDetailAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Caches a row's label and value TextViews, so findViewById runs only when a row is first
     * inflated.
     */
    private final class DetailViewHolder {
        TextView label;
        TextView value;

    }

    private Context context;
    private GiftCardEntity.DdmoneyListBean ddmoneyItem;
    private String moneySymbol = "";
    /**
     * Appended to the face value and balance; for example, "100" becomes "100（元）".
     */
    private String yuanSuffix = "（元）";
    /**
     * Eight rows, matching the positions 0 to 7 handled in getView.
     */
    private int count = 8;
    private LayoutInflater inflater;

    public GiftCardDetailAdapter(Context context, GiftCardEntity.DdmoneyListBean ddmoneyItem) {
        this.ddmoneyItem = ddmoneyItem;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.moneySymbol = context.getResources().getString(R.string.money_symbol);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A result handled by PatchProxy is returned in place of the view built below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 320, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        DetailViewHolder detailViewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.coupon_detail_item, (ViewGroup) null);
            detailViewHolder = new DetailViewHolder();
            detailViewHolder.label = (TextView) view.findViewById(R.id.coupon_detail_item_text);
            detailViewHolder.value = (TextView) view.findViewById(R.id.coupon_detail_item_value);
            view.setTag(detailViewHolder);
        } else {
            detailViewHolder = (DetailViewHolder) view.getTag();
        }
        // Both views are made visible again because row 1 may have hidden them, and a reused view
        // can come back at another position.
        detailViewHolder.label.setVisibility(View.VISIBLE);
        detailViewHolder.value.setVisibility(View.VISIBLE);
        // 未激活, 可用 and 冻结 show their values in near-black; any other status uses the dark gray
        // color. getStatus must not be null, since equals is called on it.
        boolean z = this.ddmoneyItem.getStatus().equals("未激活") || this.ddmoneyItem.getStatus().equals("可用") || this.ddmoneyItem.getStatus().equals("冻结");
        if (!z) {
            detailViewHolder.value.setTextColor(this.context.getResources().getColor(R.color.dd_order_price_darkgray));
        } else {
            detailViewHolder.value.setTextColor(Color.parseColor("#FF191919"));
        }
        if (i == 0) {
            detailViewHolder.label.setText("卡号");
            detailViewHolder.value.setText(this.ddmoneyItem.getMoney_id());
        } else if (i == 1) {
            // The validity row is hidden unless both the start and end dates are non-empty, yet
            // the text shown comes from getValid_date.
            if (TextUtils.isEmpty(this.ddmoneyItem.getStartDateNoTime()) || TextUtils.isEmpty(this.ddmoneyItem.getEndDateNoTime())) {
                detailViewHolder.label.setVisibility(View.GONE);
                detailViewHolder.value.setVisibility(View.GONE);
            } else {
                detailViewHolder.label.setText("有效期");
                detailViewHolder.value.setText(this.ddmoneyItem.getValid_date());
            }
        } else if (i == 2) {
            detailViewHolder.label.setText("类型");
            String scope_type_desc = this.ddmoneyItem.getScope_type_desc();
            // A non-empty scope_type_desc takes precedence over scope_type. Values with no match
            // show an empty value text.
            detailViewHolder.value.setText("");
            // Example: an empty description with scope_type 2 shows 图书专用卡, and a description of
            // 全品类v shows the same text as 全品类.
            if (scope_type_desc == null || scope_type_desc.isEmpty()) {
                if (this.ddmoneyItem.getScope_type() == 0) {
                    detailViewHolder.value.setText("示例礼品卡");
                }
                if (this.ddmoneyItem.getScope_type() == 2) {
                    detailViewHolder.value.setText("图书专用卡");
                }
            } else {
                if (scope_type_desc.equals("图书卡")) {
                    detailViewHolder.value.setText("图书专用卡");
                }
                if (scope_type_desc.equals("全品类")) {
                    detailViewHolder.value.setText("示例礼品卡");
                }
                if (scope_type_desc.equals("全品类v")) {
                    detailViewHolder.value.setText("示例礼品卡");
                }
            }
        } else if (i == 3) {
            detailViewHolder.label.setText("面额");
            // Face value and remaining value share the same （元） suffix.
            detailViewHolder.value.setText(this.ddmoneyItem.getFormatFaceValue() + this.yuanSuffix);
        } else if (i == 4) {
            detailViewHolder.label.setText("余额");
            detailViewHolder.value.setText(this.ddmoneyItem.getRemainValueNoSign() + this.yuanSuffix);
        } else if (i == 5) {
            detailViewHolder.label.setText("状态");
            detailViewHolder.value.setText(this.ddmoneyItem.getStatus());
        } else if (i == 6) {
            detailViewHolder.label.setText("使用范围");
            // The usage-scope text is fixed and does not depend on the card.
            detailViewHolder.value.setText("示例自营和部分商家");
        } else if (i == 7) {
            detailViewHolder.label.setText("来源");
            // Source row; the last position in the list.
            detailViewHolder.value.setText(this.ddmoneyItem.getBuy_source_desc());
        }
        return view;
    }
}
