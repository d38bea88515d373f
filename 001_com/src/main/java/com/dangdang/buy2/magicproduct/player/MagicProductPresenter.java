/*
 * Acts as the presenter for the product detail page. The constructor reads the launching Intent,
 * sends a view event, picks a page mode from the template extra and starts page loading through
 * the banner controller. Most collaborators (page cache, fragment factory, view-holder factory,
 * model builder, model store, cart animation helper, dialog dispatcher, click listener) are
 * created on first request and registered through setLayoutHelper, so release() can release them
 * in registration order. Adapter refreshes are checked against the adapter's item count, and they
 * are posted to the RecyclerView while it is computing layout.
 */
package com.dangdang.buy2.magicproduct.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.action.MagicAdapterHelper;
import com.dangdang.buy2.magicproduct.action.MagicProductClickListener;
import com.dangdang.buy2.magicproduct.builder.BannerController;
import com.dangdang.buy2.magicproduct.builder.MagicFragmentFactory;
import com.dangdang.buy2.magicproduct.builder.MagicModelBuilder;
import com.dangdang.buy2.magicproduct.builder.MagicModelFactory;
import com.dangdang.buy2.magicproduct.builder.MagicPageCache;
import com.dangdang.buy2.magicproduct.builder.MagicPresenterHost;
import com.dangdang.buy2.magicproduct.builder.ModelLoader;
import com.dangdang.buy2.magicproduct.builder.ViewHolderCreator;
import com.dangdang.buy2.magicproduct.builder.ViewHolderFactory;
import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.button.ProductLoader;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.helper.CartAnimationHelper;
import com.dangdang.buy2.magicproduct.helper.MagicProductDialogDispatcher;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.magicproduct.mode.GroupBuyMode;
import com.dangdang.buy2.magicproduct.mode.MagicMode;
import com.dangdang.buy2.magicproduct.mode.ProductMode;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP的Presenter(P)层，
 * 是View(V)与Model(M)的纽带。
 */
public final class MagicProductPresenter implements MagicPresenterHost, MagicPageView {
    /**
     * Stays null unless a Robust patch is loaded for this class. While it is null, every
     * PatchProxy.proxy guard reports unsupported and the method's own body runs.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Presenter中持有的View接口
     */
    private ProductDetailView activity;

    /**
     * 页面Context的弱引用
     */
    public WeakReference<Context> contextRef;
    /**
     * 页面的数据模型列表
     *
     * @see com.dangdang.buy2.magicproduct.model.MagicModel
     */
    private List<MagicModel> models;
    /**
     * Set by the view through setAdapter. selectTab and updateSelection do nothing until both this
     * and the RecyclerView are set.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private MagicProduct magicProduct;

    /**
     * Page template taken from the "template" extra, default 1. Value 1 builds ProductMode and 2
     * builds GroupBuyMode. refresh() sets 3, which also allows the spot-price flag in
     * createViewHolder.
     */
    private int templateType = 1;
    private BannerController pageProvider;
    /**
     * Active page mode. initPage creates it once, setScrollListener replaces it, and it is kept in
     * subscribers so release() reaches it.
     */
    private MagicMode currentPage;
    private ViewHolderCreator componentFactory;
    private ModelLoader modelSource;
    private MagicPresenterHost fragmentProvider;
    private MagicModelFactory modelStore;
    private CartAnimationHelper viewHelper;
    /**
     * 在release时统一释放的组件
     */
    private List<AnimationReleasable> subscribers;
    /**
     * Built by getTracker on first use; it is not added to subscribers.
     */
    private ProvinceStore statHelper;
    private MagicProductClickListener clickListener;
    private MagicProductDialogDispatcher pageHelper;

