package com.dangdang.business.photoshop.fragment;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.business.activity.PhotoShopActivity;
import com.dangdang.business.fragment.PhotoBaseFragment;
import com.dangdang.business.photoshop.utils.ThrottledClickListener;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.client.CameraHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 衣搜界面
 */
@NBSInstrumented
public class PhotoClothesFragment extends PhotoBaseFragment implements Camera.PictureCallback {
    /**
     * Robust hot-fix redirect; every PatchProxy call here passes it, and when a patch claims a
     * method the body below the check is skipped.
     */
    public static ChangeQuickRedirect patchRedirect6;
    /**
     * Set only by the two-argument constructor; it is cast to Activity for display rotation, and
     * while it is null the gallery query and switchCamera do nothing.
     */
    Context context;
    public CameraHelper cameraManager;
    private View autoFocusView;
    private RoundedImageView localImageView;
    private SurfaceHolder surfaceHolder;
    /**
     * Starts at 1; switchCamera stores the opposite of the CameraInfo.facing value of the lens it
     * just opened, so opening a facing-1 lens stores 0.
     */
    int cameraFacing = 1;
    ArrayList<String> photoPaths = new ArrayList<>();
    private ImageView switchCameraButton;
    private ImageView takePhotoButton;
    /**
     * onPictureTaken ignores callbacks unless takePicture has set this; nothing in this class
     * clears it.
     */
    boolean capturing = false;
    /**
     * Set true on resume and false once a picture arrives.
     */
    public boolean previewActive = true;
    // 切换照相机按钮点击事件
    private ThrottledClickListener switchListener = new com.dangdang.business.photoshop.fragment.PhotoClothesClickListener(this);
    /**
     * Shared by the shutter, auto-focus area and local-image view, and given this fragment so it
     * can call back into it.
     */
    private View.OnClickListener clickListener = new PhotoClothesClickHandler(this);

