/*
 * Shows a product page's comment floor as a short vertical list driven by CommentVHAdapter. The
 * constructor sets the root margins and wires the RecyclerView once. bind casts the data to
 * ProductCommentFloor, pushes grid mode, image flag, model and click listener into the adapter,
 * then hands over at most the first two comments. setClickListener only stores the listener, so it
 * must be called before bind to reach the adapter.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.CommentVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentFloor;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 评论楼层
 *
 */
public class CommonCommentVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根布局
     */
    private LinearLayout rootLayout;
    /**
     * 评论列表
     */
    private RecyclerView commentRecyclerView;
    private CommentVHAdapter commentAdapter;
    /**
     * 点击监听器
     */
    private View.OnClickListener clickListener;

    public CommonCommentVH(Context context, View itemView, boolean hasExtraPadding) {
        super(context, itemView);

        rootLayout = (LinearLayout) itemView.findViewById(R.id.rl_magic_comment_root);
        // Replaces the root's layout params: full width, wrap-content height, and 8dp side margins
        // with extra padding, else 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (hasExtraPadding) {
            layoutParams.leftMargin = DensityUtils.dip2px(context, 8.0F);
            layoutParams.rightMargin = DensityUtils.dip2px(context, 8.0F);
        } else {
            layoutParams.leftMargin = DensityUtils.dip2px(context, 0.0F);
            layoutParams.rightMargin = DensityUtils.dip2px(context, 0.0F);
        }
        rootLayout.setLayoutParams(layoutParams);

        commentRecyclerView = (RecyclerView) itemView.findViewById(R.id.comment_recyclerview);
        commentRecyclerView.setClipToPadding(false);
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The snap helper makes a fling settle on one comment at a time.
        new PagerSnapHelper().attachToRecyclerView(commentRecyclerView);
        commentAdapter = new CommentVHAdapter(context);
        commentRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public final void bind(int position, Object data) {
        MagicModel magicModel = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, changeQuickRedirect, false,
                19556, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casting null is allowed, so the cast can precede the null check; a MagicModel of another
        // subclass throws ClassCastException here.
        ProductCommentFloor floor = (ProductCommentFloor) magicModel;
        if (magicModel == null) {
            return;
        }
        if (floor != null) {
            commentAdapter.setGridMode(magicModel.isBook);
            commentAdapter.setContainImgs(floor.containImgs);
            commentAdapter.setModel(magicModel);
            commentAdapter.setClickListener(clickListener);

            // With a null or empty comment list, setComments is not called in this bind.
            if (!ListUtils.isEmpty(floor.comments)) {
                //只取最前面两条评论
                List<ProductComment> commentList = (floor.comments.size() > 2 ? floor.comments.subList(0, 2) : floor.comments);
                // The adapter title is set from the category id only when both magicProduct and
                // mProduct exist; otherwise setTitle is skipped.
                if (magicModel.magicProduct != null && magicModel.magicProduct.mProduct != null) {
                    commentAdapter.setTitle(magicModel.magicProduct.mProduct.category_id);
                }
                commentAdapter.setGridMode(magicModel.isBook);
                commentAdapter.setClickListener(clickListener);
                commentAdapter.setComments(commentList);
            }
        }
    }


    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
