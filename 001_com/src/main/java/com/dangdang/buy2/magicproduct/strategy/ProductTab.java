/*
 * Tab strategy for regular products and the base class of SecondProductTab. It builds four
 * fragments, four presenters keyed by position and a bottom-bar config, all bound to the host
 * MagicProductView. share() picks one of two flows through AppSwitches.isNewShare(). One is a
 * per-call share request answered by ProductShareCallback. The other is a SharePopupWindow cached
 * in shareDialog, whose content is filled by ShareForwardCallback and whose channel choice goes to
 * ShareSelectCallback. Both flows act on the CommentActionHandler taken from host component 3, and
 * every share that gets past the guards is logged.
 */
package com.dangdang.buy2.magicproduct.strategy;

import android.util.SparseArray;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.detail.BuyButtonPresenter;
import com.dangdang.buy2.magicproduct.detail.CommentActionHandler;
import com.dangdang.buy2.magicproduct.detail.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.detail.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.detail.SharePresenter;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeDetailFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeNewCommentFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeRecFragment;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.main.MagicTabConfig;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.KvStore;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ProductTab extends BaseMagicTab implements MagicTab, Releasable {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Protected so that SecondProductTab can build its presenters with it; it becomes null after
     * release().
     */
    protected MagicProductView host;
    /**
     * Created on the first share in the old flow and reused afterwards; it is package-visible
     * because ShareForwardCallback writes share info into it.
     */
    SharePopupWindow shareDialog;

    public ProductTab(MagicProductView host) {
        this.host = host;
        // Overwrites the static spacing that is shared with GroupBuyTab; SecondProductTab inherits
        // this value through super.
        MagicTabConfig.tabSpacing = 6;
    }

    /**
     * 返回Fragment列表 首页、详情、感言、同类
     */
    @Override
    public final List<Fragment> getFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16250, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Same order as GroupBuyTab except at index 3, which holds the recommendation fragment;
        // hasRecommend() returns true for this class.
        ArrayList<Fragment> list = new ArrayList<>();
        MagicHomeFragment homeFragment = MagicHomeFragment.newInstance();
        homeFragment.setHost(host);
        MagicHomeDetailFragment detailFragment = MagicHomeDetailFragment.newInstance();
        detailFragment.setHost(host);
        MagicHomeNewCommentFragment newCommentFragment = MagicHomeNewCommentFragment.newInstance();
        newCommentFragment.setHost(host);
        MagicHomeRecFragment recFragment = MagicHomeRecFragment.newInstance();
        recFragment.setHost(host);
        list.add(homeFragment);
        list.add(detailFragment);
        list.add(newCommentFragment);
        list.add(recFragment);
        return list;
    }

    /**
     * 按位置返回各Presenter
     */
    @Override
    public SparseArray<BasePresenter> getAdapters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16251, new Class[0], SparseArray.class);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }
        // Position 0 is product detail, 1 product, 2 buy button and 3 share; SecondProductTab
        // replaces this whole map.
        SparseArray<BasePresenter> array = new SparseArray<>();
        array.put(2, new BuyButtonPresenter(host));
        array.put(1, new MagicProductPresenter(host));
        array.put(0, new ProductDetailPresenter(host));
        array.put(3, new SharePresenter(host));
        return array;
    }

    @Override
    public final BottomBarConfig getTabConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16252, new Class[0], BottomBarConfig.class);
        if (result.isSupported) {
            return (BottomBarConfig) result.result;
        }
        BottomBarConfig barConfig = new BottomBarConfig(host.getContext());
        // Only modifyButton is customised, from the "modify_button" entry in KvStore; everything
        // else keeps the BottomBarConfig defaults.
        barConfig.modifyButton = KvStore.getInstance().get("modify_button");
        return barConfig;
    }


    @Override
    public final void share(String source, boolean isPersonalized) {
        NormalActivity context;
        // Same guards as GroupBuyTab: a patch, a released host or a loading host ends the call.
        if (PatchProxy.proxy(new Object[]{source, isPersonalized ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16253, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported || host == null || host.isLoading()) {
            return;
        }
        if (host.getContext() instanceof NormalActivity) {
            context = (NormalActivity) host.getContext();
        } else {
            context = null;
        }
        if (context == null) {
            return;
        }
        // Component 3 is cast to CommentActionHandler, and no share happens without it; every
        // share callback updates the selection on this handler.
        CommentActionHandler adapter = (CommentActionHandler) host.getComponentAt(3);
        if (adapter == null) {
            return;
        }

        Product product = host.getProduct();
        if (product == null) {
            return;
        }
        // New flow: a fresh request is made on each call, and its result arrives in
        // ProductShareCallback, which opens its own dialog.
        if (AppSwitches.isNewShare()) {
            ShareContent shareContent = ShareContent.fromProduct(host.getContext(), product);
            ShareRequest shareRequest = new ShareRequest(shareContent, host.getContext(),
                    new ProductShareCallback(this,adapter)).setPersonalized(isPersonalized)
                    .setSourceType("product").setProductId(product.id);
            shareRequest.getShareResult();
        } else {
            // Old flow: the popup and its request are built only once, so isPersonalized and the
            // product id come from the first call alone.
            if (shareDialog == null) {
                ShareContent shareContent = ShareContent.fromProduct(host.getContext(), product);
                ShareRequest shareRequest = new ShareRequest(shareContent, host.getContext(),
                        new ShareForwardCallback(this,adapter)).setPersonalized(isPersonalized)
                        .setSourceType("product").setProductId(product.id)
                        .setChannelKey(Constants.TypeCodes.CODE_3.getValue());
                shareDialog = new SharePopupWindow(context, shareRequest.getShareResult());
            }
            // Shown at the bottom of the activity's decor view, unless it is already showing.
            if (!shareDialog.isShowing()) {
                shareDialog.showAtLocation(context.getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
            }
            if (shareDialog != null) {
                // A new ShareSelectCallback replaces the listener on each call, so channel choices
                // reach the handler from the current call.
                shareDialog.setShareWayListener(new ShareSelectCallback(this,adapter));
            }
        }

        // Logged for both flows. For example, source "detail" with isPersonalized true gives
        // "detail#isunion=1&" followed by the share page param.
        DebugLog.logEventDetailed(host.getContext(), 1010, 6304, "share://", product.id, 0,
                source + (isPersonalized ? "#isunion=1" : "#isunion=0") + "&"
                        + ShareRequest.getSharePageParam(host.getContext()));
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public final String getIdParam() {
        return "productid=";
    }


    @Override
    public boolean isFavoriteVisible() {
        return true;
    }

    @Override
    public final void release() {
        // Drops the host, after which share() returns early.
        host = null;
    }

    @Override
    public boolean hasRecommend() {
        return true;
    }
}
