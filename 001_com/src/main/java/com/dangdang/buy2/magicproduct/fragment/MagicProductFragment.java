/*
 * Hosts the product page's main feed: a RecyclerView of MagicModel floors with pull-to-refresh
 * that reacts to EventBus events. onCreateContent builds the adapter from productData and the
 * current floor list, installs the extra-space layout manager and the scroll listener, and hands
 * the list and adapter back to productData. Between onStart and onStop the fragment is registered
 * on the default EventBus. A sticky BannerEvent of type 4 swaps new floors into the adapter, and
 * other banner types scroll to the top or reset the view cache. String, dialog-closed and
 * ProductState events refresh video banners, re-scroll to the price floor, or mark a comment
 * helpful. A cached video view is resumed in onResume and paused in onStop. Most methods first
 * offer their call to the PatchProxy redirect.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.ProductState;
import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicProductAdapter;
import com.dangdang.buy2.magicproduct.button.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.event.MagicDialogClosedEvent;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.player.MagicConfig;
import com.dangdang.buy2.magicproduct.viewholder.NormalImgBannerVH;
import com.dangdang.buy2.magicproduct.widget.MagicRecyclerView;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class MagicProductFragment extends ProductBaseFragment {

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicProductFragment newInstance() {
        return new MagicProductFragment();
    }

    /**
     * Shared by all instances; each proxy call passes it along with a method number, so a patch
     * can take over that one method.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-visible because the scroll listener reads the first visible position from it.
     */
    LinearLayoutManager layoutManager;
    private MagicRecyclerView recyclerView;
    private MagicProductAdapter productAdapter;
    private List<MagicModel> magicModels;
    /**
     * Scroll distance in pixels, 375 dp, over which the top bar goes from transparent to opaque;
     * for example 750 px at density 2.0.
     */
    float baseWidth;
    MainPtrFrameLayout ptrLayout;

    /**
     * True while the scroll listener has put the playing video into window mode; it is read and
     * written only by that listener.
     */
    boolean videoPlaying = false;

    /**
     * Created with the field so it exists before initLister attaches it to ptrLayout.
     */
    private PtrHandler ptrHandler = new RefreshHandler(this);

    /**
     * Builds a fragment the same way as newInstance, but a patch may return a different instance;
     * the static flag is true because there is no receiver.
     */
    public static MagicProductFragment loadContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 18556, new Class[0],
                MagicProductFragment.class);
        if (result.isSupported) {
            return (MagicProductFragment) result.result;
        }
        return new MagicProductFragment();
    }

    @Override
    public final boolean isLazyStub() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_fragment_product;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18557, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // The check avoids registering twice; registerSticky also delivers events posted before
        // registration, such as a pending type 4 BannerEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18558, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // The cached view is keyed by "product-video" plus the context's string form; it is null
        // when no video has been cached.
        MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + context);
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    @Override
    public final void onCreateContent(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 18559,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        Log.i("MAGIC_DEBUG", "Product  onCreateView");
        ptrLayout = (MainPtrFrameLayout) view.findViewById(R.id.main_ptr_layout);
        recyclerView = (MagicRecyclerView) view.findViewById(R.id.rcy_magic_product);
        // magicModels holds only floors from an earlier type 4 BannerEvent, so on a first creation
        // it may still be null.
        productAdapter = new MagicProductAdapter(productData, magicModels);

        // With no item animator, floor updates are applied without change animations.
        recyclerView.setItemAnimator(null);
        baseWidth = DensityUtils.dp2px(context, 375.0F);

        // Kept in the field because getOffsetForPosition and the scroll listener both query it.
        layoutManager = new MagicProductFragment$1(this, context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productAdapter);
        // The same size is set again when a type 14 BannerEvent arrives.
        recyclerView.setItemViewCacheSize(MagicConfig.defaultCount);

        // Gives code holding productData access to this list and adapter.
        productData.setRecyclerView(recyclerView);
        productData.setAdapter(productAdapter);

        // Must run after ptrLayout and recyclerView are looked up, since it uses both.
        initLister();
    }

    /**
     * @param position 指定位置的offset(高度偏移量)
     */
    public final int getOffsetForPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 18561,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 when the position is not laid out, including -1, so the scroll listener then
        // computes alpha 0.
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return 0;
        }
        int firstViewHeight = view.getHeight();
        // Estimates the scrolled distance as though every earlier item had this item's height. For
        // example, position 0 with top -120 gives 120, and position 2, height 300 and top -50
        // gives 650.
        int ob = position * firstViewHeight - view.getTop();
        return ob;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18562, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();

        // Guarded so a stop without a matching registration does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + context);
        // Toggling only when playing makes this a pause and never a start.
        if (videoView != null && videoView.isVideoPlaying()) {
            videoView.togglePlayPause();
        }
    }

    public void onEventMainThread(BannerEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18563,
                new Class[]{BannerEvent.class}, void.class).isSupported) {
            return;
        }
        // Events arriving while the base fragment reports itself inactive, or its data missing,
        // are dropped before anything else runs.
        if (isInactive()) {
            return;
        }

        if (isDataMissing()) {
            return;
        }

        // A second proxy number lets a patch replace just the type switch while the sticky
        // handling below still runs.
        if (event != null && !PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18564,
                new Class[]{BannerEvent.class}, void.class).isSupported) {
            switch (event.type) {
                case 13:
                case 16: {
                    // Types 13 and 16 scroll to the top only when the adapter has items and the
                    // detail view shows tab 0.
                    if (productAdapter.getItemCount() != 0) {
                        if (productData.getDetailView().getCurrentTab() == 0) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                    break;
                }
                case 14: {
                    recyclerView.setItemViewCacheSize(MagicConfig.defaultCount);
                    break;
                }
                default:
                    break;
            }
        }

        // The sticky BannerEvent is removed whatever type was just delivered, so the next
        // registerSticky does not deliver it again.
        BannerEvent stickyEvent = EventBus.getDefault().removeStickyEvent(BannerEvent.class);
        if (stickyEvent == null) {
            return;
        }
        if (stickyEvent.type == 4) {
            magicModels = productData.getModels();
            // If the view has not been created yet, the floors stay in magicModels and
            // onCreateContent passes them to the adapter.
            if (productAdapter == null) {
                return;
            }
            // After the new floors are set, the presenter at index 0 is told to bind them.
            productAdapter.setFloors(magicModels);
            ((MagicProductPresenter) productData.getItemPresenter(0)).bindFloors();
        }
    }

    //商品弹层关闭
    public void onEventMainThread(MagicDialogClosedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18565,
                new Class[]{MagicDialogClosedEvent.class}, void.class).isSupported) {
            return;
        }
        // Acts only when the KvStore switch "product_spot_price_android" is on and the dialog
        // closed while buying.
        if (KvStore.getInstance().getBoolean("product_spot_price_android") && event.isBuying) {
            if (productData != null) {
                MagicProduct product = productData.getMagicProduct();
                // Without a product or a price floor there is no floor index to return to.
                if (product == null || product.priceFloor == null) {
                    return;
                }
                //重新定位
                productData.scrollToFloor(product.priceFloor.floorIndex);
            }
        }
    }

    //播放视频
    public void onEventMainThread(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18566,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Only the "refresh_video" string is handled; any other string event is ignored.
        if ("refresh_video".equals(event)) {
            //刷新视频
            List<MagicModel> floors = productAdapter.getFloors();
            if (floors == null) {
                return;
            }
            for (int i = 0; i < floors.size(); i++) {
                // Only floors of view type 0 are treated as image banners, and their adapter
                // position is the list index.
                if (floors.get(i).viewType != 0) {
                    continue;
                }
                NormalImgBannerVH holder = (NormalImgBannerVH) recyclerView.findViewHolderForAdapterPosition(i);
                // The holder is null when that position is not currently laid out, so off-screen
                // banners are skipped.
                if (holder != null) {
                    holder.updatePlayback();
                }
            }
        }
    }

    //评论列表点击有用回调
    public void onEventMainThread(ProductState event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18567,
                new Class[]{ProductState.class}, void.class).isSupported) {
            return;
        }
        AppLogger.info("EventTest", "   come---");

        if (isDataMissing()) {
            return;
        }
        // The sticky ProductState is removed so it is handled once; if none is pending, nothing
        // changes.
        ProductState productState = EventBus.getDefault().removeStickyEvent(ProductState.class);
        if (productState != null) {
            AppLogger.info("EventTest", "   comment come---");
            // Only a count of 1 is handled; the state's label is the id of the comment to update.
            if (productState.getCount() == 1) {
                AppLogger.info("EventTest", "   comment PRAISE_CLICK come---");
                String commentId = productState.getLabel();
                List<ProductComment> productCommentList = productData.getMagicProduct().comments;
                if (!ListUtils.isEmpty(productCommentList)) {
                    for (int i = 0; i < productCommentList.size(); i++) {
                        ProductComment productComment = productCommentList.get(i);
                        // The first comment with a matching, non-empty id is updated and the loop
                        // stops, so later duplicates are left as they are.
                        if (!StringUtils.isEmpty(productComment.getCommentId()) && productComment.getCommentId().equals(commentId)) {
                            if (!productComment.getHelpfulStatus()) {
                                productComment.setHelpful(true);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener per fragment; it reads this fragment's fields on every scroll.
     */
    private RecyclerView.OnScrollListener scrollListener = new MagicProductFragment$3(this);

    private void initLister() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18560, new Class[0], void.class).isSupported) {
            return;
        }
        recyclerView.addOnScrollListener(scrollListener);
        ptrLayout.setPtrHandler(ptrHandler);
    }

    /**
     * Clearing the adapter detaches it from the RecyclerView before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18568, new Class[0], void.class).isSupported) {
            return;
        }
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
