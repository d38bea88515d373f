/*
 * Shows similar products as rows with an image sized from the screen width, a name, a price and
 * one line of tags. Each bind also raises maxPosition to the highest row position bound so far.
 * getProductCount derives its count from that value, so the count tracks how far binding has
 * reached rather than the item list's size.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 相似商品
 */
public class SimilarProductAdapter extends SuperAdapter<BaseProductInfo>{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Highest layoutPosition passed to onBind so far. It only grows and stays 0 until a row with a
     * higher position is bound.
     */
    private int maxPosition=0;

    public SimilarProductAdapter(Context context) {
        super(context, null, R.layout.index_view_hulala_product);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        if(PatchProxy.proxy(new Object[]{holder,new Integer(viewType),new Integer(layoutPosition),item}, this, changeQuickRedirect, false, 1126, new Class[]{SuperViewHolder.class,Integer.TYPE,Integer.TYPE,BaseProductInfo.class}, Void.TYPE).isSupported){
            return;
        }
        // Stops before any view lookup when the item or holder is null.
        if (item == null || holder==null) return;
        ImageView product_img_iv =(ImageView) holder.getView(R.id.index_view_hulala_image);
        // The image height is half the screen width minus the left padding. For example, a
        // 1080-pixel screen with a 20-pixel padding gives 1080 / 2 - 20 = 520 pixels.
        product_img_iv.getLayoutParams().height = StringUtils.getScreenWidth(mContext) / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen.index_hulala_left_padding);
        com.dangdang.image.ImageLoader.getInstance().load(mContext, item.image_url, product_img_iv);
        TextView product_title_tv = (TextView)holder.getView(R.id.index_view_hulala_name);
        product_title_tv.setText(item.name);
        // The text is set before this check. An empty name then hides the view with INVISIBLE, so
        // the row keeps its layout.
        if (StringUtils.isEmpty(item.name)) {
            product_title_tv.setVisibility(View.INVISIBLE);
        } else {
            product_title_tv.setVisibility(View.VISIBLE);
        }

        // The e-book views in this shared layout are never filled here, so they are hidden on
        // every bind.
        holder.getView(R.id.index_view_hulala_ebook).setVisibility(View.GONE);
        holder.getView(R.id.index_view_hulala_ebookprice).setVisibility(View.GONE);

        TextView product_price_tv = (TextView)holder.getView(R.id.index_view_hulala_price);
        // An empty price would still be formatted with the currency symbol, so the check below
        // hides that text.
        product_price_tv.setText(mContext.getString(R.string.money_symbol_s, item.price));
        if (StringUtils.isEmpty(item.price)) {
            product_price_tv.setVisibility(View.INVISIBLE);
        } else {
            product_price_tv.setVisibility(View.VISIBLE);
        }

        FlowLayout product_tag_flow_layout= (FlowLayout)holder.getView(R.id.index_view_hulala_flowlayout);
        product_tag_flow_layout.setSingleLine(true);
        // Clearing first stops a reused row from stacking the earlier item's tags next to this
        // item's tags.
        product_tag_flow_layout.removeAllViews();
        if (item.productTags != null && !item.productTags.isEmpty()) {
            TextView tagView;
            for (int j = 0; j < item.productTags.size(); j++)
            {
                ProductTag product_tag = item.productTags.get(j);
                // Tags with empty names are skipped. Type 0 uses the outlined layout and every
                // other type uses the filled one. If every tag is skipped, the flow layout is
                // still made visible but stays empty.
                if (!TextUtils.isEmpty(product_tag.name)) {
                    if (product_tag.type == 0) {
                        tagView = (TextView) View.inflate(mContext, R.layout.product_tag_stroke, null);
                    } else {
                        tagView = (TextView) View.inflate(mContext, R.layout.product_tag_fill, null);
                    }
                    tagView.setText(product_tag.name);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_6px);
                    product_tag_flow_layout.addView(tagView, params);
                }
            }
            product_tag_flow_layout.setVisibility(View.VISIBLE);
        } else {
            product_tag_flow_layout.setVisibility(View.INVISIBLE);
        }
        // Rebinding a lower position, for example after scrolling back up, leaves the recorded
        // maximum unchanged.
        if (layoutPosition>maxPosition){
            maxPosition=layoutPosition;
        }

    }

    //返回商品数量
    public final int getProductCount() {
        // The result is maxPosition, or one less when a header view exists. For example, rows
        // bound up to position 7 give 7, or 6 with a header.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1127, new Class[0], Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        if (hasHeaderView()) {
            return maxPosition - 1;
        }
        return maxPosition;
    }
}
