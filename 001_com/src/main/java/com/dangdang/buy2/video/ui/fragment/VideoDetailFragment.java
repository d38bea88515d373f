/*
 * Shows one video together with its related products. The VideoItem arrives through the arguments
 * and the host activity supplies a VideoController. initViews has that controller bind a VideoView
 * into a 16:9 container, and initData lists the video's products under a count header. The host
 * window's system UI flags, read at attach time, decide whether view_status stays shown, and a
 * flag can switch in slide animations for entering and leaving.
 */
package com.dangdang.buy2.video.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.ui.VideoView;
import com.dangdang.buy2.video.ui.fragment.adapter.VideoDetailsAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class VideoDetailFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View parentView;
    private FrameLayout videoContainer;
    private VideoItem videoData;
    private VideoView videoView;
    private View divider;
    /**
     * Handed to the adapter; initData clears and refills this same list, so its contents follow
     * the current videoData.
     */
    public ArrayList<VideoItem.ProductInfo> relatedProducts = new ArrayList<>();
    private TextView countText;
    private TextView emptyView;
    private TextView titleView;
    private VideoDetailsAdapter adapter;
    /**
     * When true, onCreateAnimation returns the push animations instead of the default transition.
     */
    private boolean useSlideAnimation = false;
    /**
     * Set in onAttach from isFullScreen; when false, initViews hides view_status.
     */
    private boolean fullScreen = false;
    VideoController presenter;

    /**
     * Stores the VideoItem under "video_data" only. No "shop_id" is put, so BaseFragment leaves
     * shopId null.
     */
    public static VideoDetailFragment newInstance(VideoItem videoInfo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{videoInfo}, null, changeQuickRedirect, true, 24372, new Class[]{VideoItem.class}, VideoDetailFragment.class);
        if (patchProxyResult.isSupported) {
            return (VideoDetailFragment) patchProxyResult.result;
        }
        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_data", videoInfo);
        videoDetailFragment.setArguments(bundle);
        return videoDetailFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 24373, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.videoData = (VideoItem) arguments.getSerializable("video_data");
        }

    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24374, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The presenter is obtained only from a VideoStateListener host. initViews calls it
        // unconditionally, so the host must implement VideoStateListener.
        if (context instanceof VideoStateListener) {
            this.presenter = ((VideoStateListener) context).getVideoController();
        }
        if (context instanceof Activity) {
            // fullScreen is read once at attach time, so later changes to the window flags are not
            // picked up.
            this.fullScreen = isFullScreen((Activity) context);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24375, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onAttach also stores the weak activity reference that initViews later uses for the
        // layout manager.
        super.onAttach(activity);
        if (activity instanceof VideoStateListener) {
            this.presenter = ((VideoStateListener) activity).getVideoController();
        }
        this.fullScreen = isFullScreen(activity);
    }

    public final void addVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter != null) {
            // Without a presenter nothing happens; otherwise the controller's view for the current
            // videoData is added to the container and unmuted.
            this.videoView = this.presenter.bindVideo(this.videoData);
            this.videoContainer.addView(this.videoView);
            this.videoView.setMuted(false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(transit),  enter  ? (byte) 1 : (byte) 0, Integer.valueOf(nextAnim)}, this, changeQuickRedirect, false, 24377, new Class[]{Integer.TYPE,  Boolean.TYPE, Integer.TYPE}, Animation.class);
        if (patchProxyResult.isSupported) {
            return (Animation) patchProxyResult.result;
        }
        // With slide animations off, the superclass chooses the transition.
        if (!this.useSlideAnimation) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        }
        if (this.parentView != null) {
            // On exit, the parent's background is made transparent (color 0) before the slide-out
            // animation is returned.
            this.parentView.setBackgroundColor(0);
        }
        return AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
    }

    @Override // com.dangdang.buy2.video.ui.fragment.BaseFragment
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so repeated calls do not append duplicates; a null videoData or null
        // products leaves the list empty.
        this.relatedProducts.clear();
        if (!(this.videoData == null || this.videoData.products == null)) {
            this.relatedProducts.addAll(this.videoData.products);
        }
        // A fresh adapter is made on each call and set on the RecyclerView found in initViews, so
        // initViews must have run first.
        this.adapter = new VideoDetailsAdapter(this.relatedProducts);
        this.recyclerView.setAdapter(this.adapter);
        // The header shows the list size; for example, three products give "视频相关宝贝(3)".
        this.countText.setText("视频相关宝贝(" + this.relatedProducts.size() + ")");
    }

    @Override // com.dangdang.buy2.video.ui.fragment.BaseFragment
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.fullScreen) {
            this.rootView.findViewById(R.id.view_status).setVisibility(View.GONE);
        }
        // Height for a 16:9 frame from the screen width using integer math; for example, 1080 px
        // wide gives 1080 * 9 / 16 = 607.
        int i = (getResources().getDisplayMetrics().widthPixels * 9) / 16;
        this.parentView = (View) this.rootView.getParent();
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_product_name);
        this.divider = this.rootView.findViewById(R.id.divider);
        this.videoContainer = (FrameLayout) this.rootView.findViewById(R.id.fl_video);
        this.videoContainer.getLayoutParams().height = i;
        this.emptyView = (TextView) this.rootView.findViewById(R.id.tv_empty);
        this.countText = (TextView) this.rootView.findViewById(R.id.tv_relative_product_count);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv);
        if (StringUtils.isPad(getContext())) {
            // On tablets the list, the empty view and the root get white backgrounds, and the
            // title, count and divider switch to software layers.
            this.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            this.emptyView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            this.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            this.titleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.countText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The controller is activated and asked to detach its video view before any binding for
        // this item.
        this.presenter.setActive(true);
        this.presenter.detachVideoView();
        if (this.videoData != null) {
            this.presenter.stopIfOther(this.videoData);
            this.videoView = this.presenter.bindVideo(this.videoData);
            // The bound view starts with its controls hidden and its sound on.
            this.videoView.hideController();
            this.videoContainer.addView(this.videoView);
            this.videoView.setMuted(false);
            // The title and divider show together only when the description is non-empty;
            // otherwise both are gone.
            if (!TextUtils.isEmpty(this.videoData.description)) {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(this.videoData.description);
                this.divider.setVisibility(View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.GONE);
                this.divider.setVisibility(View.GONE);
            }
        }
        // activityRef.get() supplies the context, so the host activity must still be alive at this
        // point.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activityRef.get());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // 8 is GONE and 0 is VISIBLE. The empty view shows only when the video has no products
        // (initData fills relatedProducts only after this runs).
        if (this.videoData != null && !ListUtils.isEmpty(this.videoData.products)) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        this.rootView.findViewById(R.id.etv_back).setOnClickListener(new VideoDetailClickListener(this));
    }

    // Treats the activity as full screen when its decor view uses one of the layout-under-status-bar flag sets.
    private boolean isFullScreen(Activity activity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24380, new Class[]{Activity.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        try {
            View decorView = activity.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && decorView != null) {
                // The test is exact equality on the whole flag value, so any extra flag on the
                // decor view gives false; below Lollipop, a null decor view or any thrown error
                // also gives false.
                return decorView.getSystemUiVisibility() == 9216 || decorView.getSystemUiVisibility() == 1280;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

}
