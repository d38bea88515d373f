/*
 * Drives the product detail page. Once the page's product entity is available, it derives type
 * flags and buy limits and declares which numbered floor models the page will carry, then binds,
 * hides or swaps those floors as price, address, comment and recommendation data arrive. Work goes
 * through the page-level presenter field (getModel, setModel, getModelList, getItemPresenter) and
 * through the detail presenter at item index 1, which issues the loads; results come back through
 * public methods here such as bindPriceInfo, bindCommentFloors, bindTailFloors and
 * bindAlsoBuyAndBang. Order matters: loadProductFromEntity must run before the other buildFloors
 * steps because it caches product3 and sets the flags they read, and floors marked async or lazy
 * stay that way until bindFloorWithGone clears them. clear nulls product3 and presenter, and most
 * methods dereference both without a check, so those methods must run before it.
 */
package com.dangdang.buy2.magicproduct.button;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.magicproduct.detail.ActivityResultListener;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.magicproduct.model.IMagicHandler;
import com.dangdang.buy2.magicproduct.model.IModelBindType;
import com.dangdang.buy2.magicproduct.model.MagicAddress;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductActivityFloor;
import com.dangdang.buy2.magicproduct.model.ProductAddressFloor;
import com.dangdang.buy2.magicproduct.model.ProductAlsoBuyAndBangFloor;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.model.ProductBookBangFLoor;
import com.dangdang.buy2.magicproduct.model.ProductCommentFloor;
import com.dangdang.buy2.magicproduct.model.ProductCommentLabelFloor;
import com.dangdang.buy2.magicproduct.model.ProductCommentTitleFloor;
import com.dangdang.buy2.magicproduct.model.ProductDangduFloor;
import com.dangdang.buy2.magicproduct.model.ProductExtraInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.model.ProductPromoFloor;
import com.dangdang.buy2.magicproduct.model.ProductServiceFloor;
import com.dangdang.buy2.magicproduct.model.ProductTitleFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.model.PromInfo;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.List;

/**
 * 商品详情页面的业务逻辑
 */

public class MagicProductPresenter extends BaseMagicPresenter implements ActivityResultListener {
    /**
     * Static hook passed to every PatchProxy.proxy guard in this class, together with a per-method
     * numeric id such as 18709; each guard returns early when the proxy result reports the call as
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int loginRequestCode = 3600001;
    /**
     * product class type filter
     */
    public String productCategory = "3";
    /**
     * 是否开启底部加入购物车弹层
     */
    private boolean addCartLayerEnabled;
    /**
     * When true, bindDiscoverTitle skips the discover-more title floor, even for book products.
     */
    private boolean heightAbEnabled;
    /**
     * When true, loadFloor8 and bindCouponFloor skip their floors, and refreshAfterPriceRequested
     * is allowed to request coupon details for logged-in users.
     */
    private boolean spotPriceEnabled;
    /**
     * Set to true by startLoading and exposed through isLoading; nothing in this class sets it
     * back to false except setLoading.
     */
    private boolean loading = false;
    /**
     * Handler for the delayed ProductRefreshTask posted by startLoading; clear removes everything
     * queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Cached copy of product.mProduct, assigned in loadProductFromEntity. Most floor methods read
     * it without a null check, so they need that method to have run first.
     */
    private Product product3;

    /**
     * The three switches are read once from KvStore at construction, so a change to those keys
     * only takes effect on a new presenter.
     */
    public MagicProductPresenter(MagicPageView pageView) {
        super(pageView);
        addCartLayerEnabled = KvStore.getInstance().getBoolean("product_add_cart_layer");
        heightAbEnabled = KvStore.getInstance().getBoolean("product_height_ab", false);
        spotPriceEnabled = KvStore.getInstance().getBoolean("product_spot_price_android");
    }

