/*
 * Hosts one home-page header module chosen by a template id, with a full-size mask that shows
 * loading and load-failure states. loadEntry takes an entry, stores its id as both layoutId and
 * entryId, and shows the loading mask. For id "0" or a "topic" flag it calls loadLayout at once.
 * requestData instead fetches the layout asynchronously through LayoutRequest, with a
 * LayoutCallback built on this header and the request. loadLayout clears the previous module,
 * builds the one matching templetId and logs its module id, then hides the mask or falls back to
 * showLoadFailed when nothing was added. enableOfflineMode, called before loading, hides refresh
 * controls and marks requests offline, and the web methods forward to the CmsWebView that only
 * template "-102" creates.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.listener.ItemChangeListener;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.model.Entry;
import com.dangdang.request.LayoutRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.WebView;

public class IndexViewHeader extends RelativeLayout {
    /**
     * Passed to each PatchProxy.proxy call below; whenever that call reports isSupported, the
     * method skips its own body, and containsUrl and getWebView return the proxy's result instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    /**
     * Module id of the template last built by loadLayout, for example 1064 for template "2". It
     * keeps its previous value when templetId matches no branch, or when the "-102" branch throws
     * before assigning it.
     */
    private int moduleId;

    /**
     * Set to moduleId as text after each loadLayout that has a non-empty entryId, so 1036 becomes
     * "1036".
     */
    private String statCode = "";
    private String entryId = "";
    private String titleName = "";
    /**
     * Held so clearContent can call cancelPendingTask on it before removing the children; only the
     * "-101" branch assigns it.
     */
    IndexViewMainFivePlus mainFivePlusView;
    /**
     * Layout id from the last loadEntry. reload requests it again, and the value "0" makes
     * loadEntry force the "-101" template.
     */
    String layoutId = "";

    private View maskView = null;
    /**
     * Set to this view in initView, so module views and the mask are siblings in the same
     * RelativeLayout.
     */
    private RelativeLayout contentLayout = null;
    /**
     * Notified with the Integer stored under tag -201 after templates "2" and "-101" are built;
     * the call is made only when both the callback and the tag are non-null.
     */
    private ItemChangeListener refreshCallback = null;
    private int lastIndex = -1;

    boolean offlineMode = false;
    private boolean pendingFlag = false;

    /**
     * Static, package-visible way to clear pendingFlag on a given header instance.
     */
    static void resetPending(IndexViewHeader header) {
        header.pendingFlag = false;
    }
    /**
     * loadEntry sets this to false for an entry that is neither id "0" nor flagged "topic".
     */
    boolean loaded = false;
    /**
     * Web-backed module created by template "-102". Each web method below checks it for null
     * first, and loadLayout destroys the previous one before creating another.
     */
    private CmsWebView cmsView = null;
    /**
     * Only the two-argument constructor sets this; the XML constructors leave it null, and it is
     * handed to each new CmsWebView.
     */
    private BaseWebActivity.InJavaScriptLocalObj jsBridge;
    private String lastUrl = "";

    /**
     * Programmatic constructor that also supplies the JavaScript bridge; it passes a null
     * AttributeSet and default style 0 to the superclass.
     */
    public IndexViewHeader(Context context, BaseWebActivity.InJavaScriptLocalObj jsObj) {
        super(context, null, 0);
        this.context = context;
        jsBridge = jsObj;
        initView();
    }

    /**
     * Inflation constructor; it delegates so that initView runs exactly once per instance.
     */
    public IndexViewHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The mask is inflated without a parent and then added full size.
        // Making it clickable stops touches from reaching views underneath it.
        this.maskView = LayoutInflater.from(this.context).inflate(R.layout.index_default_mask, null);
        this.maskView.setTag("mask");
        this.maskView.setClickable(true);
        // contentLayout aliases this view, so clearing the content also removes the mask added on
        // the next line.
        this.contentLayout = this;
        addView(this.maskView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void enableOfflineMode() {
        this.offlineMode = true;
    }

    public final void setEntryId(String str) {
        this.entryId = str;
    }

    /**
     * data and data.templetId must be non-null, because templetId.equals is called directly. Each
     * branch creates its module, passes the mLog value as that module's tag only when it is
     * non-empty, binds data and records a module id. An unknown templetId adds nothing, so the
     * method ends in showLoadFailed.
     */
    public final void loadLayout(LayoutInfo data) {

        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 25268, new Class[]{LayoutInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Because contentLayout is this view, clearContent also removes the mask; only
        // showLoadFailed adds it back.
        if (this.contentLayout.getChildCount() != 0) {
            clearContent();
        }
        // The local mFlag holds data.mLog, while loadEntry tests the separate data.mFlag field.
        String mFlag = data.mLog;
        this.titleName = data.titleName;
        String templetId = data.templetId;
        // Templates compare as exact strings, so " 2" or "02" match no branch and lead to the
        // failure mask.
        if (templetId.equals("2")) {
            IndexViewPocketMarket market = new IndexViewPocketMarket(context);
            if (!TextUtils.isEmpty(mFlag)) {
                market.setStatKey(mFlag);
            }
            market.bindEntry(data);
            this.contentLayout.addView(market.getView());
            // This is the same id that IndexViewPocketMarket.bindEntry assigns to its static
            // pageTypeId for template 2.
            this.moduleId = 1064;
            // Tag -201 must hold an Integer, otherwise the cast throws ClassCastException.
            if (this.refreshCallback != null && getTag(-201) != null) {
                this.refreshCallback.onItemChanged(((Integer) getTag(-201)).intValue(), null);
            }
        } else if (templetId.equals("1")) {
            IndexViewBookSalon salon = new IndexViewBookSalon(context);
            if (!TextUtils.isEmpty(mFlag)) {
                salon.setPageTag(mFlag);
            }
            salon.bindEntry(data);
            this.contentLayout.addView(salon.getContentView());
            this.moduleId = 1060;
        } else if (templetId.equals("-101")) {
            this.mainFivePlusView = new IndexViewMainFivePlus(context);
            if (!TextUtils.isEmpty(mFlag)) {
                this.mainFivePlusView.setKeyword(mFlag);
            }
            this.mainFivePlusView.bindLayoutInfo(data);
            this.mainFivePlusView.setItemChangeListener(new HeaderLoadCallback(this));
            this.contentLayout.addView(this.mainFivePlusView.getContentView());
            this.moduleId = 1002;
            if (this.refreshCallback != null && getTag(-201) != null) {
                this.refreshCallback.onItemChanged(((Integer) getTag(-201)).intValue(), null);
            }
        } else if (templetId.equals("-100")) {
            // This template ignores both data and the stat tag. The view loads its own content.
            // The constructor builds the grid and starts loading its first page.
            RecoGridLayout view = new RecoGridLayout(context);
            this.contentLayout.addView(view);
            this.moduleId = 1049;
        } else if (templetId.equals("3")) {
            IndexViewSaleGoods goods = new IndexViewSaleGoods(context);
            if (!TextUtils.isEmpty(mFlag)) {
                goods.setExtraParam(mFlag);
            }
            goods.bindEntry(data);
            this.contentLayout.addView(goods.getContentView());
            this.moduleId = 1074;
        } else if (templetId.equals("4")) {
            IndexViewSaleGoodsList list = new IndexViewSaleGoodsList(context);
            if (!TextUtils.isEmpty(mFlag)) {
                list.setStatTag(mFlag);
            }
            list.bindEntry(data);
            this.contentLayout.addView(list.getContentView());
            this.moduleId = 1073;
        } else if (templetId.equals("6")) {
            IndexViewPocketMarketNew pocketMarketNew = new IndexViewPocketMarketNew(context);
            if (!TextUtils.isEmpty(mFlag)) {
                pocketMarketNew.setPageParam(mFlag);
            }
            pocketMarketNew.bindEntry(data);
            this.contentLayout.addView(pocketMarketNew.getContentView());
            this.moduleId = 1075;
        } else if (templetId.equals("7")) {
            IndexViewPocketMarketNewL pocketMarketNewL = new IndexViewPocketMarketNewL(context);
            if (!TextUtils.isEmpty(mFlag)) {
                pocketMarketNewL.setPageParam(mFlag);
            }
            pocketMarketNewL.bindEntry(data);
            this.contentLayout.addView(pocketMarketNewL.getContentView());
            this.moduleId = 1075;
        } else if (templetId.equals("-102")) {

            // Any exception while replacing the web module is only logged. moduleId then keeps its
            // old value, and if no view was added the method ends in the failure mask.
            try {
                if (cmsView != null) {
                    // The old web view is destroyed before the new one is built, so the field
                    // never holds two at once.
                    cmsView.destroy();
                }
                cmsView = new CmsWebView(context, jsBridge);
                if (!TextUtils.isEmpty(mFlag)) {
                    cmsView.setSearchKeyword(mFlag);
                }
                cmsView.setPageId(data.id);
                cmsView.loadLayout(data);
                this.contentLayout.addView(cmsView.getContentView());
                this.moduleId = 1036;
            } catch (Exception e) {
                AppLogger.error(e.getMessage());

            }

        } else if (templetId.equals("5")) {
            IndexViewZebraCrossing zebraCrossing = new IndexViewZebraCrossing(context);
            if (!TextUtils.isEmpty(mFlag)) {
                zebraCrossing.setPageName(mFlag);
            }
            zebraCrossing.bindEntry(data);
            this.contentLayout.addView(zebraCrossing.getContentView());
            this.moduleId = 1074;
        } else if (templetId.equals("8")) {
            IndexViewCustomFZG customFZG = new IndexViewCustomFZG(context);
            if (!TextUtils.isEmpty(mFlag)) {
                customFZG.setTitleName(mFlag);
            }
            customFZG.setEntry(data);
            customFZG.dataHolder = new HeaderReloadListener(this);
            this.contentLayout.addView(customFZG.getContentView());
            // Templates "3", "5" and "8" share module id 1074, and "6" and "7" share 1075.
            this.moduleId = 1074;
        }
        // Logging needs a non-empty entryId, set by loadEntry or setEntryId. For example, entryId
        // "12" with template "4" sets statCode to "1073" and logs event 1073.
        if (!TextUtils.isEmpty(this.entryId)) {
            this.statCode = this.moduleId + "";
            AppLogger.logEvent(this.context, this.moduleId, 0, null, this.entryId, 0, null);
        }
        // clearContent already emptied the layout, so a zero count means no branch added a view,
        // as with an unknown template or a failed "-102" build.
        if (this.contentLayout.getChildCount() != 0) {
            // a module may expose its refresh button under tag -1000
            View childAt = this.contentLayout.getChildAt(0);
            if (childAt.getTag(-1000) != null && (childAt.getTag(-1000) instanceof View)) {
                View contentView = (View) childAt.getTag(-1000);
                // Offline mode hides the module's refresh view. Otherwise it is shown and wired to
                // HeaderClickListener, and post queues TouchAreaExpander to run on the UI thread
                // after this method returns rather than immediately.
                if (this.offlineMode) {
                    contentView.setVisibility(View.GONE);
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    post(new TouchAreaExpander(this, contentView));
                    contentView.setOnClickListener(new HeaderClickListener(this));
                }
            }
            // On this path clearContent has already detached the mask, so this only changes its
            // visibility.
            hideMask();
            return;
        }
        showLoadFailed();
    }

    /**
     * Shows the gray loading mask with the white layer hidden, then requests the layout for the id
     * saved by loadEntry.
     */
    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading(false);
        requestData(this.layoutId);
    }

    public final void hideMask() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The check avoids setting a visibility the mask already has.
        if (this.maskView.getVisibility() != View.GONE) {
            this.maskView.setVisibility(View.GONE);
        }
    }

    /**
     * When inverse is true the loading_white layer is also shown; loadEntry passes true and reload
     * passes false. This only changes visibility and does not re-attach a mask that clearContent
     * removed.
     */
    public final void showLoading(boolean inverse) {
        if (PatchProxy.proxy(new Object[]{inverse ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 25272, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.maskView.getVisibility() != View.VISIBLE) {
            this.maskView.setVisibility(View.VISIBLE);
        }
        this.maskView.findViewById(R.id.loading_gray).setVisibility(View.VISIBLE);
        View findViewById = this.maskView.findViewById(R.id.loading_white);
        if (inverse) {
            findViewById.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.GONE);
        }
        this.maskView.findViewById(R.id.loading_content).setVisibility(View.VISIBLE);
        this.maskView.findViewById(R.id.loading_failed_content).setVisibility(View.GONE);
    }

    /**
     * Removes every child, including any module, then re-attaches the mask at full size and
     * switches it to the failure panel. With no network it shows the network-unavailable icon and
     * text and returns; otherwise it shows the server-error pair.
     */
    public final void showLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearContent();
        // clearContent must run first, because the mask may still be a child, and adding a view
        // that already has a parent throws IllegalStateException.
        addView(this.maskView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (this.maskView.getVisibility() != View.VISIBLE) {
            this.maskView.setVisibility(View.VISIBLE);
        }
        this.maskView.findViewById(R.id.loading_gray).setVisibility(View.GONE);
        this.maskView.findViewById(R.id.loading_content).setVisibility(View.GONE);
        this.maskView.findViewById(R.id.loading_failed_content).setVisibility(View.VISIBLE);
        // No code in this class sets the refresh button visible again, and offlineMode is never
        // cleared, so once hidden here the button stays hidden.
        if (this.offlineMode) {
            this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_btn).setVisibility(View.GONE);
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ((ImageView) this.maskView.findViewById(R.id.loading_failed_nowifi)).setImageResource(R.drawable.loading_network_unable);
            ((TextView) this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_text)).setText(R.string.network_unable);
            return;
        }
        ((ImageView) this.maskView.findViewById(R.id.loading_failed_nowifi)).setImageResource(R.drawable.loading_error03);
        ((TextView) this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_text)).setText(R.string.server_unable03);
    }

    private void clearContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.contentLayout.getChildCount() != 0) {
            // The pending task is cancelled before the views are removed. The field itself is
            // kept, so later clears call cancelPendingTask on the same object again.
            if (this.mainFivePlusView != null) {
                this.mainFivePlusView.cancelPendingTask();
            }
            this.contentLayout.removeAllViews();
        }
    }

    /**
     * Builds a LayoutRequest for id str with an empty third argument, marks it offline with "1"
     * when offlineMode is set, and runs it asynchronously.
     */
    public final void requestData(String str) {
        if (PatchProxy.proxy(new Object[]{str, (byte) 1}, this, patchRedirect, false, 25276, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LayoutRequest request = new LayoutRequest(this.context, str, "");
        if (this.offlineMode) {
            request.setOfflineFlag("1");
        }
        request.asyncRequest(new LayoutCallback(this, request), false);
    }

    /**
     * Without a CMS module this returns false; otherwise it returns whatever
     * cmsView.handleBackPressed(str) returns.
     */
    public final boolean containsUrl(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 25278, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.cmsView != null) {
            return this.cmsView.handleBackPressed(str);
        }
        return false;
    }

    /**
     * A null or non-LayoutInfo entry only hides the mask, since instanceof is false for null.
     */
    public final void loadEntry(Entry data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 25279, new Class[]{Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null || !(data instanceof LayoutInfo)) {
            hideMask();
        } else {
            LayoutInfo mainData = (LayoutInfo) data;
            showLoading(true);
            String str = mainData.id;
            this.layoutId = str;
            this.entryId = str;
            // The entry id must be non-null. Id "0" overwrites the entry's templetId with "-101",
            // so an entry with templetId "2" and id "0" is built as the five-plus module. A
            // "topic" mFlag keeps the entry's own templetId, and any other entry leaves the
            // loading mask showing.
            if (this.layoutId.equals("0")) {
                mainData.templetId = "-101";
                loadLayout(mainData);
            } else if (!TextUtils.isEmpty(mainData.mFlag) && "topic".equals(mainData.mFlag)) {
                loadLayout(mainData);
            } else {
                this.loaded = false;
            }
            // The refresh button's listener is set on every LayoutInfo call and replaces the
            // previous one.
            this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_btn).setOnClickListener(new RefreshClickListener(this));
        }
    }

    public final void resumeWebView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.cmsView != null) {
            this.cmsView.resumeWebView();
        }
    }

    @Deprecated
    public final void setNeedRefresh(boolean needRefresh) {
        if (this.cmsView != null) {
            this.cmsView.setNeedRefresh(needRefresh);
        }
    }

    public final void loadWebUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 25281, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.cmsView != null) {
            this.cmsView.loadUrl(url);
        }
    }

    public final void callWebScript(String call) {
        if (PatchProxy.proxy(new Object[]{call}, this, patchRedirect, false, 25282, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.cmsView != null) {
            this.cmsView.runJavascript(call);
        }
    }

    /**
     * Passes the login result to the CMS page, if this header holds one.
     */
    public final void onLoginChanged(boolean loggedIn) {
        if (this.cmsView != null) {
            this.cmsView.onLoginResult(loggedIn);
        }
    }

    /**
     * Releases the CMS page's web view and its pending loads.
     */
    public final void destroy() {
        if (this.cmsView != null) {
            this.cmsView.destroy();
        }
    }

    /**
     * Returns null both when there is no CMS module and when the proxy result is null, so callers
     * must check.
     */
    public final WebView getWebView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25283, new Class[0], WebView.class);
        if (result.isSupported) {
            return (WebView) result.result;
        }
        if (this.cmsView == null) {
            return null;
        }
        return this.cmsView.getWebView();
    }
}
