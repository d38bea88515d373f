/*
 * Shows a photo-source screen titled "选择图片" with back, camera and album buttons. onAttach requires
 * the host Activity to implement PhotoSelectCallback and keeps it as the callback. In onClick, the
 * back button calls onSelectPhoto. The camera and album buttons first check storage, then start
 * BitmapUtils' capture or pick, or show a media-unavailable toast.
 */
package com.dangdang.discovery.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.utils.StorageUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.utils.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CreateReadBookPhotoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Implemented by the host Activity; here it is invoked only for the back button.
     */
    public interface PhotoSelectCallback {
        void onSelectPhoto();
    }

    private View rootView;
    private ImageView backButton;
    private TextView titleView;
    private ImageView cameraButton;
    private ImageView albumButton;

    private PhotoSelectCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view.
        rootView = inflater.inflate(AppResources.layout.fragment_create_read_book_photo, container, false);
        backButton = (ImageView) rootView.findViewById(AppResources.id.back);
        titleView = (TextView) rootView.findViewById(AppResources.id.title);
        titleView.setText("选择图片");
        cameraButton = (ImageView) rootView.findViewById(AppResources.id.camera);
        albumButton = (ImageView) rootView.findViewById(AppResources.id.album);

        backButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here at attach time guarantees callback is non-null by the time onClick runs.
        if (!(activity instanceof PhotoSelectCallback)) {
            throw new RuntimeException(activity.toString()
                    + " must implement CancelPhotoCallBak");
        }
        callback = (PhotoSelectCallback) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // The tracing engine's enter and exit calls wrap the whole handler, so every branch falls
        // through to the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // Buttons are matched by identity against the references stored in onCreateView.
        if (v == backButton) {
            callback.onSelectPhoto();
        } else if (v == cameraButton) {
            // Both the camera and album paths need storage first, and each shows the same toast
            // when it is unavailable.
            if (StorageUtils.isAvailable()) {
                BitmapUtils.takePhoto(context);
            } else {
                ToastManager.getInstance(context).show(getString(AppResources.string.media_unavailable));
            }
        } else if (v == albumButton) {
            if (StorageUtils.isAvailable()) {
                BitmapUtils.pickFromAlbum(context);
            } else {
                ToastManager.getInstance(context).show(getString(AppResources.string.media_unavailable));
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
