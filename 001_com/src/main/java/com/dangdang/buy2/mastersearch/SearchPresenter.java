package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.buy2.mastersearch.request.SuggestRequest;
import com.dangdang.buy2.mastersearch.storage.SearchHistoryStore;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class SearchPresenter implements SearchContract.SearchPageContract {
	public static ChangeQuickRedirect patchRedirect;
    /**
     * Callbacks and delayed tasks reach the page through this field; isDetached treats null as
     * detached.
     */
    SearchContract.SearchPageView view;
    /**
     * Floor list searched for its history entry; when it is null, reset, hideSuggestions and
     * showSuggestions do nothing.
     */
    List<BaseFloor> items;
    /**
     * Returned by getSelectedItem; for search type 5 its recWord is appended to the trace value.
     */
    RecommendWord keywordInfo;
    /**
     * Millisecond time at which listening last started; VoiceFinderCallback compares it with the
     * time of an empty result to spot speech shorter than 1000 ms.
     */
    long lastVoiceTime;

    /**
     * Callers use this instead of the private constructor; a supporting patch may return its own
     * presenter.
     */
    public static SearchPresenter create(SearchContract.SearchPageView mView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mView}, null, patchRedirect, true, 16874, new Class[]{SearchContract.SearchPageView.class}, SearchPresenter.class);
        if (result.isSupported) {
            return (SearchPresenter) result.result;
        }
        return new SearchPresenter(mView);
    }

    private SearchPresenter(SearchContract.SearchPageView view) {
        this.view = view;
    }


    @Override
    public final void selectItem(RecommendWord recommendWord) {
        if (PatchProxy.proxy(new Object[]{recommendWord}, this, patchRedirect, false, 16875, new Class[]{RecommendWord.class}, Void.TYPE).isSupported) {
            return;
        }
        // The chosen word travels with the request into BoxSearchCallback, which also gets this
        // presenter; no loading indicator is shown.
        SearchWordRequest request = new SearchWordRequest(view.getActivity(), "boxsearch");
        request.setShowLoading(false);
        request.asyncJsonRequest(new BoxSearchCallback(this, request, recommendWord));
    }

    @Override
    public final void reset() {
        // Set before the patch check; -1 stays if no history floor is found.
        int index = -1;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (items != null) {
            // Keeps the index field of the last history floor, and that field, not the loop
            // position, is used as the list position.
            for (BaseFloor x : items) {
                if (x.isHistory()) {
                    index = x.index;
                }
            }
            // Removes only for a valid position: with three floors, index 0 removes the first,
            // while -1 or 3 leaves the list untouched.
            if (!ListUtils.isEmpty(items) && index >= 0 && index < items.size()) {
                items.remove(index);
                if (view.getAdapter() != null) {
                    view.getAdapter().notifyItemRemoved(index);
                }
            }
        }
    }

    @Override
    public final void hideSuggestions() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (items != null) {
            int index = -1;
            // Every history floor reloads its stored history, and the index of the last one is
            // kept for the redraw.
            for (BaseFloor x : items) {
                if (x.isHistory()) {
                    index = x.index;
                    ((SearchHistory) x).loadHistory(view.getActivity());
                }
            }
            // An existing history floor is only redrawn; otherwise a new one is built and inserted
            // at the top, but only when stored history has entries.
            if (index != -1) {
                if (view.getAdapter() != null) {
                    view.getAdapter().notifyItemChanged(index);
                }
            } else {
                SearchHistory f = new SearchHistory();
                f.loadHistory(view.getActivity());
                if (f.historyItems != null && !f.historyItems.isEmpty()) {
                    f.title = "搜索历史";
                    // The new floor goes into the adapter's own data list, so that list must be
                    // non-null for anything to be added.
                    if (view.getAdapter().getDataList() != null) {
                        view.getAdapter().getDataList().add(0, f);
                        view.setItems(items);
                    }
                }
            }
        }
    }

    @Override
    public final void showSuggestions() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (items != null) {
            int index = -1;
            // Every history floor resets its item states, and only the last one found is redrawn.
            for (BaseFloor x : items) {
                if (x.isHistory()) {
                    index = x.index;
                    ((SearchHistory) x).resetItemStates();
                }
            }
            if (index != -1 && view.getAdapter() != null) {
                view.getAdapter().notifyItemChanged(index);
            }
        }
    }

    @Override
    public final void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, patchRedirect, false, 16879, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Asks for suggestions for the typed keyword without a loading indicator; SuggestCallback
        // appends them to the view and toggles voice.
        SuggestRequest request = new SuggestRequest(view.getActivity());
        request.setKeyword(keyword);
        request.setShowLoading(false);
        request.asyncJsonRequest(new SuggestCallback(this, request));
    }

    @Override
    public final RecommendWord getSelectedItem() {
        return keywordInfo;
    }

    @Override
    public final void searchWithType(String url, int type) {
        if (PatchProxy.proxy(new Object[]{url, Integer.valueOf(type)}, this, patchRedirect, false, 16880, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Decides whether the view is refreshed after routing; types 2, 3 and 4 turn it off and
        // leave the page as it is.
        boolean consumed = true;
        if (isDetached()) {
            return;
        }
        if (CommonUtils.isEmptyString(url)) {
            return;
        }
        String param = "";
        // Maps the type to a trace value; a type outside 0 to 6 routes with an empty trace.
        switch (type) {
            case 0:
                param = "searchtype=hot";
                break;
            case 1:
                param = "searchtype=history";
                break;
            case 2:
                param = "searchtype=suggest";
                consumed = false;
                break;
            case 3:
                param = "searchtype=sugselect";
                consumed = false;
                break;
            case 4:
                param = "searchtype=keyword";
                consumed = false;
                break;
            case 5:
                param = "searchtype=keyword#floor=框内搜索词";
                // With no selected word only the floor part is sent; with recWord "abc" the trace
                // ends in "#keyword=abc".
                if (keywordInfo == null) {
                    param = param + "";
                } else {
                    param = param + "#keyword=" + keywordInfo.recWord;
                }
                break;
            case 6:
                param = "searchtype=voice";
                break;
        }
        if (url.startsWith("search://")) {
            Map<String, String> params = UrlUtils.parseParams(url);
            if (params != null) {
                String key = params.get("key");
                if (!CommonUtils.isEmptyString(key)) {
                    SearchHistoryStore.saveHistory(view.getActivity(), key);
                }
            }
        }
        UrlDispatcher.getInstance().route(view.getActivity(), url).setTraceParam(param).navigate();
        // Runs after navigation, so the page updates behind the new screen.
        if (consumed) {
            view.notifyDataChanged();
        }
    }

    @Override
    public final void startVoice() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean hasCamera;
        // This separate patch check lets a patch decide the feature test alone without replacing
        // the whole method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16884, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            hasCamera = ((Boolean) result.result).booleanValue();
        } else {
            hasCamera = view.getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
        }
        // A device that reports an autofocus camera gets a click event logged and the barcode
        // scanner opened; any other device gets a short toast.
        if (hasCamera) {
            MobclickAgent.onEvent(view.getActivity(), "Barcodeclick", view.getActivity().getString(R.string.str_barcode));
            UrlDispatcher.getInstance().route(view.getActivity(), "barcodescan://").navigate();
            return;
        }
        ToastManager.showQuick(view.getActivity().getString(R.string.barcode_notsuppo));
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs the event, then opens the voice finder with a new VoiceFinderCallback bound to this
        // presenter, whose results come back through searchWithType.
        DebugLog.logEvent(view.getActivity(), 1020, 8720);
        VoiceFinder.show(view.getActivity(),new VoiceFinderCallback(this));
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped once detached, because stopping needs the view's activity.
        if (isDetached()) {
            return;
        }
        VoiceFinder.stop(view.getActivity());
    }

    final boolean isDetached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16885, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null view counts as detached before the activity is touched; otherwise the activity's
        // finishing state decides.
        return view == null || view.getActivity().isFinishing();
    }
}
