/*
 * Shows gift-card product recommendations as a horizontally paged banner with four products per
 * page. setProducts hands the flat list to BannerAdapter, which regroups it into the shared
 * productGrid of four-slot rows. The banner then builds one page per row, and each page's
 * RecyclerView gets its row through its own RecommendAdapter. Item and icon sizes are computed
 * once from the screen width in init, before the banner exists, and every view holder reads them
 * later. In the methods that check PatchProxy, a supported result makes the method return early
 * and skip its own body.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GiftProductRecommendView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Banner banner;
    /**
     * Products split into pages of four, with one inner array per banner page and null in the
     * unused trailing slots of the last page. It is null when no products are set, which makes the
     * page count 0.
     */
    private GiftCardEntity.ProductInfo[][] productGrid = null;
    private int itemWidth;
    private int iconSize;
    private int bannerHeight;

    public GiftProductRecommendView(Context context) {
        super(context);
        init();
    }

    public GiftProductRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftProductRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sizes must exist before setupBanner, which applies bannerHeight to the banner.
        computeSizes();
        setupBanner();
    }

    private void computeSizes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sizes scale against a 750-unit design width using integer division. On a 1080 px wide
        // screen, itemWidth is 1080*132/750 = 190 and iconSize is 1080*112/750 = 161, so the
        // banner is 161 px plus 46 dp tall.
        int i = getResources().getDisplayMetrics().widthPixels;
        this.itemWidth = (i * 132) / 750;
        this.iconSize = (i * 112) / 750;
        this.bannerHeight = this.iconSize + DimensionUtil.dipToPx(getContext(), 46.0f);
    }

    private void setupBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates straight into this view with attach set to true, so product_banner is found
        // below as a child.
        LayoutInflater.from(getContext()).inflate(R.layout.item_gift_card_product, this, true);
        this.banner = (Banner) findViewById(R.id.product_banner);
        this.banner.getLayoutParams().height = this.bannerHeight;
        // Pages neither wrap around nor scroll by themselves; with auto scroll also off below, the
        // user swipes through them in order.
        this.banner.setInfiniteLoop(false);
        this.banner.setCurrentItem(0, false);
        this.banner.setPilotLampDrawables(R.drawable.recommend_grey_cursor, R.drawable.recommend_red_cursor);
        // Rule 14 is CENTER_HORIZONTAL, and rule 8 with view_pager is
        // ALIGN_BOTTOM, so the page indicator sits centered on the pager's bottom edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(14);
        layoutParams.addRule(8, R.id.view_pager);
        this.banner.setPilotLampLayoutParams(layoutParams);
        // The adapter starts with no data, so the banner has no pages until setProducts runs.
        BannerAdapter bannerAdapter = new BannerAdapter();
        this.banner.setAdapter(bannerAdapter);
        this.banner.setAutoScroll(false);
    }

    public final void setProducts(List<GiftCardEntity.ProductInfo> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 21105, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // setData only regroups the list into productGrid and does not notify, so refresh must
        // follow to rebuild the pages. A null or empty list leaves no pages.
        this.banner.getAdapter().setData(products);
        this.banner.refresh();
    }

    /**
     * Holds the views of one product cell. The constructor forces the cell width to itemWidth and
     * the icon to an iconSize square, so computeSizes must run before any holder is created.
     */
    class RecommendProductVH extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private ViewGroup rootView;
        private TextView priceView;

        public RecommendProductVH(@NonNull View view) {
            super(view);
            this.rootView = view.findViewById(R.id.recommend_root);
            this.iconView = view.findViewById(R.id.recommend_product_icon);
            this.nameView = view.findViewById(R.id.recommend_product_name);
            this.priceView = view.findViewById(R.id.recommend_product_price);

            ViewGroup.LayoutParams params = this.rootView.getLayoutParams();
            params.width = itemWidth;
            this.rootView.setLayoutParams(params);
            params = this.iconView.getLayoutParams();
            params.width = params.height = iconSize;

            this.iconView.setLayoutParams(params);
        }
    }

    /**
     * Feeds one banner page: products is that page's four-slot row from productGrid, which can end
     * in nulls.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecommendProductVH> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final GiftProductRecommendView giftView = GiftProductRecommendView.this;
        private GiftCardEntity.ProductInfo[] products;

        @NonNull
        @Override
        public RecommendProductVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 21111, new Class[]{ViewGroup.class, Integer.TYPE}, RecommendProductVH.class);
            if (proxy.isSupported) {
                return (RecommendProductVH) proxy.result;
            }
            // 通过LayoutInflater获取View对象
            View view = LayoutInflater.from(getContext()).inflate(R.layout.gift_recommend_product_item, viewGroup, false);
            RecommendProductVH vh = new RecommendProductVH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendProductVH vh, int position) {
            if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 21112, new Class[]{RecommendProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // position is below getItemCount, which is the row length, so the index stays inside
            // the array.
            GiftCardEntity.ProductInfo product = this.products[position];
            if (product != null) {
                vh.itemView.setVisibility(VISIBLE);
                ImageLoader.getInstance().load(getContext(), product.url, vh.iconView);
                vh.nameView.setText(product.name);
                vh.priceView.setText(getContext().getString(R.string.dd_im_price, product.price));
                // A new listener on each bind ties the click to the product at this position.
                vh.itemView.setOnClickListener(new GiftProductClickListener(this, product));
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the products on the
                // last page keep their places. The listener is cleared so a recycled cell does not
                // act on the product it showed before.
                vh.itemView.setVisibility(INVISIBLE);
                vh.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Zero until setProducts supplies a row, so a page without a row shows no cells.
            return this.products == null ? 0 : this.products.length;
        }

        public final void setProducts(GiftCardEntity.ProductInfo[] products) {
            if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 21113, new Class[]{GiftCardEntity.ProductInfo[].class}, Void.TYPE).isSupported) {
                return;
            }
            // Replacing the whole row and calling notifyDataSetChanged rebinds each cell,
            // including slots that became null.
            this.products = products;
            notifyDataSetChanged();
        }
    }

    /**
     * Builds the banner's pages from productGrid, one page per row, and reuses page views that the
     * pager hands back.
     */
    private class BannerAdapter extends RecyclingPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BannerAdapter() {
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{i, view, viewGroup}, this, changeQuickRedirect, false, 21106, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            RecyclerView.Adapter adapter;
            PageHolder holder;
            // A new page inflates its layout and gets its own RecommendAdapter once. The holder
            // kept in the view's tag lets a reused page skip both steps.
            if (view == null) {
                holder = new PageHolder();
                view = LayoutInflater.from(GiftProductRecommendView.this.getContext()).inflate(R.layout.gift_recommend_brands_pager, viewGroup, false);
                holder.recyclerView = view.findViewById(R.id.rv);
                holder.recyclerView.setAdapter(new RecommendAdapter());
                view.setTag(holder);
            } else {
                holder = (PageHolder) view.getTag();
            }

            // The row is set on every call, for new and reused pages alike, so a recycled page
            // shows the products for position i.
            adapter = holder.recyclerView.getAdapter();
            if (adapter instanceof RecommendAdapter) {
                ((RecommendAdapter) adapter).setProducts(productGrid[i]);
            }

            return view;
        }

        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21110, new Class[0], Integer.TYPE);
            // Page count is the number of rows in productGrid, or 0 when it is null.
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : productGrid == null ? 0 : productGrid.length;

        }

        public void setData(List products) {
            if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 21107, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }

            // Cleared first, so null or empty input leaves no pages.
            productGrid = null;
            if (products != null && !products.isEmpty()) {
                // The page count is the list size divided by four, rounded up. For 10 products, 10
                // >> 2 = 2, plus 1 for the remainder of 2, gives 3 pages; the last one holds
                // products 8 and 9 followed by two nulls.
                int size = products.size() >> 2;
                if (products.size() % 4 > 0)
                    size++;

                productGrid = new GiftCardEntity.ProductInfo[size][4];
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < 4; j++) {
                        // idx = i * 4 + j maps a page and slot back to the flat list, and slots
                        // past its end are set to null.
                        int idx = (i << 2) + j;
                        if (idx >= products.size()) {
                            productGrid[i][j] = null;
                        } else {
                            productGrid[i][j] = (GiftCardEntity.ProductInfo) products.get(idx);
                        }
                    }
                }
            }
        }

        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21108, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Delegates to clear, inherited from RecyclingPagerAdapter.
            clear();
        }

        public int getDataSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21109, new Class[0], Integer.TYPE);
            // Returns the same row count as getCount.
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : productGrid == null ? 0 : productGrid.length;
        }
    }

    /**
     * Tag object kept on each page view so getView can reach the page's RecyclerView without a
     * lookup.
     */
    static final class PageHolder {
        RecyclerView recyclerView;
    }
}
