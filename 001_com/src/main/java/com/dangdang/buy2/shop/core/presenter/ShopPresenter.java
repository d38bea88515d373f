/*
 * Base presenter for shop pages: it holds the context, the attached lifecycle view and a link
 * handler, and forwards actions to that handler. requestLogin parks an action under request code
 * 10000 while the login page opens. onActivityResult takes the entry back out and runs it only
 * when login returned RESULT_OK and a callback is set. Subclasses supply loading and release, and
 * may override the title, share data and data-change hooks.
 */
package com.dangdang.buy2.shop.core.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shop.core.logic.ddshop.DDShopMainLogic;
import com.dangdang.buy2.shop.core.link.ShopLinkHandler;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.constants.Constants;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public abstract class ShopPresenter<T extends PageLifecycle> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 接收跳转的callback
     */
    public ShopLinkHandler callback;
    /**
     * 等待登录后执行的请求
     */
    protected HashMap<String, PendingRequest> pendingRequests = new HashMap<>();
    public T view;
    public Context context;

    public String dataId;

    /**
     * Stays 0 unless the context is a NormalActivity.
     */
    public int pageId;

    public ShopPresenter(Context context) {
        this.context = context;
        if (context instanceof NormalActivity) {
            pageId = ((NormalActivity) context).getPageID();
        }
    }

    public String getPageTitle() {
        return "";
    }

    /**
     * The share link of the page, for the older share flow. Presenters that share this way
     * override it; the others share through shareShop.
     */
    public String getShareData() {
        return null;
    }

    public void onDataChanged(int datumIdx, ValueHolder... valueHolders) {
    }

    public void attachView(T view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19335, new Class[]{PageLifecycle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view receives onResume before it is stored as this.view.
        view.onResume();
        this.view = view;
    }

    /**
     * ActivityResult回调，登录成功后执行等待的请求
     */
    public final void onActivityResult(int requestCode, int result) {
        if (PatchProxy.proxy(new Object[]{requestCode, result}, this, patchRedirect, false, 19336, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (pendingRequests == null) {
            return;
        }

        // The entry is removed whether or not login succeeded, so a cancelled login drops the
        // action. Request codes with no entry are ignored.
        PendingRequest pr = pendingRequests.remove(String.valueOf(requestCode));
        if (callback != null && result == Activity.RESULT_OK && pr != null) {
            // The handler's presenter is reset to this one before every call, here and in
            // dispatchAction.
            callback.setPresenter(this);
            callback.handleAction(pr.action, pr.tag, pr.params);
        }
    }

    /**
     * 需要登录处理
     */
    public final void requestLogin(String action, String tag, String... params) {
        if (PatchProxy.proxy(new Object[]{10000, action, tag, params}, this, patchRedirect, false, 19337, new Class[]{Integer.TYPE, String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (pendingRequests == null) {
            return;
        }
        pendingRequests.put(String.valueOf(10000), new PendingRequest(action, tag, params));
        // Opens the login page through the URL router with request code 10000, the key
        // onActivityResult later looks up.
        UrlDispatcher.getInstance().route(context, "login://").setRequestCode(10000).start();
    }

    public final void dispatchAction(String action, String tag, String... params) {
        if (PatchProxy.proxy(new Object[]{action, tag, params}, this, patchRedirect, false, 19338, new Class[]{String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // With no callback set, the action is dropped without any signal.
        if (callback != null) {
            callback.setPresenter(this);
            callback.handleAction(action, tag, params);
        }
    }

    protected final class PendingRequest {
        public String tag;
        public String[] params;
        public String action;

        public PendingRequest(String action, String tag, String[] params) {
            this.tag = tag;
            this.params = params;
            this.action = action;
        }
    }

    public final boolean isContextAlive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19339, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (context == null) {
            return false;
        }

        // An Activity counts as alive until it starts finishing; any other non-null context counts
        // as alive.
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        } else {
            return context != null;
        }
    }

    public void shareShop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> shareCollectParams = new HashMap<>();
        shareCollectParams.put("data_id", dataId);
        // shop_type is "2" for the dd-shop main presenter and "1" for every other presenter.
        if (this instanceof DDShopMainLogic) {
            shareCollectParams.put("shop_type", "2");
        } else {
            shareCollectParams.put("shop_type", "1");
        }
        // Requires context to be a NormalActivity; any other context makes this cast throw
        // ClassCastException.
        ShareDialogHelper2 shareDialogHelper = ShareDialogHelper2.create((NormalActivity) context, Constants.TypeCodes.CODE_18);
        shareDialogHelper.extras = shareCollectParams;
        shareDialogHelper.show();
    }

    public abstract void loadData();

    public abstract void release();
}
