/*
 * Shows a user's earlier product review as read-only content: product image and name, star rating,
 * labels, text, pictures and optional body information, plus a length-limited input and an
 * AlbumView for a follow-up review. initView reads the "comment" entity, product image URL and
 * name from the arguments, binds the views and starts a ProductCommentRequest whose callback is
 * given this fragment and the request. CommentHandler calls showComment when it receives a message
 * whose what is 1. onAttach registers an AgainCommentSubmitListener with a CommentActivity host,
 * and onActivityResult passes picker results to albumView.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.NumberLimitEditView;
import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgainCommentFragment extends BaseFragment {
    /**
     * Robust redirect consulted by most methods; if PatchProxy reports the call as supported, the
     * redirect's result stands in and the body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    CommentHandler handler;
    CommentActivity.ToggleCallback commentListener;
    CommentEntity commentEntity;
    /**
     * Overwritten in initView from the arguments; a missing key gives null.
     */
    private String productImageUrl = "";
    private String productName = "";
    /**
     * 商品图片
     */
    private ImageView productImage;
    /**
     * 商品名称
     */
    private TextView productNameView;
    /**
     * 商品评星
     */
    private RatingBar ratingBar;
    /**
     * 评星描述
     */
    private TextView ratingDesc;
    /**
     * star 评语标签布局
     */
    private FlowLayout labelsContainer;
    /**
     * 点评
     */
    private TextView reviewText;
    /**
     * 点评图片
     */
    private RecyclerView picList;
    private PicListAdapter picAdapter;
    /**
     * 体型信息
     */
    private TextView bodyInfoText;
    /**
     * 点评输入
     */
    NumberLimitEditView reviewInput;
    /**
     * 添加图片
     */
    AlbumView albumView;

    /**
     * Needed so the framework can re-create the fragment; re-creation leaves commentListener null,
     * since only newInstance assigns it.
     */
    public AgainCommentFragment() {

    }

    /**
     * 新建fragment实例
     *
     * @param argument 参数
     */
    public static AgainCommentFragment newInstance(Bundle argument, CommentActivity.ToggleCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{argument, callback}, null, changeQuickRedirect, true, 10314, new Class[]{Bundle.class, CommentActivity.ToggleCallback.class}, AgainCommentFragment.class);
        if (result.isSupported) {
            return (AgainCommentFragment) result.result;
        }
        AgainCommentFragment fragment = new AgainCommentFragment();
        fragment.setArguments(argument);
        // The callback is kept only in this field, so it does not survive re-creation of the
        // fragment.
        fragment.commentListener = callback;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10315, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // Only a CommentActivity host gets AgainCommentSubmitListener; any other host has no
        // submit listener registered.
        if (activity instanceof CommentActivity) {
            ((CommentActivity) activity).setListener(new AgainCommentSubmitListener(this, activity));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_again_comment;
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10316, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Handler() uses the Looper of the thread running initView, so showComment later runs on
        // that thread.
        handler = new CommentHandler(this);

        // 点评实体
        commentEntity = getArguments().getParcelable("comment");
        productImageUrl = getArguments().getString("product_image");
        productName = getArguments().getString("product_name");

        // 初始化控件
        // 商品图片
        productImage = (ImageView) view.findViewById(R.id.iv_product_img);
        // 商品名称
        productNameView = (TextView) view.findViewById(R.id.tv_product_name);
        // 商品评星
        ratingBar = (RatingBar) view.findViewById(R.id.rb_star);

        // 评星描述
        ratingDesc = (TextView) view.findViewById(R.id.tv_star_des);
        // Indicator mode makes the bar display-only, so the user cannot re-rate here.
        ratingBar.setIsIndicator(true);
        // Attached before showComment sets the rating, so ratingDesc can follow the loaded value.
        ratingBar.setOnRatingBarChangeListener(new CommentActivity.RatingBarTextListener(ratingDesc));
        // star 评语标签布局
        labelsContainer = (FlowLayout) view.findViewById(R.id.fl_container_labels);
        // 点评
        reviewText = (TextView) view.findViewById(R.id.tv_review_show);

        // 点评图片
        picList = (RecyclerView) view.findViewById(R.id.rv_pic_list);
        // Four columns, with the layout manager's default scrolling left on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        picList.setLayoutManager(gridLayoutManager);
        picAdapter = new PicListAdapter(getContext());
        picList.setAdapter(picAdapter);

        // 体型信息
        bodyInfoText = (TextView) view.findViewById(R.id.tv_body_info_show);

        // 输入框
        reviewInput = (NumberLimitEditView) view.findViewById(R.id.input_review_again);

        // 添加图片
        albumView = (AlbumView) view.findViewById(R.id.iv_take_pic_again);
        // 加载商品图片
        ImageLoader.getInstance().load(getContext(), productImageUrl, productImage);
        // Set straight from the argument; unlike the review fields, it does not wait for the
        // request.
        productNameView.setText(productName);

        // 加载商品评论列表
        loadProductComment();
    }

    @Override
    public final void onLazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10321, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        albumView.onActivityResult(requestCode, resultCode, data);
    }

    private void loadProductComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentRequest request =
                new CommentRequest.ProductCommentRequest(getContext(), commentEntity);
        request.setShowToast(false);
        // The callback receives this fragment and the request, so it can act on the outcome.
        request.asyncRequest(new AgainCommentResultCallback(this, request));
    }

    /**
     * 展示已有的点评内容
     */
    private void showComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentEntity.CommentResultEntity result = commentEntity.getResult();
        // The rating is shown unscaled, so a result rating of 4 gives 4 stars.
        ratingBar.setRating(result.getRating());
        showLabels(result.getCommentLabels());
        reviewText.setText(result.getCommentContent());
        showPictures(result.getPicUrls());
        // When body information is present it is shown and the method returns early; otherwise the
        // view is hidden.
        if (!TextUtils.isEmpty(result.getBodyInfo())) {
            bodyInfoText.setText(result.getBodyInfo());
            return;
        }
        bodyInfoText.setVisibility(View.GONE);
    }

    private void showLabels(List<CommentEntity.LabelEntity> commentLabels) {
        if (PatchProxy.proxy(new Object[]{commentLabels}, this, changeQuickRedirect, false, 10320, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty label list hides the label area and creates no views.
        if (commentLabels != null && commentLabels.size() != 0) {
            labelsContainer.setVisibility(View.VISIBLE);
        } else {
            labelsContainer.setVisibility(View.GONE);
            return;
        }
        for (CommentEntity.LabelEntity entity : commentLabels) {
            TextView labelView = new TextView(getContext());
            labelView.setText(entity.getmLabel());
            labelView.setBackgroundResource(R.drawable.shape_review_again_label_bg);
            labelView.setTextColor(Color.WHITE);
            // Padding is given in raw pixels, 20 horizontally and 10 vertically.
            labelView.setPadding(20, 10, 20, 10);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The right and bottom gaps come from dpToPx of 4 and 8, which set the spacing between
            // wrapped labels.
            params.setMargins(0, 0, DensityUtils.dpToPx(getContext(), 4.0F),
                    DensityUtils.dpToPx(getContext(), 8.0F));
            labelsContainer.addView(labelView, params);
        }
    }

    private void showPictures(List<String> picUrls) {
        if (PatchProxy.proxy(new Object[]{picUrls}, this, changeQuickRedirect, false, 10319, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Non-empty lists are appended to the adapter and shown; null or empty lists hide the
        // grid.
        if (picUrls != null && picUrls.size() != 0) {
            picList.setVisibility(View.VISIBLE);
            picAdapter.addAll(picUrls);
        } else {
            picList.setVisibility(View.GONE);
        }
    }

    /**
     * Loads each item's URL into review_img; an inner class of the fragment.
     */
    class PicListAdapter extends SuperAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PicListAdapter(Context context) {
            super(context, null, R.layout.item_review_pic);
        }

        @Override
        public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String data) {
            if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, data}, this, changeQuickRedirect, false, 10327, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageLoader.getInstance().load(getContext(), data, (ImageView) holder.getView(R.id.review_img));
        }
    }

    /**
     * A weak reference keeps queued messages from holding the fragment; once it has been
     * collected, messages are ignored.
     */
    static final class CommentHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<AgainCommentFragment> fragmentRef;

        public CommentHandler(AgainCommentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10326, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            AgainCommentFragment handlerFragment = fragmentRef.get();
            if (handlerFragment == null)
                return;
            // Only what equal to 1 leads to showComment; other codes do nothing.
            switch (msg.what) {
                case 1:
                    handlerFragment.showComment();
                    break;
            }
        }
    }

}
