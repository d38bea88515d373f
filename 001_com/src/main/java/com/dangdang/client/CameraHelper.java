/*
 * Keeps at most one open Camera, along with its id and a preview flag. Opening picks the first
 * camera with the wanted facing and falls back to camera 0. openCamera releases any open camera
 * first, and releaseCamera stops the preview before releasing. getCamera and setPreviewHolder open
 * the camera lazily, so calling either of them may open the device.
 */
package com.dangdang.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理工具：打开、预览与释放一个 {@link Camera}
 */
public class CameraHelper {
    private final Context context;
    private Camera camera;
    /**
     * Stays at -1 while no camera is open.
     */
    private int cameraId = -1;
    /**
     * Records that startPreview ran, so stopPreview calls into the camera only after a start.
     */
    private boolean previewing;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /**
     * 返回当前相机；还没有打开时先打开后置相机
     */
    public Camera getCamera() {
        if (camera == null) {
            // If Camera.open throws, the exception propagates and camera stays null.
            open();
        }
        return camera;
    }

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * 设备是否有可预览的相机
     */
    public boolean isPreviewSupported() {
        PackageManager pm = context == null ? null : context.getPackageManager();
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * 打开后置相机（没有后置时打开第一个）
     */
    public void open() {
        if (camera == null) {
            openCamera(findCamera(Camera.CameraInfo.CAMERA_FACING_BACK));
        }
    }

    /**
     * 打开相机并把预览画面放到 holder 上
     */
    public void open(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            openCamera(findCamera(Camera.CameraInfo.CAMERA_FACING_BACK));
        }
        // Turns a camera that is still null into an IOException for the caller.
        if (camera == null) {
            throw new IOException("Camera could not be opened");
        }
        camera.setPreviewDisplay(holder);
    }

    public void openCamera(int id) {
        if (camera != null) {
            releaseCamera();
        }
        // findCamera returns -1 when the device reports no cameras; id 0 is tried anyway.
        if (id < 0) {
            id = 0;
        }
        camera = Camera.open(id);
        cameraId = id;
    }

    /**
     * 切换到指定朝向（{@link Camera.CameraInfo#CAMERA_FACING_BACK} / FRONT）的相机
     */
    public void setCameraFacing(int facing) {
        int id = findCamera(facing);
        // The camera is reopened only when one with that facing was found and it differs from the
        // open one. Because findCamera falls back to 0, an unmatched facing switches to camera 0.
        if (id >= 0 && (camera == null || id != cameraId)) {
            openCamera(id);
        }
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    public void setPreviewHolder(SurfaceHolder holder) throws IOException {
        getCamera();
        setPreviewDisplay(holder);
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        // Cleared even when there is no camera, so the flag never outlives a release.
        previewing = false;
    }

    public void releaseCamera() {
        if (camera != null) {
            // Stopped first so the preview flag is reset before the camera object is dropped.
            stopPreview();
            camera.release();
            camera = null;
            cameraId = -1;
        }
    }

    public void release() {
        releaseCamera();
    }

    public void close() {
        releaseCamera();
    }

    /**
     * Example: asking for the back camera on a device whose cameras are [front, back] returns 1.
     * With only a front camera it returns 0, and with no cameras it returns -1.
     */
    private static int findCamera(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }
}
