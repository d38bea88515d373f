/*
 * Plays a comment's video full screen in a dialog, reusing a CommentVideoView that ViewCache holds
 * under a key built from the host activity. onViewCreated takes that view, installs this
 * fragment's listeners on it, reads the comment from it and fills in the title, follow state and
 * count. The static helpers take the fragment as an argument: they move the cached view into the
 * container, toggle the overlay, or restart the 2000 ms hide timer on handler. Restoring is
 * refused: onSaveInstanceState clears showsDialog, and onCreate and onCreateView dismiss when it
 * is off.
 */
package com.dangdang.buy2.comment.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.NewCommentActivity;
import com.dangdang.buy2.comment.view.CommentVideoView;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class CommentVideoFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Robust hot-patch hook; when a patch claims a method, that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FrameLayout videoContainer;
    TextView titleView;
    /**
     * Created in the constructor, so it runs on the looper of the thread that builds the fragment;
     * set to null in onDestroyView after its pending hide is removed.
     */
    Handler handler;
    /**
     * True until the first call to hideControlsAfterFirstLoad, which keeps the overlay on that
     * call and then clears the flag.
     */
    boolean firstLoad;
    private TextView followIconView;
    private TextView followNumView;
    private TextView commentNumView;
    private View backView;
    CommentVideoView videoView;

    /**
     * Taken from the cached video view, not from arguments; null when no cached view is found, and
     * each action that needs it returns early then.
     */
    com.dangdang.buy2.comment.model.CommentItemModel commentDetails;

    /**
     * Told about the comment inside the dismiss override, before the framework tears the dialog
     * down.
     */
    private VideoDismissListener dismissListener;

    /**
     * The state and tap listeners are built around this fragment and installed on the cached view
     * in onViewCreated.
     */
    private com.dangdang.buy2.comment.view.CommentVideoView.StateListener videoListener = new VideoStateListener(this);

    private com.dangdang.buy2.comment.view.CommentVideoView.TapCallback videoStateListener = new VideoEventHandler(this);

    /**
     * Posted on handler to hide the overlay; showControlsTemporarily removes any pending copy
     * before re-posting it, which restarts the 2000 ms count.
     */
    Runnable hideControlsTask = new AutoHideControlsRunnable(this);
    private View barLayout;

    // 将缓存的视频控件放入容器，播放中时延迟隐藏控制栏
    static void attachVideoView(CommentVideoFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 9472, new Class[0], Void.TYPE).isSupported
                && fragment.videoView != null && fragment.videoContainer != null) {
            // A View can have only one parent and addView throws otherwise, so the cached view is
            // detached from wherever it was shown before.
            ViewUtils.removeFromParent(fragment.videoView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fragment.videoContainer.addView(fragment.videoView, params);
            if (fragment.videoView.isPlaying()) {
                fragment.handler.postDelayed(fragment.hideControlsTask, 2000L);
            }
        }
    }

    /**
     * Gives static callers access to the private setControlsVisible.
     */
    static void updateControlsVisible(CommentVideoFragment fragment, boolean isVisible) {
        fragment.setControlsVisible(isVisible);
    }

    // 首次之后，控制栏可见时将其隐藏
    static void hideControlsAfterFirstLoad(CommentVideoFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 9475, new Class[0], Void.TYPE).isSupported) {
            // Example: the first call only clears firstLoad. A later call with the title visible
            // hides the overlay; with the title already invisible, it leaves it alone. The title's
            // visibility stands for the whole overlay because setControlsVisible changes the three
            // views together.
            if (!fragment.firstLoad && fragment.titleView.getVisibility() == View.VISIBLE) {
                fragment.setControlsVisible(false);
            }
            fragment.firstLoad = false;
        }
    }

    // 播放中且控制栏隐藏时显示控制栏，并重新计时隐藏
    static void showControlsTemporarily(CommentVideoFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 9478, new Class[0], Void.TYPE).isSupported
                && fragment.videoView != null && fragment.videoView.isPlaying() && fragment.titleView.getVisibility() != View.VISIBLE) {
            fragment.setControlsVisible(true);
            if (fragment.handler != null) {
                // Removing before re-posting keeps a single pending hide, so the overlay stays for
                // 2000 ms after the latest tap, not the first.
                fragment.handler.removeCallbacks(fragment.hideControlsTask);
                fragment.handler.postDelayed(fragment.hideControlsTask, 2000L);
            }
        }
    }

    public static CommentVideoFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9467, new Class[0], CommentVideoFragment.class);
        if (result.isSupported) {
            return (CommentVideoFragment) result.result;
        }


        // No arguments are stored; all content comes from the cached video view in onViewCreated.
        return new CommentVideoFragment();
    }

    public CommentVideoFragment() {
        handler = new Handler();
        // Starting true makes the first hideControlsAfterFirstLoad call keep the overlay visible.
        firstLoad = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9468, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);

        // After a restore, showsDialog is false because onSaveInstanceState turned it off, so the
        // fragment dismisses itself instead of being shown again.
        if (!getShowsDialog()) {
            this.dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }

        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 9469, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Set before calling super so the saved state records showsDialog as false, which is what
        // the restore checks in onCreate and onCreateView read.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9470, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View fragmentView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
            return fragmentView;
        }


        // Returning null leaves the fragment without a view; dismissal has already been requested.
        if (!getShowsDialog()) {
            this.dismiss();
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
            return null;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Black background behind the video; full width and height are applied only when the
            // activity and its window manager are available.
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && getActivity().getWindowManager() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }

        // 设置按键监听
        getDialog().setOnKeyListener(new DismissOnBackKeyListener(this));

        View fragmentView = inflater.inflate(R.layout.fragment_comment_video, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 9471, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // The key joins a fixed prefix with the activity's toString, so only a view cached by this
        // same activity instance is found; when none is found, the screen shows no video and
        // commentDetails stays null.
        videoView = (CommentVideoView) ViewCache.getInstance().get("comment-details-video" + getActivity());
        if (videoView != null) {
            // The player's own controls start hidden and sound is turned on; its listeners are
            // replaced so events reach this fragment.
            videoView.setControlsShown(false);
            videoView.setMuted(false);
            videoView.setStateListener(videoListener);
            videoView.setCallback(videoStateListener);

            commentDetails = videoView.getComment();
        }

        videoContainer = (FrameLayout) view.findViewById(R.id.video_container);
        backView = view.findViewById(R.id.back_tv);
        titleView = (TextView) view.findViewById(R.id.title_tv);
        followIconView = (TextView) view.findViewById(R.id.follow_icon_tv);
        followNumView = (TextView) view.findViewById(R.id.follow_num_tv);
        commentNumView = (TextView) view.findViewById(R.id.comment_num_tv);
        barLayout = view.findViewById(R.id.bar_layout);

        followIconView.setOnClickListener(this);
        followNumView.setOnClickListener(this);
        commentNumView.setOnClickListener(this);
        backView.setOnClickListener(this);
        view.findViewById(R.id.comment_icon_tv).setOnClickListener(this);

        view.setOnClickListener(this);

        initCommentDetails();


        // Posted on the container rather than on handler, so onDestroyView does not remove it; it
        // runs 100 ms after the views are set up.
        videoContainer.postDelayed(new HideControlsRunnable(this),100);

    }

    //初始化评论信息
    private void initCommentDetails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (commentDetails == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(CommonUtils.isEmptyString(commentDetails.detailTitle) ? "" : commentDetails.detailTitle);
        }

        updateFollowViews();

        //评论数量
        if (commentNumView != null) {
            // A count of 0 or less shows blank text instead of "0"; for example, videoCount 12
            // shows "12".
            commentNumView.setText(commentDetails.videoCount > 0 ? String.valueOf(commentDetails.videoCount) : "");
        }
    }

     /**
      * Package-visible so code outside the class can refresh the follow views after the state
      * changes. hidden true gives icon_font_630 in #FF7676 and false gives icon_font_631 in white;
      * a collectNum of 0 leaves the count blank.
      */
     final void updateFollowViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (commentDetails == null) {
            return;
        }

        if (followIconView != null) {
            followIconView.setText(commentDetails.hidden ? R.string.icon_font_630 : R.string.icon_font_631);
            followIconView.setTextColor(commentDetails.hidden ? Color.parseColor("#FF7676") : Color.WHITE);
        }

        //关注数量
        if (followNumView != null) {
            followNumView.setText(commentDetails.collectNum > 0 ? String.valueOf(commentDetails.collectNum) : "");
        }
    }

    /**
     * Needs backView, titleView and barLayout to be set, so it only works after onViewCreated.
     * INVISIBLE rather than GONE keeps their space in the layout, so the video does not shift when
     * the overlay hides. The player's controls follow the same flag, and its play icon is
     * refreshed from the current playing state.
     */
    private void setControlsVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{isVisible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9476, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isVisible) {
            backView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            barLayout.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.INVISIBLE);
            barLayout.setVisibility(View.INVISIBLE);
        }

        if (videoView != null) {
            videoView.setControlsShown(isVisible);
            videoView.playIcon(videoView.isPlaying());
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9477, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.comment_icon_tv:
            case R.id.comment_num_tv:
                jumpToComment();
                break;
            case R.id.follow_icon_tv:
            case R.id.follow_num_tv:
                toggleFollow();
                break;
            case R.id.back_tv:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void jumpToComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (commentDetails == null) {
            return;
        }

        // The whole comment model goes along as a Serializable extra, the same type
        // newInstance-style bundles use elsewhere for it.
        Intent intent = new Intent(getContext(), NewCommentActivity.class);
        intent.putExtra("commentDetailsModel", commentDetails);
        startActivity(intent);
    }

    final void toggleFollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (commentDetails == null) {
            return;
        }

        // Asks for the opposite of the current state: hidden true sends "0" and false sends "1".
        // The local model is not changed here; the callback built with this request gets the
        // result.
        String isFavorite = commentDetails.hidden ? "0" : "1";
        final SetWishRequest request = new SetWishRequest(getActivity(), commentDetails.tagline, isFavorite);
        // No loader and no built-in toast; any feedback comes from FavoriteResponseCallback.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new FavoriteResponseCallback(this,request));
    }


    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener gets commentDetails, which is null when no cached video was found.
        if (dismissListener != null) {
            dismissListener.onDismiss(commentDetails);
        }
        super.dismiss();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();

        // Pauses only a playing video; onResume calls safeResume only when the view reports itself
        // paused.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9483, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
            return;
        }
        super.onResume();

        if (videoView != null && videoView.isPaused()) {
            videoView.safeResume();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes any pending hide so it cannot touch views after they are destroyed;
        // showControlsTemporarily checks handler for null once it is cleared here.
        if (handler != null) {
            handler.removeCallbacks(hideControlsTask);
            handler = null;
        }

        super.onDestroyView();
    }

    /**
     * Replaces any earlier listener; null turns off the callback in dismiss.
     */
    public final void setDismissListener(VideoDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentVideoFragment");
    }

    /**
     * Called from dismiss with the comment taken from the cached video view, which may be null.
     */
    public interface VideoDismissListener {
        void onDismiss(com.dangdang.buy2.comment.model.CommentItemModel item2);
    }


}
