/*
 * Base class for home-page tab fragments that tracks view and visibility state in shared flags and
 * manages a loader and an error overlay. onViewCreated and setUserVisibleHint set the flags, and
 * onDestroyView resets them. Subclasses implement loadData and call initLoader, which creates a
 * DefaultLoader and hands it this fragment's task listener. On failure, handleLoadFailure marks
 * loadFailed and shows the error layout, then switches to the gray button and text when the loader
 * reports it cannot retry. The error helpers look views up by id in the current root view and do
 * nothing when that view is absent.
 */
package com.dangdang.buy2.index.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.loader.DefaultLoader;
import com.dangdang.utils.loader.Loader;
import com.dangdang.utils.task.TaskCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *
 * @Description: 首页的Fragment基类
 *
 */
public abstract class IndexBaseFragment<T> extends Fragment {
    /**
     * Patch hook checked by the PatchProxy.proxy calls in this class. A supported call skips the
     * method body, returning the patched result where the method has one.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected int position;
    /**
     * 是否可见
     */
    protected boolean visible = false;
    /**
     * view是否创建
     */
    protected boolean viewCreated = false;
    /**
     * 是否启动
     */
    protected boolean started = false;
    /**
     * loading是否已经失败
     */
    protected boolean loadFailed = false;
    /**
     * 当前视图是否向用户展示
     */
    protected boolean userVisible = true;
    /**
     * 当前是否加载
     */
    boolean shouldLoad = true;
    /**
     * 加载器
     *
     */
    public Loader loader;
    protected String pageId;
    protected String tabName;
    protected int pageIndex;
    protected String abVersion;
    protected String linkUrl;
    /**
     * 获得Loader监听
     *
     */
    private TaskCallback listener = new IndexBaseRefreshListener(this);

    /**
     * 设置当前是否加载,默认加载
     */
    public final void setShouldLoad(boolean b) {
        // This class only stores the flag; acting on it is left to subclasses through loadData.
        this.shouldLoad = b;
    }

