/*
 * Binds a ProductCommentFloor into a CommentVHAdapter after setting the root margins by inset. The
 * margins are 8dp on each side, or none. The bind either loads the whole floor into the adapter,
 * or refreshes one comment and clears the floor's notify request.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.magicproduct.adapter.CommentVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentFloor;
import com.dangdang.buy2.magicproduct.widget.RoundedLinearLayout;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShortCommentVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private CommentVHAdapter commentAdapter;
    private View.OnClickListener clickListener;

    @Override
    public final void bind(int pos, Object data) {
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{pos, model}, this, patchRedirect, false, 19472, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // New layout params are built on every bind, so inset always decides the margins and
        // nothing from an earlier bind carries over.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.inset) {
            params.leftMargin = DensityUtils.dpToPxDefault(8.0f);
            params.rightMargin = DensityUtils.dpToPxDefault(8.0f);
        } else {
            params.leftMargin = DensityUtils.dpToPxDefault(0.0f);
            params.rightMargin = DensityUtils.dpToPxDefault(0.0f);
        }
        this.rootLayout.setLayoutParams(params);
        ProductCommentFloor floor = (ProductCommentFloor) model;
        // A full load happens when the floor asks for no targeted notify, or when the adapter is
        // still empty. This way a first bind with isNotify set still fills the adapter.
        if (!floor.isNotify || commentAdapter.getItemCount() <= 0) {
            this.commentAdapter.setGridMode(model.isBook);
            this.commentAdapter.setContainImgs(floor.containImgs);
            this.commentAdapter.setModel(model);
            this.commentAdapter.setClickListener(clickListener);
            this.commentAdapter.setComments(floor.comments);
        } else {
            // notifyPos must be an index into comments. For example, with 3 comments a notifyPos
            // of 3 is skipped, but finishNotify still runs.
            if (floor.notifyPos >= 0 && floor.notifyPos < floor.comments.size()) {
                this.commentAdapter.notifyItemChanged(floor.notifyPos);
            }
            floor.finishNotify();
        }
    }

    private boolean inset;
    private RoundedLinearLayout rootLayout;

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Passes a null context and view to ComponentVH and assigns no fields. bind needs rootLayout
     * and commentAdapter to be assigned before it runs.
     */
    protected ShortCommentVH() {
        super(null, null);
    }
}
