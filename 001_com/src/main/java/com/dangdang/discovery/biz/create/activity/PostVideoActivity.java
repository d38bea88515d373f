/*
 * Runs the video post screen: it previews the chosen video, uploads a compressed cover and the
 * video file, takes a title and one book, then publishes them with AddVideoRequest. On create,
 * previewBitmap and the videoPath extra go to saveCover, which runs ImageHandleRunnable on a
 * background executor; sendCoverMessage compresses a cover and posts it to UploadHandler, which on
 * the main thread starts the cover upload when a cover exists, then the video upload. videoUrl and
 * videoId are cleared as each upload starts, and both the post button's look and the publish tap
 * check them. Static helpers take the activity as an argument and set the overlay for progress,
 * success and error.
 */
package com.dangdang.discovery.biz.create.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.business.image.pictureviewer.ImageViewerBuilder;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.discovery.biz.create.request.AddVideoRequest;
import com.dangdang.discovery.biz.create.request.UploadImageRequest;
import com.dangdang.discovery.biz.create.request.UploadVideoRequest;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PostVideoActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance shares it and it outlives this screen; initData only shows and
     * uploads a cover when it was set before launch.
     */
    public static Bitmap previewBitmap;
    /**
     * Package-private so CommentTextWatcher and the static helpers can reach these views directly.
     */
    ImageView videoView;
    ImageView playIcon;
    TextView uploadText;
    TextView reUploadText;
    TextView wordCountText;
    EditText commentEdit;
    ImageView commentEditIcon;
    /** 挂书布局 */
    private RelativeLayout addBookLayout;
    /** 书的布局 */
    private RelativeLayout bookLayout;
    /** 图片 */
    private ImageView bookImage;
    /** 书名 */
    private TextView bookNameText;
    /** 作者 */
    private TextView bookAuthorText;
    /** 书籍出品人 */
    private TextView bookPressText;
    /** 发布 */
    private TextView postButton;

    /**
     * Sent as imageType on every cover upload.
     */
    private String imageType = "COMMENT_IMAGE";
    /** 封面URL */
    String videoUrl;
    private String videoPath;
    private ProductBook selectedBook;
    View uploadBgView;
    /**
     * videoUrl and videoId are each cleared when their upload starts; publishing, the image viewer
     * and the opaque post button all need both to be non-empty.
     */
    String videoId;
    private CardView videoCard;
    /**
     * Created in initData; it carries the compressed cover from sendCoverMessage to
     * handleUploadMessage.
     */
    UploadHandler handler;

    /**
     * 显示视频上传进度
     */
    static void showUploadProgress(PostVideoActivity activity, int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, activity, changeQuickRedirect, false, 30816,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the overlay only when it is hidden, so repeated progress calls skip needless
        // updates; the retry label is hidden and taps on the video are blocked while uploading.
        if (activity.uploadText.getVisibility() != View.VISIBLE) {
            ViewUtils.show(activity.uploadText);
        }
        if (activity.uploadBgView.getVisibility() != View.VISIBLE) {
            ViewUtils.show(activity.uploadBgView);
        }
        ViewUtils.hide(activity.reUploadText);
        activity.videoView.setClickable(false);
        // For example, progress 42 shows "42%".
        activity.uploadText.setText(progress + "%");
    }

    /**
     * 处理封面图后交给主线程开始上传
     */
    static void sendCoverMessage(PostVideoActivity activity, Bitmap bitmap, String filePath) {
        if (PatchProxy.proxy(new Object[]{bitmap, filePath}, activity, changeQuickRedirect, false, 30809,
                new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // cover stays null if no bitmap was given or both compress attempts fail; the message is
        // still sent, so the video upload starts anyway.
        Bitmap cover = null;
        if (bitmap != null) {
            cover = ImageUtils.compress(bitmap);
            // 失败时再试一次
            if (cover == null) {
                cover = ImageUtils.compress(bitmap);
            }
        }
        // Message.obtain takes a message from the platform's pool instead of allocating one.
        Message message = Message.obtain();
        // what = 1 is the only code handleUploadMessage acts on, and the list order, path then
        // cover, must match how it unpacks the list.
        message.what = 1;
        List<Object> objects = new ArrayList<>();
        objects.add(filePath);
        objects.add(cover);
        message.obj = objects;
        // sendMessage may be called from any thread; the message is handled on the looper the
        // handler was built with.
        activity.handler.sendMessage(message);
    }

    static void handleUploadMessage(PostVideoActivity activity, Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, activity, changeQuickRedirect, false, 30807,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msg.what == 1) {
            // Unchecked cast of the two-item list built in sendCoverMessage.
            List<Object> objects = (List<Object>) msg.obj;
            String filePath = (String) objects.get(0);
            Bitmap bitmap = (Bitmap) objects.get(1);
            // The cover upload runs only when there is a cover, with reUpload true so one failure
            // may be retried. The video upload starts right after without waiting, so both
            // requests run at the same time.
            if (objects.get(1) != null) {
                activity.uploadCover(filePath, bitmap, true);
            }
            activity.uploadVideo(filePath);
        }
    }

    /**
     * 封面上传失败：允许重试且错误码不是1003时再传一次
     */
    static void handleCoverUploadError(PostVideoActivity activity, Boolean reUpload, UploadImageRequest request,
            String filePath, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{reUpload, request, filePath, bitmap}, activity, changeQuickRedirect, false, 30812,
                new Class[]{Boolean.class, UploadImageRequest.class, String.class, Bitmap.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The retry passes false, so a second failure falls through to the error overlay; error
        // code 1003 skips the retry at once.
        if (reUpload && request.getErrorCode() != 1003) {
            activity.uploadCover(filePath, bitmap, false);
            return;
        }
        // The failure state keeps the overlay up and the video untappable, but leaves the retry
        // label and upload text as they were.
        ViewUtils.show(activity.uploadBgView);
        ViewUtils.show(activity.uploadText);
        ViewUtils.hide(activity.playIcon);
        activity.videoView.setClickable(false);
    }

    /**
     * 视频上传完成；封面没有地址时提示上传异常
     */
    static void handleVideoUploaded(PostVideoActivity activity, String filePath, UploadVideoRequest request) {
        if (PatchProxy.proxy(new Object[]{filePath, request}, activity, changeQuickRedirect, false, 30815,
                new Class[]{String.class, UploadVideoRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // First sets the success state, then replaces it with the error state and retry label when
        // videoUrl is still empty, so the video can't be viewed or posted without a cover address.
        ViewUtils.hide(activity.uploadBgView);
        ViewUtils.hide(activity.uploadText);
        ViewUtils.show(activity.playIcon);
        activity.videoView.setClickable(true);
        if (TextUtils.isEmpty(activity.videoUrl)) {
            ViewUtils.show(activity.uploadBgView);
            ViewUtils.show(activity.reUploadText);
            ViewUtils.hide(activity.playIcon);
            activity.videoView.setClickable(false);
            ViewUtils.show(activity.uploadText);
            activity.uploadText.setText("\u4e0a\u4f20\u5f02\u5e38");
        }
    }

    /**
     * 视频上传失败：允许重试且错误码不是413时再传一次
     */
    static void handleVideoUploadError(PostVideoActivity activity, boolean reUpload, UploadVideoRequest request,
            String filePath) {
        if (PatchProxy.proxy(new Object[]{reUpload ? (byte) 1 : (byte) 0, request, filePath}, activity,
                changeQuickRedirect, false, 30814,
                new Class[]{boolean.class, UploadVideoRequest.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A retry calls uploadVideo, which builds a new UploadCallback; how often this repeats
        // depends on the reUpload flag that callback passes. Error code 413 is never retried.
        if (reUpload && request.getErrorCode() != 413) {
            activity.uploadVideo(filePath);
            return;
        }
        // Final failure: overlay, error text and retry label are shown, the video can't be tapped,
        // and the server message appears as a toast.
        ViewUtils.show(activity.uploadBgView);
        ViewUtils.show(activity.uploadText);
        ViewUtils.show(activity.reUploadText);
        ViewUtils.hide(activity.playIcon);
        activity.videoView.setClickable(false);
        activity.uploadText.setText("\u4e0a\u4f20\u5f02\u5e38");
        ToastManager.getInstance(activity.mContext).show(request.getErrorMsg());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When PatchProxy takes over, the create trace is still closed before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30804,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_video_activity);
        setPageId(2151);
        // initView must come first, because initData writes into videoView, which is found there.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30805,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built here on the UI thread, so the Handler's no-argument constructor binds it to the
        // main looper and handleUploadMessage runs there.
        handler = new UploadHandler(mContext);
        videoPath = getIntent().getStringExtra("videoPath");
        // Preview source order: the static bitmap first, or else the video file itself loaded by
        // ImageLoader.
        if (previewBitmap != null) {
            videoView.setImageBitmap(previewBitmap);
        } else if (!StringUtils.isBlank(videoPath)) {
            ImageLoader.getInstance().loadImageFile(mContext, new File(videoPath),videoView);
        }
        // The upload chain starts only when there is both a path and a preview bitmap. A launch
        // with only a file shows the preview but uploads nothing, and the retry tap has the same
        // condition.
        if (!TextUtils.isEmpty(videoPath) && previewBitmap != null) {
            saveCover(videoPath, previewBitmap);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30806,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoCard = (CardView) findViewById(R.id.cv_video);
        uploadBgView = findViewById(R.id.view_upload_bg);
        uploadText = (TextView) findViewById(R.id.tv_upload);
        reUploadText = (TextView) findViewById(R.id.tv_reUpload);
        videoView = (ImageView) findViewById(R.id.iv_video);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        wordCountText = (TextView) findViewById(R.id.countText);
        addBookLayout = (RelativeLayout) findViewById(R.id.rl_addBook);
        commentEdit = (EditText) findViewById(R.id.comment);
        bookLayout = (RelativeLayout) findViewById(R.id.rl_book);
        bookImage = (ImageView) findViewById(R.id.iv_book);
        bookNameText = (TextView) findViewById(R.id.bookName);
        bookAuthorText = (TextView) findViewById(R.id.bookAuthor);
        bookPressText = (TextView) findViewById(R.id.bookPress);
        postButton = (TextView) findViewById(R.id.tv_post);
        // Starts faded because nothing is ready yet; updatePostButton raises it to full opacity
        // later.
        postButton.setAlpha(0.2f);
        commentEditIcon = (ImageView) findViewById(R.id.iv_comment_edit);

        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_reUpload).setOnClickListener(this);
        findViewById(R.id.iv_video).setOnClickListener(this);
        findViewById(R.id.bookDelete).setOnClickListener(this);
        addBookLayout.setOnClickListener(this);
        postButton.setOnClickListener(this);
        // Card width is the screen width minus 256dp in pixels, and the height is width × 1.3166.
        // For example, a 1080px screen where 256dp is 768px gives width 312 and height (int)
        // 410.78 = 410.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoCard.getLayoutParams();
        params.width = StringUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 256.0f);
        params.height = (int) (params.width * 1.3166);
        videoCard.setLayoutParams(params);

        // Each edit to the comment updates the hint icon, the count and the post button through
        // CommentTextWatcher.
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));
    }

    private void saveCover(String filePath, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{filePath, bitmap}, this, changeQuickRedirect, false, 30808,
                    new Class[]{String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the bitmap and path to ImageHandleRunnable on BackgroundExecutor, off the UI
        // thread.
        BackgroundExecutor.getInstance().execute(new ImageHandleRunnable(this, bitmap, filePath));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy call still closes both click trackers before returning, and every
        // other exit from this method does the same.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30810, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_back) {
            showExitDialog();
        } else if (id == R.id.tv_reUpload) {
            // Retry restarts the full chain from the cover step and needs the same path and
            // preview bitmap as initData.
            if (!TextUtils.isEmpty(videoPath) && previewBitmap != null) {
                saveCover(videoPath, previewBitmap);
            }
        } else if (id == R.id.iv_video) {
            // The viewer opens only after videoUrl and videoId are both set; the early return
            // still closes the trackers.
            if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoId)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<ImageItem2> imageList = new ArrayList<>();
            ImageItem2 imageItem = new ImageItem2();
            imageItem.setShowOriginal(true);
            imageItem.setCaption(videoPath);
            imageList.add(imageItem);
            ImageViewerBuilder.from((Activity) mContext)
                    .withSourceList(imageList)
                    .withSourceTypeDefault()
                    .withEnterTypeDefault()
                    .withCurrentIndex(0)
                    .withoutCommentArea()
                    .start();
        } else if (id == R.id.rl_addBook) {
            // Opens EditThemeActivity for one book (page 1, size 1) with request code 1010, which
            // onActivityResult matches; the event log below runs even when PatchProxy took over.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30819,
                    new Class[0], Void.TYPE).isSupported) {
                Intent intent = new Intent(this, EditThemeActivity.class);
                intent.putExtra("FROM_DATA", 1);
                EditThemeActivity.RequestModel requestModel = new EditThemeActivity.RequestModel();
                requestModel.pageIndex = 1;
                requestModel.refreshOnResult = true;
                requestModel.pageSize = 1;
                intent.putExtra("REQUEST_MODEL_DATA", requestModel);
                this.startActivityForResult(intent, 1010);
            }
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2152, "tab=添加图书");
        } else if (id == R.id.bookDelete) {
            // Clears the chosen book and restores the add-book entry, so the post button fades
            // again.
            selectedBook = null;
            bookLayout.setVisibility(View.GONE);
            addBookLayout.setVisibility(View.VISIBLE);
            updatePostButton();
        } else if (id == R.id.tv_post) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30817,
                    new Class[0], Void.TYPE).isSupported) {
                // Publish checks run in order: both uploads done, a trimmed title of at least 5
                // characters ("abcd" is rejected, "abcde" passes), then a book. Only then is the
                // request sent with selectedBook.product_id.
                String comment = commentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoId)) {
                    ToastManager.getInstance(mContext).show("请上传视频哦");
                } else if (TextUtils.isEmpty(comment) || comment.length() < 5) {
                    ToastManager.getInstance(mContext).show("标题至少5个字哦");
                } else if (selectedBook == null) {
                    ToastManager.getInstance(mContext).show("请添加图书哦");
                } else {
                    AddVideoRequest request = new AddVideoRequest(mContext,
                            comment, videoId, videoUrl, selectedBook.product_id);
                    request.asyncJsonRequest(new PublishResultCallback(this, request));
                }
            }
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2153, "tab=视频发布");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final void uploadCover(String filePath, Bitmap bitmap, Boolean reUpload) {
        if (PatchProxy.proxy(new Object[]{filePath, bitmap, reUpload}, this, changeQuickRedirect, false, 30811,
                new Class[]{String.class, Bitmap.class, Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bitmap returns before videoUrl is touched.
        if (bitmap == null) return;
        // Clearing videoUrl first keeps the post button faded and blocks publishing and the viewer
        // until videoUrl is set again.
        videoUrl = "";
            CommitImageInfo listener = new CommitImageInfo();
             UploadImageRequest request = new UploadImageRequest(mContext, listener);
            request.setRequestPost(true);
            request.setShowToast(false);
            request.setShowLoading(false);
            // The bitmap is encoded into imageFile; the callback gets the retry flag, path and
            // bitmap, so the error path can call uploadCover again with them.
            request.imageFile = StringUtils.encodeBitmap(bitmap);
            request.imageType = imageType;
         request.mainProductId = "123456";
         request.productCategory = "123456";
         request.productId = "123456";
         request.sort = "0";
            request.asyncJsonRequest(new ImageUploadCallback(this, request, listener, reUpload, filePath, bitmap));
    }

    final void uploadVideo(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath, (byte) 0}, this, changeQuickRedirect, false, 30813,
                new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears videoId so no post or viewer tap can use an earlier upload's id, and shows the
        // uploading overlay before the request begins.
        videoId = "";
        ViewUtils.show(uploadBgView);
        ViewUtils.show(uploadText);
        ViewUtils.hide(reUploadText);
        ViewUtils.hide(playIcon);
        uploadText.setText("正在上传");
        UploadVideoRequest request = new UploadVideoRequest(mContext);
        request.setRequestPost(true);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.setFilePath(filePath);
        // Timeout is 1000 × 60 = 60000 ms, one minute.
        request.setTimeOut(1000 * 60);
        // Progress goes to ProgressCallback and the result to UploadCallback, which gets the path
        // so a retry can resend the same file.
        request.setProgressCallback(new ProgressCallback(this));
        request.asyncUploadRequest(new UploadCallback(this, request, filePath));
    }

    /**
     * 更新发布按钮
     */
    public final void updatePostButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30818,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the look changes, never the click. Here the title only has to be non-empty after
        // trimming, while the tap also needs 5 characters, so a fully opaque button can still show
        // the title toast.
        String comment = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoId) || TextUtils.isEmpty(comment) || selectedBook == null) {
            postButton.setAlpha(0.2f);
        } else {
            postButton.setAlpha(1f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30820,
                new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1010 with result code 100 and non-null data; book_list is read as a
        // serialized list of ProductBook.
        if (requestCode == 1010 && resultCode == 100 && data != null) {
            List<ProductBook> books = (List<ProductBook>) data.getSerializableExtra("book_list");
            updateBookView(books);
            updatePostButton();
        }
    }

    private void updateBookView(List<ProductBook> books) {
        if (PatchProxy.proxy(new Object[]{books}, this, changeQuickRedirect, false, 30821,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list shows the add-book entry but keeps any earlier selectedBook; an empty list
        // changes nothing.
        if (books == null) {
            bookLayout.setVisibility(View.GONE);
            addBookLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (ListUtils.isEmpty(books)) {
            return;
        }
        // Only the first book in the list is used.
        selectedBook = books.get(0);
        ImageLoader.getInstance().loadImage(this, selectedBook.imgUrl, bookImage);
        bookNameText.setText(selectedBook.product_name);
        bookAuthorText.setText(selectedBook.authorName);
        bookPressText.setText(selectedBook.publisher);
        bookLayout.setVisibility(View.VISIBLE);
        addBookLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30822,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back key never finishes the screen directly; it goes through the same confirmation
        // as the back control.
        showExitDialog();
    }

    private void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setTitle(getString(R.string.back_positive));
        builder.setTitleSize(17f);
        builder.setTitleColor(Color.parseColor("#141414"));
        builder.setMessageSize(13f);
        builder.setMessageColor(Color.parseColor("#141414"));
        builder.setMessage(getString(R.string.post_video_back));
        builder.setPositiveColor(Color.parseColor("#ff463c"));
        // Not cancelable, so the user has to pick one of the two buttons; leaving is handled by
        // ExitDialogClickListener.
        builder.setNotCancelable();
        builder.setPositiveButton(R.string.sure, new ExitDialogClickListener(this));
        builder.setNegativeColor(Color.parseColor("#141414"));
        builder.setNegativeButton(R.string.cancel, new DismissDialogClickListener(this));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only add NBS monitoring hooks around the
        // superclass calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Holds the activity weakly so queued messages don't keep a finished screen alive; once it is
     * collected, messages are dropped.
     */
    private static final class UploadHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<Context> contextRef;

        UploadHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30834,
                    new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            Context context = contextRef.get();
            if (context != null) {
                // Assumes the context given at construction is a PostVideoActivity.
                handleUploadMessage((PostVideoActivity) context, msg);
            }
        }
    }
}
