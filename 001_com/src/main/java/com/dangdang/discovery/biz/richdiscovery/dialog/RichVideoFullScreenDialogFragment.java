/*
 * Shows a cached video view full screen in a borderless black dialog that keeps the display awake.
 * onAttach stores the context, and onViewCreated uses it to build the cache key. A null lookup
 * dismisses the dialog; otherwise a main-thread handler is created and a LoadVideoRunnable is
 * started on a new thread. When the handler receives message 0, it moves the cached view into this
 * dialog's container and starts playback. If the fragment is rebuilt from saved state,
 * onSaveInstanceState makes it dismiss itself at creation rather than restore.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.cache.VideoCacheManager;
import com.dangdang.discovery.biz.richdiscovery.callback.RichDiscoveryController;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.dangdang.discovery.biz.richdiscovery.widget.RichDiscoveryNewVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 视频点击全屏幕  页面
 */
public class RichVideoFullScreenDialogFragment extends DialogFragment {

    /**
     * Each method first calls PatchProxy.proxy with this static hook and an id of its own. When
     * the result reports isSupported, the method returns at once, with proxy.result where it has a
     * return value, and its own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RichDiscoveryNewVideoView videoView;
    private View rootView;
    private FrameLayout container;
    private Context context;
    /**
     * Created in onViewCreated and set back to null in onStop.
     */
    Handler handler;
    /**
     * Held weakly, so the dialog does not keep the controller reachable.
     */
    WeakReference<RichDiscoveryController> listener;

    public static RichVideoFullScreenDialogFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23494, new Class[0], RichVideoFullScreenDialogFragment.class);
        if (proxy.isSupported) {
            return (RichVideoFullScreenDialogFragment) proxy.result;
        }
        return new RichVideoFullScreenDialogFragment();
    }

    public RichVideoFullScreenDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 23495, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // After state restore, showsDialog holds the false value saved by onSaveInstanceState, so
        // a recreated instance closes itself here instead of applying the dialog style.
        if (!getShowsDialog()) {

            this.dismiss();

        } else {

            int style = DialogFragment.STYLE_NORMAL, theme = DiscoveryResource.Style.fullScreenDialogTheme;

            setStyle(style, theme);

            setStyle(2, android.R.style.Theme_Holo_Light);//设置对话框风格
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 23496, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // DialogFragment saves showsDialog into outState in super, so it must be cleared first for
        // the guards in onCreate and onCreateView to see false after recreation.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 23497, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // Same restore guard as onCreate; returning null gives the fragment no view, so
        // onViewCreated does not run.
        if (!getShowsDialog()) {
            this.dismiss();
            return null;
        }
        //重要代码 ************************set dialog style************************
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is sized after the no-title request above, which has to come before
        // DialogFragment sets the dialog's content once onCreateView returns.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));//设置对话框背景为黑色
        DisplayMetrics displayMetrics = new DisplayMetrics();//屏幕的高宽
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT on both axes makes the dialog window cover the whole screen instead of
        // wrapping its content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);//设置完属性重新加载进去
        //重要代码 ************************ end set dialog style************************

        rootView = inflater.inflate(DiscoveryResource.Layout.richVideoFullScreenDialog, container);
        // The video view is added to this container later, in the handler's message 0 case.
        this.container = rootView.findViewById(DiscoveryResource.DiscoveryIds.videoContainer);

        getDialog().setOnKeyListener(new DialogKeyListener(this));

        // FLAG_KEEP_SCREEN_ON stops the display from sleeping only while this dialog's window is
        // shown.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 23498, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // The key appends the attached context's toString(), so only a view cached under that
        // exact string is found; on a miss nothing can be shown and the dialog closes.
        videoView = (RichDiscoveryNewVideoView) VideoCacheManager.getInstance().get("rich-new-video" + context);
        if (videoView == null) {
            this.dismiss();
            return;
        }

        // Handler() binds to the Looper of the thread that builds it, which here is the main
        // thread, so handleMessage can touch views.
        handler = new ActivityHandler(getActivity());
        new Thread(new LoadVideoRunnable(this)).start();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23499, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 23500, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onAttach(context);
        // Kept for the cache key in onViewCreated, which the fragment lifecycle runs after
        // onAttach.
        this.context = context;
    }

    /**
     * Inner class, so it reaches the fragment's videoView and container directly; only the
     * activity is held weakly.
     */
    private final class ActivityHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        WeakReference<android.app.Activity> activityRef;

        ActivityHandler(Activity activity) {
            activityRef = new WeakReference<android.app.Activity>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 23507, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            // Once the activity has been collected, any pending message is ignored.
            Activity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            switch (message.what) {
                case 0:
                    // A view may have only one parent; addView throws IllegalStateException if the
                    // cached view is still attached elsewhere, so it is detached first.
                    RichViewUtils.removeFromParent(videoView);
                    container.addView(videoView);
                    videoView.play();
                    break;
            }
        }
    }

    public final void setListener(RichDiscoveryController listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 23501, new Class[]{RichDiscoveryController.class}, Void.TYPE).isSupported) {
            return;
        }

        // A new call replaces the previous reference.
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23502, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23503, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStop();
        // From stop onward the fragment holds no handler.
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23504, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
    }
}
