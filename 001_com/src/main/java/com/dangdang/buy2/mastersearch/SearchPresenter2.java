package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.cache.SearchHistoryCache;
import com.dangdang.buy2.mastersearch.model.HistoryGroup;
import com.dangdang.buy2.mastersearch.model.HistoryItem;
import com.dangdang.buy2.mastersearch.model.KeywordInfo;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.buy2.mastersearch.request.SugSearchRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * Presenter behind the search popup. It loads box-search suggestions, keeps the history group in
 * step with the adapter, and turns a keyword, barcode scan or voice result into a dispatched URL.
 */
public class SearchPresenter2 implements SearchPresenter.PresenterActions {
    /**
     * This is the Robust redirect hook. Each method first asks PatchProxy, and when the result
     * reports isSupported, the patch's result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    SearchPresenter.PresenterCallback view;

    /**
     * BoxSearchCallBack clears this once a box-search response arrives, and search() sets it
     * again. So loadBoxSearch fetches at most once between searches.
     */
    boolean requestIdle = true;
    /**
     * BoxSearchCallBack replaces this list wholesale. The history methods do nothing while it is
     * still null.
     */
    List<HistoryItem> suggestions;
    KeywordInfo keywordInfo;

    /**
     * VoiceResultListener.onSpeaking sets this. It tells a too-short utterance apart from an
     * unrecognised one.
     */
    long lastVoiceStartTime;

    private SearchPresenter2(SearchPresenter.PresenterCallback view) {
        this.view = view;
    }

