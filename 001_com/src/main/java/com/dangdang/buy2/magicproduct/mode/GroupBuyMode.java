/*
 * Sets up the product page for group buying: it supplies four tab fragments, tab handlers keyed 0
 * to 3, bottom-bar icons and the share flow. The constructor gives the page view's product a
 * group-buy colour/size model and an empty GroupInfo, which onShare later reads to choose the
 * shared id and the share type. getFragments, getTabHandlers and getButtonStatus use the page view
 * without a null check, so they must run before release clears it; onShare returns early instead.
 */
package com.dangdang.buy2.magicproduct.mode;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.dangdang.business.product.R;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.button.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.button.ShareActivityPresenter;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.magicproduct.player.MagicConfig;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeDetailFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeNewCommentFragment;
import com.dangdang.buy2.magicproduct.groupbuy.GroupBuyColorSizeModel;
import com.dangdang.buy2.magicproduct.groupbuy.GroupBuyPresenter;
import com.dangdang.buy2.magicproduct.button.MagicProductBtnUpdater;
import com.dangdang.buy2.magicproduct.groupbuy.MagicGroupBuyFragment;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.model.GroupInfo;
import com.dangdang.buy2.magicproduct.model.MagicBottomIcon;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.constants.Constants;
import com.dangdang.constants.ValueHolder;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.DecodeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拼团模式
 */
public final class GroupBuyMode extends BaseMagicMode implements AnimationReleasable, MagicMode {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page view passed to every fragment and handler this mode creates; release sets it to null.
     */
    private MagicPageView presenter;

    public GroupBuyMode(MagicPageView presenter) {
        this.presenter = presenter;
        // This static value is shared by all modes and ProductMode's constructor writes 6, so
        // whichever mode was constructed last decides it.
        MagicConfig.defaultSpan = 3;
        // Without a magic product, none of the group-buy state is installed: colorSizeModel, the
        // layout helper and groupInfo keep their previous values.
        if (presenter.getMagicProduct() != null) {
            GroupBuyColorSizeModel model = new GroupBuyColorSizeModel(presenter);
            presenter.getMagicProduct().colorSizeModel = model;
            // The same model object serves as the product's colour/size model and as the page's
            // layout helper.
            presenter.setLayoutHelper(model);
            presenter.getMagicProduct().groupInfo = new GroupInfo();
        }
    }

    @Override
    public final List<Fragment> getFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19226, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Fragments are added in a fixed order: home, detail, comments, then the group-buy
        // fragment. The last one is built for the current product id, so getProduct() must be
        // non-null here.
        List<Fragment> fragments = new ArrayList<>();

