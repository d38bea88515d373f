/*
 * Shows a web address taken from the "http" argument in a CmsWebView on the index screen. onCreate
 * reads the URL and tab data and registers for IndexEvent. onViewCreated replaces any earlier web
 * view with a new one bound to the activity's jsObject. Each time the page becomes visible,
 * setUserVisibleHint points that jsObject at this web view and, until started is set, calls
 * loadUrl. loadUrl wraps the URL in an EntryView inside a LayoutInfo with an empty id, so it
 * reuses the same CmsWebView loading path as CMS pages.
 */
package com.dangdang.buy2.index.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.ActivityIndex;
import com.dangdang.buy2.index.IndexEvent;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.widget.CmsWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

/**
 * 页面Fragment
 */
@NBSInstrumented
public class WebHttpFragment extends IndexBaseFragment<String> {

    public static ChangeQuickRedirect patchRedirect;
    FrameLayout webLayout;
    CmsWebView cmsWebView;
    ProgressBar loadingBar;
    /**
     * Read from the "http" argument in onCreate and handed to loadUrl on the first visible pass.
     */
    String url;

    public static WebHttpFragment newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, patchRedirect, true, 16444, new Class[]{Bundle.class}, WebHttpFragment.class);
        if (result.isSupported) {
            return (WebHttpFragment) result.result;
        }
        WebHttpFragment webHttpFragment = new WebHttpFragment();
        webHttpFragment.setArguments(args);
        return webHttpFragment;
    }

    @Override
    public void onAttach(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 16445, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 16446, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            initLoader();
            Bundle bundle = getArguments();
            // The bundle is read without a null check, so arguments must be set through
            // newInstance with a non-null bundle.
            url = bundle.getString("http");
            pageIndex = bundle.getInt("pageIndex");
            tabName = bundle.getString("tabName");
            abVersion = bundle.getString("abVersion");
            // Paired with the unregister in onDestroy; until then IndexEvent posts toggle the
            // spinner.
            EventBus.getDefault().register(this);
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        } else {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16447, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            // The web view is destroyed here but the field is kept, and onDestroyView leaves it
            // alone.
            if (cmsWebView != null) {
                cmsWebView.destroy();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 16448, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment");
            return result;
        }
        View view = inflater.inflate(R.layout.fragment_index_web, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 16449, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            webLayout = view.findViewById(R.id.index_weblayout);
            loadingBar = view.findViewById(R.id.fragment_index_loading);
            // The cast assumes the host is ActivityIndex; any other activity throws
            // ClassCastException here.
            ActivityIndex ac = (ActivityIndex) getActivity();
            // onDestroyView keeps the old web view alive, so a view recreated for this fragment
            // destroys the previous one before building its replacement.
            if (cmsWebView != null) {
                cmsWebView.destroy();
            }
            cmsWebView = new CmsWebView(getActivity(), ac.jsObject);
            webLayout.addView(cmsWebView.getContentView());
            // Replays the stored visibility now that the web view exists, since setUserVisibleHint
            // returns early until viewCreated is true.
            this.setUserVisibleHint(visible);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16450, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16451, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Before the views exist there is no web view to bind or load into.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            // Every time this page becomes visible, its web view becomes the target of the
            // activity's jsObject. This happens even after the first load.
            if (cmsWebView != null) {
                ActivityIndex ac = (ActivityIndex) getActivity();
                ac.jsObject.setCallWebView(cmsWebView.getWebView());
            }
            if (started) {
                return;
            }
            // The URL stored in onCreate is passed in; loadUrl sets started only once its checks
            // pass.
            this.loadUrl(url);
        }
    }

    @Override
    public final void loadData(boolean fromError) {
        // 此页面不需要初始化都数据，全部跟着cmsWebView在setUserVisibleHint中初始化
    }

    public final void loadUrl(String url1) {
        if (PatchProxy.proxy(new Object[]{url1}, this, patchRedirect, false, 16452, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing or finishing activity means no load, and started stays false, so the next
        // visible pass tries again.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // An empty URL is skipped the same way, leaving started false.
        if (TextUtils.isEmpty(url1)) {
            return;
        }
        started = true;
        // cmsWebView is used without a null check and relies on onViewCreated having created it.
        cmsWebView.setPtrHandler(new UrlLoadCallback(this));
        loadingBar.setVisibility(View.VISIBLE);
        // The page id is blank because this page has no CMS id; the entry carries the URL in
        // pageUrl under key "0" instead.
        cmsWebView.setPageId("");
        LayoutInfo layoutInfo = new LayoutInfo();
        layoutInfo.id = "";
        EntryView entry = new EntryView();
        entry.pageUrl = url1;
        layoutInfo.layoutMap.put("0", entry);
        cmsWebView.loadLayout(layoutInfo);
    }

    /**
     * EventBus delivers each IndexEvent here on the main thread, and showLoading picks VISIBLE or
     * GONE for the spinner.
     */
    public void onEventMainThread(IndexEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 16453, new Class[]{IndexEvent.class}, Void.TYPE).isSupported) {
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
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The NBS begin and end calls bracket super.onResume so the SDK can time the resume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.WebHttpFragment");
    }
}
