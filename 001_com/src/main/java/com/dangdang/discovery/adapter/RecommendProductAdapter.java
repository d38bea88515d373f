/*
 * Backs a list of recommended products and binds each one to a recycled row showing its price,
 * favorite count, name, introduction and image. When the list is empty, a single footer row stands
 * in for the products. Products come in through appendProducts or replaceProducts. A tap on a
 * row's favorite count goes to WishClickListener, which stores selectedProduct and calls
 * toggleWish. toggleWish logs an analytics event and sends an add or delete wishlist request; the
 * request's callback edits the product at the tapped position and calls notifyDataSetChanged.
 * getView also records the deepest bound row in maxPosition and lastVisiblePair, and
 * replaceProducts resets both.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.DeleteWishlistRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 推荐商品列表Adapter
 *
 */
public final class RecommendProductAdapter extends BaseAdapter {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;                                                // 上下文
    LayoutInflater inflater = null;
    ArrayList<RecommendProduct> products = new ArrayList<RecommendProduct>();        // 商品列表
    Drawable wishedIcon;                                            // 已收藏icon
    Drawable unwishedIcon;                                            // 未收藏icon
    /**
     * Only grows while rows are bound and is reset to 0 by replaceProducts. Because it starts at
     * 0, binding position 0 never sets lastVisiblePair.
     */
    int maxPosition;                                                // 显示的商品最下pos
    /**
     * Holds (maxPosition, productId) of the deepest bound row; it is null until a row past
     * position 0 is bound, and again after replaceProducts.
     */
    Pair<Integer, String> lastVisiblePair = null;
    /**
     * Set by WishClickListener just before toggleWish is called; toggleWish returns at once while
     * it is null.
     */
    RecommendProduct selectedProduct;                                // 当前选中的商品
    boolean hasMore = true;                                            // 是否还有更多商品
    boolean imageLoadingPaused = false;                                // 是否暂停加载图片
    /**
     * Copied into the analytics parameters that toggleWish logs.
     */
    String requestId = "";                                        // 请求的requestId
    /**
     * Defaults to 0, and setBelovedModel sets it to 1751. toggleWish logs under this id and picks
     * its model_name from it.
     */
    int modelId;