    public MagicProductPresenter(MagicProductActivity magicProductActivity) {
        super();
        // Held weakly here, while the same activity is also held strongly as the view until
        // release().
        contextRef = new WeakReference<Context>(magicProductActivity);
        this.activity = magicProductActivity;
        magicProduct = new MagicProduct();
        // The cloth flag is read from KvStore once, before any Intent data.
        magicProduct.setClothAb(KvStore.getInstance().getBoolean("cloth_product"));

        // The setup below runs only when no patch takes over and the context is still reachable.
        // Otherwise the presenter keeps its defaults: template 1 and an empty MagicProduct.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18923, new Class[0], Void.TYPE).isSupported && getContext() != null) {
            Intent intent = null;
            if (getContext() instanceof Activity) {
                intent = ((Activity) getContext()).getIntent();
            }
            if (intent != null) {
                // The extras are copied into MagicProduct first because initProductInfo reads them
                // from there.
                magicProduct.pid = intent.getStringExtra("PID");
                magicProduct.searchID = intent.getStringExtra("searchId");
                magicProduct.recommendId = intent.getStringExtra("recommendId");
                magicProduct.isAD = intent.getStringExtra("isAd");
                // The view event is built from the extras just read, so it is sent even when pid
                // is empty.
                initProductInfo();
                // finish() only asks the activity to close, so the rest of this block still runs
                // with the empty pid.
                if (TextUtils.isEmpty(magicProduct.pid)) {
                    activity.finish();
                }
                magicProduct.mNormalTab = intent.getIntExtra("tab", 0);
                magicProduct.mCommentTab = intent.getIntExtra("commentTab", -1);
                // Parsed with 1 as the default passed to NumberParser.
                templateType = NumberParser.parseInt(intent.getStringExtra("template"), 1);
                if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18927, new Class[0], Void.TYPE).isSupported) {
                    // The mode must exist before the pages load, and before getScrollListener is
                    // used a few lines below.
                    initPage();
                    getBannerController().loadPages();
                }

