/*
 * Shows a video view in a borderless, full-screen dialog with a black background that keeps the
 * screen on. After the view is created, the fragment looks up a shared DiscoveryVideoView in
 * VideoCache under a key built from the attached Context, and dismisses itself if none is stored.
 * If a view is found, it creates a handler on the calling thread's looper and starts a
 * VideoPreloadTask thread. When that handler gets a message whose what is 0, it detaches the video
 * view from its current parent, adds it to the dialog's container and switches it to the
 * full-screen layout. Each method here except the handler's constructor first asks PatchProxy
 * whether the call is handled and, if so, returns without running its own body.
 */
package com.dangdang.business.videoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.business.R;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class VideoFullScreenDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach; its string form becomes part of the VideoCache key in onViewCreated.
     */
    private Context context;
    /**
     * Created in onViewCreated and cleared in onStop; it holds the activity only through a weak
     * reference.
     */
    Handler handler;
    private View rootView;
    private FrameLayout container;
    /**
     * Taken from VideoCache and may still belong to another parent until the handler moves it into
     * container.
     */
    DiscoveryVideoView videoView;

    /**
     * Returns the patched result when PatchProxy handles the call, otherwise a plain instance
     * built with no arguments.
     */
    public static VideoFullScreenDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1529, new Class[0], VideoFullScreenDialogFragment.class);
        if (result.isSupported) {
            return (VideoFullScreenDialogFragment) result.result;
        } else {
            return new VideoFullScreenDialogFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1530, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;

        super.onCreate(savedInstanceState);
        // A fragment recreated after onSaveInstanceState comes back with showsDialog false, so it
        // is dismissed here instead of being shown again.
        if (!getShowsDialog()) {
            dismiss();
            return;
        }
        // No frame and a Holo light theme; the black background and the full size are set on the
        // window in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 1531, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;

        // Clearing the flag before the superclass saves state makes a recreated instance read it
        // back as false, which sends it down the dismiss paths in onCreate and onCreateView.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1532, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            if (!getShowsDialog()) {
                dismiss();
                return null;
            }

            // The title feature has to be requested before the dialog's content is set, and that
            // happens only after this method returns the view.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0xFF000000));
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            lp.width = -1;
            lp.height = -1;
            dialogWindow.setAttributes(lp);
            // The layout must contain video_container, because the handler later adds the video
            // view there.
            rootView = inflater.inflate(R.layout.f_discovery_video_full_screen, container);
            this.container = (FrameLayout) rootView.findViewById(R.id.video_container);
            getDialog().setOnKeyListener(new BackKeyListener(this));
            // Keeps the screen from turning off while this dialog window is showing.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return rootView;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1533, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported)
            return;

        super.onViewCreated(view, savedInstanceState);
        // The key joins the literal prefix with the Context's toString, so a view is found only if
        // it was stored under that same string for this attached context. A missing entry
        // dismisses the dialog before any thread starts.
        videoView = (DiscoveryVideoView) VideoCache.getInstance().get("new-video" + context);
        if (videoView == null) {
            dismiss();
            return;
        }
        // The handler is assigned before the thread starts, so it is already set when
        // VideoPreloadTask, which receives this fragment, begins running.
        handler = new VideoMessageHandler(getActivity());
        final Thread thread = new Thread(new VideoPreloadTask(this));
        thread.start();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1534, new Class[0], Void.TYPE).isSupported)
            return;

        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1535, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;

        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1536, new Class[0], Void.TYPE).isSupported)
            return;

        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1537, new Class[0], Void.TYPE).isSupported)
            return;
        super.onStop();
        // Nulling the field cuts this fragment's link to the handler, but messages already queued
        // on it can still be delivered.
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1538, new Class[0], Void.TYPE).isSupported)
            return;
        super.onDestroy();
    }

    /**
     * A non-static inner handler: it reads the fragment's videoView and container directly. The
     * activity is held weakly and is only checked to see that it is still alive.
     */
    private final class VideoMessageHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        WeakReference<Activity> activityRef;

        VideoMessageHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1541, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;

            Activity activity = activityRef.get();
            if (activity != null) {
                // Only what == 0 is acted on; other messages, and any message that arrives after
                // the activity has been collected, do nothing.
                if (message.what == 0) {
                    // move the shared video view into this dialog's container
                    ViewUtils.detachFromParent(videoView);
                    container.addView(videoView);
                    videoView.setFullscreenLayout();
                }
            }
        }
    }
}
