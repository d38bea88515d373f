/*
 * Implements the comment presenter. It holds the draft form, keeps the picked paths and the
 * draft's photo items in step, and checks the form on submit. Photos are held twice: photoPaths
 * holds file paths, and draft.getPhotos() holds the PhotoItem list the view shows, with type-1
 * photo items placed before the last item. submit() starts ImageCompressTask on a new thread; it
 * fills compressedPaths and posts arg1 = 100 to uiHandler, which then builds a WriteCommentRequest
 * from the draft and those paths.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.request.BookCommentExampleRequest;
import com.dangdang.discovery.biz.bookcommend.request.WriteCommentRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public final class CommentPresenterImpl implements CommentContract.CommentPresenter {
    /**
     * This absolute path ends in a separator, so compressImage can append a file name to it
     * directly. It is computed once, when the class loads.
     */
    public static final String TEMP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bookmall" + File.separator + "temp" + File.separator;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds one entry for each photoPaths entry, in the same order. An entry is the original path
     * for a small file, a TEMP_DIR path for a compressed one, and "" when the source could not be
     * used. submit() replaces the list before each pass.
     */
    List<String> compressedPaths = new ArrayList();
    Context context;
    private CommentForm draft;
    /**
     * Holds the picked file paths. addPhotos replaces the list wholesale, removeItem drops single
     * entries, and submit refuses to go on while it is empty.
     */
    ArrayList<String> photoPaths = new ArrayList();
    Handler uiHandler = new UploadHandler();
    CommentContract.CommentView view;

    public CommentPresenterImpl(Context paramContext, CommentContract.CommentView paramCommentView) {
        this.context = paramContext;
        this.view = paramCommentView;
        this.draft = new CommentForm();
        paramCommentView.showItems(this.draft.getPhotos());
    }

    // Images over 500 KB are re-encoded once as JPEG into TEMP_DIR.
    public static String compressImage(String paramString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString }, null, patchRedirect, true, 26030, new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty path or a missing file gives "", and that "" then takes the photo's place in
        // compressedPaths.
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        File file = new File(paramString);
        if (!file.exists()) {
            return "";
        }
        // The size check uses integer division in KB. A 512,000-byte file is 500 KB and is
        // returned unchanged, while 513,024 bytes (501 KB) goes on to compression; anything up to
        // 513,023 bytes still counts as 500.
        if (file.length() / 1024L <= 500L) {
            return paramString;
        }
        File localFile = new File(TEMP_DIR);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        // The output keeps the base name and extension with a tag of the full path and "_compress"
        // added, so same-named sources in different folders get separate files. Its content is JPEG.
        int slashIndex = paramString.lastIndexOf("/");
        int i = paramString.lastIndexOf(".");
        String name = paramString.substring(slashIndex + 1, i);
        String str = paramString.substring(i + 1, paramString.length());
        // For example, /sdcard/DCIM/a.png gives TEMP_DIR + "a_" + hex of the path's hashCode +
        // "_compress.png".
        str = TEMP_DIR + name + "_" + Integer.toHexString(paramString.hashCode()) + "_compress" + "." + str;
        Bitmap localBitmap = NBSBitmapFactoryInstrumentation.decodeFile(paramString);
        try {
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
            // The bitmap is encoded to JPEG at quality 80 in memory and decoded back, then encoded
            // again at 80 into the file, so the saved image goes through two JPEG passes. Any
            // exception along the way is printed and leads to the "" below.
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteOutput);
            byteOutput.flush();
            byteOutput.close();
            ByteArrayInputStream byteInput = new ByteArrayInputStream(byteOutput.toByteArray());
            Bitmap compressedBitmap = NBSBitmapFactoryInstrumentation.decodeStream(byteInput, null, null);
            byteInput.close();
            FileOutputStream fileOutput = new FileOutputStream(str);
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutput);
            fileOutput.flush();
            fileOutput.close();
            // The JPEG written at quality 80 is returned as it is, even if it is still over 500 KB.
            return str;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return "";
    }

    @Override
    public final void addPhotos(List<String> paramList) {
        if (PatchProxy.proxy(new Object[] { paramList }, this, patchRedirect, false, 26023, new Class[] { List.class }, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves photoPaths and the draft untouched, but the view is still
        // refreshed at the end.
        if (!ListUtils.isEmpty(paramList)) {
            // The picker result becomes the whole selection, and the two loops below bring the
            // draft's items in line with it.
            this.photoPaths.clear();
            this.photoPaths.addAll(paramList);
            // The first pass adds an item for each path that has no item yet, comparing after
            // mapping null to "". A path repeated in the list is added only once, because the
            // inner loop sees the item just inserted.
            nextPath:
            for (String str : paramList) {
                for (PhotoItem existing : this.draft.getPhotos()) {
                    if (StringUtils.nullToEmpty(str).equals(existing.getUrl())) {
                        continue nextPath;
                    }
                }
                // New photos go before the trailing "add" item.
                PhotoItem photoItem = new PhotoItem();
                photoItem.setType(1);
                photoItem.setUrl(str);
                this.draft.getPhotos().add(this.draft.getPhotos().size() - 1, photoItem);
            }
            // The second pass removes each type-1 item whose URL is no longer picked, and leaves
            // items of other types alone. Example: items [x, add] with paths [y] become [x, y,
            // add] after the first pass and [y, add] after this one.
            Iterator<PhotoItem> iterator = this.draft.getPhotos().iterator();
            while (iterator.hasNext()) {
                PhotoItem photoItem = iterator.next();
                if (photoItem.getType() == 1) {
                    boolean bool = true;
                    for (int i = 0; i < this.photoPaths.size(); i++) {
                        if (StringUtils.nullToEmpty((String) this.photoPaths.get(i)).equals(photoItem.getUrl())) {
                            bool = false;
                        }
                    }
                    if (bool) {
                        iterator.remove();
                    }
                }
            }
            updatePhotoCount();
        }
        this.view.showItems(this.draft.getPhotos());
        this.view.refreshList();
    }

    // Shows the selected count on the trailing "add" item.
    private void updatePhotoCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(this.draft.getPhotos())) {
            // This changes only the last item, and only if it is type 0. With 3 paths picked it
            // gets progress "3/5" and a selected count of 3. The 5 is fixed text here and is not
            // checked as a limit in this class.
            PhotoItem lastItem = (PhotoItem) this.draft.getPhotos().get(this.draft.getPhotos().size() - 1);
            if (lastItem.getType() == 0) {
                lastItem.setProgress(this.photoPaths.size() + "/5");
                lastItem.setSelectedCount(this.photoPaths.size());
            }
        }
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes what submit()
     * compresses and uploads.
     */
    @Override
    public final ArrayList<String> getPhotos() {
        return this.photoPaths;
    }

    @Override
    public final CommentForm getDraft() {
        return this.draft;
    }

    /**
     * Sends BookCommentExampleRequest with its loading and toast UI turned off.
     * RequestErrorCallback receives the response.
     */
    @Override
    public final void loadBooks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26032, new Class[0], Void.TYPE).isSupported)
            return;
        BookCommentExampleRequest localBookCommentExampleRequest = new BookCommentExampleRequest(this.context);
        localBookCommentExampleRequest.setShowLoading(false);
        localBookCommentExampleRequest.setShowToast(false);
        localBookCommentExampleRequest.asyncJsonRequest(new RequestErrorCallback(this, localBookCommentExampleRequest));
    }

    @Override
    public final void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26022, new Class[0], Void.TYPE).isSupported)
            return;
        this.view.showItems(this.draft.getPhotos());
        this.view.refreshList();
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26025, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.view == null)
            return;
        this.view.showLoading();
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26026, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.view == null)
            return;
        this.view.hideLoading();
    }

    @Override
    public final void dismissKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26027, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.view == null)
            return;
        this.view.dismissKeyboard();
    }

    @Override
    public final void loadDraft() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26028, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.view == null)
            return;
        this.view.showCommentDraft(this.draft);
        this.view.showBookList(this.draft);
    }

    /**
     * The checks run in a fixed order, and the first to fail stops with a toast: at least one
     * photo, text of at least 5 characters, at least one product. The view's text is copied into
     * the draft only after the photo check passes.
     */
    @Override
    public final void submit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26029, new Class[0], Void.TYPE).isSupported)
            return;
        if ((this.draft == null) || (this.context == null)) {
            return;
        }
        if (ListUtils.isEmpty(this.photoPaths)) {
            this.view.showToast("请添加图片");
            return;
        }
        this.draft.setText(this.view.getCommentText());
        // For example, "好书推荐" has length 4 and is refused, while any 5 characters pass, even 5
        // spaces.
        if ((StringUtils.isNullOrEmpty(this.draft.getText())) || (StringUtils.nullToEmpty(this.draft.getText()).length() < 5)) {
            this.view.showToast("评论至少5个字哦");
            return;
        }
        if (ListUtils.isEmpty(this.draft.getProducts())) {
            this.view.showToast("请添加图书");
            return;
        }
        DebugLog.logEventDetailed(this.context, 2122, 4050, "", "", 0, "", "");
        // A new list for each submit keeps paths from an earlier pass out of this upload. The
        // worker thread then appends to this list.
        this.compressedPaths = new ArrayList();
        new Thread(new ImageCompressTask(this)).start();
    }

    /**
     * Drops the item from the draft and the first equal URL from photoPaths, then updates the
     * count on the trailing item. The view is not given the list again here; it is only told to
     * refresh.
     */
    @Override
    public final void removeItem(PhotoItem paramPhotoItem) {
        if (PatchProxy.proxy(new Object[] { paramPhotoItem }, this, patchRedirect, false, 26031, new Class[] { PhotoItem.class }, Void.TYPE).isSupported)
            return;
        this.draft.getPhotos().remove(paramPhotoItem);
        this.photoPaths.remove(paramPhotoItem.getUrl());
        updatePhotoCount();
        this.view.refreshList();
    }

    /**
     * Receives the completion message from ImageCompressTask and starts the upload. Its
     * no-argument constructor binds it to the Looper of the thread that created the presenter.
     */
    final class UploadHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        // Lets the upload callback reach the enclosing presenter.
        final CommentPresenterImpl presenter = CommentPresenterImpl.this;

        UploadHandler() {
        }

        @Override
        public final void handleMessage(Message paramMessage) {
            if (PatchProxy.proxy(new Object[]{paramMessage}, this, patchRedirect, false, 26035, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;
            super.handleMessage(paramMessage);
            // arg1 == 100: all images are compressed, start the upload
            if ((paramMessage == null) || (paramMessage.arg1 != 100)) {
                return;
            }
            // The message is posted only after the worker's loop ends, so compressedPaths is
            // complete here. Entries may be "" for photos that could not be read.
            WriteCommentRequest request = new WriteCommentRequest(CommentPresenterImpl.this.context, CommentPresenterImpl.this.draft, CommentPresenterImpl.this.compressedPaths);
            request.setShowLoading(true);
            request.setShowToast(true);
            request.asyncUploadRequest(new UploadCallback(this, request));
        }
    }
}
