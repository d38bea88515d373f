package com.dangdang.discovery.biz.create.fragment;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.photoshop.fragment.PhotoClothesFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.client.CameraHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

@NBSInstrumented
public class TakeVideoFragment extends NormalFragment implements SurfaceHolder.Callback, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in surfaceCreated and null before it; openCamera and switchCamera use it, so they
     * must run after the surface exists.
     */
    public CameraHelper cameraHelper;
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    /**
     * Camera taken from cameraHelper after the last open, kept so surfaceDestroyed can release it.
     */
    private Camera camera;
    /**
     * Holds a CameraInfo facing constant, back at start; switchCamera flips it and openCamera
     * passes it to cameraHelper.openCamera.
     */
    private int cameraId = CameraInfo.CAMERA_FACING_BACK;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30930, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30931, new Class[0], void.class).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
            return;
        }
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30932,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
            return patchedView;
        }
        // Inflated with attachToRoot false since the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_take_video, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 30933, new Class[]{View.class, Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    private void init(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30934, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        SurfaceView surfaceView = view.findViewById(R.id.surface_view);
        // Registering this fragment as the holder callback is what brings up the camera, since
        // openCamera first runs from surfaceCreated.
        surfaceView.getHolder().addCallback(this);
        view.findViewById(R.id.etv_camera).setOnClickListener(this);
        view.findViewById(R.id.iv_record).setOnClickListener(this);
    }

    /**
     * Restarts the preview on cameraId. The current preview is stopped and its camera released
     * before the new one is opened. The preview then goes to surfaceHolder, and the display
     * orientation is set from the activity's rotation before startPreview. If setting the preview
     * display throws IOException, the trace is printed and the preview is still started.
     */
    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30936, new Class[0], void.class).isSupported) {
            return;
        }
        cameraHelper.stopPreview();
        cameraHelper.releaseCamera();
        cameraHelper.openCamera(cameraId);
        try {
            cameraHelper.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera = cameraHelper.getCamera();
        cameraHelper.getCamera().setDisplayOrientation(PhotoClothesFragment.getDisplayRotation((Activity) mContext));
        cameraHelper.startPreview();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30937, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.etv_camera) {
            switchCamera();
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2141, "tab=切换前后摄像头");
        } else if (id == R.id.iv_record) {
            Bundle bundle = new Bundle();
            bundle.putInt("enterType", 1);
            bundle.putInt("cameraPosition", cameraId);
            UrlDispatcher.getInstance().resolveAction(mContext, "recordvideo://").setExtras(bundle).dispatch();
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2150, "tab=开始拍摄");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Flips cameraId and reopens the camera, but only once a camera with the current facing is
     * found. Example: with two cameras and cameraId back (0), if camera 0 reports back facing,
     * cameraId becomes front (1), openCamera runs and the loop stops. When no camera matches,
     * cameraId stays and nothing is reopened; a null context returns at once.
     */
    private void switchCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30935, new Class[0], void.class).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        CameraInfo cameraInfo = new CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();//Get camera count
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);//Get camera info
            if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
                if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = CameraInfo.CAMERA_FACING_BACK;
                    openCamera();
                    break;
                }
            } else {
                if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = CameraInfo.CAMERA_FACING_FRONT;
                    openCamera();
                    break;
                }

            }
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 30938, new Class[]{SurfaceHolder.class}, void.class).isSupported) {
            return;
        }
        // The holder is stored before openCamera because openCamera hands it to cameraHelper as
        // the preview display.
        this.surfaceHolder = surfaceHolder;
        cameraHelper = new CameraHelper(mContext);
        mediaRecorder = new MediaRecorder();
        mediaRecorder.reset();
        openCamera();
        // MediaRecorder requires the video source before the output format, and the encoder after
        // the format.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (this.surfaceHolder != null) {
            mediaRecorder.setPreviewDisplay(this.surfaceHolder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Only the holder is updated; the camera is not restarted on a size or format change.
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 30939, new Class[]{SurfaceHolder.class}, void.class).isSupported) {
            return;
        }
        // Each resource is released and set to null so a repeated call skips it; the next
        // surfaceCreated builds a new helper and recorder.
        this.surfaceHolder = null;
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.TakeVideoFragment");
    }
}
