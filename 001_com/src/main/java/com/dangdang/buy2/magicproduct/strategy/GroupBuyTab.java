/*
 * Tab strategy for group-buy products, bound to a MagicProductView host. The constructor adjusts
 * the host's price model and sets the shared tab spacing. The host then pulls from it four
 * fragments, four presenters keyed by position and a bottom-bar config. share() reads the header
 * info that the constructor created, builds extras and a title from the source string, and opens a
 * share dialog. release() drops the host, and after that share() returns at once.
 */
package com.dangdang.buy2.magicproduct.strategy;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.detail.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.detail.SharePresenter;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeDetailFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeNewCommentFragment;
import com.dangdang.buy2.magicproduct.groupbuy.ButtonStyleUpdater;
import com.dangdang.buy2.magicproduct.groupbuy.GroupBuyPresenter;
import com.dangdang.buy2.magicproduct.groupbuy.MagicGroupBuyFragment;
import com.dangdang.buy2.magicproduct.groupbuy.WishlistPresenter;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.main.MagicTabConfig;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.buy2.magicproduct.model.IconTextModel;
import com.dangdang.buy2.magicproduct.model.ProductHeaderInfo;
import com.dangdang.constants.Constants;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拼团商品
 * <ol>
 * <li>底部栏：拼团首页、店铺、收藏</li>
 * </ol>
 */
public final class GroupBuyTab extends BaseMagicTab implements MagicTab, Releasable {
    /**
     * Hook for the patch proxy; while it is null or unmatched, each proxied method runs its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 容器View
     */
    private MagicProductView host;

    public GroupBuyTab(MagicProductView host) {
        this.host = host;
        // tabSpacing is static, so every tab shares this value; a ProductTab constructed later
        // sets it to 6, and the last constructor to run wins.
        MagicTabConfig.tabSpacing = 3;
        if (host.getPriceModel() != null) {
            // One ButtonStyleUpdater serves both as the price model's countDownTitle and as the
            // host helper, so both refer to the same instance.
            ButtonStyleUpdater styleUpdater = new ButtonStyleUpdater(host);
            host.getPriceModel().countDownTitle = styleUpdater;
            host.setHelper(styleUpdater);
            // A fresh header info is installed only when a price model exists; share() returns
            // early when headerInfo is null.
            host.getPriceModel().headerInfo = new ProductHeaderInfo();
        }
    }

    /**
     * 返回Fragment列表 首页、详情、感言、拼团
     */
    @Override
    public List<Fragment> getFragments() {
        // When the patch proxy handles the call, its list is returned and none of the fragments
        // below are built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16246, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The list order fixes the page indexes: 0 home, 1 detail, 2 comments, 3 group buy. Each
        // fragment gets the same host before it is added.
        ArrayList<Fragment> list = new ArrayList<>();
        MagicHomeFragment homeFragment = MagicHomeFragment.newInstance();
        homeFragment.setHost(host);
        MagicHomeDetailFragment detailFragment = MagicHomeDetailFragment.newInstance();
        detailFragment.setHost(host);
        MagicHomeNewCommentFragment newCommentFragment = MagicHomeNewCommentFragment.newInstance();
        newCommentFragment.setHost(host);
        // The group-buy fragment is created with the product id, so host.getProduct() must be
        // non-null here.
        MagicGroupBuyFragment groupBuyFragment = MagicGroupBuyFragment.newInstance(host.getProduct().id);
        groupBuyFragment.setHost(host);
        list.add(homeFragment);
        list.add(detailFragment);
        list.add(newCommentFragment);
        list.add(groupBuyFragment);
        return list;
    }