    /**
     * fragment创建时调用
     *
     * @param view
     * @param savedInstanceState
     */
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 16376, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Set after the super call and cleared again in onDestroyView, so it is true only while a
        // view exists.
        viewCreated = true;
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Resetting all four flags on view teardown means a recreated view starts as not visible
        // and not started until onViewCreated and setUserVisibleHint report again. Note that
        // userVisible ends up false even though its initial value is true.
        visible = false;
        viewCreated = false;
        started = false;
        userVisible = false;
    }

    /**
     * 设置用户是否可见
     *
     * @param isVisibleToUser
     */
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean argument is passed to PatchProxy boxed as a Byte, 1 for true and 0 for
        // false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 16378, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Both flags mirror the same hint here. They differ only in their initial values, false
        // for visible and true for userVisible.
        visible = isVisibleToUser;
        userVisible = isVisibleToUser;
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 加载数据
     *
     * @param shouldLoad 是否加载
     */
    public abstract void loadData(boolean shouldLoad);

    /**
     * 初始化Loader
     */
    public final void initLoader() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Creates the loader at most once. Repeat calls keep the existing instance and its
        // callback.
        if (loader == null) {
            getActivity();
            this.loader = new DefaultLoader();
            loader.setTaskCallback(listener);
        }
    }

    /**
     * 处理加载失败
     */
    public final void handleLoadFailure() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 接管错误提示信息
        loadFailed = true;
        // Order matters: showErrorLayout first makes the retry button visible, and the check below
        // may then switch to the gray button and text. Swapping the two steps would leave the
        // retry button showing.
        showErrorLayout();
        // When no loader exists, the buttons stay in the visible state that showErrorLayout left
        // them in.
        if (loader != null && !loader.canRetry()) {
            setErrorButtonsVisible(false);
        }
    }

    /**
     * 显示或隐藏错误按钮
     *
     */
    public final void setErrorButtonsVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 16382, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }
        View errorBtn = view.findViewById(R.id.loading_error_btn);
        View errorBtnGray = view.findViewById(R.id.loading_error_btn_gray);
        TextView errorText = (TextView) view.findViewById(R.id.loading_error_text);
        TextView errorTextGray = (TextView) view.findViewById(R.id.loading_error_text_gray);
        // The two branches are exact opposites. True shows the normal button and text and hides
        // the gray pair, while false swaps them, so only one of each pair is shown.
        if (visible) {
            setViewVisibility(errorBtn, View.VISIBLE);
            setViewVisibility(errorBtnGray, View.GONE);
            setViewVisibility(errorText, View.VISIBLE);
            setViewVisibility(errorTextGray, View.GONE);
        } else {
            setViewVisibility(errorBtn, View.GONE);
            setViewVisibility(errorBtnGray, View.VISIBLE);
            setViewVisibility(errorText, View.GONE);
            setViewVisibility(errorTextGray, View.VISIBLE);
        }
    }

    /**
     * 设置view可见性和null判断
     *
     */
    private void setViewVisibility(View view, int visibility) {
        // Any of the four error views may be missing from a subclass layout, so a null view is
        // simply ignored.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(visibility)}, this, quickRedirect, false, 16383, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 显示错误提示信息层(显示错误信息和给[重新加载]按钮添加事件,[重新加载]
     * 按钮是显示的)
     */
    public final void showErrorLayout() {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(R.string.server_unable01), Integer.valueOf(R.drawable.loading_error01), (byte) 1, (byte) 0}, this, quickRedirect, false, 16384, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before the view is created or after it is destroyed, since getView returns
        // null then.
        View view = getView();
        if (view == null) {
            return;
        }
        View errorLayout = view.findViewById(R.id.loading_error_layout);
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        View errorBtn = view.findViewById(R.id.loading_error_btn);
        if (errorBtn != null) {
            // 重新加载
            errorBtn.setOnClickListener(new ApkUpdateClickListener(this));
            errorBtn.setVisibility(View.VISIBLE);
        }
        View backBtn = view.findViewById(R.id.back_to_main);
        if (backBtn != null) {
            // The back button gets a click listener but is hidden. It stays unreachable until
            // something else makes it visible.
            backBtn.setOnClickListener(new IndexOpenClickListener(this));
            backBtn.setVisibility(View.GONE);
        }
        TextView errorText = (TextView) view.findViewById(R.id.loading_error_text);
        ImageView errorImage = (ImageView) view.findViewById(R.id.loading_image);
        // Connectivity at the moment of failure picks the message and image. Without a network it
        // shows network_unable with loading_network_unable; otherwise it shows server_unable01
        // with loading_error01.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (errorText != null) {
                errorText.setText(R.string.network_unable);
            }
            if (errorImage != null) {
                errorImage.setImageResource(R.drawable.loading_network_unable);
            }
        } else {
            if (errorText != null) {
                errorText.setText(R.string.server_unable01);
            }
            if (errorImage != null) {
                errorImage.setImageResource(R.drawable.loading_error01);
            }
        }
    }

    /**
     * 隐藏错误提示信息层(包括显示的错误提示信息)
     *
     */
    public final void hideErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // Only the layout container is hidden. The button and text visibility set by
        // setErrorButtonsVisible stays as it is until the next showErrorLayout or
        // setErrorButtonsVisible call.
        View view = getView().findViewById(R.id.loading_error_layout);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 获取PageId
     *
     */
    public final int getPageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16387, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // The page id comes from the host context when that context implements PageIdProvider.
            // Otherwise, including when getContext returns null because the fragment is detached,
            // the instanceof check fails and 2002 is returned.
            Context context = getContext();
            if (context instanceof PageIdProvider) {
                return ((PageIdProvider) context).getPageID();
            } else {
                // 默认页面ID
                return 2002;
            }
        }
    }

    /**
     * fragment显示或隐藏时调用
     *
     * @param hidden
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to super and reports to the analytics tracker; onResume below does the
        // same.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * fragment恢复时调用
     */
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
}
