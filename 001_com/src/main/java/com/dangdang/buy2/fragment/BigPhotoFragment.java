/*
 * Displays one photo, picked by index from a list of local file paths, and reports taps on it to
 * the hosting activity. Callers set the path list and index through the setters before the view is
 * built. onViewCreated finds the image view, and onActivityCreated then loads the file through
 * ImageLoader. Most lifecycle methods first ask Robust's PatchProxy whether a patch handles the
 * call, and skip their own body if it does. NBS calls bracket creation, start, resume, pause and
 * clicks for tracing.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

@NBSInstrumented
public class BigPhotoFragment extends Fragment implements View.OnClickListener {
    /**
     * Static slot passed to every PatchProxy.proxy call here; the returned isSupported flag
     * decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Index into photoPaths; an index at or past the list size leaves the image empty instead of
     * failing.
     */
    private int position;
    private ImageView photoView;
    private ArrayList<String> photoPaths;
    /**
     * Stays null when the host activity does not implement PhotoClickListener, so taps are then
     * ignored.
     */
    private PhotoClickListener listener;
    private Activity activity;
    private BitmapFactory.Options decodeOptions;

    public BigPhotoFragment() {
    }

    /**
     * Must be set before onActivityCreated, because initPhoto reads it only there; a later change
     * does not reload the image.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores the caller's list reference as given; a null list leaves the image empty.
     */
    public final void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    @Override
    public void onAttach(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 10351, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            super.onAttach(activity);
            // Kept for screen-width lookup and image loading, since both need a context.
            this.activity = activity;
            try {
                this.listener = (PhotoClickListener) this.activity;
            } catch (ClassCastException ignored) {
                // 宿主未实现点击回调时不处理点击
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace start and end sit outside the patch check, so the trace is closed whether or
        // not a patch runs.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10352, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10353, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // A patched view is returned only after the NBS create-view trace is closed, which keeps
        // begin and end paired on both paths.
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment");
            return patchedView;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_big_photo, container, false);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment");
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 10354, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            // Must run before onActivityCreated calls initPhoto, which loads into photoView.
            this.initVariables(view);
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.outWidth = CommonUtils.getScreenWidth(this.activity) / 4;
        }
    }

    private void initVariables(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10356, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The layout must contain photo_img; registering this fragment as its listener routes
            // taps to onClick.
            this.photoView = view.findViewById(R.id.photo_img);
            this.photoView.setOnClickListener(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10355, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onActivityCreated(savedInstanceState);
            // Loading waits until here, when both the view and the attached activity are
            // available.
            this.initPhoto();
        }
    }

    private void initPhoto() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10357, new Class[0], Void.TYPE).isSupported) {
            // With three paths, position 2 loads the third file, and position 3 loads nothing.
            if (this.photoPaths != null) {
                int photoCount = this.photoPaths.size();
                if (this.position < photoCount) {
                    String url = this.photoPaths.get(this.position);
                    ImageLoader.getInstance().load(this.activity, "file://" + url, this.photoView);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10358, new Class[0], Void.TYPE).isSupported) {
            super.onDetach();
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole click, including when a patch handles it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10359, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only taps on the photo view are forwarded to the listener.
            if (v.getId() == R.id.photo_img) {
                if (this.listener != null) {
                    this.listener.onPhotoClick();

                }
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        // Reports the pause together with the current visibility before the default pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();

    }

    @Override
    public void onResume() {
        // Begin and end calls wrap super.onResume so the tracer can time the resume.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment");


    }

    @Override
    public void onStart() {
        // The session start is recorded before super.onStart, and its end is recorded after.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.BigPhotoFragment");


    }

    /**
     * Implemented by the host activity to hear about photo taps; onPhotoClick carries neither the
     * position nor the path.
     */
    public interface PhotoClickListener {
        void onPhotoClick();
    }

}
