/*
 * Feeds a RecyclerView of promotion rows. getItemViewType maps each NewPromotion's componentId,
 * split by belongToModel or modelName for two ids, to one of fourteen types (0–13).
 * onCreateViewHolder builds the matching promotion view inside a holder, and onBindViewHolder
 * recomputes the type to hand the item to that view. Sticky headers take their id from each row's
 * index and show its titlePromotion. The tab row registers this adapter as its listener:
 * onTabChanged records currentTab, then merges a cached list or requests one, and mergePromotions
 * replaces the rows after the first tab row; both load methods fetch further pages for currentTab
 * and sourceId.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.promotion.PromotionAdView;
import com.dangdang.buy2.widget.promotion.PromotionBanner;
import com.dangdang.buy2.widget.promotion.PromotionCouponView;
import com.dangdang.buy2.widget.promotion.PromotionDividerView;
import com.dangdang.buy2.widget.promotion.PromotionHotStyleView;
import com.dangdang.buy2.widget.promotion.PromotionImgView;
import com.dangdang.buy2.widget.promotion.PromotionPitView;
import com.dangdang.buy2.widget.promotion.PromotionProductView;
import com.dangdang.buy2.widget.promotion.PromotionShopView;
import com.dangdang.buy2.widget.promotion.PromotionTabView;
import com.dangdang.buy2.widget.promotion.PromotionThreeImgView;
import com.dangdang.buy2.widget.promotion.PromotionTitleView;
import com.dangdang.buy2.widget.promotion.PromotionTwoImgView;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.StickyHeadersAdapter;
import com.dangdang.model.NewPromotion;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PromotionHeadersAdapter extends RecyclerArrayAdapter<NewPromotion, RecyclerView.ViewHolder> implements PromotionTabView.OnTabChangeListener, StickyHeadersAdapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect quickRedirect;
    private static final String TAG = "PromotionHeadersAdapter";
    Activity activity;
    private Context context;
    /**
     * Index of the selected tab, 0 at start; it is sent with every tab and page request and pushed
     * into the tab row on each bind.
     */
    private int currentTab;
    /**
     * Page number sent as text by both load methods; it starts at 2 and is reset to 2 whenever
     * mergePromotions appends a list.
     */
    int pageNumber = 2;
    /**
     * Lists keyed by tab index; when onTabChanged finds one, it merges it directly instead of
     * requesting the tab.
     */
    SparseArray<List<NewPromotion>> promotionsByTab = new SparseArray<>();
    /**
     * Source id passed to every PromotionListRequest2; it is null until setChannelId runs.
     */
    private String sourceId;

    public PromotionHeadersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final long getHeaderId(int i) {
        // Robust hook: when the patch redirect reports isSupported, its boxed result is returned
        // instead of running the body; the other patched methods here open the same way.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 946, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Index 0 maps to -1 and any other index is returned unchanged (index 3 gives header id
        // 3), so rows with equal index share an id.
        if (getItem(i).index == 0) {
            return -1;
        }
        return (long) getItem(i).index;
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 947, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The type follows componentId. belongToModel splits "256" (hot_style1 gives 0, otherwise
        // 1). modelName splits "341" (product_list1 gives 7, the tab row; otherwise 12, the same
        // product type as "347").
        NewPromotion newPromotion = getItem(i);
        String componentId = newPromotion.componentId;
        if ("256".equals(componentId)) {
            if ("hot_style1".equals(newPromotion.belongToModel)) {
                return 0;
            }
            return 1;
        } else if ("260".equals(componentId)) {
            return 2;
        } else {
            if ("304".equals(componentId)) {
                return 3;
            }
            if ("338".equals(componentId)) {
                return 4;
            }
            if ("339".equals(componentId)) {
                return 5;
            }
            if ("340".equals(componentId)) {
                return 6;
            }
            if ("341".equals(componentId)) {
                if ("product_list1".equals(newPromotion.modelName)) {
                    return 7;
                }
                return 12;
            } else if ("342".equals(componentId)) {
                return 8;
            } else {
                if ("343".equals(componentId)) {
                    return 9;
                }
                if ("344".equals(componentId)) {
                    return 10;
                }
                if ("346".equals(componentId)) {
                    return 11;
                }
                if ("347".equals(componentId)) {
                    return 12;
                }
                if ("more".equals(componentId)) {
                    return 13;
                }
                // Any other id, including a null componentId, falls back to 4, the divider view;
                // for example, "999" gives 4.
                return 4;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createTitleHolder(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, quickRedirect, false, 948, new Class[]{ViewGroup.class}, RecyclerView.ViewHolder.class);
        // Every sticky header gets a fresh PromotionTitleView, the same view that type 6 rows use.
        return proxy.isSupported ? (RecyclerView.ViewHolder) proxy.result : new TitleHolder(new PromotionTitleView(viewGroup.getContext()));
    }

    @Override
    public final void bindTitleHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, quickRedirect, false, 949, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            TitleHolder titleHolder = (TitleHolder) viewHolder;
            // The header shows the row's titlePromotion rather than the row itself, and that
            // promotion is also stored on the view as its tag.
            NewPromotion newPromotion = getItem(i).titlePromotion;
            titleHolder.titleView.bindPromotion(newPromotion);
            titleHolder.titleView.setTag(newPromotion);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, quickRedirect, false, 950, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        RecyclerView.ViewHolder viewHolder = null;
        Context parentContext = viewGroup.getContext();
        // Each value 0–13 from getItemViewType has a case here; type 13 inflates promotion_more
        // against the parent without attaching it.
        switch (i) {
            case 0:
                return new ThreeImageHolder(new PromotionThreeImgView(parentContext));
            case 1:
                return new HotHolder(new PromotionHotStyleView(parentContext));
            case 2:
                return new TwoImageHolder(new PromotionTwoImgView(parentContext));
            case 3:
                return new BannerHolder(new PromotionBanner(parentContext));
            case 4:
                return new DividerHolder(new PromotionDividerView(parentContext));
            case 5:
                return new CouponHolder(new PromotionCouponView(parentContext));
            case 6:
                return new TitleHolder(new PromotionTitleView(parentContext));
            case 7:
                return new TabHolder(new PromotionTabView(parentContext));
            case 8:
                return new ShopHolder(new PromotionShopView(parentContext));
            case 9:
                return new AdHolder(new PromotionAdView(parentContext));
            case 10:
                return new ImageHolder(new PromotionImgView(parentContext));
            case 11:
                return new PitHolder(new PromotionPitView(parentContext));
            case 12:
                return new ProductHolder(new PromotionProductView(parentContext));
            case 13:
                return new MoreHolder(LayoutInflater.from(parentContext).inflate(R.layout.promotion_more, viewGroup, false));
            default:
                return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, quickRedirect, false, 951, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The type is recomputed from the item instead of being read from the holder, so each
            // cast relies on the item at i still mapping to the type the holder was created for.
            switch (getItemViewType(i)) {
                case 0:
                    ((ThreeImageHolder) viewHolder).threeImageView.bindPromotion(getItem(i));
                    return;
                case 1:
                    ((HotHolder) viewHolder).hotStyleView.bindData(getItem(i));
                    return;
                case 2:
                    ((TwoImageHolder) viewHolder).twoImageView.bindPromotion(getItem(i));
                    return;
                // The banner receives only the item's valueList, not the whole promotion.
                case 3:
                    ((BannerHolder) viewHolder).bannerView.bindData(getItem(i).valueList);
                    return;
                case 4:
                    ((DividerHolder) viewHolder).dividerView.bindData(getItem(i));
                    return;
                case 5:
                    ((CouponHolder) viewHolder).couponView.bindData(getItem(i));
                    return;
                case 6:
                    ((TitleHolder) viewHolder).titleView.bindPromotion(getItem(i));
                    return;
                case 7:
                    TabHolder tabHolder = (TabHolder) viewHolder;
                    // The selection comes from currentTab, so a rebound tab row shows the
                    // adapter's tab; setting this adapter as listener routes tab taps to
                    // onTabChanged.
                    tabHolder.tabView.setSelectedIndex(this.currentTab);
                    tabHolder.tabView.bindPromotion(getItem(i));
                    tabHolder.tabView.setTabListener(this);
                    return;
                case 8:
                    ((ShopHolder) viewHolder).shopView.bindPromotion(getItem(i));
                    return;
                case 9:
                    ((AdHolder) viewHolder).adView.bindData(getItem(i));
                    return;
                case 10:
                    ((ImageHolder) viewHolder).imageView.bindData(getItem(i));
                    return;
                case 11:
                    ((PitHolder) viewHolder).pitView.bindPromotion(getItem(i));
                    return;
                case 12:
                    ((ProductHolder) viewHolder).productView.bindPromotion(getItem(i));
                    return;
                // Type 13, the promotion_more row, lands here and has nothing to bind.
                default:
                    return;
            }
        }
    }

    @Override
    public final void onTabChanged(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 952, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // currentTab is updated before any load, so a later loadNextPage or loadNextPageWithFlag asks
            // for the new tab.
            this.currentTab = i;
            if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 954, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // A cached list for tab i is merged at once. Otherwise the tab is requested with
                // an empty page string, and PromotionFillCallback is given the tab index.
                List list = this.promotionsByTab.get(i);
                if (list != null) {
                    mergePromotions(list);
                    return;
                }
                PromotionListRequest2 promotionProvider = new PromotionListRequest2(this.context, this.sourceId, "", i);
                promotionProvider.asyncRequest(new PromotionFillCallback(this, promotionProvider, i), false);
            }
        }
    }

    /**
     * Swaps in a tab's rows: everything up to and including the first "341" row is kept, the rest
     * is removed, and then list is appended.
     */
    void mergePromotions(List<NewPromotion> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 953, new Class[]{List.class}, Void.TYPE).isSupported) {
            List<NewPromotion> items = getItems();
            // When getItems() returns null, trimming is skipped but list is still appended.
            if (items != null) {
                int size = items.size();
                // Everything after the first tab row ("341") is dropped; without a tab row nothing is.
                int keepCount = 0;
                for (NewPromotion promotion : items) {
                    // keepCount grows before the check, so the tab row itself is kept. For [A, B,
                    // tab, C, D], the loop stops at 3 and subList(3, 5), which is [C, D], is
                    // removed.
                    keepCount++;
                    if ("341".equals(promotion.componentId)) {
                        break;
                    }
                }
                // The removed rows are copied out of the subList view, because such a view cannot
                // be used once its source list is structurally changed.
                List arrayList = new ArrayList();
                arrayList.addAll(items.subList(keepCount, size));
                removeAll(arrayList);
            }
            // A null list only trims. A non-null list resets pageNumber to 2, so the next load
            // asks for "2" after these rows.
            if (list != null) {
                this.pageNumber = 2;
                addAll(list);
            }
        }
    }

    public final void loadNextPage() {
        // loading is set before the request and blocks both loadNextPage and loadNextPageWithFlag until
        // cleared, so only one of them is in flight. pageNumber is not advanced here.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 955, new Class[0], Void.TYPE).isSupported && !this.loading) {
            this.loading = true;
            // pageNumber is sent as decimal text (2 becomes "2") together with currentTab and
            // setShowLoading(false); PromotionMoreRefreshCallback receives the adapter and the
            // request.
            String valueOf = String.valueOf(this.pageNumber);
            PromotionListRequest2 promotionProvider = new PromotionListRequest2(this.context, this.sourceId, valueOf, this.currentTab);
            promotionProvider.setShowLoading(false);
            promotionProvider.asyncRequest(new PromotionMoreRefreshCallback(this, promotionProvider), false);
        }
    }

    /**
     * This flag is shared by loadNextPage and loadNextPageWithFlag; the page callbacks clear it.
     */
    boolean loading = false;

    public final void loadNextPageWithFlag() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 956, new Class[0], Void.TYPE).isSupported && !this.loading) {
            this.loading = true;
            String valueOf = String.valueOf(this.pageNumber);
            // This is the same request as loadNextPage, but built with the five-argument
            // PromotionListRequest2 constructor and an append callback.
            PromotionListRequest2 promotionProvider = new PromotionListRequest2(this.context, this.sourceId, valueOf, this.currentTab, (byte) 0);
            promotionProvider.setShowLoading(false);
            // The callback here is PromotionMoreAppendCallback instead of
            // PromotionMoreRefreshCallback; both receive the adapter and the request.
            promotionProvider.asyncRequest(new PromotionMoreAppendCallback(this, promotionProvider), false);
        }
    }

    /**
     * Each holder casts the view it is given, so onCreateViewHolder must pair it with the matching
     * promotion view, or construction throws ClassCastException.
     */
    public class ThreeImageHolder extends RecyclerView.ViewHolder {
        PromotionThreeImgView threeImageView;

        public ThreeImageHolder(View view) {
            super(view);
            this.threeImageView = (PromotionThreeImgView) view;
        }
    }

    /**
     * Wraps the type 7 tab row; onBindViewHolder sets its selection and listener on every bind.
     */
    public class TabHolder extends RecyclerView.ViewHolder {
        PromotionTabView tabView;

        public TabHolder(View view) {
            super(view);
            this.tabView = (PromotionTabView) view;
        }
    }

    public class TwoImageHolder extends RecyclerView.ViewHolder {
        PromotionTwoImgView twoImageView;

        public TwoImageHolder(View view) {
            super(view);
            this.twoImageView = (PromotionTwoImgView) view;
        }
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        PromotionProductView productView;

        public ProductHolder(View view) {
            super(view);
            this.productView = (PromotionProductView) view;
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        PromotionImgView imageView;

        public ImageHolder(View view) {
            super(view);
            this.imageView = (PromotionImgView) view;
        }
    }

    public class HotHolder extends RecyclerView.ViewHolder {
        PromotionHotStyleView hotStyleView;

        public HotHolder(View view) {
            super(view);
            this.hotStyleView = (PromotionHotStyleView) view;
        }
    }

    public class ShopHolder extends RecyclerView.ViewHolder {
        PromotionShopView shopView;

        public ShopHolder(View view) {
            super(view);
            this.shopView = (PromotionShopView) view;
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        PromotionAdView adView;

        public AdHolder(View view) {
            super(view);
            this.adView = (PromotionAdView) view;
        }
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        PromotionBanner bannerView;

        public BannerHolder(View view) {
            super(view);
            this.bannerView = (PromotionBanner) view;
        }
    }

    public class CouponHolder extends RecyclerView.ViewHolder {
        PromotionCouponView couponView;

        public CouponHolder(View view) {
            super(view);
            this.couponView = (PromotionCouponView) view;
        }
    }

    public class DividerHolder extends RecyclerView.ViewHolder {
        PromotionDividerView dividerView;

        public DividerHolder(View view) {
            super(view);
            this.dividerView = (PromotionDividerView) view;
        }
    }

    /**
     * Sets the source id that onTabChanged and both load methods put into each request; until this
     * is called, they pass null.
     */
    public final void setChannelId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the rows are cleared; currentTab, pageNumber, loading and promotionsByTab keep their
     * values.
     */
    public final void clearItems() {
        clear();
    }

    public class PitHolder extends RecyclerView.ViewHolder {
        PromotionPitView pitView;

        public PitHolder(View view) {
            super(view);
            this.pitView = (PromotionPitView) view;
        }
    }

    /**
     * Holds the inflated promotion_more layout for type 13; it keeps no view field because nothing
     * is bound to it.
     */
    public class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(View view) {
            super(view);
        }
    }

    /**
     * Used for type 6 rows and for every sticky header built by createTitleHolder.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        PromotionTitleView titleView;

        public TitleHolder(View view) {
            super(view);
            this.titleView = (PromotionTitleView) view;
        }
    }
}
