/*
 * Binds one comment-entry row and fills parts of the CommentEntity result: the rating, the first
 * comment id and the uploaded picture ids. bind reads the floor type ("0", "2" or "4") to pick
 * commentType and decide which inputs are editable or shown, then wires listeners and replays a
 * pending picker result into the album. uploadPic sends one image; uploadedPicMap holds ids, which
 * updatePicIds copies in album order into the list matching the floor type. onInputChanged chooses
 * the reward-tip stage and posts work to handler. Most methods first let PatchProxy run a
 * registered redirect and skip their body when it does.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.widget.RichLayoutManager;
import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.CommentLabelAdpater;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleHighLightInfo;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.dangdang.buy2.commentcentre.request.UploadImageRequest;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.buy2.widget.album.widget.PhotoAdapter;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFloorVH extends CommentComponentVH {
    /**
     * Redirect slot passed to every PatchProxy.proxy call in this class; it is static, so one
     * value serves every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last bound floor. updatePicIds and updateTipView read its type, so they must not run before
     * the first successful bind.
     */
    CommitCommentFloorModleInfo floorInfo;
    CommitCommentInfo commitInfo;
    Context context; // 上下文
    /**
     * Set in bind from the commit info's category. It gates the staged reward tip in
     * onInputChanged and updateTipView.
     */
    boolean isCategoryFour; // 分类类型是否为4
    private CommentEntity commentEntity;
    /**
     * Result object of the bound CommentEntity. bind overwrites its rating and comment id;
     * updatePicIds overwrites its picture-id lists and isUploadOver.
     */
    CommentEntity.CommentResultEntity commentResult;
    private CommitBellGrantRuleInfo textRule; // 评论得铃铛规则
    private CommitBellGrantRuleInfo picRule; // 评论有图得铃铛规则
    private CommitBellGrantRuleInfo finalRule; // 最终阶段的得铃铛规则
    /**
     * Handed to labelAdapter in the constructor and refilled in place by bind; it is never
     * reassigned here.
     */
    private List<ProductLabelInfo> productLabels = new ArrayList<>();
    boolean isUploading = false;
    boolean isPicChecked = false;
    /**
     * Created with no Looper argument, so it is tied to the thread that builds the holder; reset
     * clears everything posted to it.
     */
    Handler handler = new Handler();

    private ImageView productPicture; // 产品图片
    private TextView productName; // 产品名称
    private CustomAnimRatingBar ratingBar; // 评分的评星控件
    private RecyclerView labelList;// 产品标签列表
    private CommentLabelAdpater labelAdapter;// 产品标签列表适配器
    EditText commentEdit; // 评论内容
    TextView tipText; // 评论限制字数需要添加的提示文字
    AlbumView albumView;// 上传图片控件
    private TextView commenterTipText; // 官方评论员相关的提示文案
    private ImageView commenterMark; // 官方评论员标识
    EasyTextView anonymityView; // 匿名评论的按钮
    EditText weightEdit;//评论中的体重输入框
    EditText heightEdit;    // 评论中的身高输入框
    private EasyTextView awardRuleView; // 获取赠送规则的按钮
    private View heightLayout, weightLayout;    // 评论里需要输入体重和身高的布局
    private RelativeLayout commenterLayout;  // 官方评论员标签布局

    /**
     * Upload image type. bind sets it to "COMMENT_IMAGE" for floor type "0" and to
     * "COMMENT_CONTINUE_IMAGE" for "2" and "4"; it stays "" until a bind with one of those types.
     */
    private String commentType = "";
    /**
     * Receives upload retry messages; UploadHandler documents the message layout.
     */
    UploadHandler uploadHandler;
    /**
     * uploadPic checks this map by picAdd, while isAllPicUploaded checks it by album photo path. A
     * key with an empty value passes the second check but does not stop uploadPic from sending
     * again.
     */
    Map<String, String> uploadedPicMap = new HashMap<>(); // 已经上传的图片的pic数组
    /**
     * Current watcher for each EditText, so addTextWatcher can remove the one left by a previous
     * bind before adding a new one.
     */
    private final Map<EditText, TextWatcher> textWatchers = new HashMap<>();

    // 输入变化后按字数和图片刷新奖励提示
    static void onInputChanged(CommentFloorVH vh, int value) {
        // The stage depends on comment length and photos. With limitUp 0 the threshold is 15, so
        // 10 characters give stage 0 (text rule), 20 characters without photos give stage 1
        // (picture rule), and 20 with photos give stage 2 (final rule).
        if (!PatchProxy.proxy(new Object[]{value}, vh, changeQuickRedirect, false, 11747, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (vh.isCategoryFour) {
                if (vh.commentEdit.length() < (vh.getLimitUp() == 0 ? 15 : vh.getLimitUp())) {
                    vh.updateTipView(0);
                } else if (vh.albumView.hasPhotos()) {
                    vh.updateTipView(2);
                } else {
                    vh.updateTipView(1);
                }
            }
            // Posted rather than run at once, so it executes later on handler's Looper, and reset
            // removes it if it is still pending. This post happens for every category, not only
            // category 4.
            vh.handler.post(new TypeTagRunnable(vh, value));
        }
    }

    static void refreshPicIds(CommentFloorVH vh, String path, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        // Ids are refreshed only when a photo holder is given.
        if (!PatchProxy.proxy(new Object[]{path, photoViewHolder}, vh, changeQuickRedirect, false, 11751, new Class[]{String.class, PhotoAdapter.PhotoViewHolder.class}, Void.TYPE).isSupported && photoViewHolder != null) {
            vh.updatePicIds();
        }
    }

    static int getHeightValue(CommentFloorVH vh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], vh, changeQuickRedirect, false, 11745, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Empty text gives -1, and "170" gives 170. Any other text must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(vh.heightEdit.getText().toString())) {
            return Integer.parseInt(vh.heightEdit.getText().toString());
        }
        return -1;
    }

    // 身高和体重都大于0时返回"身高_体重"
    static String getHeightWeight(CommentFloorVH vh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], vh, changeQuickRedirect, false, 11744, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both fields must be non-empty and parse to values above 0: height 170 and weight 60 give
        // "170_60", while an empty or zero field gives "". Non-numeric text makes parseInt throw.
        if (!TextUtils.isEmpty(vh.weightEdit.getText().toString()) && !TextUtils.isEmpty(vh.heightEdit.getText().toString())
                && Integer.parseInt(vh.weightEdit.getText().toString()) > 0 && Integer.parseInt(vh.heightEdit.getText().toString()) > 0) {
            return vh.heightEdit.getText().toString() + "_" + vh.weightEdit.getText().toString();
        }
        return "";
    }

    static int getWeightValue(CommentFloorVH vh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], vh, changeQuickRedirect, false, 11746, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same rule as getHeightValue: empty gives -1, and "60" gives 60.
        if (!TextUtils.isEmpty(vh.weightEdit.getText().toString())) {
            return Integer.parseInt(vh.weightEdit.getText().toString());
        }
        return -1;
    }

	public CommentFloorVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        uploadHandler = new UploadHandler(context);
        productPicture = (ImageView) itemView.findViewById(R.id.iv_product_picture);
        productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        ratingBar = (CustomAnimRatingBar) itemView.findViewById(R.id.rb_star);

        labelList = (RecyclerView) itemView.findViewById(R.id.rv_label);
        // A 12-span grid whose per-item span sizes come from RichLayoutManager, used here as the
        // SpanSizeLookup.
        GridLayoutManager labelListManager = new GridLayoutManager(context, 12);
        labelListManager.setSpanSizeLookup(new RichLayoutManager());
        labelAdapter = new CommentLabelAdpater(context, productLabels);
        labelList.setLayoutManager(labelListManager);
        labelList.setAdapter(labelAdapter);
        commentEdit = (EditText) itemView.findViewById(R.id.et_comment);
        tipText = (TextView) itemView.findViewById(R.id.tv_tip);
        albumView = (AlbumView) itemView.findViewById(R.id.comment_albums);
        commenterTipText = (TextView) itemView.findViewById(R.id.tv_tip_commenter);
        commenterMark = (ImageView) itemView.findViewById(R.id.iv_mark_commenter);

        // Album callbacks are wired only when the layout contains the album view.
        if (albumView != null) {
            albumView.setActionListener(new AlbumIndexListener(this));
            albumView.setPhotoListener(new PhotoCallback(this)
            );
        }
        anonymityView = (EasyTextView) itemView.findViewById(R.id.etv_anonymity);
        weightEdit = (EditText) itemView.findViewById(R.id.et_weight);
        heightEdit = (EditText) itemView.findViewById(R.id.et_height);
        awardRuleView = (EasyTextView) itemView.findViewById(R.id.etv_award_rule);
        heightLayout = itemView.findViewById(R.id.ll_height);
        weightLayout = itemView.findViewById(R.id.ll_weight);
        commenterLayout = (RelativeLayout) itemView.findViewById(R.id.rl_commenter);
    }

    /**
     * Does nothing when the floor or its commit info is null. The floor's CommentEntity must also
     * be non-null, because its result is read directly.
     */
    @Override public final void bind(int pos, Object data) {
            final CommitCommentFloorModleInfo commitCommentFloorModleInfo = (CommitCommentFloorModleInfo) data;
            if (!PatchProxy.proxy(new Object[]{pos, commitCommentFloorModleInfo}, this, changeQuickRedirect, false, 11741, new Class[]{Integer.TYPE, CommitCommentFloorModleInfo.class}, Void.TYPE).isSupported) {
                if (commitCommentFloorModleInfo != null && commitCommentFloorModleInfo.getCommitCommentInfo() != null) {
                    floorInfo = commitCommentFloorModleInfo;
                    commitInfo = floorInfo.getCommitCommentInfo();
                    // isCategoryFour comes from the commit info, whereas the rating branches below
                    // test the CommentEntity's own category type.
                    isCategoryFour = commitInfo.getCategoryType() == 4;
                    commentEntity = commitCommentFloorModleInfo.getCommentEntity();
                    commentResult = commitCommentFloorModleInfo.getCommentEntity().getResult();

                    // Labels are replaced only by a non-empty list; a null or empty list keeps the
                    // labels from the previous bind.
                    if (commitInfo.getProductLabel() != null && commitInfo.getProductLabel().size() > 0) {
                        productLabels.clear();
                        productLabels.addAll(commitInfo.getProductLabel());
                    }

                    if (commitInfo != null) {
                        textRule = commitInfo.getCommitRuleForText();
                        picRule = commitInfo.getCommitRuleForPic();
                        finalRule = commitInfo.getCommitRuleForFinal();
                    }

                    // A second redirect point around the view setup; the listener wiring below is
                    // checked separately.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11742, new Class[0], Void.TYPE).isSupported) {
                        ImageLoader.getInstance().load(context, commitInfo.getProductPictureUrl() ,productPicture);
                        productName.setText(commitInfo.getProductName());

                        commentEdit.setHint(commitInfo.getCommentHint());
                        String type = commitCommentFloorModleInfo.getType();
                        int typeIndex = -1;
                        // Maps type "0", "2" and "4" to 0, 1 and 2: first by hash code (48, 50 and
                        // 52 are the hash codes of those one-character strings), then confirmed by
                        // equals. Any other type leaves -1, so no case runs and commentType and
                        // the views keep their previous state.
                        switch (type.hashCode()) {
                            case 48:
                                if (type.equals("0")) {
                                    typeIndex = 0;
                                }
                                break;
                            case 50:
                                if (type.equals("2")) {
                                    typeIndex = 1;
                                }
                                break;
                            case 52:
                                if (type.equals("4")) {
                                    typeIndex = 2;
                                }
                                break;
                        }
                        switch (typeIndex) {
                            case 0:
                                commentType = "COMMENT_IMAGE";
                                // Category 4 uses step mode 2 and a result rating of 10; other
                                // categories use step mode 1 and 5. The bar itself then shows the
                                // stored star value.
                                if (commitCommentFloorModleInfo.getCommentEntity().getCategoryType() == 4) {
                                    ratingBar.setStepMode(2);
                                    commentResult.setRating(10);
                                } else {
                                    ratingBar.setStepMode(1);
                                    commentResult.setRating(5);
                                }
                                ratingBar.setTouchEnabled(true);
                                ratingBar.setRating(commitInfo.getStar());
                                commentEdit.setCursorVisible(true);
                                commentEdit.setFocusable(true);
                                commentEdit.setFocusableInTouchMode(true);
                                ViewUtils.show(anonymityView);

                                // Height and weight inputs appear only when the product asks for
                                // customer properties.
                                if (commitInfo.isHaveCustomerProperty()) {
                                    ViewUtils.show(heightLayout);
                                    ViewUtils.show(weightLayout);
                                } else {
                                    ViewUtils.hide(heightLayout);
                                    ViewUtils.hide(weightLayout);
                                }
                                ViewUtils.show(labelList);
                                break;
                            // Type "2": the first comment's rating is shown read-only, while new
                            // text can still be typed.
                            case 1:
                                ratingBar.setTouchEnabled(false);
                                commentType = "COMMENT_CONTINUE_IMAGE";
                                if (commitCommentFloorModleInfo.getCommentEntity().getCategoryType() == 4) {
                                    // Category 4 ratings are halved for display, e.g. 8 shows as
                                    // 4.0; other categories pass through unchanged.
                                    ratingBar.setRating(commitInfo.getFirstCommentRating() / 2.0f);
                                } else {
                                    ratingBar.setRating((float) commitInfo.getFirstCommentRating());
                                }
                                commentEdit.setCursorVisible(true);
                                commentEdit.setFocusable(true);
                                commentEdit.setFocusableInTouchMode(true);
                                ViewUtils.hide(anonymityView);
                                ViewUtils.hide(heightLayout);
                                ViewUtils.hide(weightLayout);
                                ViewUtils.hide(labelList);
                                break;
                            // Type "4": the earlier additional comment is shown read-only, with no
                            // focus or cursor, and the tip is hidden.
                            case 2:
                                commentType = "COMMENT_CONTINUE_IMAGE";
                                ratingBar.setTouchEnabled(false);
                                if (commitCommentFloorModleInfo.getCommentEntity().getCategoryType() == 4) {
                                    ratingBar.setRating(commitInfo.getFirstCommentRating() / 2.0f);
                                } else {
                                    ratingBar.setRating((float) commitInfo.getFirstCommentRating());
                                }
                                commentEdit.setCursorVisible(false);
                                commentEdit.setFocusable(false);
                                commentEdit.setFocusableInTouchMode(false);
                                commentEdit.setText(commitInfo.getAddCommentContent());
                                ViewUtils.hide(anonymityView);
                                ViewUtils.hide(heightLayout);
                                ViewUtils.hide(weightLayout);
                                ViewUtils.hide(tipText);
                                ViewUtils.hide(labelList);
                                break;
                        }
                        // The commenter layout is hidden for official commentators and shown for
                        // everyone else.
                        if (commenterLayout != null) {
                            if (commitInfo.isOfficialCommentator) {
                                commenterLayout.setVisibility(View.GONE);
                            } else {
                                commenterLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Resets the tip to stage 0 on every bind, before any input arrives.
                        updateTipView(0);
                    }

                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11743, new Class[0], Void.TYPE).isSupported) {
                        // Only a non-empty first comment id overwrites the result's comment id.
                        if (!TextUtils.isEmpty(commitInfo.getFirstCommentId())) {
                            commentResult.setCommentId(commitInfo.getFirstCommentId());
                        }
                        anonymityView.setOnClickListener(new AnonymousToggleListener(this));
                        // Tag 5, plus the award rule stored under key Integer.MIN_VALUE, let the
                        // shared clickListener recognise this view. clickListener must be set
                        // before bind, or null is attached.
                        awardRuleView.setTag(5);
                        awardRuleView.setTag(Integer.MIN_VALUE, commitInfo.getAwardRule());
                        awardRuleView.setOnClickListener(clickListener);
                        ratingBar.setOnRatingChangedListener(new StarRatingListener(this));

                        labelAdapter.setOnItemClickListener(new ProductLabelClickListener(this));
                        // The comment box is watched only for types "0" and "2", since "4" is
                        // read-only. Height and weight are watched for every type, even when they
                        // are hidden.
                        if (floorInfo.getType().equals("0") || floorInfo.getType().equals("2")) {
                            addTextWatcher(commentEdit);
                        }
                        addTextWatcher(weightEdit);
                        addTextWatcher(heightEdit);
                        // 处理选图返回的结果
                        if (floorInfo.getData() != null && floorInfo.getRequestCode() != Integer.MIN_VALUE && floorInfo.getResultCode() != Integer.MIN_VALUE) {
                            // Integer.MIN_VALUE marks an unset request or result code. The intent
                            // is copied and the stored data cleared before dispatch, so a later
                            // rebind does not hand the same result to the album twice.
                            Intent intent = new Intent(floorInfo.getData());
                            floorInfo.setData(null);
                            albumView.onActivityResult(floorInfo.getRequestCode(), floorInfo.getResultCode(), intent);
                        }

                        if (commenterLayout != null) {
                            commenterLayout.setOnClickListener(new BackClickListener(this));
                        }
                    }
                    // The official-commentator tip text and icon are set only when the commit info
                    // carries a tip; otherwise they keep their earlier content.
                    if (commenterTipText != null && commitCommentFloorModleInfo.getCommitCommentInfo() != null && commitCommentFloorModleInfo.getCommitCommentInfo().commentOfficialTip != null) {
                        commenterTipText.setText(commitCommentFloorModleInfo.getCommitCommentInfo().commentOfficialTip.tips);
                        ImageLoader.getInstance().load(context, commitInfo.commentOfficialTip.icon, commenterMark);
                    }
                }
            }
    }

    /**
     * Removes the watcher a previous bind put on this EditText before adding a new one, so
     * rebinding never stacks this holder's watchers on the same field.
     */
    private void addTextWatcher(final EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 11748, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            TextWatcher oldWatcher = textWatchers.get(editText);
            if (oldWatcher != null) {
                editText.removeTextChangedListener(oldWatcher);
            }
            TextWatcher watcher = new CommentTextWatcher(this, editText);
            textWatchers.put(editText, watcher);
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * picAdd is the key checked against uploadedPicMap. retry is passed on to the callback and is
     * true when UploadHandler resends. The skip check below can itself be redirected through
     * PatchProxy.
     */
    public final void uploadPic(String path, PhotoAdapter.PhotoViewHolder photoViewHolder, String picAdd,  final boolean retry) {
        if (!PatchProxy.proxy(new Object[]{path, photoViewHolder, picAdd, retry ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 11749, new Class[]{String.class, PhotoAdapter.PhotoViewHolder.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // 已上传过、或缺少上下文和评论数据时不再上传
            PatchProxyResult uploadedResult = PatchProxy.proxy(new Object[]{picAdd}, this, changeQuickRedirect, false, 11752, new Class[]{String.class}, Boolean.TYPE);
            // Stops when there is no context, map or result, or when picAdd already maps to a
            // non-empty id; a key mapped to an empty id is sent again.
            if (uploadedResult.isSupported ? ((Boolean) uploadedResult.result).booleanValue() : this.context == null || this.uploadedPicMap == null || (this.uploadedPicMap.containsKey(picAdd) && !TextUtils.isEmpty(this.uploadedPicMap.get(picAdd))) || this.commentResult == null) {
                return;
            }
            if (photoViewHolder == null) {
                return;
            }
            // Shows the uploading overlay and hides the re-upload text before sending, so a
            // retried photo switches back to the uploading state.
            ViewUtils.show(photoViewHolder.uploadLayout);
            ViewUtils.show(photoViewHolder.uploadText);
            ViewUtils.hide(photoViewHolder.reuploadText);
            photoViewHolder.uploadText.setText("正在上传");
            CommitImageInfo commitImageInfo = new CommitImageInfo();
            UploadImageRequest uploadImageRequest = new UploadImageRequest(this.context, commitImageInfo);
            uploadImageRequest.setRequestPost(true);
            uploadImageRequest.setShowToast(false);
            uploadImageRequest.setShowLoading(false);
            uploadImageRequest.imageFile = StringUtils.encode(path);
            uploadImageRequest.imageType = commentType;
            uploadImageRequest.mainProductId = commentEntity.getMainProductId();
            uploadImageRequest.productCategory = commentEntity.getCategory();
            uploadImageRequest.productId = commentEntity.getProductId();
            // sort carries the photo's adapter position at send time as a string, e.g. position 2
            // gives "2".
            uploadImageRequest.sort = "" + photoViewHolder.getAdapterPosition();
            // The request is asynchronous, so this returns at once; the callback receives the
            // request, holder, key, info object, retry flag and path needed to finish or retry
            // this photo.
            uploadImageRequest.asyncJsonRequest(new UploadCallback(this, uploadImageRequest, photoViewHolder, picAdd, commitImageInfo, retry, path));
        }
    }

    /**
     * A null holder does nothing. Otherwise ids are refreshed first, then the path and holder go
     * to PhotoLoadTask on the background executor.
     */
    public final void uploadPhoto(String path, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        if (!PatchProxy.proxy(new Object[]{path, photoViewHolder}, this, changeQuickRedirect, false, 11750, new Class[]{String.class, PhotoAdapter.PhotoViewHolder.class}, Void.TYPE).isSupported) {
            if (photoViewHolder == null) {
                return;
            }
            updatePicIds();
            BackgroundExecutor.getInstance().execute(new PhotoLoadTask(this, path, photoViewHolder));
        }
    }

    /**
     * An empty album counts as fully uploaded. Otherwise every album photo path must be a key in
     * uploadedPicMap, and the first missing one returns false.
     */
    private boolean isAllPicUploaded() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11753, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        List photoPaths = this.albumView.getPhotoPaths();
        if (photoPaths.size() == 0) {
            return true;
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!this.uploadedPicMap.containsKey(photoPaths.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the result's id list only when all photos are uploaded; until then the lists stay
     * as they were and only isUploadOver is updated.
     */
    final void updatePicIds() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11754, new Class[0], Void.TYPE).isSupported) {
            boolean isAllPicUploaded = isAllPicUploaded();
            int i = 0;
            if (isAllPicUploaded) {
                // The list depends on the floor type: "0" fills mPicId, "2" mAddCommentPicId and
                // "4" mAddPicId, each cleared first and refilled in album order. E.g. paths [a, b]
                // mapped to ids [x, y] on type "2" add x, then y. An empty album just clears that
                // list, and any other type leaves all lists alone.
                List photoPaths = this.albumView.getPhotoPaths();
                if (photoPaths.size() > 0) {
                    if (this.floorInfo.getType().equals("0")) {
                        this.commentResult.mPicId.clear();
                        while (i < photoPaths.size()) {
                            this.commentResult.addPic(this.uploadedPicMap.get(photoPaths.get(i)));
                            i++;
                        }
                    } else if (this.floorInfo.getType().equals("2")) {
                        this.commentResult.mAddCommentPicId.clear();
                        while (i < photoPaths.size()) {
                            this.commentResult.addCommentPic(this.uploadedPicMap.get(photoPaths.get(i)));
                            i++;
                        }
                    } else if (this.floorInfo.getType().equals("4")) {
                        this.commentResult.mAddPicId.clear();
                        while (i < photoPaths.size()) {
                            this.commentResult.addAddPic(this.uploadedPicMap.get(photoPaths.get(i)));
                            i++;
                        }
                    }
                } else if (this.floorInfo.getType().equals("0")) {
                    this.commentResult.mPicId.clear();
                } else if (this.floorInfo.getType().equals("2")) {
                    this.commentResult.mAddCommentPicId.clear();
                } else if (this.floorInfo.getType().equals("4")) {
                    this.commentResult.mAddPicId.clear();
                }
            }
            // Recomputed after the rebuild and written on every call, whether or not all photos
            // are uploaded.
            this.commentResult.isUploadOver = isAllPicUploaded();
        }
    }

    /**
     * Drops every pending callback and message on handler, including posts from onInputChanged;
     * uploadHandler's queue is not touched.
     */
    @Override public final void reset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11755, new Class[0], Void.TYPE).isSupported) {
            super.reset();
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public final void updateTipView(int type) {
        if (!PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11756, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The staged, highlighted tip is used only for category 4 on type "0"; every other
            // floor falls through to the length check at the end.
            if (this.isCategoryFour && this.floorInfo.getType().equals("0")) {
                // Default highlight colour, replaced by the rule's own colour when it has one;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                int parseColor = Color.parseColor("#FF463C");
                Color.parseColor("#B4B4B4");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpannableString spannableString;
                switch (type) {
                    case 0:
                        if (this.textRule != null) {
                            String grantDesc = this.textRule.getGrantDesc();
                            if (!StringUtils.isEmpty(this.textRule.getHighLightColor())) {
                                parseColor = Color.parseColor(this.textRule.getHighLightColor());
                            }
                            spannableString = new SpannableString(grantDesc);
                            // Each placeholder colours the range from its start to its end, and
                            // each range must lie within the description or setSpan throws
                            // IndexOutOfBoundsException. The text is appended only when the rule
                            // has placeholders, so a rule without them leaves the tip empty.
                            if (!(this.textRule.getPlaceHolders() == null || this.textRule.getPlaceHolders().size() <= 0)) {
                                for (CommitBellGrantRuleHighLightInfo commitBellGrantRuleHighLightInfo : this.textRule.getPlaceHolders()) {
                                    spannableString.setSpan(new ForegroundColorSpan(parseColor), commitBellGrantRuleHighLightInfo.getHighLightStart(), commitBellGrantRuleHighLightInfo.getHighLightEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                spannableStringBuilder.append(spannableString);
                                break;
                            }
                        }
                        break;
                    case 1:
                        // Stage 1 uses the picture rule and stage 2 the final rule, with the same
                        // highlighting steps. An absent rule or an unknown stage leaves the tip
                        // empty but visible.
                        if (this.picRule != null) {
                            String grantDesc2 = this.picRule.getGrantDesc();
                            if (!StringUtils.isEmpty(this.picRule.getHighLightColor())) {
                                parseColor = Color.parseColor(this.picRule.getHighLightColor());
                            }
                            spannableString = new SpannableString(grantDesc2);
                            if (!(this.picRule.getPlaceHolders() == null || this.picRule.getPlaceHolders().size() <= 0)) {
                                for (CommitBellGrantRuleHighLightInfo commitBellGrantRuleHighLightInfo2 : this.picRule.getPlaceHolders()) {
                                    spannableString.setSpan(new ForegroundColorSpan(parseColor), commitBellGrantRuleHighLightInfo2.getHighLightStart(), commitBellGrantRuleHighLightInfo2.getHighLightEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                spannableStringBuilder.append(spannableString);
                                break;
                            }
                        }
                        break;
                    case 2:
                        if (this.finalRule != null) {
                            String grantDesc3 = this.finalRule.getGrantDesc();
                            if (!StringUtils.isEmpty(this.finalRule.getHighLightColor())) {
                                parseColor = Color.parseColor(this.finalRule.getHighLightColor());
                            }
                            spannableString = new SpannableString(grantDesc3);
                            if (!(this.finalRule.getPlaceHolders() == null || this.finalRule.getPlaceHolders().size() <= 0)) {
                                for (CommitBellGrantRuleHighLightInfo commitBellGrantRuleHighLightInfo3 : this.finalRule.getPlaceHolders()) {
                                    spannableString.setSpan(new ForegroundColorSpan(parseColor), commitBellGrantRuleHighLightInfo3.getHighLightStart(), commitBellGrantRuleHighLightInfo3.getHighLightEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                spannableStringBuilder.append(spannableString);
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
                this.tipText.setText(spannableStringBuilder);
                this.tipText.setVisibility(View.VISIBLE);
                return;
            }
            // Other floors hide the tip once the comment reaches 5 characters: 4 characters show
            // it and 5 hide it. INVISIBLE keeps the tip's space in the layout.
            this.tipText.setVisibility(this.commentEdit.getText().length() >= 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Length threshold from the text rule, or 0 when there is no rule; onInputChanged treats 0 as
     * 15.
     */
    final int getLimitUp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11757, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.textRule != null ? this.textRule.getLimitUp() : 0;
    }

	/**
	 * Inner handler that holds its Context only weakly, so messages are ignored once that Context
	 * is collected. As an inner class it still refers to the enclosing holder.
	 */
	final class UploadHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<Context> contextRef;

        UploadHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public final void handleMessage(Message message) {
            if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11770, new Class[]{Message.class}, Void.TYPE).isSupported) {
                Context context = this.contextRef.get();
                if (context != null) {
                    // Only what 0 is handled. obj must be a List of path, PhotoViewHolder and
                    // picAdd, in that order, which are resent through uploadPic with retry set to
                    // true.
                    switch (message.what) {
                        case 0:
                            List list = (List) message.obj;
                            CommentFloorVH.this.uploadPic((String) list.get(0), (PhotoAdapter.PhotoViewHolder) list.get(1), (String) list.get(2),  true);
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }
}
