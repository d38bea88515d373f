/*
 * Shows a video player borrowed from the host in a frameless, full-screen dialog with a black
 * background that keeps the screen on. onAttach takes the VideoController from the host, and
 * onCreate reads back the VideoItem that newInstance stored in the arguments. onCreateView builds
 * an empty video container with a close icon over it, and wires the close icon and the back key to
 * closeFullScreen. onViewCreated posts a message that FragmentWeakHandler handles 100 ms later by
 * binding the video into the container and restoring progress. Closing unmutes the controller
 * before dismissing, and onDestroyView clears the keep-screen-on flag and drops pending messages.
 * Most methods first ask PatchProxy and return its result when the patch reports the call as
 * supported.
 */
package com.dangdang.buy2.video.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * Full-screen video player shown as a borderless dialog. The player itself is not owned here: it
 * is borrowed from the host activity, which must implement VideoStateListener.
 */
@NBSInstrumented
public class VideoFullScreenFragment extends DialogFragment {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class, including the one that
     * FragmentWeakHandler makes for the fragment.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 播放器实例对象
     */
    VideoController presenter;
    /**
     * Read in onCreate from the "video_data" argument, and stays null when there are no arguments.
     * It is passed unchanged to bindVideo when the delayed message runs.
     */
    private VideoItem videoData;
    /**
     * Created in onCreateView; the handler later adds the bound video view to it, so it must exist
     * before the delayed message is handled.
     */
    private FrameLayout videoContainer;
    /**
     * Host context stored in onAttach and used to construct every view built in onCreateView.
     */
    private Context context;
    /**
     * Created in onCreateView, used to delay the video binding, and emptied of messages in
     * onDestroyView.
     */
    private Handler handler;

    public VideoFullScreenFragment() {
    }

