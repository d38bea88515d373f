/*
 * Binds product summaries to list rows, showing title, picture, price or rank score, rating,
 * review count, e-book prices and a mobile-only label. Products enter through addItems,
 * appendItems or resetItems, which also keep a running count. getView recycles rows through
 * ItemHolder, fills them from the product at that position, and gives each row a
 * ProductItemClickListener3 for taps and a BrowseLongClickListener for long presses. The source
 * string set at construction hides the score area for some lists and, in the click listener,
 * selects the route code. Label strings are read from resources once, in the constructor.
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
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ProductAdapter extends ArrayAdapter<BaseProductInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared against fixed names here and in ProductItemClickListener3; package-private so that
     * listener can read it.
     */
    String source;
    /**
     * A one-character currency prefix followed by %s; the size spans in getView start at index 1
     * to leave that prefix at normal size.
     */
    private String priceFormat;
    private String rankLabel;
    private String discountState;
    private String discountLabel;
    /**
     * showLongClickDialog casts this to BrowseActivity, so long presses need an adapter created
     * with a BrowseActivity context.
     */
    Context context;
    /**
     * Number of products added since construction or the last resetItems.
     */
    private int loadedCount;
    private LayoutInflater inflater;
    /**
     * When set, ProductItemClickListener3 hands taps to it and skips its own routing.
     */
    OnProductClickListener onProductClickListener;
    private boolean gridMode;

    /** Told of a tapped product and its row, in place of opening its page (BaseProductListActivity). */
    public interface OnProductClickListener {
        void onClick(BaseProductInfo product, int position);
    }

    /**
     * Stored as the row's tag so a recycled row skips the findViewById calls.
     */
    private final class ItemHolder {
        public TextView title;// 图书名称
        public TextView price;// 现价
        public ImageView image;// 图书缩略图
        public TextView reviewCount;// 评论总数
        public RatingBar ratingBar;// 评分
        public LinearLayout scoreLayout;// 有评分、评论信息布局.
        public TextView ebookPrice;// 电子书价格
        public TextView ebookDiscount;// 电子书折扣
        public ImageView ebookImage;// 电子书折扣图片
        public LinearLayout exclusiveLayout;// 手机专享布局
        public TextView exclusiveText;// 手机专享文字区域
    }

    // 长按商品时弹出确认对话框，有父Activity时挂在父Activity上
    static void showLongClickDialog(ProductAdapter adapter, BaseProductInfo product) {
        // The helper is static and takes the adapter explicitly, so its patch check uses the
        // adapter as the receiver; a patch that claims the call replaces the dialog.
        if (!PatchProxy.proxy(new Object[]{product}, adapter, changeQuickRedirect, false, 96, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            CommonDialog.CommonDialogBuilder builder;
            if (((BrowseActivity) adapter.context).getParent() == null) {
                builder = new CommonDialog.CommonDialogBuilder((BrowseActivity) adapter.context);
            } else {
                builder = new CommonDialog.CommonDialogBuilder(((BrowseActivity) adapter.context).getParent());
            }
            builder.prepare();
            builder.setPositiveButton(R.string.sure, new BrowseDialogConfirmListener(adapter, product)).setNegativeButton(R.string.cancel, new ProductDialogCancelListener(adapter)).show();
        }
    }

    public ProductAdapter(Context context, String source) {
        // Resource 0 is never inflated by ArrayAdapter because getView is overridden and inflates
        // its own layout.
        super(context, 0);
        this.source = "";
        this.priceFormat = "";
        this.rankLabel = "";
        this.discountState = "";
        this.discountLabel = "";
        this.loadedCount = 0;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.source = source;
        this.priceFormat = "\uffe5%s";
        this.rankLabel = context.getString(R.string.wuxingbang_text);
        this.discountState = context.getString(R.string.discount_state);
        this.discountLabel = context.getString(R.string.str_discount);
    }

    public ProductAdapter(Context context) {
        // An empty source matches none of the names checked, so the score area stays shown and
        // taps route with code 0.
        this(context, "");
    }

    public final void setOnItemClickListener(OnProductClickListener listener) {
        onProductClickListener = listener;
    }

    public final void appendItems(List<BaseProductInfo> products) {
        // Adds after the rows already present; nothing is cleared.
        addItems(products);
    }

    /** Replaces the rows with the products (a switched tab's first page). */
    public final void resetItems(List<BaseProductInfo> products) {
        // Clearing and zeroing together keep loadedCount equal to the row count; with 20 rows,
        // resetting with 10 products leaves a count of 10.
        clear();
        loadedCount = 0;
        addItems(products);
    }

    /** Grid mode shows each product's picture across the whole row. */
    public final void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        // Rebinds the visible rows so the picture width changes at once.
        notifyDataSetChanged();
    }

    public final void addItems(List<BaseProductInfo> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 93, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // Locks the passed list, so other code that synchronizes on the same list cannot change it
        // while it is copied; each add also notifies the list under ArrayAdapter's default
        // setting.
        synchronized (products) {
            for (BaseProductInfo product : products) {
                add(product);
            }
            // Example: 20 already loaded plus a list of 10 gives 30.
            loadedCount = loadedCount + products.size();
            return;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 94, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
            return (View) result.result;
        BaseProductInfo item = getItem(position);
        View view = convertView;
        ItemHolder itemHolder;
        if (view == null) {
            // Inflated with a null root; the row gets default layout params from the list when it
            // is added.
            view = inflater.inflate(R.layout.product_item_old, null);
            itemHolder = new ItemHolder();
            itemHolder.image = ((ImageView) view.findViewById(R.id.item_img));
            itemHolder.title = ((TextView) view.findViewById(R.id.item_title));
            itemHolder.price = ((TextView) view.findViewById(R.id.item_price));
            itemHolder.ratingBar = ((RatingBar) view.findViewById(R.id._score));
            itemHolder.reviewCount = ((TextView) view.findViewById(R.id.item_num));
            itemHolder.scoreLayout = ((LinearLayout) view.findViewById(R.id.item_score));
            itemHolder.ebookPrice = ((TextView) view.findViewById(R.id.ebook_item_price));
            itemHolder.ebookDiscount = ((TextView) view.findViewById(R.id.ebook_item_dis));
            itemHolder.ebookImage = ((ImageView) view.findViewById(R.id.item_ebook_img));
            itemHolder.exclusiveLayout = ((LinearLayout) view.findViewById(R.id.mobile_exclusive_mark));
            itemHolder.exclusiveText = ((TextView) view.findViewById(R.id.tv_shoujizhuanxiang));
            view.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) view.getTag();
            // Shows the placeholder so a recycled row does not keep the previous product's picture
            // while the new one loads.
            itemHolder.image.setImageResource(R.drawable.jiazai);
        }
        if (item != null) {
            itemHolder.title.setText(item.name);
            // In grid mode the picture fills the row width and adjustViewBounds lets its height
            // follow its aspect ratio; otherwise it wraps its content.
            itemHolder.image.getLayoutParams().width = gridMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemHolder.image.setAdjustViewBounds(gridMode);
            // For these three sources the rating and review area is hidden; this method never sets
            // it back to visible.
            if ((source.equals("list_bang_2nd")) || (source.equals("get_promo_by_id")) || (source.equals("alsobuy"))) {
                itemHolder.scoreLayout.setVisibility(View.GONE);
            }
            // A present score5 puts the quoted score and rank label in the price field, clears the
            // review count, and sets item.score on the model to 5.0 so the rating bar fills.
            if (!TextUtils.isEmpty(item.score5)) {
                itemHolder.price.setText("'" + item.score5 + "'" + rankLabel);
                itemHolder.reviewCount.setText("");
                item.score = 5.0D;
            } else {
                SpannableString sb = new SpannableString(String.format(priceFormat, item.price));
                // Example: price "25.0" formats to a six-character string; the span covers indices
                // 1 to 6, enlarging the digits 1.7 times while the currency sign keeps its size.
                sb.setSpan(new RelativeSizeSpan(1.7F), 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemHolder.price.setText(sb);
                itemHolder.reviewCount.setText("(" + item.total_review_count + ")");
            }
            double score = item.score;

            itemHolder.ratingBar.setRating((float) score);
            ImageLoader.getInstance().load(context, item.image_url, itemHolder.image);
            AppConfig.isAvailable();

            // The e-book branch replaces whatever price text was set above with the e-book selling
            // price and shows the list price and discount beside it.
            if ((item.is_ebook) && (item.eBook != null)) {
                SpannableString sb = new SpannableString(String.format(priceFormat, item.eBook.ebook_dd_price));
                sb.setSpan(new RelativeSizeSpan(1.7F), 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemHolder.price.setText(sb);
                itemHolder.ebookPrice.setVisibility(View.VISIBLE);
                itemHolder.ebookDiscount.setVisibility(View.VISIBLE);
                itemHolder.ebookImage.setVisibility(View.VISIBLE);
                itemHolder.ebookPrice.setText(String.format(priceFormat, item.eBook.ebook_price));
                // OR-ing 0x10 (Paint.STRIKE_THRU_TEXT_FLAG) draws the e-book list price struck
                // through.
                itemHolder.ebookPrice.getPaint().setFlags(itemHolder.ebookPrice.getPaintFlags() | 0x10);
                itemHolder.ebookDiscount.setText(discountState + item.eBook.ebook_discount + discountLabel);
            } else {
                itemHolder.ebookPrice.setVisibility(View.GONE);
                itemHolder.ebookDiscount.setVisibility(View.GONE);
                itemHolder.ebookImage.setVisibility(View.GONE);
            }
            // New listeners are made on each bind so a recycled row acts on the product it now
            // shows, not the earlier one.
            view.setOnClickListener(new ProductItemClickListener3(this, item));
            view.setOnLongClickListener(new BrowseLongClickListener(this, item));
            if (TextUtils.isEmpty(item.discount_icon_title)) {// 手机专享标签
                itemHolder.exclusiveLayout.setVisibility(View.GONE);
            } else {
                itemHolder.exclusiveLayout.setVisibility(View.VISIBLE);
                itemHolder.exclusiveText.setText(item.discount_icon_title);
            }
        }
        return view;
    }
}
