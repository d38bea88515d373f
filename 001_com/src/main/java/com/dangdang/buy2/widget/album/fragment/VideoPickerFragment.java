/*
 * Lists the device's videos in a three-column grid, with a title bar, an empty view, a top bubble,
 * a closable bottom tip and a record entry. onCreate checks that external storage is mounted,
 * shows loading and hands a VideoListLoader, which holds this fragment, to the background
 * executor. The static showVideos later hides loading, switches between the grid and the empty
 * view, and posts message 2 to refreshHandler three seconds later. onViewCreated reads enter_type,
 * builds the grid, wires the clicks and hides the bars, tips and record entry when the type is 1.
 * onDestroy removes the pending messages and drops both handlers.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.fragment.BaseFragment;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.GridItemDecoration;
import com.dangdang.buy2.widget.album.model.AlbumVideoItem;
import com.dangdang.buy2.widget.album.widget.AlbumItemVideoVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 视频选择FRAGMENT
 * - 包括title_bar 视频List 推荐拍摄+底边布局
 */
@NBSInstrumented
public class VideoPickerFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shown instead of the grid when ListUtils.isEmpty reports the loaded list as empty.
     */
    View emptyView;
    // 顶部推荐拍摄提示 - 覆盖控件
    View bubbleView;
    // 底边提示，可关闭
    View tipsView;
    private EasyTextView backView;
    private EasyTextView closeView;
    // 推荐拍摄入口布局
    private View takeVideoView;
    // 视频列表RecyclerView
    RecyclerView recyclerView;
    // 视频列表Adapter
    DDCommonAdapter adapter;
    // 视频列表Data数据
    List<AlbumVideoItem> videos;
    // 进入类型
    private int enterType;
    /**
     * onDestroy removes message 1 from this handler and then sets the field to null, so anything
     * that posts to it after destroy must check for null.
     */
    Handler videoHandler = new VideoListHandler(this);
    /**
     * showVideos posts message 2 here with a 3000 ms delay, and onDestroy removes it before
     * setting the field to null.
     */
    Handler refreshHandler = new RefreshHandler(this);

    /**
     * Set in onAttach, and used later for the layout manager, the item decoration, the adapter and
     * the holder inflater.
     */
    Context context;

    /**
     * 视频加载完成后，展示列表或空视图，并延时发送消息
     */
    static void showVideos(VideoPickerFragment fragment) {
        // The fragment is passed in explicitly, so the proxy check uses it as the target.
        // hideLoading pairs with the showLoading that onCreate calls before the loader is
        // submitted.
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 26322, new Class[0], Void.TYPE).isSupported) {
            fragment.hideLoading();
            // On an empty result the bottom tip is hidden with the grid. On a filled result the
            // tip keeps its current visibility, so a tip the user closed stays closed.
            if (ListUtils.isEmpty(fragment.videos)) {
                ViewUtils.show(fragment.emptyView);
                ViewUtils.hide(fragment.recyclerView);
                ViewUtils.hide(fragment.tipsView);
            } else {
                ViewUtils.hide(fragment.emptyView);
                ViewUtils.show(fragment.recyclerView);
                // The adapter exists only after onViewCreated, so this check covers a load that
                // finishes before the view is built; in that case no data is set here.
                if (fragment.adapter != null) {
                    fragment.adapter.setData(fragment.videos);
                }
            }
            // Posted in both the empty and the filled case, three seconds after the list or empty
            // view is shown.
            fragment.refreshHandler.sendEmptyMessageDelayed(2, 3000L);
        }
    }

    /**
     * 顶部提示可见时，渐隐
     */
    static void hideBubble(VideoPickerFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 26321, new Class[0], Void.TYPE).isSupported
                && fragment.bubbleView != null && fragment.bubbleView.getVisibility() == View.VISIBLE) {
            // Only alpha is animated and visibility stays VISIBLE, so the check above still passes
            // on a later call and the fade plays again from 1.
            ObjectAnimator.ofFloat(fragment.bubbleView, "alpha", 1.0f, 0.0f).start();
        }
    }

    /**
     * 获取视频列表FRAGMENT对象
     * @param entryFrom 进入类型
     * @return 视频列表FRAGMENT
     */
    public static VideoPickerFragment newInstance(int entryFrom) {
        // This is a static method, so the proxy gets null as its target and true as the static
        // flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entryFrom}, null, changeQuickRedirect, true, 26320, new Class[]{Integer.TYPE}, VideoPickerFragment.class);
        if (proxy.isSupported) {
            return (VideoPickerFragment) proxy.result;
        }
        VideoPickerFragment videoPickerFragment = new VideoPickerFragment();
        Bundle bundle = new Bundle();
        // enter_type goes into the arguments so it survives the system recreating the fragment;
        // onViewCreated reads it back with a default of 0.
        bundle.putInt("enter_type", entryFrom);
        videoPickerFragment.setArguments(bundle);
        return videoPickerFragment;
    }

    @Override
    public void onAttach(Context context) {
        // If a replacement handles onAttach, both super.onAttach and the context assignment are
        // skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26323, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the proxy check, so fragmentOnCreateEnd is reached on both return
        // paths.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26324, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26325, new Class[0], Void.TYPE).isSupported) {
            // The check compares against the mounted state. When storage is not mounted, only a
            // toast appears: no loader runs and loading is never shown.
            if (!Environment.getExternalStorageState().equals("mounted")) {
                ToastManager.showShort("暂无外部存储");
            } else {
                // FRAGMENT创建时，提交扫描视频任务
                showLoading();
                // The scan runs off the main thread. onCreate returns at once, and the views are
                // only built later in onViewCreated.
                BackgroundExecutor.getInstance().execute(new VideoListLoader(this));
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26326, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.album_fragment_video_picker, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{rootView, savedInstanceState}, this, changeQuickRedirect, false, 26327, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(rootView, savedInstanceState);
            // The inner proxy checks split setup into two steps, each of which can be replaced on
            // its own: view binding and grid setup in this block, click wiring in the next.
            if (!PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 26329, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Without arguments, enterType keeps its field default of 0.
                if (getArguments() != null) {
                    this.enterType = getArguments().getInt("enter_type", 0);
                }
                this.bubbleView = rootView.findViewById(R.id.rl_bubble);
                this.emptyView = rootView.findViewById(R.id.ll_empty);
                this.backView = rootView.findViewById(R.id.etv_back);
                this.closeView = rootView.findViewById(R.id.etv_close);
                this.tipsView = rootView.findViewById(R.id.rl_tips);
                this.takeVideoView = rootView.findViewById(R.id.ll_to_take_video);
                this.recyclerView = rootView.findViewById(R.id.rv_videos);
                // STEP1 - 设置RecyclerView
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new GridItemDecoration(this.context));
                // STEP2 - 设置RecyclerViewAdapter
                adapter = new DDCommonAdapter<>(this.context);
                recyclerView.setAdapter(adapter);
                // STEP3 - 设置AdapterListItem
                adapter.addFactory((context, parent, viewType) -> {
                    return VideoPickerFragment.this.createVideoViewHolder(context, parent, viewType);
                });
                // STEP4 - 设置子控件
                // 进入类型为1时，隐藏顶部和底边的tips
                if (this.enterType == 1) {
                    ViewUtils.hide(rootView.findViewById(R.id.rl_title_bar));
                    ViewUtils.hide(rootView.findViewById(R.id.view_bottom));
                    ViewUtils.hide(rootView.findViewById(R.id.view_bottom1));
                    ViewUtils.hide(tipsView);
                    ViewUtils.hide(bubbleView);
                    ViewUtils.hide(takeVideoView);
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26328, new Class[0], Void.TYPE).isSupported) {
                // This block must run after the views are found above, or the setters would be
                // called on null fields. All three clicks reach this fragment's onClick, which
                // tells them apart by identity.
                backView.setOnClickListener(this);
                closeView.setOnClickListener(this);
                takeVideoView.setOnClickListener(this);
            }
        }
    }

    /**
     * 构造视频列表项ViewHolder
     */
    private DDCommonVH createVideoViewHolder(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 26333, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        // enterType is passed into each holder, so it has to be read in onViewCreated before the
        // grid creates holders.
        return new AlbumItemVideoVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.album_item_video, parent, false), this.enterType);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26331, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Views are compared by reference with the fields set in onViewCreated, and any other
            // view reaching this listener is ignored.
            if (view == this.backView) {
                getActivity().finish();
            } else if (view == this.takeVideoView) {
                // 录制视频入口
                UrlDispatcher.getInstance().resolveAction(this.context, "recordvideo://").dispatch();
            } else if (view == this.closeView) {
                // 关闭底边提示
                this.tipsView.setVisibility(View.GONE);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26332, new Class[0], Void.TYPE).isSupported) {
            // Each handler's pending message code is removed before the field is set to null, so
            // no delayed refresh or list message is delivered after destroy.
            super.onDestroy();
            if (this.refreshHandler != null) {
                this.refreshHandler.removeMessages(2);
                this.refreshHandler = null;
            }
            if (this.videoHandler != null) {
                this.videoHandler.removeMessages(1);
                this.videoHandler = null;
            }
        }
    }

    @Override
    public void onPause() {
        // Lifecycle calls here only wrap the superclass call with APM session hooks and have no
        // proxy check.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.widget.album.fragment.VideoPickerFragment");
    }
}