    /**
     * 按位置返回各Presenter
     */
    @Override
    public SparseArray<BasePresenter> getAdapters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16247, new Class[0], SparseArray.class);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }
        // The keys are positions 0 to 3 and are put out of order; SparseArray looks values up by
        // int key, so the insertion order has no effect. Position 0 is group buy, 1 product, 2
        // wishlist and 3 share.
        SparseArray<BasePresenter> array = new SparseArray<>();
        array.put(2, new WishlistPresenter(host));
        array.put(1, new MagicProductPresenter(host));
        array.put(0, new GroupBuyPresenter(host));
        array.put(3, new SharePresenter(host));
        return array;

    }

    @Override
    public void release() {
        // After the host is cleared, share() returns early; the other methods dereference host and
        // must not be called after release.
        host = null;
    }


    @Override
    public boolean hasRecommend() {
        return false;
    }

    @Override
    public BottomBarConfig getTabConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16248, new Class[0], BottomBarConfig.class);
        if (result.isSupported) {
            return (BottomBarConfig) result.result;
        }
        // Unlike ProductTab, every button is built here. The labels read group-buy home, store and
        // favorite, and each button gets an icon font string, two colors and an int that is passed
        // through unchanged.
        Context context = host.getContext();
        BottomBarConfig barConfig = new BottomBarConfig(context);

        barConfig.storeButton = new IconTextModel(context.getString(R.string.icon_font_652), "拼团首页",
                MagicColors.colorRed, MagicColors.colorGrayMid, 75);
        barConfig.favButton = new IconTextModel(context.getString(R.string.icon_font_603), "店铺",
                MagicColors.colorTextDark, MagicColors.colorGrayMid, 30);
        barConfig.cartButton = new IconTextModel(context.getString(R.string.icon_font_601), "收藏",
                MagicColors.colorTextDark, MagicColors.colorGrayMid, 31);
        // The favorite button, which is stored in cartButton, is shown but disabled.
        barConfig.cartButton.enabled = false;
        return barConfig;
    }


    @Override
    public void share(String source, boolean isUnionId) {
        // Sharing is skipped when a patch handles the call, after release(), or while the host is
        // still loading.
        if (PatchProxy.proxy(new Object[]{source, isUnionId ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16249, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported || host == null || host.isLoading()) {
            return;
        }
        NormalActivity context = null;
        // The share dialog needs a NormalActivity, so any other context ends the call.
        if (host.getContext() instanceof NormalActivity) {
            context = (NormalActivity) host.getContext();
        }
        if (context == null) {
            return;
        }
        if (host.getPriceModel().headerInfo == null) {
            return;
        }
        // data_id defaults to the product id and is replaced by the header's publishDate when that
        // value is non-empty.
        String date = host.getProduct().id;
        if (!CommonUtils.isEmptyString(host.getPriceModel().headerInfo.publishDate)) {
            date = host.getPriceModel().headerInfo.publishDate;
        }
        ValueHolder<String> holder;
        boolean ready = false;
        // The same emptiness test picks the type code: an empty publishDate gives CODE_2 with
        // ready false, and a non-empty one gives CODE_1 with ready true.
        if (CommonUtils.isEmptyString(host.getPriceModel().headerInfo.publishDate)) {
            holder = Constants.TypeCodes.CODE_2;
        } else {
            holder = Constants.TypeCodes.CODE_1;
            ready = true;
        }
        HashMap<String, String> extras = new HashMap<>();
        extras.put("data_id", date);
        String group = "";
        try {
            // Takes the text after the first '='. For source "from=home" the group is "home", for
            // "a=b=c" it is "b", and with no '=' the group stays empty.
            String[] s = StringUtils.nullToEmpty(source).split("=");
            if (s.length >= 2) {
                group = s[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareDialogHelper2 helper2 = ShareDialogHelper2.create(context, holder);
        helper2.extras = extras;
        helper2.ready = ready;
        // The title carries the group, for example "floor=home"; with no group it is just
        // "floor=".
        helper2.title = "floor=" + group;
        helper2.show();
    }

    @Override
    public boolean isShareable() {
        // Group-buy pages report themselves as not shareable, unlike ProductTab.
        return false;
    }


    @Override
    public boolean isFavoriteVisible() {
        // The favorite flag is off here, and the favorite button built in getTabConfig is disabled
        // as well.
        return false;
    }


    @Override
    public String getIdParam() {
        // Id query prefix for group-buy items, in contrast to ProductTab's "productid=".
        return "grouppid=";
    }
}
