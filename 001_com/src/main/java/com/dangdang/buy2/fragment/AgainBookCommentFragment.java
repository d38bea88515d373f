/*
 * Shows a user's earlier book review as read-only content and hosts the inputs for a follow-up
 * review. initView reads the "comment" entity and the product image URL and name from the
 * arguments, binds the views, loads the product image and starts a ProductCommentRequest whose
 * callback is given this fragment and the request. When BookCommentHandler receives a message
 * whose what is 1, showComment fills the rating, labels, review text and photo grid from the
 * entity's result. initView attaches the input, expand-button, touch and focus listeners last, and
 * onAttach registers a submit listener when the host is a CommentActivity.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.buy2.widget.EllipsizingTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgainBookCommentFragment extends BaseFragment {
    /**
     * Robust redirect checked at the start of most methods; when PatchProxy reports a call as
     * supported, the redirect's result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    int minLength = 1;
    int maxLength = 200;
    BookCommentHandler bookCommentHandler;
    CommentActivity.ToggleCallback commentListener;
    CommentEntity commentEntity;
    /**
     * These empty defaults are replaced in initView by the argument values, and Bundle.getString
     * returns null when a key is absent.
     */
    private String productImageUrl = "";
    private String productName = "";
    /**
     * 图书商品图片
     */
    private ImageView productImage;
    /**
     * 商品评星
     */
    private CustomAnimRatingBar ratingBar;
    /**
     * 评星描述
     */
    private TextView starDesc;
    /**
     * star 评语标签布局
     */
    private FlowLayout labelsContainer;
    /**
     * 点评图片
     */
    private RecyclerView picList;
    private PicListAdapter picAdapter;
    /**
     * 主体内容布局
     */
    RelativeLayout contentLayout;
    /**
     * 点评输入
     */
    EditText reviewInput;
    /**
     * 添加图片
     */
    AlbumView albumView;

    /**
     * 弹出输入框中的expend图标
     */
    ImageView commentAllButton;

    /**
     * 点评
     */
    EllipsizingTextView reviewText;
    /**
     * 标志位，标志已经点击过expend或者collapse
     */
    Boolean defaultFlag = true;
    /**
     * Set once the user has put the cursor into the follow-up input.
     */
    boolean isEditing = false;

    /**
     * Sets isEditing on the given fragment; nothing in this file sets it back to false.
     */
    static void onInputFocused(AgainBookCommentFragment fragment) {
        fragment.isEditing = true;
    }
    /**
     * 标志位，标志着是否选择过本地图片
     */
    boolean hasPictures = false;
    /**
     * Built once, when the fragment is constructed, and bound to this instance; it is attached to
     * reviewText only inside showComment.
     */
    EllipsizingTextView.EllipsizeListener expandListener = new AgainBookCommentToggleListener(this);

    /**
     * The framework needs this public no-argument constructor to re-create the fragment; on that
     * path commentListener stays null, because only newInstance sets it.
     */
    public AgainBookCommentFragment() {

    }

    /**
     * 新建fragment实例
     *
     * @param argument 参数
     */
    public static AgainBookCommentFragment newInstance(Bundle argument, CommentActivity.ToggleCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{argument, callback}, null, changeQuickRedirect, true, 10292, new Class[]{Bundle.class, CommentActivity.ToggleCallback.class}, AgainBookCommentFragment.class);
        if (result.isSupported) {
            return (AgainBookCommentFragment) result.result;
        }
        AgainBookCommentFragment fragment = new AgainBookCommentFragment();
        // initView requires these arguments to carry the "comment" parcelable, and it also reads
        // "product_image" and "product_name".
        fragment.setArguments(argument);
        fragment.commentListener = callback;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10293, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // Hosts other than CommentActivity get no submit listener, so submission from this
        // fragment depends on being hosted there.
        if (activity instanceof CommentActivity) {
            ((CommentActivity) activity).setListener(new CommentSubmitter(this, activity));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_again_book_comment;
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10294, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Handler() binds to the Looper of the calling thread, so showComment runs on the thread
        // that ran initView; the handler exists before loadProductComment starts further down.
        bookCommentHandler = new BookCommentHandler(this);

        // 点评实体
        commentEntity = getArguments().getParcelable("comment");
        productImageUrl = getArguments().getString("product_image");
        productName = getArguments().getString("product_name");

        // 初始化控件
        // 初始化主体布局
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        // 图书商品图片
        productImage = (ImageView) view.findViewById(R.id.iv_product_img);
        // 商品评星
        ratingBar = (CustomAnimRatingBar) view.findViewById(R.id.rb_star);
        // The stars only display the earlier rating; the user cannot change them here.
        ratingBar.setTouchEnabled(false);

        // 评星描述
        starDesc = (TextView) view.findViewById(R.id.tv_star_des);
        // The listener is attached before showComment sets the rating, so it can update starDesc
        // from that value.
        ratingBar.setOnRatingChangedListener(new CommentActivity.CustomRatingTextListener(starDesc));
        // star 评语标签布局
        labelsContainer = (FlowLayout) view.findViewById(R.id.fl_container_labels);
        // 点评
        reviewText = (EllipsizingTextView) view.findViewById(R.id.tv_review_show);
        // The review is capped at three lines; showComment later adds expandListener so the expand
        // icon can react to ellipsizing.
        reviewText.setMaxLines(3);
        commentAllButton = (ImageView) view.findViewById(R.id.iv_comment_all);

        // 点评图片
        picList = (RecyclerView) view.findViewById(R.id.rv_pic_list);
        // Four columns; with scrolling turned off, the grid does not scroll vertically by itself.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(getContext());
        manager.disableScroll();
        picList.setLayoutManager(manager);
        picAdapter = new PicListAdapter(getContext());
        picList.setAdapter(picAdapter);

        // 输入框
        reviewInput = (EditText) view.findViewById(R.id.input_review_again);

        // 添加图片
        albumView = (AlbumView) view.findViewById(R.id.iv_take_pic_book_again);
        // 加载商品图片
        ImageLoader.getInstance().load(mContext, productImageUrl, productImage);

        // 加载商品评论列表
        loadProductComment();

        // Listeners are attached only after the request has started, at the very end of view
        // setup.
        initListener();
    }

    @Override
    public final void onLazyLoad() {

    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reviewInput.addTextChangedListener(new AgainBookCommentTextWatcher(this));
        commentAllButton.setOnClickListener(new CommentToggleClickListener(this));
        contentLayout.setOnTouchListener(new AgainBookCommentTouchListener(this));
        reviewInput.setOnFocusChangeListener(new AgainBookCommentFocusListener(this));
    }

    /**
     * The flag is sticky. If the user picks 2 photos, the size check sets it to true, and it stays
     * true even after they are removed, because no code here resets it.
     */
    public final boolean hasPicturesSet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10299, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (albumView.getPhotoPaths().size() > 0) {
            hasPictures = true;
        }
        return hasPictures;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10301, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to albumView so that picked or captured photos reach it; albumView
        // must already be bound by initView.
        albumView.onActivityResult(requestCode, resultCode, data);
    }

    private void loadProductComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentRequest request =
                new CommentRequest.ProductCommentRequest(getContext(), commentEntity);
        // The request's own toast is turned off for this background load.
        request.setShowToast(false);
        // The callback is given both this fragment and the request, so it can read the outcome and
        // act on the fragment.
        request.asyncRequest(new BookCommentSaveCallback(this, request));
    }

    /**
     * 展示已有的点评内容
     */
    private void showComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentEntity.CommentResultEntity result = commentEntity.getResult();
        // The entity's rating is halved for the star bar: 8 gives 4.0 stars and 7 gives 3.5.
        ratingBar.setRating(result.getRating() / 2.0F);
        showLabels(result.getCommentLabels());
        reviewText.setText(result.getCommentContent());
        // Each call adds expandListener again; showComment runs once per handler message with what
        // equal to 1.
        reviewText.addEllipsizeListener(expandListener);
        showPictures(result.getPicUrls());
    }

    private void showLabels(List<CommentEntity.LabelEntity> commentLabels) {
        if (PatchProxy.proxy(new Object[]{commentLabels}, this, changeQuickRedirect, false, 10300, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list hides the label area and returns before any views are created.
        if (commentLabels != null && commentLabels.size() != 0) {
            labelsContainer.setVisibility(View.VISIBLE);
        } else {
            labelsContainer.setVisibility(View.GONE);
            return;
        }
        for (CommentEntity.LabelEntity entity : commentLabels) {
            TextView labelView = new TextView(getContext());
            labelView.setText(entity.getmLabel());
            labelView.setBackgroundResource(R.drawable.shape_book_review_again_label_bg);
            labelView.setTextColor(getResources().getColor(R.color.comment_book_label_red));
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 10-pixel gap is not scaled by screen density.
            params.setMargins(10, 10, 10, 10);
            labelsContainer.addView(labelView, params);
        }
    }

    private void showPictures(List<String> picUrls) {
        if (PatchProxy.proxy(new Object[]{picUrls}, this, changeQuickRedirect, false, 10298, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // No pictures means the grid is hidden; otherwise every URL is appended to the adapter.
        if (picUrls == null || picUrls.size() == 0) {
            picList.setVisibility(View.GONE);
            return;
        }
        picList.setVisibility(View.VISIBLE);
        picAdapter.addAll(picUrls);
    }

    /**
     * An inner class, so each item loads its URL into review_img through ImageLoader with the
     * adapter's mContext.
     */
    class PicListAdapter extends SuperAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PicListAdapter(Context context) {
            // The adapter starts with no items; showPictures fills it.
            super(context, null, R.layout.item_review_pic);
        }

        @Override
        public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String data) {
            if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, data}, this, changeQuickRedirect, false, 10312, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageLoader.getInstance().load(mContext, data, (ImageView) holder.getView(R.id.review_img));
        }
    }

    /**
     * Holds the fragment only weakly, so pending messages do not keep it alive; a message that
     * arrives after the fragment has been collected is dropped.
     */
    static final class BookCommentHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<AgainBookCommentFragment> fragmentRef;

        public BookCommentHandler(AgainBookCommentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10311, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            AgainBookCommentFragment handlerFragment = fragmentRef.get();
            if (handlerFragment == null)
                return;
            // Only what equal to 1 is handled and triggers showComment; any other code is ignored.
            switch (msg.what) {
                case 1:
                    handlerFragment.showComment();
                    break;
            }
        }
    }

    /**
     * A four-column grid whose vertical scrolling can be switched off by disableScroll.
     */
    public class ScrollGridLayoutManager extends GridLayoutManager {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean scrollEnabled = true;

        public ScrollGridLayoutManager(Context context) {
            super(context, 4);
        }

        public final void disableScroll() {
            scrollEnabled = false;
        }

        @Override
        public boolean canScrollVertically() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10313, new Class[0], Boolean.TYPE);
            // Vertical scrolling needs both scrollEnabled and the base class to allow it, so after
            // disableScroll it is always false.
            return result.isSupported ?
                    (Boolean) result.result :
                    scrollEnabled && super.canScrollVertically();
        }
    }

}
