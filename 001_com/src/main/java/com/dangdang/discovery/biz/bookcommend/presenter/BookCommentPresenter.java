/*
 * Drives the comment-writing screen. It keeps the selected image paths in step with the comment's
 * photo list, where photos are type 1 items and a trailing type 0 add button shows the count out
 * of 5. It also runs submission: submitComment checks the text and starts AdaptImagesTask on a new
 * thread, which shrinks images over 500 KB into JPEG copies under tempDir. That task messages
 * UploadHandler, which sends the comment with the adapted paths, and UploadCallback reports the
 * result. Tips load separately through TipsCallback.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.biz.bookcommend.ImageRotationUtils;
import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.request.BookCommentExampleRequest;
import com.dangdang.discovery.biz.bookcommend.request.WriteCommentRequest;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public final class BookCommentPresenter implements BookCommentContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String tempDir;

    static {
        // Compressed copies go under <external storage>/dangdang/temp/ and keep the source file
        // name plus a tag taken from the full source path, so same-named sources in different
        // folders get separate temp files.
        tempDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "dangdang" + File.separator + "temp" + File.separator;
    }

    ArrayList<String> imagePaths;
    /**
     * Handler() binds to the constructing thread's looper, so handleMessage and the upload request
     * it starts run there, not on the compression thread.
     */
    Handler handler;
    /**
     * Written by AdaptImagesTask from its background thread, and replaced with a new list on each
     * submission before the task starts.
     */
    List<String> adaptedPaths;
    Context context;
    BookCommentContract.View2 view;
    private CommentForm comment;

    /**
     * view.showItems is called during construction, so the view must be ready when the presenter
     * is built.
     */
    public BookCommentPresenter(Context context, BookCommentContract.View2 view) {
        this.imagePaths = new ArrayList<String>();
        this.handler = new UploadHandler();
        this.adaptedPaths = new ArrayList<String>();
        this.context = context;
        this.view = view;
        this.comment = new CommentForm();
        view.showItems(this.comment.getPhotos());
    }

    @Override
    public final void refresh() {
        // When a patch handles this call, PatchProxy reports it supported and the original body is
        // skipped; most methods here begin with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30273, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else {
            this.view.showItems(this.comment.getPhotos());
            this.view.refreshList();
            return;
        }
    }

    @Override
    public final void updateImagePaths(List<String> paths) {
        if (PatchProxy.proxy(new Object[]{paths}, this, changeQuickRedirect, false, 30274,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty list replaces the selection; the photo list is redrawn either way.
        if (!ListUtils.isEmpty(paths)) {
            this.imagePaths.clear();
            this.imagePaths.addAll(paths);
            // Adds an item for each path not already shown. The match compares the normalized path
            // with item URLs, but the new item stores the raw path as its URL.
            for (String path : paths) {
                boolean isExist = false;
                for (PhotoItem item : this.comment.getPhotos()) {
                    if (StringUtils.normalize(path).equals(item.getUrl())) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) continue;

                PhotoItem i = new PhotoItem();
                i.setType(1);
                i.setUrl(path);
                // Inserting before the current last item keeps a trailing add button at the end.
                this.comment.getPhotos().add(this.comment.getPhotos().size() - 1, i);
            }
            // Then drops every photo item whose URL matches no selected path; add buttons are
            // never removed in this pass. For example, going from a, b to a, c adds c above and
            // removes b here.
            Iterator<PhotoItem> iterator = this.comment.getPhotos().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                PhotoItem i = iterator.next();
                if (i.getType() == 1) {
                    boolean needRemove = true;
                    for (int j = 0; j < this.imagePaths.size(); j++) {
                        if (StringUtils.normalize(this.imagePaths.get(j)).equals(i.getUrl())) {
                            needRemove = false;
                        }
                    }
                    if (needRemove) {
                        iterator.remove();
                    }
                }
            }
            // Type 1 first removes the add button at 5 selections, then type 2 restores it below
            // 5; both leave its count text current.
            updateAddButton(1);
            updateAddButton(2);
        }
        this.view.showItems(this.comment.getPhotos());
        this.view.refreshList();
    }

    /**
     * Does nothing on an empty photo list. Type 1 drops a trailing add button when exactly 5 paths
     * are selected. Type 2 appends one when fewer than 5 are selected and the last item is a
     * photo. Any trailing add button then shows the count; for example, 3 selected gives "3/5" and
     * a selected count of 3.
     */
    private void updateAddButton(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 30275,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(this.comment.getPhotos())) {
            PhotoItem tail = this.comment.getPhotos().get(this.comment.getPhotos()
                    .size() - 1);
            if (1 == type) {
                if (this.imagePaths.size() == 5
                        && tail.getType() == 0) {
                    this.comment.getPhotos().remove(tail);
                }
            } else if (2 == type) {
                if (this.imagePaths.size() < 5
                        && tail.getType() != 0) {
                    PhotoItem i = new PhotoItem();
                    i.setType(0);
                    this.comment.getPhotos().add(i);
                }
            }
            PhotoItem tail2 = this.comment.getPhotos().get(this.comment.getPhotos()
                    .size() - 1);
            if (tail2.getType() == 0) {
                tail2.setProgress(this.imagePaths.size() + "/" + 5);
                tail2.setSelectedCount(this.imagePaths.size());
            }
        }
    }

    @Override
    public final void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30276, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else if (this.view != null) {
            // Logs the cancel event and closes the view; with no view nothing is logged.
            AppLogger.logEvent(this.context, 2122, 6502, "", "", 0, "", "");
            //取消
            this.view.close();
            return;
        } else {
            return;
        }
    }

    @Override
    public final void onPhotoClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30277, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else if (this.view != null) {
            AppLogger.logEvent(this.context, 2122, 6501, "", "", 0, "", "");
            // 图片
            this.view.pickPhoto();
            return;
        } else {
            return;
        }
    }

    @Override
    public final void onSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30278, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else if (this.view != null) {
            // Only logs and asks the view for a preview; sending is done by submitComment.
            AppLogger.logEvent(this.context, 2122, 6503, "", "", 0, "", "");
            // 预览
            this.view.showPreview();
            return;
        } else {
            return;
        }
    }

    @Override
    public final void bindComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30279, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else if (this.view != null) {
            // Both calls get the presenter's own CommentForm, so changes the view makes to it land
            // on the object that gets uploaded.
            this.view.showComment(this.comment);
            this.view.updateComment(this.comment);
            return;
        } else {
            return;
        }
    }

    @Override
    public final ArrayList<String> getImagePaths() {
        // Returns the live list, so a caller's changes alter what updateAddButton counts and what
        // AdaptImagesTask compresses.
        return this.imagePaths;
    }

    @Override
    public final CommentForm getComment() {
        return this.comment;
    }

    /**
     * 提交评论
     */
    @Override
    public final void submitComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30280, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else if (this.comment != null && this.context != null) {
            // The typed text replaces the comment's text before the check, so even a rejected
            // short text is stored.
            this.comment.setText(this.view.getInputText());
            // Text shorter than 5 characters after StringUtils.normalize gets a toast and starts
            // no upload.
            if (StringUtils.isEmpty(this.comment.getText()) || StringUtils.normalize(this
                    .comment.getText()).length() < 5) {
                this.view.showToast("评论至少5个字哦");
            } else {
                AppLogger.logEvent(this.context, 2122, 4050, "", "", 0, "", "");
                EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) this.context)
                        .pageTag, true));
                this.adaptedPaths = new ArrayList<String>();
                // Compression runs off the calling thread; AdaptImagesTask ends by messaging
                // handler, which starts the upload.
                new Thread(new AdaptImagesTask(this)).start();
            }
        }
    }

    /**
     * Returns "" for an empty path or a missing file, the path itself for files up to 500 KB, and
     * a compressed copy above that. Size is counted in whole KB by integer division, so a
     * 512,999-byte file counts as 500 and is kept as is.
     */
    public static String compressImage(String srcPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srcPath}, null,
                changeQuickRedirect, true, 30281, new Class[]{String.class}, String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : TextUtils.isEmpty(srcPath)
                ? "" : new File(srcPath).exists() ? new File(srcPath).length() / 1024 > 500L ?
                    compressImageFile(srcPath) : srcPath : "";
    }

    /**
     * Decodes the source at a sample size chosen from its shape and rotates it by the degree
     * ImageRotationUtils reports. It then re-encodes it as JPEG near 500 KB and writes it to a
     * temp file, returning that file's path, or "" on any exception.
     */
    private static String compressImageFile(String srcPath) {
        File directory;
        int degree;
        ByteArrayOutputStream baos;

        directory = new File(tempDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // For example, /sdcard/DCIM/a.jpg gives name a and suffix jpg, so temp is tempDir + "a_" +
        // the hex hash of the full path + ".jpg".
        String fileName = srcPath.substring(srcPath.lastIndexOf("/") + 1, srcPath.lastIndexOf
                ("."));
        String suffix = srcPath.substring(srcPath.lastIndexOf(".") + 1, srcPath.length());
        String temp = tempDir + fileName + "_" + Integer.toHexString(srcPath.hashCode()) + "." + suffix;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize;
            // A patch on ImageRotationUtils may supply the sample size; otherwise it is worked out
            // below.
            PatchProxyResult sampleResult = PatchProxy.proxy(new Object[]{srcPath}, null,
                    ImageRotationUtils.changeQuickRedirect, true, 30256, new Class[]{String.class},
                    Integer.TYPE);
            if (sampleResult.isSupported) {
                inSampleSize = (Integer) sampleResult.result;
            } else {
                // decode only the bounds to pick a sample size from the image's shape
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                NBSBitmapFactoryInstrumentation.decodeFile(srcPath, bounds);
                int width = bounds.outWidth;
                int height = bounds.outHeight;
                if (width % 2 == 1) {
                    width++;
                }
                if (height % 2 == 1) {
                    height++;
                }
                int longSide = Math.max(width, height);
                // Odd sides were rounded up to even first; ratio is the short side over the long
                // side, so 3000x4000 gives 0.75 with longSide 4000.
                float ratio = (float) Math.min(width, height) / longSide;
                // Shapes less elongated than 9:16 step by long side: under 1664 keeps full size,
                // under 4990 halves, and 4991 to 10239 quarters, so 3000x4000 gets 2. Exactly
                // 4990, or 10240 and up, use longSide / 1280; for example, 4990 gives 3 and 12800
                // gives 10.
                if (ratio <= 1.0F && ratio > 0.5625) {
                    if (longSide < 1664) {
                        inSampleSize = 1;
                    } else if (longSide < 4990) {
                        inSampleSize = 2;
                    } else if (longSide > 4990 && longSide < 10240) {
                        inSampleSize = 4;
                    } else if (longSide / 1280 != 0) {
                        inSampleSize = longSide / 1280;
                    } else {
                        inSampleSize = 1;
                    }
                } else if (ratio <= 0.5625 && ratio > 0.5) {
                    inSampleSize = longSide / 1280 != 0 ? longSide / 1280 : 1;
                } else {
                    // This equals the short side over 1280, rounded up; for example, 3000x8000
                    // gives 3 and 1000x4000 gives 1.
                    inSampleSize = (int) Math.ceil(longSide / (1280.0 / ratio));
                }
            }
            options.inSampleSize = inSampleSize;
            AppLogger.info("BookCommentImp", "getAdaptFile: inSampleSize=" + options.inSampleSize);
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(srcPath, options);
            // A non-zero degree rotates the decoded bitmap by that amount, through a patch if one
            // answers or a Matrix otherwise.
            degree = ImageRotationUtils.getRotationDegree(srcPath);
            if (degree != 0) {
                PatchProxyResult rotateResult = PatchProxy.proxy(new Object[]{bitmap,
                                Integer.valueOf(degree)}, null, ImageRotationUtils.changeQuickRedirect,
                        true, 30257, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
                if (rotateResult.isSupported) {
                    bitmap = (Bitmap) rotateResult.result;
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                }
            }
            AppLogger.info("BookCommentImp", "getAdaptFile: degree=" + String.valueOf(degree));
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            // Quality starts at 60 and drops by 5 while the output exceeds 500 KB, trying down to
            // 0. If 0 is still too big, the loop stops and that output is written anyway, so at
            // most 13 encodings run.
            for (int t = 60; baos.size() / 1024 > 500; ) {
                t -= 5;
                if (t < 0) {
                    break;
                }
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, t, baos);
            }
            // An existing temp file with the same name is overwritten.
            FileOutputStream outStream = new FileOutputStream(new File(temp));
            try {
                outStream.write(baos.toByteArray());
                outStream.flush();
            } finally {
                outStream.close();
            }
            baos.close();
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void removeItem(PhotoItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30282,
                new Class[]{PhotoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The URL is matched exactly here, not normalized; type 2 then re-adds the add button if
        // the count fell below 5.
        this.comment.getPhotos().remove(item);
        this.imagePaths.remove(item.getUrl());
        updateAddButton(2);
        this.view.refreshList();
    }

    @Override
    public final void loadTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30283, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Fetches tips with no loading indicator or error toast; TipsCallback shows them only on a
        // valid, non-empty reply.
        BookCommentExampleRequest request = new BookCommentExampleRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new TipsCallback(this, request));
    }

    @Override
    public final void clearTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30284, new Class[0],
                Void.TYPE).isSupported) {
            return;
        } else if (!ListUtils.isEmpty(this.comment.getProducts())) {
            AppLogger.logEvent(this.context, 2122, 6504, "", "", 0, "", "");
            this.comment.getProducts().clear();
        }
    }

    /**
     * Receives the message AdaptImagesTask posts and ignores any other. For arg1 100 it sends the
     * comment with adaptedPaths, with loading and toasts on, and UploadCallback handles the reply.
     */
    final class UploadHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gives UploadCallback access to the outer presenter's view and context.
         */
        final BookCommentPresenter presenter = BookCommentPresenter.this;

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30287,
                    new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (msg != null && msg.arg1 == 100) {
                WriteCommentRequest request = new WriteCommentRequest(BookCommentPresenter.this
                        .context, BookCommentPresenter.this.comment, BookCommentPresenter.this
                        .adaptedPaths);
                request.setShowLoading(true);
                request.setShowToast(true);
                request.asyncUploadRequest(new UploadCallback(this, request));
            }
        }
    }
}
