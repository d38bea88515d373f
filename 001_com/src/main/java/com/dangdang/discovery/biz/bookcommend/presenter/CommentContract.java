/*
 * Declares the two sides of the comment screen's presenter–view split. CommentPresenter takes user
 * actions such as adding and removing photos, loading books and the draft, and submitting.
 * CommentView is what the presenter drives to render the form, the photo items, results, errors
 * and toasts. showLoading, hideLoading, dismissKeyboard and refreshList appear on both sides, so
 * the presenter can pass them on to the view.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.CommentResult;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public abstract interface CommentContract
{

  public static abstract interface CommentPresenter
  {
    /**
     * Takes the full set of picked paths. In CommentPresenterImpl this replaces the current
     * selection and does not add to it.
     */
    public abstract void addPhotos(List<String> paramList);

    public abstract void dismissKeyboard();

    public abstract CommentForm getDraft();

    public abstract ArrayList<String> getPhotos();

    public abstract void hideLoading();

    public abstract void loadBooks();

    public abstract void loadDraft();

    public abstract void refreshList();

    public abstract void removeItem(PhotoItem paramPhotoItem);

    public abstract void showLoading();

    public abstract void submit();
  }

  public static abstract interface CommentView
  {
    public abstract void dismissKeyboard();

    public abstract String getCommentText();

    public abstract void hideLoading();

    public abstract void refreshList();

    public abstract void showBookList(CommentForm paramCommentForm);

    public abstract void showCommentDraft(CommentForm paramCommentForm);

    public abstract void showCommentResult(CommentResult paramCommentResult);

    public abstract void showError(String paramString);

    public abstract void showItems(List<PhotoItem> paramList);

    public abstract void showLoading();

    public abstract void showToast(String paramString);
  }
}
