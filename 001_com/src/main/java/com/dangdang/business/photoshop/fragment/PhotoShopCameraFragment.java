/*
 * Camera screen for searching products by photo. onCreateView inflates the layout and sends clicks
 * on the shutter, gallery and camera views to onClick. The shutter path sets takingPicture, picks
 * a mid-list picture size and calls takePicture with this fragment as the JPEG callback.
 * onPictureTaken then decodes, rotates, crops and halves the image, saves it as a temporary JPEG
 * and uploads it through the CombineSearchRequest held in searchRequest. PhotoShopSearchCallback
 * reads that same field when the upload returns and either opens the search results or falls back
 * to openProductList.
 */
package com.dangdang.business.photoshop.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dangdang.business.R;
import com.dangdang.business.activity.PhotoShopActivity;
import com.dangdang.business.fragment.PhotoBaseFragment;
import com.dangdang.business.photoshop.search.CombineSearchRequest;
import com.dangdang.business.photoshop.utils.PhotoShopCameraView;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.client.CameraHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 拍照找同款
 */

@NBSInstrumented
public class PhotoShopCameraFragment extends PhotoBaseFragment implements Camera.PictureCallback, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout cameraContainer;
    /**
     * Set when the shutter is pressed; onPictureTaken processes image data only while this is
     * true.
     */
    private Boolean takingPicture = false;
    private CameraHelper cameraManager;

    private PhotoShopCameraView cameraView;

    private RelativeLayout galleryButton;

    private Button takePictureButton;

    /**
     * Package-visible so PhotoShopSearchCallback can read the response of the upload started in
     * onPictureTaken; a new request is stored for each picture.
     */
    CombineSearchRequest searchRequest;

    /**
     * 打开商品列表页
     */
    static void openProductList(PhotoShopCameraFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 1936, new Class[0], Void.TYPE).isSupported) {
            ArrayList<String> listArgs = new ArrayList<>();
            listArgs.add("list_isbn_product");
            listArgs.add("00");
            listArgs.add("1");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", listArgs);
            UrlDispatcher.getInstance().resolveAction(fragment.mContext, "product_base_list://").dispatch(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1933, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
            return patchedView;
        }
        View rootView = inflater.inflate(R.layout.fragment_photo_shop_camera, container, false);
        // initView has to run before the listeners are set, because it fills the button and camera
        // view fields used on the next lines.
        initView(rootView);
        takePictureButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
        return rootView;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false, 1935, new Class[]{byte[].class, Camera.class}, Void.TYPE).isSupported) {
            return;
        }
        // Picture data that arrives while no capture was requested through the shutter button is
        // ignored.
        if (takingPicture) {
            Bitmap bitmap = decodeBitmap(data);
            Matrix m = new Matrix();
            // The frame is rotated 90 degrees first, so the crop below works on the rotated width
            // and height.
            m.setRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // The crop keeps x from 20% to 80% and y from 20% to 70% of the rotated image; for
            // 1000x1500 it starts at (200, 300) and is 600x750.
            bitmap = Bitmap.createBitmap(bitmap, (int) ((double) bitmap.getWidth() * 0.2), (int) ((double) bitmap.getHeight() * 0.2), (int) ((double) bitmap.getWidth() * 0.6), (int) ((double) bitmap.getHeight() * 0.5));
            m = new Matrix();
            m.postScale(0.5f, 0.5f);
            // Both sides are scaled by 0.5, so the 600x750 crop above becomes 300x375 before it is
            // saved.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            searchRequest = new CombineSearchRequest(getActivity());
            String path = ImageUtils.saveTempJpeg(bitmap);
            searchRequest.setImagePath(path);
            // The upload is asynchronous; the callback reads the outcome back from searchRequest
            // rather than receiving it as an argument.
            searchRequest.asyncUploadRequest(new PhotoShopSearchCallback(this));
            onUploadStart();
            // Preview stops once the upload has begun.
            cameraManager.stopPreview();
        }
    }

    @Override
    public final Bitmap decodeBitmap(byte[] data) {// 通过byte数组获取bitmap对象
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1937, new Class[]{byte[].class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap bitmap = null;
        // Empty data yields null instead of a decode attempt.
        if (data.length != 0) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
        }
        return bitmap;
    }

    /**
     * 初始化控件
     *
     * @param rootView
     */
    private void initView(View rootView) {
        // Looks the views up by id; when a patch handles the call, these fields are not assigned
        // here.
        if (!PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 1934, new Class[]{View.class}, Void.TYPE).isSupported) {
            cameraContainer = rootView.findViewById(R.id.btn_camera);
            galleryButton = rootView.findViewById(R.id.btn_gallery);
            takePictureButton = rootView.findViewById(R.id.btn_take_picture);
            cameraView = rootView.findViewById(R.id.camera_view);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1939, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1940, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
        // fragmentSessionResumeEnd runs on both paths, so the tracing session is closed whether or
        // not a patch handled onResume.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1941, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
            return;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
    }

    /**
     * 处理控件点击事件
     *
     * @param v
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1942, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = v.getId();
            if (id == R.id.btn_take_picture) { // 拍照
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1945, new Class[0], Void.TYPE).isSupported) {
                    // The flag is raised before capture so onPictureTaken accepts the JPEG this
                    // call produces.
                    takingPicture = true;
                    Camera.Parameters parameters = cameraManager.getCamera().getParameters();
                    parameters.setJpegQuality(90);
                    // Takes the middle entry of the supported size list by position: with 7 sizes
                    // the index is 7 / 2 = 3, with 1 size it is 0.
                    int index = parameters.getSupportedPictureSizes().size() / 2;
                    parameters.setPictureSize(parameters.getSupportedPictureSizes().get(index).width, parameters.getSupportedPictureSizes().get(index).height);
                    onTakePictureStart();
                    // Quality 90 and the chosen size take effect only once the parameters are set
                    // back on the camera, which happens before takePicture.
                    cameraManager.getCamera().setParameters(parameters);
                    try {
                        // The shutter, raw and postview callbacks are null; only the JPEG
                        // callback, this fragment, receives data.
                        cameraManager.getCamera().takePicture(null, null, null, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (id == R.id.btn_gallery) { // 本地相册
                // Sets the activity's shared currentTab to 0, the same value the search callback
                // sets.
                PhotoShopActivity.currentTab = 0;
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1944, new Class[0], Void.TYPE).isSupported) {
                    AppLogger.logEvent(mContext, 1850, 6725, "", "", 0, "tab=" + "相册");
                    ImageUtils.pickImage(getActivity());
                }
            } else if (id == R.id.camera_view) { // 自动对焦
                // Tapping the camera view requests autofocus with no callback; failures are
                // printed rather than thrown.
                try {
                    cameraManager.getCamera().autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public final void onLazyLoad() {
        // Lazy loading here only writes a log line.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1943, new Class[0], Void.TYPE).isSupported) {
            AppLogger.info("photoshop", "takepicture");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the traced span covers the
        // base fragment's creation.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoShopCameraFragment");
    }
}
