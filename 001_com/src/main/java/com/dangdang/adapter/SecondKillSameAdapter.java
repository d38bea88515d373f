/*
 * Lists products two per row for a ListView. getCount halves the product count, rounding up, and
 * getView maps row n to products 2n and 2n+1 in the left and right halves. Each half shows the
 * image, name, price and struck-through original price through bindProduct, and a tap opens the
 * product page through openProductDetail. Products change only through setProducts, which also
 * refreshes the cached count that getCount and getView rely on.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class SecondKillSameAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cached size of products. getCount and getView use it instead of products.size(), so it must
     * change whenever the list does.
     */
    int count;
    Context context;
    LayoutInflater inflater;
    /**
     * Format string from R.string.limit_market_price, filled with a two-decimal price for both the
     * current and the original price.
     */
    private String limitPriceText;
    ArrayList<BaseProductInfo> products;

    /**
     * Holds the views of both halves of one row. It is built once per inflated row and kept in
     * that row's tag for reuse.
     */
    public static final class SecondKillSameViewHolder {
        View leftLayout;
        TextView leftCurrentPrice;
        ImageView leftImage;
        TextView leftPrice;
        TextView leftTitle;
        View rightLayout;
        TextView rightCurrentPrice;
        ImageView rightImage;
        TextView rightPrice;
        TextView rightTitle;

        public SecondKillSameViewHolder(View view, Context context) {
            int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            this.leftLayout = view.findViewById(R.id.item_secondkill_same_layout_left);
            this.rightLayout = view.findViewById(R.id.item_secondkill_same_layout_right);
            this.leftImage = (ImageView) view.findViewById(R.id.item_secondkill_same_img_left);
            this.rightImage = (ImageView) view.findViewById(R.id.item_secondkill_same_img_right);
            // Each image is a square half the screen wide, less half of a 3 dp gap. With a 1080 px
            // screen and a 9 px gap this is 540 - 4 = 536 px, since 9 / 2 truncates to 4.
            int imageSize = (width / 2) - (StringUtils.dpToPx(context, 3) / 2);
            // Both images share this one LayoutParams object, so they always get the same size.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            this.leftImage.setLayoutParams(layoutParams);
            this.rightImage.setLayoutParams(layoutParams);
            this.leftTitle = (TextView) view.findViewById(R.id.item_secondkill_same_text_title_left);
            this.leftCurrentPrice = (TextView) view.findViewById(R.id.item_secondkill_same_text_currentprice_left);
            this.leftPrice = (TextView) view.findViewById(R.id.item_secondkill_same_text_price_left);
            this.rightTitle = (TextView) view.findViewById(R.id.item_secondkill_same_text_title_right);
            this.rightCurrentPrice = (TextView) view.findViewById(R.id.item_secondkill_same_text_currentprice_right);
            this.rightPrice = (TextView) view.findViewById(R.id.item_secondkill_same_text_price_right);
        }
    }

    // opens the product detail page for the clicked product
    static void openProductDetail(SecondKillSameAdapter adapter, BaseProductInfo info) {
        // Runs only when no Robust patch claims the call. A null or empty product id opens
        // nothing.
        if (!PatchProxy.proxy(new Object[]{info}, adapter, patchRedirect, false, 1100, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            String id = info.id;
            if (!TextUtils.isEmpty(id)) {
                UrlRouter.open(adapter.context, DeepLinkUrls.buildProductUrl(id), 1405, "", "");
            }
        }
    }

    public SecondKillSameAdapter(Context context) {
        // Starts empty, so count is 0 and getCount returns 0 until setProducts is called.
        this.products = new ArrayList();
        this.count = this.products.size();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.limitPriceText = this.context.getString(R.string.limit_market_price);
    }

    public final void setProducts(List<BaseProductInfo> prod) {
        // A null or empty list is ignored and the current products are kept, so setProducts cannot
        // clear the adapter.
        if (!PatchProxy.proxy(new Object[]{prod}, this, patchRedirect, false, 1097, new Class[]{List.class}, Void.TYPE).isSupported && prod != null && prod.size() > 0) {
            this.products.clear();
            this.products.addAll(prod);
            this.count = this.products.size();
            // Called after count is updated, so the redraw sees the new row count.
            notifyDataSetChanged();
        }
    }

    // each row shows two products
    @Override
    public final int getCount() {
        // Rounds up so an odd last product still gets a row: 5 products give (5 + 1) / 2 = 3 rows.
        return (this.count + 1) / 2;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        View view;
        SecondKillSameViewHolder holder;
        BaseProductInfo info;
        View.OnClickListener leftClickListener;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), root, parent}, this, patchRedirect, false, 1098, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A recycled row already holds its ViewHolder in its tag, so findViewById runs only once
        // per inflated row.
        if (root == null) {
            view = this.inflater.inflate(R.layout.item_secondkill_forsame_listview, null);
            holder = new SecondKillSameViewHolder(view, this.context);
            view.setTag(holder);
        } else {
            view = root;
            holder = (SecondKillSameViewHolder) root.getTag();
        }
        // Both halves are hidden first because a recycled row may still show products from another
        // position. Each half becomes visible only when it gets a non-null product.
        holder.leftLayout.setVisibility(View.GONE);
        holder.rightLayout.setVisibility(View.GONE);
        // Turns the row index into its left product index, e.g. row 2 starts at product 4.
        position <<= 1;
        if (position < this.count) {
            info = this.products.get(position);
            if (info != null) {
                holder.leftLayout.setVisibility(View.VISIBLE);
                bindProduct(holder.leftImage, holder.leftTitle, holder.leftCurrentPrice, holder.leftPrice, info);
            }
            // A new listener replaces the one left from this row's previous binding.
            leftClickListener = new SecondKillSameLeftClickListener(this, info);
            holder.leftLayout.setOnClickListener(leftClickListener);
        }
        position++;
        // In the last row of an odd list the right index equals count, e.g. 5 with 5 products, so
        // the right half stays hidden.
        if (position < this.count) {
            info = this.products.get(position);
            if (info != null) {
                holder.rightLayout.setVisibility(View.VISIBLE);
                bindProduct(holder.rightImage, holder.rightTitle, holder.rightCurrentPrice, holder.rightPrice, info);
            }
            View.OnClickListener rightClickListener = new SecondKillSameRightClickListener(this, info);
            holder.rightLayout.setOnClickListener(rightClickListener);
        }

        return view;
    }

    /**
     * Fills one half of a row. The four views passed in must all belong to the same half.
     */
    private void bindProduct(ImageView imageView, TextView nameView, TextView priceView, TextView marketPriceView, BaseProductInfo product) {
        if (!PatchProxy.proxy(new Object[]{imageView, nameView, priceView, marketPriceView, product}, this, patchRedirect, false, 1099, new Class[]{ImageView.class, TextView.class, TextView.class, TextView.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, product.image_url, imageView);
            nameView.setText(product.name);
            double priceNum = 0.0d;
            // A null or non-numeric price leaves priceNum at 0, so the price shows as 0.00.
            try {
                priceNum = Double.valueOf(product.price);
            } catch (Exception e) {
            }
            // Always two decimals, e.g. "12.5" becomes "12.50".
            String priceText = String.format("%.2f", new Object[]{Double.valueOf(priceNum)});
            SpannableString priceSpannable = new SpannableString(String.format(this.limitPriceText, new Object[]{priceText}));
            // The offsets are derived from priceText but index into the formatted template. For
            // "12.50" the enlarged range is 1 to 3.
            priceSpannable.setSpan(new RelativeSizeSpan(1.2f), 1, priceText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(priceSpannable);
            // If original_price is null or not a number, the catch clears the text so no value is
            // left over from a recycled row.
            try {
                String discount = String.format("%.2f", new Object[]{Double.valueOf(Double.valueOf(product.original_price).doubleValue())});
                SpannableString discountSpannable = new SpannableString(String.format(this.limitPriceText, new Object[]{discount}));
                // The strikethrough covers the whole formatted text.
                discountSpannable.setSpan(new StrikethroughSpan(), 0, discountSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                marketPriceView.setText(discountSpannable);
            } catch (Exception e2) {
                marketPriceView.setText("");
            }
        }
    }
}
