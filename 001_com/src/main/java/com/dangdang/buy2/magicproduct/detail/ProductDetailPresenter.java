/*
 * Builds the product detail page's floor list from the loaded product model and keeps those floors
 * current as more data arrives. startLoad calls buildFloors once the load controller is ready;
 * otherwise it defers through a RefreshRunnable. buildFloors runs initProductFields first, which
 * copies the product and sets category, presale and related flags. It then requests each floor
 * from host.getFloor and marks many of them async or lazy so they wait for later data. Later
 * callbacks such as onPriceInfo, bindComments, bindRecommend and refreshFloors fill those floor
 * models and call showFloor or hideFloor, which end in showFloorInternal and a
 * host.notifyFloorChanged for the floor's index. The presenter shares productModel and the cached
 * product with the presenters from host.getPresenter(1) and (2), and after a login, wishlist or
 * arrival-notice screen it resumes the pending action in onActivityResult.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.magicproduct.helper.MagicTextUtils;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.menu.MenuEntry;
import com.dangdang.buy2.magicproduct.menu.MenuHolder;
import com.dangdang.buy2.magicproduct.model.AddressInfo;
import com.dangdang.buy2.magicproduct.model.AlsoBoughtItem;
import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.buy2.magicproduct.model.CommentLabelItem;
import com.dangdang.buy2.magicproduct.model.CommentPageState;
import com.dangdang.buy2.magicproduct.model.CommentSummaryItem;
import com.dangdang.buy2.magicproduct.model.DescriptionModel;
import com.dangdang.buy2.magicproduct.model.EbookItem;
import com.dangdang.buy2.magicproduct.model.MagicActivityModel;
import com.dangdang.buy2.magicproduct.model.ProductDataCallback;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductInfoItem;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.buy2.magicproduct.model.PromoListModel;
import com.dangdang.buy2.magicproduct.model.PromoModel;
import com.dangdang.buy2.magicproduct.model.ServiceListModel;
import com.dangdang.buy2.magicproduct.model.SimpleCallback;
import com.dangdang.buy2.magicproduct.model.TagListModel;
import com.dangdang.buy2.magicproduct.track.MagicTabTitles;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.model.PromInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.UrlBuilder;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.List;

/**
 * Also registered as an ActivityResultListener, so results of screens opened from the detail page
 * come back through onActivityResult.
 */
public class ProductDetailPresenter extends BasePresenter implements ActivityResultListener {

    /**
     * Holds "3" until initProductFields overwrites it with product.productCategory;
     * isAddCartEnabled compares it with "1".
     */
    public String productCategory = "3";
    /**
     * Set from productModel.product by initProductFields and cleared by release. Most floor
     * loaders dereference it without a null check, so they must run after initProductFields and
     * before release.
     */
    private Product product;
    /**
     * Set as soon as startLoad is called, even when the build itself is deferred; isLoaded returns
     * it.
     */
    private boolean loadRequested = false;
    /**
     * Carries the deferred RefreshRunnable from startLoad; release clears every pending callback
     * on it.
     */
    private Handler handler = new Handler();

    private boolean addCartLayerEnabled; //是否开启添加购物车悬浮层ABTest
    /**
     * When true, loadFloor32 returns without adding its title.
     */
    private boolean productHeightAb;
    /**
     * When true, loadFloor8 and loadFloor22 return early, and loadCouponList may request coupons;
     * when false, loadCouponList never does.
     */
    private boolean ab202006Enabled;

    /**
     * Reads the three switches from KvStore once, here; a later change in the store is seen only
     * by a newly built presenter. Only the height switch passes an explicit default of false.
     */
    public ProductDetailPresenter(MagicProductView host) {
        super(host);
        addCartLayerEnabled = KvStore.getInstance().getBoolean("product_add_cart_layer");
        productHeightAb = KvStore.getInstance().getBoolean("product_height_ab", false);
        ab202006Enabled = KvStore.getInstance().getBoolean("product_202006_ab");
    }

