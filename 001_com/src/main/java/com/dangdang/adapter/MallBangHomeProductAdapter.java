/*
 * Binds a ranked product list in which view type 0 rows show one product and any other view type
 * is treated as a footer row. onBind tags every row view with commonTag, then either tags a footer
 * with footerTag or fills a product row with image, rank badge, title and formatted price. Row
 * types come from the helper returned by offerMultiItemViewType. Titles that start with either
 * bracketed prefix are replaced by the spanned version from buildSelfOperatedTitle.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MallBangHomeProductAdapter extends SuperAdapter<BaseProductInfo> {
    public static ChangeQuickRedirect patchRedirect;
    private String commonTag;
    private String footerTag;

    public final void setFooterTag(String footerTag) {
        this.footerTag = footerTag;
    }

    public final void setCommonTag(String commonTag) {
        this.commonTag = commonTag;
    }

    public MallBangHomeProductAdapter(Context context) {
        super(context, null, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 610, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every row, footer or not, gets commonTag under the Integer.MIN_VALUE key. Footers also
        // get footerTag under Integer.MAX_VALUE, while product rows get a product link under that
        // key instead.
        holder.itemView.setTag(Integer.MIN_VALUE, this.commonTag);
        if (viewType != 0) {
            holder.itemView.setTag(Integer.MAX_VALUE, this.footerTag);
            return;
        }
        // The spacer shows only when layoutPosition is 0 and is hidden on every other row, so a
        // recycled row does not keep it.
        holder.setVisibility(R.id.v_padd, layoutPosition == 0 ? View.VISIBLE : View.GONE);
        // Subtracting one when a header view exists makes the first product position 0: with a
        // header, layoutPosition 1 gives position 0 and rank text "1".
        int position = layoutPosition - (hasHeaderView() ? 1 : 0);
        holder.itemView.setTag(Integer.MAX_VALUE, "product://pid=" + item.id);
        ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) holder.getView(R.id.iv_top_search_product_img));
        // Positions 0 to 2, which are ranks 1 to 3, get the highlighted badge background.
        if (position < 3) {
            holder.setBackgroundResource(R.id.tv_top_search_ranking, R.drawable.bg_top_search_top1);
        } else {
            holder.setBackgroundResource(R.id.tv_top_search_ranking, R.drawable.bg_top_search_top_other);
        }
        holder.setText(R.id.tv_top_search_ranking, position + 1 + "");
        // Setting an empty string clears text left over from a recycled row when the name is
        // empty.
        if (!TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_top_search_product_title, item.name);
        } else {
            holder.setText(R.id.tv_top_search_product_title, "");
        }
        // A prefixed title overwrites the plain text set just above.
        if (!TextUtils.isEmpty(item.name) && (item.name.startsWith("[示例自营]") || item.name.startsWith("【示例自营】"))) {
            holder.setText(R.id.tv_top_search_product_title, buildSelfOperatedTitle(item.name));
        }
        holder.setText(R.id.tv_top_search_product_price, ViewUtils.formatPrice(item.price, this.mContext));
    }

    @Override
    public org.byteam.superadapter.IMulItemViewType<BaseProductInfo> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 612, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
        if (result.isSupported) {
            return (org.byteam.superadapter.IMulItemViewType) result.result;
        }
        return new MallBangHomeProductViewTypeHelper(this);
    }

    private CharSequence buildSelfOperatedTitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 611, new Class[]{String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Replace the six-character prefix with a badge image
        spannableStringBuilder.setSpan(new ImageSpan(getContext(), R.drawable.text_dang), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
