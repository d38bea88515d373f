/*
 * Camera screen for photographing clothes, with front/back switching and an album thumbnail
 * showing the newest camera-folder image. onCreateView binds four views and their click listeners.
 * onStart starts an asynchronous MediaStore query whose result ThumbnailQueryHandler turns into
 * the thumbnail. capturePicture raises takingPicture and asks the camera for a JPEG delivered to
 * onPictureTaken, which rotates or mirrors it, crops it, scales it, saves it and routes to the
 * next screen with its path. cameraFacing is shared by switchCamera, refreshCamera and
 * onPictureTaken, and activityContext, set only by the two-argument constructor, gates most steps;
 * almost every method first consults PatchProxy and skips its own body when that reports support.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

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

import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.photoshop.activity.PhotoShopActivity;
import com.dangdang.discovery.biz.photoshop.utils.DebouncedClickListener;
import com.dangdang.business.util.ImageUtils;
import com.google.zxing.client.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.util.ArrayList;

@NBSInstrumented
public class PhotoClothesFragment extends PhotoBaseFragment implements Camera.PictureCallback {
    /**
     * Static redirect handed to each PatchProxy.proxy call in this class; when a call's result
     * reports isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    private SurfaceHolder surfaceHolder;
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null, so
     * onStart skips the thumbnail query, switchCamera returns at once and onPictureTaken falls
     * back to a fixed rotation.
     */
    Context activityContext;
    /**
     * switchCamera opens a camera whose facing equals this value and then stores the opposite one,
     * so after a switch it names the facing not in use: opening the front camera (1) leaves 0,
     * opening the back camera (0) leaves 1.
     */
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * capturePicture and refreshCamera do nothing while this is null.
     */
    public f cameraManager;
    private ImageView switchButton;
    private RoundedImageView thumbnailImage;
    private View albumButton;
    /**
     * Raised by capturePicture before the camera is touched; onPictureTaken handles picture data
     * only while it is true.
     */
    boolean takingPicture = false;
    /**
     * Set to true on every onResume and to false once a taken picture is processed.
     */
    public boolean previewActive = true;

    private ImageView captureButton;
    /**
     * Field initializers run at construction, so both listeners exist before onCreateView attaches
     * them.
     */
    private DebouncedClickListener captureClickListener = new PhotoClothesNextClick(this);

    // Takes a picture with a medium supported size; the result arrives in onPictureTaken.
    static void capturePicture(PhotoClothesFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeRedirect, false, 26955, new Class[0], Void.TYPE).isSupported
                && fragment.cameraManager != null) {
            // Raised before the camera calls, so it stays true even when an exception below stops
            // the capture.
            fragment.takingPicture = true;
            try {
                Camera.Parameters parameters = fragment.cameraManager.g().getParameters();
                parameters.setJpegQuality(90);
                // Picks the middle entry of the supported size list: 7 sizes give 7 / 2 = 3, 6
                // sizes also give index 3. It is a middle position in the list as the camera
                // reports it, not a computed middle resolution.
                int size = parameters.getSupportedPictureSizes().size() / 2;
                parameters.setPictureSize(parameters.getSupportedPictureSizes().get(size).width, parameters.getSupportedPictureSizes().get(size).height);
                fragment.cameraManager.g().setParameters(parameters);
                // Only the JPEG callback (this fragment) is passed, so no shutter, raw or postview
                // callbacks arrive; any exception from the parameters or the capture is printed
                // and no picture follows.
                fragment.cameraManager.g().takePicture(null, null, null, fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setSurfaceHolder(SurfaceHolder surfaceHolder2) {
        this.surfaceHolder = surfaceHolder2;
    }

    public PhotoClothesFragment() {
    }

    /**
     * The PhotoShopActivity is kept as the context for MediaStore queries, display rotation and
     * routing, and onPictureTaken casts it back to Activity.
     */
    public PhotoClothesFragment(PhotoShopActivity photoShopActivity, f fVar) {
        this.activityContext = photoShopActivity;
        this.cameraManager = fVar;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment", viewGroup);
        // When the proxy supplies a view it is returned as is and no field below is bound; both
        // return paths close the instrumentation session first.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeRedirect, false, 26950, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
            return view;
        }
        View inflate = layoutInflater.inflate(DiscoveryResources.LayoutRes2.photo_clothes_fragment, viewGroup, false);
        // Binding must come before the block below, which attaches listeners to these fields and
        // would otherwise hit nulls.
        if (!PatchProxy.proxy(new Object[]{inflate}, this, changeRedirect, false, 26958, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.thumbnailImage = (RoundedImageView) inflate.findViewById(DiscoveryResources.IdRes2.thumbnail_image);
            this.captureButton = (ImageView) inflate.findViewById(DiscoveryResources.IdRes2.clothes_capture_button);
            this.switchButton = (ImageView) inflate.findViewById(DiscoveryResources.IdRes2.switch_camera_button);
            this.albumButton = inflate.findViewById(DiscoveryResources.IdRes2.album_button);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26954, new Class[0], Void.TYPE).isSupported) {
            // Switch, album and thumbnail share clickListener; only the capture button uses
            // captureClickListener.
            this.switchButton.setOnClickListener(this.clickListener);
            this.captureButton.setOnClickListener(this.captureClickListener);
            this.albumButton.setOnClickListener(this.clickListener);
            this.thumbnailImage.setOnClickListener(this.clickListener);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
        return inflate;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26951, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
            return;
        }
        // The thumbnail query runs on every start, so the thumbnail reflects the camera folder
        // each time the fragment comes back into view.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26953, new Class[0], Void.TYPE).isSupported) {
            Context context2 = this.activityContext;
            if (!PatchProxy.proxy(new Object[]{context2}, this, changeRedirect, false, 26959, new Class[]{Context.class}, Void.TYPE).isSupported) {
                if (context2 != null) {
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    // Looks in the external Files table for paths containing /DCIM/Camera/, newest
                    // date_added first; token 0 and a null cookie are passed, and the result
                    // arrives in onQueryComplete on the thread that created the handler.
                    new ThumbnailQueryHandler(context2.getContentResolver()).startQuery(0, null, contentUri, new String[]{"_id", "_data"}, "_data LIKE '%/DCIM/Camera/%' ", null, "date_added DESC");
                }
            }
        }
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26952, new Class[0], Void.TYPE).isSupported) {
            this.previewActive = true;
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
            return;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.photoshop.fragment.PhotoClothesFragment");
    }

    @NBSInstrumented
    private final class ThumbnailQueryHandler extends AsyncQueryHandler {
        public static ChangeQuickRedirect changeRedirect;

        public ThumbnailQueryHandler(ContentResolver contentResolver) {
            super(contentResolver);
        }

        // Shows the newest jpg/png from the camera folder as the album thumbnail, or a default image.
        @Override
        public final void onQueryComplete(int i, Object obj, Cursor cursor) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj, cursor}, this, changeRedirect, false, 26964, new Class[]{Integer.TYPE, Object.class, Cursor.class}, Void.TYPE).isSupported) {
                super.onQueryComplete(i, obj, cursor);
                // Ends up holding the _id of the first row whose path ends in .jpg or .png. Rows
                // that don't match reset it, so rows [a.mp4, b.jpg] yield b's id and [a.mp4] alone
                // yields an empty id; the suffix test is case-sensitive, so .JPG is skipped.
                String str = "";
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        str = cursor.getString(cursor.getColumnIndex("_id"));
                        String string = cursor.getString(cursor.getColumnIndex("_data"));
                        if (string.endsWith(".jpg") || string.endsWith(".png")) {
                            break;
                        }
                        str = "";
                    }
                    // The handler owns the cursor it receives, so it closes it here once scanning
                    // stops.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // The query finishes later, so the fragment may have been detached meanwhile;
                // isAdded prevents getResources from throwing on a detached fragment.
                if (PhotoClothesFragment.this.isAdded() && PhotoClothesFragment.this.activityContext != null) {
                    if (TextUtils.isEmpty(str)) {
                        PhotoClothesFragment.this.thumbnailImage.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(PhotoClothesFragment.this.getResources(), DiscoveryResources.DrawableRes2.default_album_thumbnail));
                    } else {
                        // Kind 3 is MediaStore.Images.Thumbnails.MICRO_KIND, the smallest
                        // thumbnail; the stored id string is parsed back to a long for the lookup.
                        PhotoClothesFragment.this.thumbnailImage.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(PhotoClothesFragment.this.activityContext.getContentResolver(), Long.parseLong(str), 3, new BitmapFactory.Options()));
                    }
                }
            }
        }
    }

    /**
     * Shared by the switch, album and thumbnail views; initialized at construction like
     * captureClickListener, so its position among the fields does not matter.
     */
    private View.OnClickListener clickListener = new PhotoClothesClickListener(this);

    // Reopens the camera facing the other way and restarts the preview.
    public final void switchCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26956, new Class[0], Void.TYPE).isSupported || this.activityContext == null) {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // The loop stops at the first camera whose facing equals cameraFacing; if none matches,
        // for example a device with a single back camera while cameraFacing is 1, nothing changes.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            boolean z;
            int nextFacing;
            if (this.cameraFacing == 1) {
                z = cameraInfo.facing == 1;
                nextFacing = 0;
            } else {
                z = cameraInfo.facing == 0;
                nextFacing = 1;
            }
            if (z) {
                // These calls pass the found index i and then the surfaceHolder saved by
                // setSurfaceHolder, which stays null until that setter is called.
                this.cameraManager.d();
                this.cameraManager.b();
                this.cameraManager.a(i);
                try {
                    // An IOException here is only printed; the preview is then not started
                    // and cameraFacing keeps its value.
                    this.cameraManager.a(this.surfaceHolder);
                    // Orientation is set on the newly obtained Camera; the cast relies on
                    // activityContext being the PhotoShopActivity from the constructor.
                    this.cameraManager.g().setDisplayOrientation(getDisplayRotation((Activity) this.activityContext));
                    this.cameraManager.c();
                    this.cameraFacing = nextFacing;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns after the first match even if setup failed, so at most one camera is
                // tried per call.
                return;
            }
        }
    }

    /**
     * Maps the display rotation to a camera display orientation: ROTATION_0 gives 90, ROTATION_180
     * gives 270, ROTATION_270 gives 180, and ROTATION_90 (or any other value) gives 0. Its proxy
     * call is static, with a null receiver.
     */
    private static int getDisplayRotation(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeRedirect, true, 26957, new Class[]{Activity.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
                return 90;
            case 2:
                return 270;
            case 3:
                return 180;
            default:
                return 0;
        }
    }

    /**
     * Overrides the base hook with an empty body; nothing happens on this screen.
     */
    @Override
    public final void resumeScanning() {
    }

    @Override
    public void onPictureTaken(byte[] bArr, Camera camera) {
        if (!PatchProxy.proxy(new Object[]{bArr, camera}, this, changeRedirect, false, 26960, new Class[]{byte[].class, Camera.class}, Void.TYPE).isSupported) {
            // Callbacks that arrive while takingPicture is false are ignored.
            if (this.takingPicture) {
                this.previewActive = false;
                // decodeBitmap comes from PhotoBaseFragment.
                Bitmap decodeBitmap = decodeBitmap(bArr);
                Matrix matrix = new Matrix();
                try {
                    int displayRotation = getDisplayRotation((Activity) this.activityContext);
                    // With cameraFacing 1 (as left after switchCamera opens the back camera) the
                    // frame is only rotated; otherwise it is rotated by the opposite angle and
                    // mirrored horizontally. Example: display rotation 90 gives (360 - 90) % 360 =
                    // 270 plus a flip; rotation 0 gives 0.
                    if (this.cameraFacing == 1) {
                        matrix.setRotate((float) displayRotation);
                    } else {
                        matrix.setRotate((float) ((360 - displayRotation) % 360));
                        matrix.postScale(-1.0f, 1.0f);
                    }
                } catch (Throwable th) {
                    // Any failure in the rotation lookup, such as a null activityContext, falls
                    // back to a fixed 90-degree turn.
                    matrix.setRotate(90.0f);
                }
                Bitmap createBitmap = Bitmap.createBitmap(decodeBitmap, 0, 0, decodeBitmap.getWidth(), decodeBitmap.getHeight(), matrix, true);
                // Keeps the central 80%: a 1000×2000 rotated image gives x = 100, y = 200, width
                // 800, height 1600, trimming 10% from every edge.
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, (int) (((double) createBitmap.getWidth()) * 0.1d), (int) (((double) createBitmap.getHeight()) * 0.1d), (int) (((double) createBitmap.getWidth()) * 0.8d), (int) (((double) createBitmap.getHeight()) * 0.8d));
                Matrix matrix2 = new Matrix();
                // The crop is then scaled by 0.7, so 800×1600 becomes about 560×1120 before it is
                // saved as a temporary JPEG.
                matrix2.postScale(0.7f, 0.7f);
                String savedPath = ImageUtils.saveTempJpeg(Bitmap.createBitmap(createBitmap2, 0, 0, createBitmap2.getWidth(), createBitmap2.getHeight(), matrix2, true));
                Bundle bundle = new Bundle();
                bundle.putString("path", savedPath);
                // The saved file path goes to the routed screen under the key "path";
                // previewActive stays false until onResume runs again.
                UrlDispatcher.getInstance().route(this.activityContext, "guessufind://").launch(bundle);
            }
        }
    }

    /**
     * Goes back to the back camera when cameraFacing is 0, which switchCamera leaves after opening
     * the front camera; at 1 it does nothing.
     */
    public final void refreshCamera() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26961, new Class[0], Void.TYPE).isSupported) {
            if (this.cameraManager != null && this.cameraFacing == 0) {
                switchCamera();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Unlike most methods here, onPause has no PatchProxy check and always reaches
        // super.onPause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
}
