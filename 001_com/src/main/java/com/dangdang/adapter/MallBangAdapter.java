/*
 * Builds a list of ranking floors from TopSearchModel items in two view types. Type 1 shows a
 * horizontal product list inside an elastic pull view; any other type shows a snapping, paged
 * horizontal shop list with a page indicator. onCreate attaches the inner adapters and click
 * listeners once per holder, and onBind reuses them through getAdapter casts, so both must agree
 * on the view types. For each row onBind picks one of three states from the model: mCountDownTimer
 * 2 shows the error view, a non-empty item list shows the data, and an empty list shows the loader
 * and starts one async request per model. The channel field picks the "fz" or "bh" URL prefixes,
 * and shop rows write their current page back into the model.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.TopSearchModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.core.ui.snaphelper.GravityPagerSnapHelper;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.BangCategoryProductRequest;
import com.dangdang.request.BangShopListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MallBangAdapter extends SuperAdapter {

    public static ChangeQuickRedirect hotPatchRedirect;
    /**
     * Only the value "fuzhuang" selects the fz prefixes; any other value, null included, gives the
     * bh ones.
     */
    private String channel;

    public MallBangAdapter(Context context) {
        // No data and no fixed layout: layouts come from the helper returned by
        // offerMultiItemViewType.
        super(context, null, null);
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    /**
     * Listeners and inner adapters are set up here once per holder, not per bind; both click
     * listeners are given only this adapter, and the per-row URLs and floor strings are placed in
     * view tags by onBind.
     */
    @Override
    public SuperViewHolder onCreate(View view, ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, viewGroup, new Integer(i)}, this, hotPatchRedirect, false, 588, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (proxy.isSupported) {
            return (SuperViewHolder) proxy.result;
        }
        SuperViewHolder holder = super.onCreate(view, viewGroup, i);
        holder.getView(R.id.ll_loading_error).setOnClickListener(new MallBangItemClickListener(this));
        holder.getView(R.id.tv_bang_more).setOnClickListener(new MallBangProductClickListener(this));
        // Type 1 gets the product list; every other type is set up as a shop row.
        if (i == 1) {
            RecyclerView productListView = (RecyclerView) holder.getView(R.id.rcv_product);
            productListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            MallBangHomeProductAdapter mallBangHomeProductAdapter = new MallBangHomeProductAdapter(getContext());
            mallBangHomeProductAdapter.setOnItemClickListener(new MallBangItemSelectListener(this));
            productListView.setAdapter(mallBangHomeProductAdapter);
        } else {
            RecyclerView shopListView = (RecyclerView) holder.getView(R.id.shop_rv);
            shopListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            shopListView.setAdapter(new MallBangShopListAdapter(getContext()));
            // SnapHelper.attachToRecyclerView throws if the view already has a fling listener, so
            // any existing one is cleared first.
            shopListView.setOnFlingListener(null);
            new GravityPagerSnapHelper().attachToRecyclerView(shopListView);
        }
        return holder;
    }


    @Override
    public void onBind(Object holder, final int viewType, final int layoutPosition, Object item) {
        // Both casts assume the base adapter passes its own holder type and a TopSearchModel item.
        final SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        final TopSearchModel topSearchModel = (TopSearchModel) item;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), topSearchModel}, this, hotPatchRedirect, false, 589, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchModel.class}, Void.TYPE).isSupported) {
            superViewHolder.setText(R.id.tv_mall_home_title, topSearchModel.mTabName);
            // State 2 shows the error view; the retry view is tagged with the position under key
            // Integer.MAX_VALUE and with the model as its plain tag.
            if (topSearchModel.mCountDownTimer == 2) {
                superViewHolder.setTag(R.id.ll_loading_error, Integer.MAX_VALUE, Integer.valueOf(layoutPosition));
                superViewHolder.setVisibility(R.id.ll_loading_error, View.VISIBLE);
                superViewHolder.setVisibility(R.id.pb_loading, View.GONE);
                superViewHolder.setTag(R.id.ll_loading_error, (Object) topSearchModel);
                // INVISIBLE rather than GONE keeps the shop row's space while its content is
                // hidden.
                if (viewType == 0) {
                    superViewHolder.setVisibility(R.id.shop_rv, View.INVISIBLE);
                    superViewHolder.setVisibility(R.id.indicator_view, View.INVISIBLE);
                }
            } else if (topSearchModel.mTopSearchItemList.size() != 0) {
                // Each inner step has its own patch check, so a patch can replace just the product
                // fill or just the shop fill.
                if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), topSearchModel}, this, hotPatchRedirect, false, 590, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchModel.class}, Void.TYPE).isSupported) {
                    if (viewType == 1) {
                        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(layoutPosition), topSearchModel}, this, hotPatchRedirect, false, 592, new Class[]{SuperViewHolder.class, Integer.TYPE, TopSearchModel.class}, Void.TYPE).isSupported) {
                            superViewHolder.setVisibility(R.id.pb_loading, View.GONE);
                            superViewHolder.setVisibility(R.id.ll_loading_error, View.GONE);
                            superViewHolder.setVisibility(R.id.elv_product, View.VISIBLE);
                            RecyclerView productListView = (RecyclerView) superViewHolder.getView(R.id.rcv_product);
                            // Floor tag for the products: tab "A" at position 2 gives
                            // "floor=A-1-2-".
                            StringBuilder floorBuilder = new StringBuilder("floor=");
                            floorBuilder.append(topSearchModel.mTabName);
                            floorBuilder.append("-1-");
                            floorBuilder.append(layoutPosition);
                            floorBuilder.append("-");
                            String floorTag = floorBuilder.toString();
                            MallBangHomeProductAdapter mallBangHomeProductAdapter = (MallBangHomeProductAdapter) productListView.getAdapter();
                            mallBangHomeProductAdapter.replaceAll(topSearchModel.mTopSearchItemList);
                            mallBangHomeProductAdapter.setCommonTag(floorTag);
                            // The inner list is scrolled back to the start so a recycled row does
                            // not show the previous floor's scroll offset.
                            productListView.scrollToPosition(0);
                            StringBuilder productUrlBuilder = new StringBuilder();
                            productUrlBuilder.append("fuzhuang".equals(this.channel) ? "fzproduct://" : "bhproduct://");
                            productUrlBuilder.append("cid1=");
                            productUrlBuilder.append(topSearchModel.mTabId);
                            String productUrl = productUrlBuilder.toString();
                            ElasticLayoutView elasticLayoutView = (ElasticLayoutView) superViewHolder.getView(R.id.elv_product);
                            elasticLayoutView.setListener(new MallBangElasticUrlCallback(this, elasticLayoutView, productUrl, floorTag));
                            mallBangHomeProductAdapter.setFooterTag(productUrl);
                        }
                    } else if (!PatchProxy.proxy(new Object[]{superViewHolder, topSearchModel}, this, hotPatchRedirect, false, 591, new Class[]{SuperViewHolder.class, TopSearchModel.class}, Void.TYPE).isSupported) {
                        superViewHolder.setVisibility(R.id.pb_loading, View.GONE);
                        superViewHolder.setVisibility(R.id.ll_loading_error, View.GONE);
                        StringBuilder shopUrlBuilder = new StringBuilder();
                        shopUrlBuilder.append("fuzhuang".equals(this.channel) ? "fzshop://" : "bhshop://");
                        shopUrlBuilder.append("cid1=");
                        shopUrlBuilder.append(topSearchModel.mTabId);
                        String shopUrl = shopUrlBuilder.toString();
                        final RecyclerView shopListView = (RecyclerView) superViewHolder.getView(R.id.shop_rv);
                        // The model is kept as the list's plain tag so onViewDetachedFromWindow
                        // can reset its index; the scroll listener is kept separately under key
                        // R.id.shop_rv.
                        shopListView.setTag(topSearchModel);
                        // Removes the listener added by an earlier bind of this recycled holder.
                        // Otherwise it would keep writing scroll positions into other rows'
                        // models.
                        Object oldPageListener = shopListView.getTag(R.id.shop_rv);
                        if (oldPageListener instanceof RecyclerView.OnScrollListener) {
                            shopListView.removeOnScrollListener((RecyclerView.OnScrollListener) oldPageListener);
                        }
                        MallBangShopListAdapter mallBangShopListAdapter = (MallBangShopListAdapter) shopListView.getAdapter();
                        mallBangShopListAdapter.setLabel(this.channel);
                        mallBangShopListAdapter.setSubtitle(shopUrl);
                        mallBangShopListAdapter.setListener(new MallBangShopDataCallback(this, superViewHolder));
                        // The shop adapter ends with one extra footer entry, so it holds n + 1
                        // items while the indicator counts only n.
                        mallBangShopListAdapter.replaceAll(topSearchModel.mTopSearchItemList);
                        ShopMallData shopMallData = new ShopMallData();
                        shopMallData.isFooter = true;
                        mallBangShopListAdapter.add(shopMallData);
                        shopListView.setVisibility(View.VISIBLE);
                        final WidgetPilotLamp widgetPilotLamp = (WidgetPilotLamp) superViewHolder.getView(R.id.indicator_view);
                        widgetPilotLamp.setCount(topSearchModel.mTopSearchItemList.size());
                        // Only an index in [0, size) is restored; with 4 shops an index of 4 or -1
                        // falls back to page 0.
                        if (topSearchModel.index < 0 || topSearchModel.index >= topSearchModel.mTopSearchItemList.size()) {
                            shopListView.scrollToPosition(0);
                            widgetPilotLamp.selectPage(0);
                        } else {
                            shopListView.scrollToPosition(topSearchModel.index);
                            widgetPilotLamp.selectPage(topSearchModel.index);
                        }
                        widgetPilotLamp.setVisibility(View.VISIBLE);
                        // Keeps the indicator and the remembered position in step with the paged shop list
                        RecyclerView.OnScrollListener pageListener = new RecyclerView.OnScrollListener() {
                            public static ChangeQuickRedirect hotPatchRedirect;

                            @Override
                            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, hotPatchRedirect, false, 603, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    // The settled position is stored in
                                    // the model, so a later rebind returns to the same page.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        // This yields -1 when no item is fully visible and can
                                        // yield the footer position n; both lie outside [0, size)
                                        // and are turned into page 0 on the next bind.
                                        int findFirstCompletelyVisibleItemPosition = ((LinearLayoutManager) shopListView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                                        widgetPilotLamp.selectPage(findFirstCompletelyVisibleItemPosition);
                                        topSearchModel.index = findFirstCompletelyVisibleItemPosition;
                                    }
                                }
                            }
                        };
                        // Stored under the tag key so the next bind of this holder can find and
                        // remove it before adding its own.
                        shopListView.setTag(R.id.shop_rv, pageListener);
                        shopListView.addOnScrollListener(pageListener);
                        ElasticLayoutView elasticLayoutView2 = (ElasticLayoutView) superViewHolder.getView(R.id.shop_el);
                        elasticLayoutView2.setListener(new MallBangElasticCallback(this, elasticLayoutView2, shopUrl));
                    }
                }
            } else if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), topSearchModel}, this, hotPatchRedirect, false, 593, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchModel.class}, Void.TYPE).isSupported) {
                // Loading state: spinner shown, error view hidden, content hidden per view type.
                superViewHolder.setVisibility(R.id.pb_loading, View.VISIBLE);
                superViewHolder.setVisibility(R.id.ll_loading_error, View.GONE);
                if (viewType == 1) {
                    superViewHolder.setVisibility(R.id.elv_product, View.GONE);
                } else {
                    superViewHolder.setVisibility(R.id.shop_rv, View.INVISIBLE);
                    superViewHolder.setVisibility(R.id.indicator_view, View.INVISIBLE);
                }
                // Setting 1 before the request means later binds of the same model while it stays
                // 1 only show the spinner and start no second request; any value other than 1 or 2
                // with an empty list starts one.
                if (topSearchModel.mCountDownTimer != 1) {
                    topSearchModel.mCountDownTimer = 1;
                    if (viewType == 1) {
                        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(layoutPosition), topSearchModel}, this, hotPatchRedirect, false, 594, new Class[]{SuperViewHolder.class, Integer.TYPE, TopSearchModel.class}, Void.TYPE).isSupported) {
                            superViewHolder.setVisibility(R.id.elv_product, View.GONE);
                            // The product request is keyed by tab id and channel; toast and
                            // loading dialog are turned off because the row shows its own spinner
                            // and error view.
                            BangCategoryProductRequest productListResponse2 = new BangCategoryProductRequest(getContext(), topSearchModel.mTabId, this.channel);
                            productListResponse2.setShowToast(false);
                            productListResponse2.setShowLoading(false);
                            productListResponse2.asyncRequest(new MallBangTopSearchProductCallback(this, productListResponse2, topSearchModel, layoutPosition));
                        }
                    } else if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(layoutPosition), topSearchModel}, this, hotPatchRedirect, false, 595, new Class[]{SuperViewHolder.class, Integer.TYPE, TopSearchModel.class}, Void.TYPE).isSupported) {
                        superViewHolder.setVisibility(R.id.shop_rv, View.INVISIBLE);
                        superViewHolder.setVisibility(R.id.indicator_view, View.INVISIBLE);
                        // The shop request takes the channel in its constructor and the tab id as
                        // category id; its callback receives the request, the model and the
                        // position.
                        BangShopListRequest shopListResponse = new BangShopListRequest(getContext(), this.channel);
                        shopListResponse.setShowToast(false);
                        shopListResponse.setShowLoading(false);
                        shopListResponse.setCategoryId(topSearchModel.mTabId);
                        shopListResponse.asyncRequest(new MallBangTopSearchShopCallback(this, shopListResponse, topSearchModel, layoutPosition));
                    }
                }
            }
            if (viewType == 1) {
                StringBuilder moreUrlBuilder = new StringBuilder();
                moreUrlBuilder.append("fuzhuang".equals(this.channel) ? "fzproduct://" : "bhproduct://");
                moreUrlBuilder.append("cid1=");
                moreUrlBuilder.append(topSearchModel.mTabId);
                superViewHolder.setTag(R.id.tv_bang_more, (Object) moreUrlBuilder.toString());
                StringBuilder moreFloorBuilder = new StringBuilder();
                moreFloorBuilder.append("floor=");
                moreFloorBuilder.append(topSearchModel.mTabName);
                moreFloorBuilder.append("-1-");
                moreFloorBuilder.append(layoutPosition);
                moreFloorBuilder.append("-0");
                superViewHolder.setTag(R.id.tv_bang_more, Integer.MAX_VALUE, (Object) moreFloorBuilder.toString());
                return;
            }
            // Shop rows get the shop URL but a fixed floor string that does not depend on tab or
            // position.
            StringBuilder moreShopUrlBuilder = new StringBuilder();
            moreShopUrlBuilder.append("fuzhuang".equals(this.channel) ? "fzshop://" : "bhshop://");
            moreShopUrlBuilder.append("cid1=");
            moreShopUrlBuilder.append(topSearchModel.mTabId);
            superViewHolder.setTag(R.id.tv_bang_more, (Object) moreShopUrlBuilder.toString());
            superViewHolder.setTag(R.id.tv_bang_more, Integer.MAX_VALUE, (Object) "floor=人气店铺-2-0");
        }
    }


    @Override
    public org.byteam.superadapter.IMulItemViewType<TopSearchModel> offerMultiItemViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, hotPatchRedirect, false, 596, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
        // The helper supplies each item's view type and layout, which onCreate and onBind switch
        // on.
        return proxy.isSupported ? (org.byteam.superadapter.IMulItemViewType) proxy.result : new MallBangViewTypeHelper(this);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        SuperViewHolder superViewHolder = (SuperViewHolder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{superViewHolder}, this, hotPatchRedirect, false, 597, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            super.onViewDetachedFromWindow(superViewHolder);
            // Only type 0 rows reset here: the model found through the list's plain tag gets index
            // 0, so a shop row scrolled back into view starts at the first shop.
            if (superViewHolder != null && superViewHolder.getItemViewType() == 0) {
                View shopListView = superViewHolder.getView(R.id.shop_rv);
                if (shopListView != null) {
                    Object tag = shopListView.getTag();
                    if (tag != null && (tag instanceof TopSearchModel)) {
                        ((TopSearchModel) tag).index = 0;
                    }
                }
            }
        }
    }

    /**
     * Set through setShopListener and package-visible, so other classes in the package can read
     * it.
     */
    ShopClickListener shopListener;

    public final void setShopListener(ShopClickListener shopClickListener) {
        this.shopListener = shopClickListener;
    }

    public interface ShopClickListener {
        void onShopClick(ShopMallData shopMallData, int i);
    }
}
