/*
 * Camera screen for photo-based search. Tapping the capture button raises uploadAfterCapture and
 * requests a middle-size JPEG. onPictureTaken then rotates it by 90 degrees, crops and halves it,
 * saves a temporary file and hands its path to a PhotoSearchRequest that uploads with a
 * PhotoShopCameraCallback. Tapping the bottom bar opens the image picker instead, and tapping the
 * preview asks for autofocus; onClick tells the three views apart by id. As in the other camera
 * fragment, each method guarded by PatchProxy skips its body when the proxy reports support.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.photoshop.activity.PhotoShopActivity;
import com.dangdang.discovery.biz.photoshop.request.PhotoSearchRequest;
import com.dangdang.discovery.biz.photoshop.utils.PhotoShopCameraView;
import com.dangdang.business.util.ImageUtils;
import com.google.zxing.client.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

@NBSInstrumented
public class PhotoShopCameraFragment extends PhotoBaseFragment implements Camera.PictureCallback, View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * A new request is built for each processed picture and replaces the one kept here.
     */
    PhotoSearchRequest imageUploadTask;
    private RelativeLayout topBar;
    private RelativeLayout bottomBar;
    private Button captureButton;
    private PhotoShopCameraView cameraView;
    private f cameraManager;
    /**
     * A boxed Boolean that starts false; onPictureTaken processes picture data only once a capture
     * click has set it to true.
     */
    private Boolean uploadAfterCapture = false;

    // Opens the ISBN product list page.
    static void openIsbnProductList(PhotoShopCameraFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeRedirect, false, 26968, new Class[0], Void.TYPE).isSupported) {
            // The three strings are passed in this order as the "args" string list; the routed
            // page reads them.
            ArrayList<String> list = new ArrayList<>();
            list.add("list_isbn_product");
            list.add("00");
            list.add("1");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", list);
            // context is a field inherited from PhotoBaseFragment.
            UrlDispatcher.getInstance().route(fragment.context, "product_base_list://").launch(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment", viewGroup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeRedirect, false, 26965, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
            return view;
        }
        View inflate = layoutInflater.inflate(DiscoveryResources.LayoutRes2.photo_shop_camera_fragment, viewGroup, false);
        // The three setOnClickListener calls below run outside this check and need these fields
        // already bound.
        if (!PatchProxy.proxy(new Object[]{inflate}, this, changeRedirect, false, 26966, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.topBar = (RelativeLayout) inflate.findViewById(DiscoveryResources.IdRes2.top_bar);
            this.bottomBar = (RelativeLayout) inflate.findViewById(DiscoveryResources.IdRes2.bottom_bar);
            this.captureButton = (Button) inflate.findViewById(DiscoveryResources.IdRes2.capture_button);
            this.cameraView = (PhotoShopCameraView) inflate.findViewById(DiscoveryResources.IdRes2.camera_view);
        }
        // All three views send clicks to this fragment's onClick, which tells them apart by view
        // id.
        this.captureButton.setOnClickListener(this);
        this.bottomBar.setOnClickListener(this);
        this.cameraView.setOnClickListener(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
        return inflate;
    }

    @Override
    public void onPictureTaken(byte[] bArr, Camera camera) {
        if (!PatchProxy.proxy(new Object[]{bArr, camera}, this, changeRedirect, false, 26967, new Class[]{byte[].class, Camera.class}, Void.TYPE).isSupported) {
            // Picture callbacks arriving before any capture click are ignored.
            if (this.uploadAfterCapture.booleanValue()) {
                Bitmap decodeBitmap = decodeBitmap(bArr);
                Matrix matrix = new Matrix();
                // The rotation is a fixed 90 degrees, regardless of display rotation or camera
                // facing.
                matrix.setRotate(90.0f);
                Bitmap createBitmap = Bitmap.createBitmap(decodeBitmap, 0, 0, decodeBitmap.getWidth(), decodeBitmap.getHeight(), matrix, true);
                // Keeps 20%–80% of the width and 20%–70% of the height: a 1000×2000 rotated image
                // gives x = 200, y = 400, width 600, height 1000.
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, (int) (((double) createBitmap.getWidth()) * 0.2d), (int) (((double) createBitmap.getHeight()) * 0.2d), (int) (((double) createBitmap.getWidth()) * 0.6d), (int) (((double) createBitmap.getHeight()) * 0.5d));
                Matrix matrix2 = new Matrix();
                // Halving the crop turns 600×1000 into 300×500 before it is saved.
                matrix2.postScale(0.5f, 0.5f);
                Bitmap createBitmap3 = Bitmap.createBitmap(createBitmap2, 0, 0, createBitmap2.getWidth(), createBitmap2.getHeight(), matrix2, true);
                this.imageUploadTask = new PhotoSearchRequest(getActivity());
                // The image path is set before the upload starts, since the request uploads that
                // saved file.
                this.imageUploadTask.setImagePath(ImageUtils.saveTempJpeg(createBitmap3));
                this.imageUploadTask.asyncUploadRequest(new PhotoShopCameraCallback(this));
                // afterUploadStarted and cameraManager.d() run as soon as asyncUploadRequest
                // returns, without waiting for the callback.
                afterUploadStarted();
                this.cameraManager.d();
            }
        }
    }

    /**
     * Overrides the base decoder: an empty array yields null, a non-empty one is decoded whole
     * through the instrumentation wrapper, and a null array throws at the length check.
     */
    @Override
    public final Bitmap decodeBitmap(byte[] bArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, this, changeRedirect, false, 26969, new Class[]{byte[].class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (bArr.length != 0) {
            return NBSBitmapFactoryInstrumentation.decodeByteArray(bArr, 0, bArr.length);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26971, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26972, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26973, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
            return;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
    }

    @Override
    public void onClick(View view) {
        // The click instrumentation is entered here and exited on both return paths below.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 26974, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id == DiscoveryResources.IdRes2.capture_button) {
                if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26977, new Class[0], Void.TYPE).isSupported) {
                    // Raised before the capture so the coming onPictureTaken will process the
                    // data.
                    this.uploadAfterCapture = true;
                    Camera.Parameters parameters = this.cameraManager.g().getParameters();
                    parameters.setJpegQuality(90);
                    // Middle entry of the supported size list: 7 sizes give index 3, and so do 6.
                    int size = parameters.getSupportedPictureSizes().size() / 2;
                    parameters.setPictureSize(parameters.getSupportedPictureSizes().get(size).width, parameters.getSupportedPictureSizes().get(size).height);
                    // The size lookup and setParameters sit outside the try, so only an exception
                    // from takePicture is caught and printed.
                    beforeTakePicture();
                    this.cameraManager.g().setParameters(parameters);
                    try {
                        this.cameraManager.g().takePicture(null, null, null, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (id == DiscoveryResources.IdRes2.bottom_bar) {
                // The static tab index on the activity is reset before the picker opens.
                PhotoShopActivity.startTab = 0;
                if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26976, new Class[0], Void.TYPE).isSupported) {
                    // Logs the click with its fixed event ids and detail string, then opens image
                    // picking from the host activity.
                    DebugLog.logEventDetailed(this.context, 1850, 6725, "", "", 0, "tab=相册");
                    ImageUtils.pickImage(getActivity());
                }
            } else if (id == DiscoveryResources.IdRes2.camera_view) {
                try {
                    // A null callback means the focus result is never reported; any exception is
                    // only printed.
                    this.cameraManager.g().autoFocus(null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only logs a debug line; no camera state changes.
     */
    @Override
    public final void resumeScanning() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26975, new Class[0], Void.TYPE).isSupported) {
            DebugLog.info("photoshop", "takepicture");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        // onStart has no PatchProxy check and only wraps super.onStart in the session calls.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoShopCameraFragment");
    }
}
