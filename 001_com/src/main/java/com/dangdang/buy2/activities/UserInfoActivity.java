/*
 * Shows the user's profile fields in a list and lets the user edit the avatar, nickname, sex,
 * birthday and signature. Clicks from the list adapter and from the photo panel all arrive in
 * onClick, which either opens a field dialog or starts the avatar flow. A dialog that reports
 * success through onDialogStateChanged makes loadUserInfo fetch the profile again. The avatar flow
 * runs camera or gallery (after the permission handling in onRequestPermissionsResult), then
 * CropActivity, then ImageCompressTask off the UI thread, then an upload request, with
 * onActivityResult routing each step by request code 1, 4 or 5. fileName and photoUri carry the
 * camera's output file from the launch to its result, and fileName is kept across activity
 * recreation. Most methods first ask PatchProxy whether a redirect handles the call, and return
 * early, with the redirect's result, when it does.
 */
package com.dangdang.buy2.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.UserInfoAdapter;
import com.dangdang.business.pic.CropActivity;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.DialogStateListener;
import com.dangdang.buy2.fragment.SettingBirthdayDialogFragment;
import com.dangdang.buy2.fragment.SettingNicknameFragmentDialog;
import com.dangdang.buy2.fragment.SettingSexFragmentDialog;
import com.dangdang.buy2.fragment.SettingSignatureFragmentDialog;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.config.PathConfig;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.AvatarUploadRequest;
import com.dangdang.model.MyUserInfo;
import com.dangdang.request.CommunityUserInfoRequest;
import com.dangdang.request.UserInfoRequest;
import com.dangdang.utils.PermissionHelper;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息修改Activity
 */