    /**
     * 电子书商品打开H5详情页并关闭当前页
     */
    public final void openEbookH5(){
        // PatchProxy guard: when a patch reports the call as supported, the method returns without
        // running its own body. Every guarded method below follows the same pattern, each with its
        // own id.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context there is nothing to dispatch to and no activity to finish, so the
        // method does nothing.
        Context context = getContext();
        if(context == null)
            return;
        // Only pids that parse into the half-open range 1900000000 to 2999999999 go to the H5
        // page. For example "1900000001" qualifies, while "3000000000" and an empty pid do not,
        // and nothing happens for them.
        if (!TextUtils.isEmpty(product.pid) && NumberParser.parseLong(product.pid) >= 1900000000L && NumberParser.parseLong(product.pid) < 3000000000L) {
            // A second guard with its own id (18710) gates only the URL dispatch, so a patch can
            // replace this step while the activity is still finished below.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18710, new Class[0], Void.TYPE).isSupported
                    && getContext() != null) {
                String url;
                // A switch_h5_protocol value of 1 selects the https base; any other value,
                // including an absent key, selects the http base.
                int protocolType = KvStore.getInstance().getInt("switch_h5_protocol");
                if (protocolType == 1) {
                    url = "https://ebook.example/touch/products/";
                } else {
                    url = "http://ebook.example/touch/products/";
                }
                // The URL is assembled as base + pid + ".html?" and then extended with the app's
                // common query parameters by UrlBuilder.appendCommonParams.
                StringBuffer buffer = new StringBuffer(url);
                buffer.append(product.pid);
                buffer.append(".html?");
                buffer = UrlBuilder.appendCommonParams(buffer, getContext(), true);
                UrlDispatcher urlDispatcher = UrlDispatcher.getInstance();
                // The whole page URL is URL-encoded so that its own query string survives being
                // embedded as one value in the dispatcher action string.
                String uri = "directebook://h5url=" + URLEncoder.encode(buffer.toString());
                urlDispatcher.resolveAction(getContext(),uri).execute();
            }

            // The current page is finished whenever the pid is in range, even if the inner guard
            // skipped the dispatch. The context must be an Activity for this to happen.
            if(getContext() instanceof Activity){
                ((Activity)getContext()).finish();
            }
        }
    }

    /**
     * 开始装配楼层，详情页未就绪时延迟执行
     */
    public void startLoading() {
        // Marks loading before either branch, so isLoading reports true while the delayed task is
        // still pending.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loading = true;
        // If the detail view is not ready yet, a ProductRefreshTask holding this presenter is
        // posted to run after 200 ms instead of building floors now.
        if (!presenter.getDetailView().isReady()) {
            handler.postDelayed(new ProductRefreshTask(this), 200L);
        } else {
            buildFloors();
        }
    }

    /**
     * 移除待执行的消息并装配楼层
     */
    public final void cancelPendingLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes queued handler messages whose what is 0, then builds floors at once rather than
        // waiting for a delayed run.
        handler.removeMessages(0);
        buildFloors();
    }

    /**
     * 装配楼层
     */
    public final void buildFloors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run first: it caches product3 and sets isBook, isEBook, isRelation, isPreSale and
        // the other flags that the later steps read through isBookProduct and product3.
        loadProductFromEntity();
        // Buy limits are adjusted from the promotion list before any floor is declared, so later
        // floors see the final min and max counts.
        adjustBuyLimits();
        bindPromoFloor();
        loadFloor8();
        bindBigImagesFloor();
        bindBannerImage();
        bindPriceFloor();
        bindPreSaleFloor();
        bindProductInfoFloor();
        loadFloor52();
        bindPodFloor();
        bindVirtualBindTitle();
        bindCouponFloor();
        loadColorSizeFloor();
        bindAddressFloor();
        bindEbookFloor();
        bindBookBangFloor();
        bindInitialFloors();
        bindSpuFloor();
        bindRelationFloor();
        bindAlsoBuyFloor();
        bindGuessTitle();
        bindDiscoverTitle();
        bindPromotionTitle();
        bindBannerFloor();
        bindOverseasFloor();
        bindSliderHint();
        bindShopView();
        loadFloor50();
        updateAddCartStatus();
        loadFloor68();
        loadFloor58();
        bindBigImagesFloorSpecial();
        loadFloor66();
        loadFloor69();
        // A sticky BannerEvent(4) is posted only after every floor is declared, so a subscriber
        // registering later still receives it.
        EventBus.getDefault().postSticky(new BannerEvent(4));
        Log.i("MAGIC_DEBUG", "组装完数据");
        // The player is reset as the last step, after all floor models exist.
        presenter.getDetailView().resetPlayer();
    }
    /**
     * Marks floor model 69 as async, leaving it to be bound when its data arrives.
     */
    private void loadFloor69(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getModel(69).isAsync(true);
    }
    /**
     * 附加额外的信息楼层
     * @param mix
     */
    private void injectExtraInfoFloor(MixProductInfoFloor mix){
        if (PatchProxy.proxy(new Object[]{mix}, this, changeQuickRedirect, false, 18715, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only clothing products get an extra-info sub-floor. notifyExtraInfoCallback later sends
        // it price (1) and stock (2) callbacks and rebinds floor 5 when it can refresh.
        if (this.product.isClothing()){
            mix.extraInfoFloor = new ProductExtraInfoFloor();
        }
    }

    /**
     * Marks floor model 50 as async. hideFloor also hides a following floor of view type 34 when a
     * floor of view type 50 is hidden.
     */
    private void loadFloor50(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getModel(50).isAsync(true);
    }
    /**
     * Marks floor model 58 as async; it keeps that state until bindFloorWithGone clears it.
     */
    private void loadFloor58(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getModel(58).isAsync(true);
    }
    /**
     * Marks the activity floor model 52 as async. bindActivityFloorAfterRequestingPrice later
     * binds or hides it once price data arrives.
     */
    private void loadFloor52(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getModel(52).isAsync(true);
    }
    /**
     * 颜色尺码楼层
     */
    public void loadColorSizeFloor(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Book and e-book products never get the color and size floor.
        if (isBookProduct())
            return ;
        // Non-book products get floor 23 when they have color and size variants or related
        // products. bindPriceInfo binds floor 23 after the price returns.
        if (product.isColorSize() || product.isRelation) {
            presenter.getModel(23);
        }
    }
    private void loadFloor8() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With spot pricing enabled, promo floor 8 is never requested, so
        // refreshPromoFloorAfterRequestingPrice later finds no model to bind.
        if(spotPriceEnabled){
            return;
        }
        presenter.getModel(8);
    }
    /**
     * 绑定商品详情各楼层视图
     */
    public void bindFloors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This local presenter is the detail presenter at item index 1 and shadows the page-level
        // field; this.presenter is still used to look it up.
        ProductDetailPresenter presenter = (ProductDetailPresenter)this.presenter.getItemPresenter(1);

        // Requests price with isPresale false; the login callback in onActivityResult repeats this
        // request with true.
        refreshPriceAndPreSale(false);
        bindTitleView(presenter);//初始化标题
        bindBookView(presenter);//渲染图书楼层
        bindVirtualBindView(presenter);
        presenter.loadDangduFloor();
        refreshAddressView();
        bindCategoryView(presenter);
        // An inner guard with id 18728 lets a patch replace the extra-info load alone, without
        // skipping the rest of this sequence.
        if (!PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18728, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            presenter.loadProductExtraInfo();
        }
        bindCommentView(presenter);
        bindCartView(presenter);
        bindServiceView(presenter);
        bindPriceView(presenter);
        bindNetworkView(presenter);
        // refreshUserAddress and refreshAddressView both end in loadProductStock, so this sequence
        // requests stock twice.
        refreshUserAddress();
        bindShopInfo(presenter);
        // A separate inner guard (id 18726) lets a patch replace the product-match load on its
        // own.
        if (!PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18726, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            presenter.loadProductMatch();
        }
        refreshPromoView();
        bindRecommendView(presenter);
        bindSimilarView(presenter);
        // Records the item page view after every load has been requested, not after those loads
        // finish.
        getProductView().recordItemPageView();
    }

    /**
     * 绑定图书楼层
     */
    public final void bindBookFloors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductDetailPresenter productView = (ProductDetailPresenter) this.presenter.getItemPresenter(1);
        // The inner guard (id 18724) together with the book check decides whether sub-info is
        // loaded. Non-book products and a null product skip it.
        if (!PatchProxy.proxy(new Object[]{productView}, this, changeQuickRedirect, false, 18724, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported
                && product != null && product.isBook) {
            productView.loadProductSubInfo();
        }
    }

    /**
     * @param presenter
     */
    public final void bindShopInfo(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18725, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Other sellers are requested only when the page has a product entity.
        if (product != null) {
            presenter.loadOtherSellers();
        }
    }

    /**
     * 填充标题楼层
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */

    public final void bindTitleView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18727, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.loadBoxRotation();
    }


    /**
     * Re-requests stock through the detail presenter; refreshAddressView does the same call.
     */
    public final void refreshUserAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductDetailPresenter productView = getProductView();
        productView.loadProductStock();
    }
    /**
     * Re-requests product labels through the detail presenter; onStart calls this on every start
     * while mProduct is set.
     */
    public final void refreshPromoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductDetailPresenter productView = getProductView();
        productView.loadProductLabels();
    }

    /**商品详情页推荐
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */
    public final void bindRecommendView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18731, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.loadConnectRecommend();
    }
    /**
     * 更多同类商品绑定
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */
    public final void bindSimilarView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18732, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.loadSimilarProducts();
    }


    /**
     * 无货状态
     */
    public final void onOutOfStock() {
        // Used when the current address has no stock. A known out-of-stock list updates the
        // buttons at once; otherwise related products are requested for this pid.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.product.mOutOfStockList != null) {// 已经有该记录则直接更新商品详情
            updateAddCartStatus();
            EventBus bus = EventBus.getDefault();
            // MagicStatusEvent.obtain supplies the event object, and status 0 is posted here;
            // onActivityResult posts status 2 after an arrival notice is set.
            MagicStatusEvent event = MagicStatusEvent.obtain();
            event.status = 0;
            bus.post(event);
        }
        else {// 没有记录则请求库存
            ProductDetailPresenter productView = (ProductDetailPresenter) presenter.getItemPresenter(1) ;
            productView.loadRelatedProducts(this.product.pid);
        }
    }

    private void refreshCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After refreshPriceFloor parses a countdown, the detail presenter's loadServiceInfo is
        // called.
        ProductDetailPresenter productView = (ProductDetailPresenter) presenter.getItemPresenter(1);
        productView.loadServiceInfo();
    }

    public final void bindNetworkView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18736, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shop brief data is requested only for logged-in users; the login callback in
        // onActivityResult calls this again after sign-in.
        if (!DataHelper.isUserLoggedIn(getContext())) {
            return;
        }
        presenter.loadShopBrief();
    }

    public final void bindBookView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18737, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Child book info is loaded only for book or e-book products.
        if(!isBookProduct()){
            return ;
        }
        presenter.loadChildBookInfo();
    }

    /**
     * 商品价格楼层
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */
    public final void bindPriceView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18738, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called from bindFloors for every product type; it only forwards to
        // loadProductAttributes.
        presenter.loadProductAttributes();
    }
    /**
     * 绑定图书服务
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */
    public final void bindServiceView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18739, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shop detail is loaded only for book and e-book products.
        if (!isBookProduct()) {
            return;
        }
        presenter.loadShopDetail();
    }

    /**
     * 虚拟捆绑商品
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */
    public final void bindVirtualBindView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18740, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only virtual bundle products load the banner data; bindVirtualBindTitle and
        // bindVirtualBindProducts handle the matching floor 28.
        if (product3.is_virtual_bind_product) {
            presenter.loadProductBanner();
        }
    }

    public final void bindCommentView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18741, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Extras are loaded only for book and e-book products.
        if (!isBookProduct()) {
            return;
        }
        presenter.loadProductExtras();
    }


    /**
     * 填充购物车楼层
     * @param presenter ：ProductDetailPresenter负责商品详情页的界面渲染
     */
    public final void bindCartView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18742, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Books load product tags, while every other category loads the shop summary instead.
        if (isBookProduct()) {
            presenter.loadProductTags();
        } else {
            presenter.loadShopSummary();
        }
    }

    public final void refreshAddressView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same stock request as refreshUserAddress; onStart calls this after refreshAddressFloor.
        ProductDetailPresenter productView = getProductView();
        productView.loadProductStock();
    }

    public final void bindCategoryView(ProductDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18744, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clothing info is always loaded. Category products are loaded in addition only when
        // category_path starts with "01", for example "01.41.26", which is the same test
        // bindInitialFloors uses.
        if (!TextUtils.isEmpty(product3.category_path) && product3.category_path.startsWith("01")) {
            presenter.loadClothingInfo();
            presenter.loadCategoryProducts();
        } else {
            presenter.loadClothingInfo();
        }
    }

    public final void bindShopView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shop floor 36 is marked async only when the product has a shop id. bindShopFloor later
        // replaces or hides it.
        if (!StringUtils.isEmpty(product3.shop_id)) {
            presenter.getModel(36).isAsync(true);
        }
    }


    private void bindPromoFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without promo text nothing is set on floor 35, so no promo floor data is filled in.
        if (product3 == null || TextUtils.isEmpty(product3.app_word)) {
            return;
        }
        // Copies the promo text and link into floor 35 and tags the floor with event type 21 for
        // its click handling.
        ProductPromo promo = (ProductPromo) presenter.getModel(35);
        promo.promoStr = product3.app_word;
        promo.promoLink = product3.app_url;
        promo.eventType = 21;
    }
    // 加入购物车 | 立即购买 按钮状态
    public void updateAddCartStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(getContext() == null)
            return ;
        // A fresh button status replaces the old one each time, so out-of-stock recommendations
        // and the cart badge are reapplied below on every call.
        product.addCartStatus = createAddCartStatus();
        if (product.mOutOfStockList != null) {
            product.addCartStatus.recProducts = product.mOutOfStockList;
        }
        MagicProductBtnStatus btnStatus = product.addCartStatus;
        String count = DataHelper.getCartCount(getContext());
        // Badge rule: a count above 99 shows "99+", 1 to 99 shows the count string as is, and zero
        // or below clears the tag. For example "120" gives "99+" and "5" gives "5".
        int b = NumberParser.parseInt(count);
        if (b > 0) {
            if(b > 99)
                btnStatus.setIcon3Tag("99+");
            else
                btnStatus.setIcon3Tag(count);
        }
        else {
            btnStatus.setIcon3Tag("");
        }
        // E-books keep the status on the product but never push it to the bottom bar.
        if (product3 == null || !product3.is_ebook) {
            showAddCartStatus(btnStatus);
        }
    }

    public final MagicProductBtnStatus createAddCartStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18748, new Class[0], MagicProductBtnStatus.class);
        if (result.isSupported) {
            return (MagicProductBtnStatus) result.result;
        }
        // The status object comes from the page's scroll listener, so this class only fills it in
        // and does not construct it.
        return presenter.getScrollListener().getButtonStatus();
    }



    /**
     * 更新底部按钮状态
     * @param btnStatus
     */
    public final void showAddCartStatus(MagicProductBtnStatus btnStatus) {
        if (PatchProxy.proxy(new Object[]{btnStatus}, this, changeQuickRedirect, false, 18749, new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bottom-bar updater is the item presenter at index 2. After applying the status, the
        // title icons are fetched again.
        MagicProductBtnUpdater updater = (MagicProductBtnUpdater) presenter.getItemPresenter(2);
        updater.applyStatus(btnStatus);
        presenter.getDetailView().fetchTitleIcons();
    }

    private void bindPodFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 27 is requested only for products whose pod_type flag is set.
        if(product3.pod_type){
            presenter.getModel(27);
        }
    }

    /**
     * 绑定标题楼层
     * 本商品包含以下子商品
     */
    public final void bindVirtualBindTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bundle title floor 28 gets its text here; bindVirtualBindProducts later fills or
        // hides that floor with the bundle's items.
        if (product3.is_virtual_bind_product) {
            presenter.getModel(28).injectTitle("本商品包含以下子商品");
        }
    }

    /**
     * 海外购楼层
     */
    private void bindOverseasFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 26 is requested only for overseas products.
        if(product3.is_overseas){
            presenter.getModel(26);
        }
    }

    private void bindBannerImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 1 receives banner_image as its text; this is a different field from the
        // bannerImage checked in bindBannerFloor.
        if(TextUtils.isEmpty(product3.banner_image)) {
            return;
        }
        presenter.getModel(1).justStr = product3.banner_image;
    }

    /**
     * 上滑查看图文详情提示
     */
    public final void bindSliderHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 24 always receives a fixed hint string, regardless of product type.
        presenter.getModel(24).justStr = "继续上滑，查看图文详情";
    }


    public final void bindBannerFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 21 is requested only when bannerImage is non-empty.
        if (TextUtils.isEmpty(product3.bannerImage)) {
            return;
        }
        presenter.getModel(21);
    }


    public final void bindPromotionTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds a type-2 title with a right-side label. injectTitle returns the model, so its
        // divider can be turned off in the same statement; bindAdFloor later fills the same floor
        // 33.
        ProductTitleFloor floor = new ProductTitleFloor();
        floor.type = 2;
        floor.titleName = "推广商品";
        floor.titleRight = "广告";
        presenter.getModel(33).injectTitle(floor).showDivider =false;
    }

    public final void bindDiscoverTitle(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Books only, and not when the height switch is on. Floor 32 holds this title and is later
        // cast to ProductDangduFloor in bindDangduFloor.
        if (!isBookProduct() || heightAbEnabled) {
            return;
        }
        ProductTitleFloor discoverMoreFloor = new ProductTitleFloor();
        discoverMoreFloor.type = 1;
        discoverMoreFloor.titleName = "发现更多精彩";
        discoverMoreFloor.titleRight = "发现主页";
        discoverMoreFloor.eventType = 64;
        presenter.getModel(32).injectTitle(discoverMoreFloor);

    }

    public final void bindGuessTitle(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The guess-title floor 31 is set only for book and e-book products.
        if(!isBookProduct()){
            return ;
        }
        presenter.getModel(31).injectTitle("您可能感兴趣的商品");
    }


    public final void bindAlsoBuyFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Non-books get a lazily loaded titled floor 25; books only request floor 25, and their
        // title comes from elsewhere.
        if (!isBookProduct()) {
            bindAlsoBuyTitle();
        } else {
            presenter.getModel(25);
        }
    }

    private void bindAlsoBuyTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductAlsoBuyAndBangFloor model = (ProductAlsoBuyAndBangFloor) presenter.getModel(25);
        // The lazy flag stays set until bindFloorWithGone clears it through bindAlsoBuyAndBang.
        model.injectTitle("买此商品的顾客还买了").isLazy(true);// 懒加载
    }

    public final void bindRelationFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires a book product with at least one related series product; otherwise floor 29 is
        // left alone and nothing is logged.
        if (!isBookProduct() || product3.relationproducts == null || product3.relationproducts.size() == 0) {
            return;
        }
        MagicModel bean = presenter.getModel(29);
        bean.injectTitle("相关系列好书");
        bean.products = product3.relationproducts;
        String traceInfo;
        // A server page trace is preferred. Otherwise a trace is built from the page's relation
        // request id plus the name tag of model 29.
        if (!StringUtils.isBlank(product3.relation_product_page_trace)) {
            traceInfo = product3.relation_product_page_trace;
        } else {
            traceInfo = "requestid=" + presenter.getMagicProduct().relationProductRequestId + MagicLogUtils.getModelNameTag(29);
        }

        // The trace string is logged through logTrace as the event's final argument.
        logTrace(traceInfo);
    }
    /**
     * 多规格楼层
     */
    public final void bindSpuFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The multi-spec floor appears only when spuNum and spuId are both set and spuNum is not
        // "1". For example spuNum "3" with an id set requests floor 15, while spuNum "1" does not.
        if (StringUtils.isEmpty(product3.spuNum) || StringUtils.isEmpty(product3.spuId) || TextUtils.equals(product3.spuNum, "1")) {
            return;
        }
        presenter.getModel(15);
    }

    /**
     * 初始化评论相关楼层
     */
    public final void bindInitialFloors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Comment title floor 11 and label floor 57 start async; commentFoldDevelope and
        // bindFloorsWithLabels clear that state later.
        presenter.getModel(11).isAsync(true);
        presenter.getModel(57).isAsync(true);
        // The "01" category prefix marks the comment floor as a book floor and also adds the
        // long-comment floor 13; other categories only set the flag to false.
        if (!TextUtils.isEmpty(product3.category_path) && product3.category_path.startsWith("01")) {
            bindBookFlag(true);
            bindCategoryBookFloor();
        } else {
            bindBookFlag(false);
        }
        // Comment end floor 14 starts async until endByPullDown detaches it.
        presenter.getModel(14).isAsync(true);

    }
    private void bindCategoryBookFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Long-comment floor 13 is bound or hidden later in bindLongCommentFloor.
        presenter.getModel(13).isAsync(true);
    }

    private void bindBookFlag(boolean isBook) {
        // The boolean is passed to the proxy as a byte, 1 or 0, since the guard takes an Object
        // array.
        if (PatchProxy.proxy(new Object[]{isBook ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18765, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // bindCommentFloors later reads floor 12 as the comment list.
        presenter.getModel(12).isBook = isBook;

    }

    public final void bindEbookFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getModel(10).isAsync(true);
    }

    /**
     * 榜单楼层
     */
    private void bindBookBangFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 67 is cast to the ranking floor type and given event type 103 before it is marked
        // async.
        ProductBookBangFLoor model = (ProductBookBangFLoor) presenter.getModel(67);
        model.eventType = 103;
        presenter.getModel(67).isAsync(true);
    }

    private void loadFloor68(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 68 is requested only when the product entity exists and is a book; e-books alone
        // do not qualify.
        if (product == null) {
            return ;
        }
         if(!product.isBook){
            return ;
        }
        presenter.getModel(68).isAsync(true);
    }
    public final void bindAddressFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Context context = getContext();
        if(context == null)
            return ;
        // The address floor 9 is marked async and filled now, but bound only later by
        // refreshAddressAndStock or refreshAddressFloor.
        ProductAddressFloor addressFloor = (ProductAddressFloor) presenter.getModel(9);
        addressFloor.isAsync(true);
        fillAddressFloor(addressFloor);
    }

    /**
     * 填充收货地址楼层
     * @param addressFloor
     */
    private void fillAddressFloor(ProductAddressFloor addressFloor) {
        if (PatchProxy.proxy(new Object[]{addressFloor}, this, changeQuickRedirect, false, 18770, new Class[]{ProductAddressFloor.class}, Void.TYPE).isSupported) {
            return;
        }

        // The area text and the province and its id come from the page tracker, while city, town,
        // street and detail text are read from ProvinceStore for the same context.
        addressFloor.areaInfo = presenter.getTracker().getFullAddress();
        addressFloor.eventType = 23;
        // addressInfo is created once when missing and then reused, so later calls overwrite the
        // same address object.
        if (product.addressInfo == null) {
            product.addressInfo = new MagicAddress();
        }
        Address maddress2 = product.addressInfo.address;
         maddress2.detailAddress =
                    ProvinceStore.getDetailAddressFrom(presenter.getContext());
        maddress2.province = presenter.getTracker().getCurrentProvince();
        maddress2.city =
                    ProvinceStore.getCityFrom(presenter.getContext());
        maddress2.town =
                    ProvinceStore.getTownFrom(presenter.getContext());
        maddress2.street =
                    ProvinceStore.getStreetFrom(presenter.getContext());
        maddress2.province_id = presenter.getTracker().getCurrentProvinceId();
        maddress2.city_id = presenter.getTracker().getCityId();
        maddress2.town_id = presenter.getTracker().getTownId();
        maddress2.street_id = presenter.getTracker().getStreetId();
        maddress2.id = presenter.getTracker().getSelectedId();
        //lastId的获取
        if(TextUtils.isEmpty(maddress2.street_id))
            product.addressInfo.lastId=maddress2.town_id;
        else
            product.addressInfo.lastId=maddress2.street_id;

        // These checks run from finest to coarsest, and each later match overwrites the earlier
        // one. Example: city_id "3" with empty town_id and street_id gives lastId "3". If only
        // street_id is empty, lastId is town_id. If street_id is set, lastId is street_id unless
        // a coarser id is empty.
        if(TextUtils.isEmpty(maddress2.town_id))
            product.addressInfo.lastId=maddress2.city_id;

        if(TextUtils.isEmpty(maddress2.city_id))
            product.addressInfo.lastId=maddress2.province_id;


    }
    public final void refreshAddressFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refills floor 9 from the current stored address each time; the floor is rebound unless
        // the product is a DDYouke product.
        ProductAddressFloor addressFloor = (ProductAddressFloor) presenter.getModel(9);
        fillAddressFloor(addressFloor);
        if(product3 != null && product3.isDDYouke){
            return;
        }
        bindFloor(addressFloor);
    }


    /**
     * 绑定优惠券楼层
     */
    private void bindCouponFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Spot pricing suppresses the coupon floor entirely, including the later bind or hide
        // after price.
        if(spotPriceEnabled)
            return ;
        // Coupons already present only request floor 22; without them the floor is marked async
        // and waits for bindCouponFloorAfterRequestingPrice.
        if (product3.mCoupons != null && product3.mCoupons.size() != 0) {
            presenter.getModel(22);
            return;
        }
        presenter.getModel(22).isAsync(true);
    }


    /**
     * 商品信息楼层
     */
    public final void bindProductInfoFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MagicModel productInfoFloor;
        // Both branches mark floor 5 async and differ only in the isBook flag they store on it.
        boolean isBook = isBookProduct();
        if(isBook){
            productInfoFloor = presenter.getModel(5).isAsync(true);
            ((MixProductInfoFloor) productInfoFloor).isBook = true;
        }else {
            productInfoFloor = presenter.getModel(5).isAsync(true);
            ((MixProductInfoFloor) productInfoFloor).isBook = false;
        }
        // Attaches the extra-info sub-floor for clothing products after the book flag is set.
        injectExtraInfoFloor((MixProductInfoFloor) productInfoFloor);
    }


    /**
     * 预售楼层
     */
    private void bindPreSaleFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The pre-sale floor 4 is requested only when loadProductFromEntity has flagged the
        // product as pre-sale.
        if(!product.isPreSale){
            return ;
        }
        presenter.getModel(4);
    }

    /**
     * 价格楼层
     */
    public final void bindPriceFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Price info is recorded before the floor is chosen, using product3.price_1.
        recordPriceInfo();

        // With no price floor yet, model 2 waits lazily for refreshPriceFloor. An existing floor
        // is installed directly under key 2.
        if (product.priceFloor == null) {
            presenter.getModel(2).isLazy(true);// 没有价格数据时设为懒加载
        } else {
            presenter.setModel(2, product.priceFloor);
        }

    }

    // 通过反射记录价格信息
    private void recordPriceInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String price = product3.price_1;
        // A price range keeps only its lower bound, so "12.50~20.00" is recorded as "12.50"; a
        // plain price passes through unchanged.
        if (!TextUtils.isEmpty(price) && price.contains("~")) {
            price = price.split("~")[0];
        }
        try {
           // The recording helper is called by reflection with the context, product and price; any
           // failure, including a missing class or method, is printed and otherwise ignored.
           ReflectUtils.invokeStatic("com.dangdang.utils.DDBusinessUtils", "recordInfo", new Class[]{Context.class,Product.class,String.class}, getContext(), product3, price);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * bindBigImagesFloor:(绑定大图楼层). <br/>
     */
    public final void bindBigImagesFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No big images means neither the item presenter nor floor -2 is touched here.
        if(product3.bigImages == null || product3.bigImages.size() <= 0){
            return ;
        }
        if (product.isClothing()) {
            if (product.isColorSize()) {
                // Clothing with color and size variants looks up item presenter 4 before floor -2;
                // the returned presenter is not used here.
                presenter.getItemPresenter(4);
            }
        }
        presenter.getModel(-2);
    }



    /**
     * 请求价格信息
     */
    public final void refreshPriceAndPreSale(boolean isPresale) {
        if (PatchProxy.proxy(new Object[]{isPresale ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18779, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The selected color and size item's id is priced when one exists, otherwise the product
        // id.
        String mProductId = product3.colorSizeItem == null ? product3.id : product3.colorSizeItem.itemId;
        ProductDetailPresenter productView = getProductView();
        productView.loadPriceAndPreSale(mProductId, isPresale);
    }

    /**
     * bindPriceInfo:(价格楼层渲染). <br/>
     * @param priceInfo 价格实体
     */
    public void bindPriceInfo(ProductPriceInfo priceInfo) {
        if (PatchProxy.proxy(new Object[]{priceInfo}, this, changeQuickRedirect, false, 18780, new Class[]{ProductPriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Floor -2 is bound first, which clears its lazy and async state, then the info floor 5
        // and the price floor.
        bindFloorAt(-2); // 取消懒加载
        bindFloorAt(5);
        refreshPriceFloor();
        // Type 1 tells the extra-info sub-floor that price data has arrived.
        notifyExtraInfoCallback(1);
        refreshPromoFloorAfterRequestingPrice();
        bindCouponFloorAfterRequestingPrice();
        bindActivityFloorAfterRequestingPrice();

        bindFloorAt(23);
        // Min and max buy counts are overwritten from the price response here, after the promo,
        // coupon, activity and color and size floors have been bound.
        refreshProductBuyLimit(priceInfo);
        btnUpdateAfterRequestingPrice();
        // Buttons are rebuilt again when the new price floor shows a coupon price, or when the
        // product type differs from lastProductType.
        if (product != null && product.priceFloor != null && product.priceFloor.showCouponPrice()) {
            updateAddCartStatus();
        }
        if (!StringUtils.isEmpty(product.lastProductType) && product.mProduct != null
                && !StringUtils.isEmpty(product.mProduct.type) && !product.lastProductType.equals(product.mProduct.type)) {
            updateAddCartStatus();
        }
        ProductDetailPresenter productView = getProductView();
        // The coupon-detail request here has its own guard id 18723. refreshAfterPriceRequested
        // can request it a second time for logged-in users with spot pricing.
        if (!PatchProxy.proxy(new Object[]{productView}, this, changeQuickRedirect, false, 18723, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            productView.loadCouponDetails();
        }
        refreshAfterPriceRequested(getProductView());

    }

    /**
     * 刷新扩展
     * @param type
     */
    private void notifyExtraInfoCallback(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18781, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns quietly when floor 5 or its extra-info sub-floor is missing, which covers every
        // non-clothing product.
        MixProductInfoFloor productInfoFloor = (MixProductInfoFloor) presenter.getModel(5);
        if (productInfoFloor == null)
            return;
        if (productInfoFloor.extraInfoFloor == null)
            return;
        productInfoFloor.extraInfoFloor.callBack(type);
        // Floor 5 is rebound only when the sub-floor says the callback left something to refresh.
        if (productInfoFloor.extraInfoFloor.canRefresh()) {
            bindFloor(productInfoFloor);
        }
    }

    /**
     * 价格数据返回后刷新价格楼层
     */
    public final void refreshPriceFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductPriceFloor priceFloor = (ProductPriceFloor) presenter.getModel(2);
        if(priceFloor == null) {return ;}
        //倒计时时间处理
        if (!TextUtils.isEmpty(priceFloor.countDownTime)) {
            product.countDownTime = (NumberParser.parseLong(priceFloor.countDownTime));
            refreshCountDown();
        }
        // Without a new price floor on the product, the current floor stays as it is.
        if (product.priceFloor == null) {
            return;
        }
        // Swaps the returned price floor into the current floor's list position and under model
        // key 2.
        replaceFloor(priceFloor, product.priceFloor, 2);
    }




    /**
     * 根据商品数据初始化商品类型标记
     */

    public final void loadProductFromEntity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(product == null)
            return ;
        // product3 is cached here, and every later step in buildFloors reads it.
        product3 = product.mProduct;
        productCategory = product3.productCategory;

        // Category codes: "1" book, "4" e-book, "3" other, "2" clothing. Flags are only ever set
        // to true here, and any other code sets none of them.
        switch (productCategory){
            case "1":product.isBook =true;break;
            case "4":product.isEBook = true;break;
            case "3":product.isOther = true;break;
            case "2":product.setIsClothing(true);break;
        }

        // Related products count only for non-book products, which is what loadColorSizeFloor
        // checks through isRelation.
        if (!isBookProduct()
                && product3.relationproducts != null && product3.relationproducts.size() > 0) {
            product.isRelation = true;
        }else{
            product.isRelation = false;
        }
        // Pre-sale statuses 2 and 4 set isPreSale; this flag is not cleared here for other values.
        if (product3.is_presale == 2 || product3.is_presale == 4) {
            product.isPreSale = true;

        }
        // Product type "7" marks a pre-sale merchant; refreshProductBuyLimit uses the same type to
        // cap the maximum count.
        if(product3 != null && "7".equals(product3.type)){
            product.isPreSaleMerchant = true;
        }
        // The child-book flag depends only on the ranking path name; it is recomputed both ways on
        // every call.
        if ("童书".equals(product3.book_bang_rank.path_name)) {
            product.isChildBook = true;
        } else {
            product.isChildBook = false;
        }

        if(product3.is_overseas){
            product.isOverSea = true;
        }else {
            product.isOverSea = false;
        }
        // A page with exactly three tabs marks the product with isNone.
        if(presenter.getTabCount() == 3) {
            product.isNone = true;
        }
    }

    /**
     * adjustBuyLimits:(调整购买数量限制). <br/>
     */
    public void adjustBuyLimits() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Limits change only when promotions are shown. Without a promotion list the range resets
        // to 1 through 999999.
        if (product3 != null && product3.isShowPromo) {
            // 增加活动的限制
            if (product3.proList != null && product3.proList.size() > 0) {
                int minNum = product3.mMin_buy_num;
                int limitNum = product3.mMax_buy_num;
                for (PromInfo p : product3.proList) {
                    // Promotions of type "102" are skipped and do not affect either limit.
                    if ("102".equals(p.promotion_type)) {
                        continue;
                    }
                    int minTmp, limitTmp;
                    // A promotion whose counts fail to parse falls back to the product's current
                    // min or max for that value.
                    try {
                        minTmp = Integer.valueOf(p.min_buy_n);
                    } catch (Exception e2) {
                        minTmp = product3.mMin_buy_num;
                    }
                    try {
                        limitTmp = Integer.valueOf(p.limit_buy_num);
                    } catch (Exception e2) {
                        limitTmp = product3.mMax_buy_num;
                    }
                    // A promotion limit of 0 is treated as 99.
                    if (limitTmp == 0) {
                        limitTmp = 99;
                    }
                    // The tightest range wins. Example: product min 1 and max 10 with one promo of
                    // min "2" and limit "0" gives limitTmp 99, so minNum becomes 2 and limitNum
                    // stays 10.
                    minNum = minTmp > minNum ? minTmp : minNum;
                    limitNum = limitTmp < limitNum ? limitTmp : limitNum;
                }
                if (minNum > product3.mMin_buy_num) {// mMin_buy_num增加
                    product3.mMin_buy_num = minNum;
                }
                // A combined limit of 0 or less becomes 1; the maximum is only ever lowered here,
                // never raised.
                if (limitNum <= 0) {
                    limitNum = 1;
                }
                if (limitNum < product3.mMax_buy_num) {// mMax_buy_num减小
                    product3.mMax_buy_num = limitNum;
                }
                if (product3.mMin_buy_num > 1) {// 如果最小购买数量大于1，则用最小购买值进行初始化
                    int newMinBuyNum = product3.mMin_buy_num;
                    // With a minimum above 1, the initial productCount starts at that minimum; in
                    // the example above it becomes 2.
                    newMinBuyNum = product3 == null ? newMinBuyNum : (product3.productCount = newMinBuyNum);
                }
            } else {
                product3.mMin_buy_num = 1;
                product3.mMax_buy_num = 999999;
            }
            // Pre-sale statuses 2 and 4 with a positive pre-sale limit override the maximum, even
            // if it was larger or smaller.
            if ((product3.is_presale == 2 || product3.is_presale == 4 )&& product3.presale_limit_buy_num > 0) {
                product3.mMax_buy_num = product3.presale_limit_buy_num;
            }
        }
    }


    /**
     * 价格获取成功后对促销楼层进行的数据绑定操作
     */
    private void refreshPromoFloorAfterRequestingPrice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 8 is missing when spot pricing skipped it in loadFloor8, so nothing happens then.
        ProductPromoFloor productPromoFloor = (ProductPromoFloor) presenter.getModel(8);
        if(productPromoFloor == null)
            return ;

        // A null or empty list hides the promo floor. Otherwise the last entry is marked as last
        // before binding.
        if(product.promoModels == null || product.promoModels.isEmpty()){
            hideFloorAt(8);
        } else {
            int endIndex = product.promoModels.size()-1;
            // The last promo entry is flagged before the list is handed to the floor.
            product.promoModels.get(endIndex).setLast(true);
            productPromoFloor.promoFloors = product.promoModels;

            bindFloor(productPromoFloor);
        }
    }

    /**
     * 价格数据返回后绑定活动楼层
     */
    private void bindActivityFloorAfterRequestingPrice(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductActivityFloor floor52 = (ProductActivityFloor) presenter.getModel(52);

        // The activity floor 52 shows only when there is at least one activity model.
        if(product3.activityModels == null || product3.activityModels.size() == 0){
            hideFloor((floor52));
            return;
        }

        bindFloor(floor52);
    }
    /**
     * 刷新地址和库存
     */
    public final void refreshAddressAndStock() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Buttons are rebuilt first, and type 2 tells the extra-info sub-floor that stock data has
        // arrived.
        updateAddCartStatus();

        notifyExtraInfoCallback(2);

        ProductAddressFloor addressFloor = (ProductAddressFloor) presenter.getModel(9);
        if(addressFloor == null){return ;}
        // For pre-sale products from a shop whose id is not "0", the send date replaces the
        // delivery text, or clears it when empty.
        if (product.isPreSale && !"0".equals(product3.shop_id)) {
            if (!StringUtils.isEmpty(product3.presale_send_date)) {
                addressFloor.sendTimeLeft = product3.presale_send_date;
            } else {
                addressFloor.sendTimeLeft = "";
            }
        }
        if (product.isOutOfStock()) {
            // An unresolved area placeholder, or a pre-sale status of 0 or 1, binds the floor as
            // it is and skips the out-of-stock handling.
            if (addressFloor.areaInfo.contains(" > 市 > 区")
                    || product3.presale_activity_status == 0
                    || product3.presale_activity_status == 1){
                bindFloor(addressFloor);
                return;
            }

            // Otherwise the out-of-stock path runs, and the floor shows no shipping price and a
            // no-stock message.
            onOutOfStock();
            addressFloor.sendPrice = "";
            addressFloor.sendTimeLeft = "此地址该商品无货";
        }
        // DDYouke products never rebind the address floor here.
        if(product3 != null && product3.isDDYouke){
            return;
        }
        bindFloor(addressFloor);
    }


    /**
     * 商品详情评价标签
     */
    public final void bindFloorsWithLabels(List<ProductCommentLabel> labels){
        if (PatchProxy.proxy(new Object[]{labels}, this, changeQuickRedirect, false, 18790, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty label list fills and binds floor 57; a null or empty list hides it.
        if(labels != null && labels.size() != 0){
            ProductCommentLabelFloor floor = (ProductCommentLabelFloor)presenter.getModel(57) ;
            if(floor == null){
                return ;
            }
            floor.labelList = labels;
            bindFloor(floor);
            return;
        }
        hideFloorAt(57);
    }


    /**
     * 热评数据的绑定
     */
    public final void bindCommentFloors(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both the product flag and the title and end floors use the same total_review_count > 0
        // test.
        product.hasComments = product3.total_review_count > 0;
        boolean show = product3.total_review_count > 0;
        int foldDevelope = commentFoldDevelope(show);
        ProductCommentFloor commentFloor = (ProductCommentFloor) presenter.getModel(12);
        if(commentFloor == null) { return ; }
        // The comment floor leaves async state here, but is not bound through bindFloor; it is
        // hidden with isGone when there are no comments.
        detachAsync(commentFloor);
        if (product.comments == null || product.comments.size() == 0) {
            commentFloor.isGone(true);
        } else {
            commentFloor.comments = product.comments;
            commentFloor.containImgs = product.containImgs;
        }
        MagicModel endByModel = endByPullDown(product3.total_review_count > 0);
        if(endByModel == null)
            return;
        // The span runs from the title floor to the end floor inclusive. For example, a title at
        // index 7 and an end at 10 give count 4.
        int count = endByModel.floorIndex - foldDevelope + 1;
        sendSelectionInfo(foldDevelope, count);
    }

    // 绑定评论标题楼层，返回其楼层位置
    private int commentFoldDevelope(boolean show) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18792, new Class[]{Boolean.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 when title floor 11 is missing, so the selection span then starts at the top.
        ProductCommentTitleFloor titleFloor = (ProductCommentTitleFloor) presenter.getModel(11);
        if (titleFloor == null) {
            return 0;
        }
        detachAsync(titleFloor);
        // The title floor decides its own look from show, and its list position becomes the start
        // of the comment span.
        titleFloor.handlerTitle(show);
        return titleFloor.floorIndex;
    }

    // 绑定评论结尾楼层
    private MagicModel endByPullDown(boolean show) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18794, new Class[]{Boolean.TYPE}, MagicModel.class);
        if (result.isSupported) {
            return (MagicModel) result.result;
        }
        // Returns null when end floor 14 is missing, which makes bindCommentFloors skip the
        // selection update.
        ProductCommentTitleFloor endFloor = (ProductCommentTitleFloor) presenter.getModel(14);
        if (endFloor == null) {
            return null;
        }
        detachAsync(endFloor);
        // The end floor adjusts for show and is returned so its floorIndex can close the span.
        endFloor.handlerEnd(show);
        return endFloor;
    }

    // 刷新评论区间内的楼层
    private void sendSelectionInfo(int start, int count) {
        if (PatchProxy.proxy(new Object[]{start, count}, this, changeQuickRedirect, false, 18812, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The selection is updated only for a non-negative count and when the span starts at or
        // before the current index.
        if (count >= 0 && presenter != null && start <= presenter.getCurrentIndex()) {
            presenter.updateSelection(start, count);
        }
    }

    private void detachAsync(MagicModel floor){
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 18805, new Class[]{MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if(floor == null)
            return ;
        // Clears the async flag so the floor is treated as loaded; a null floor is ignored.
        floor.isAsync(false);
    }
    private void detachLazy(MagicModel floor){
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 18806, new Class[]{MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if(floor == null)
            return;
        // Clears the lazy flag set by isLazy(true) in bindPriceFloor or bindAlsoBuyTitle.
        floor.isLazy(false);
    }
    public final boolean isBookProduct(){
        // Both paper books and e-books count as books for the floor rules in this class.
        return product.isEBook || product.isBook;
    }
    /**
     * 长评论楼层
     */
    public final void bindLongCommentFloor(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18793, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Long comments go to floor 13, which bindCategoryBookFloor marked async for category "01"
        // only.
        ProductCommentFloor largerCommentFloor = (ProductCommentFloor) presenter.getModel(13);

        if(largerCommentFloor == null)
            return ;

        if(product.longComments == null || product.longComments.size() == 0){
            hideFloor(largerCommentFloor);
            return ;
        }
        // A ProductComment(1) marked last is appended to the product's own list before binding, so
        // the list ends with that marker.
        product.longComments.add(new ProductComment(1).isLast(true));
        largerCommentFloor.comments =product.longComments;
        bindFloor(largerCommentFloor);

    }
    /**
     * 加载尾端楼层的数据
     */
    public final void bindTailFloors(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tail floors bind in this order: banner bubbles and read flag, shop, then service.
        bindBubbles();
        bindShopFloor();
        bindServiceFloor();
    }


    private void bindBubbles(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An inner guard (id 18797) and a non-empty bubble list decide whether bubbles are added
        // to floor -2; the read floor is bound either way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18797, new Class[0], Void.TYPE).isSupported
                && product.bubbles != null && product.bubbles.size() != 0) {
            ProductBannerFloor bannerFloor = (ProductBannerFloor) (presenter.getModel(-2));
            if(bannerFloor != null) {
                // Bubbles are appended to the banner floor's existing list, not replacing it.
                bannerFloor.bubbles.addAll(product.bubbles);
            }
        }
        bindReadFloor();
    }


    /**
     * bindReadFloor:(轮播图楼层的电子书阅读标识). <br/>
     */
    private void bindReadFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductBannerFloor bannerFloor = (ProductBannerFloor) presenter.getModel(-2);
        if(bannerFloor == null) {
            return ;
        }
        // The banner floor sets up its e-book read marker before it is bound.
        bannerFloor.handlerReadEBook();
        bindFloor(bannerFloor);
    }

    private void bindShopFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a shop model, floor 36 is hidden. Otherwise the returned model takes the async
        // placeholder's position and key.
        if(product.shopModel == null){
            hideFloorAt(36);
            return ;
        }
        MagicModel tempModel = presenter.getModel(36);
        if(tempModel == null)
            return ;
        replaceFloor(tempModel,product.shopModel,36);
    }

    /**
     * 服务楼层，没有服务数据时隐藏
     */
    private void bindServiceFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
         // Floor 10 is hidden without service tags. Model 10 is the same floor that bindEbookFloor
         // marked async.
         if(product.serviceTags == null || product.serviceTags.size() ==0){
             hideFloorAt(10);
             return ;
        }
        ProductServiceFloor serviceFloor = (ProductServiceFloor) presenter.getModel(10);
        if(serviceFloor == null)
            return ;
        serviceFloor.services = product.serviceTags;
        bindFloor(serviceFloor);

    }


    /**
     * 绑定买了还买和榜单楼层
     * @see ProductAlsoBuyAndBangFloor#asyncBuy
     * @see ProductAlsoBuyAndBangFloor#asyncBang
     */
    public final void bindAlsoBuyAndBang(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductAlsoBuyAndBangFloor alsoBuyAndBangFloor = null;
        // Books reuse floor 25 as it is, while other products reapply the also-bought title before
        // filling the lists.
        if(isBookProduct()){
            alsoBuyAndBangFloor = (ProductAlsoBuyAndBangFloor) presenter.getModel(25);

        } else {
            alsoBuyAndBangFloor = (ProductAlsoBuyAndBangFloor) presenter.getModel(25).injectTitle("买此商品的顾客还买了");

        }
        alsoBuyAndBangFloor.alsoBuyProducts = product.buyAlsoBuy;
        alsoBuyAndBangFloor.pageTrace  = product.page_trace;
        // Books mark the also-bought half as arrived and only bind once bindAlsoBangFloor sees
        // both halves. Other products bind or hide at once by list size.
        if (isBookProduct()){
            alsoBuyAndBangFloor.asyncBuy = true;
            bindAlsoBangFloor();
        } else if (alsoBuyAndBangFloor.alsoBuyProducts == null || alsoBuyAndBangFloor.alsoBuyProducts.size() <= 0) {
            hideFloor(alsoBuyAndBangFloor);
        }else {
            bindFloor(alsoBuyAndBangFloor);
        }
        // The ad floor 33 is bound or hidden before the DDYouke check, which may hide it again
        // right after.
        bindAdFloor();
        if(product3 != null && product3.isDDYouke){
            hideFloor(alsoBuyAndBangFloor);
            hideFloorAt(33);// 隐藏推广商品
            return ;
        }

    }


    /**
     * 推广商品楼层
     */
    private void bindAdFloor() {
        // 如果为空，将对应楼层隐藏
        if (product.adProducts != null && product.adProducts.size() > 0){
            // Ad products fill promotion floor 33, whose title bindPromotionTitle set; an empty or
            // null list hides it.
            MagicModel bean = presenter.getModel(33);
            bean.products = product.adProducts;
            bindFloor(bean);
            return ;
        }
        hideFloorAt(33);
    }
    public final void bindAlsoBangFloor(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductAlsoBuyAndBangFloor floor = (ProductAlsoBuyAndBangFloor) presenter.getModel(25);
        // Waits until both the bought and ranking halves have arrived for a book; whichever
        // arrives second passes this check.
        if (!isBookProduct() || !floor.asyncBang || !floor.asyncBuy) {
            return;
        }

        // The floor is hidden only when both lists are empty; one non-empty list is enough to bind
        // it.
        if ((floor.alsoBuyProducts == null || floor.alsoBuyProducts.size() == 0) &&
                (floor.bangProducts == null || floor.bangProducts.size() == 0)) {
            hideFloor(floor);
            return;
        }
        bindFloor(floor);


    }

    public final void bindDangduFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Floor 32 is the discover title floor, read here as its article floor; a missing floor is
        // left alone.
        ProductDangduFloor bestFloor = (ProductDangduFloor)presenter.getModel(32);
         if(bestFloor == null) { return ;}
        if(bestFloor == null || bestFloor.articleGroupList == null || bestFloor.articleGroupList.size() == 0){
            hideFloor(bestFloor);
            return ;
        }
        bindFloor(bestFloor);
    }


    /**
     * 捆绑商品楼层
     */

    public final void bindVirtualBindProducts(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without bundle items, title floor 28 is hidden; otherwise it receives the items and is
        // bound.
        if(product.virtualBinds == null || product.virtualBinds.size() ==0){
            hideFloorAt(28);
            return ;
        }
        MagicModel model = presenter.getModel(28);
        if(model == null) return ;
        model.products = product.virtualBinds;
        bindFloor(model);
    }


    /**
     * 价格返回后按底部栏类型刷新购物车按钮
     */
    private void btnUpdateAfterRequestingPrice() {
        // Buttons are rebuilt after price only for bottom bars of the high or middle level.
        if (product.productBottomModel == null || !MagicProductUtils.isHighOrMidLevel(product.productBottomModel.getBarType()))
            return;
        updateAddCartStatus();
    }

    /**
     * 优惠券楼层
     */
    private void bindCouponFloorAfterRequestingPrice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Coupon floor 22 is bound when coupons exist and hidden otherwise, which also clears the
        // async state set in bindCouponFloor.
        if (product3.mCoupons != null && product3.mCoupons.size() != 0) {
            bindFloorAt(22);
        } else {
            hideFloorAt(22);
        }
    }

    private void refreshProductBuyLimit(ProductPriceInfo priceInfo) {
        if (PatchProxy.proxy(new Object[]{priceInfo}, this, changeQuickRedirect, false, 18788, new Class[]{ProductPriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a price limit of 50 with pre-sale status 2 and a pre-sale limit of 5 gives a
        // maximum of 5; type "7" with a positive pre-sale limit caps it the same way.
        product3.mMin_buy_num = priceInfo.min_buy_n;
        product3.mMax_buy_num = priceInfo.limit_buy_num;
        if ((product3.is_presale == 2 || product3.is_presale == 4)   && product3.presale_limit_buy_num > 0) {
            product3.mMax_buy_num = product3.presale_limit_buy_num;
        }
        if((!TextUtils.isEmpty(product3.type))&&"7".equals(product3.type)&& product3.presale_limit_buy_num > 0){
            product3.mMax_buy_num = product3.presale_limit_buy_num;
        }
    }

    private void refreshAfterPriceRequested(ProductDetailPresenter productView){
        if (PatchProxy.proxy(new Object[]{productView}, this, changeQuickRedirect, false, 18733, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only for logged-in users when spot pricing is enabled.
        if (!DataHelper.isUserLoggedIn(getContext()) || !spotPriceEnabled) {
            return;
        }
        if(productView == null) {
            return ;
        }
        productView.loadCouponDetails();
    }


    /**
     * 隐藏<某>楼层
     */
    public final void hideFloor(MagicModel floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 18810, new Class[]{MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null) {
            return ;
        }
        if (presenter == null) {
            return ;
        }
        // The floor is marked gone before any following floor, so a recursive call never comes
        // back to it.
        floor.isGone(true);
        int viewType = floor.viewType;
        switch(viewType) {
            case 8:
            case 50:
                // 同时隐藏紧随其后的楼层
                int index = floor.floorIndex;
                if (index >= 0 && index < presenter.getModelList().size()-1) {
                    MagicModel next = presenter.getModelList().get(index+1);
                    if (next.viewType == 34)
                        hideFloor(next);
                }
                break;
        }
        // Hiding still goes through the bind path, so handlers run and async and lazy flags are
        // cleared.
        bindFloorWithGone(floor, true);
    }

    /**
     * 隐藏<某>楼层（使用 index形式）
     */
    public final void hideFloorAt(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 18811, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The floor is looked up by model key, not by list position; hideFloor ignores a null
        // result.
        MagicModel floor = presenter.getModel(index);

        hideFloor(floor);

    }

    /**
     * 加载<某>楼层（使用 index形式）
     */
    public final void bindFloorAt(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 18807, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Looks up by model key and binds; a null model is ignored in bindFloorWithGone.
        bindFloor(presenter.getModel(index));
    }

    /**
     * 加载<某>楼层
     */
    public final void bindFloor(MagicModel bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 18808, new Class[]{MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        bindFloorWithGone(bean, false);
    }

    private void bindFloorWithGone(MagicModel bean, boolean isGone) {
        if(PatchProxy.proxy(new Object[]{bean, isGone ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18809, new Class[]{MagicModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
           return ;
        }
        if(bean == null){
            return ;
        }
        if (presenter == null) {
            return ;
        }

        // Models that implement IMagicHandler read the product first, then IModelBindType models
        // set their view type, before the flags change.
        Class<?> c = bean.getClass();
        if (IMagicHandler.class.isAssignableFrom(c)) {
            ((IMagicHandler)bean).handler(product);
        }
        if (IModelBindType.class.isAssignableFrom(c)) {
            ((IModelBindType)bean).bindViewType();
        }
        // Clearing async and lazy marks the floor as loaded, whether it is being shown or hidden.
        detachAsync(bean);
        detachLazy(bean);
        bean.isGone(isGone);
        // The tab matching the floor's list position is selected after each bind or hide.
        presenter.selectTab(bean.floorIndex);
    }
    /**
     * 重新装配某楼层
     * @param old 原楼层
     * @param target 新的楼层
     * @param index in lists
     */
    private void replaceFloor(MagicModel old, MagicModel target, int index) {
        if (PatchProxy.proxy(new Object[]{old, target, index}, this, changeQuickRedirect, false, 18813, new Class[]{MagicModel.class, MagicModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The replacement is skipped on an invalid page, an empty model list, or an old floor
        // whose position lies outside the list.
        if (isActivityInvalid())
            return;
        if (presenter.getModelList() == null || presenter.getModelList().size() == 0){
            return ;
        }
        if(old.floorIndex < 0 || old.floorIndex >= presenter.getModelList().size())
            return ;
        // The new floor inherits the old list position, so the list and the selection tabs keep
        // their order.
        target.floorIndex = old.floorIndex;
        presenter.getModelList().set(old.floorIndex, target);

        bindFloor(target);
        // index is the model key, such as 2 for price or 36 for shop, distinct from the list
        // position; its cached view is dropped and the key is pointed at the new model.
        presenter.getViewCache().remove(index);
        presenter.setModel(index, target);
    }
    /**
     * 处理activity的回调事件
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this
                , changeQuickRedirect,
                false, 18814,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Results are ignored on an invalid page and for any result code other than RESULT_OK.
        if (isActivityInvalid())
            return;
        if(resultCode !=  Activity.RESULT_OK){
            return;
        }
        if (requestCode != 16) {
            switch (requestCode) {
                case 20000:
                    // Request 20000 marks the arrival notice on the chosen color and size item
                    // when there is one, otherwise on the product, then rebuilds buttons and posts
                    // status 2.
                    if (product3.colorSizeItem == null) {
                        product3.set_arrival_notice = true;
                    } else {
                        product3.colorSizeItem.set_arrival_notice = true;
                    }
                    updateAddCartStatus();
                    EventBus bus = EventBus.getDefault();
                    MagicStatusEvent event = MagicStatusEvent.obtain();
                    event.status = 2;
                    bus.post(event);
                    break;
                case 20001:
                    // Request 20001 reads the coupon error code without using it and goes straight
                    // to buy-now.
                    data.getIntExtra("coupon_error_code", -1);
                    presenter.getAdapterHelper().buyNow();
                    break;
                case 1000:
                    String errorMessage = data.getStringExtra("errorMessage");
                    String mErrorCode = data.getStringExtra("errorCode");
                    int mErrorCodeInt = NumberParser.parseInt(mErrorCode);
                    // Request 1000: any error code other than 3600000 marks the product as in the
                    // wishlist and updates the icon. Both branches show a non-empty message as a
                    // toast.
                    if (mErrorCodeInt != 3600000) {

                        product.mProduct.in_wishlist = true;
                        MagicProductBtnUpdater updater =
                                (MagicProductBtnUpdater) presenter.getItemPresenter(2);
                        updater.updateWishlistIcon(true);
                        if (!StringUtils.isEmpty(errorMessage)) {
                            ToastManager.getInstance(getContext()).show(errorMessage);
                        }
                    } else {
                        if (!StringUtils.isEmpty(errorMessage)) {
                            ToastManager.getInstance(getContext()).show(errorMessage);
                        }
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        // 登录回调
        if (isActivityInvalid())
            return;
        // Request code 16 continues here only if the user is now logged in.
        if (!DataHelper.isUserLoggedIn(getContext()))
            return;
        ProductDetailPresenter productDetailView = (ProductDetailPresenter)presenter.getItemPresenter(1);
        // After login, the price is requested again with the pre-sale flag true, and the
        // logged-in-only and book-only loads run again.
        refreshPriceAndPreSale(true);
        bindNetworkView(productDetailView);
        productDetailView.loadProductStock();
        bindBookView(productDetailView);
        // The action the user started before login, saved in mPendEvent, is replayed; unknown
        // codes do nothing.
        int pendEvent = product.mPendEvent;
        switch (pendEvent) {
            case 17:
                presenter.getAdapterHelper().openArrivalNotify();
                break;
            case 22:
                presenter.hideItem(5);
                break;
            case 31:
                presenter.getAdapterHelper().toggleFavorite();
                break;
            case 34:
            case 52:
            case 53:
                productDetailView.onBuyNowClick();
                break;
            case 43:
                presenter.getAdapterHelper().contactCustomerService();
                break;
            case 73:
                presenter.getAdapterHelper().buyGroup(true);
                break;
            case 77:
                presenter.getAdapterHelper().buyGroup(false);
                break;
            case 79:
                presenter.getAdapterHelper().confirmGroupBuy();
                break;
            case 89:
                presenter.getAdapterHelper().openPriceReductionNotify();
                break;
            default:
                break;
        }
    }

    /**
     * getProductView:(获得商品详情楼层的presenter). <br/>
     *
     * @return
     */
    private ProductDetailPresenter getProductView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18815, new Class[0], ProductDetailPresenter.class);
        if (result.isSupported) {
            return (ProductDetailPresenter) result.result;
        }
        // The detail presenter is always item index 1, the same lookup used directly elsewhere in
        // this class.
        return (ProductDetailPresenter) presenter.getItemPresenter(1);
    }

    /**
     * isActivityInvalid:(页面是否已失效). <br/>
     *
     * @return
     */
    public final boolean isActivityInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18816, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing context, presenter, detail view, product or entity marks the page invalid, as
        // does a finishing activity. The context is cast to Activity here.
        Context context = getContext();
        if(context == null)
            return true;
        if(presenter == null)
            return true;
        if(presenter.getDetailView() == null || presenter.getMagicProduct() == null || presenter.getProduct() == null)
            return true;
        if(((Activity)getContext()).isFinishing())
            return true;

        return false;
    }

    /**
     * 更新楼层数据
     */
    @Override
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On every start with a product entity, the address floor is refilled and the stock and
        // label requests run again before the base start.
        if(product.mProduct != null){
            refreshAddressFloor();
            refreshAddressView();
            refreshPromoView();
        }
        super.onStart();
    }

    /**
     * 回收管理
     */
    @Override
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both references are dropped, and all handler callbacks are removed so that a pending
        // ProductRefreshTask does not run after clearing.
        product3 = null;
        presenter = null;
        handler.removeCallbacksAndMessages(null);
        super.clear();
    }


    private void logTrace(String eventType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(6403), eventType}, this, changeQuickRedirect, false, 18819, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs event 6403 under group 1010 with the trace string as its last argument.
        AppLogger.logEvent(getContext(), 1010, 6403, "", "", 0, eventType);
    }

    public final boolean isLoading() {
        // True from the first startLoading call until setLoading(false) is called.
        return this.loading;
    }

    /** Subclasses end the loading state once their floors are bound. */
    protected final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isAddCartLayerShown() {
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18820, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The add-cart layer shows only when its switch is on and the category code is "1", which
        // marks a book in loadProductFromEntity.
        if(this.addCartLayerEnabled) {
            if ("1".equals(productCategory)) {
                z = true;
            }
        }
        return z;
    }



    public final void bindBigImagesFloorSpecial() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks floor 65 as async, called near the end of buildFloors after the bottom buttons are
        // updated.
        presenter.getModel(65).isAsync(true);
    }

    public final void loadFloor66() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks floor 66 as async; like the other async floors, it stays so until
        // bindFloorWithGone detaches it.
        presenter.getModel(66).isAsync(true);
    }
}