    public static SearchPresenter2 create(SearchPresenter.PresenterCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20084, new Class[]{SearchPresenter.PresenterCallback.class}, SearchPresenter2.class);
        if (result.isSupported) {
            return (SearchPresenter2) result.result;
        }
        return new SearchPresenter2(callback);
    }

    @Override
    public final void removeHistory() {
        int idx = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The position field of the last history item found is used. Removal is skipped when the
        // list is empty or that position falls outside it.
        if (this.suggestions != null) {
            for (HistoryItem item : this.suggestions) {
                if (item.isHistory()) {
                    idx = item.position;
                }
            }
            if (!ListUtils.isEmpty(this.suggestions) && idx >= 0 && idx < this.suggestions.size()) {
                this.suggestions.remove(idx);
                if (this.view.getAdapter() != null) {
                    this.view.getAdapter().notifyItemRemoved(idx);
                }
            }
        }
    }

    @Override
    public final void refreshHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.suggestions != null) {
            // -1 means no history group is in the list yet. Every history group found is reloaded
            // from storage, and only the last one's row is redrawn.
            int idx = -1;
            for (HistoryItem item : this.suggestions) {
                if (item.isHistory()) {
                    idx = item.position;
                    ((HistoryGroup) item).loadItems(this.view.getContext());
                }
            }
            if (idx != -1) {
                if (this.view.getAdapter() != null) {
                    this.view.getAdapter().notifyItemChanged(idx);
                }
            } else {
                // With no group in the list, one is built and inserted at the top, but only when
                // storage yields at least one word.
                HistoryGroup historyWord = new HistoryGroup();
                historyWord.loadItems(this.view.getContext());
                if (historyWord.items != null && !historyWord.items.isEmpty()) {
                    historyWord.title = "搜索历史";
                    if (this.view.getAdapter().getData() != null) {
                        this.view.getAdapter().getData().add(0, historyWord);
                        this.view.showHistory(this.suggestions);
                    }
                }
            }
        }
    }

    @Override
    public final void exitHistoryEdit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.suggestions != null) {
            int idx = -1;
            for (HistoryItem item : this.suggestions) {
                if (item.isHistory()) {
                    idx = item.position;
                    HistoryGroup group = (HistoryGroup) item;
                    // This is HistoryGroup's exit-edit logic, skipped when a patch on HistoryGroup
                    // handles it.
                    if (!PatchProxy.proxy(new Object[0], group, HistoryGroup.changeQuickRedirect, false, 20126, new Class[0], Void.TYPE).isSupported) {
                        // Every word except those in state 3 goes back to state 1
                        if (group.items != null) {
                            for (HistoryGroup.HistoryWord word : group.items) {
                                if (word.state != 3) {
                                    word.state = 1;
                                }
                            }
                        }
                        group.editing = false;
                    }
                }
            }
            if (idx != -1 && this.view.getAdapter() != null) {
                this.view.getAdapter().notifyItemChanged(idx);
            }
        }
    }

    @Override
    public final void requestSuggestions(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20089, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SugSearchRequest request = new SugSearchRequest(this.view.getContext());
        request.setKeyword(keyword);
        request.setShowLoading(false);
        request.asyncJsonRequest(new SugCallBack(this, request));
    }

    @Override
    public final void loadBoxSearch(KeywordInfo keywordInfo) {
        if (PatchProxy.proxy(new Object[]{keywordInfo}, this, changeQuickRedirect, false, 20085, new Class[]{KeywordInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // After a response has been handled, further requests are skipped until search() resets
        // the flag.
        if (!this.requestIdle) {
            return;
        }
        SearchWordRequest request = new SearchWordRequest(this.view.getContext(), "boxsearch");
        request.setShowLoading(false);
        request.asyncJsonRequest(new BoxSearchCallBack(this, request, keywordInfo));
    }

    @Override
    public final KeywordInfo getKeywordInfo() {
        return this.keywordInfo;
    }

    @Override
    public final void search(String keyword, int historyType) {
        if (PatchProxy.proxy(new Object[]{keyword, Integer.valueOf(historyType)}, this, changeQuickRedirect, false, 20090, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String historySource;
        boolean isDismiss;

        // Maps the source type to a trace tag. Types 2, 3 and 4 (suggest, sugselect, keyword)
        // leave the popup open; every other type, including unknown ones, dismisses it.
        switch (historyType) {
            case 0:
                historySource = "searchtype=hot";
                isDismiss = true;
                break;
            case 1:
                historySource = "searchtype=history";
                isDismiss = true;
                break;
            case 2:
                historySource = "searchtype=suggest";
                isDismiss = false;
                break;
            case 3:
                historySource = "searchtype=sugselect";
                isDismiss = false;
                break;
            case 4:
                historySource = "searchtype=keyword";
                isDismiss = false;
                break;
            case 5:
                // With keywordInfo.keyword = "x" the tag becomes
                // searchtype=keyword#floor=框内搜索词#keyword=x. Without keywordInfo the #keyword part
                // is dropped.
                historySource = "searchtype=keyword#floor=框内搜索词" + (this.keywordInfo == null ? "" : "#keyword=" + this.keywordInfo.keyword);
                isDismiss = true;
                break;
            case 6:
                historySource = "searchtype=voice";
                isDismiss = true;
                break;
            case 7:
                historySource = "searchtype=topicbang";
                isDismiss = true;
                break;
            default:
                historySource = "";
                isDismiss = true;
                break;
        }

        // The switch runs before this check. A finished view or an empty keyword therefore returns
        // with nothing dispatched and requestIdle unchanged.
        if (this.isViewGone()) {
            return;
        }
        if (StringUtils.isEmpty(keyword)) {
            return;
        }

        if (keyword.startsWith("search://")) {
            Map<String, String> params = SchemeUrlUtils.parseParams(keyword);
            if (params != null) {
                String key = params.get("key");
                if (!StringUtils.isEmpty(key)) {
                    SearchHistoryCache.saveHistory(this.view.getContext(), key);
                }
            }
        }

        String traceInfo = historySource + "#sourcePageId=" + this.view.getSourcePageId();
        // Only topic-list searches carry an extra; every other type passes an empty string.
        String extra = (7 == historyType) ? "searchtype=topicbang" : "";
        UrlDispatcher.getInstance().resolveAction(this.view.getContext(), keyword).withTrace(traceInfo).withExtra(extra).dispatch();

        // This re-arms loadBoxSearch for the next time the popup opens.
        this.requestIdle = true;
        if (isDismiss) {
            this.view.dismissPopup();
        }
    }

    @Override
    public final void scanBarcode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20091, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Barcode scanning needs a camera with autofocus
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20094, new Class[0], Boolean.TYPE);
        // The autofocus check can itself be patched; otherwise the package manager decides.
        // Devices without autofocus get a toast instead of the scanner.
        boolean hasAutoFocus = result.isSupported ? ((Boolean) result.result).booleanValue()
                : this.view.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
        if (hasAutoFocus) {
            MobclickAgent.onEvent(this.view.getContext(), "Barcodeclick", this.view.getContext().getString(R.string.str_barcode));
            UrlDispatcher.getInstance().resolveAction(this.view.getContext(), "barcodescan://").dispatch();
        } else {
            ToastManager.show(this.view.getContext().getString(R.string.barcode_notsuppo));
        }
    }

    @Override
    public final void startVoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(this.view.getContext(), 1020, 8720);
        VoiceFinder.startListening(this.view.getContext(), new VoiceResultListener(this));
    }

    @Override
    public final void stopVoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping is skipped once the view is gone; startVoice has no such check.
        if (this.isViewGone()) {
            return;
        }

        VoiceFinder.stopListening(this.view.getContext());
    }

    /**
     * True when there is no view or its context reports finishing. Callbacks check this before
     * touching the view.
     */
    final boolean isViewGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20095, new Class[0], Boolean.TYPE);
        return result.isSupported ? (Boolean) result.result : this.view == null || this.view.getContext().isFinishing();
    }
}
