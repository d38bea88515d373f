/*
 * Shows the product's comments by embedding a MagicNewCommentFragment in fl_root under the tag
 * "comment", built from the shared productData and the held comment label. showComments is reached
 * from onCreateContent and from the error layout's retry; without a network it shows the error
 * layout instead. EventBus events then keep the embedded fragment in step: a label event or
 * TabSwitchEvent selects a label, a color/size change reloads it with a fresh argument, and some
 * tab and banner events clear its floors. productLabel holds the last label, so a later build or
 * reload starts from it. Sticky registration happens in onCreate and onStart, and unregistration
 * in onStop.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.model.ProductCommentArgument;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.model.Product;
import com.dangdang.model.ProductColorSizeInfo;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

public class MagicHomeNewCommentFragment extends ProductBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicHomeNewCommentFragment newInstance() {
        return new MagicHomeNewCommentFragment();
    }

    /**
     * Stays null until showComments gets past the network check. Handlers test it and, where they
     * carry a label, store that label in productLabel instead.
     */
    private MagicNewCommentFragment commentFragment;
    /**
     * Last label chosen, copied into every ProductCommentArgument this class builds.
     */
    private ProductCommentLabel productLabel;

    public static MagicHomeNewCommentFragment loadContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18451, new Class[0], MagicHomeNewCommentFragment.class);
        if (proxy.isSupported) {
            return (MagicHomeNewCommentFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        MagicHomeNewCommentFragment magicHomeNewCommentFragment = new MagicHomeNewCommentFragment();
        magicHomeNewCommentFragment.setArguments(bundle);
        return magicHomeNewCommentFragment;
    }

    @Override
    public final void onCreateContent(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 18452, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        showComments();
    }

    /**
     * Runs on first creation and on each retry, so it must cope with an earlier comment fragment
     * still being present.
     */
    private void showComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            showErrorLayout(R.id.fl_root);
            return;
        }
        dismissErrorLayout();
        Product product = this.productData.getProduct();
        ProductCommentArgument productCommentArgument = new ProductCommentArgument();
        productCommentArgument.mainProductId = product.main_product_id;
        // The id is chosen in order: the color/size item's id first, then default_pid when
        // non-empty, then id. For example, with no colorSizeItem and an empty default_pid,
        // product.id is used.
        productCommentArgument.productId =
                product.colorSizeItem != null ? product.colorSizeItem.itemId : !TextUtils.isEmpty(product.default_pid) ? product.default_pid : product.id;
        productCommentArgument.categoryPath = product.category_path;
        productCommentArgument.productMedium = product.product_medium;
        // Label fields are copied only when a label is held, and isShow is then set true; with no
        // label they keep the argument's defaults.
        if (this.productLabel != null) {
            productCommentArgument.filterType = this.productLabel.filter_type;
            productCommentArgument.labelId = this.productLabel.label_id;
            productCommentArgument.labeName = this.productLabel.name;
            productCommentArgument.sortType = this.productLabel.sortType;
            productCommentArgument.isShow = true;
        }
        this.commentFragment = MagicNewCommentFragment.newInstance(productCommentArgument);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getBackStackEntryCount();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // Removing any earlier "comment" fragment in the same transaction as the add leaves one
        // comment fragment in fl_root after a retry. commitAllowingStateLoss lets the commit run
        // even after state is saved, and such a change may then be lost on restore.
        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("comment");
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }
        beginTransaction.add(R.id.fl_root, this.commentFragment, "comment");
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_product_comment_view;
    }

    /**
     * Only acts when the hosting context implements ProductDetailView, and context must be
     * non-null for the getClass call. Values up to 5 hide the back button and larger ones show it,
     * for example 5 hides and 6 shows.
     */
    public final void setPullEnabled(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18454, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailView productDetailView = null;
        if (ProductDetailView.class.isAssignableFrom(this.context.getClass())) {
            productDetailView = (ProductDetailView) this.context;
        }
        if (productDetailView != null) {
            if (i <= 5) {
                productDetailView.setBackVisible(false);
            } else {
                productDetailView.setBackVisible(true);
            }
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showComments();
    }

    public void onEventMainThread(ProductCommentLabel productCommentLabel) {
        if (PatchProxy.proxy(new Object[]{productCommentLabel}, this, changeQuickRedirect, false, 18455, new Class[]{ProductCommentLabel.class}, Void.TYPE).isSupported || this.context == null || productCommentLabel == null) {
            return;
        }
        // A live comment fragment takes the label directly. The label is also held for
        // showComments and for color/size reloads.
        this.productLabel = productCommentLabel;
        if (this.commentFragment != null) {
            this.commentFragment.selectLabel(productCommentLabel);
        } else {
            this.productLabel = productCommentLabel;
        }
    }

    /**
     * Does nothing until the comment fragment exists, since showComments reads the current product
     * anyway. It rebuilds the argument the same way showComments does, so the newly chosen
     * colorSizeItem id is used, and it reloads in place rather than replacing the fragment.
     */
    public void onEventMainThread(ProductColorSizeInfo productColorSizeInfo) {
        if (PatchProxy.proxy(new Object[]{productColorSizeInfo}, this, changeQuickRedirect, false, 18456, new Class[]{ProductColorSizeInfo.class}, Void.TYPE).isSupported || this.context == null) {
            return;
        }
        if (this.commentFragment != null) {
            Product product = this.productData.getProduct();
            ProductCommentArgument productCommentArgument = new ProductCommentArgument();
            productCommentArgument.mainProductId = product.main_product_id;
            productCommentArgument.productId =
                    product.colorSizeItem != null ? product.colorSizeItem.itemId : !TextUtils.isEmpty(product.default_pid) ? product.default_pid : product.id;
            productCommentArgument.categoryPath = product.category_path;
            productCommentArgument.productMedium = product.product_medium;
            if (this.productLabel != null) {
                productCommentArgument.filterType = this.productLabel.filter_type;
                productCommentArgument.labelId = this.productLabel.label_id;
                productCommentArgument.labeName = this.productLabel.name;
                productCommentArgument.sortType = this.productLabel.sortType;
                productCommentArgument.isShow = true;
            }
            this.commentFragment.reload(productCommentArgument);
        }
    }

    /**
     * Removes the sticky copy so the tab switch is handled once and is not redelivered on the next
     * registerSticky. The removed event, not the argument, is what gets used, so if it was already
     * removed nothing happens.
     */
    public void onEventMainThread(TabSwitchEvent tabSwitchEvent) {
        if (PatchProxy.proxy(new Object[]{tabSwitchEvent}, this, changeQuickRedirect, false, 18457, new Class[]{TabSwitchEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        TabSwitchEvent tabSwitchEvent2 = EventBus.getDefault().removeStickyEvent(TabSwitchEvent.class);
        if (isDataMissing() || tabSwitchEvent2 == null) {
            return;
        }
        ProductCommentLabel productCommentLabel;
        // Types 1 and 3 select fixed labels with label_id "0" and sortType "1", differing in
        // filter type (6 or 1). Type 2 clears floors, and any other type does nothing.
        if (tabSwitchEvent2.type == 1) {
            productCommentLabel = new ProductCommentLabel();
            productCommentLabel.name = "长评";
            productCommentLabel.label_id = "0";
            productCommentLabel.filter_type = "6";
            productCommentLabel.sortType = "1";
            if (this.commentFragment != null) {
                this.commentFragment.selectLabel(productCommentLabel);
            } else {
                this.productLabel = productCommentLabel;
            }
        } else if (tabSwitchEvent2.type == 2) {
            if (this.commentFragment != null) {
                this.commentFragment.clearFloors();
            }
        } else if (tabSwitchEvent2.type == 3) {
            productCommentLabel = new ProductCommentLabel();
            productCommentLabel.name = "全部";
            productCommentLabel.label_id = "0";
            productCommentLabel.filter_type = "1";
            productCommentLabel.sortType = "1";
            if (this.commentFragment != null) {
                this.commentFragment.selectLabel(productCommentLabel);
            } else {
                this.productLabel = productCommentLabel;
            }
        }
    }

    public void onEventMainThread(BannerEvent bannerEvent) {
        if (PatchProxy.proxy(new Object[]{bannerEvent}, this, changeQuickRedirect, false, 18458, new Class[]{BannerEvent.class}, Void.TYPE).isSupported || isDataMissing()) {
            return;
        }
        // Only type 13 clears floors here; other banner types, missing data or no comment fragment
        // leave it alone.
        if (bannerEvent.type == 13 && this.commentFragment != null) {
            this.commentFragment.clearFloors();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18459, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Registering here as well as in onStart lets events arrive before the first onStart. The
        // isRegistered guard keeps the later onStart call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Events posted while stopped are not delivered. Sticky ones are picked up again by
        // registerSticky in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted as a sticky event. Its type selects the action in the handler above: 1 and 3 pick a
     * label, 2 clears floors.
     */
    public static class TabSwitchEvent {
        public int type;

        public TabSwitchEvent(int i) {
            this.type = i;
        }
    }
}
