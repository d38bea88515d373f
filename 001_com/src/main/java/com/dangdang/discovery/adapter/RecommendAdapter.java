/*
 * Feeds recommended products to a list view and lets the user favourite them. Products arrive
 * through setProducts or addProducts. With a null or empty list, one placeholder row shows loading
 * or error text according to loading. Each product row shows price, favourite count and heart,
 * name, intro and image, and gets a ProductClickListener and a FavoriteClickListener. The latter
 * sets selectedProduct and calls toggleFavorite, which sends a delete or add wishlist request; its
 * callback edits the entry in products and calls notifyDataSetChanged. getView also records the
 * furthest row bound and its product id for getPositionProductPair.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.discovery.R;
import com.dangdang.discovery.model.RecommendProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class RecommendAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the callbacks, which index it by row position. Only clearProducts sets it to
     * null, after which adding or setting products does nothing.
     */
    ArrayList<RecommendProduct> products = new ArrayList();
    Context context;
    LayoutInflater inflater = null;
    /**
     * Index and product id of the furthest row bound so far. It is null until a row past index 0
     * is bound, and setProducts resets it.
     */
    Pair<Integer, String> positionProductPair = null;
    int maxPosition;
    /**
     * Set to 1751 by useDefaultModel. It picks the model_name in tracking strings and is passed on
     * to logging and navigation.
     */
    int modelId;
    /**
     * Picks between loading and error text in the placeholder row.
     */
    boolean loading = true;
    /**
     * While true, getView skips image loading and leaves the default icon in place.
     */
    boolean loadImages = false;
    String requestId = "";

    /**
     * The product whose favourite button was tapped last; toggleFavorite reads it.
     */
    RecommendProduct selectedProduct;
    Drawable wishedIcon;
    Drawable unwishedIcon;

    public RecommendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        wishedIcon = context.getResources().getDrawable(R.drawable.collect_red);
        unwishedIcon = context.getResources().getDrawable(R.drawable.collect);

        // setCompoundDrawables needs drawables that already have bounds, so each icon gets its
        // intrinsic size once here.
        wishedIcon.setBounds(0, 0, wishedIcon.getIntrinsicWidth(), wishedIcon.getIntrinsicHeight());
        unwishedIcon.setBounds(0, 0, unwishedIcon.getIntrinsicWidth(), unwishedIcon.getIntrinsicHeight());
    }

    public final void useDefaultModel() {
        modelId = 1751;
    }

    public final void addProducts(ArrayList<RecommendProduct> products) {
        // Appends to the list. Null or empty input, or an adapter already cleared, is ignored.
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 30005, new Class[]{ArrayList.class}, Void.TYPE).isSupported || products == null || products.isEmpty() || this.products == null) {
            return;
        }
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setLoadImages(boolean load) {
        this.loadImages = load;
    }

    public final boolean isLoadImages() {
        return this.loadImages;
    }

    public final void setRequestId(String id) {
        this.requestId = id;
    }

    public final void setProducts(ArrayList<RecommendProduct> products) {
        // A null or empty list is ignored, so this cannot empty the adapter. Otherwise the
        // contents are replaced and the furthest-row tracking starts over.
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 30006, new Class[]{ArrayList.class}, Void.TYPE).isSupported || products == null || products.isEmpty()) {
            return;
        }
        if (this.products == null) {
            return;
        }
        this.products.clear();
        this.products.addAll(products);
        this.positionProductPair = null;
        this.maxPosition = 0;
        notifyDataSetChanged();
    }

    public final void clearProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30008, new Class[0], Void.TYPE).isSupported) {
            if (this.products != null) {
                this.products.clear();
            }
            notifyDataSetChanged();
        }
        // After this, getCount reports one placeholder row and addProducts and setProducts return
        // early, so the adapter cannot be refilled.
        this.products = null;
        this.context = null;
    }

    public final Pair<Integer, String> getPositionProductPair() {
        return this.positionProductPair;
    }

    /**
     * Counts real products only, unlike getCount, which reports 1 for the placeholder.
     */
    public final int getProductCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30009, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.products == null) {
            return 0;
        } else {
            return this.products.size();
        }
    }

    // With no products a single loading/error row is shown.
    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30010, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.products == null || this.products.isEmpty()) {
            return 1;
        } else {
            return this.products.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30011, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Only valid for product rows, because the placeholder row has no item in the list.
        return this.products.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 30012, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Type 0 is the placeholder and type 1 a product row. getViewTypeCount returns 2, so the
        // list view only hands back a convertView of the same type, and the tag cast in case 1
        // holds.
        switch (getItemViewType(position)) {
            case 0:
                // The placeholder is inflated new each time and ignores convertView.
                convertView = View.inflate(parent.getContext(), R.layout.item_recommend_error, null);
                TextView tv = (TextView) convertView.findViewById(R.id.errorText);
                if (this.loading) {
                    tv.setText(parent.getContext().getString(R.string.fx_recommend_loading));
                    break;
                }
                tv.setText(parent.getContext().getString(R.string.fx_recommend_error));
                break;
            case 1:
                if (convertView == null) {
                    View view = this.inflater.inflate(R.layout.item_recommend_recyclerviewitem, null);
                    holder = new ProductViewHolder(view);
                    view.setTag(holder);
                    convertView = view;
                } else {
                    holder = (ProductViewHolder) convertView.getTag();
                }
                RecommendProduct product = this.products.get(position);
                // salePrice is in hundredths, so 1999 gives 19.99 and the text ￥19.99. The dot is
                // at index 2 of price, and because of the one-character prefix the span 0 to 3
                // covers ￥19, drawing the whole-number part 1.3 times larger.
                String price = String.format("%.2f", new Object[]{Float.valueOf(((float) product.salePrice) / 100.0f)});
                int position2 = price.indexOf(".");
                SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + price);
                ssb.setSpan(new RelativeSizeSpan(1.3f), 0, position2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceView.setText(ssb);
                int count = product.getFavCount();
                // Above 10000 the count is shown in units of ten thousand, rounded down, so 25000
                // gives 2万+. Exactly 10000 gives 1万, and smaller counts are shown as they are.
                if (count > 10000) {
                    holder.favView.setText((count / 10000) + "万+");
                } else if (count == 10000) {
                    holder.favView.setText("1万");
                } else {
                    holder.favView.setText(String.valueOf(count));
                }
                if (product.isWished) {
                    holder.favView.setCompoundDrawables(this.wishedIcon, null, null, null);
                } else {
                    holder.favView.setCompoundDrawables(this.unwishedIcon, null, null, null);
                }
                // For pub and ebook products the name gets one line and the intro two; other types
                // set only the name, to three lines.
                if ("pub".equals(product.productType) || "ebook".equals(product.productType)) {
                    holder.introView.setLines(2);
                    holder.nameView.setLines(1);
                } else {
                    holder.nameView.setLines(3);
                }
                holder.nameView.setText(product.productName);
                if (holder.introView != null) {
                    // The intro is HTML, so fromHtml turns it into plain text before display.
                    String intro = Html.fromHtml(product.productIntroduce).toString();
                    holder.introView.setText(intro);
                    if (holder.introView.getLayout() != null) {
                        holder.introView.setText(intro.subSequence(0, intro.length()));
                    }
                }
                // Reset to the default icon first, so a recycled row does not keep the previous
                // product's image while the new one loads or when loading is skipped.
                holder.productImage.setImageResource(R.drawable.default_icon);
                // RecommendScrollListener sets loadImages during a fling and clears it on idle, so
                // images load only while it is off.
                if (!this.loadImages) {
                    AppLogger.debug("加载图片:" + position + "url=" + product.productBigImage);
                    ImageLoader.getInstance().load(this.context, product.productBigImage, holder.productImage);
                }
                // New listeners are attached on every bind so they carry this row's product and
                // position.
                convertView.setOnClickListener(new ProductClickListener(this, product, position));
                holder.favView.setOnClickListener(new FavoriteClickListener(this, product, position));
                // maxPosition only grows, and row 0 never updates it because it starts at 0.
                if (position > this.maxPosition) {
                    this.maxPosition = position;
                    this.positionProductPair = Pair.create(Integer.valueOf(this.maxPosition), product.productId);
                    break;
                }
                break;
        }
        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Depends only on whether the list is empty, so all rows share one type at any time.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 30013, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.products == null || this.products.isEmpty()) {
            return 0;
        } else {
            return 1;
        }
    }

    public final void toggleFavorite(Context ctx, int position) {
        // Returns when nothing is selected. Otherwise the current wished flag of selectedProduct
        // chooses between cancel and add.
        if (PatchProxy.proxy(new Object[]{ctx, Integer.valueOf(position)}, this, changeQuickRedirect, false, 30014, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported || this.selectedProduct == null) {
            return;
        }
        if (this.selectedProduct.isWished) {
            cancelFavorite(this.context, this.selectedProduct, position);
        } else {
            addFavorite(this.context, this.selectedProduct, position);
        }
    }

    private void cancelFavorite(Context ctx, RecommendProduct product, int position) {
        if (PatchProxy.proxy(new Object[]{ctx, product, Integer.valueOf(position)}, this, changeQuickRedirect, false, 30015, new Class[]{Context.class, RecommendProduct.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With requestId abc, productId 123 and modelId 1751 this builds
        // requestid=abc#pid=123#ui_click=favorite_button_0#model_name=beloved_products; any other
        // modelId gives mb_found_foru.
        StringBuilder append = new StringBuilder().append("requestid=").append(this.requestId).append("#").append("pid=").append(product.productId).append("#").append("ui_click=favorite_button_0");
        if (this.modelId == 1751) {
            append.append("#model_name=beloved_products");
        } else {
            append.append("#model_name=mb_found_foru");
        }
        // The event is logged before the request is sent, so it is recorded whatever the server
        // answers.
        AppLogger.logEvent(this.context, this.modelId, 5107, "", "", 0, append.toString());
        DeleteWishlistRequest request = new DeleteWishlistRequest(ctx, product.productId);
        // The callback gets the same request object so it can read its error code when the answer
        // arrives.
        request.asyncRequest(new CancelFavoriteCallback(this, request, ctx, position), false);
    }

    private void addFavorite(Context ctx, RecommendProduct product, int position) {
        if (PatchProxy.proxy(new Object[]{ctx, product, Integer.valueOf(position)}, this, changeQuickRedirect, false, 30016, new Class[]{Context.class, RecommendProduct.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The same string as in cancelFavorite but with favorite_button_1, and it is logged under
        // 5106 instead of 5107.
        StringBuilder append = new StringBuilder().append("requestid=").append(this.requestId).append("#").append("pid=").append(product.productId).append("#").append("ui_click=favorite_button_1");
        if (this.modelId == 1751) {
            append.append("#model_name=beloved_products");
        } else {
            append.append("#model_name=mb_found_foru");
        }
        AppLogger.logEvent(this.context, this.modelId, 5106, "", "", 0, append.toString());
        AddWishlistRequest2 request = new AddWishlistRequest2(ctx, product.productId);
        // setShowToast(false) is set here, and AddFavoriteCallback shows a toast for each outcome
        // itself.
        request.setShowToast(false);
        request.asyncRequest(new AddFavoriteCallback(this, position, product, request, ctx), false);
    }

    /**
     * Looks up a product row's five views once, so recycled rows skip findViewById.
     */
    public static final class ProductViewHolder {
        private ImageView productImage;
        private TextView priceView;
        private TextView nameView;
        private TextView introView;
        private TextView favView;

        public ProductViewHolder(View rootView) {
            this.productImage = (ImageView) rootView.findViewById(R.id.productimg);
            this.priceView = (TextView) rootView.findViewById(R.id.productprice);
            this.nameView = (TextView) rootView.findViewById(R.id.productname);
            this.introView = (TextView) rootView.findViewById(R.id.productintroduce);
            this.favView = (TextView) rootView.findViewById(R.id.productfav);
        }
    }
}