    /**
     * Opens the e-book H5 page for the current product and then finishes the activity. It acts
     * only when productId is non-empty and parses to a value above 1900000000; any other id does
     * nothing.
     */
    public final void openEbookH5() {
        if (getContext() == null) return;
        if (!TextUtils.isEmpty(productModel.productId) && NumberParser.toLong(productModel.productId) > 1900000000) {
            if (getContext() == null) {
                return;
            }
            String ebookHead;
            // A protocol switch value of 1 selects the https head; any other value selects http.
            if (KvStore.getInstance().getInt("switch_h5_protocol") == 1) {
                ebookHead = "https://ebook.example/touch/products/";
            } else {
                ebookHead = "http://ebook.example/touch/products/";
            }
            StringBuffer stringBuffer = new StringBuffer(ebookHead);
            stringBuffer.append(productModel.productId);
            stringBuffer.append(".html?");
            // The returned buffer is kept because appendCommonParams hands back the buffer that
            // later calls must use.
            stringBuffer = UrlBuilder.appendCommonParams(stringBuffer, getContext(), true);
            // The whole H5 URL is URL-encoded with the one-argument URLEncoder.encode, which uses
            // the platform default charset, so it can travel as a single value inside the
            // directebook scheme.
            String url = "directebook://h5url=" + URLEncoder.encode(stringBuffer.toString());
            UrlDispatcher.getInstance().route(getContext(), url).start();
            // The screen is finished only when the context is an Activity; any other context
            // leaves the current screen open.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * Records that loading was asked for, then builds at once if the load controller reports
     * ready.
     */
    public void startLoad() {
        loadRequested = true;
        if (host.getLoadController().isReady()) {
            buildFloors();
        } else {
            // When not ready, building is put off by 200 ms through a RefreshRunnable that holds
            // this presenter.
            handler.postDelayed(new RefreshRunnable(this), 200);
        }
    }

    /**
     * Drops pending handler messages with what 0 and builds straight away, without checking the
     * load controller.
     */
    public final void reloadNow() {
        handler.removeMessages(0);
        buildFloors();
    }

    /**
     * 完全数据加载完之后对数据组装
     */
    public final void buildFloors() {
        // Must run first: every later loader reads product and the category and presale flags that
        // initProductFields sets. applyPromoLimits then fixes the buy limits before anything reads
        // them.
        initProductFields();//预处理基本信息
        applyPromoLimits();
        loadPromoFloor();
        loadFloor8();
        loadFloor4Images();
        loadFloor1();
        loadFloor2();       //价格
        loadFloor4Extra();
        loadFloor5();
        loadFloor52();
        loadFloor27();
        loadFloor28();
        loadFloor22();
        loadFloor23();
        loadAddressFloor();
        loadFloor10();
        loadFloor11And57();
        loadFloor15();
        loadFloor29();
        loadFloor25();
        loadFloor31();
        loadFloor32();
        loadFloor33();
        loadFloor21();
        loadFloor26();
        loadFloor24();
        loadFloor36();
        loadFloor50();
        // Builds the bottom bar config and, for non-ebook products, binds the buy button
        // presenter.
        updateCartCount();
        loadFloor58();
        loadFloor65();
        // A sticky post, so a subscriber that registers after the floors are built still receives
        // MenuEntry(4). onAssembled is called only after every loader has run.
        EventBus.getDefault().postSticky(new MenuEntry(4));
        Log.i("MAGIC_DEBUG", "组装完数据");
        host.getLoadController().onAssembled();
    }

    /**
     * Gives the floor a TagListModel sub-floor only when the product has a tag floor. notifyFloor
     * later sets flags on this sub-floor and shows floor 5 once it reports complete.
     */
    private void setupSpecialFloor(ProductInfoFloor floor) {
        if (productModel.hasTagFloor()) {
            floor.subFloor = new TagListModel();
        }
    }

    /**
     * Marking a floor async keeps it waiting for data. showFloorInternal clears the flag when the
     * floor is finally shown or hidden; the same holds for floors 58 and 52 below.
     */
    private void loadFloor50() {
        host.getFloor(50).isAsync(true);
    }

    private void loadFloor58() {
        host.getFloor(58).isAsync(true);

    }
    private void loadFloor52() {
        host.getFloor(52).isAsync(true);

    }

    /**
     * Skipped in book mode. Otherwise it needs a self-operated product or hasRelatedProducts,
     * which initProductFields sets only for non-book products. onPriceInfo later shows floor 23
     * through loadFloorAt.
     */
    public void loadFloor23(){
        if(isBookMode()){
            return;
        }
        if(productModel.isSelfOperated() || productModel.hasRelatedProducts){
            host.getFloor(23);
        }

    }

    /**
     * With the 202006 switch on, floor 8 is not requested here.
     */
    private void loadFloor8() {
        if (ab202006Enabled) {
            return;
        }
        host.getFloor(8);
    }

    /**
     * Binds the product presenter's views in a fixed order. The SKU is bound first with inferOnly
     * false, and prepare runs only after the top, sub and virtual floors are bound.
     */
    public void bindProductViews() {
        MagicProductPresenter productPresenter = getProductView(); //视图
        bindSkuFloor(false);
        refreshTopFloor(productPresenter);
        bindSubFloor(productPresenter);
        bindVirtualFloor(productPresenter);

        productPresenter.prepare();
        refreshShopStatus();
        bindCategoryFloor(productPresenter);
        bindCommentListener(productPresenter);
        bindBookDetail(productPresenter);
        bindLayout(productPresenter);
        bindBookExtra(productPresenter);
        bindExtraInfo(productPresenter);
        bindLoginFloor(productPresenter);
        refreshBottomFloor();
        bindEmptyView(productPresenter);
        refreshFooterFloor();
        bindHeader(productPresenter);
    }

    public final void refreshTopFloor(MagicProductPresenter pdPresenter) {
        pdPresenter.refreshTop();
    }

    public final void refreshBottomFloor() {
        MagicProductPresenter presenter = getProductView();
        presenter.refreshBottom();
    }

    public final void refreshFooterFloor() {
        getProductView().refreshFooter();
    }

    private void bindEmptyView(MagicProductPresenter pdPresenter) {
        pdPresenter.bindPlaceholder();
    }

    public final void bindHeader(MagicProductPresenter pdPresenter) {
        pdPresenter.bindHeader();
    }

    /**
     * With preview data present, the product is not reloaded: the bottom bar is rebuilt and a
     * MenuHolder with counter 0 is posted. Without preview data, presenter 1 reloads the product
     * by its id.
     */
    public final void onAddressChanged() {
        if (productModel.previewData != null) {
            updateCartCount();
            MenuHolder menuHolder = MenuHolder.obtain();
            menuHolder.counter = 0;
            EventBus.getDefault().post(menuHolder);
            return;
        }
        ((MagicProductPresenter) host.getPresenter(1)).reloadProduct(productModel.productId);
    }

    private void refreshProductView() {
        MagicProductPresenter presenter = ((MagicProductPresenter) host.getPresenter(1));
        presenter.refreshCountDown();
    }

    /**
     * Shows the login floor only for a logged-in user and does nothing otherwise.
     */
    public final void bindLoginFloor(MagicProductPresenter pdPresenter) {
        if (!AppPreferences.isUserLoggedIn(getContext())) {
            return;
        }
        pdPresenter.showLoginFloor();
    }

    public final void bindSubFloor(MagicProductPresenter pdPresenter) {
        if (!isBookMode()) return;
        pdPresenter.bindBookInfo();
    }

    public final void bindExtraInfo(MagicProductPresenter pdPresenter) {
        pdPresenter.bindExtraInfo();
    }

    public final void bindBookExtra(MagicProductPresenter pdPresenter) {
        if (!isBookMode()) return;
        pdPresenter.bindBookExtra();
    }

    /**
     * Reads product without a null check, so this must run after initProductFields.
     */
    public final void bindVirtualFloor(MagicProductPresenter pdPresenter) {
        if (product.is_virtual_bind_product) {
            pdPresenter.bindVirtualProducts();
        }
    }

    public final void bindBookDetail(MagicProductPresenter pdPresenter) {
        if (!isBookMode()) return;
        pdPresenter.bindBookDetail();
    }

    public final void bindLayout(MagicProductPresenter pdPresenter) {
        if (isBookMode()) {
            pdPresenter.bindBookLayout();
        } else {
            pdPresenter.bindNormalLayout();
        }
    }

    public final void refreshShopStatus() {
        getProductView().bindShopStatus();
    }

    public final void bindCategoryFloor(MagicProductPresenter pdPresenter) {
        // A category_path starting with "01" binds the book category as well as the common one;
        // the same "01" test decides floors 12 and 13 in loadFloor11And57.
        if (!TextUtils.isEmpty(product.category_path) && product.category_path.startsWith("01")) {
            pdPresenter.bindCategory();
            pdPresenter.bindBookCategory();
        } else {
            pdPresenter.bindCategory();
        }
    }

    private void bindCommentListener(MagicProductPresenter pdPresenter) {
        pdPresenter.bindCommentPrivacy();
    }

    public final void loadFloor36() {
        // Floor 36 is requested only when shop_id is non-empty; refreshShopFloor later replaces or
        // hides it.
        if (!CommonUtils.isEmptyString(product.shop_id)) {
            host.getFloor(36).isAsync(true);
        }
    }

    /**
     * Fills promo floor 35 from the product's app_word and app_url with event type 21. It is
     * skipped entirely when there is no product or app_word is empty.
     */
    private void loadPromoFloor() {
        if (product == null || TextUtils.isEmpty(product.app_word)) {
            return;
        }
        PromoModel promoModel = (PromoModel) host.getFloor(35);
        promoModel.word = product.app_word;
        promoModel.url = product.app_url;
        promoModel.eventType = 21;
    }

    /**
     * Rebuilds the bottom bar config from the provider on every call, so earlier changes to
     * productModel.bottomBarConfig are not kept; preview data is copied onto the fresh config.
     */
    public void updateCartCount() {
        if (getContext() == null) {
            return;
        }
        productModel.bottomBarConfig = obtainBottomBarConfig();
        if (productModel.previewData != null) {
            productModel.bottomBarConfig.previewData = productModel.previewData;
        }
        BottomBarConfig bottomBarConfig = productModel.bottomBarConfig;
        String cartCount = AppPreferences.getCartCount(getContext());
        // Cart text: "5" shows "5", "120" shows "99+", and any count not above zero shows an empty
        // string.
        int countValue = NumberParser.toInt(cartCount);
        if (countValue > 0) {
            if (countValue > 99) {
                bottomBarConfig.setCartText("99+");
            } else {
                bottomBarConfig.setCartText(cartCount);
            }
        } else {
            bottomBarConfig.setCartText("");
        }
        // For an e-book the config is still stored on productModel, but the buy button is not
        // bound.
        if (this.product != null && this.product.is_ebook) {
            return;
        }
        bindBottomBar(bottomBarConfig);
    }

    public final BottomBarConfig obtainBottomBarConfig() {
        return host.getBottomBarProvider().createConfig();
    }

    /**
     * Binds buy button presenter 2 with the config, then tells the load controller that the bottom
     * bar is bound.
     */
    public final void bindBottomBar(BottomBarConfig config) {
        BuyButtonPresenter buyButtonPresenter = ((BuyButtonPresenter) host.getPresenter(2));
        buyButtonPresenter.bindProduct(config);
        host.getLoadController().onBottomBarBound();
    }

    private void loadFloor27() {
        // Floor 27 is requested only for products with pod_type set.
        if (product.pod_type) {
            host.getFloor(27);
        }
    }

    public final void loadFloor28() {
        // Only for products that bundle virtual sub-products; bindCoupons later fills this floor
        // from bundleProducts or hides it.
        if (product.is_virtual_bind_product) {
            host.getFloor(28).injectTitle("本商品包含以下子商品");
        }
    }

    private void loadFloor26() {
        if (product.is_overseas) {
            host.getFloor(26);
        }
    }

    private void loadFloor1() {
        // Floor 1 carries banner_image as its text and is skipped when that is empty; loadFloor21
        // tests the separate bannerImage field.
        if (TextUtils.isEmpty(product.banner_image)) return;
        host.getFloor(1).justStr = product.banner_image;
    }

    public final void loadFloor24() {
        host.getFloor(24).justStr = "继续上滑，查看图文详情";
    }

    public final void loadFloor21() {
        if (TextUtils.isEmpty(product.bannerImage)) return;
        host.getFloor(21);
    }

    /**
     * Always requests floor 33 with a type-2 title and no divider; bindRecommend later fills it
     * with promoted products or hides it.
     */
    public final void loadFloor33() {
        DescriptionModel descriptionModel = new DescriptionModel();
        descriptionModel.type = 2;
        descriptionModel.title = "推广商品";
        descriptionModel.label = "广告";
        host.getFloor(33).injectTitle(descriptionModel).showDivider = false;
    }

    public final void loadFloor32() {
        // Only in book mode and only when the height switch is off. The type-1 title carries event
        // type 64, and bindEbookFloor later shows or hides floor 32 depending on its rows.
        if (!isBookMode() || productHeightAb) return;
        DescriptionModel descriptionModel = new DescriptionModel();
        descriptionModel.type = 1;
        descriptionModel.title = "发现更多精彩";
        descriptionModel.label = "发现主页";
        descriptionModel.eventType = 64;
        host.getFloor(32).injectTitle(descriptionModel);
    }

    public final void loadFloor31() {
        if (isBookMode()) {
            host.getFloor(31).injectTitle("您可能感兴趣的商品");
        }
    }

    /**
     * In book mode floor 25 is requested plain and shown later by refreshRecommendIfReady.
     * Otherwise the fallback adds a title and marks it lazy.
     */
    public final void loadFloor25() {
        if (!isBookMode()) {
            loadFloor25Fallback();
        } else {
            host.getFloor(25);
        }
    }

    private void loadFloor25Fallback() {
        ((AlsoBoughtItem) host.getFloor(25)).injectTitle("买此商品的顾客还买了").isLazy(true);
    }

    /**
     * 相关系列好书
     */
    public final void loadFloor29() {
        // Needs book mode and a non-empty relationproducts list. The floor takes that list as its
        // products, and a tracking event is logged with the page requestId and the floor's suffix.
        if (isBookMode() && product.relationproducts != null && product.relationproducts.size() != 0) {
            BaseFloorModel baseFloorModel = host.getFloor(29);
            baseFloorModel.injectTitle("相关系列好书");
            baseFloorModel.products = product.relationproducts;
            logTrack("requestid=" + host.getGoodsInfo().requestId + MagicTabTitles.getFloorSuffix(29));
        }
    }

    public final void loadFloor15() {
        // Floor 15 needs both spuNum and spuId and a spuNum other than "1": spuNum "3" with an
        // spuId loads it, while spuNum "1" does not.
        if ((!CommonUtils.isEmptyString(product.spuNum)) && (!CommonUtils.isEmptyString(product.spuId) &&
                !TextUtils.equals(product.spuNum, "1"))
                ) {
            host.getFloor(15);
        }
    }

    /**
     * Floors 11, 57 and 14 are always marked async. Floor 12 records whether the category is a
     * book one, and floor 13 is requested only for "01" paths. bindComments, bindLabels and
     * bindCommentsSecond later release these floors.
     */
    public final void loadFloor11And57() {
        host.getFloor(11).isAsync(true);
        host.getFloor(57).isAsync(true);
        if (!TextUtils.isEmpty(product.category_path) && product.category_path.startsWith("01")) {
            setFloor12Book(true);
            loadFloor13();
        } else {
            setFloor12Book(false);
        }
        host.getFloor(14).isAsync(true);
    }

    private void loadFloor13() {
        host.getFloor(13).isAsync(true);
    }

    private void setFloor12Book(boolean isBook) {
        host.getFloor(12).isBook = isBook;
    }

    public final void loadFloor10() {
        host.getFloor(10).isAsync(true);
    }

    public final void loadAddressFloor() {
        // Returns without touching floor 9 when there is no context; otherwise it marks the floor
        // async and fills the address.
        if (getContext() == null) return;
        ProductInfoItem floor9 = (ProductInfoItem) host.getFloor(9);
        floor9.isAsync(true);
        fillAddressFloor(floor9);
    }

    /**
     * Fills floor 9 and productModel.addressInfo from the address provider and LocationPrefs,
     * creating the AddressInfo if none exists. refreshAddressFloor reuses this on each onShow.
     */
    private void fillAddressFloor(ProductInfoItem floor9) {
        floor9.name = host.getAddressProvider().getAddressName();
        floor9.eventType = 23;
        if (productModel.addressInfo == null) {
            productModel.addressInfo = new AddressInfo();
        }
        Address productAddress = productModel.addressInfo.address;
        productAddress.detailAddress = LocationPrefs.getDetailAddress(host.getAppContext());
        productAddress.province = host.getAddressProvider().getProvince();
        productAddress.city = LocationPrefs.getCity(host.getAppContext());
        productAddress.town = LocationPrefs.getTown(host.getAppContext());
        productAddress.street = LocationPrefs.getStreet(host.getAppContext());
        productAddress.province_id = host.getAddressProvider().getProvinceId();
        productAddress.city_id = host.getAddressProvider().getCityId();
        productAddress.town_id = host.getAddressProvider().getTownId();
        productAddress.street_id = host.getAddressProvider().getStreetId();
        productAddress.id = host.getAddressProvider().getAddressId();

        // fall back to the id of the nearest filled-in level
        if (TextUtils.isEmpty(productAddress.street_id)) {
            productModel.addressInfo.note = productAddress.town_id;
        }
        // The three checks run in order, so the coarsest empty level wins. With street and town
        // ids empty and city id "12", note becomes town_id and then "12". If street_id is set,
        // note is left unchanged.
        if (TextUtils.isEmpty(productAddress.town_id)) {
            productModel.addressInfo.note = productAddress.city_id;
        }
        if (TextUtils.isEmpty(productAddress.city_id)) {
            productModel.addressInfo.note = productAddress.province_id;
        }
    }

    /**
     * Refills the address and shows floor 9, except for DDYouke products, whose floor is left as
     * it was.
     */
    public final void refreshAddressFloor() {
        ProductInfoItem floor9 = (ProductInfoItem) host.getFloor(9);
        fillAddressFloor(floor9);
        if (product != null && product.isDDYouke) {
            return;
        }
        showFloor(floor9);
    }

    private void loadFloor22() {
        // With the 202006 switch on, floor 22 is not requested. With coupons it is requested
        // plain; without them it is marked async until onPriceInfo's loadCoupons shows or hides
        // it.
        if (ab202006Enabled) return;
        if(product.mCoupons != null && product.mCoupons.size() != 0){
            host.getFloor(22);
        }else{
            BaseFloorModel productFloorModel = host.getFloor(22);
            productFloorModel.isAsync(true);
        }
    }

    /**
     * Both branches mark floor 5 async; only isBook differs. The tag sub-floor is then added for
     * the later notifyFloor calls.
     */
    public final void loadFloor5() {
        ProductInfoFloor floor5;
        if (isBookMode()) {
            floor5 = (ProductInfoFloor) host.getFloor(5).isAsync(true);
            floor5.isBook = true;
        } else {
            floor5 = (ProductInfoFloor) host.getFloor(5).isAsync(true);
            floor5.isBook = false;
        }
        setupSpecialFloor(floor5);
    }

    private void loadFloor4Extra() {
        // Floor 4 is requested only for presale products, as flagged by initProductFields.
        if(!productModel.isPresale){
            return;
        }
        host.getFloor(4);
    }


    /**
     * Records the browse first. Without a prepared priceFloor, slot 2 gets a lazy placeholder that
     * bindFloor2 can later swap; with one, the prepared model is put straight into slot 2.
     */
    public final void loadFloor2() {
        bindPriceText();
        if (productModel.priceFloor == null) {
            host.getFloor(2).isLazy(true);
        } else {
            host.putFloor(2, productModel.priceFloor);
        }
    }

    private void bindPriceText() {
        String price_1 = product.price_1;
        // For a range such as "39.5~59.0", only "39.5" is recorded in browse history; any other
        // value, including an empty one, is passed as is.
        if (!TextUtils.isEmpty(price_1) && price_1.contains("~")) {//范围，取第一个区间的价格
            BrowseHistoryManager.recordBrowse(getContext(), product, price_1.split("~")[0]);
        } else {
            BrowseHistoryManager.recordBrowse(getContext(), product, price_1);
        }
    }

    public final void loadFloor4Images() {
        // Only when big images exist. Presenter 4 is fetched when the product has a tag floor and
        // is self-operated, and floor -2 is the one addBannerImages treats as a BannerItem.
        if (product.bigImages != null && product.bigImages.size() > 0) {
            if(productModel.hasTagFloor() && productModel.isSelfOperated()){
                host.getPresenter(4);
            }
            host.getFloor(-2);
        }
    }

    public final void bindSkuFloor(boolean inferOnly) {
        // The SKU id comes from the selected colour/size item when present, otherwise from the
        // product id. inferOnly is true when rebinding after login.
        String skuId = product.colorSizeItem != null ? product.colorSizeItem.itemId : product.id;
        getProductView().bindSku(skuId, inferOnly);
    }

    /**
     * Runs when price info arrives. It shows the banner, tag, price and coupon floors, then
     * overwrites the buy limits set by applyPromoLimits with the ones in priceInfo.
     */
    public void onPriceInfo(ProductPriceInfo priceInfo) {
        loadFloorAt(-2);
        loadFloorAt(5);
        bindFloor2(); //刷新2楼
        notifyFloor(1); //通知更新5楼标签
        loadPromotionFloor();
        loadCoupons();
        refreshExtraFloor();
        loadFloorAt(23);
        product.mMin_buy_num = priceInfo.min_buy_n;
        product.mMax_buy_num = priceInfo.limit_buy_num;


        // For presale types 2 and 4, a positive presale limit replaces the max: priceInfo max 10
        // with presale limit 3 gives 3, while a presale limit of 0 keeps 10.
        if (product.is_presale == 2 || product.is_presale == 4) {
            if (product.presale_limit_buy_num > 0) {
                product.mMax_buy_num = product.presale_limit_buy_num;
            }
        }
        if (productModel.tagInfo != null) {
            String tagType = productModel.tagInfo.getTagType();
            // Only highlighted tag types rebuild the bottom bar at this point.
            if(MagicTextUtils.isHighlightType(tagType)){
                updateCartCount();
            }
        }

        MagicProductPresenter pdPresenter = getProductView(); //视图
        bindCommentNumber(pdPresenter);
        // Both lookups return presenter 1, the same one used for the comment count.
        MagicProductPresenter couponPresenter = getProductView();
        loadCouponList(couponPresenter);
    }

    /**
     * Marks the last promotion isLast on the shared productModel list itself and hands that list
     * to floor 8. An empty or missing list hides the floor instead.
     */
    private void loadPromotionFloor() {
        PromoListModel promoListModel = (PromoListModel) host.getFloor(8);
        if (promoListModel == null) {
            return;
        }
        if (productModel.promotions == null || productModel.promotions.size() == 0) {
            hideFloorAt(8);
            return;
        }
        int size = productModel.promotions.size();
        productModel.promotions.get(size - 1).isLast = true;
        promoListModel.promotions = productModel.promotions;
        showFloor(promoListModel);
    }

    private void loadCoupons() {
        // The coupon floor is shown when coupons exist and hidden otherwise, which releases the
        // async mark set by loadFloor22.
        if (product.mCoupons != null && product.mCoupons.size() != 0) {
            loadFloorAt(22);
        } else {
            hideFloorAt(22);
        }
    }

    private void bindCommentNumber(MagicProductPresenter pdPresenter) {
        pdPresenter.refreshCommentCount();
    }

    // 获得优惠券楼层
    private void loadCouponList(MagicProductPresenter pdPresenter) {
        // Coupons are requested only for a logged-in user with the 202006 switch on and a
        // presenter present.
        if (AppPreferences.isUserLoggedIn(getContext()) && ab202006Enabled && pdPresenter != null)
            pdPresenter.requestCoupons();
    }

    /**
     * Sets one flag on floor 5's tag sub-floor and shows floor 5 only when the sub-floor reports
     * complete. onPriceInfo passes 1 and refreshPresale passes 2. Without a sub-floor nothing is
     * shown here.
     */
    private void notifyFloor(int tagIndex) {
        ProductInfoFloor texRotationFloor = (ProductInfoFloor) host.getFloor(5);
        if (texRotationFloor == null) {
            return;
        }
        if (texRotationFloor.subFloor != null) {
            texRotationFloor.subFloor.setFlag(tagIndex);
            if (texRotationFloor.subFloor.isComplete()) {
                showFloor(texRotationFloor);
            }
        }
    }

    /**
     * Reads the countdown from the current slot-2 model. A non-empty countDownTime is parsed into
     * productModel and refreshes the countdown view, and type code "5" calls onVisibilityChanged
     * with whether a countdown exists.
     */
    public final void bindFloor2() {

        ProductPriceModel priceModel = (ProductPriceModel) host.getFloor(2);
        if(priceModel == null){
            return;
        }
        if (!TextUtils.isEmpty(priceModel.countDownTime)) {
            productModel.countDownTime = NumberParser.toLong(priceModel.countDownTime);
            refreshProductView();
            if ("5".equals(priceModel.typeCode)) {
                onVisibilityChanged(true);
            }
        } else {
            if ("5".equals(priceModel.typeCode)) {
                onVisibilityChanged(false);
            }

        }
        // The slot-2 model is replaced only when a prepared priceFloor exists; otherwise the
        // current one stays.
        if (productModel.priceFloor == null) {
            return;
        }
        replaceFloor(priceModel, productModel.priceFloor, 2);
    }

    public final boolean isBookMode() {
        // Categories "1" and "4" count as book mode; everything gated on isBookMode follows these
        // two flags.
        return productModel.isCategoryFour || productModel.isCategoryOne;
    }

    /**
     * Does nothing when productModel is null. The category, presale and source flags are only ever
     * set to true here, so a second call keeps any earlier true.
     */
    public final void initProductFields() {
        if (productModel == null) {
            return;
        }
        product = productModel.product;
        productCategory = product.productCategory;

        switch (productCategory) {
            case "1":
                productModel.isCategoryOne = true;
                break;
            case "4":
                productModel.isCategoryFour = true;
                break;
            case "3":
                productModel.isCategoryThree = true;
                break;
            case "2":
                productModel.applyCategoryTwo();
                break;
            default:
                break;
        }
        // Related products count only outside book mode; book mode uses relationproducts for floor
        // 29 instead.
        if (!isBookMode() && product.relationproducts != null && product.relationproducts.size() > 0) {//非图书有相关系列商品
            productModel.hasRelatedProducts = true;
        } else {
            productModel.hasRelatedProducts = false;
        }

        if(product.is_presale == 2 || product.is_presale == 4){//预售
            productModel.isPresale = true;
        }

        // 畅销榜单
        String shelfName = product.book_bang_rank.path_name;
        // The children's-book flag is set only when the ranking path_name equals that exact
        // literal.
        if ("童书".equals(shelfName)) {
            productModel.isChildrenBook = true;
        } else {
            productModel.isChildrenBook = false;
        }

        if(product.is_overseas){
            productModel.isOverseas = true;
        }else{
            productModel.isOverseas = false;
        }

        if(host.getSourceType() == 3){
            productModel.isSourceTypeThree = true;
        }
    }

    /**
     * 初始化数据，不会刷新页面
     */
    public void applyPromoLimits() {
        if (product == null || !product.isShowPromo) {
            return;
        }


        // Starting from the current limits, it keeps the largest minimum and the smallest maximum
        // across promotions, skipping type "102". With min 1, max 50, promo A ("2", "10") and
        // promo B ("x", "0"): A gives min 2, max 10. B falls back to min 1 and turns limit 0 into
        // 99. The result is min 2, max 10 and productCount 2.
        int preBuyNum = -1;
        int maxBuyNum = -1;
        if(product.proList != null && product.proList.size() > 0){
            preBuyNum = product.mMin_buy_num;
            maxBuyNum = product.mMax_buy_num;
            for(PromInfo pro : product.proList){
                if("102".equals(pro.promotion_type)){
                    continue;
                }
                int tmpPreBuy = 0;
                // An unparsable or null min_buy_n falls back to the product's current minimum; the
                // same fallback applies to limit_buy_num below.
                try {
                    tmpPreBuy = Integer.valueOf(pro.min_buy_n);
                } catch (Exception ex) {
                    tmpPreBuy = product.mMin_buy_num;
                }
                int tmpMaxBuy = 0;
                try {
                    tmpMaxBuy = Integer.valueOf(pro.limit_buy_num);
                } catch (Exception ex) {
                    tmpMaxBuy = product.mMax_buy_num;
                }

                // A limit of zero is treated as 99, so it can lower the maximum only when the
                // current one is above 99.
                if(tmpMaxBuy == 0)
                    tmpMaxBuy = 99;

                if(tmpPreBuy > preBuyNum)//取最大的起购量
                    preBuyNum = tmpPreBuy;
                if(tmpMaxBuy < maxBuyNum)//取最小的购买上限
                    maxBuyNum = tmpMaxBuy;
            }
            if(preBuyNum > product.mMin_buy_num)
                product.mMin_buy_num = preBuyNum;
            // A merged maximum of zero or below becomes 1, and it replaces the product's maximum
            // only when smaller.
            if(maxBuyNum <= 0)
                maxBuyNum = 1;
            if(maxBuyNum < product.mMax_buy_num)
                product.mMax_buy_num = maxBuyNum;

            // A minimum above 1 becomes the default purchase count, so min 3 preselects 3 items.
            if(product.mMin_buy_num>1){
                int addNum = product.mMin_buy_num;//起购量大于1时以起购量为默认购买数量
                if(product != null){
                    product.productCount = addNum;
                }
            }
        }else{
            // Without promotions the limits reset to 1 and 999999.
            product.mMin_buy_num = 1;
            product.mMax_buy_num = 999999;
        }

        // Same presale override as in onPriceInfo: a positive presale limit replaces whatever
        // maximum was computed above.
        if(product.is_presale == 2 || product.is_presale == 4){//预售限购
            if(product.presale_limit_buy_num > 0){
                product.mMax_buy_num = product.presale_limit_buy_num;
            }
        }
    }

    /**
     * Rebuilds the bottom bar and sets flag 2 on floor 5. For presale products with a shop_id
     * other than "0", floor 9's value becomes the presale send date, or empty when there is none.
     */
    public final void refreshPresale() {
        updateCartCount();
        notifyFloor(2);
        ProductInfoItem dangFloor = (ProductInfoItem) host.getFloor(9);
        if(dangFloor == null){
            return;
        }
        if(productModel.isPresale && !"0".equals(product.shop_id)){
            //预售商品
            if(!CommonUtils.isEmptyString(product.presale_send_date)){
                dangFloor.value = product.presale_send_date;
            }else{
                dangFloor.value = "";
            }
        }
        // For restricted delivery, floor 9 is shown unchanged when the address name still contains
        // the placeholder levels or the presale status is 0 or 1. Otherwise onAddressChanged runs
        // and the floor shows the out-of-stock text.
        if (productModel.isDeliveryRestricted()) {
            if (dangFloor.name.contains(" > 市 > 区")
                    || product.presale_activity_status == 0
                    || product.presale_activity_status == 1) {
                showFloor(dangFloor);
                return;
            }
            onAddressChanged();
            dangFloor.label = "";
            dangFloor.value = "此地址该商品无货";
        }
        // DDYouke products never have floor 9 shown here.
        if (product != null && product.isDDYouke) {
            return;
        }
        showFloor(dangFloor);
    }

    //图书评论标签
    public final void bindLabels(List<ProductCommentLabel> commentLabels) {
        // An empty or null label list hides floor 57, releasing its async mark.
        if (commentLabels == null || commentLabels.size() == 0) {
            hideFloorAt(57);
            return;
        }
        CommentLabelItem labelList = (CommentLabelItem) host.getFloor(57);
        if (labelList == null) return;
        labelList.labels = commentLabels;
        showFloor(labelList);
    }

    /**
     * Releases the async marks of comment floors 11, 12 and 14 and fills floor 12 with the
     * comments. It then refreshes the range from floor 11 through floor 14.
     */
    public final void bindComments() {
        int firstIndex = 0;
        // isEmpty holds whether total_review_count is above zero, and floors 11 and 14 receive
        // that value.
        boolean isEmpty = product.total_review_count > 0;
        CommentSummaryItem labelFrame = (CommentSummaryItem) host.getFloor(11);
        if(labelFrame == null){
            firstIndex = 0;
        }else{
            hideAsync(labelFrame);
            labelFrame.updateReviewState(isEmpty);
            int resultIndex = labelFrame.floorIndex;
            firstIndex = resultIndex;
        }

        CommentPageState commentPageState = (CommentPageState) host.getFloor(12);
        if(commentPageState == null){
            return;
        }
        hideAsync(commentPageState);
        if (productModel.comments == null || productModel.comments.size() == 0) {
            commentPageState.isGone(true);
        } else {
            // Appends a ProductComment(1) marked isLast to productModel.comments itself, so the
            // shared list carries the marker.
            productModel.comments.add(new ProductComment(1).isLast(true));
            commentPageState.comments = productModel.comments;
            commentPageState.commentInfo = productModel.commentInfo;
        }
        isEmpty = product.total_review_count > 0;
        CommentSummaryItem summaryFrame = (CommentSummaryItem) host.getFloor(14);
        if(summaryFrame == null){
            summaryFrame = null;
        }else{
            hideAsync(summaryFrame);
            summaryFrame.updateMoreState(isEmpty);
        }
        if(summaryFrame == null){
            return;
        }

        int lastHitIndex = summaryFrame.floorIndex;
        // With floor 11 at index 20 and floor 14 at 24, this refreshes 5 floors from 20; without
        // floor 11 the range starts at 0.
        hitIndex(firstIndex, lastHitIndex - firstIndex + 1);
    }

    // refreshes the floors from the first comment floor through the last one
    private void hitIndex(int startIndex, int count) {
        // Skipped when count is negative, the host is gone, or the start lies beyond the floor
        // count.
        if (count >= 0 && host != null && startIndex <= host.getFloorCount()) {
            host.notifyRangeChanged(startIndex, count);
        }
    }

    public final void bindCommentsSecond() {
        // Floor 13 shows the book comments with a trailing isLast marker appended to
        // productModel.bookComments; an empty list hides it.
        CommentPageState labelComments = (CommentPageState) host.getFloor(13);
        if (labelComments == null) return;
        if (productModel.bookComments == null || productModel.bookComments.size() == 0) {
            hideFloor(labelComments);
        } else {
            productModel.bookComments.add(new ProductComment(1).isLast(true));
            labelComments.comments = productModel.bookComments;
            showFloor(labelComments);
        }
    }

    /**
     * Refreshes the banner, shop and service floors from the data now in productModel.
     */
    public final void refreshFloors() {
        //banner楼层刷新
        refreshBannerFloor();
        refreshShopFloor();
        refreshServiceFloor();
    }

    private void refreshBannerFloor() {
        addBannerImages();
        showBannerFloor();
    }

    /**
     * Appends to the banner's existing image list rather than replacing it; an empty or null list
     * adds nothing.
     */
    private void addBannerImages() {
        if (productModel.bannerImages == null || productModel.bannerImages.size() == 0) {
            return;
        }
        BannerItem bannerItem = (BannerItem) host.getFloor(-2);
        if (bannerItem != null) {
            bannerItem.images.addAll(productModel.bannerImages);
        }
    }

    private void showBannerFloor() {
        BannerItem bannerItem = (BannerItem) host.getFloor(-2);
        // Skipped when there is no banner floor; otherwise the banner refreshes itself before the
        // host is notified.
        if (bannerItem != null) {
            bannerItem.refresh();
            showFloor(bannerItem);
        }
    }

    private void refreshShopFloor() {
        // No shop data hides floor 36; otherwise the prepared shop model takes the place of the
        // current one through replaceFloor.
        if (productModel.shopFloor == null) {
            hideFloorAt(36);
            return;
        }
        BaseFloorModel shopFloor = host.getFloor(36);
        if (shopFloor != null) {
            replaceFloor(shopFloor, productModel.shopFloor, 36);
        }
    }

    private void refreshServiceFloor() {
        // Floor 10 gets the service items, and a null or empty list hides it instead.
        if (productModel.serviceItems == null || productModel.serviceItems.size() == 0) {
            hideFloorAt(10);
            return;
        }
        ServiceListModel serviceListModel = (ServiceListModel) host.getFloor(10);
        if (serviceListModel != null) {
            serviceListModel.items = productModel.serviceItems;
            showFloor(serviceListModel);
        }
    }

    private void refreshExtraFloor() {
        // Floor 52 is shown or hidden by whether the product has any activity models.
        MagicActivityModel magicActivityModel = (MagicActivityModel) host.getFloor(52);
        if(product.activityModels == null || product.activityModels.size() == 0){
            hideFloor(magicActivityModel);
            return;
        }
        showFloor(magicActivityModel);

    }

    /**
     * In book mode floor 25 waits for both ready and loaded through refreshRecommendIfReady.
     * Otherwise it is shown when alsoBought has items and hidden when it has none.
     */
    public final void bindRecommend() {
        AlsoBoughtItem labelGroom;
        if (isBookMode()) {
            labelGroom = (AlsoBoughtItem) host.getFloor(25);
        } else {
            labelGroom = (AlsoBoughtItem) host.getFloor(25).injectTitle("买此商品的顾客还买了");
        }
        labelGroom.alsoBought = productModel.alsoBought;
        if (isBookMode()) {
            labelGroom.ready = true;
            refreshRecommendIfReady();
        } else {
            if (labelGroom.alsoBought != null && labelGroom.alsoBought.size() > 0) {
                showFloor(labelGroom);
            } else {
                hideFloor(labelGroom);
            }
        }
        // Floor 33 gets the promoted products or is hidden when there are none.
        if (productModel.promotedProducts == null || productModel.promotedProducts.size() <= 0) {
            hideFloorAt(33);
        } else {
            BaseFloorModel extItem = host.getFloor(33);
            extItem.products = productModel.promotedProducts;
            showFloor(extItem);
        }
        // DDYouke products always end with floors 25 and 33 hidden, overriding the choices above.
        if (product != null && product.isDDYouke) {
            hideFloor(labelGroom);
            hideFloorAt(33);
        }

    }

    /**
     * Acts only in book mode once ready, set by bindRecommend, and loaded are both true. The floor
     * is hidden when both alsoBought and ranking are empty, and shown otherwise.
     */
    public final void refreshRecommendIfReady() {
        AlsoBoughtItem labelGroom = (AlsoBoughtItem) host.getFloor(25);
        if (isBookMode() && labelGroom.ready && labelGroom.loaded) {
            if ((labelGroom.alsoBought == null || labelGroom.alsoBought.size() == 0)
                    && (labelGroom.ranking == null || labelGroom.ranking.size() == 0)) {
                hideFloor(labelGroom);
                return;
            }
            showFloor(labelGroom);
        }
    }

    public final void bindEbookFloor() {
        EbookItem ebookFloor = (EbookItem) host.getFloor(32);
        if (ebookFloor == null) return;
        // Floor 32 is shown only when it has at least one row.
        if (ebookFloor == null || ebookFloor.rows == null || ebookFloor.rows.size() == 0) {
            hideFloor(ebookFloor);
        } else {
            showFloor(ebookFloor);
        }

    }

    public final void bindCoupons() {
        // Floor 28 takes the bundle products; a null or empty list hides it.
        if (productModel.bundleProducts == null || productModel.bundleProducts.size() == 0) {
            hideFloorAt(28);
            return;
        }
        BaseFloorModel extItem = host.getFloor(28);
        if(extItem == null){
            return;
        }
        extItem.products = productModel.bundleProducts;
        showFloor(extItem);
    }

    /**
     * Clears the async mark only; it does not change visibility or notify the host.
     */
    private void hideAsync(BaseFloorModel replaceFloor) {
        if (replaceFloor == null) return;
        replaceFloor.isAsync(false);
    }

    private void hideLazy(BaseFloorModel replaceFloor) {
        if (replaceFloor == null) return;
        replaceFloor.isLazy(false);
    }


    /**
     * Shows whatever model the host holds at that index; null models are ignored further down.
     */
    public final void loadFloorAt(int destFloorIndex) {
        showFloor(host.getFloor(destFloorIndex));
    }

    public final void showFloor(BaseFloorModel replaceModel) {
        showFloorInternal(replaceModel, false);
    }

    /**
     * Runs the model's own callbacks first, so a floor can read productModel and choose its view
     * type before the host redraws it. It then clears the async and lazy marks, sets gone and
     * notifies by floorIndex.
     */
    private void showFloorInternal(BaseFloorModel replaceFloor, boolean gone) {
        if (replaceFloor == null) return;
        if (host == null) return;
        // 接受数据相关处理事件回调
        if (ProductDataCallback.class.isAssignableFrom(replaceFloor.getClass())) {
            ((ProductDataCallback) replaceFloor).onProductLoaded(productModel);
        }
        if (SimpleCallback.class.isAssignableFrom(replaceFloor.getClass())) {
            ((SimpleCallback) replaceFloor).updateViewType();
        }
        hideAsync(replaceFloor);
        hideLazy(replaceFloor);
        replaceFloor.isGone(gone);
        host.notifyFloorChanged(replaceFloor.floorIndex);
    }

    public final void hideFloor(BaseFloorModel hideFloor) {
        if (hideFloor == null) return;
        if (host == null) return;
        hideFloor.isGone(true);
        // The bound check stops at the last list item: with 10 floors, index 9 has no following
        // floor to inspect.
        if(hideFloor.viewType == 8){//紧随其后的34类型楼层一并隐藏
            int hideFloorIndex = hideFloor.floorIndex;
            if(hideFloorIndex >= 0 && hideFloorIndex < host.getFloors().size() - 1){
                BaseFloorModel nextFloor = (BaseFloorModel) host.getFloors().get(hideFloorIndex + 1);
                if(nextFloor.viewType == 34){
                    hideFloor(nextFloor);
                }
            }
        }
        // Hiding reuses the show path with gone true, so the callbacks run and the host is
        // notified as well.
        showFloorInternal(hideFloor, true);
    }

    private void hideFloorAt(int floorIndex) {
        hideFloor(host.getFloor(floorIndex));
    }

    /**
     * Requires the old model's floorIndex to lie inside the host's list. The new model takes that
     * position in the list, is shown, and replaces the cache entry keyed by floorIndex, which is
     * the floor key rather than the list position.
     */
    private void replaceFloor(BaseFloorModel oldFloor, BaseFloorModel newFloor, int floorIndex) {
        if(isDestroyed()){
            return;
        }
        if (host.getFloors() == null || host.getFloors().size() == 0) {return;}
        if(oldFloor.floorIndex < 0 || oldFloor.floorIndex >= host.getFloors().size()){ return; }
        newFloor.floorIndex = oldFloor.floorIndex;
        host.getFloors().set(oldFloor.floorIndex, newFloor);
        showFloor(newFloor);
        host.getFloorCache().remove(floorIndex);
        host.putFloor(floorIndex, newFloor);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isDestroyed()) return;
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 16: { //登录
                if (isDestroyed()) return;
                // After a login screen with no logged-in user, nothing is rebound.
                if (!AppPreferences.isUserLoggedIn(getContext())) {
                    return; //登录失败
                }
                MagicProductPresenter pdPresenter = (MagicProductPresenter) host.getPresenter(1);
                // The SKU is rebound with inferOnly true and the login-dependent floors refreshed.
                // The action stored in pendingAction is then resumed; unknown codes resume
                // nothing.
                bindSkuFloor(true);
                bindLoginFloor(pdPresenter);
                pdPresenter.onLoginSuccess();
                bindSubFloor(pdPresenter);
                switch (productModel.pendingAction) {
                    case 17:
                        host.getActionHandler().presentBuy();
                        break;
                    case 22:
                        host.performAction(5);
                        break;
                    case 31:
                        host.getActionHandler().buyNow();
                        break;
                    case 34:
                    case 52:
                    case 53:
                        pdPresenter.showGiftPanel();
                        break;
                    case 43:
                        host.getActionHandler().addToCart();
                        break;
                    case 73:
                        host.getActionHandler().vipPurchase(true);
                        break;
                    case 77:
                        host.getActionHandler().vipPurchase(false);
                        break;
                    case 79:
                        host.getActionHandler().addCartActivity();
                        break;
                    case 89:
                        host.getActionHandler().magicAddCartActivity();
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1000:
                // Reads data without a null check. Error code 3600000 only shows the message; any
                // other result marks the product as wishlisted on both the model and buy button
                // presenter 2.
                String message = data.getStringExtra("errorMessage");
                int errorCode = NumberParser.toInt(data.getStringExtra("errorCode"));
                if (errorCode == 3600000) {
                    if (!CommonUtils.isEmptyString(message)) {
                        ToastManager.getInstance(getContext()).showText(message);
                    }
                    return;
                }
                productModel.product.in_wishlist = true;
                ((BuyButtonPresenter) host.getPresenter(2)).setInWishlist(true);
                if (!CommonUtils.isEmptyString(message)) {
                    ToastManager.getInstance(getContext()).showText(message);
                }
                break;
            case 20000:
                // The arrival notice is recorded on the selected SKU when there is one, else on
                // the product. The bottom bar is then rebuilt and a MenuHolder with counter 2 is
                // posted.
                if (product.colorSizeItem == null) {
                    product.set_arrival_notice = true;
                } else {
                    product.colorSizeItem.set_arrival_notice = true;
                }
                updateCartCount();
                MenuHolder holder = MenuHolder.obtain();
                holder.counter = 2;
                EventBus.getDefault().post(holder);
                break;
        }
    }

    private MagicProductPresenter getProductView() {
        return ((MagicProductPresenter) host.getPresenter(1));
    }

    /**
     * Reports true when the context, the host or any of the host's load controller, goods info or
     * floor adapter is missing, or when the activity is finishing.
     */
    public final boolean isDestroyed() {
        if (getContext() == null) {
            return true;
        }
        if (host == null) {
            return true;
        }
        if (host.getLoadController() == null) {
            return true;
        }
        if (host.getGoodsInfo() == null) {
            return true;
        }
        if (host.getFloorAdapter() == null) {
            return true;
        }
        if(((Activity)getContext()).isFinishing()){
            return true;
        }
        return false;
    }

    @Override
    public final void onShow() {
        // Before a product is loaded, showing the page refreshes nothing here.
        if (productModel.product != null) {
            refreshAddressFloor();
            refreshShopStatus();
            refreshFooterFloor();
        }
        super.onShow();
    }

    @Override
    public final void release() {
        // After this, product and host are null, and any deferred build posted by startLoad is
        // removed from the handler.
        product = null;
        host = null;
        handler.removeCallbacksAndMessages(null);
        super.release();
    }

    /**
     * Logs a detailed tracking event under fixed event ids with the given text.
     */
    private void logTrack(String text) {
        //埋点
        DebugLog.logEventDetailed(getContext(), 1010, 6403, "", "", 0, text);
    }

    public final boolean isLoaded() {
        return loadRequested;
    }

    public final boolean isAddCartEnabled() {
        // True only when the add-cart layer switch is on and the product category is "1".
        return addCartLayerEnabled && "1".equals(productCategory);
    }

    public final void loadFloor65() {
        // Floor 65 is always marked async here.
        host.getFloor(65).isAsync(true);

    }

    /**
     * An empty hook in this class; bindFloor2 calls it for price type "5" with whether a countdown
     * exists.
     */
    public void onVisibilityChanged(boolean visible){};

}
