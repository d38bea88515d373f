/*
 * Binds BannerListModel.Banner2 items into a pager page that holds a single ImageView: it loads
 * each banner's pic and attaches a click listener built from the adapter and the banner.
 * requestLiveStatus sends a LiveStatusRequest for the banner's channelId, provided the context is
 * still alive, and hands the request to a LiveStatusCallback. handleLiveStatus then acts on a
 * status string, either navigating to the banner's jumpUrl or showing a toast. Both static helpers
 * take the adapter explicitly and use its context for the request, the navigation and the toasts.
 */
package com.dangdang.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.dangdang.business.discovery2.BannerListModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.request.LiveStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperViewHolder;

public class LiveBannerPagerAdapter extends BasePagerSuperAdapter {
    /**
     * Robust redirect hook; when a method's PatchProxy.proxy call reports isSupported, that method
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the adapter's own reference to the constructor context. It is used for image
     * loading, requests, navigation and toasts, and isContextAlive checks it.
     */
    Context context;

    static void requestLiveStatus(LiveBannerPagerAdapter adapter, BannerListModel.Banner2 banner) {
        // Skips the request when the context is gone or its Activity is finishing. Otherwise the
        // request is sent asynchronously with its toast off and its loading indicator on.
        if (!PatchProxy.proxy(new Object[]{banner}, adapter, changeQuickRedirect, false, 35071, new Class[]{BannerListModel.Banner2.class}, Void.TYPE).isSupported && adapter.isContextAlive()) {
            LiveStatusRequest request = new LiveStatusRequest(adapter.context, banner.channelId);
            request.setShowToast(false);
            request.setShowLoading(true);
            request.asyncJsonRequest(new LiveStatusCallback(adapter, request, banner));
        }
    }

    // Opens the banner link or shows an ended-live message depending on the status
    static void handleLiveStatus(LiveBannerPagerAdapter adapter, String status, BannerListModel.Banner2 banner) {
        if (!PatchProxy.proxy(new Object[]{status, banner}, adapter, changeQuickRedirect, false, 35072, new Class[]{String.class, BannerListModel.Banner2.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(status)) {
            // An empty or null status is filtered out above, so the switch only sees non-empty
            // strings; any value other than the four cases does nothing.
            switch (status) {
                case "1":
                    UrlDispatcher.getInstance().build(adapter.context, banner.jumpUrl).navigate();
                    break;
                case "2":
                    // The suffix begins with "&", so it extends a query string that jumpUrl is
                    // expected to already contain.
                    UrlDispatcher.getInstance().build(adapter.context, banner.jumpUrl + "&push_version=2").navigate();
                    break;
                // Statuses "3" and "4" each show a different constant toast and do not navigate.
                case "3":
                    ToastManager.with(adapter.context).show("\u76f4\u64ad\u5df2\u7ed3\u675f\uff0c\u8bf7\u5173\u6ce8\u4e0b\u6b21\u76f4\u64ad");
                    break;
                case "4":
                    ToastManager.with(adapter.context).show("\u5f53\u524d\u76f4\u64ad\u5df2\u7ed3\u675f");
                    break;
                default:
                    break;
            }
        }
    }

    public void onBind(Object rawItem, SuperViewHolder superHolder, int position) {
        BannerListModel.Banner2 banner = (BannerListModel.Banner2) rawItem;
        // A null banner leaves the recycled page as it was.
        if (!PatchProxy.proxy(new Object[]{banner, superHolder, new Integer(position)}, this, changeQuickRedirect, false, 35069, new Class[]{BannerListModel.Banner2.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported && banner != null) {
            ImageView persionalSelectIcon = (ImageView) superHolder.getView(R.id.iv_banner);
            ImageLoader.getInstance().load(this.context, banner.pic, persionalSelectIcon);
            // A new listener is attached on every bind, so the page always refers to the banner it
            // currently shows.
            persionalSelectIcon.setOnClickListener(new ArchiveDeleteHost(this, banner));
        }
    }

    public LiveBannerPagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public int getRootViewId() {
        return R.layout.live_banner_item_layout;
    }

    final boolean isContextAlive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35070, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (this.context == null) {
            return false;
        } else {
            // Alive means non-null and, if the context is an Activity, not finishing; a context
            // that is not an Activity always counts as alive.
            return !(this.context instanceof Activity) || !((Activity) this.context).isFinishing();
        }
    }
}
