/*
 * Shows products recommended for the current product in a two-column grid, with an optional banner
 * image as the list header and a fixed message when nothing comes back. The fetch runs at most
 * once per instance: loadMagicHomeRecData is retried from onCreateContent and from each
 * setUserVisibleHint, but it passes only when the page is attached, visible and not yet loaded. It
 * picks one of two request types by product category, and RecommendCallback then fills the shared
 * products list, the banner and the decoration edges. While started, the page is registered for
 * sticky EventBus events, so a BannerEvent can scroll the visible page back to the top. When the
 * page is hidden, it logs the last organic item that the adapter recorded.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicProductRecommendAdapter;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.helper.MagicProductRecommendItemDecoration;
import com.dangdang.buy2.magicproduct.helper.MagicProductRecommendSpanSizeLookup;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.dangdang.buy2.magicproduct.request.CategoryPathRequest;
import com.dangdang.buy2.magicproduct.request.ProductCpathRequest;
import com.dangdang.buy2.product.comment.RecommendRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MagicHomeRecFragment extends ProductBaseFragment {
    /**
     * Every method below first asks PatchProxy whether a patch set on this field handles the call.
     * If the result reports isSupported, the method returns, or returns the patch's result, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicHomeRecFragment newInstance() {
        return new MagicHomeRecFragment();
    }

    /**
     * Inflated once in onCreateContent and kept detached. RecommendCallback adds it to the adapter
     * as a header only when the response carries a banner image URL.
     */
    private View bannerView;

    private Product product;

    private RecyclerView recyclerView;
    private TextView emptyView;
    MagicProductRecommendAdapter adapter;
    private MagicProductRecommendItemDecoration itemDecoration;
    GridLayoutManager gridLayoutManager;

    /**
     * The adapter is built over this same list object, so items appended by RecommendCallback
     * appear after notifyDataSetChanged. A size of zero after a callback shows emptyView.
     */
    ArrayList<BaseProductInfo> products = new ArrayList<BaseProductInfo>();
    ImageView bannerImage;
    private String bannerImageUrl;
    String bannerLinkUrl;

    /**
     * 是否已经加载过
     */
    private boolean hasLoaded;
    /**
     * Suffix appended to the hidden-page exposure log. It stays empty for the cpath request and
     * becomes "#reco_ab_version=A" once requestMagicPathData has run.
     */
    String abVersion = ""; // ab测类型

    /**
     * Same as newInstance, but it goes through the patch check first and returns the patch's
     * fragment when a patch handles the call.
     */
    public static MagicHomeRecFragment loadContent() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18464, new Class[0], MagicHomeRecFragment.class);
        return patchProxyResult.isSupported ? (MagicHomeRecFragment) patchProxyResult.result : new MagicHomeRecFragment();
    }

    @Override
    public final void onCreateContent(View paramView, Bundle paramBundle) {
        if (PatchProxy.proxy(new Object[]{paramView, paramBundle}, this, changeQuickRedirect, false, 18465,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // product must be set before loadMagicHomeRecData at the end, which reads its
        // productCategory, and before the callback, which logs its id.
        this.product = productData.getProduct();
        // Inflated with no parent, so it stays detached until the callback decides whether a
        // banner exists.
        bannerView = inflater.inflate(R.layout.magic_product_component_banner_layout, null);
        paramView.setOnTouchListener(new HomeRecTouchListener(this));
        // Builds the adapter, decoration and empty view that RecommendCallback uses, so it has to
        // run before the first load below.
        initRecyclerView(paramView);

        bannerImage = (ImageView) bannerView.findViewById(R.id.product_banner_img);
        ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
        // The banner fills the screen width at a 375:110 ratio. With integer math, a 1080 px wide
        // screen gives 1080 * 110 / 375 = 316 px of height (316.8 truncated).
        layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = layoutParams.width * 110/375;
        bannerImage.setLayoutParams(layoutParams);
        // Loads only if the page is already visible; otherwise the next setUserVisibleHint(true)
        // triggers the load.
        loadMagicHomeRecData();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_fragment_product_recommend;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18468,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Called on every visibility change. The hasLoaded guard makes only the first visible call
        // send a request.
        loadMagicHomeRecData();
        // On hiding, the loading dialog is closed and the last organic item the adapter recorded
        // is logged once with its 1-based position. For example, itemPosition 4 logs position=5.
        if (!isVisibleToUser) {
            if (productInfo != null) {
                productInfo.dismissLoadingDialog();
            }
            if (adapter != null && adapter.lastOrganicProduct != null) {
                AppLogger.logEvent(getContext(),
                        1010,
                        6547,
                        "",
                        "",
                        0,
                        "request_id=" + requestId + "#model_name=mb_product_reco#main_pid=" + product.id + "#position=" + (adapter.lastOrganicProduct.itemPosition + 1) + "#pid=" + adapter.lastOrganicProduct.id + abVersion);
                // Cleared, so hiding the page again logs nothing until the adapter records a new
                // item.
                adapter.lastOrganicProduct = null;
            }
        }
    }

    /**
     * Request id of the last valid response, used in the hidden-page log. Before any response it
     * is null, and the log string then contains "null".
     */
    String requestId;

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18472,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Sticky registration also delivers the most recent sticky event right away. The
        // isRegistered check keeps a repeated onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18473,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Unregistered while stopped, so events posted in the meantime reach the page only if they
        // are sticky, on the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * The guards run in order: no context, already loaded, or not visible each end the call
     * without sending a request.
     */
    private void loadMagicHomeRecData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18469,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (hasLoaded) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        // Set before sending, so a request that fails is not retried for this instance.
        hasLoaded = true;
        // Categories "1" and "4" use the category-path request with the AB flag. Every other
        // value, null included, uses the cpath request.
        if ("1".equals(product.productCategory) || "4".equals(product.productCategory)) {
            requestMagicPathData();
        } else {
            requestMagicCpathData();
        }
    }

    private void initRecyclerView(View paramView) {
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 18466,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView = ((RecyclerView) paramView.findViewById(R.id.rcv_product_recommend));
        this.emptyView = ((TextView) paramView.findViewById(R.id.empty_view));
        // The adapter wraps the products field itself; it does not take a copy made here.
        this.adapter = new MagicProductRecommendAdapter(context, products);
        this.adapter.setOnItemClickListener(new HomeRecItemClickListener(this));
        // Two columns, with each row's span size decided by a lookup that reads the adapter.
        this.gridLayoutManager = new GridLayoutManager(context, 2);
        this.gridLayoutManager.setSpanSizeLookup(new MagicProductRecommendSpanSizeLookup(this.adapter));
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.itemDecoration = new MagicProductRecommendItemDecoration(context, this.adapter);
        this.recyclerView.addItemDecoration(this.itemDecoration);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the host's back control once the list is scrolled past the first six positions. A last
     * visible position of 5 hides it and 6 shows it. Nothing happens when the hosting context is
     * not a ProductDetailView.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 18476,
                    new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            if (null == context) return;

            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

            ProductDetailView productDetailView = null;
            if (ProductDetailView.class.isAssignableFrom(context.getClass())) {
                productDetailView = (ProductDetailView) context;
            }
            if (productDetailView != null) {
                if (lastVisibleItem <= 5) {
                    productDetailView.setBackVisible(false);
                } else {
                    productDetailView.setBackVisible(true);
                }
            }
        }
    };

    /**
     * Handles responses from both request types, since each one is passed in as a
     * RecommendRequest.
     */
    private final class RecommendCallback implements ApiRequest2.RequestCallback {

        private Context context;
        private RecommendRequest request;

        public RecommendCallback(RecommendRequest request, Context context) {
            this.request = request;
            this.context = context;
        }

        @Override
        public final void callBack() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18479,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (isDataMissing()) {
                return;
            }
            // List, banner and log updates happen only for a valid response with a context. The
            // empty-state check at the end also runs for failed responses.
            if (this.request.checkResponse() && context != null) {
                // Kept for the exposure log written when the page is hidden.
                requestId = this.request.getRequestId();
                AppLogger.logEvent(context,
                        1010,
                        6403,
                        "",
                        new StringBuilder().append("pid=").append(product.id).toString(),
                        0,
                        "model_name=mb_product_reco#requestid=" + this.request.getRequestId());

                ArrayList<BaseProductInfo> mOrganicProducts = this.request.getRecommendedProducts();
                ArrayList<BaseProductInfo> mAdProducts = this.request.getAdProducts();
                bannerImageUrl = request.getBannerUrl();
                bannerLinkUrl = request.getBannerLink();
                // Banner setup runs behind its own patch check and only for a non-empty image URL.
                // The click listener is attached only when a link URL is also present.
                if (!PatchProxy.proxy(new Object[0], MagicHomeRecFragment.this, changeQuickRedirect, false, 18467,
                        new Class[0], Void.TYPE).isSupported && !StringUtils.isEmpty(bannerImageUrl)) {
                    if (!StringUtils.isEmpty(bannerLinkUrl)) {
                        bannerImage.setOnClickListener(new HomeRecMoreClickListener(MagicHomeRecFragment.this));
                    }
                    ImageLoader.getInstance().loadWithListener(MagicHomeRecFragment.this.context,
                            bannerImageUrl, bannerImage, new HomeRecImageListener(MagicHomeRecFragment.this));
                }
                // Decoration edges follow which groups came back. For example, ads alone enable
                // the top edge but not the bottom one.
                itemDecoration.setTopEnabled(mAdProducts.size() > 0);
                itemDecoration.setBottomEnabled(mOrganicProducts.size() > 0);
                // Each non-empty group is preceded by a marker item: productTopBotType 1 before
                // organic items and 2 before ads. With 3 organic items and 2 ads, the list becomes
                // marker 1, three organic items, marker 2 and two ads, seven items in all. The
                // combined branch gives the same order as the two single branches run in turn.
                if (mOrganicProducts.size() > 0 || mAdProducts.size() > 0) {
                    if (mOrganicProducts.size() > 0 && mAdProducts.size() > 0) {
                        BaseProductInfo top = new BaseProductInfo();
                        top.productTopBotType = 1;
                        products.add(top);

                        products.addAll(mOrganicProducts);

                        BaseProductInfo bottom = new BaseProductInfo();
                        bottom.productTopBotType = 2;
                        products.add(bottom);

                        products.addAll(mAdProducts);
                    } else {
                        if (mOrganicProducts.size() > 0) {
                            BaseProductInfo top = new BaseProductInfo();
                            top.productTopBotType = 1;
                            products.add(top);

                            products.addAll(mOrganicProducts);
                        }
                        if (mAdProducts.size() > 0) {
                            BaseProductInfo bottom = new BaseProductInfo();
                            bottom.productTopBotType = 2;
                            products.add(bottom);

                            products.addAll(mAdProducts);
                        }
                    }
                }
                // The banner header is added only when its URL is non-empty; otherwise bannerView
                // stays detached.
                if (adapter != null) {
                    if (!StringUtils.isEmpty(bannerImageUrl)) {
                        adapter.addHeaderView(bannerView);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            /*首页推荐零元素判断*/
            if (products.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("小橙没有更多推荐啦，当前这个商品更适合你，快加入购物车吧");
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * abVersion is set before sending, so the AB tag is in place for the hidden-page log. Loading
     * is shown and error toasts are suppressed.
     */
    private void requestMagicPathData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18471,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CategoryPathRequest request = new CategoryPathRequest(context,
                product.id, product.category_id, product.category_path);
        abVersion = "#reco_ab_version=A";
        request.enableAb();
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncRequest(new RecommendCallback(request, context));
    }

    /**
     * Same flow as requestMagicPathData but without enableAb, so abVersion keeps its empty
     * default.
     */
    private void requestMagicCpathData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18470,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductCpathRequest cpathRequest = new ProductCpathRequest(context,
                product.id, product.category_id, product.category_path);
        cpathRequest.setShowToast(false);
        cpathRequest.setShowLoading(true);
        cpathRequest.asyncRequest(new RecommendCallback(cpathRequest, context));
    }

    /**
     * EventBus calls this on the main thread for each BannerEvent while the page is registered.
     * Only the visible page reacts, and only type 13 with at least one item scrolls the list
     * smoothly to position 0.
     */
    public void onEventMainThread(BannerEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18474,
                new Class[]{BannerEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDataMissing()) {
            return;
        }
        // 不是自己时
        if (!getUserVisibleHint()) {
            return;
        }
        if (event.type == 13) {
            if (adapter != null) {
                if (adapter.getItemCount() > 0) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

}
