/*
 * Hosts one CMS page in a CmsWebView on the index screen and feeds it that page's entry data.
 * onCreate reads pageId, pageIndex, tabName and abVersion from the arguments and registers for
 * IndexEvent. onViewCreated builds the web view when the host is ActivityIndex. setUserVisibleHint
 * drives the first load: it passes the entry cached in IndexCache under pageId to loadEntry, or,
 * when none is cached, calls loadData to fetch the page with a CmsDataRequest. Once started is
 * set, visibility changes no longer trigger a load, and loadFailed turns a later loadData call
 * into the error layout.
 */
package com.dangdang.buy2.index.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.ActivityIndex;
import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.index.IndexEvent;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.widget.CmsWebView;
import com.dangdang.request.CmsDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

/**
 * Cms数据之html5页面 并且给H5页面提供数据
 */
@NBSInstrumented
public class WebFragment extends IndexBaseFragment<EntryView> {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in onViewCreated only when the activity is an ActivityIndex; otherwise it stays null
     * and each use below is skipped.
     */
    CmsWebView cmsWebView;
    FrameLayout webLayout;
    ProgressBar loadingBar;

    /**
     * Returns the Robust patch result when it is supported; otherwise the bundle becomes the
     * arguments and must carry the keys onCreate reads.
     */
    public static WebFragment newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, patchRedirect, true, 16430, new Class[]{Bundle.class}, WebFragment.class);
        if (result.isSupported) {
            return (WebFragment) result.result;
        }
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(args);
        return webFragment;
    }

    @Override
    public void onAttach(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 16431, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 16432, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // The loader is set up before any load can start; onDestroy releases it.
            initLoader();
            // getArguments() is used without a null check, so the fragment must be created through
            // newInstance with a non-null bundle.
            Bundle args = getArguments();
            pageId = args.getString("pageId");
            pageIndex = args.getInt("pageIndex");
            tabName = args.getString("tabName");
            abVersion = args.getString("abVersion");
            // Registering lets onEventMainThread receive IndexEvent posts; onDestroy unregisters
            // before clearing the views those posts touch.
            EventBus.getDefault().register(this);
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        } else {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16433, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            // loader is used without a null check and relies on initLoader having run in onCreate.
            loader.release();
            if (cmsWebView != null) {
                cmsWebView.destroy();
            }
            // Because EventBus was unregistered above, no IndexEvent can reach the cleared
            // loadingBar afterwards.
            cmsWebView = null;
            webLayout = null;
            loadingBar = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 16434, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment");
            return result;
        }
        // Inflated with a null parent, so no container supplies layout params for the root.
        View view = inflater.inflate(R.layout.fragment_index_web, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 16435, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            webLayout = view.findViewById(R.id.index_weblayout);
            loadingBar = view.findViewById(R.id.fragment_index_loading);
            FragmentActivity ac = getActivity();
            // The web view is bound to the activity's jsObject, which is reachable only through
            // ActivityIndex.
            if (ac instanceof ActivityIndex) {
                cmsWebView = new CmsWebView(getActivity(), ((ActivityIndex) ac).jsObject);
                webLayout.addView(cmsWebView.getContentView());
            }
            // Replays the stored visibility now that the views exist, because setUserVisibleHint
            // does nothing while viewCreated is false; a page that is already visible starts
            // loading here.
            this.setUserVisibleHint(visible);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16436, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Destroying and nulling the web view here keeps onDestroy from destroying it a second
            // time.
            if (cmsWebView != null) {
                cmsWebView.destroy();
            }
            cmsWebView = null;
        }
    }

    /**
     * 把入口数据交给 cmsWebView 加载，入口为空时按加载失败处理
     *
     * @param entry 入口
     */
    public final void loadEntry(EntryView entry) {
        if (PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 16437, new Class[]{EntryView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Set before the null check, so an empty entry also counts as started and later visibility
        // changes stop calling loadEntry.
        started = true;
        if (cmsWebView != null) {
            cmsWebView.setPtrHandler(new CmsLoadCallback(this));
        }
        // A null entry hides the spinner, runs the failure handling and sets loadFailed. That flag
        // is later passed to loadData, which then shows the error layout instead of requesting.
        if (entry == null) {
            loadingBar.setVisibility(View.GONE);
            this.handleLoadFailure();
            loadFailed = true;
            return;
        } else {
            loadingBar.setVisibility(View.VISIBLE);
        }
        if (cmsWebView != null) {
            cmsWebView.setPageId(entry.pageId);
        }
        // The web view takes a LayoutInfo whose id is the page id and whose layoutMap holds this
        // single entry under "0".
        LayoutInfo layoutInfo = new LayoutInfo();
        layoutInfo.id = entry.pageId;
        layoutInfo.layoutMap.put("0", entry);
        if (cmsWebView != null) {
            cmsWebView.loadLayout(layoutInfo);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16438, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Without a pageId from the arguments there is nothing to look up, so only the base
        // handling runs.
        if (pageId == null) {
            return;
        }
        if (!viewCreated) {
            return;
        }
        // A null result means the index data for this page is not in IndexCache yet.
        EntryView entry = IndexCache.getInstance().entries.get(pageId);
        if (isVisibleToUser) {
            // Every time this page becomes visible, its web view becomes the target of the
            // activity's jsObject. That is why this runs before the started check.
            if (cmsWebView != null) {
                FragmentActivity ac = getActivity();
                if (ac instanceof ActivityIndex) {
                    ((ActivityIndex) ac).jsObject.setCallWebView(cmsWebView.getWebView());
                }
            }
            if (started) {
                return;
            }
            // With no cached entry, the page is fetched only when shouldLoad allows it, and
            // loadFailed chooses between the error layout and a fresh request.
            if (entry == null) {
                if (shouldLoad) {
                    this.loadData(loadFailed);
                }
            } else {
                this.loadEntry(entry);
            }
        }
    }

    @Override
    public final void loadData(boolean fromError) {
        if (!PatchProxy.proxy(new Object[]{fromError ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16439, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            // Coming from an error, the fragment shows the error layout and sends no request; the
            // retry buttons appear only when a loader exists and canRetry() is true.
            if (fromError) {
                showErrorLayout();
                if (loader != null && loader.canRetry()) {
					setErrorButtonsVisible(true);
				} else {
					setErrorButtonsVisible(false);
				}
                return;
            }
            // The spinner is shown while the request is in flight, and the activity is told about
            // the reload before the request goes out.
            loadingBar.setVisibility(View.VISIBLE);
            FragmentActivity activity = getActivity();
            if (activity instanceof ActivityIndex) {
                ((ActivityIndex) activity).onIndexReload();
            }
            CmsDataRequest request = new CmsDataRequest(getActivity(), pageId, "b");
            // The request skips its cache and shows no toast; PageRequestCallback gets both this
            // fragment and the request to handle the reply.
            request.setCacheEnable(false);
            request.setShowToast(false);
            request.asyncRequest(new PageRequestCallback(this, request));
        }
    }

    /**
     * EventBus calls this on the main thread for each posted IndexEvent, and showLoading picks
     * VISIBLE or GONE for the spinner.
     */
    public void onEventMainThread(IndexEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 16440, new Class[]{IndexEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.showLoading) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // NBS records the pause together with whether the fragment is visible, before the base
        // pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebFragment");
    }
}