    public RecommendProductAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        wishedIcon = context.getResources().getDrawable(DiscoveryResources.DrawableRes2.icon_wished);
        unwishedIcon = context.getResources().getDrawable(DiscoveryResources.DrawableRes2.icon_unwished);
        // setCompoundDrawables draws with the drawable's own bounds, so without these calls the
        // favorite icons would have zero size.
        wishedIcon.setBounds(0, 0, wishedIcon.getIntrinsicWidth(), wishedIcon.getIntrinsicHeight());
        unwishedIcon.setBounds(0, 0, unwishedIcon.getIntrinsicWidth(), unwishedIcon.getIntrinsicHeight());
    }

    /**
     * Switches the logging in toggleWish to model id 1751 and model_name beloved_products.
     */
    public final void setBelovedModel() {
        modelId = 1751;
    }

    /**
     * 追加商品
     *
     * @param products 追加商品列表
     */
    public final void appendProducts(ArrayList<RecommendProduct> products) {
        // When a PatchProxy patch handles this call, the normal body is skipped.
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 25743, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input returns before notifyDataSetChanged, so no redraw happens.
        if (products == null || products.isEmpty()) {
            return;
        }
        // New products go after the existing ones, so the positions of rows already shown do not
        // change.
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * 设置是否还有更多商品
     *
     * @param hasMore 是否还有更多商品
     */
    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * 设置是否暂停加载图片
     *
     * @param isLoadingPaused 是否暂停加载图片
     */
    public final void setImageLoadingPaused(boolean isLoadingPaused) {
        this.imageLoadingPaused = isLoadingPaused;
    }

    /**
     * 获取imageLoadingPaused
     *
     * @return 是否暂停加载图片
     */
    public final boolean isImageLoadingPaused() {
        return imageLoadingPaused;
    }

    /**
     * 设置requesId
     *
     * @param requesId requestId
     */
    public final void setRequestId(String requesId) {
        this.requestId = requesId;
    }

    /**
     * 替换商品
     *
     * @param products 新商品列表
     */
    public final void replaceProducts(ArrayList<RecommendProduct> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 25744, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty input keeps the current list rather than clearing it, and a list nulled by
        // releaseData is left untouched.
        if (products == null || products.isEmpty() || this.products == null) {
            return;
        }
        // The same list object is refilled, so the callbacks that read adapter.products see the
        // new contents.
        this.products.clear();
        this.products.addAll(products);
        // Positions now refer to different products, so tracking of the deepest shown row starts
        // over.
        lastVisiblePair = null;
        maxPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * 释放数据及资源
     */
    public final void releaseData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25745, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // clearProducts empties the list and redraws while the list still exists; only after that
        // are the list and context dropped.
        clearProducts();
        products = null;
        context = null;
    }

    /**
     * 已显示商品最下的pos
     *
     * @return pos及商品id
     */
    public final Pair<Integer, String> getLastVisiblePair() {
        return lastVisiblePair;
    }

    /**
     * 清空商品列表
     */
    private void clearProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check covers a list that an earlier releaseData call has already nulled.
        if (products != null) products.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取商品数量
     *
     * @return 商品数
     */
    public final int getProductCount() {
        // Returns the real number of products, which is 0 after releaseData; getCount instead
        // reports 1 for the footer.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25747, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25748, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // An empty or released list still reports one row so the footer can show; with 3 products
        // the method returns 3 and no footer row is added.
        if (products == null || products.isEmpty()) {
            return 1;
        } else {
            return products.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 25749, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        // Reads the list directly, so it is only meaningful for product rows; the lone footer row
        // shown for an empty list has no item here.
        return products.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getViewTypeCount() {
        // Type 0 is the footer and type 1 is a product row, matching what getItemViewType returns.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 25751, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The type depends only on whether the list is empty, not on the position, so all rows
        // share one type at any moment.
        return products != null && !products.isEmpty() ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, viewGroup}, this, changeQuickRedirect, false, 25750, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ProductViewHolder holder;
        View view;

        switch (getItemViewType(position)) {
            case 0:
                // The footer is inflated fresh on every call, and convertView is not reused for
                // it.
                view = inflater.inflate(DiscoveryResources.LayoutRes2.recommend_footer_item, null); // 列表底部提示布局

                TextView loadingText = (TextView) view.findViewById(DiscoveryResources.IdRes2.footer_hint_text); // 底部提示文字
                // hasMore picks between the "more to load" and "no more" footer hints.
                if (hasMore)
                    loadingText.setText(DiscoveryResources.StringRes2.footer_has_more);
                else
                    loadingText.setText(DiscoveryResources.StringRes2.footer_no_more);
                break;

            case 1:
                // A new row gets its holder stored in the view tag, and a recycled row gets its
                // holder back from that tag.
                if (convertView == null) {
                    view = inflater.inflate(DiscoveryResources.LayoutRes2.recommend_product_item, null);
                    holder = new ProductViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ProductViewHolder) view.getTag();
                }
                RecommendProduct product = products.get(position);

                // salePrice is divided by 100 and formatted with two decimals, so 1999 gives
                // "19.99", which is shown as "￥19.99".
                String priceText = String.format("%.2f", (float) (product.salePrice / 100.0f));
                int xiaoDianPos = priceText.indexOf(".");
                String rmb = "￥";
                rmb = rmb.concat(String.valueOf(priceText));

                SpannableStringBuilder builder = new SpannableStringBuilder(rmb);

                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                // xiaoDianPos is found in the text without the ￥ prefix, so xiaoDianPos + 1 is the
                // dot's index in the prefixed text. For "￥19.99" that is 3, so "￥19" is drawn at
                // 1.3 times the size and ".99" at normal size.
                builder.setSpan(sizeSpan, 0, xiaoDianPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.priceView.setText(builder);
                int favCount = product.getFavCount();
                // Counts above 10000 use integer division plus "万+", so 25000 shows "2万+" and
                // 10001 shows "1万+". Exactly 10000 shows "1万", and smaller counts show plain
                // digits.
                if (favCount > 10000) {
                    String value = favCount / 10000 + "万+";
                    holder.favCountView.setText(value);
                } else if (favCount == 10000) {
                    holder.favCountView.setText("1万");
                } else {
                    holder.favCountView.setText(String.valueOf(favCount));
                }
                // The icon follows isWished, which the wish callbacks change before they redraw
                // the list.
                if (product.isWished) {
                    holder.favCountView.setCompoundDrawables(wishedIcon,
                            null, null, null);
                } else {
                    holder.favCountView.setCompoundDrawables(unwishedIcon,
                            null, null, null);
                }
                // Products of type "pub" or "ebook" get one name line and two intro lines. Other
                // types get three name lines, and introView keeps whatever line count the recycled
                // row already had.
                if ("pub".equals(product.productType) || "ebook".equals(product.productType)) {
                    holder.introView.setLines(2);
                    holder.nameView.setLines(1);
                } else {
                    holder.nameView.setLines(3);
                }
                holder.nameView.setText(product.productName);
                if (holder.introView != null) {
                    // Html.fromHtml turns the introduction's markup into styled text, and toString
                    // keeps only its plain characters.
                    String htmlString = Html.fromHtml(product.productIntroduce).toString();
                    holder.introView.setText(htmlString);
                    Layout layout = holder.introView.getLayout();
                    if (layout != null) {
                        CharSequence charSequence = htmlString.subSequence(0, htmlString.length());
                        holder.introView.setText(charSequence);
                    }
                }
                // 加载商品图片
                holder.coverImage.setImageResource(DiscoveryResources.DrawableRes2.default_product_image);
                // While loading is paused, no request is started and the row keeps the placeholder
                // until it is bound again.
                if (!imageLoadingPaused) {
                    DebugLog.debug("加载图片:" + position + "url=" + product.productBigImage);
                    ImageLoader.getInstance().load(context, product.productBigImage, holder.coverImage);
                }
                // 点击事件监听
                view.setOnClickListener(new ProductClickListener(this, product, position));
                holder.favCountView.setOnClickListener(new WishClickListener(this, product, position));

                // maxPosition only grows: binding positions 0 through 7 leaves maxPosition at 7
                // with the pair (7, id of product 7), and scrolling back up does not lower it.
                if (position > maxPosition) {
                    maxPosition = position;
                    lastVisiblePair = Pair.create(maxPosition, product.productId);
                }

                break;
            // Not reached in practice, since getItemViewType returns only 0 or 1.
            default:
                view = convertView;
        }
        return view;
    }

    /**
     * Decides between add and remove from selectedProduct.isWished. The position is only handed to
     * the callback, which updates the list item at that position when the reply arrives.
     */
    public final void toggleWish(Context context, int position) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25752, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selectedProduct == null) return;
        // A wished product logs event 5107 and sends a delete request; an unwished product logs
        // event 5106 and sends an add request.
        if (selectedProduct.isWished) {
            Context context2 = this.context;
            RecommendProduct product = selectedProduct;

            // Each branch has its own patch hook, so a patch can replace one branch without
            // replacing the other.
            if (!PatchProxy.proxy(new Object[]{context2, product, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25753, new Class[]{Context.class, RecommendProduct.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // The parameters are joined with '#', for example
                // "requestid=R#pid=P#ui_click=favorite_button_0#model_name=mb_found_foru"; adding
                // a product uses favorite_button_1 instead.
                StringBuilder eventParams5107 = new StringBuilder("");
                eventParams5107.append("requestid=");
                eventParams5107.append(requestId);
                eventParams5107.append("#pid=");
                eventParams5107.append(product.productId);
                eventParams5107.append("#ui_click=favorite_button_0");
                if (modelId == 1751) {
                    eventParams5107.append("#model_name=beloved_products");
                } else {
                    eventParams5107.append("#model_name=mb_found_foru");
                }
                DebugLog.logEventDetailed(this.context,
                        modelId,
                        5107, "",
                        "", 0,
                        eventParams5107.toString());

                DeleteWishlistRequest deleteWishRequest = new DeleteWishlistRequest(context2, product.productId);
                // The request runs asynchronously, and CancelWishCallback applies the result to
                // the list later.
                deleteWishRequest.asyncRequest(new CancelWishCallback(this, deleteWishRequest, context2, position), false);
            }
        } else {
            Context context3 = this.context;
            RecommendProduct product2 = selectedProduct;

            if (!PatchProxy.proxy(new Object[]{context3, product2, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25754, new Class[]{Context.class, RecommendProduct.class, Integer.TYPE}, Void.TYPE).isSupported) {
                StringBuilder eventParams5106 = new StringBuilder("");
                eventParams5106.append("requestid=");
                eventParams5106.append(requestId);
                eventParams5106.append("#pid=");
                eventParams5106.append(product2.productId);
                eventParams5106.append("#ui_click=favorite_button_1");
                if (modelId == 1751) {
                    eventParams5106.append("#model_name=beloved_products");
                } else {
                    eventParams5106.append("#model_name=mb_found_foru");
                }
                DebugLog.logEventDetailed(this.context,
                        modelId,
                        5106, "",
                        "", 0,
                        eventParams5106.toString());
                final AddWishlistRequest2 wishlistRequest = new AddWishlistRequest2(context3, product2.productId);
                // AddWishCallback shows its own toast for each outcome.
                wishlistRequest.setShowToast(false);
                wishlistRequest.asyncRequest(new AddWishCallback(this, position, product2, wishlistRequest, context3), false);
            }
        }
    }

    /**
     * ProductList 商品 对应的ViewHolder类
     * 包含 封面图、名称、简要介绍、价格、收藏买数 五个成员变量
     */
    public static final class ProductViewHolder {
        private ImageView coverImage; // 封面图
        private TextView priceView; // 价格
        private TextView introView; // 介绍
        private TextView nameView; // 名称
        private TextView favCountView; // 收藏数

        /**
         * Looks up the five child views once for each inflated row; getView reaches them again
         * later through the view tag instead of searching the row again.
         */
        public ProductViewHolder(View view) {
            coverImage = (ImageView) view.findViewById(DiscoveryResources.IdRes2.product_cover_image);
            priceView = (TextView) view.findViewById(DiscoveryResources.IdRes2.product_price_text);
            nameView = (TextView) view.findViewById(DiscoveryResources.IdRes2.product_name_text);
            introView = (TextView) view.findViewById(DiscoveryResources.IdRes2.product_intro_text);
            favCountView = (TextView) view.findViewById(DiscoveryResources.IdRes2.product_fav_count_text);
        }
    }

}
