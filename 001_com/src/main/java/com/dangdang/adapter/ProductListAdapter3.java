/*
 * Binds product entries into a scrolling list, showing image, title, price or a five-star label,
 * rating, review count, e-book prices and a promotion mark. Products arrive through addProducts,
 * which adds them to the underlying ArrayAdapter and counts them. pageType, set at construction,
 * decides which rows hide the score block and how product taps are logged and opened.
 * ProductLongClickListener calls showBrowseProductDialog only for the "browse" type. Each method
 * except the constructor first offers the call to the PatchProxy redirect and skips its body when
 * the redirect reports the call as handled.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.BrowseActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public final class ProductListAdapter3 extends ArrayAdapter<BaseProductInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Selects per-page behavior. It is compared against fixed strings such as "browse", "alsobuy"
     * and "list_category".
     */
    String pageType = "";
    private String priceFormat = "";
    private String wuxingbangLabel = "";
    private String discountStateLabel = "";
    private String discountLabel = "";
    private LayoutInflater inflater;
    /**
     * Running total of products added through addProducts.
     */
    private int loadedCount = 0;
    Context context;

    // Logs the click for the current page type and opens the product page
    static void handleProductClick(ProductListAdapter3 adapter, BaseProductInfo product) {
        if (PatchProxy.proxy(new Object[]{product}, adapter, patchRedirect, false, 89, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flag passed to the page opener: 1050 for category lists, 1038 for search, 1019 for
        // also-bought, and 0 for any other page type.
        int flag = 0;
        if (adapter.pageType.equals("list_category")) {
            flag = 1050;
            MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
        } else if (adapter.pageType.equals("all_search")) {
            flag = 1038;
            // Search clicks are written to the debug event log before the analytics event.
            DebugLog.logEvent(adapter.context, 1038, 4099, "", 0, 0);
            MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
        } else if (adapter.pageType.equals("alsobuy")) {
            flag = 1019;
        }
        // Every page type, including unmatched ones, ends by opening the product page built from
        // product.id.
        PageNavigator.openPageFull(adapter.context, NormalActivity.generateProductAction(product.id), flag, "", "");
    }

    // Shows the confirm dialog for a product in the browse history
    static void showBrowseProductDialog(ProductListAdapter3 adapter, BaseProductInfo product) {
        if (PatchProxy.proxy(new Object[]{product}, adapter, patchRedirect, false, 90, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        final CommonDialog.CommonDialogBuilder builder;

        // Precondition: the adapter's context must be a BrowseActivity, or these casts throw
        // ClassCastException. When that activity is embedded in a parent activity, the dialog is
        // built on the parent instead.
        if (((BrowseActivity) adapter.context).getParent() == null) {
            builder = new CommonDialog.CommonDialogBuilder((BrowseActivity) adapter.context);
        } else {
            builder = new CommonDialog.CommonDialogBuilder(((BrowseActivity) adapter.context).getParent());
        }
        builder.setHeaderTextDefault();
        builder.setPositiveButton(R.string.sure, new BrowseProductDialogListener(adapter, product))
                .setNegativeButton(R.string.cancel, new ProductDialogCancelListener(adapter)).show2();
    }

    public ProductListAdapter3(Context context, String pageType) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0);
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.context = context;
        this.pageType = pageType;

        // Price pattern. A price of "12.50" renders as "￥12.50", with the sign at index 0, which
        // the size span in getView skips.
        this.priceFormat = "￥%s";
        this.wuxingbangLabel = context.getString(R.string.wuxingbang_text);
        this.discountStateLabel = context.getString(R.string.discount_state);
        this.discountLabel = context.getString(R.string.str_discount);
    }

    public final void addProducts(List<BaseProductInfo> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, patchRedirect, false, 87, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // products must not be null, since it is both locked and iterated. Each add goes through
        // ArrayAdapter, which by default notifies the list view after every item.
        synchronized (products) {
            for (BaseProductInfo product : products) {
                add(product);
            }
            // Counts the whole batch, so two calls with 10 and 5 products leave loadedCount at 15.
            this.loadedCount += products.size();
        }
    }

    /**
     * Caches one row's child views so that recycled rows skip the findViewById lookups.
     */
    private final class ProductViewHolder {
        public TextView ebookDiscountView;
        public TextView ebookPriceView;
        public LinearLayout exclusiveMarkLayout;
        public TextView exclusiveMarkText;
        public ImageView ebookImageView;
        public TextView numView;
        public TextView priceView;
        public RatingBar ratingBar;
        public LinearLayout scoreLayout;
        public TextView titleView;
        public ImageView imageView;

        private ProductViewHolder() {
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 88, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        BaseProductInfo product = getItem(position);
        ProductViewHolder holder;
        if (convertView == null) {
            // With a null parent, the row is inflated unattached and without the parent's layout
            // params.
            convertView = this.inflater.inflate(R.layout.product_item_old, null);
            holder = new ProductViewHolder();
            holder.imageView = ((ImageView) convertView.findViewById(R.id.item_img));
            holder.titleView = ((TextView) convertView.findViewById(R.id.item_title));
            holder.priceView = ((TextView) convertView.findViewById(R.id.item_price));
            holder.ratingBar = ((RatingBar) convertView.findViewById(R.id._score));
            holder.numView = ((TextView) convertView.findViewById(R.id.item_num));
            holder.scoreLayout = ((LinearLayout) convertView.findViewById(R.id.item_score));
            holder.ebookPriceView = ((TextView) convertView.findViewById(R.id.ebook_item_price));
            holder.ebookDiscountView = ((TextView) convertView.findViewById(R.id.ebook_item_dis));
            holder.ebookImageView = ((ImageView) convertView.findViewById(R.id.item_ebook_img));
            holder.exclusiveMarkLayout = ((LinearLayout) convertView.findViewById(R.id.mobile_exclusive_mark));
            holder.exclusiveMarkText = ((TextView) convertView.findViewById(R.id.tv_shoujizhuanxiang));
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
            // Resets a recycled row's image to the placeholder so the previous product's picture
            // is not shown while the new one loads.
            holder.imageView.setImageResource(R.drawable.jiazai);
        }
        // A null item returns the row unbound, still showing layout defaults or a recycled row's
        // earlier text.
        if (product != null) {
            holder.titleView.setText(product.name);
            // For these page types, the score block is hidden on every row bound.
            if ((this.pageType.equals("list_bang_2nd")) || (this.pageType.equals("get_promo_by_id")) || (this.pageType.equals("alsobuy"))) {
                holder.scoreLayout.setVisibility(View.GONE);
            }

            // A score5 value replaces the price with score text and forces the rating to full. The
            // review count is cleared in that case.
            if (!TextUtils.isEmpty(product.score5)) {
                // The score5 value is wrapped in single quotes before the label. The score is
                // written on the product object itself, so it stays 5.0 after this bind.
                holder.priceView.setText("'" + product.score5 + "'" + this.wuxingbangLabel);
                holder.numView.setText("");
                product.score = 5.0D;
            } else {
                SpannableString priceStr = new SpannableString(String.format(this.priceFormat, new Object[]{product.price}));//格式化价格显示
                // Enlarges everything after the currency sign 1.7 times; in "￥12.50" the span
                // covers indices 1 to 6, that is "12.50".
                priceStr.setSpan(new RelativeSizeSpan(1.7F), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceView.setText(priceStr);
                holder.numView.setText("(" + product.total_review_count + ")");
            }
            double score = product.score;

            // Converts the double score to the float the rating bar takes.
            holder.ratingBar.setRating(new Float(score).floatValue());
            ImageLoader.getInstance().load(this.context, product.image_url, holder.imageView);
            AppConfig.isAvailable();
            // Needs both is_ebook and a non-null eBook. E-book rows overwrite the price just set,
            // including any score5 text, with the e-book's own price.
            if ((product.is_ebook) && (product.eBook != null)) {
                SpannableString priceStr = new SpannableString(String.format(this.priceFormat, new Object[]{product.eBook.ebook_dd_price}));//格式化电子书价格显示
                priceStr.setSpan(new RelativeSizeSpan(1.7F), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceView.setText(priceStr);
                holder.ebookPriceView.setVisibility(View.VISIBLE);
                holder.ebookDiscountView.setVisibility(View.VISIBLE);
                holder.ebookImageView.setVisibility(View.VISIBLE);
                // The second e-book price is formatted the same way and shown struck through next
                // to the main one.
                holder.ebookPriceView.setText(String.format(this.priceFormat, new Object[]{product.eBook.ebook_price}));
                holder.ebookPriceView.getPaint().setFlags(holder.ebookPriceView.getPaintFlags() | 0x10);//为电子书添加删除线
                // Joins the two labels around the raw discount value with no separator.
                holder.ebookDiscountView.setText(this.discountStateLabel + product.eBook.ebook_discount + this.discountLabel);
            } else {
                // Non-e-book rows hide all three e-book views, which a recycled e-book row would
                // otherwise still show.
                holder.ebookPriceView.setVisibility(View.GONE);
                holder.ebookDiscountView.setVisibility(View.GONE);
                holder.ebookImageView.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on each bind because a recycled row may now stand for a
            // different product.
            convertView.setOnClickListener(new BrowseItemClickListener(this, product));
            convertView.setOnLongClickListener(new ProductLongClickListener(this, product));
            // The promotion mark shows only when discount_icon_title has text.
            if (TextUtils.isEmpty(product.discount_icon_title)) {
                holder.exclusiveMarkLayout.setVisibility(View.GONE);
            } else {
                holder.exclusiveMarkLayout.setVisibility(View.VISIBLE);
                holder.exclusiveMarkText.setText(product.discount_icon_title);
            }
        }
        return convertView;
    }
}
