/*
 * Binds a single-layout ranked product list. Each row shows a rank badge, name, a price with an
 * enlarged integer part, the product image, an add-to-cart button and one line of tag labels. The
 * add-to-cart listener is attached once per holder in onCreate and finds its product through the
 * tag that onBind stores on the button on every bind. buildPriceText is a static helper that pads
 * the price string and enlarges its integer digits.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MallProductListAdapter extends SuperAdapter<BaseProductInfo> {
    /**
     * Indexed by zero-based rank: entries 0 to 2 hold the same highlighted background, and entry 3
     * serves every rank from four on.
     */
    private static final int[] rankBackgrounds = {R.drawable.bg_top_search_top1, R.drawable.bg_top_search_top1, R.drawable.bg_top_search_top1, R.drawable.bg_top_search_top_other};
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set through setCartActions; onBind and onCreate here do not read it.
     */
    ProductInfoView cartActions;
    /**
     * Field initializers run after the superclass constructor returns, and that is when mContext
     * is read here. The sizes are kept in pixels.
     */
    private float tagTextSize = StringUtils.dpToPx(this.mContext, 10);
    private int tagMarginPx = StringUtils.dpToPx(this.mContext, 4);
    /**
     * Padding is derived by halving the margin. If dpToPx gives 8 for the 4dp margin, horizontal
     * padding is 4 and vertical padding is 2, using integer division.
     */
    private int tagPaddingHorizontal = this.tagMarginPx / 2;
    private int tagPaddingVertical = this.tagPaddingHorizontal / 2;

    public final void setCartActions(ProductInfoView productInfoView) {
        this.cartActions = productInfoView;
    }

    public MallProductListAdapter(Context context, List list) {
        // Every row uses the one item layout passed here.
        super(context, list, R.layout.item_mall_bang_product);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 630, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a header view, layoutPosition 1 maps to position 0 and shows rank "1".
        int position = layoutPosition - (hasHeaderView() ? 1 : 0);
        holder.setText(R.id.tv_top_search_ranking, position + 1 + "");
        holder.setText(R.id.tv_top_search_product_title, item.name);
        holder.setText(R.id.tv_top_search_product_price, buildPriceText(item.price, this.mContext));
        // Cleared on every bind so a recycled row shows no leftover text.
        holder.setText(R.id.tv_top_search_product_eprice, "");
        ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) holder.getView(R.id.iv_top_search_product_img));
        if (position < 3) {
            holder.setBackgroundResource(R.id.tv_top_search_ranking, rankBackgrounds[position]);
        } else {
            holder.setBackgroundResource(R.id.tv_top_search_ranking, rankBackgrounds[3]);
        }
        // Storing the item on the button lets the single listener from onCreate know which product
        // was tapped. The icon turns grey when add_cart_btn_show is false.
        holder.setTag(R.id.btn_add_cart, item);
        holder.setImageResource(R.id.btn_add_cart, item.add_cart_btn_show ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
        CommentFlowLayout commentFlowLayout = (CommentFlowLayout) holder.getView(R.id.ll_container);
        commentFlowLayout.setMaxLines(1);
        // When there are no tags, the whole flow layout is hidden and binding ends here.
        if (item.productTags == null || item.productTags.size() == 0) {
            commentFlowLayout.setVisibility(View.GONE);
            return;
        }
        commentFlowLayout.setVisibility(View.VISIBLE);
        // Tag views from a recycled row are removed before the new ones are added.
        commentFlowLayout.removeAllViews();
        int size = item.productTags.size();
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this.mContext);
            textView.setText(item.productTags.get(i).name);
            textView.setBackgroundResource(item.productTags.get(i).type == 0 ? R.drawable.shape_ziying_new : R.drawable.shape_fill_new);
            // Tags of type 0 get red text on their own background. Every other type gets white
            // text (-1 is opaque white as a color int) on the fill background.
            textView.setTextColor(item.productTags.get(i).type == 0 ? Color.parseColor("#f2303c") : -1);
            // The size is already in pixels, so COMPLEX_UNIT_PX is used to avoid scaling it a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tagTextSize);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = this.tagMarginPx;
            textView.setLayoutParams(layoutParams);
            textView.setIncludeFontPadding(false);
            textView.setPadding(this.tagPaddingHorizontal, this.tagPaddingVertical, this.tagPaddingHorizontal, this.tagPaddingVertical);
            textView.setGravity(Gravity.CENTER);
            commentFlowLayout.addView(textView);
        }
    }

    public static SpannableString buildPriceText(String str, Context context) {
        // The method is static, so the patch proxy is given no instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, context}, null, patchRedirect, true, 629, new Class[]{String.class, Context.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        } else if (StringUtils.isEmpty(str)) {
            return new SpannableString("");
        } else {
            // "12" becomes "12.00" and ".5" becomes "0.5". A string that already has a digit
            // before its dot is kept as it is.
            if (!str.contains(".")) {
                str = str + ".00";
            } else if (str.indexOf(".") == 0) {
                str = "0" + String.valueOf(str);
            }
            // The span below assumes the formatted string has a one-character symbol at index 0
            // and contains a dot. For "12.00" the dot sits at index 3, so the span covers indices
            // 1 and 2, the digits "12".
            String string = context.getString(R.string.money_symbol_s, str);
            SpannableString spannableString = new SpannableString(string);
            // Enlarge the integer part between the currency symbol and the decimal point
            spannableString.setSpan(new RelativeSizeSpan(1.6f), 1, string.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    @Override
    public SuperViewHolder onCreate(View view, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, parent, new Integer(viewType)}, this, patchRedirect, false, 628, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (result.isSupported) {
            holder = (SuperViewHolder) result.result;
        } else {
            holder = super.onCreate(view, parent, viewType);
            // Attached once when the holder is created, not on every bind. The listener reads the
            // product from the button tag that onBind sets.
            holder.getView(R.id.btn_add_cart).setOnClickListener(new MallProductAddCartClickListener(this));
        }
        return holder;
    }
}
