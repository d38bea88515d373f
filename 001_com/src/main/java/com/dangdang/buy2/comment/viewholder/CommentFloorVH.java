/*
 * Drives one floor of the comment-editing list: star rating, title, a rich content editor holding
 * guide labels, height and weight, product labels, reward tips, and an album of photos and a
 * video. bind() unpacks a CommitCommentFloorModleInfo into fields, configures the views for floor
 * type "0", "2" or "4", and installs listener objects, each built around this holder. The methods
 * below turn rating, text, label, album and upload changes into values on the shared
 * CommentResultEntity. Media is compressed on BackgroundExecutor, handed back through a Message to
 * WeakContextHandler, and uploaded from there. Results are keyed by album path in uploadedImageIds
 * and uploadedVideoInfo, and syncImageIds or syncVideoIds copy them into the result only once
 * every album path has its ids.
 */
package com.dangdang.buy2.comment.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.widget.RichLayoutManager;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.comment.adapter.CommentLabelAdapter;
import com.dangdang.buy2.comment.adapter.SpaceItemDecoration;
import com.dangdang.buy2.comment.event.CommentCounter;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.comment.request.VideoUploadRequest;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleHighLightInfo;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.dangdang.buy2.commentcentre.request.UploadImageRequest;
import com.dangdang.buy2.commentcentre.viewholder.CommentComponentVH;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.album.widget.AddPhotoView;
import com.dangdang.buy2.widget.album.widget.PhotoAlbumVH;
import com.dangdang.buy2.widget.album.widget.PhotoViewHolder;
import com.dangdang.buy2.widget.album.widget.VideoViewHolder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps per-bind model references in fields, so every handler method assumes bind has already run
 * for the current item.
 */
public class CommentFloorVH  extends CommentComponentVH {
    private final View introBg;
    private final ImageView roleIcon;
    private final TextView introText;
    /**
     * Source of the product ids that every image and cover upload request sends.
     */
    private CommentEntity commentEntity;
    CommitCommentFloorModleInfo floorInfo;
    final EditText titleEdit;
    public RichEditText contentEdit;
    private final EasyTextView awardRuleView;
    private final EasyTextView tipsView;
    private final CustomAnimRatingBar ratingBar;
    final EditText weightEdit;
    final EditText heightEdit;
    private final RelativeLayout heightLayout;
    private final RelativeLayout weightLayout;
    final EasyTextView anonymityView;
    final Context context;
    private final RecyclerView labelRecycler;
    private final CommentLabelAdapter labelAdapter;
    /**
     * Keyed label segments of the content: the selectedLabelKey entry holds the plain text before
     * any label, and every other entry holds one guide label plus the text typed after it. The
     * map's iteration order is the order rebuildContent writes them back.
     */
    Map<String, GuideLabelModel> labelMap;

    private CommitBellGrantRuleInfo textGrantRule;
    private CommitBellGrantRuleInfo picGrantRule;
    private CommitBellGrantRuleInfo finalGrantRule;
    private ConstraintLayout guideLayout;
    final TextView starDesc;

     CommentEntity.CommentResultEntity commentResult;
    private List<ProductLabelInfo> productLabels = new ArrayList<>();
    /**
     * Category 4 items get a ten-point rating, doubled storage, and reward tips driven by grant
     * rules.
     */
    private boolean isCategoryType4;
    boolean isLoading = false;
    /**
     * Whether the content last reached five characters, so checkCommitState notifies clickListener
     * only when the length crosses that threshold.
     */
    private boolean isLengthMet = false;
    CommitCommentInfo commentInfo;
    /**
     * Receives compression results posted from background threads and starts the matching upload
     * on this handler's thread.
     */
    final WeakContextHandler messageHandler;
    /**
     * Runs FloorTagRunnable posts; reset() removes everything queued here so nothing runs against
     * a recycled holder.
     */
    private Handler uiHandler = new Handler();
    /**
     * Sent as imageType with every image and cover upload; it stays empty until bind reaches a
     * type branch.
     */
    private String commentType = "";
    /**
     * Album path to server image id. An entry with a non-empty id makes uploadImage skip that
     * path.
     */
    private final Map<String, String> uploadedImageIds = new HashMap<>();
    /**
     * Video path to a two-slot array: slot 0 is the video record id and slot 1 is the cover image
     * id.
     */
    final Map<String, String[]> uploadedVideoInfo = new HashMap<>();
    /**
     * Paths with an upload in flight; isUploading reads it so a tapped item shows its progress
     * state instead of starting again.
     */
    final List<String> uploadingPaths = new ArrayList<>();
    /**
     * One watcher per EditText, so a rebind replaces the earlier watcher rather than stacking a
     * second one.
     */
    private final Map<EditText, TextWatcher> limitWatchers = new HashMap<>();
    final ImageView editIcon;
    final AddPhotoView photoAlbum;
    final ImageView fullScreenIcon;
    /**
     * Raised only for the moment rebuildContent clears the editor.
     */
    boolean isUpdatingContent = false;
    boolean isRefreshPending = false;
    /**
     * Passed to itemListener by notifyPendingState for both the show and hide calls.
     */
    int pendingIndex = 0;
    boolean isPendingReady = false;
    /**
     * False while a video upload runs; set true when an upload succeeds or fails for good.
     * onVideoItemAdded reads it to decide whether to show the error state.
     */
    boolean isVideoReady = false;
    AddPhotoView.PhotoItemListener photoAddListener = new CommentFloorPhotoListener(this);

    /**
     * Looks up every view before initLab runs, because initLab attaches listeners to those views.
     */
    public CommentFloorVH(Context context, View view) {
        super(view);
        this.context = context;
        // Holds the context only weakly, so a queued upload message does not keep a finished
        // screen alive.
        this.messageHandler = new WeakContextHandler(context);
        roleIcon = view.findViewById(R.id.iv_role);
        introText = view.findViewById(R.id.tv_introduce);
        ratingBar = view.findViewById(R.id.rb_star);
        labelRecycler = view.findViewById(R.id.rv_label);

        // 12 列网格，每项的跨度由 RichLayoutManager 计算
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 12);
        gridLayoutManager.setSpanSizeLookup(new RichLayoutManager());

