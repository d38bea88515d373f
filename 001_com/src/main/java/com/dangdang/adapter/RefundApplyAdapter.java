/*
 * Lists after-sale return and exchange applications, one RXApplyList per row, with holder
 * recycling: a row is inflated once, its views are cached in a ViewHolder tag, and it is rebound
 * on each getView. Binding fills in the order id, product, shop, status, a red-highlighted item
 * count, a normalized price and the product image, and picks the exchange or return icon. Each
 * bind attaches a new RefundApplyClickListener that opens that application's details.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.RXApplyList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class RefundApplyAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;
    Context context;
    private LayoutInflater inflater;
    private List<RXApplyList> applies;
    /**
     * Scratch values rebuilt for each row in getView; they hold only the last bound row's count.
     */
    private String countText;
    private int countLength;
    private SpannableString countSpan;

    public RefundApplyAdapter(Context context, List<RXApplyList> applies) {
        this.context = context;
        this.applies = applies;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        // Unless patched, the count is the size of the list given to the constructor, so that list
        // must not be null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 949, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return applies.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 950, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return applies.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 951, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            ViewHolder holder = null;
            View v = convertView;
            // Only a null convertView is inflated; a recycled one is expected to carry the
            // ViewHolder set by an earlier call.
            if (v == null) {
                holder = new ViewHolder();
                v = inflater.inflate(R.layout.rx_list_item, null);
                holder.container = ((LinearLayout) v.findViewById(R.id.ll_rx_check_list_container));
                holder.orderId = ((TextView) v.findViewById(R.id.tv_order_id));
                holder.productInfo = ((TextView) v.findViewById(R.id.product_info));

                holder.shopName = ((TextView) v.findViewById(R.id.tv_shop_name));
                holder.status = ((TextView) v.findViewById(R.id.tv_status));

                holder.productCount = ((TextView) v.findViewById(R.id.order_product_count));
                holder.priceTag = ((TextView) v.findViewById(R.id.price_tag));
                holder.price = ((TextView) v.findViewById(R.id.order_price));
                holder.productImage = ((ImageView) v.findViewById(R.id.product_img));
                holder.actionImage = ((ImageView) v.findViewById(R.id.iv_rx_Exchange_or_Return));
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            RXApplyList info = applies.get(position);

            // A new listener on every bind, so a recycled row always opens the application it now
            // shows.
            holder.container.setOnClickListener(new RefundApplyClickListener(this, info));

            holder.orderId.setText(info.reverseApplyId);
            holder.productInfo.setText(info.productName);

            holder.shopName.setText(info.shopName);
            holder.status.setText(info.reverseApplyStauts);

            countLength = info.totalReversedQuantity.length();
            countText = "共" + info.totalReversedQuantity + "件商品";
            countSpan = new SpannableString(countText);
            // Colors only the quantity red. For "12" the text is "共12件商品" and the span covers
            // indices 1 to 3, which is "12", because the quantity starts after the one-character
            // prefix.
            countSpan.setSpan(new ForegroundColorSpan(Color.RED), 1, 1 + countLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.productCount.setText(countSpan);
            // 处理价格显示
            holder.price.setText(new StringBuilder("￥").append(getPrice(info.reverseCash)).toString());
            ImageLoader.getInstance().load(context, info.productUrl, holder.productImage);

            // Both branches set the icon and both visibilities explicitly, since a recycled row
            // may still carry the other type's state.
            if (info.reverseApplyType.equals("2")) {// 服务单类型为换货是不显示退款金额
                holder.actionImage.setImageResource(R.drawable.ic_exchange);
                holder.priceTag.setVisibility(View.GONE);
                holder.price.setVisibility(View.GONE);
            } else {
                holder.actionImage.setImageResource(R.drawable.ic_return);
                holder.priceTag.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.VISIBLE);
            }

            return v;
        }
    }

    /**
     * 获得价格：为空时返回0.00，没有小数点时补.00，小数点后只有一位时补一位0
     */
    private String getPrice(String price) {
        String str;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, redirect, false, 952, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            str = (String) result.result;
        } else if (CommonUtils.isEmptyString(price)) {
            str = "0.00";
        } else {
            // Padding looks only at the text from the first '.': "15" becomes "15.00", and "15.5"
            // (".5", length 2) becomes "15.50". "15.55", "15.555" and "15." are returned
            // unchanged.
            int index = price.indexOf(".");
            if (index == -1) {
                str = price + ".00";
            } else {
                String pointString = price.substring(index);
                if (pointString.length() == 2) {
                    str = price + "0";
                } else {
                    str = price;
                }
            }
        }
        return str;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById; stored as the row
     * view's tag.
     */
    final class ViewHolder {
        private LinearLayout container;
        private TextView shopName;
        private TextView orderId;

        private TextView productInfo;
        private ImageView productImage;
        private ImageView actionImage;
        private TextView price;
        private TextView priceTag;

        private TextView status;
        private TextView productCount;
    }
}