    // Sets JPEG quality and a middle supported picture size, then captures a photo
    static void takePicture(PhotoClothesFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect6, false, 1923, new Class[0], Void.TYPE).isSupported && fragment.cameraManager != null) {
            fragment.capturing = true;
            try {
                Camera.Parameters parameters = fragment.cameraManager.getCamera().getParameters();
                parameters.setJpegQuality(90);
                // Uses the middle entry of the supported sizes; with 7 sizes this is index 7 / 2 =
                // 3, and an empty list throws into the catch below.
                int sizeIndex = parameters.getSupportedPictureSizes().size() / 2;
                parameters.setPictureSize(parameters.getSupportedPictureSizes().get(sizeIndex).width, parameters.getSupportedPictureSizes().get(sizeIndex).height);
                fragment.cameraManager.getCamera().setParameters(parameters);
                // Only the JPEG callback is set, so onPictureTaken receives compressed bytes.
                fragment.cameraManager.getCamera().takePicture(null, null, null, fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The activity becomes the context, which later code casts to Activity.
     */
    public PhotoClothesFragment(PhotoShopActivity photoShopActivity, CameraHelper cameraManager) {
        this.context = photoShopActivity;
        this.cameraManager = cameraManager;
    }

    public PhotoClothesFragment() {
    }

    public final void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment", container);
        // When a patch returns a view, that view is used as-is and nothing below runs, though the
        // trace end is still recorded.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect6, false, 1918, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (proxy.isSupported) {
                NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
                return (View) proxy.result;
            }
            View view = inflater.inflate(R.layout.fragment_photo_clothes_shop, container, false);
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect6, false, 1926, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.localImageView = view.findViewById(R.id.iv_local_img);
                this.switchCameraButton = view.findViewById(R.id.iv_change_front);
                this.takePhotoButton = view.findViewById(R.id.iv_start_photo);
                this.autoFocusView = view.findViewById(R.id.v_auto_focus);
            }
            // Listeners are attached only after the lookup above, because the view fields are null
            // before it.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 1922, new Class[0], Void.TYPE).isSupported) {
                this.takePhotoButton.setOnClickListener(this.clickListener);
                this.switchCameraButton.setOnClickListener(this.switchListener);
                this.autoFocusView.setOnClickListener(this.clickListener);
                this.localImageView.setOnClickListener(this.clickListener);
            }
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
            return view;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 1919, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 1921, new Class[0], Void.TYPE).isSupported) {
            Context context2 = this.context;
            if (!PatchProxy.proxy(new Object[]{context2}, this, patchRedirect6, false, 1927, new Class[]{Context.class}, Void.TYPE).isSupported && context2 != null) {
                Uri uri = MediaStore.Files.getContentUri("external");
                // Asks for _id and _data of external files whose path contains /DCIM/Camera/,
                // newest first; the result arrives later in ImageQueryHandler, before or after
                // super.onStart completes.
                new ImageQueryHandler(context2.getContentResolver()).startQuery(0, null, uri, new String[]{"_id", "_data"}, "_data LIKE '%/DCIM/Camera/%' ", null, "date_added DESC");
            }
        }
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 1920, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
            return;
        }
        this.previewActive = true;
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.business.photoshop.fragment.PhotoClothesFragment");
    }

    /**
     * Goes through camera ids in order and opens the first whose facing is the wanted side; if no
     * camera matches, nothing changes. The current camera is stopped and released before another
     * id is opened.
     */
    public final void switchCamera() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 1924, new Class[0], Void.TYPE).isSupported && this.context != null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (this.cameraFacing == 1) {
                    if (cameraInfo.facing == 1) {
                        this.cameraManager.stopPreview();
                        this.cameraManager.releaseCamera();
                        this.cameraManager.openCamera(i);
                        try {
                            this.cameraManager.setPreviewDisplay(this.surfaceHolder);
                            // Preview orientation uses the same display-rotation mapping as
                            // onPictureTaken.
                            this.cameraManager.getCamera().setDisplayOrientation(getDisplayRotation((Activity) this.context));
                            this.cameraManager.startPreview();
                            this.cameraFacing = 0;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                } else if (cameraInfo.facing == 0) {
                    this.cameraManager.stopPreview();
                    this.cameraManager.releaseCamera();
                    this.cameraManager.openCamera(i);
                    try {
                        this.cameraManager.setPreviewDisplay(this.surfaceHolder);
                        this.cameraManager.getCamera().setDisplayOrientation(getDisplayRotation((Activity) this.context));
                        this.cameraManager.startPreview();
                        this.cameraFacing = 1;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * Maps the display rotation to degrees: rotation 0 gives 90, 2 gives 270, 3 gives 180, and 1
     * or any other value gives 0.
     */
    public static int getDisplayRotation(Activity paramActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paramActivity}, null, patchRedirect6, true, 1925, new Class[]{Activity.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        switch (paramActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            default:
                return 0;
            case 0:
                return 90;
            case 2:
                return 270;
            case 3:
                return 180;
        }
    }

    @NBSInstrumented
    private final class ImageQueryHandler extends AsyncQueryHandler {
        public static ChangeQuickRedirect patchRedirect;

        public ImageQueryHandler(ContentResolver resolver) {
            super(resolver);
        }

        @Override
        public final void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(token), cookie, cursor}, this, patchRedirect, false, 1932, new Class[]{Integer.TYPE, Object.class, Cursor.class}, Void.TYPE).isSupported) {
                super.onQueryComplete(token, cookie, cursor);
                // Stays empty when no row qualifies, which selects the default drawable below.
                String id = "";
                if (cursor != null) {
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        id = cursor.getString(cursor.getColumnIndex("_id"));
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        // Stops at the first row whose path ends in .jpg or .png, keeping its id;
                        // the check is case-sensitive, so a ".JPG" path is skipped and the id is
                        // cleared for it.
                        if (path.endsWith(".jpg")) {
                            break;
                        } else if (path.endsWith(".png")) {
                            break;
                        } else {
                            id = "";
                        }
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // The query can finish after the fragment has been detached, so the image is set
                // only while it is attached and has a context.
                if (PhotoClothesFragment.this.isAdded() && PhotoClothesFragment.this.context != null) {
                    Bitmap bitmap = null;
                    if (TextUtils.isEmpty(id)) {
                        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(PhotoClothesFragment.this.getResources(), R.drawable.photo_cloth_search_defult);
                    } else {
                        // Kind 3 is MICRO_KIND, the smallest thumbnail, looked up with the _id
                        // taken from the files table.
                        bitmap = MediaStore.Images.Thumbnails.getThumbnail(PhotoClothesFragment.this.context.getContentResolver(), Long.parseLong(id), 3, new BitmapFactory.Options());
                    }
                    PhotoClothesFragment.this.localImageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Runs only for a capture started by takePicture, and marks the preview inactive.
        if (!PatchProxy.proxy(new Object[]{data, camera}, this, patchRedirect6, false, 1928, new Class[]{byte[].class, Camera.class}, Void.TYPE).isSupported && this.capturing) {
            this.previewActive = false;
            Bitmap bitmap = decodeBitmap(data);
            Matrix matrix = new Matrix();
            try {
                int displayRotation = getDisplayRotation((Activity) this.context);
                // With cameraFacing 1 the photo is turned by the display rotation; otherwise it is
                // turned the other way and mirrored, so 90 becomes (360 - 90) % 360 = 270 followed
                // by a horizontal flip.
                if (cameraFacing == 1) {
                    matrix.setRotate((float) displayRotation);
                } else {
                    matrix.setRotate((float) ((360 - displayRotation) % 360));
                    matrix.postScale(-1.0f, 1.0f);
                }
            } catch (Throwable th) {
                // If the rotation lookup throws, for example because the context is not an
                // Activity, setRotate replaces the whole matrix, so the result is a plain
                // 90-degree turn with no mirroring.
                matrix.setRotate(90.0f);
            }
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Keeps the central 80% by cutting a 10% margin on each side; a 1000x800 rotated
            // bitmap gives origin (100, 80) and size 800x640.
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, (int) (((double) createBitmap.getWidth()) * 0.1d), (int) (((double) createBitmap.getHeight()) * 0.1d), (int) (((double) createBitmap.getWidth()) * 0.8d), (int) (((double) createBitmap.getHeight()) * 0.8d));
            Matrix matrix2 = new Matrix();
            // That 800x640 crop is scaled by 0.7 to 560x448 before it is saved.
            matrix2.postScale(0.7f, 0.7f);
            String path = ImageUtils.saveTempJpeg(Bitmap.createBitmap(createBitmap2, 0, 0, createBitmap2.getWidth(), createBitmap2.getHeight(), matrix2, true));
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            UrlDispatcher.getInstance().resolveAction(this.context, "guessufind://").launch(bundle);
        }
    }

    /**
     * Acts only when cameraFacing is 0; switchCamera then opens a facing-0 lens and sets the field
     * back to 1.
     */
    public final void restoreCamera() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 1929, new Class[0], Void.TYPE).isSupported && this.cameraManager != null && this.cameraFacing == 0) {
            switchCamera();
        }
    }
}
