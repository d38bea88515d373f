/*
 * Shows the signed-in user's profile (head photo, nickname, gender, grade and points) and lets the
 * user replace the head photo with the camera or the gallery. onClick slides in a photo panel. The
 * camera returns as request 4 and the gallery as request 1, and onActivityResult turns either
 * result into a local file path that it hands to CropperActivity as request 5. A crop result of 2
 * starts ScaleImageTask, which scales the file off the main thread and passes the new path to
 * uploadHeadPhoto. photoUri and photoFileName carry the camera target through the capture, and
 * onSaveInstanceState and onCreate keep them across recreation.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.config.PathConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.ImageCompressor;
import com.dangdang.model.DangInfo;
import com.dangdang.loginplug.request.UploadHeadPhotoRequest;
import com.dangdang.util.DangInfoHolder;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.io.File;

public class UsrInfoActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Camera output URI, set in the camera branch of onClick; the request 4 branch decodes it and
     * reads its rotation.
     */
    public Uri photoUri;
    RelativeLayout photoParentLayout;
    Handler handler = new Handler();
    RoundedImageView headImage;
    DangInfo userInfo;
    Bitmap headBitmap;
    private ImageLoader imageLoader;
    private RelativeLayout headLayout;
    private RelativeLayout userNameLayout;
    private RelativeLayout nickNameLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout integralLayout;
    private RelativeLayout gradeLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout safeSettingLayout;
    private ProgressBar progressBar;
    private TextView usrMemberText;
    private TextView nickMemberText;
    private TextView gradeNameText;
    private TextView sexText;
    private TextView integralText;
    private LinearLayout photoLayout;
    private DDApplication app;
    /**
     * Starts as "", then holds the bare name "image_<millis>.jpg" for the camera shot; after a
     * capture it holds the value ImageUtils.saveBitmap returns, which is then used as the path for
     * the media scan and for cropping.
     */
    public String photoFileName = "";

    /**
     * Plays the fade-out on the dimmed parent and the dismiss animation on the panel; this method
     * itself does not change either view's visibility.
     */
    private void hidePhotoPanel() {
        fadeView(photoParentLayout, false);
        animatePhotoPanel(photoLayout, false);
    }

    private void animatePhotoPanel(View params, boolean isShow) {
        Animation ani = AnimationUtils.loadAnimation(this,
                isShow ? R.anim.photo_album_show : R.anim.photo_album_dismiss);
        ani.setAnimationListener(new PhotoPanelAnimationListener(this, isShow, params));
        params.startAnimation(ani);
    }

    /**
     * Without a network only a toast is shown and nothing is sent; otherwise the request shows its
     * loading UI and FaceUploadCallback receives the request and the path.
     */
    static void uploadHeadPhoto(UsrInfoActivity activity, String path) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastManager.makeText(activity, R.string.net_setting).show();
        } else {
            UploadHeadPhotoRequest uploadRequest = new UploadHeadPhotoRequest(activity, path);
            uploadRequest.setShowLoading(true);
            uploadRequest.execute(new FaceUploadCallback(activity, uploadRequest, path), false);
        }
    }

    /**
     * Request code 5; onActivityResult accepts only result code 2 from the cropper and reads the
     * "file_path" extra back from it.
     */
    private void cropPhoto(String photoPath) {
        Intent intent = new Intent(this, CropperActivity.class);
        intent.putExtra("file_path", photoPath);
        startActivityForResult(intent, 5);
    }

    /**
     * Fade-in starts at 0.3 alpha rather than 0, and fade-out ends at 0; both run 400 ms. No
     * fillAfter is set, so the view returns to full alpha once the animation ends.
     */
    private static void fadeView(View v, boolean isFadeIn) {
        AlphaAnimation animation = null;
        if (isFadeIn) {
            animation = new AlphaAnimation(0.3f, 1.0f);
        } else {
            animation = new AlphaAnimation(1.0f, 0.0f);
        }
        animation.setDuration(400);
        v.startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 gallery, 4 camera, 5 crop, 1000 nickname edit, 1002 gender edit.
        switch (requestCode) {
            case 1:
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        // The picked content URI is converted to a file path; an empty path ends
                        // the flow without cropping.
                        String photoPath = ImageCompressor.getPath(this, data.getData());
                        if (!TextUtils.isEmpty(photoPath)) {
                            cropPhoto(photoPath);
                        }
                    }
                }
                break;
            case 4:
                if (Activity.RESULT_OK == resultCode) {
                    if (ImageUtils.hasSdcard()) {
                        // The data intent is ignored for the camera; the shot is read from
                        // photoUri and decoded with the screen width and height passed as sizes.
                        Bitmap bitmap = ImageUtils.decodeBitmap(this, photoUri, app.screenWidth,
                                app.screenHeight);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Rotates the bitmap by the degree read from the file before it is
                            // saved, so the cropper gets the rotated image.
                            int degree = ImageUtils.readPictureDegree(photoUri.getPath());
                            bitmap = ImageUtils.rotateBitmap(degree, bitmap);
                            photoFileName = ImageUtils.saveBitmap(bitmap, photoFileName);
                            Intent intent2 = new Intent();
                            // This local photoUri shadows the field, so the field keeps the
                            // original camera target.
                            Uri photoUri = Uri.fromFile(new File(photoFileName));
                            // Broadcasts a media scan of the saved file so that it shows up in the
                            // device's media store.
                            intent2.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent2.setData(photoUri);
                            this.sendBroadcast(intent2);
                            cropPhoto(photoFileName);
                        }
                    }
                }
                break;
            case 5:
                // The cropper reports success with result code 2, not RESULT_OK.
                if (2 == resultCode) {
                    if (data != null)
                    {
                        String filePath = data.getStringExtra("file_path");
                        if (!TextUtils.isEmpty(filePath)) {
                            new ScaleImageTask(filePath).execute();
                        }
                    }
                }
                break;
            case 1000:
                if (resultCode == 1001) {
                    // Result 1001 re-reads the nickname from userInfo; result 1003 below re-reads
                    // the gender the same way.
                    nickMemberText.setText(userInfo.nickname);
                }
                break;
            case 1002:
                if (resultCode == 1003) {
                    sexText.setText(userInfo.gender == 1 ? "女" : "男");
                }
                break;
        }
    }

    /**
     * Shows the progress bar, scales the cropped file in the background, then hides the bar. The
     * scaled path is uploaded only when it is non-empty, and the bar is hidden in either case.
     */
    final class ScaleImageTask extends AsyncTask {
        private String photoPath;

        public ScaleImageTask(String photoPath) {
            this.photoPath = photoPath;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // 缩放裁剪后的图片，返回新图片路径
            return ImageUtils.scaleImage(photoPath, app.screenWidth, app.screenHeight,300);
        }

        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            String path = (String) result;
            if (!TextUtils.isEmpty(path)) {
                uploadHeadPhoto(UsrInfoActivity.this, path);
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.usr_info_head_layout:
                // The "tab=头像" label is sent with the click log; the gender row logs "tab=性别" the
                // same way.
                AppLogger.logClick(this, 1706, 6117, null, null, 0, "tab=头像");
                // The parent is made visible before the animations start so both the fade and the
                // slide are seen.
                photoParentLayout.setVisibility(View.VISIBLE);
                fadeView(photoParentLayout, true);
                animatePhotoPanel(photoLayout, true);
                break;
            case R.id.usr_info_nick_name_layout:
                Intent  intent = new Intent(this, FixNickNameActivity.class);
                UrlRouter.startActivityForResult(this, intent, 1000);
                break;
            case R.id.usr_info_sex_layout:
                Intent  stype = new Intent(this, FixSexActivity.class);
                AppLogger.logClick(this, 1706, 6117, null, null, 0, "tab=性别");
                UrlRouter.startActivityForResult(this, stype, 1002);
                break;
            case R.id.usr_info_integral_layout:
                UrlRouter.open(this, "cpoints://");
                break;
            case R.id.usr_info_address_layout:
                UrlRouter.open(this, "address://");
                break;
            case R.id.usr_info_safe_setting_layout:
                UrlRouter.open(this, "securitycenter://");
                break;
            case R.id.usr_photo_parent_layout:
                hidePhotoPanel();
                break;
            case R.id.btn_photo_camera:
                Intent intent1 = new Intent();
                intent1.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent1.addCategory(Intent.CATEGORY_DEFAULT);
                if (ImageUtils.hasSdcard()) {
                    // The photo goes to PathConfig.path, created on demand; without an sdcard no
                    // output URI is passed.
                    File photoDir = new File(PathConfig.path);
                    if (!photoDir.exists())
                        photoDir.mkdirs();
                    // A millisecond timestamp keeps names distinct between shots, e.g.
                    // "image_12345.jpg" under PathConfig.path.
                    photoFileName = "image_" + System.currentTimeMillis()
                            + ".jpg";
                    photoUri = Uri.fromFile(new File(PathConfig.path,
                            photoFileName));
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }
                // There is no break here, so the camera case continues into the cancel case and
                // the panel is hidden right after the camera starts.
                startActivityForResult(intent1, 4);
                // 拍照后同样收起选择面板
            case R.id.cancle:
                hidePhotoPanel();
                break;
            case R.id.btn_photo_gallery:
                // Shows a chooser over ACTION_PICK on external images; the result arrives as
                // request 1, and the panel is hidden at once without waiting for it.
                startActivityForResult(
                        Intent.createChooser(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                "选择打开的应用"), 1);
                hidePhotoPanel();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usr_info_layout);
        userInfo = DangInfoHolder.getInstance().getDangInfo();
        app = (DDApplication) getApplication();
        // Restores the camera target before anything else, because the request 4 branch needs
        // photoUri and photoFileName if the activity was recreated while the camera was open. A
        // missing saved name keeps the "" default.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo_uri");
            String savedFileName = savedInstanceState.getString("photo_file_name");
            if (savedFileName != null) {
                photoFileName = savedFileName;
            }
        }
        imageLoader = ImageLoader.getInstance();
        setTitleInfo(getString(R.string.dd_user_info));
        headLayout = (RelativeLayout) findViewById(R.id.usr_info_head_layout);
        headLayout.setOnClickListener(this);
        userNameLayout = (RelativeLayout) findViewById(R.id.usr_info_usr_name_layout);
        nickNameLayout = (RelativeLayout) findViewById(R.id.usr_info_nick_name_layout);
        nickNameLayout.setOnClickListener(this);
        gradeLayout = (RelativeLayout) findViewById(R.id.usr_info_grade_layout);
        sexLayout = (RelativeLayout) findViewById(R.id.usr_info_sex_layout);
        sexLayout.setOnClickListener(this);
        integralLayout = (RelativeLayout) findViewById(R.id.usr_info_integral_layout);
        integralLayout.setOnClickListener(this);
        addressLayout = (RelativeLayout) findViewById(R.id.usr_info_address_layout);
        addressLayout.setOnClickListener(this);
        safeSettingLayout = (RelativeLayout) findViewById(R.id.usr_info_safe_setting_layout);
        safeSettingLayout.setOnClickListener(this);
        headImage = (RoundedImageView) findViewById(R.id.usr_info_head_img);
        usrMemberText = (TextView) findViewById(R.id.usr_info_usr_member_text);
        nickMemberText = (TextView) findViewById(R.id.usr_info_nick_member_text);
        gradeNameText = (TextView) findViewById(R.id.usr_info_grade_name_text);
        sexText = (TextView) findViewById(R.id.usr_info_sex_text);
        integralText = (TextView) findViewById(R.id.usr_info_integral_text);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        photoParentLayout = (RelativeLayout) findViewById(R.id.usr_photo_parent_layout);
        photoParentLayout.setOnClickListener(this);
        photoLayout = (LinearLayout) findViewById(R.id.usr_photo_layout);
        ((Button) findViewById(R.id.btn_photo_camera)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_photo_gallery)).setOnClickListener(this);
        ((Button) findViewById(R.id.cancle)).setOnClickListener(this);
        // With no user info, every profile field keeps its layout default.
        if(userInfo != null) {
            // The locally saved face file is preferred; otherwise the URL from DataHelper is used,
            // and userInfo.face_url only when that URL is empty.
            headBitmap = BitmapFactory.decodeFile(userInfo.native_face_path);
            if (headBitmap != null) {
                headImage.setImageBitmap(headBitmap);
            } else {
                if (!TextUtils.isEmpty(DataHelper.getFaceUrl(app)))
                    imageLoader.displayImage(DataHelper.getFaceUrl(app), headImage);
                else
                    imageLoader.displayImage(userInfo.face_url, headImage);
            }
            usrMemberText.setText(userInfo.nickname);
            // The nickname row falls back to the account user name when DataHelper asks for it or
            // the nickname is empty.
            if (DataHelper.shouldShowUserName(app) || TextUtils.isEmpty(userInfo.nickname)) {
                nickMemberText.setText(app.getUserName());
            } else {
                nickMemberText.setText(userInfo.nickname);
            }
            // Only viptype values "0" to "3" set the grade text; any other value leaves the layout
            // text.
            if (userInfo.viptype.equals("0")) {
                gradeNameText.setText(getResources().getString(R.string.vip_type0));
            } else if (userInfo.viptype.equals("1")) {
                gradeNameText.setText(getResources().getString(R.string.vip_type1));
            } else if (userInfo.viptype.equals("2")) {
                gradeNameText.setText(getResources().getString(R.string.vip_type2));
            } else if (userInfo.viptype.equals("3")) {
                gradeNameText.setText(getResources().getString(R.string.vip_type3));
            }
            // Gender 1 shows 女 (female), and every other value shows 男 (male).
            sexText.setText(userInfo.gender == 1 ? "女" : "男");
            integralText.setText(userInfo.changed_points);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo_uri", photoUri);
        outState.putString("photo_file_name", photoFileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the head bitmap decoded in onCreate is recycled here.
        if (headBitmap != null && !headBitmap.isRecycled()) {
                headBitmap.recycle();
        }
    }

    /**
     * Empty on purpose: this screen has no title-bar operation.
     */
    @Override
    public void setTitleOperate(TitleOperateSide titleSide) {
    }
}
