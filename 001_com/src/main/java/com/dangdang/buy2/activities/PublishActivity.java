/*
 * Implements a screen for composing a post made of text and photos, with the photo grid backed by
 * the selectedPaths list. Photos come from an album screen (request 3) or the camera (request 4),
 * and each result rebuilds the grid through setupPhotoGrid. While fewer than six entries exist,
 * the list carries a trailing null that the adapter shows as the add cell, and each path that
 * hands the list elsewhere strips that null first. Sending needs text, at least one photo and a
 * login (request 5). It then starts a service by action with the paths, topic id and text, and
 * finishes.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.adapter.PhotoGridAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.core.config.PathConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.SystemCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every method first asks PatchProxy whether a Robust patch handles the call and returns at once
 * if so; the numeric ids passed there differ per method and are left as they stand.
 */
@Deprecated
@NBSInstrumented
public class PublishActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, PhotoGridAdapter2.PhotoGridCallback {
    /**
     * Static patch hook read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView cancelTv, sendTv;
    EditText contentEdit;
    TextView countTv;
    private DDGridView photoGrid;
    private PhotoGridAdapter2 photoAdapter;

    LinearLayout cameraGalleryLayout;
    private View markLayout;
    private LinearLayout animLayout;
    private TextView fromGalleryTv, takePicTv, cancelChooseTv;

    /**
     * Image paths, possibly ending in one null add-cell placeholder; it is the adapter's backing
     * list and is replaced wholesale when the album returns.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Output Uri of the last camera launch, read back in handleCameraBack to decode and rotate the
     * shot.
     */
    private Uri photoUri;

    /**
     * When true, Back hides the photo chooser instead of closing the screen.
     */
    boolean chooserShowing = false;

    /**
     * Holds the timestamped file name before the camera launch, then the path returned by
     * saveBitmapToFile after the shot is processed.
     */
    private String imageName = "";
    private String topicId = "";

    /**
     * Handler bound to the main thread that created the activity.
     */
    private Handler handler = new Handler();

    // 发布内容字数监听器
    private TextWatcher textWatcher = new PublishTextLimitWatcher(PublishActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4875, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keyboard starts hidden. initViews must run before bindEvents and setupPhotoGrid,
        // which use the found views. initData must run before setupPhotoGrid so paths passed in
        // the Intent appear in the grid.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_publish);

        initViews();
        initData();
        bindEvents();
        setupPhotoGrid();
    }

