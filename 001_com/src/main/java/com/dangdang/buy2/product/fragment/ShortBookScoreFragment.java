/*
 * Rating screen for a short book review: the user picks stars, types a comment and, for a new
 * comment only, can attach photos. submitScore either writes a new comment through
 * WriteCommentRequest or edits the existing one through UpdateCommentScoreRequest, and keeps the
 * outgoing values in draft. onSubmitFinished copies draft back into productScore, returns it to
 * the host and closes the screen. FragmentHandler turns numbered messages into loading changes or
 * the upload call. EventBus delivers the leave event, which may ask before discarding typed text.
 * Selected photo paths survive recreation through the saved state bundle.
 */
package com.dangdang.buy2.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.product.comment.UpdateCommentScoreRequest;
import com.dangdang.buy2.product.comment.WriteCommentRequest;
import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.LeaveShortEvent;
import com.dangdang.request.CommentTipsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShortBookScoreFragment extends BaseScoreFragment {

    private TextView submitButton;
    EditText commentInput;
    TextView moreExpView;
    /**
     * Values being submitted. submitScore sets it, and uploadPhotos and onSubmitFinished read it
     * later, so it must be set before either of them runs.
     */
    ProductScore2 draft;
    private View picContainer;
    ImageView addPhotoView;
    AlbumView albumView;
    /**
     * Photo paths written in onSaveInstanceState and read back in restoreState.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Starts at 2000 and is replaced in initViews by the stored "book_comment_up_limit" value.
     */
    int commentUpLimit = 2000;
    boolean pending = false;
    /**
     * Created in initViews, so it is null until the views are bound.
     */
    FragmentHandler handler;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Checks and sends the fragment's rating. The bar counts five stars and the draft score is
     * doubled, so 4.5 stars is sent as 9.
     */
    static void submitScore(ShortBookScoreFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 21257, new Class[0], Void.TYPE).isSupported) {
            // With no stars selected, loading is cleared, a prompt toast is shown and nothing is
            // sent.
            if (fragment.ratingBar.getRating() == 0.0F) {
                fragment.setLoading(false);
                ToastManager.getInstance(fragment.mContext).showToast("请对内容进行评分");
                return;
            }
            // no existing comment: write a new one, otherwise update the existing one
            if (TextUtils.isEmpty(fragment.productScore.commentContent)) {
                // A new comment carries shopId but no commentId or lastCreateDate, which matches
                // the fields WriteCommentRequest sends.
                fragment.draft = new ProductScore2();
                fragment.draft.score = fragment.ratingBar.getRating() * 2.0F;
                fragment.draft.commentContent = fragment.commentInput.getText().toString();
                fragment.draft.productId = fragment.productScore.productId;
                fragment.draft.mainProductId = fragment.productScore.mainProductId;
                fragment.draft.productCategory = fragment.productScore.productCategory;
                fragment.draft.productMedium = fragment.productScore.productMedium;
                fragment.draft.shopId = fragment.productScore.shopId;
                // With photos selected, a ShortBookImageRunnable is started on the background
                // executor and this method returns without uploading. Without photos, the upload
                // starts directly.
                if (fragment.albumView.getPhotoPaths() != null && fragment.albumView.getPhotoPaths().size() != 0) {
                    ArrayList<String> photos = fragment.albumView.getPhotoPaths();
                    if (!PatchProxy.proxy(new Object[]{photos}, fragment, changeQuickRedirect, false, 21260, new Class[]{List.class}, Void.TYPE).isSupported) {
                        BackgroundExecutor.getInstance().execute(new ShortBookImageRunnable(fragment, photos));
                    }
                    return;
                }
                fragment.uploadPhotos();
                return;
            }
            // An edit that changes neither the doubled rating nor the text closes the screen
            // without a request. For example, a stored score of 8 with 4 stars and identical text
            // closes at once.
            if (fragment.ratingBar.getRating() * 2.0F == fragment.productScore.score && fragment.productScore.commentContent.equals(fragment.commentInput.getText().toString())) {
                fragment.closeHost();
                return;
            }
            fragment.draft = new ProductScore2();
            fragment.draft.score = fragment.ratingBar.getRating() * 2.0F;
            fragment.draft.commentContent = fragment.commentInput.getText().toString();
            fragment.draft.productId = fragment.productScore.productId;
            fragment.draft.mainProductId = fragment.productScore.mainProductId;
            // The update carries commentId and lastCreateDate from the stored comment, and
            // UpdateCommentScoreRequest puts both into its parameters.
            fragment.draft.commentId = fragment.productScore.commentId;
            fragment.draft.lastCreateDate = fragment.productScore.lastCreateDate;
            fragment.draft.productMedium = fragment.productScore.productMedium;
            fragment.draft.productCategory = fragment.productScore.productCategory;
            if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 21259, new Class[0], Void.TYPE).isSupported) {
                UpdateCommentScoreRequest request = new UpdateCommentScoreRequest(fragment.mContext, fragment.draft);
                request.setShowToast(false);
                // Sent as a POST with the request's own toast turned off; ShortBookScoreCallback
                // receives the outcome.
                request.setRequestPost(true);
                request.asyncRequest(new ShortBookScoreCallback(fragment, request));
            }
        }
    }

    public static BaseScoreFragment newInstance(ProductScore2 productScore) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productScore}, null, changeQuickRedirect, true, 21251, new Class[]{ProductScore2.class}, BaseScoreFragment.class);
        if (result.isSupported) {
            return (BaseScoreFragment) result.result;
        }
        // The score travels in the arguments under "productScore", where
        // BaseScoreFragment.onCreateView reads it.
        BaseScoreFragment shortBookScoreFragment = new ShortBookScoreFragment();
        Bundle args = new Bundle();
        args.putSerializable("productScore", productScore);
        shortBookScoreFragment.setArguments(args);
        return shortBookScoreFragment;
    }

    final void uploadPhotos() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21252, new Class[0], Void.TYPE).isSupported) {
            // Uses the album's current paths rather than selectedPhotos, and relies on draft
            // already being set by submitScore.
            WriteCommentRequest request = new WriteCommentRequest(mContext, draft, albumView.getPhotoPaths());
            request.setShowToast(false);
            request.asyncUploadRequest(new ShortBookCommentCallback(this, request));
        }
    }

    public final void onSubmitFinished(boolean succeed, String paramString) {
        if (!PatchProxy.proxy(new Object[]{Boolean.valueOf(succeed), paramString}, this, changeQuickRedirect, false, 21253, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            // Loading is cleared for both outcomes before anything else runs.
            setLoading(false);
            if (!succeed) {
                AppLogger.logError(mContext, "CommentFailed", paramString + "#短评评论失败");
                // A failure without a message falls back to a default text; the failure is logged
                // together with the message.
                String tips = TextUtils.isEmpty(paramString) ? "评分发表失败，再试试" : paramString;
                ToastManager.getInstance(mContext).showToast(tips);
                return;
            }
            ToastManager.getInstance(mContext).showToast("评分提交成功");
            // commentCount grows only when there was no earlier comment, so editing leaves it
            // unchanged. This check must run before commentContent is overwritten just below.
            if (TextUtils.isEmpty(productScore.commentContent)) {
                productScore.commentCount++;
            }
            productScore.commentContent = draft.commentContent;
            productScore.score = draft.score;
            Intent intent = new Intent();
            // The updated score goes back to the host under "scoreData" before the screen closes.
            intent.putExtra("scoreData", productScore);
            setResultIntent(intent);
            closeHost();
        }
    }

    @Override
    public final void initViews(View rootView) {
        if (!PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 21256, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The button label and the visibility changes further down both depend on whether a
            // comment already exists.
            String submitLabel = TextUtils.isEmpty(productScore.commentContent) ? "发表评论" : "修改评论";
            submitButton = (TextView) rootView.findViewById(R.id.tv_short_submit);
            submitButton.setText(submitLabel);
            submitButton.setOnClickListener(new ShortBookClickListener(this));
            addPhotoView = (ImageView) rootView.findViewById(R.id.iv_add_photo);
            albumView = (AlbumView) rootView.findViewById(R.id.prd_al_albums);
            commentInput = (EditText) rootView.findViewById(R.id.input_write_comment);
            if (!TextUtils.isEmpty(productScore.commentContent)) {
                commentInput.setText(productScore.commentContent);
            }
            picContainer = rootView.findViewById(R.id.rl_container_pic);
            moreExpView = (TextView) rootView.findViewById(R.id.tv_more_exp);
            commentInput.addTextChangedListener(new ShortBookTextWatcher(this));
            // When an existing comment is being edited, the photo area and moreExpView are hidden,
            // so photos can be added only to a new comment.
            if (!TextUtils.isEmpty(productScore.commentContent)) {
                picContainer.setVisibility(View.GONE);
                moreExpView.setVisibility(View.GONE);
            }
            albumView.setActionListener(new ShortBookAlbumListener(this));
            moreExpView.setOnClickListener(new ShortBookActionListener(this));
            // These setup steps run only after all the views above are bound.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21254, new Class[0], Void.TYPE).isSupported) {
                selectedPhotos = new ArrayList<>();
                commentUpLimit = KvStore.getInstance().getInt("book_comment_up_limit");
                handler = new FragmentHandler(this);
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21255, new Class[0], Void.TYPE).isSupported) {
                    new CommentTipsRequest(mContext).requestAsync(new ShortBookTipsCallback(this));
                }
            }
        }
    }

    public void onEventMainThread(LeaveShortEvent ev) {
        if (!PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 21258, new Class[]{LeaveShortEvent.class}, Void.TYPE).isSupported) {
            // Empty input closes the screen at once.
            if (commentInput.length() == 0) {
                closeHost();
                return;
            }
            // The screen also closes at once when an existing comment is left unchanged. Any other
            // text, including any text typed for a new comment, opens a confirm dialog.
            // ShortBookScoreConfirmListener and ShortBookDialogListener handle its two buttons.
            boolean isModify = (!TextUtils.isEmpty(productScore.commentContent)) && (productScore.commentContent.equals(commentInput.getText().toString()));
            if (isModify) {
                closeHost();
            } else {
                String msg = "评分" + "还没有完成，是否退出编辑？";
                new CommonDialog.CommonDialogBuilder(mContext).setMessage(msg).setPositiveButton("确认", new ShortBookScoreConfirmListener(this)).setNegativeButton("取消", new ShortBookDialogListener(this)).show();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 21261, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (albumView != null) {
                // Every result is passed on to the album view once it exists.
                albumView.onActivityResult(requestCode, resultCode, data);
            }
            // A result for request code 16 that arrives while no user is logged in closes the
            // screen.
            if ((16 == requestCode) && (!DataHelper.isUserLoggedIn(mContext))) {
                closeHost();
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 21262, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onSaveInstanceState(outState);
            // A null album list is saved as an empty list, so the bundle entry is always present.
            if (albumView.getPhotoPaths() == null) {
                selectedPhotos = new ArrayList();
            } else {
                selectedPhotos = albumView.getPhotoPaths();
            }
            outState.putStringArrayList("selectedPhotos", selectedPhotos);
        }
    }

    @Override
    public final void restoreState(Bundle savedState) {
        if (!PatchProxy.proxy(new Object[]{savedState}, this, changeQuickRedirect, false, 21263, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            if (savedState != null) {
                selectedPhotos = savedState.getStringArrayList("selectedPhotos");
            }
            // Paths are applied only when the album view exists and is still empty, so photos
            // already shown are never replaced.
            if ((selectedPhotos != null) && (selectedPhotos.size() > 0) && (albumView != null) && (albumView.getPhotoPaths().size() == 0)) {
                albumView.setPhotoPaths(selectedPhotos);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_short_book_score;
    }

    static final class FragmentHandler extends Handler {

        /**
         * The weak reference lets the fragment be collected while messages are still queued.
         * Messages that arrive after it is gone or detached are dropped by the check below.
         */
        private WeakReference<ShortBookScoreFragment> fragmentRef;
        public static ChangeQuickRedirect changeQuickRedirect;

        public FragmentHandler(ShortBookScoreFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        public final void handleMessage(Message message) {
            if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21276, new Class[]{Message.class}, Void.TYPE).isSupported) {
                ShortBookScoreFragment fragment = fragmentRef.get();
                if ((fragment != null) && (fragment.isAdded())) {
                    // Code 10 clears loading. Code 101 clears loading and shows an image
                    // compression failure toast. Code 11 starts the upload. Any other code does
                    // nothing.
                    switch (message.what) {
                        default:
                            break;
                        case 10:
                            fragment.setLoading(false);
                            break;
                        case 101:
                            fragment.setLoading(false);
                            ToastManager.getInstance(fragment.getContext()).showToast("图片压缩失败，请重试");
                            break;
                        case 11:
                            fragment.uploadPhotos();
                    }
                }
            }
        }
    }
}