@NBSInstrumented
public class UserInfoActivity extends NormalActivity implements View.OnClickListener,
        DialogStateListener {
    /**
     * Temp folder for compressed avatars, built once when the class loads from the external
     * storage root plus two fixed folder names; it ends in a separator so compressImage can append
     * a file name directly.
     */
    public static final String tempDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "dangdang" + File.separator + "temp"
            + File.separator;
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class; whenever a call reports
     * isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 拍照相关
    public Uri photoUri;
    /**
     * Camera output file name: startCameraCapture sets it to image_<millis>.jpg, and the camera
     * result that carries data replaces it with the path of the saved, rotated file.
     * onSaveInstanceState keeps it so that a recreated activity can still find the photo.
     */
    public String fileName = "";
    /**
     * Overlay behind the photo source panel; tapping it hides the panel, just as the cancel button
     * does.
     */
    RelativeLayout photoParentLayout;
    private RecyclerView recyclerView;
    Handler handler = new Handler();
    /**
     * While true, birthday row clicks are ignored and no date dialog opens.
     */
    boolean birthdayLocked = false;
    private ProgressBar loadingBar;
    private EasyTextView backView;
    /**
     * The field dialogs are created lazily on the first click and then reused, so each keeps the
     * listener it was wired with.
     */
    private SettingNicknameFragmentDialog nicknameDialog;
    private SettingSexFragmentDialog sexDialog;
    private SettingSignatureFragmentDialog signatureDialog;
    SettingBirthdayDialogFragment birthdayDialog;
    /**
     * onClick expects row views to carry their MyUserInfo as the view tag, because the adapter's
     * click listener is this activity.
     */
    UserInfoAdapter userInfoAdapter;
    /**
     * Recomputed on every camera permission result; both this flag and storageGranted must be true
     * before the camera opens.
     */
    private boolean cameraGranted = false;
    private boolean storageGranted = false;
    private LinearLayout photoLayout;
    /**
     * Reset to false on every avatar row click. After compression, ImageCompressTask reads it to
     * choose between the community upload of the uncompressed crop file and the regular avatar
     * upload.
     */
    private boolean cancelUpload = false;

    /**
     * 请求数据
     */
    final void loadUserInfo() {
        // Same guard as in the other methods: a redirect that reports isSupported takes over the
        // whole call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5677, new Class[0], void.class).isSupported) {
            return;
        }
        // The list starts empty and is handed to UserInfoBuildCallback together with this
        // activity; the asynchronous response is handled there.
        List<MyUserInfo> datas = new ArrayList<>();
        // The request is keyed by the custom id stored in AppPreferences, and the request's own
        // loading display is switched off.
        UserInfoRequest userInfoRequest = new UserInfoRequest(mContext, AppPreferences.getCustomId
                (mContext));
        userInfoRequest.setShowLoading(false);
        userInfoRequest.requestAsync(new UserInfoBuildCallback(this, datas));
    }

    /**
     * Converts with String.valueOf unless redirected, so 42 becomes "42" and -5 becomes "-5".
     */
    String numberToString(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5684,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.valueOf(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the redirect check, so both the early return and the normal path
        // end it with activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5675, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, whose findViewById calls would otherwise return
        // null. initData must in turn run before loadUserInfo, so that the adapter exists when the
        // response arrives.
        setContentView(R.layout.activity_user_info);
        // Registers this activity with the CommunityTaskManager singleton before any data is
        // loaded.
        CommunityTaskManager.getInstance().register(this);
        initData();
        loadUserInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0], void.class).isSupported) {
            return;
        }
        // Binds the back button, the list, the progress bar and the photo panel. Every clickable
        // view bound here routes to onClick, where the view id selects the action.
        backView = (EasyTextView) findViewById(R.id.etv_back);
        backView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        // Vertical and not reversed, so rows appear top to bottom in adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        userInfoAdapter = new UserInfoAdapter(mContext);
        recyclerView.setAdapter(userInfoAdapter);
        userInfoAdapter.setClickListener(this);
        loadingBar = (ProgressBar) findViewById(R.id.progress);
        photoParentLayout = (RelativeLayout) findViewById(R.id.usr_photo_parent_layout);
        photoParentLayout.setOnClickListener(this);
        photoLayout = (LinearLayout) findViewById(R.id.usr_photo_layout);
        Button camera = (Button) findViewById(R.id.btn_photo_camera);
        camera.setOnClickListener(this);
        Button local = (Button) findViewById(R.id.btn_photo_gallery);
        local.setOnClickListener(this);
        Button cancle = (Button) findViewById(R.id.cancle);
        cancle.setOnClickListener(this);
    }

    /**
     * 显示照片选择面板
     */
    private void showPhotoPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5678, new Class[0], void.class).isSupported) {
            return;
        }
        // The overlay fades in while the panel plays its show animation; both animations start
        // together.
        fadeView(photoParentLayout, true);
        animatePhotoPanel(photoLayout, true);
    }

    /**
     * 隐藏照片选择面板
     */
    private void hidePhotoPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5679, new Class[0], void.class).isSupported) {
            return;
        }
        // Mirrors showPhotoPanel: the overlay fades out while the panel plays its dismiss
        // animation.
        fadeView(photoParentLayout, false);
        animatePhotoPanel(photoLayout, false);
    }

    /**
     * 照片选择面板显示/隐藏动画
     */
    private void animatePhotoPanel(View anchor, final boolean show) {
        if (PatchProxy.proxy(new Object[]{anchor, show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5680,
                new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Picks the slide-in or slide-out animation resource. AnimationVisibilityListener receives
        // the same show flag and anchor view, so it can act on the view as the animation runs.
        int animRes = show ? R.anim.photo_album_show : R.anim.photo_album_dismiss;
        Animation translate = AnimationUtils.loadAnimation(this, animRes);
        translate.setAnimationListener(new AnimationVisibilityListener(this, show, anchor));
        anchor.startAnimation(translate);
    }

    /**
     * 淡入淡出View
     */
    private void fadeView(View inc, boolean show) {
        if (PatchProxy.proxy(new Object[]{inc, show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5681,
                new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Showing fades from 0.3 to 1.0, and hiding fades from 1.0 to 0.0, each over 400 ms. No
        // fill-after is set, so the view's own alpha applies again once the animation ends.
        float alphaTo = 1.0f;
        float alphaFrom;
        if (show) {
            alphaFrom = 0.3f;
        } else {
            alphaFrom = 1.0f;
            alphaTo = 0.0f;
        }
        AlphaAnimation aa = new AlphaAnimation(alphaFrom, alphaTo);
        aa.setDuration(400);
        inc.startAnimation(aa);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5682, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A view with a tag is treated as a list row: the row's icon drawable id replaces the view
        // id as the switch key. Rows are therefore told apart by their icon, and plain buttons by
        // their id. Drawable and id resources use different resource types, so the two kinds of
        // key do not collide.
        int i = v.getId();
        MyUserInfo info = null;
        if (v.getTag() != null) {
            info = (MyUserInfo) v.getTag();
            i = info.getIcon();
        }
        switch (i) {
            case R.drawable.my_info_touxiang:
                // Each new avatar attempt clears cancelUpload. The overlay is made visible before
                // the panel animates in, so the fade is seen.
                cancelUpload = false;
                DebugLog.logEventDetailed(this, 1706, 6117, null, null, 0, "tab=头像");
                photoParentLayout.setVisibility(View.VISIBLE);
                showPhotoPanel();
                break;
            case R.drawable.my_info_nickname:
                // The isAdded check stops a quick second tap from showing the same fragment again
                // while it is still attached.
                if (nicknameDialog == null) {
                    nicknameDialog = SettingNicknameFragmentDialog.newInstance();
                    nicknameDialog.setListener(this);
                }
                if (!nicknameDialog.isAdded()) {
                    nicknameDialog.showNow(getSupportFragmentManager(), "nickname");
                }
                break;
            case R.drawable.my_info_male:
                DebugLog.logEventDetailed(this, 1706, 6117, null, null, 0, "tab=性别");
                if (sexDialog == null) {
                    sexDialog = SettingSexFragmentDialog.newInstance();
                    sexDialog.setListener(this);
                }
                if (!sexDialog.isAdded()) {
                    sexDialog.showNow(getSupportFragmentManager(), "sex");
                }
                break;
            case R.drawable.my_info_birthday:
                // The date dialog opens only when the redirect does not take the call and
                // birthdayLocked is false. Its picked date goes to a BirthdayPickedCallback bound
                // to this activity.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5683, new Class[0], void.class).isSupported
                        && !birthdayLocked) {
                    if (birthdayDialog == null) {
                        birthdayDialog = new SettingBirthdayDialogFragment();
                        birthdayDialog.setDateListener(new BirthdayPickedCallback(this));
                    }
                    if (!birthdayDialog.isAdded()) {
                        birthdayDialog.showNow(getSupportFragmentManager(), "birthday");
                    }
                }
                break;
            case R.drawable.my_info_introduce:
                // info is set in this case, because the case is reached only through a tagged row.
                // The current MyUserInfo is put into the dialog's arguments under userInfo on
                // every show, so the dialog opens with the row's latest data.
                if (signatureDialog == null && info != null) {
                    signatureDialog = SettingSignatureFragmentDialog.newInstance();
                    signatureDialog.setDismissListener(this);
                }
                if (signatureDialog != null && !signatureDialog.isAdded()) {
                    SettingSignatureFragmentDialog dialog = signatureDialog;
                    if (!PatchProxy.proxy(new Object[]{info}, dialog, SettingSignatureFragmentDialog.changeQuickRedirect, false, 11180,
                            new Class[]{MyUserInfo.class}, void.class).isSupported) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userInfo", info);
                        dialog.setArguments(bundle);
                    }
                    signatureDialog.showNow(getSupportFragmentManager(), "signature");
                }
                break;
            // The back button simply finishes the activity.
            case R.id.etv_back:
                finish();
                break;
            case R.id.usr_photo_parent_layout:
            // A tap on the overlay or on the cancel button only hides the panel.
            case R.id.cancle:
                hidePhotoPanel();
                break;
            case R.id.btn_photo_camera:
                // The camera needs the camera permission plus both storage permissions. If any is
                // missing, all three are requested under requestCodeThree, and
                // onRequestPermissionsResult opens the camera once they are all held. The panel is
                // hidden in either branch.
                if (PermissionHelper.hasAllPermissions(new String[]{Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    openCamera();
                } else {
                    PermissionHelper.requestPermissionsFor(this, PermissionHelper
                            .requestCodeThree, new String[]{Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                hidePhotoPanel();
                break;
            case R.id.btn_photo_gallery:
                // The gallery needs only the two storage permissions, which are requested under
                // requestCodeSix when missing; the panel closes either way.
                if (PermissionHelper.hasAllPermissions(new String[]{Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    openGallery();
                } else {
                    PermissionHelper.requestPermissionsFor(this, PermissionHelper
                            .requestCodeSix, Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                hidePhotoPanel();
                break;
            default:
                break;
        }

        // Every case, including the default, falls through to here, so each click closes the
        // tracing span opened on entry.
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 打开系统相册
     */
    private void openGallery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5685, new Class[0], void.class).isSupported) {
            return;
        }
        startGalleryPicker();
    }

    /**
     * 拍照
     */
    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5686, new Class[0], void.class).isSupported) {
            return;
        }
        startCameraCapture();
    }

    void uploadCommunityAvatar(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5693, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Uploads the file at the given path through CommunityUserInfoRequest;
        // AvatarUploadCallback, bound to this activity, handles the response.
        CommunityUserInfoRequest communityRequest = new CommunityUserInfoRequest
                (mContext, path);
        communityRequest.requestUpload(new AvatarUploadCallback(this));
    }

    void uploadAvatar(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5696, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Without a network the upload is skipped and a toast with the net_setting string is
        // shown; the path is not kept for a later retry.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The literal "1" is passed to the request unchanged. The loading display is on, and
            // the result callback receives both this activity and the request.
            final AvatarUploadRequest request = new AvatarUploadRequest
                    (this, path, "1");
            request.setShowLoading(true);
            request.asyncUploadRequest(new AvatarUploadResultCallback
                    (this, request));
        } else {
            ToastManager.getInstance(this).showResource(R.string.net_setting);
        }
    }

    /**
     * 图片压缩
     */
    final class ImageCompressTask extends AsyncTask<Void, Void, String> {
        /**
         * The task's own redirect field, separate from the activity's one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * JPEG written from the crop result. It is compressed in the background, and when
         * cancelUpload is set it is uploaded unchanged.
         */
        private String filePath;

        /**
         * Non-static inner task: it reads the activity's loadingBar, mContext and cancelUpload
         * directly, so it holds the activity for as long as it runs.
         */
        public ImageCompressTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public final void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5714, new Class[0], void.class).isSupported) {
                return;
            }
            // Runs on the UI thread before the background work, so the progress bar is visible
            // while compression runs.
            super.onPreExecute();
            //显示进度条
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final String doInBackground(Void... params) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 5715,
                    new Class[]{Void[].class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Runs on a worker thread and shrinks the file using the screen width and height, with
            // 300 as the last argument. An empty result means that nothing is uploaded.
            return CommonUtils.compressImage(filePath,
                    CommonUtils.getScreenWidth(mContext), CommonUtils.getScreenHeight(mContext),
                    300);
        }

        @Override
        public final void onPostExecute(String result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5716, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            super.onPostExecute(result);
            // Back on the UI thread, the bar is hidden whatever the result was.
            loadingBar.setVisibility(View.GONE);
            // An empty result stops here. Otherwise cancelUpload selects the community upload of
            // the original crop file, and is cleared for the next attempt. When it is not set, the
            // result gets a further size check through compressImage before uploadAvatar.
            if (!TextUtils.isEmpty(result)) {
                // 进行图片上传
                if (cancelUpload) {
                    cancelUpload = false;
                    uploadCommunityAvatar(filePath);
                } else {
                    String temp = compressImage(result);
                    uploadAvatar(temp);
                }
            }
        }

    }

    /**
     * 选中图片后返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5688,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        // Request codes: 1 is the gallery pick, 4 is the camera and 5 is the crop result, matching
        // startGalleryPicker, startCameraCapture and startCrop.
        super.onActivityResult(requestCode, resultCode, data);
        // A camera told to write to EXTRA_OUTPUT may return no intent at all. Request 4 is
        // therefore handled in both branches: this branch decodes from photoUri, and the data-null
        // branch finds the file by fileName.
        if (data != null) {
            switch (requestCode) {
                case 1: // 相册
                    // Each request code has its own redirect check, so each step can be taken over
                    // separately.
                    if (!PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 5689,
                            new Class[]{int.class, Intent.class}, void.class).isSupported) {
                        if (resultCode == RESULT_OK) {
                            // The picked content Uri is turned into a file path; if no path can be
                            // resolved, the pick is dropped without any message.
                            Uri imageUri = data.getData();
                            String videoAbsolutePath = ImageUtils.getRealPathFromUri(this, imageUri);
                            if (!TextUtils.isEmpty(videoAbsolutePath)) {
                                startCrop(videoAbsolutePath);
                            }
                        }
                    }
                    break;
                case 5: // 接收剪切图片
                    if (!PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 5692,
                            new Class[]{int.class, Intent.class}, void.class).isSupported) {
                        if (resultCode == RESULT_OK) {
                            // The crop screen returns the image bytes under fileResult. Decoding
                            // and saving happen here on the UI thread. Any exception, including
                            // one from a missing byte array, is logged under photoerror and ends
                            // the flow.
                            byte[] bitmapByte = data
                                    .getByteArrayExtra("fileResult");
                            try {
                                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bitmapByte, 0,
                                        bitmapByte.length);
                                // The decoded bitmap is written as a temp JPEG, and only a
                                // non-empty path starts the compression task.
                                String outFileString = com.dangdang.business.util.ImageUtils.saveTempJpeg(bitmap);
                                if (!TextUtils.isEmpty(outFileString)) {
                                    new ImageCompressTask(outFileString)
                                            .execute();
                                }
                            } catch (Exception e) {
                                DebugLog.log("photoerror", e.toString());
                            }
                        }
                    }
                    break;
                case 4:
                    if (!PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 5690,
                            new Class[]{int.class, Intent.class}, void.class).isSupported) {
                        if (RESULT_OK == resultCode) {
                            // The photo is decoded from photoUri, using the screen width and
                            // height as the size arguments. The step runs only when the storage
                            // directory check passes and the bitmap is usable.
                            if (CommonUtils.ensureSdCardDirectory()) {
                                final Bitmap bitmap = CommonUtils.decodeSampledBitmap(this,
                                        photoUri, CommonUtils.getScreenWidth(mContext),
                                        CommonUtils.getScreenHeight(mContext));
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    // The bitmap is rotated by the angle that getImageRotation
                                    // reads from photoUri's path, then saved. fileName now holds
                                    // the returned path, which both the crop and a later
                                    // recreation use.
                                    fileName = CommonUtils.saveBitmapToFile(CommonUtils
                                                    .rotateBitmap(CommonUtils.getImageRotation(photoUri
                                                                    .getPath()),
                                                            bitmap),
                                            fileName);
                                    // A media scanner broadcast for the saved file lets the system
                                    // index it; cropping starts right after.
                                    Intent intent = new Intent();
                                    Uri imgUri = Uri.fromFile(new File(fileName));
                                    intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent.setData(imgUri);
                                    UserInfoActivity.this.sendBroadcast(intent);
                                    startCrop(fileName);
                                }
                            }
                        }
                    }
                    break;
            }
        } else { // data为null
            switch (requestCode) {
                case 4: // 拍照
                    if (resultCode == RESULT_OK) {
                        // Looks for the photo under PHOTO_DIR by name. More than 100 bytes are
                        // required, so a missing or nearly empty file is never sent to the crop
                        // screen.
                        File f = new File(PathConfig.PHOTO_DIR, fileName);
                        if (f.exists() && f.length() > 100) {
                            String path = f.getAbsolutePath();
                            // The photo is compressed to screen size, and the path of the
                            // compressed file replaces the original path before cropping.
                            path = ImageUtils.compressImageToFile(path, CommonUtils.getScreenWidth(mContext), CommonUtils.getScreenHeight(mContext));
                            // 本地裁剪
                            startCrop(path);
                        }
                    } else if (resultCode == RESULT_CANCELED) { // CANCELED
                        // A cancelled capture with no data is treated as a missing camera
                        // permission: a centred toast is shown for 2000 ms.
                        ToastManager.makeText(mContext, "请打开相机权限",
                                2000, Gravity.CENTER);
                    }
                    break;
                default:
                    break;
            }
        }
        // Request 1001 reloads the profile, whatever the result code or data.
        if (requestCode == 1001) {
            loadUserInfo();
        }
    }

    private void startCrop(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 5691, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Cropping runs in CropActivity with the source path under newFile; the crop result comes
        // back as request 5.
        Intent intent = new Intent(UserInfoActivity.this, CropActivity.class);
        intent.putExtra("newFile", filePath);
        startActivityForResult(intent, 5);
    }

    @Override
    public final void onDialogStateChanged(DialogFragment which, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{which, isSuccess ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5694,
                new Class[]{DialogFragment.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Only a successful dialog triggers a reload; a dismissed or failed one leaves the list as
        // it is.
        if (isSuccess) {
            loadUserInfo();
        }

    }

    /**
     * 压缩图片
     */
    public static String compressImage(String filePath) {
        // Static method, so the redirect call passes null as the target and true for the static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5695,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty path and a missing file both yield an empty string.
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // 如果文件小于300k,则不压缩
        final long targetLength = 300;
        File file = new File(filePath);
        if (file.exists()) {
            // Sizes are compared in whole KB after integer division. A 307,500-byte file gives
            // 300, so it is returned unchanged; a 308,224-byte file gives 301, so it is
            // re-encoded.
            if ((file.length() / 1024) > targetLength) {
                File tempFile = new File(tempDir);
                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }
                // 压缩图片
                int low = filePath.lastIndexOf("/");
                // Keeps the name between the last slash and the last dot and appends _compress, so
                // /a/b/pic.png becomes tempDir plus pic_compress.png. The bytes written are JPEG
                // whatever the extension.
                int lastk = filePath.lastIndexOf(".");
                String fileName = filePath.substring(low + 1, lastk);
                String ext = filePath.substring(lastk + 1, filePath.length());
                String saveFile = tempDir + fileName + "_compress" + "." + ext;
                // The full-size bitmap is encoded to JPEG at quality 80 in memory and decoded
                // again. That result is then encoded at quality 80 once more into saveFile. Any
                // exception returns an empty string.
                Bitmap originalBitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath);
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                    baos.flush();
                    baos.close();
                    byte[] bitmapArray = baos.toByteArray();
                    ByteArrayInputStream bais = new ByteArrayInputStream(bitmapArray);
                    Bitmap smallBitmap = NBSBitmapFactoryInstrumentation.decodeStream(bais, null, null);
                    bais.close();
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    smallBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                    // The JPEG written at quality 80 is returned as it is, even if it is still
                    // larger than 300 KB.
                    return saveFile;
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            } else {
                return filePath;
            }
        } else {
            return "";
        }
    }

    /**
     * 打开相册
     */
    private void startGalleryPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5697, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Shows a chooser over an image pick intent for external images, with the result
            // coming back under request 1. A throwable from launching is only printed.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent destIntent = Intent.createChooser(intent, "选择打开的应用");
            startActivityForResult(destIntent, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 调起相机拍照
     */
    private void startCameraCapture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5698, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent();
            // Uses the standard image-capture action. When the storage directory check passes,
            // PHOTO_DIR is created if needed, and a name based on the current millis is chosen,
            // such as image_<millis>.jpg.
            String action = "android.media.action.IMAGE_CAPTURE";
            intent.setAction(action);
            intent.addCategory("android.intent.category.DEFAULT");
            if (CommonUtils.ensureSdCardDirectory()) {
                File saveDir = new File(PathConfig.PHOTO_DIR);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                String fileNameFormat = "image_";
                fileName = fileNameFormat + System.currentTimeMillis() + ".jpg";
                File file = new File(PathConfig.PHOTO_DIR, fileName);
                // SystemCompat builds the Uri from the intent and the file. When the Uri is null,
                // or the storage check fails, the camera is launched with no EXTRA_OUTPUT, still
                // under request 4.
                photoUri = SystemCompat.getInstance()
                        .getFileUriForIntent(intent, file);
                if (photoUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }
            }
            startActivityForResult(intent, 4);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5699, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Saved under mFileName so that the camera result can still find its file if the activity
        // was recreated while the camera app was in front.
        outState.putString("mFileName", fileName);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5700, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getString gives null when mFileName is absent.
        fileName = savedInstanceState.getString("mFileName");
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 5701,
                new Class[]{int.class, String[].class, int[].class}, void.class).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the gallery request, a denied permission whose rationale should not be shown leads
        // straight to the settings dialog, and the method stops there.
        if (requestCode == PermissionHelper.requestCodeSix
                && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        PermissionHelper.showSettingsDialog(mContext,
                                getResources().getString(R.string.permission_storage),
                                false);
                        return;
                    }
                }
            }
            // If every result is granted the gallery opens. Otherwise a permission dialog about
            // storage is shown, given the same request code and permissions.
            boolean result = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }

            if (result) {
                openGallery();
            } else {
                PermissionHelper.showPermissionDialog(mContext,
                        getResources().getString(R.string.permission_storage), this, false, requestCode,
                        permissions);
            }
        } else if (requestCode == PermissionHelper.requestCodeThree
                && grantResults.length > 0) {
            // For the camera request, the current grant state is read again through
            // PermissionHelper rather than from grantResults.
            if (PermissionHelper.hasPermission(Manifest.permission
                    .CAMERA)) {
                cameraGranted = true;
            } else {
                cameraGranted = false;
            }

            boolean storageSuccess = PermissionHelper.hasAllPermissions(new String[]{Manifest
                    .permission.READ_EXTERNAL_STORAGE, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE});
            if (storageSuccess) {
                storageGranted = true;
            } else {
                storageGranted = false;
            }
            // The camera opens only when both flags are true. Each other combination of camera and
            // storage leads to its own dialog below.
            if (cameraGranted && storageGranted) { //权限通过 打开相机

                openCamera();
            } else {
                if (!cameraGranted && !storageGranted) {

                    // With both missing, the count from countDeniedPermissions chooses the dialog:
                    // 0 or 1 shows the explaining dialog, 2 shows the settings dialog, and any
                    // other count shows nothing.
                    int count = CommonUtils.countDeniedPermissions(this, permissions,
                            grantResults);
                    if (count == 1 || count == 0) {
                        PermissionHelper.showPermissionDialog(mContext,
                                getResources().getString(R.string.permission_storage_and_camera), this,
                                false, requestCode, permissions);
                    } else if (count == 2) {
                        PermissionHelper.showSettingsDialog(mContext,
                                getResources().getString(R.string.permission_storage_and_camera),
                                false);
                    }

                } else {
                    //权限请求失败
                    if (!cameraGranted && storageGranted) {
                        // Only the camera is missing: with no rationale to show, the user is sent
                        // to the settings dialog; otherwise the explaining dialog is shown with
                        // this request's code and permissions.
                        boolean aSa = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                                .CAMERA);
                        if (!aSa) {
                            PermissionHelper.showSettingsDialog(mContext,
                                    getResources().getString(R.string.permission_camera),
                                    false);
                        } else {
                            // 缺少相机权限 提醒并引导设置权限
                            PermissionHelper.showPermissionDialog(mContext,
                                    getResources().getString(R.string.permission_camera), this, false,
                                    requestCode, permissions);
                        }
                    } else if (cameraGranted && !storageGranted) {
                        // Only storage is missing: if either storage permission has no rationale
                        // to show, the settings dialog is used; only when both have one is the
                        // explaining dialog shown.
                        boolean aSa = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                                .READ_EXTERNAL_STORAGE);
                        boolean aS = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE);

                        if (!aSa || !aS) {
                            PermissionHelper.showSettingsDialog(mContext,
                                    getResources().getString(R.string.permission_storage), false);
                        } else {
                            // 缺少存储权限 提醒并引导设置权限
                            PermissionHelper.showPermissionDialog(mContext,
                                    getResources().getString(R.string.permission_storage), this, false,
                                    requestCode, permissions);
                        }

                    }
                }

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The remaining lifecycle overrides only wrap the super call with instrumentation: the
        // begin calls come before super and the end calls after it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stopping is reported to the state monitor before the super call, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