        labelAdapter = new CommentLabelAdapter(context, productLabels);
        // Spacing of 13 dp, converted to pixels, between product label items.
        labelRecycler.addItemDecoration(new SpaceItemDecoration(StringUtils.dpToPx(context, 13)));
        labelRecycler.setLayoutManager(gridLayoutManager);
        labelRecycler.setAdapter(labelAdapter);


        titleEdit = view.findViewById(R.id.et_evaluate_title);
        contentEdit = view.findViewById(R.id.et_evaluate_content);
        awardRuleView = view.findViewById(R.id.etv_award_rule);
        tipsView = view.findViewById(R.id.etv_tips);
        editIcon = view.findViewById(R.id.iv_comment_edit);
        photoAlbum = view.findViewById(R.id.comment_albums);
        anonymityView = view.findViewById(R.id.etv_anonymity);
        introBg = view.findViewById(R.id.view_introduce_bg);
        fullScreenIcon = view.findViewById(R.id.iv_full_screen);
        guideLayout = view.findViewById(R.id.view_guide_label);
        starDesc = view.findViewById(R.id.tv_star_des);
        heightLayout = view.findViewById(R.id.ll_height);
        weightLayout = view.findViewById(R.id.ll_weight);
        weightEdit = view.findViewById(R.id.et_weight);
        heightEdit = view.findViewById(R.id.et_height);
        initLab();



    }
    /**
     * Wires the album, full-screen icon and content editor listeners. The context must be an
     * Activity, because the keyboard watcher casts it.
     */
    private void initLab() {
        if (photoAlbum != null) {
            photoAlbum.setListener(photoAddListener);
        }
        if (fullScreenIcon != null) {
            fullScreenIcon.setOnClickListener(new FloorItemClickListener(this));
        }
        if (contentEdit != null) {
            contentEdit.setOnTouchListener(new EvaluateContentTouchListener(this));
            contentEdit.setLabelListener(new GuideLabelSelectListener(this));
            contentEdit.setTextChangeListener(new GuideTextChangeListener(this));
            contentEdit.setOnFocusChangeListener(new EvaluateFocusListener(this));
        }
        KeyboardWatcher.setKeyboardListener((Activity) context, new CommentFloorPageListener(this));
    }
    /**
     * Map key for the plain segment that has no label code.
     */
    String selectedLabelKey = "-1";
    private void updateLabel(GuideLabelModel data) {
        contentEdit.insertGuideLabel(data);
    }

    /**
     * Regenerates the editor from labelMap. It clears the text and the label count, then, for each
     * entry in iteration order, inserts its label chip when it has a code and appends its content.
     * For example, {"-1": "nice", "A": label A with "fast"} becomes "nice", then label A, then
     * "fast". An entry without a code is stored back under selectedLabelKey.
     */
    void rebuildContent() {
        editIcon.setVisibility(View.VISIBLE);
        // The flag is raised only around the clear, so the appends that follow go through as
        // normal edits.
        this.isUpdatingContent = true;
        contentEdit.getText().clear();
        contentEdit.resetLabelCount();
        isUpdatingContent = false;

        for (GuideLabelModel tag : labelMap.values()) {
            if (!TextUtils.isEmpty(tag.getLabelCode())) {
                updateLabel(tag);
            } else {
                labelMap.put(selectedLabelKey, tag);
            }
            contentEdit.append(tag.getContent());
        }
    }
    /**
     * Inner, non-static handler. It drops a message once the weakly held context has been
     * collected, and otherwise hands it to the outer holder's handleMessage.
     */
    private final class WeakContextHandler extends Handler {

        private WeakReference<Context> contextRef;

        WeakContextHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context reference = contextRef.get();
            if (reference == null) {
                return;
            }
            CommentFloorVH.this.handleMessage(msg);
        }
    }
    @Override
    public final void bind(int position, Object data) {
        // Requires the data to be a CommitCommentFloorModleInfo; a null item or one without commit
        // info leaves the views untouched.
        CommitCommentFloorModleInfo holder = (CommitCommentFloorModleInfo) data;
        if (null == holder || null == holder.getCommitCommentInfo()) {
            return;
        }

        floorInfo = holder;

        commentInfo = holder.getCommitCommentInfo();
        isCategoryType4 = commentInfo.getCategoryType() == 4;
        commentEntity = holder.getCommentEntity();
        commentResult = holder.getCommentEntity().getResult();
        // Writes go straight into the result's own content map, so edits survive a rebind. An
        // empty map is seeded with an empty plain entry at indices 0..0; a non-empty map is
        // rebuilt into the editor.
        labelMap = commentResult.getContentMap();
        if(labelMap.isEmpty()) {
            GuideLabelModel model = new GuideLabelModel();
            model.setLabelCode("");
            model.setContent("");
            model.setEndIndex(0);
            model.setStartIndex(0);
            labelMap.put(selectedLabelKey, model);
        } else {
            rebuildContent();
        }

        // Applies a label tap carried on the item. Type 1 inserts the label. Any other type
        // removes it, but only when its following content is at most one character: "a" is
        // removed, while "ab" shows a toast. After a removal the content is rebuilt and a
        // CommentCounter with the label's count is posted on EventBus.
        GuideLabelModel selectLabel = holder.getSelectLabel();
        if (isExpectionalSelectLablel(selectLabel)) {

            if (selectLabel.getType() == 1) { //标签
                updateLabel(selectLabel);
            } else {


                if (labelMap.get(selectLabel.getKey()) != null) {

                    if (labelMap.get(selectLabel.getKey()).getContent().length() > 1) {
                        ToastManager.with(DDApplication.getInstance()).show("请先删除标签后的内容喔");
                    } else {
                        labelMap.remove(selectLabel.getKey());
                        rebuildContent();

                        CommentCounter counter = new CommentCounter();
                        counter.setCount(selectLabel.getCount());
                        EventBus.getDefault().post(counter);
                    }
                }
            }
        }

        // Cleared so the same tap is not applied again on the next bind.
        holder.setSelectLabel(null);

        // Product labels are replaced only by a non-empty list; otherwise the adapter keeps the
        // previous items.
        if (commentInfo.getProductLabel() != null && commentInfo.getProductLabel().size() > 0) {
            productLabels.clear();
            productLabels.addAll(commentInfo.getProductLabel());
        }


        if (commentInfo != null) {
            textGrantRule = commentInfo.getCommitRuleForText();
            picGrantRule = commentInfo.getCommitRuleForPic();
            finalGrantRule = commentInfo.getCommitRuleForFinal();
        }
        // Runs before the type switch, so the type "4" text set later does not affect whether the
        // hint is applied.
        bindDataToView();
        // 标题
        titleEdit.setText(commentResult.getCommentTitle());

        if (TextUtils.isEmpty(commentResult.getCommentTitle())) {
            titleEdit.setTypeface(null, Typeface.NORMAL);
        } else {
            titleEdit.setTypeface(null, Typeface.BOLD);
        }



        // Type "0" is an editable first comment. Types "2" and "4" show the first comment's stars
        // read-only, and "4" also locks the editor and shows the added content. Any other type
        // matches no branch, so views keep whatever state an earlier bind gave them.
        switch (floorInfo.getType()) {
            case "0":
                commentType = "COMMENT_IMAGE";
                // Category 4 uses star step mode 2 and seeds a result rating of 10; other
                // categories use step mode 1 and seed 5. The bar then shows the saved star value.
                if (floorInfo.getCommentEntity().getCategoryType() == 4) {
                    ratingBar.setStepMode(2);
                    commentResult.setRating(10);
                } else {
                    ratingBar.setStepMode(1);
                    commentResult.setRating(5);
                }
                ratingBar.setTouchEnabled(true);
                ratingBar.setRating(commentInfo.getStar());
                contentEdit.setCursorVisible(true);
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                ViewUtils.show(anonymityView);
                anonymityView.setClickable(true);
                if (commentInfo.isHaveCustomerProperty()) {
                    ViewUtils.show(heightLayout);
                    ViewUtils.show(weightLayout);
                } else {
                    ViewUtils.hide(heightLayout);
                    ViewUtils.hide(weightLayout);
                }

                ViewUtils.show(labelRecycler);
                break;
            case "2":
                ratingBar.setTouchEnabled(false);
                commentType = "COMMENT_CONTINUE_IMAGE";
                if (floorInfo.getCommentEntity().getCategoryType() == 4) {
                    // The first-comment rating is on a ten-point scale here, so 8 displays as 4.0
                    // stars.
                    ratingBar.setRating(commentInfo.getFirstCommentRating() / 2f);
                } else {
                    ratingBar.setRating((float) commentInfo.getFirstCommentRating());
                }
                contentEdit.setCursorVisible(true);
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                ViewUtils.makeInvisible(anonymityView);
                anonymityView.setClickable(false);
                ViewUtils.hide(heightLayout);
                ViewUtils.hide(weightLayout);
                ViewUtils.hide(labelRecycler);
                break;
            case "4":
                commentType = "COMMENT_CONTINUE_IMAGE";
                ratingBar.setTouchEnabled(false);
                if (floorInfo.getCommentEntity().getCategoryType() == 4) {
                    ratingBar.setRating(commentInfo.getFirstCommentRating() / 2f);
                } else {
                    ratingBar.setRating((float) commentInfo.getFirstCommentRating());
                }
                contentEdit.setCursorVisible(false);
                contentEdit.setFocusable(false);
                contentEdit.setFocusableInTouchMode(false);
                contentEdit.setText(commentInfo.getAddCommentContent());
                ViewUtils.makeInvisible(anonymityView);
                anonymityView.setClickable(false);
                ViewUtils.hide(heightLayout);
                ViewUtils.hide(weightLayout);
                ViewUtils.hide(labelRecycler);
                ViewUtils.hide(tipsView);
                break;
        }

        // 设置头部是否显示
        if (floorInfo.getType().equals("0") && commentInfo != null
                && "0".equals(commentInfo.getProductMedium())) {
            if (commentInfo.isOfficialCommentator) {
                introBg.setVisibility(View.GONE);
                roleIcon.setVisibility(View.GONE);
            } else {
                introBg.setVisibility(View.VISIBLE);
                roleIcon.setVisibility(View.VISIBLE);
            }
        } else {
            introBg.setVisibility(View.GONE);
            roleIcon.setVisibility(View.GONE);
        }
        // Runs with the current content length so isLengthMet and the tips match restored text
        // before any typing.
        checkCommitState(contentEdit.getRealTextLength());
        hackView();
        addClickListener();



        if (introText != null && holder.getCommitCommentInfo() != null && holder.getCommitCommentInfo().commentOfficialTip != null) {
            String text = holder.getCommitCommentInfo().commentOfficialTip.tips;

            if (text != null) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);

                // 修改文本中所有数字为红色
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // 如果存在 "银铃铛"，同样改色
                if (text.contains("银铃铛")) {
                    // Only the first occurrence is coloured; the +3 is the phrase's length in
                    // characters.
                    int startIndex = text.indexOf("银铃铛");
                    spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), startIndex, startIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                introText.setText(spanBuilder);
            } else {
                introText.setText(text);
            }
            ImageLoader.getInstance().load(context, commentInfo.commentOfficialTip.icon, roleIcon);
        }
    }

    private boolean isExpectionalSelectLablel(GuideLabelModel selectLabel) {
        return selectLabel != null && selectLabel.isSelected();
    }

    /**
     * Padded with eight leading spaces, and applied only while the editor is empty.
     */
    private void bindDataToView() {
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            contentEdit.setHint("        " + commentInfo.getCommentHint());
        }
    }

    /**
     * For a continued comment, the result takes the first comment's id as its comment id.
     */
    private void hackView() {
        if (!TextUtils.isEmpty(commentInfo.getFirstCommentId())) {
            commentResult.setCommentId(commentInfo.getFirstCommentId());
        }
    }

    private void addClickListener() {
        anonymityView.setOnClickListener(new CommentFloorAnonymousClickListener(this));
        // Tag 5 and the award rule under key Integer.MIN_VALUE travel with the view to the
        // inherited clickListener.
        awardRuleView.setTag(5);
        awardRuleView.setTag(Integer.MIN_VALUE, commentInfo.getAwardRule());
        awardRuleView.setOnClickListener(clickListener);

        ratingBar.setOnRatingChangedListener(new CommentFloorRatingListener(this));
        labelAdapter.setClickListener(new FloorActionClickListener(this));
        // Only floor types "0" and "2" watch the title; height and weight are watched on every
        // floor.
        if (floorInfo.getType().equals("0")
                || floorInfo.getType().equals("2")) {
            addLimitWatcher(titleEdit);
        }
        addLimitWatcher(weightEdit);
        addLimitWatcher(heightEdit);

        // Replays a stored activity result into the album once. Integer.MIN_VALUE marks an unset
        // code, and the stored Intent is copied and cleared before delivery so a later rebind does
        // not replay it.
        if (floorInfo.getData() != null
                && (floorInfo.getRequestCode() != Integer.MIN_VALUE)
                && (floorInfo.getResultCode() != Integer.MIN_VALUE)) {
            Intent data = new Intent(floorInfo.getData());
            floorInfo.setData(null);
            photoAlbum.onActivityResult(floorInfo.getRequestCode(), floorInfo.getResultCode(), data);
        }

        if (introBg != null) {
            introBg.setOnClickListener(new CommitClickListener(this));
        }
    }

    // 根据星级更新评分和星级描述
    void onRatingChanged(float rating) {
        // Category 4 stores twice the star value (3.5 becomes 7); other categories truncate (3.5
        // becomes 3).
        if (floorInfo.getCommentEntity().getCategoryType() == 4) {
            commentResult.setRating((int) (rating * 2.0F));
        } else {
            commentResult.setRating((int) rating);
        }
        double value = rating;
        // Picks the description by band: up to 1.5, 2 to 2.5, 3 to 3.5, 4 to 4.5, and above 4.5 up
        // to 5. For example, 3.5 shows the third text.
        if (value <= 1.5) {
            starDesc.setText("很差");
        } else if (2.0F <= rating && value <= 2.5) {
            starDesc.setText("较差");
        } else if (3.0F <= rating && value <= 3.5) {
            starDesc.setText("还行");
        } else if (4.0F <= rating && value <= 4.5) {
            starDesc.setText("推荐");
        } else if (4.5 < value && rating <= 5.0F) {
            starDesc.setText("力荐");
        }
        commentInfo.setStar(rating);
    }

    /**
     * A path already uploading only shows its progress label. Action 3 needs both a path and a
     * cover before starting compression and a tips check. Otherwise the delete button shows when
     * every video is done, and the error state with re-upload appears when the last attempt ended
     * without complete ids.
     */
    void onVideoItemAdded(int index, String videoPath, Bitmap cover, PhotoAlbumVH holder, int action) {
        if (isUploading(videoPath)) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.uploadText.setVisibility(View.VISIBLE);
            videoHolder.uploadText.setText("正在上传");
            videoHolder.setFirstItemSelected(true);
            return;
        }
        if (action == 3) {
            if (TextUtils.isEmpty(videoPath)) {
                ToastManager.showToast("请选择视频");
                return;
            }
            if (cover == null) {
                ToastManager.showToast("请选择视频封面");
                return;
            }
            startCoverCompress(videoPath, cover, holder);
            scheduleLengthCheck(index);
            return;
        }
        if (isVideoUploadOver()) {
            ((VideoViewHolder) holder).deleteView.setVisibility(View.VISIBLE);
            return;
        }
        if (isVideoReady && !isVideoUploadOver()) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.deleteView.setVisibility(View.VISIBLE);
            videoHolder.uploadBg.setVisibility(View.VISIBLE);
            videoHolder.uploadText.setVisibility(View.VISIBLE);
            videoHolder.uploadText.setText("上传异常");
            videoHolder.videoView.setClickable(false);
            videoHolder.reUploadText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Syncs video ids before handing the cover to a background runnable for compression.
     */
    private void startCoverCompress(String videoPath, Bitmap cover, PhotoAlbumVH holder) {
        syncVideoIds();
        BackgroundExecutor.getInstance().execute(new BitmapAlbumRunnable(this, cover, holder, videoPath));
    }

    // 压缩视频封面后交给主线程上传
    void compressCoverAndUpload(Bitmap cover, PhotoAlbumVH holder, String videoPath) {
        // Compression is tried a second time when the first attempt returns null. A null cover, or
        // two failed attempts, still posts the message, with a null bitmap.
        Bitmap compressed = null;
        if (cover != null) {
            compressed = ImageUtils.compressBitmap(cover);
            if (compressed == null) {
                compressed = ImageUtils.compressBitmap(cover);
            }
        }
        Message message = Message.obtain();
        message.what = 1;
        // The argument order holder, path, bitmap must match the indexes handleMessage reads for
        // what == 1.
        List<Object> args = new ArrayList<>();
        args.add(holder);
        args.add(videoPath);
        args.add(compressed);
        message.obj = args;
        messageHandler.sendMessage(message);
    }

    void onHeightChanged(Editable editable) {
        // Entries above 300 are reset to "300". Height and the combined body info are then written
        // to the result.
        if (editable.length() > 0 && Integer.valueOf(editable.toString()) > 300) {
            heightEdit.setText("300");
        }
        commentResult.setHeight(getHeightValue());
        commentResult.setBodyInfo(getBodyInfo());
    }

    /**
     * An empty field counts as 0, which getBodyInfo treats as missing.
     */
    private int getHeightValue() {
        if (!TextUtils.isEmpty(heightEdit.getText().toString())) {
            return Integer.parseInt(heightEdit.getText().toString());
        }
        return 0;
    }

    /**
     * Same 300 cap and result update as height.
     */
    void onWeightChanged(Editable editable) {
        if (editable.length() > 0 && Integer.valueOf(editable.toString()) > 300) {
            weightEdit.setText("300");
        }
        commentResult.setWeight(getWeightValue());
        commentResult.setBodyInfo(getBodyInfo());
    }

    private int getWeightValue() {
        if (!TextUtils.isEmpty(weightEdit.getText().toString())) {
            return Integer.parseInt(weightEdit.getText().toString());
        }
        return 0;
    }

    /**
     * Takes the selected labels from the view's Integer.MIN_VALUE tag; a null or empty list leaves
     * the result's previous labels in place.
     */
    @SuppressWarnings("unchecked")
    void onLabelClicked(View view) {
        List<ProductLabelInfo> labels = (List<ProductLabelInfo>) view.getTag(Integer.MIN_VALUE);
        if (labels != null && labels.size() > 0) {
            commentResult.setProductLabelInfos(labels);
        }
    }

    /**
     * Photo holders resync image ids; any other non-null holder resyncs video ids.
     */
    void refreshUploadedIds(PhotoAlbumVH holder) {
        if (holder != null) {
            if (holder instanceof PhotoViewHolder) {
                syncImageIds();
                return;
            }
            syncVideoIds();
        }
    }

    /**
     * Shows the progress text, for example 42 as "42%", and hides delete and re-upload so the item
     * cannot be removed mid-upload.
     */
    void showVideoProgress(VideoViewHolder holder, int progress) {
        if (holder.uploadText.getVisibility() != View.VISIBLE) {
            ViewUtils.show(holder.uploadText);
        }
        if (holder.uploadBg.getVisibility() != View.VISIBLE) {
            ViewUtils.show(holder.uploadBg);
        }
        ViewUtils.hide(holder.reUploadText);
        holder.videoView.setClickable(false);
        ViewUtils.hide(holder.deleteView);
        holder.uploadText.setText(progress + "%");
        holder.setFirstItemSelected(true);
    }

    void onCoverUploadFailed(Boolean retry, UploadImageRequest request, VideoViewHolder holder, String videoPath,
            Bitmap cover, String[] videoInfo) {
        // Retries once, with the retry flag set to FALSE, unless the error code is 1003. A second
        // failure shows the error overlay with delete.
        if (retry && request.getErrorCode() != 1003) {
            uploadCoverImage(holder, videoPath, cover, videoInfo, Boolean.FALSE);
            return;
        }
        ViewUtils.show(holder.uploadBg);
        ViewUtils.show(holder.uploadText);
        ViewUtils.show(holder.deleteView);
        ViewUtils.hide(holder.playIcon);
        holder.videoView.setClickable(false);
    }

    // 同步普通正文的内容；有标签时正文截止到首个标签的位置
    void onContentChanged(CharSequence text) {
        // With only the plain entry, it takes the whole text. With labels present, the plain entry
        // takes text up to the end index of the first labelled entry in iteration order, dropping
        // one trailing newline. For example, "good\n" cut at 5 stores "good".
        if (labelMap.size() == 1 && labelMap.containsKey(selectedLabelKey)) {
            labelMap.get(selectedLabelKey).setContent(text.toString());
            return;
        }
        if (labelMap.containsKey(selectedLabelKey) && labelMap.size() > 1) {
            GuideLabelModel plain = labelMap.get(selectedLabelKey);
            for (GuideLabelModel label : labelMap.values()) {
                if (!TextUtils.isEmpty(label.getLabelCode())) {
                    int end = text.toString().length() > label.getEndIndex() ? label.getEndIndex() : text.toString().length();
                    String part = text.toString().substring(0, end);
                    plain.setContent(part.endsWith("\n") ? part.substring(0, part.length() - 1) : part);
                    break;
                }
            }
            // When the plain part is empty, the editor starts with a newline, and the cursor is at
            // 0, the content is rebuilt to drop that leading line.
            if (plain.getContent().isEmpty() && contentEdit.getText().toString().startsWith("\n")
                    && contentEdit.getSelectionStart() == 0) {
                rebuildContent();
            }
        }
    }

    // 同步某个标签后面的内容
    void onLabelContentChanged(CharSequence text, GuideLabelModel label, int end) {
        // A valid end (not 0 or -1, and past the label's start) stores the text from start up to
        // min(length, end), less one trailing newline. For example, start 6 and end 10 store
        // characters 6 to 9. Otherwise everything from the start onward is stored.
        GuideLabelModel current = labelMap.get(label.getKey());
        if (current != null) {
            if (end != 0 && end != -1 && end > current.getStartIndex()) {
                int min = Math.min(text.toString().length(), end);
                String part = text.toString().substring(current.getStartIndex(), min);
                current.setContent(part.endsWith("\n") ? part.substring(0, part.length() - 1) : part);
                return;
            }
            int min = Math.min(text.toString().length(), current.getStartIndex());
            current.setContent(text.toString().substring(min));
        }
    }

    /**
     * Only photo holders are compressed here; videos go through startCoverCompress.
     */
    void startImageCompress(String path, PhotoAlbumVH holder) {
        if (holder != null && holder instanceof PhotoViewHolder) {
            syncImageIds();
            BackgroundExecutor.getInstance().execute(new PhotoAlbumRunnable(this, path, holder));
        }
    }

    // 压缩图片后交给主线程上传
    void compressAndUpload(String path, PhotoAlbumVH holder) {
        // Compresses within a 720 by 1280 bound and tries again on an empty result. The message
        // carries the compressed file first and the original path last, which becomes the id key.
        String compressed = null;
        if (!TextUtils.isEmpty(path)) {
            String result = ImageUtils.compressImage(path, 720, 1280);
            compressed = TextUtils.isEmpty(result) ? ImageUtils.compressImage(path, 720, 1280) : result;
        }
        Message message = Message.obtain();
        message.what = 0;
        List<Object> args = new ArrayList<>();
        args.add(compressed);
        args.add(holder);
        args.add(path);
        message.obj = args;
        messageHandler.sendMessage(message);
    }

    void onVideoUploaded(String videoPath, VideoViewHolder holder, String[] videoInfo, VideoUploadRequest request) {
        // Marks the video as settled and stores slot 0 from the response. A missing cover id in
        // slot 1 still shows the error state, because isVideoUploadOver needs both slots.
        isVideoReady = true;
        uploadingPaths.remove(videoPath);
        ViewUtils.hide(holder.uploadBg);
        ViewUtils.hide(holder.uploadText);
        ViewUtils.show(holder.playIcon);
        ViewUtils.show(holder.deleteView);
        holder.videoView.setClickable(true);
        videoInfo[0] = request.getRecordId();
        uploadedVideoInfo.put(videoPath, videoInfo);
        if (TextUtils.isEmpty(uploadedVideoInfo.get(videoPath)[1])) {
            ViewUtils.show(holder.uploadBg);
            ViewUtils.show(holder.reUploadText);
            ViewUtils.hide(holder.playIcon);
            holder.videoView.setClickable(false);
            ViewUtils.show(holder.uploadText);
            holder.uploadText.setText("上传异常");
        }
    }

    void onVideoUploadFailed(boolean retry, VideoUploadRequest request, VideoViewHolder holder, String videoPath,
            String[] videoInfo) {
        // Retries unless the error code is 413. Otherwise it clears the in-flight mark and shows
        // the error overlay, the re-upload option and the server message.
        if (retry && request.getErrorCode() != 413) {
            uploadVideo(holder, videoPath, videoInfo);
            return;
        }
        isVideoReady = true;
        uploadingPaths.remove(videoPath);
        ViewUtils.show(holder.uploadBg);
        ViewUtils.show(holder.uploadText);
        ViewUtils.show(holder.reUploadText);
        ViewUtils.hide(holder.playIcon);
        ViewUtils.show(holder.deleteView);
        holder.videoView.setClickable(false);
        holder.uploadText.setText("上传异常");
        ToastManager.with(context).show(request.getErrorMsg());
    }

    // 判断输入框内容是否还能在垂直方向滚动
    boolean canTextScroll(EditText editText) {
        // Range is content height minus the visible text height. For example, 600 minus 400 gives
        // 200, and at scrollY 0 this returns true. A range of 0 means the text fits, so it returns
        // false.
        int scrollY = editText.getScrollY();
        int range = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return range != 0 && (scrollY > 0 || scrollY < range - 1);
    }

    void updateFullScreenIcon() {
        // Four or more lines reveal the full-screen icon.
        if (contentEdit.getLineCount() >= 4) {
            fullScreenIcon.setVisibility(View.VISIBLE);
            return;
        }
        fullScreenIcon.setVisibility(View.GONE);
    }

    void notifyPendingState() {
        // Shows the label at pendingIndex only when both pending flags are set; every other case
        // hides it. Nothing happens without an itemListener.
        if (isRefreshPending && isPendingReady && itemListener != null) {
            itemListener.onLabelShow(pendingIndex);
            return;
        }
        if (itemListener != null) {
            itemListener.onLabelHide(pendingIndex);
        }
    }

    void onTitleChanged() {
        // Bold only while a title is present. Only floor types "0" and "2" write the title to the
        // result.
        if (!titleEdit.getText().toString().isEmpty()) {
            titleEdit.setTypeface(null, Typeface.BOLD);
        } else {
            titleEdit.setTypeface(null, Typeface.NORMAL);
        }
        if (floorInfo.getType().equals("0")) {
            commentResult.setCommentTitle(titleEdit.getText().toString());
            return;
        }
        if (floorInfo.getType().equals("2")) {
            commentResult.setCommentTitle(titleEdit.getText().toString());
        }
    }



    /**
     * Refreshes tips with the current real length, then queues FloorTagRunnable with the given
     * value on uiHandler; reset() cancels it.
     */
    void scheduleLengthCheck(final int length) {
        final int contentLength = contentEdit.getRealTextLength();
        updateTipsVisibility(contentLength);
        uiHandler.post(new FloorTagRunnable(this,length));
    }

    private void updateTipsVisibility(final int contentLength) {
        // Category 4 shows the text-reward tip until the grant limit is reached (15 when the rule
        // gives 0), then the final tip if the album has items, else the picture tip. Example:
        // limit 0 and length 20 with photos gives tip 2. Other categories hide the tip at five
        // characters.
        if (isCategoryType4) {

            int textLimit = getTextLimit();
            if (contentLength < (textLimit == 0 ? 15 : textLimit)) {
                updateTipsText(0);
            } else {
                if (photoAlbum.hasItems()) {
                    updateTipsText(2);
                } else {
                    updateTipsText(1);
                }
            }
        } else {
            tipsView.setVisibility(contentLength >= 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // 正文长度跨过 5 字时通知点击监听，并刷新提示
    final void checkCommitState(int count) {
        AppLogger.debug("checkCommentCommit:contentLength", String.valueOf(count));

        if (!floorInfo.getType().equals("0")) {
            floorInfo.getType().equals("2");
        }
        // Notifies only on a crossing: going from 4 to 5 sends true once, 6 sends nothing, and
        // dropping back to 4 sends false. The state travels as tag 7 with the boolean under
        // Integer.MIN_VALUE.
        if (count < 5 && isLengthMet) {
            isLengthMet = false;
            contentEdit.setTag(Integer.MIN_VALUE, isLengthMet);
            contentEdit.setTag(7);
            clickListener.onClick(contentEdit);
        }
        if (count >= 5 && !isLengthMet) {
            isLengthMet = true;
            contentEdit.setTag(Integer.MIN_VALUE, isLengthMet);
            contentEdit.setTag(7);
            clickListener.onClick(contentEdit);
        }
        updateTipsVisibility(count);
    }

    /**
     * Removes the watcher a previous bind added before adding a fresh one bound to this holder.
     */
    private void addLimitWatcher(EditText inputText) {
        TextWatcher oldWatcher = limitWatchers.get(inputText);
        if (oldWatcher != null) {
            inputText.removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = new EditTextWatcher(this,inputText);
        limitWatchers.put(inputText, watcher);
        inputText.addTextChangedListener(watcher);
    }

    // 0：上传压缩后的图片；1：上传视频封面和视频
    @SuppressWarnings("unchecked")
    private void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 0:
                List<Object> args = (List<Object>) msg.obj;
                uploadImage((String) args.get(0), (PhotoViewHolder) args.get(1), (String) args.get(2),true);
                break;
            case 1:
                List<Object> video = (List<Object>) msg.obj;
                // One array is shared by the cover and video uploads so both ids land together.
                // The cover upload is skipped when compression produced no bitmap.
                String[] videoInfo = new String[2];
                if (video.get(2) != null) {
                    uploadCoverImage((VideoViewHolder) video.get(0), (String) video.get(1), (Bitmap) video.get(2), videoInfo, true);
                }
                uploadVideo((VideoViewHolder) video.get(0), (String) video.get(1), videoInfo);
                break;
        }
    }

    /**
     * Skips paths that already have an image id, and skips when no result is bound. It marks the
     * file in flight, locks the photo behind an uploading overlay, and sends the encoded file with
     * the item's adapter position as sort.
     */
    private void uploadImage(final String picPath, final PhotoViewHolder pic, final String tag, final boolean checkTag) {
        if (context == null || uploadedImageIds == null || isImageIdExists(tag)
                || !checkCommentResult()) {
            return;
        }
        if (pic == null) {
            return;
        }
        uploadingPaths.add(picPath);

        ViewUtils.show(pic.uploadBg);
        ViewUtils.show(pic.uploadText);
        ViewUtils.hide(pic.reUploadText);
        ViewUtils.hide(pic.deleteView);

        pic.photoView.setClickable(false);
        pic.uploadText.setText("正在上传");
        final CommitImageInfo res = new CommitImageInfo();
        final UploadImageRequest request = new UploadImageRequest(context, res);

        request.setRequestPost(true);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.imageFile = StringUtils.encodeFile(picPath);
        request.imageType = commentType;
        request.mainProductId = commentEntity.getMainProductId();
        request.productCategory = commentEntity.getCategory();
        request.productId = commentEntity.getProductId();
        request.sort = pic.getAdapterPosition() + "";
        request.asyncJsonRequest(() -> onImageUploaded(request,pic,tag, res, picPath, checkTag));
    }

    /**
     * Error code 0 means success. Either way, image ids are resynced afterwards so isUploadOver
     * reflects the new state.
     */
    private void onImageUploaded(UploadImageRequest request,PhotoViewHolder pic,String tag, CommitImageInfo res, String picPath, boolean checkTag) {
        if (request.getErrorCode() == 0) {
            handleImageSuccess(pic, tag, res);
        } else {
            handleImageError(request,pic,tag, picPath, checkTag);
        }
        syncImageIds();
    }

    /**
     * Stores the server id under the original album path, the key isPhotoUploadOver checks.
     */
    private void handleImageSuccess(PhotoViewHolder pic, String tag, CommitImageInfo res) {
        uploadingPaths.remove(tag);

        ViewUtils.hide(pic.uploadText);
        ViewUtils.hide(pic.uploadBg);
        ViewUtils.show(pic.deleteView);
        pic.photoView.setClickable(true);

        uploadedImageIds.put(tag, res.imageId);
    }

    private void handleImageError(UploadImageRequest request, PhotoViewHolder pic, String tag, String picPath, boolean checkTag) {
        // The first failure, with checkTag true, retries once with checkTag false; the second
        // failure shows the error overlay and the server message.
        if (checkTag) {
            uploadImage(picPath, pic, tag,false);
        } else {
            uploadingPaths.remove(tag);

            ViewUtils.show(pic.uploadBg);
            ViewUtils.show(pic.uploadText);
            ViewUtils.show(pic.reUploadText);
            ViewUtils.show(pic.deleteView);

            pic.uploadText.setText("上传异常");
            pic.photoView.setClickable(false);
            ToastManager.with(context).show(request.getErrorMsg());
        }
    }

    /**
     * Starts a video upload with checkTag false.
     */
    final void uploadVideo(VideoViewHolder video, String videoPath, String[] videoInfo) {
        uploadVideo(video, videoPath, videoInfo,false);
    }

    private void uploadVideo(VideoViewHolder video, String videoPath, String[] videoInfo, boolean checkTag) {
        if (video == null) {
            return;
        }
        if (!uploadingPaths.contains(videoPath)) {
            uploadingPaths.add(videoPath);
        }
        isVideoReady = false;
        // Clears every stored video entry, so isVideoUploadOver stays false until this upload
        // stores fresh ids for its path.
        uploadedVideoInfo.clear();

        ViewUtils.show(video.uploadBg);
        ViewUtils.show(video.uploadText);
        ViewUtils.hide(video.reUploadText);
        ViewUtils.hide(video.playIcon);
        ViewUtils.hide(video.deleteView);
        video.uploadText.setText("正在上传");

        VideoUploadRequest request = new VideoUploadRequest(context);
        request.setRequestPost(true);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.setFilePath(videoPath);
        request.setTimeOut(60000);
        request.setProgressListener(new VideoProgressListener(this,video));

        // Completion and failure come back through ImageUploadCallback, which carries the shared
        // videoInfo array.
        request.asyncUploadRequest(new ImageUploadCallback(this,request,videoPath,video,videoInfo));
    }

    /**
     * Uploads the compressed cover with sort "0". ImageSaveCallback receives the videoInfo array
     * to fill slot 1, plus isRetry to choose between a retry and the error state.
     */
    final void uploadCoverImage(VideoViewHolder video, String videoPath, Bitmap coverBm, String[] videoInfo, Boolean isRetry) {
        if (coverBm == null) {
            return;
        }
        if (video == null) {
            return;
        }

        final CommitImageInfo res = new CommitImageInfo();
        final UploadImageRequest request = new UploadImageRequest(context, res);

        request.setRequestPost(true);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.imageFile = StringUtils.encodeBitmap(coverBm);
        request.imageType = commentType;
        request.mainProductId = commentEntity.getMainProductId();
        request.productCategory = commentEntity.getCategory();
        request.productId = commentEntity.getProductId();
        request.sort = "0";
        request.asyncJsonRequest(new ImageSaveCallback(this,request,videoInfo,res,videoPath,isRetry,video,coverBm));
    }

    // 身高和体重都大于 0 时返回 "身高_体重"
    final String getBodyInfo() {
        // Example: height "175" and weight "65" give "175_65". Any empty or zero value gives "".
        if (!TextUtils.isEmpty(weightEdit.getText().toString()) && !TextUtils.isEmpty(heightEdit.getText().toString()) &&
                Integer.parseInt(weightEdit.getText().toString()) > 0 && Integer.parseInt(heightEdit.getText().toString()) > 0) {
            return heightEdit.getText().toString() + "_" + weightEdit.getText().toString();
        } else {
            return "";
        }
    }

    private boolean isImageIdExists(String tag) {
        // An empty stored id counts as not uploaded, so that path may be uploaded again.
        return uploadedImageIds.containsKey(tag) && !TextUtils.isEmpty(uploadedImageIds.get(tag));
    }

    private boolean checkCommentResult() {
        return commentResult != null;
    }

    /**
     * An empty album counts as done. Otherwise every photo path needs an entry in
     * uploadedImageIds.
     */
    private boolean isPhotoUploadOver() {

        List<String> paths = photoAlbum.getPhotoPaths();

        if (paths.size() == 0) {
            return true;
        }


        for (int i = 0; i < paths.size(); i++) {
            if (!uploadedImageIds.containsKey(paths.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every video path needs an entry whose record id and cover id are both non-empty; an empty
     * album counts as done.
     */
    final boolean isVideoUploadOver() {

        List<String> paths = photoAlbum.getVideoPaths();

        if (paths.size() == 0) {
            return true;
        } else {


            for (int i = 0; i < paths.size(); i++) {

                if (!uploadedVideoInfo.containsKey(paths.get(i))) {
                    return false;
                }

                if (uploadedVideoInfo.containsKey(paths.get(i))) {
                    if (TextUtils.isEmpty(uploadedVideoInfo.get(paths.get(i))[0])) {
                        return false;
                    }
                }

                if (uploadedVideoInfo.containsKey(paths.get(i))) {
                    if (TextUtils.isEmpty(uploadedVideoInfo.get(paths.get(i))[1])) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    final void syncImageIds() {
        // Rewrites the id list only when every photo is done: mPicId for type "0",
        // mAddCommentPicId for "2", mAddPicId for "4", in album order. The done flag is refreshed
        // either way.
        if (isPhotoUploadOver()) {
            List<String> paths = photoAlbum.getPhotoPaths();
            if (paths.size() > 0) {
                if (floorInfo.getType().equals("0")) {
                    commentResult.mPicId.clear();
                    for (int i = 0; i < paths.size(); i++) {
                        commentResult.addPic(uploadedImageIds.get(paths.get(i)));
                    }
                } else if (floorInfo.getType().equals("2")) {
                    commentResult.mAddCommentPicId.clear();
                    for (int i = 0; i < paths.size(); i++) {
                        commentResult.addCommentPic(uploadedImageIds.get(paths.get(i)));
                    }
                } else if (floorInfo.getType().equals("4")) {
                    commentResult.mAddPicId.clear();
                    for (int i = 0; i < paths.size(); i++) {
                        commentResult.addAddPic(uploadedImageIds.get(paths.get(i)));
                    }
                }
            } else {
                if (floorInfo.getType().equals("0")) {
                    commentResult.mPicId.clear();
                } else if (floorInfo.getType().equals("2")) {
                    commentResult.mAddCommentPicId.clear();
                } else if (floorInfo.getType().equals("4")) {
                    commentResult.mAddPicId.clear();
                }
            }
        }
        commentResult.isUploadOver = isPhotoUploadOver();
    }

    final void syncVideoIds() {
        // Rebuilds the video and cover id lists in parallel, so index i of each belongs to the
        // same video. This happens only when all videos are done; the done flag is always
        // refreshed.
        if (isVideoUploadOver()) {
            List<String> paths = photoAlbum.getVideoPaths();
            if (paths.size() > 0) {
                commentResult.getVideoIdList().clear();
                commentResult.getCoverImageIdList().clear();
                for (int i = 0; i < paths.size(); i++) {
                    commentResult.addVideoId(uploadedVideoInfo.get(paths.get(i))[0]);
                    commentResult.addCoverImageId(uploadedVideoInfo.get(paths.get(i))[1]);
                }
            } else {
                commentResult.getVideoIdList().clear();
                commentResult.getCoverImageIdList().clear();
            }
        }
        commentResult.isUploadVideoOver = isVideoUploadOver();
    }

    boolean isUploading(String filePath) {
        if (uploadingPaths.contains(filePath)) {
            return true;
        }
        return false;
    }

    @Override
    public final void reset() {
        super.reset();
        uiHandler.removeCallbacksAndMessages(null);
        photoAlbum.reset();
    }

    private void updateTipsText(int tipType) {
        // Outside a category 4 type "0" floor, it only toggles the tip at five characters of raw
        // text. Otherwise it builds tip 0, 1 or 2 from the text, picture or final grant rule.
        if (!isCategoryType4 || !floorInfo.getType().equals("0")) {
            tipsView.setVisibility(contentEdit.getText().length() >= 5
                    ? View.INVISIBLE : View.VISIBLE);
            return;
        }

        int redColor = Color.parseColor("#FF463C");
        int grayColor = Color.parseColor("#B4B4B4");

        SpannableStringBuilder awardTip = new SpannableStringBuilder();
        switch (tipType) {
            case 0:
                if (textGrantRule != null) {
                    String grantDesc = textGrantRule.getGrantDesc();
                    int color = redColor;
                    // The rule's own colour replaces the default red when given. Placeholder
                    // ranges are highlighted, and the text is appended only when the rule has
                    // placeholders.
                    if (!StringUtils.isEmpty(textGrantRule.getHighLightColor())) {
                        color = Color.parseColor(textGrantRule.getHighLightColor());
                    }
                    SpannableString spannableString = new SpannableString(grantDesc);
                    if (textGrantRule.getPlaceHolders() != null && textGrantRule.getPlaceHolders().size() > 0) {
                        for (CommitBellGrantRuleHighLightInfo info : textGrantRule.getPlaceHolders()) {
                            spannableString.setSpan(new ForegroundColorSpan(color),
                                    info.getHighLightStart(), info.getHighLightEnd(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        awardTip.append(spannableString);
                    }
                }
                break;
            case 1:
                if (picGrantRule != null) {
                    String grantDesc = picGrantRule.getGrantDesc();
                    int color = redColor;
                    if (!StringUtils.isEmpty(picGrantRule.getHighLightColor())) {
                        color = Color.parseColor(picGrantRule.getHighLightColor());
                    }
                    SpannableString spannableString = new SpannableString(grantDesc);
                    if (picGrantRule.getPlaceHolders() != null && picGrantRule.getPlaceHolders().size() > 0) {
                        for (CommitBellGrantRuleHighLightInfo info : picGrantRule.getPlaceHolders()) {
                            spannableString.setSpan(new ForegroundColorSpan(color),
                                    info.getHighLightStart(), info.getHighLightEnd(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        awardTip.append(spannableString);
                    }
                }
                break;
            case 2:
                if (finalGrantRule != null) {
                    String grantDesc = finalGrantRule.getGrantDesc();
                    int color = redColor;
                    if (!StringUtils.isEmpty(finalGrantRule.getHighLightColor())) {
                        color = Color.parseColor(finalGrantRule.getHighLightColor());
                    }
                    SpannableString spannableString = new SpannableString(grantDesc);
                    if (finalGrantRule.getPlaceHolders() != null && finalGrantRule.getPlaceHolders().size() > 0) {
                        for (CommitBellGrantRuleHighLightInfo info : finalGrantRule.getPlaceHolders()) {
                            spannableString.setSpan(new ForegroundColorSpan(color),
                                    info.getHighLightStart(), info.getHighLightEnd(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        awardTip.append(spannableString);
                    }
                }
                break;
        }
        // The view is made visible even when awardTip stayed empty.
        tipsView.setRichText(awardTip);
        tipsView.setVisibility(View.VISIBLE);
    }

    private int getTextLimit() {
        // Returns 0 without a text rule; updateTipsVisibility then uses 15.
        if (textGrantRule != null) {
            return textGrantRule.getLimitUp();
        }
        return 0;
    }
}