    /**
     * Builds a new adapter over the current list each time, so any list change (delete, album,
     * camera) calls this to redraw.
     */
    private void setupPhotoGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initData may leave the list null when the launching Intent has no paths.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }
        // Appends the add-cell null only below six entries. Four photos give five cells, the last
        // one null; six photos give six cells and no add cell. isEmpty is already covered by size
        // < 6.
        if (selectedPaths.isEmpty() || selectedPaths.size() < 6) {
            selectedPaths.add(null);
        }

        photoAdapter = new PhotoGridAdapter2(this, selectedPaths);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.setListener(this);
    }


    @Override
    public void onClick(View v) {
        // The NBS enter call is paired with an exit on both the early-return path and the normal
        // path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4880, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.cancel_tv:
                CommonUtils.hideSoftInput(PublishActivity.this);
                finish();
                break;
            // A logged-out user is sent to login with request code 5; onActivityResult retries
            // submitPublish when that returns RESULT_OK.
            case R.id.send_tv:
                if (AppPreferences.isUserLoggedIn(this)) {
                    submitPublish();
                } else {
                    PageNavigator.openPageWithCode(PublishActivity.this, "iwant_login", 5);
                }
                break;
            // The chooser is hidden right after launching the picker, so its exit animation runs
            // while the new screen opens.
            case R.id.from_gallery_tv:
                openGallery();
                hideChooser();
                break;
            case R.id.take_pic_tv:
                openCamera();
                hideChooser();
                break;
            case R.id.cancel_choose_tv:
                hideChooser();
                break;
            case R.id.mark_layout:
                // 点击选择层的空白处隐藏选择框，并且隐藏软键盘
                hideChooser();
                CommonUtils.hideSoftInput(PublishActivity.this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitPublish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checks content first, then photos, so an empty post reports the missing text before the
        // missing photos.
        String content = contentEdit.getText().toString();
        if (CommonUtils.isEmptyString(content)) {
            ToastManager.getInstance(this).showResource(R.string.input_content_tip);
            return;
        }
        // Requires more than one entry because the list normally ends in the null add cell. One
        // photo plus the placeholder gives size 2 and passes; the placeholder alone gives size 1
        // and is rejected.
        if (selectedPaths == null || selectedPaths.isEmpty() || selectedPaths.size() <= 1) {
            ToastManager.getInstance(this).showResource(R.string.please_choose_photo);
            return;
        }
        // The keyboard is hidden before finish so it does not linger over the previous screen.
        CommonUtils.hideSoftInput(PublishActivity.this);
        startPublishService();
        finish();
    }


    private void startPublishService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent();
            // The list passed here may still include the trailing null placeholder.
            intent.putExtra("selected_path_extra", selectedPaths);
            intent.putExtra("topic_id", topicId);
            intent.putExtra("content_extra", contentEdit.getText().toString());
            intent.setAction("com.dangdang.buy2.service.iwant_service");
            // Addressed by action within this app (a service intent must name its package); any
            // failure to start it is swallowed below.
            intent.setPackage(getPackageName());
            startService(intent);
        } catch (Throwable e) {
            // 启动服务失败时忽略
        }
    }


    /**
     * Iterates with an Iterator so removal is legal mid-loop. It drops every entry equal to path,
     * duplicates included, and also drops the null placeholder. s may be null, which is why equals
     * is called on path. setupPhotoGrid then adds the placeholder back if fewer than six remain.
     */
    @Override
    public final void onDeleteClicked(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 4883, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Iterator<String> iterator = selectedPaths.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (path.equals(s)) {
                iterator.remove();
            }
            if (s == null) {
                iterator.remove();
            }
        }
        setupPhotoGrid();

    }

    @Override
    public final void onAddClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the keyboard and makes the chooser container visible before animating it in. The
        // animations alone do not change the container's visibility.
        CommonUtils.hideSoftInput(PublishActivity.this);
        cameraGalleryLayout.setVisibility(View.VISIBLE);

        showChooser();
    }

    /**
     * The container fades in while the inner panel slides up. PublishAnimationListener on the
     * slide receives the target state and view when the animation ends.
     */
    private void showChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fadeView(cameraGalleryLayout, true);
        slideView(animLayout, true);
    }

    private void openGallery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // tList is the same object as selectedPaths, so removing nulls here also removes the
        // placeholder from the field while the album is open. The album result then replaces the
        // list.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }
        Intent intent = new Intent(this, AlbumActivity.class);

        ArrayList<String> tList = selectedPaths;
        for (Iterator<String> iterator = tList.iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            if (s == null) {
                iterator.remove();
            }
        }
        intent.putExtra("selected_path_extra", tList);
        intent.putExtra("from_publish", true);
        intent.putExtra("topic_id", topicId);
        // Request code 3 routes the result to handleAlbumBack.
        startActivityForResult(intent, 3);
    }

    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Without a usable storage directory, no EXTRA_OUTPUT is set and photoUri keeps its
        // previous value. The camera still launches with request code 4.
        if (CommonUtils.ensureSdCardDirectory()) {
            File file = new File(PathConfig.DANGDANG_PATH);
            if (!file.exists())
                file.mkdirs();
            // A millisecond timestamp in the name keeps successive shots from overwriting one
            // another.
            imageName = "image_" + System.currentTimeMillis() + ".jpg";
            File photoFile = new File(PathConfig.DANGDANG_PATH, imageName);
            // 获取拍照输出文件对应的Uri
            photoUri = SystemCompat.getInstance().getFileUriForIntent(intent, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4887, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Request codes: 3 is the album, 4 is the camera and 5 is login. Other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 登录返回
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    submitPublish();
                }
                break;
            case 3:
                handleAlbumBack(resultCode, data);
                break;
            case 4:
                handleCameraBack(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void handleAlbumBack(int resultCode, Intent data) {
        // The method proceeds on RESULT_OK and also on 0 (RESULT_CANCELED), so a cancelled album
        // still supplies a list to adopt. It returns for any other code.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4888, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported || resultCode != RESULT_OK && resultCode != 0) {
            return;
        }
        // The album's list replaces the field outright, and setupPhotoGrid re-adds the placeholder
        // if it is short of six.
        selectedPaths = (ArrayList<String>) data.getSerializableExtra("selected_path_extra");
        setupPhotoGrid();
    }

    private void handleCameraBack(int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4889, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Processing runs only for RESULT_OK with storage available. Otherwise the grid and list
        // are left unchanged.
        if (RESULT_OK == resultCode) {
            if (CommonUtils.ensureSdCardDirectory()) {
                // Decodes a sampled bitmap of about 400x400 to save memory. It then rotates it by
                // the degree read from the file at photoUri, for example 90 for a portrait shot
                // stored sideways, before saving.
                Bitmap bm = CommonUtils.decodeSampledBitmap(this, photoUri, 400, 400);
                if (bm != null && !bm.isRecycled()) {
                    int degree = CommonUtils.getImageRotation(photoUri.getPath());
                    Bitmap rotatedBm = CommonUtils.rotateBitmap(degree, bm);
                    // saveBitmapToFile returns the saved path, and the later steps use that value
                    // instead of the bare file name.
                    imageName = CommonUtils.saveBitmapToFile(rotatedBm, imageName);

                    // 更新相册
                    Intent intent = new Intent();
                    Uri uri = Uri.fromFile(new File(imageName));
                    intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    sendBroadcast(intent);

                    // The placeholder is removed before appending so the new photo lands after the
                    // existing ones, not after the null. setupPhotoGrid then puts the placeholder
                    // back at the end if room remains.
                    Iterator<String> iterator = selectedPaths.iterator();
                    while (iterator.hasNext()) {
                        String s = iterator.next();
                        if (s == null) {
                            iterator.remove();
                        }
                    }

                    // An empty saved path means the save produced nothing, so no entry is added
                    // and the grid is only redrawn.
                    if (!CommonUtils.isEmptyString(imageName)) {
                        selectedPaths.add(imageName);
                    }

                    setupPhotoGrid();
                }
            }

        }
    }

    /**
     * Mirrors showChooser: the container fades out while the panel slides down.
     */
    private void hideChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fadeView(cameraGalleryLayout, false);
        slideView(animLayout, false);
    }

    private void slideView(View v, boolean visibility) {
        if (PatchProxy.proxy(new Object[]{v, visibility ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4892, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Animation animation = null;
        // Down or up is picked by the flag: showing slides bottom-to-top and hiding slides
        // top-to-bottom.
        if (visibility) {
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
        }
        // The listener receives the target state and the view, so it can act when the slide
        // finishes.
        animation.setAnimationListener(new PublishAnimationListener(this, visibility, v));

        v.startAnimation(animation);
    }

    private void fadeView(View v, boolean visibility) {
        if (PatchProxy.proxy(new Object[]{v, visibility ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4893, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        float init;
        float end = 1f;
        // Showing fades from half to full opacity so the layer appears at once; hiding goes from 1
        // to 0. Both run for 250 ms and do not change the view's visibility.
        if (visibility) {
            init = 0.5f;
        } else {
            init = 1f;
            end = 0f;
        }
        AlphaAnimation animation = new AlphaAnimation(init, end);
        animation.setDuration(250);
        v.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden before teardown, and the image loader's memory cache is cleared
        // afterwards to release decoded photos.
        CommonUtils.hideSoftInput(this);
        super.onDestroy();
        ImageLoader.getInstance().clearMemoryCache();
    }


    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras may be absent, leaving selectedPaths null (handled in setupPhotoGrid)
            // and topicId null.
            selectedPaths = (ArrayList<String>) intent.getSerializableExtra("selected_path_extra");
            topicId = intent.getStringExtra("topic_id");
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        sendTv = (TextView) findViewById(R.id.send_tv);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        countTv = (TextView) findViewById(R.id.count_tv);
        photoGrid = (DDGridView) findViewById(R.id.photo_grid);
        // Grid taps go to onItemClick for preview. Add and delete are reported by the adapter
        // through the PhotoGridCallback methods.
        photoGrid.setOnItemClickListener(this);

        cameraGalleryLayout = (LinearLayout) findViewById(R.id.camera_gallery_layout);
        animLayout = (LinearLayout) findViewById(R.id.anim_layout);
        fromGalleryTv = (TextView) findViewById(R.id.from_gallery_tv);
        takePicTv = (TextView) findViewById(R.id.take_pic_tv);
        cancelChooseTv = (TextView) findViewById(R.id.cancel_choose_tv);
        markLayout = findViewById(R.id.mark_layout);
    }

    private void bindEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelTv.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        fromGalleryTv.setOnClickListener(this);
        takePicTv.setOnClickListener(this);
        cancelChooseTv.setOnClickListener(this);
        markLayout.setOnClickListener(this);
        // The watcher is given the activity and is attached to the content field.
        contentEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (chooserShowing) {
            hideChooser();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies the list so removing the null placeholder does not alter the field. Because the
     * placeholder is always last, a tapped grid position still points at the same photo in the
     * copy.
     */
    private void openPreview(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4896, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> selectedPaths = new ArrayList<String>();
        selectedPaths.addAll(this.selectedPaths);
        for (Iterator<String> iterator = selectedPaths.iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            if (s == null) {
                iterator.remove();
            }
        }
        Intent intent = new Intent(PublishActivity.this, PreviewActivity.class);
        intent.putExtra("selected_path_extra", selectedPaths);
        intent.putExtra("position_extra", position);
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // As in onClick, the NBS exit call must run on both return paths.
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(position), new Long(l)}, this, changeQuickRedirect, false, 4897, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The add cell's item is null, so it fails the empty check and opens no preview; only real
        // photo cells reach openPreview.
        String path = (String) adapterView.getAdapter().getItem(position);
        if (!CommonUtils.isEmptyString(path)) {
            openPreview(position);
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