                // Shows the mode's id key directly followed by the pid; for example, key K and pid
                // 123 give "K123".
                activity.showMessage(getScrollListener().getIdKey() + magicProduct.pid);
                // Goes through page 0 of the banner controller, which getPageHelperModel casts to
                // the button-package presenter.
                getPageHelperModel().openEbookH5();
                if (activity != null) {
                    activity.setSubtitle(magicProduct.pid);
                }
            }
        }
    }

    /**
     * Cancels any load still pending in page 0's presenter.
     */
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getPageHelperModel().cancelPendingLoad();
    }

    /**
     * Returns page 0's isLoading() result unchanged, so true means that page reports a load in
     * progress.
     */
    public final boolean isPageReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18926, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return getPageHelperModel().isLoading();
    }

    /**
     * Does nothing once a mode exists, so repeated calls keep the first mode. Template 1 maps to
     * ProductMode and 2 to GroupBuyMode; any other value leaves currentPage null. Each mode is
     * cast to AnimationReleasable when it is registered, so it must implement that interface.
     */
    private void initPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18928, new Class[0], Void.TYPE).isSupported || currentPage != null) {
            return;
        }
        switch (templateType) {
            case 1:
                currentPage = new ProductMode(this);
                break;
            case 2:
                currentPage = new GroupBuyMode(this);
                break;
        }
        setLayoutHelper((AnimationReleasable) currentPage);
    }

    /**
     * Sends the ViewGood tracking event with the product ids taken from the Intent.
     */
    private void initProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18924, new Class[0], Void.TYPE).isSupported || magicProduct == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sku_id", magicProduct.pid);
            jsonObject.put("search_id", magicProduct.searchID);
            jsonObject.put("recommend_id", magicProduct.recommendId);
            // ad_sku is the boolean false when isAd is empty. Otherwise it is the text of
            // isAd.equals("1"): isAd "1" gives the string "true", and "0" gives the string
            // "false".
            if (TextUtils.isEmpty(magicProduct.isAD)) {
                jsonObject.put("ad_sku", false);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(magicProduct.isAD.equals("1"));
                jsonObject.put("ad_sku", sb.toString());
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the event is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        AppLogger.trackEvent(getContext(), "ViewGood", jsonObject);
    }

    @Override
    public final int getTabCount() {
        // Returns templateType unchanged: the value parsed from the Intent, or 3 after refresh().
        return templateType;
    }

    @Override
    public final void refresh() {
        // Only switches templateType to 3. A mode or view-holder factory that already exists is
        // not rebuilt, so the change reaches only components created afterwards.
        templateType = 3;
    }

    @Override
    public final void setScrollListener(MagicMode magicMode) {
        // Swaps the active mode. The old mode is removed from subscribers, so release() will not
        // release it, and the new mode is registered in its place. The old mode itself is not
        // released here.
        if (PatchProxy.proxy(new Object[]{magicMode}, this, quickRedirect, false, 18929, new Class[]{MagicMode.class}, Void.TYPE).isSupported) {
            return;
        }
        AnimationReleasable animationReleasable = (AnimationReleasable) currentPage;
        if (!PatchProxy.proxy(new Object[]{animationReleasable}, this, quickRedirect, false, 18971, new Class[]{AnimationReleasable.class}, Void.TYPE).isSupported && subscribers != null) {
            subscribers.remove(animationReleasable);
        }
        currentPage = magicMode;
        setLayoutHelper((AnimationReleasable) magicMode);
    }

    @Override
    public final BannerController getBannerController() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18930, new Class[0], BannerController.class);
        if (proxy.isSupported) {
            return (BannerController) proxy.result;
        }
        if (pageProvider == null) {
            pageProvider = new MagicPageCache(this);
            setLayoutHelper((AnimationReleasable) pageProvider);
        }
        return pageProvider;
    }

    private com.dangdang.buy2.magicproduct.button.MagicProductPresenter getPageHelperModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18931, new Class[0], com.dangdang.buy2.magicproduct.button.MagicProductPresenter.class);
        if (proxy.isSupported) {
            return (com.dangdang.buy2.magicproduct.button.MagicProductPresenter) proxy.result;
        }
        // Page 0 must be the button-package presenter type, or this cast throws
        // ClassCastException.
        return (com.dangdang.buy2.magicproduct.button.MagicProductPresenter) getBannerController().getPage(0);
    }

    @Override
    public final BaseMagicPresenter getItemPresenter(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 18933, new Class[]{Integer.TYPE}, BaseMagicPresenter.class);
        if (proxy.isSupported) {
            return (BaseMagicPresenter) proxy.result;
        }
        return getBannerController().getPage(index);
    }

    @Override
    public final ProductDetailView getDetailView() {
        return this.activity;
    }

    /**
     * Page 1 must be a ProductLoader. It is asked to load the current pid, with false as the
     * second argument.
     */
    public final void loadPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18932, new Class[0], ProductLoader.class);
        (proxy.isSupported ? (ProductLoader) proxy.result : (ProductLoader) getBannerController().getPage(1)).loadProduct(this.magicProduct.pid, false);
    }

    @Override
    public final Product getProduct() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18935, new Class[0], Product.class);
        // Returns null once release() has cleared magicProduct.
        return proxy.isSupported ? (Product) proxy.result : this.magicProduct == null ? null : this.magicProduct.mProduct;
    }

    @Override
    public final MagicProduct getMagicProduct() {
        return this.magicProduct;
    }

    /**
     * Releases every registered component in registration order, then drops the helpers, models,
     * product, adapter, context and view. Afterwards getContext() returns null and isEmpty()
     * returns true.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (subscribers != null) {
            for (AnimationReleasable animationReleasable : subscribers) {
                animationReleasable.release();
            }
            subscribers.clear();
            // With the list set to null, the next setLayoutHelper call starts a new list.
            subscribers = null;
        }
        modelStore = null;
        modelSource = null;
        fragmentProvider = null;
        componentFactory = null;
        pageHelper = null;
        viewHelper = null;
        clickListener = null;
        if (models != null) {
            models.clear();
            models = null;
        }
        magicProduct = null;
        adapter = null;
        contextRef = null;
        activity = null;
    }

    /**
     * Logs only models that are flagged loggerMax and have a non-empty logger, with the tag for
     * the model's viewType prefixed to the logger text. Does nothing before getModels has built
     * the list, or after release().
     */
    public final void logModels() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18940, new Class[0], Void.TYPE).isSupported || models == null) {
            return;
        }
        for (MagicModel magicModel : models) {
            if (magicModel.loggerMax && !TextUtils.isEmpty(magicModel.logger)) {
                AppLogger.logEvent(getContext(), 1010, 6547, "", "", 0, MagicLogUtils.getModelNameTag(magicModel.viewType) + magicModel.logger);
            }
        }
    }

    @Override
    public final List<Fragment> getFragments(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, quickRedirect, false, 18941, new Class[]{Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        initFragmentProvider();
        return fragmentProvider.getFragments(index);
    }

    @Override
    public final List<Fragment> getFragments() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18942, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        initFragmentProvider();
        return fragmentProvider.getFragments();
    }

    @Override
    public final List<Fragment> getChildFragments() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18943, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        initFragmentProvider();
        return fragmentProvider.getChildFragments();
    }

    /**
     * Creates the fragment factory once and registers it. All three fragment getters call this
     * first, so the provider exists whenever they use it.
     */
    private void initFragmentProvider() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18944, new Class[0], Void.TYPE).isSupported || fragmentProvider != null) {
            return;
        }
        fragmentProvider = new MagicFragmentFactory(this);
        setLayoutHelper((AnimationReleasable) fragmentProvider);
    }

    @Override
    public final ComponentVH createViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, quickRedirect, false, 18945, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (proxy.isSupported) {
            return (ComponentVH) proxy.result;
        }
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18946, new Class[0], ViewHolderCreator.class).isSupported && componentFactory == null) {
            // The spot-price flag is fixed when the factory is first built: it is true only if the
            // KvStore switch is on and templateType is 1 or 3. With templateType 2 it is false
            // whatever the switch says, and later template changes do not reach an existing
            // factory.
            componentFactory = new ViewHolderFactory(this, KvStore.getInstance().getBoolean("product_spot_price_android") && (this.templateType == 1 || this.templateType == 3));
            setLayoutHelper((AnimationReleasable) componentFactory);
        }
        return componentFactory.createViewHolder(parent, viewType);
    }

    @Override
    public final List<MagicModel> getModels() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18947, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The builder is created and registered once, but buildModels runs on every call.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18948, new Class[0], ModelLoader.class).isSupported && modelSource == null) {
            modelSource = new MagicModelBuilder(this);
            setLayoutHelper((AnimationReleasable) modelSource);
        }
        // Each call replaces models with the new build; getModelList, getCurrentIndex and
        // logModels all read this latest result.
        models = modelSource.buildModels();
        return this.models;
    }

    @Override
    public final MagicModel getModel(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, 18949, new Class[]{Integer.TYPE}, MagicModel.class);
        if (proxy.isSupported) {
            return (MagicModel) proxy.result;
        }
        // Called for its side effect of creating and registering the store; the store behind
        // getModel is separate from the builder behind getModels.
        getModelStore();
        return modelStore.getModel(position);
    }

    private MagicModelFactory getModelStore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18950, new Class[0], MagicModelFactory.class);
        if (proxy.isSupported) {
            return (MagicModelFactory) proxy.result;
        }
        if (modelStore == null) {
            modelStore = new MagicModelFactory(this);
            setLayoutHelper((AnimationReleasable) modelStore);
        }
        return modelStore;
    }

    /**
     * Shared by setBottomViews and setHeaderViews; the helper is created and registered by
     * whichever animation runs first.
     */
    private CartAnimationHelper getViewHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18952, new Class[0], CartAnimationHelper.class);
        if (proxy.isSupported) {
            return (CartAnimationHelper) proxy.result;
        }
        if (viewHelper == null) {
            viewHelper = new CartAnimationHelper(this);
            setLayoutHelper(viewHelper);
        }
        return viewHelper;
    }

    @Override
    public final void hideItem(int dialogType) {
        MagicProductDialogDispatcher magicProductDialogDispatcher;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(dialogType)}, this, quickRedirect, false, 18953, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18951, new Class[0], MagicProductDialogDispatcher.class);
        if (proxy.isSupported) {
            magicProductDialogDispatcher = (MagicProductDialogDispatcher) proxy.result;
        } else {
            if (pageHelper == null) {
                pageHelper = new MagicProductDialogDispatcher(this);
                setLayoutHelper(pageHelper);
            }
            magicProductDialogDispatcher = pageHelper;
        }
        // The type is assigned before showDialog() is called. The dispatcher is reused, so each
        // call overwrites the previous type.
        magicProductDialogDispatcher.dialogType = dialogType;
        magicProductDialogDispatcher.showDialog();
    }

    @Override
    public final void setBottomViews(View animationViewFly, View animTarget, View targetCart, View targetCartIcon, View targetBadge) {
        if (PatchProxy.proxy(new Object[]{animationViewFly, animTarget, targetCart, targetCartIcon, targetBadge}, this, quickRedirect, false, 18954, new Class[]{View.class, View.class, View.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the five views to the fly-to-cart animation in the same order they were received.
        getViewHelper().playFlyToCart(animationViewFly, animTarget, targetCart, targetCartIcon, targetBadge);
    }

    @Override
    public final void setHeaderViews(View newView, View oldView) {
        if (PatchProxy.proxy(new Object[]{newView, oldView}, this, quickRedirect, false, 18955, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the new and the old view to the badge animation.
        getViewHelper().playBadgeAnimation(newView, oldView);
    }

    @Override
    public final boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18956, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (getContext() != null) {
            if (((getContext() instanceof Activity) && ((Activity) getContext()).isFinishing()) || this.activity == null) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final ProvinceStore getTracker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18957, new Class[0], ProvinceStore.class);
        if (proxy.isSupported) {
            return (ProvinceStore) proxy.result;
        }
        // Built with the context available at the first call, then cached.
        if (statHelper == null) {
            statHelper = new ProvinceStore(getContext());
        }
        return statHelper;
    }

    @Override
    public final MagicMode getScrollListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18958, new Class[0], MagicMode.class);
        if (proxy.isSupported) {
            return (MagicMode) proxy.result;
        }
        if (currentPage == null) {
            initPage();
        }
        return currentPage;
    }

    @Override
    public final void resetState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (models != null) {
            models.clear();
        }
        if (getViewCache() != null) {
            getViewCache().clear();
        }
        if (models != null) {
            models.clear();
        }
        if (magicProduct != null) {
            magicProduct.clear();
        }
    }

    @Override
    public final SparseArray<MagicModel> getViewCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18961, new Class[0], SparseArray.class);
        // Exposes the model store's models field directly, creating the store first if needed.
        return proxy.isSupported ? (SparseArray) proxy.result : getModelStore().models;
    }

    @Override
    public final void setModel(int position, MagicModel magicModel) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), magicModel}, this, quickRedirect, false, 18962, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes through the same lazily created store that getModel and getViewCache use.
        getModelStore().setModel(position, magicModel);
    }

    @Override
    public final void selectTab(int index) {
        // Requires setAdapter and setRecyclerView to have been called. Negative or out-of-range
        // indexes are ignored: with 5 items, index 4 is refreshed and index 5 does nothing.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, quickRedirect, false, 18963, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || adapter == null || index < 0) {
            return;
        }
        if (index < adapter.getItemCount() && this.recyclerView != null) {
            // 布局计算中不能直接刷新，延后到下一帧
            if (recyclerView.isComputingLayout()) {
                this.recyclerView.post(new ItemChangedRunnable(this, index));
            } else {
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public final void scrollToFloor(int index) {
        // Jumps to the position without animation; a negative index or a missing RecyclerView is
        // ignored.
        if (recyclerView != null && index >= 0) {
            recyclerView.scrollToPosition(index);
        }
    }

    @Override
    public final void updateSelection(int positionStart, int itemCount) {
        // Skips the refresh when the start or count is negative, when the adapter or RecyclerView
        // is missing, or when the start is at or past the item count. With 5 items, start 5 is
        // skipped and start 2 is sent.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}, this, quickRedirect, false, 18964, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || itemCount < 0) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (positionStart < 0) {
            return;
        }
        if (positionStart < adapter.getItemCount() && this.recyclerView != null) {
            if (recyclerView.isComputingLayout()) {
                // Deferred in the same way as selectTab while layout is being computed.
                this.recyclerView.post(new ItemRangeChangedRunnable(this, positionStart, itemCount));
            } else {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }
    }

    @Override
    public final int getCurrentIndex() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18966, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (models == null) {
            return 0;
        }
        return models.size();
    }

    @Override
    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The posted runnables read this when they run, so they use whatever adapter is held at that
     * moment.
     */
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public final List<MagicModel> getModelList() {
        return models;
    }

    @Override
    public final WeakReference<Context> getContextRef() {
        return contextRef;
    }

    @Override
    public final Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18967, new Class[0], Context.class);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        if (contextRef == null) {
            return null;
        }
        return contextRef.get();
    }

    @Override
    public final View.OnClickListener getClickListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18968, new Class[0], View.OnClickListener.class);
        if (proxy.isSupported) {
            return (View.OnClickListener) proxy.result;
        }
        if (clickListener == null) {
            clickListener = new MagicProductClickListener(this);
            setLayoutHelper(clickListener);
        }
        return clickListener;
    }

    @Override
    public final MagicAdapterHelper getAdapterHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18969, new Class[0], MagicAdapterHelper.class);
        if (proxy.isSupported) {
            return (MagicAdapterHelper) proxy.result;
        }
        // Shares the instance with getClickListener. Whichever method creates it registers it
        // for release().
        if (clickListener == null) {
            clickListener = new MagicProductClickListener(this);
            setLayoutHelper(clickListener);
        }
        return clickListener;
    }

    @Override
    public final void setLayoutHelper(AnimationReleasable animationReleasable) {
        if (PatchProxy.proxy(new Object[]{animationReleasable}, this, quickRedirect, false, 18970, new Class[]{AnimationReleasable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (subscribers == null) {
            subscribers = new ArrayList<>();
        }
        subscribers.add(animationReleasable);
    }
}
