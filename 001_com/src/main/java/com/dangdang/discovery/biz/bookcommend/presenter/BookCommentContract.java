/*
 * Contract for the comment-writing screen: BookCommentPresenter implements Presenter and drives a
 * View2, which shows photo items, tips, tags and toasts and returns the typed text.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.model.WriteCommentResponse;

import java.util.ArrayList;
import java.util.List;

public interface BookCommentContract {
    public interface View2 {
        void showToast(String toast);

        void showItems(List<PhotoItem> items);

        void showComment(CommentForm comment);

        void updateComment(CommentForm comment);

        void showTips(String tips);

        void showTags(WriteCommentResponse response);

        void refreshList();

        void pickPhoto();

        void close();

        /**
         * Read by submitComment, which stores the text on the comment before checking its length.
         */
        String getInputText();

        void showPreview();
    }

    public interface Presenter {

        void onCancel();

        void onPhotoClick();

        void onSubmit();

        void bindComment();

        CommentForm getComment();

        ArrayList<String> getImagePaths();

        void removeItem(PhotoItem item);

        /**
         * An empty list leaves the selection unchanged but still redraws the photos.
         */
        void updateImagePaths(List<String> paths);

        void submitComment();

        void loadTips();

        void clearTags();

        void refresh();
    }
}
