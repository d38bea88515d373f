/*
 * Keeps the game page's data as LiveData and starts the network loads that fill it. selectTab and
 * refreshTab map a tab's key to one of four loaders; each loader builds a request from the tab's
 * link and hands it, together with this view model and the tab, to a callback object passed to the
 * async call. loadBanner requests the page's tabs and banners. selectedType remembers the last
 * selected tab index so that a repeated selection is ignored.
 */
package com.dangdang.buy2.game;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Holds the game page's list, banner and tab LiveData and loads the content of a tab.
 */
public class GameViewModel extends AndroidViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    MutableLiveData<List<GameItem>> tab1Items = new MutableLiveData<>();
    MutableLiveData<List<GameItem>> productItems = new MutableLiveData<>();
    MutableLiveData<List<GameItem>> drawItems = new MutableLiveData<>();
    MutableLiveData<List<BannerPagerAdapter.BannerItem>> bannerItems = new MutableLiveData<>();
    /**
     * Index of the tab last passed to selectTab; it stays null until the first selection, which
     * lets that first call through.
     */
    MutableLiveData<Integer> selectedType = new MutableLiveData<>();
    private MutableLiveData<Integer> pendingTab = new MutableLiveData<>();
    private MutableLiveData<Integer> pendingCount = new MutableLiveData<>();
    MutableLiveData<TabLabel> actionItems = new MutableLiveData<>();

    public GameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the tab's content unless it is already the selected one.
     */
    public final void selectTab(GameTab type) {
        // When PatchProxy reports the call as supported, a replacement implementation has already
        // run and the body is skipped; the same guard opens every method here except the
        // constructor, loadBanner and the getters.
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11363, new Class[]{GameTab.class}, void.class).isSupported) {
            return;
        }
        if (type == null) {
            return;
        }
        // Selecting the tab whose index is already stored does nothing, so a repeated tap never
        // reloads; refreshTab skips this check.
        if (selectedType.getValue() != null && selectedType.getValue().intValue() == type.index) {
            return;
        }
        // The index is stored before loading starts, so another selectTab for the same tab while
        // the first load is still running is also ignored.
        selectedType.setValue(Integer.valueOf(type.index));
        // Keys 1 to 3 clear productItems first so observers drop the previous tab's rows before
        // the new list arrives; key 4 leaves productItems alone and loads through loadDraw with no
        // label, and any other key only updates selectedType.
        switch (type.key) {
            case "1":
                productItems.setValue(null);
                loadJustFree(type);
                return;
            case "2":
                productItems.setValue(null);
                loadYifen(type);
                return;
            case "3":
                productItems.setValue(null);
                loadCutPrice(type);
                return;
            case "4":
                loadDraw(null, type);
                return;
            default:
                return;
        }
    }

    /**
     * Reloads the tab's content even if it is already the selected one.
     */
    public final void refreshTab(GameTab type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11364, new Class[]{GameTab.class}, void.class).isSupported) {
            return;
        }
        if (type == null) {
            return;
        }
        // Same key-to-loader mapping as selectTab, but with no index check or update, so the
        // current tab's data is fetched again.
        switch (type.key) {
            case "1":
                productItems.setValue(null);
                loadJustFree(type);
                return;
            case "2":
                productItems.setValue(null);
                loadYifen(type);
                return;
            case "3":
                productItems.setValue(null);
                loadCutPrice(type);
                return;
            case "4":
                loadDraw(null, type);
                return;
            default:
                return;
        }
    }

    private void loadCutPrice(GameTab type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11365, new Class[]{GameTab.class}, void.class).isSupported) {
            return;
        }
        // The tab's link becomes the request's activity tag, which CutPriceRequest copies onto
        // every parsed item; TabProductCallback receives this view model, the tab and the request
        // itself, whose getItems holds the parsed rows once hanler has run.
        CutPriceRequest request = new CutPriceRequest(getApplication());
        if (type != null) {
            request.setActivityTag(type.link);
        }
        request.asyncJsonRequest(new TabProductCallback(this, type, request));
    }

    private void loadYifen(GameTab type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11366, new Class[]{GameTab.class}, void.class).isSupported) {
            return;
        }
        // Same steps as loadCutPrice: the link becomes the tag that YifenRequest copies onto each
        // YifenItem, but the result goes to TabListCallback.
        YifenRequest request = new YifenRequest(getApplication());
        if (type != null) {
            request.setActivityTag(type.link);
        }
        request.asyncJsonRequest(new TabListCallback(this, type, request));
    }

    private void loadJustFree(GameTab type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11367, new Class[]{GameTab.class}, void.class).isSupported) {
            return;
        }
        // The tab's count becomes the request position and its link the activity id; this loader
        // starts with asyncRequest rather than asyncJsonRequest and reports to TabCountCallback.
        FreeTryActivityRequest request = new FreeTryActivityRequest(getApplication());
        request.setPosition(type.count);
        if (type != null) {
            request.setActivityId(type.link);
        }
        request.asyncRequest(new TabCountCallback(this, type, request));
    }

    /**
     * Loads the page's tabs and banners; TabBannerCallback publishes them.
     */
    public final void loadBanner() {
        // Unlike the tab loaders, this takes no tab and has no PatchProxy guard; the request is
        // built from the application context alone.
        FloorDetailRequest request = new FloorDetailRequest(getApplication());
        request.asyncJsonRequest(new TabBannerCallback(this, request));
    }

    public final void loadDraw(TabLabel currentAction, GameTab type) {
        if (PatchProxy.proxy(new Object[]{currentAction, type}, this, changeQuickRedirect, false, 11368, new Class[]{TabLabel.class, GameTab.class}, void.class).isSupported) {
            return;
        }
        ProductListRequest request = new ProductListRequest(getApplication());
        // With no label the request asks for tab index 1 and an empty tab name, which is how
        // selectTab and refreshTab start the draw tab; a label supplies its count as the index and
        // its tabName.
        if (currentAction == null) {
            request.setSelectedTabIndex(1);
            request.setTabName("");
        } else {
            request.setSelectedTabIndex(currentAction.count);
            request.setTabName(currentAction.tabName);
        }
        // The tab's link is used as the channel id; SelectionCallback receives the label along
        // with the tab and the request.
        if (type != null) {
            request.setChannelId(type.link);
        }
        request.asyncRequest(new SelectionCallback(this, type, request, currentAction));
    }

    public final MutableLiveData<List<GameItem>> getTab1Items() {
        return this.tab1Items;
    }

    public final MutableLiveData<List<GameItem>> getProductItems() {
        return this.productItems;
    }

    public final MutableLiveData<List<GameItem>> getDrawItems() {
        return this.drawItems;
    }

    public final MutableLiveData<List<BannerPagerAdapter.BannerItem>> getBannerItems() {
        return this.bannerItems;
    }

    public final MutableLiveData<Integer> getSelectedType() {
        return this.selectedType;
    }

    public final MutableLiveData<TabLabel> getActionItems() {
        return this.actionItems;
    }
}