    /**
     * The item is stored under "video_data" so onCreate can read it back with getSerializable
     * after the framework recreates or restores the fragment.
     */
    public static VideoFullScreenFragment newInstance(VideoItem videoInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoInfo}, null, changeQuickRedirect, true, 24382, new Class[]{VideoItem.class}, VideoFullScreenFragment.class);
        if (result.isSupported) {
            return (VideoFullScreenFragment) result.result;
        } else {
            VideoFullScreenFragment fragment = new VideoFullScreenFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_data", videoInfo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 24383, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttachFragment(fragment);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24384, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
        // A host that does not implement VideoStateListener leaves presenter null, and onViewCreated
        // then dismisses the dialog.
        if (context instanceof VideoStateListener) {
            this.presenter = ((VideoStateListener) context).getVideoController();
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24385, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // For an activity host, the framework's onAttach(Context) also calls this overload, so
        // presenter may be assigned here and again in onAttach(Context) from the same host.
        super.onAttach(activity);
        if (activity instanceof VideoStateListener) {
            this.presenter = ((VideoStateListener) activity).getVideoController();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24386, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // An instance restored from saved state has showsDialog set to false by
        // onSaveInstanceState, so it is dismissed at once.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        } else {
            // Dialog styles only take effect if they are set before the dialog is created, which
            // is why they are set here in onCreate.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
            setStyle(DialogFragment.STYLE_NO_FRAME,android.R.style.Theme_Holo_Light);
            // Missing arguments leave videoData null instead of failing here.
            Bundle bundle = getArguments();
            if (null != bundle) {
                this.videoData = (VideoItem) bundle.getSerializable("video_data");
            }
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 24387, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // a restored instance is not shown as a dialog again; onCreate then dismisses it
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24388, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        } else {
            // The dialog built here is the one that onCreateView then reshapes through
            // getDialog().
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24389, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View customView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
            return customView;
        } else {
            // This repeats the check in onCreate. Returning null means the framework does not call
            // onViewCreated, so no handler is needed on this path.
            if (!getShowsDialog()) {
                dismiss();
                NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
                return null;
            }
            // The handler is created before anything can post to it, because onViewCreated relies
            // on it being non-null.
            this.handler = new VideoFullScreenFragment.FragmentWeakHandler(this);
            // Window features have to be requested before the dialog receives its content view,
            // which DialogFragment sets from the returned view after this method returns.
            getDialog().requestWindowFeature(1);
            Window dialogWindow = this.getDialog().getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            DisplayMetrics d = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
            // Setting width and height to MATCH_PARENT makes the dialog window cover the whole
            // screen over the black background.
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(p);
            FrameLayout viewGroup = new FrameLayout(this.context);
            // Being clickable lets the root consume taps that no child handles.
            viewGroup.setClickable(true);
            this.videoContainer = new FrameLayout(this.context);
            this.videoContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The container is added before the close icon, so the icon is drawn on top of the
            // video.
            viewGroup.addView(this.videoContainer);
            EasyTextView closeImage = new EasyTextView(this.context);
            // The icon is text from an icon-font string resource, so its size is set as a dip text
            // size rather than as an image size.
            closeImage.setText(R.string.icon_font_606);
            closeImage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
            closeImage.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(this.context, 44.0F));
            params1.leftMargin = DensityUtils.dip2px(this.context, 16.0F);
            params1.topMargin = DensityUtils.dip2px(this.context, 1.0F);
            viewGroup.addView(closeImage, params1);
            closeImage.setOnClickListener(new CloseClickListener(this));
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The back key and the close icon both lead to closeFullScreen, so either way the
            // controller is unmuted before the dialog is dismissed.
            this.getDialog().setOnKeyListener(new BackKeyListener(this));
            // The screen stays on while this window is shown; onDestroyView clears the flag again.
            this.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
            return viewGroup;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24390, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A null presenter means the host supplied no controller in onAttach, so there is nothing
        // to play and the dialog dismisses itself.
        if (this.presenter == null) {
            dismiss();
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        } else {
            // Binding is deferred by 100 ms and carried out by FragmentWeakHandler; what 0 is the
            // only message value it acts on.
            this.handler.sendEmptyMessageDelayed(0, 100L);
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }
    }

    /**
     * Shared exit path for CloseClickListener and BackKeyListener. It unmutes while the presenter
     * is still set, and it still dismisses when the presenter is null.
     */
    void closeFullScreen() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24393, new Class[0], Void.TYPE).isSupported) {
            if (this.presenter != null) {
                this.presenter.unmute();
            }
            this.dismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 24392, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown by super.show is caught and dropped, so the caller never receives
        // it.
        try {
            super.show(manager, tag);
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This must run before super, because super dismisses the dialog and clears it, after
        // which getDialog() would return null. A restored instance never had a dialog.
        if (this.getDialog() != null) {
            this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onDestroyView();
        // Removing all callbacks and messages stops a pending bind from running after the view and
        // container are gone.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the fragment weakly, so a pending delayed message does not keep a closed fragment
     * reachable. It is built with no explicit looper in onCreateView, so it uses that thread's
     * looper.
     */
    private static final class FragmentWeakHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        WeakReference<VideoFullScreenFragment> fragmentRef;

        FragmentWeakHandler(VideoFullScreenFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24397, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            if (this.fragmentRef != null) {
                VideoFullScreenFragment fragment = this.fragmentRef.get();
                // isAdded rejects a fragment that was removed after the message was posted, so no
                // view is added to a detached container.
                if (fragment != null && fragment.isAdded()) {
                    // This check uses the fragment's own redirect rather than the handler's, and
                    // it returns early when the patch handles the message.
                    if (PatchProxy.proxy(new Object[]{msg}, fragment, VideoFullScreenFragment.changeQuickRedirect, false, 24391, new Class[]{Message.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (msg.what == 0 && fragment.presenter != null) {
                        // The view returned by bindVideo for videoData goes into the container,
                        // and restoreProgress is called only after the view is attached.
                        fragment.videoContainer.addView(fragment.presenter.bindVideo(fragment.videoData));
                        fragment.presenter.restoreProgress();
                    }
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The base behaviour runs first, then Sensors records the hidden-state change.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause hook records visibility before super runs, while the resume and start hooks
        // below wrap super between begin and end calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Because the begin and end calls sit on both sides of super, the recorded resume span
        // covers the base class's resume work, and Sensors tracking follows it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // As with resume, the start span is opened before super and closed after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.video.ui.fragment.VideoFullScreenFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Sensors records the visibility hint only after the base class has stored it.
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