        MagicHomeFragment homeFragment = MagicHomeFragment.newInstance();
        homeFragment.setProductData(presenter);
        MagicHomeDetailFragment detailFragment = MagicHomeDetailFragment.newInstance();
        detailFragment.setProductData(presenter);
        MagicHomeNewCommentFragment newCommentFragment = MagicHomeNewCommentFragment.newInstance();
        newCommentFragment.setProductData(presenter);
        MagicGroupBuyFragment groupBuyOtherFragment = MagicGroupBuyFragment.newInstance(presenter.getProduct().id);
        groupBuyOtherFragment.setProductData(presenter);
        fragments.add(homeFragment);
        fragments.add(detailFragment);
        fragments.add(newCommentFragment);
        fragments.add(groupBuyOtherFragment);
        return fragments;
    }

    @Override
    public final SparseArray<BaseMagicPresenter> getTabHandlers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19227, new Class[0], SparseArray.class);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }
        // Keys are fixed slots that other code reads: 0 is the price handler (GroupBuyPresenter
        // here), 1 is detail, 2 is the button updater and 3 is the share handler. PageReloader
        // fetches key 0 and ProductMode.onShare fetches key 3.
        SparseArray<BaseMagicPresenter> dispatcher = new SparseArray<>();
        BaseMagicPresenter btnUpdater = new MagicProductBtnUpdater(presenter);
        ProductDetailPresenter detailPresenter = new ProductDetailPresenter(presenter);
        GroupBuyPresenter pricePresenter = new GroupBuyPresenter(presenter);
        ShareActivityPresenter activityPresenter = new ShareActivityPresenter(presenter);

        dispatcher.put(2, btnUpdater);
        dispatcher.put(1, detailPresenter);
        dispatcher.put(0, pricePresenter);
        dispatcher.put(3, activityPresenter);
        return dispatcher;
    }

    @Override
    public final void release() {
        presenter = null;
    }

    @Override
    public final MagicProductBtnStatus getButtonStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19228, new Class[0], MagicProductBtnStatus.class);
        if (result.isSupported) {
            return (MagicProductBtnStatus) result.result;
        }
        // Builds three bottom icons from icon-font resources, each with a label and two colours;
        // the trailing numbers go to MagicBottomIcon unchanged.
        Context context = presenter.getContext();
        MagicProductBtnStatus status = new MagicProductBtnStatus(context);
        MagicBottomIcon grouhome = new MagicBottomIcon(true, context.getString(R.string.icon_font_652), "拼团首页",
                MagicColors.colorRedOrange, MagicColors.colorGray87, 75);
        MagicBottomIcon shopIcon = new MagicBottomIcon(true, context.getString(R.string.icon_font_603), "店铺",
                MagicColors.colorGray50, MagicColors.colorGray87, 30);
        MagicBottomIcon collectIcon = new MagicBottomIcon(true, context.getString(R.string.icon_font_601), "收藏",
                MagicColors.colorGray50, MagicColors.colorGray87, 31);
        // The collect icon is tagged false before it is placed in the status.
        collectIcon.setTag(false);
        status.icon1 = grouhome;
        status.icon2 = shopIcon;
        status.icon3 = collectIcon;
        return status;
    }

    @Override
    public final void onShare(String shareImageUrl, boolean isUnionShare) {
        if (PatchProxy.proxy(new Object[]{shareImageUrl, isUnionShare ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19229, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Stops without sharing when the view is released or empty, when the context is not a
        // NormalActivity, or when no GroupInfo was installed.
        if (presenter == null || presenter.isEmpty()) {
            return;
        }
        final NormalActivity normalActivity = presenter.getContext() instanceof NormalActivity ? (NormalActivity) presenter.getContext() : null;
        if (normalActivity == null) {
            return;
        }
        if (presenter.getMagicProduct().groupInfo == null) {
            return;
        }
        // A non-empty currentGroupId replaces the product id as data_id. When it is present the
        // share type is CODE_1 and the helper is marked ready; when it is absent the type is
        // CODE_2 and the helper is not ready.
        String mid = presenter.getProduct().id;
        if (!StringUtils.isEmpty(presenter.getMagicProduct().groupInfo.currentGroupId)) {
            mid = presenter.getMagicProduct().groupInfo.currentGroupId;
        }

        final ValueHolder<String> currentShareType = StringUtils.isEmpty(presenter.getMagicProduct().groupInfo.currentGroupId) ? Constants.TypeCodes.CODE_2 : Constants.TypeCodes.CODE_1;
        final boolean isUnion = !StringUtils.isEmpty(presenter.getMagicProduct().groupInfo.currentGroupId);
        HashMap<String, String> params = new HashMap<>();
        params.put("data_id", mid);
        String floor = "";
        // Reads a floor value from shareImageUrl: the decoded text is split on '=' and the second
        // piece is kept, so "floor=12" gives "12" and "a=b=c" gives "b". If there is no '=' or any
        // exception is thrown, floor stays empty and the share still goes ahead.
        try {
            String unionParams = DecodeUtils.decodeUrl(shareImageUrl);
            String floorArr[] = unionParams.split("=");
            if (floorArr.length >= 2) {
                floor = floorArr[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create(normalActivity, currentShareType);
        shareHelper.extras = params;
        shareHelper.ready = isUnion;
        // The title carries the parsed value back as "floor=" plus floor, for example "floor=12".
        shareHelper.title = "floor=" + floor;
        shareHelper.show();
    }

    /**
     * All three capability flags are false in this mode.
     */
    @Override
    public final boolean hasUnionShare() {
        return false;
    }

    @Override
    public final boolean isSharable() {
        return false;
    }

    @Override
    public final boolean isCollectable() {
        return false;
    }

    /**
     * Returns the literal prefix "grouppid=", where ProductMode returns "productid=".
     */
    @Override
    public final String getIdKey() {
        return "grouppid=";
    }
}
