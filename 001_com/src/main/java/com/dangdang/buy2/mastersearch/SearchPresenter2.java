/*
 * Drives the master search screen through SearchContract.SearchView. Its package-private fields
 * (the floor list, the box-search word and the requestIdle gate) are shared with the callbacks and
 * voice tasks in this package, which write them when replies arrive. Typed text goes from search
 * to SugCallBack, and a box word goes from selectItem to BoxSearchCallBack. Every chosen result
 * goes through searchWithType, which saves history, dispatches the URL and reopens the gate. Most
 * entry points first check isViewGone, since replies can land after the activity starts finishing.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.cache.SearchHistoryCache;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.buy2.mastersearch.request.SuggestRequest;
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

public class SearchPresenter2 implements SearchContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    SearchContract.SearchView view;

    /**
     * BoxSearchCallBack sets this false on reply and searchWithType sets it true; while it is
     * false, selectItem sends nothing.
     */
    boolean requestIdle = true;
    /**
     * Null until the first box-search reply; reset, hideSuggestions and showSuggestions edit the
     * history floor inside it.
     */
    List<BaseFloor> suggestions;
    RecommendWord keywordInfo;

    /**
     * Speech start time in ms, set by VoiceResultListener; an empty result arriving less than 1000
     * ms later counts as too short.
     */
    long lastVoiceStartTime;

    private SearchPresenter2(SearchContract.SearchView view) {
        this.view = view;
    }

    /**
     * Only way to build the presenter, as the constructor is private.
     */
    public static SearchPresenter2 create(SearchContract.SearchView callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 20084, new Class[]{SearchContract.SearchView.class}, SearchPresenter2.class);
        if (result.isSupported) {
            return (SearchPresenter2) result.result;
        }
        return new SearchPresenter2(callback);
    }

    @Override
    public final void reset() {
        int idx = -1;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the floor's own index field as its position; if several floors report isHistory,
        // the last one wins.
        if (this.suggestions != null) {
            for (BaseFloor item : this.suggestions) {
                if (item.isHistory()) {
                    idx = item.index;
                }
            }
            // The bounds check skips a stale index; for example, index 2 with two floors left
            // removes nothing.
            if (!ListUtils.isEmpty(this.suggestions) && idx >= 0 && idx < this.suggestions.size()) {
                this.suggestions.remove(idx);
                if (this.view.getAdapter() != null) {
                    this.view.getAdapter().notifyItemRemoved(idx);
                }
            }
        }
    }

    @Override
    public final void hideSuggestions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.suggestions != null) {
            int idx = -1;
            // An existing history floor is reloaded from storage in place, and only its row is
            // redrawn.
            for (BaseFloor item : this.suggestions) {
                if (item.isHistory()) {
                    idx = item.index;
                    ((SearchHistory) item).loadHistory(this.view.getActivity());
                }
            }
            if (idx != -1) {
                if (this.view.getAdapter() != null) {
                    this.view.getAdapter().notifyItemChanged(idx);
                }
            } else {
                // With no history floor, a new one is built and put at position 0 of the adapter's
                // data, but only when storage holds at least one word, so no empty history floor
                // appears.
                SearchHistory historyWord = new SearchHistory();
                historyWord.loadHistory(this.view.getActivity());
                if (historyWord.historyItems != null && !historyWord.historyItems.isEmpty()) {
                    historyWord.title = "搜索历史";
                    if (this.view.getAdapter().getData() != null) {
                        this.view.getAdapter().getData().add(0, historyWord);
                        this.view.setItems(this.suggestions);
                    }
                }
            }
        }
    }

    @Override
    public final void showSuggestions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.suggestions != null) {
            int idx = -1;
            // Takes every history floor out of edit mode, then redraws only the row of the last
            // one found.
            for (BaseFloor item : this.suggestions) {
                if (item.isHistory()) {
                    idx = item.index;
                    SearchHistory group = (SearchHistory) item;
                    // This is SearchHistory's exit-edit logic, skipped when a patch on SearchHistory
                    // handles it.
                    if (!PatchProxy.proxy(new Object[0], group, SearchHistory.changeQuickRedirect, false, 20126, new Class[0], Void.TYPE).isSupported) {
                        // Every word except those in state 3 goes back to state 1
                        if (group.historyItems != null) {
                            for (SearchHistory.HistoryItem word : group.historyItems) {
                                if (word.state != 3) {
                                    word.state = 1;
                                }
                            }
                        }
                        group.deleting = false;
                    }
                }
            }
            // There is no redraw when no history floor exists or the adapter is not set yet.
            if (idx != -1 && this.view.getAdapter() != null) {
                this.view.getAdapter().notifyItemChanged(idx);
            }
        }
    }

    @Override
    public final void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20089, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call sends its own SuggestRequest without a loading indicator; SugCallBack appends
        // the suggestions to the view when the request returns.
        SuggestRequest request = new SuggestRequest(this.view.getActivity());
        request.setKeyword(keyword);
        request.setShowLoading(false);
        request.asyncJsonRequest(new SugCallBack(this, request));
    }

    @Override
    public final void selectItem(RecommendWord keywordInfo) {
        if (PatchProxy.proxy(new Object[]{keywordInfo}, this, changeQuickRedirect, false, 20085, new Class[]{RecommendWord.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the call once a box-search reply has arrived and no search has run since; see
        // requestIdle.
        if (!this.requestIdle) {
            return;
        }
        SearchWordRequest request = new SearchWordRequest(this.view.getActivity(), "boxsearch");
        request.setShowLoading(false);
        // keywordInfo may be null, in which case BoxSearchCallBack takes the word from the
        // response.
        request.asyncJsonRequest(new BoxSearchCallBack(this, request, keywordInfo));
    }

    @Override
    public final RecommendWord getSelectedItem() {
        return this.keywordInfo;
    }

    @Override
    public final void searchWithType(String keyword, int historyType) {
        if (PatchProxy.proxy(new Object[]{keyword, Integer.valueOf(historyType)}, this, changeQuickRedirect, false, 20090, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String historySource;
        boolean isDismiss;

        // Maps historyType to a trace source and a refresh choice. Types 2, 3 and 4 keep the view
        // as is, while every other type, unknown ones included, calls notifyDataChanged at the
        // end. Example: type 6 gives searchtype=voice and a refresh.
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
                // The box word is added only when keywordInfo is set; a null keywordInfo leaves
                // the floor part last.
                historySource = "searchtype=keyword#floor=框内搜索词" + (this.keywordInfo == null ? "" : "#keyword=" + this.keywordInfo.recWord);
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

        // These checks follow the switch, so a gone view or an empty keyword returns before any
        // history save, dispatch or change to requestIdle.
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
                    SearchHistoryCache.saveHistory(this.view.getActivity(), key);
                }
            }
        }

        String traceInfo = historySource + "#sourcePageId=" + this.view.currentPageId();
        // Only type 7 also passes its source as the extra; every other type passes an empty extra.
        String extra = (7 == historyType) ? "searchtype=topicbang" : "";
        UrlDispatcher.getInstance().resolveAction(this.view.getActivity(), keyword).withTrace(traceInfo).withExtra(extra).dispatch();

        this.requestIdle = true;
        if (isDismiss) {
            this.view.notifyDataChanged();
        }
    }

    @Override
    public final void startVoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20091, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Barcode scanning needs a camera with autofocus
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20094, new Class[0], Boolean.TYPE);
        boolean hasAutoFocus = result.isSupported ? ((Boolean) result.result).booleanValue()
                : this.view.getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
        // With autofocus, the click is counted in analytics and the scan URL is dispatched;
        // without it, only a toast appears.
        if (hasAutoFocus) {
            MobclickAgent.onEvent(this.view.getActivity(), "Barcodeclick", this.view.getActivity().getString(R.string.str_barcode));
            UrlDispatcher.getInstance().resolveAction(this.view.getActivity(), "barcodescan://").dispatch();
        } else {
            ToastManager.show(this.view.getActivity().getString(R.string.barcode_notsuppo));
        }
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(this.view.getActivity(), 1020, 8720);
        // Opens the voice panel with a new VoiceResultListener, which routes recognized text back
        // into searchWithType.
        VoiceFinder.show(this.view.getActivity(), new VoiceResultListener(this));
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // VoiceFinder.stop is only called while the view exists and its activity is not finishing.
        if (this.isViewGone()) {
            return;
        }

        VoiceFinder.stop(this.view.getActivity());
    }

    /**
     * True when there is no view or its activity is finishing; the callbacks and the voice
     * listener use it to drop late replies.
     */
    final boolean isViewGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20095, new Class[0], Boolean.TYPE);
        return result.isSupported ? (Boolean) result.result : this.view == null || this.view.getActivity().isFinishing();
    }
}
