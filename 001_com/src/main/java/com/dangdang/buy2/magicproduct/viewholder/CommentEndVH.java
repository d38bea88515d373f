/*
 * Shapes the footer row that ends the comment section. bind collapses the whole item when the
 * floor reports no end. Otherwise it fills the optional left button, then sizes and rounds the end
 * container according to the product state read from the shared MagicPageView. The listener set
 * through setClickListener is attached during bind, and the button carries its leftLink as its
 * tag.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentTitleFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.widget.RoundedFrameLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentEndVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    /**
     * Shared page object; bind reads the current product from it to choose the container's shape.
     */
    private MagicPageView commentHelper;
    private RoundedFrameLayout endContainer;
    private LinearLayout endLayout;
    private EasyTextView moreButton;

    public CommentEndVH(Context context, View view, MagicPageView magicPageView) {
        super(context, view);
        this.moreButton = (EasyTextView) view.findViewById(R.id.etv_comment_more);
        this.endContainer = (RoundedFrameLayout) view.findViewById(R.id.rf_comment_end);
        this.endLayout = (LinearLayout) view.findViewById(R.id.ll_comment_end);
        this.commentHelper = magicPageView;
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        MagicModel magicModel = (MagicModel) obj;
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, patchRedirect, false, 19316, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCommentTitleFloor productCommentTitleFloor = (ProductCommentTitleFloor) magicModel;
        // Collapsing sets the height to 0 as well as GONE, so the RecyclerView gives the row no
        // space; when the item is already gone, nothing is touched.
        if (!productCommentTitleFloor.hasEnd) {
            if (this.itemView.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                if (layoutParams == null) {
                    // A view that has no params yet gets fresh ones, so the zero height can still
                    // be applied.
                    layoutParams = new ViewGroup.LayoutParams(0, 0);
                }
                layoutParams.height = 0;
                this.itemView.setLayoutParams(layoutParams);
                this.itemView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Reverses an earlier collapse of this recycled holder.
        if (this.itemView.getVisibility() == View.GONE) {
            this.itemView.setVisibility(View.VISIBLE);
        }
        // Empty button text hides the button; when text is present, the button's visibility is
        // left as it is.
        if (TextUtils.isEmpty(productCommentTitleFloor.leftBtn)) {
            if (this.moreButton.getVisibility() == View.VISIBLE) {
                this.moreButton.setVisibility(View.GONE);
            }
        } else {
            // leftLink 25 selects the icon-plus-label style, built through the chained setters and
            // apply; any other value shows plain text.
            if (productCommentTitleFloor.leftLink == 25) {
                this.moreButton.setIconText(this.context.getString(R.string.icon_font_editor)).setLabelText(productCommentTitleFloor.leftBtn).apply();
            } else {
                this.moreButton.setText(productCommentTitleFloor.leftBtn);
            }
            // The click handler reads leftLink from this tag.
            this.moreButton.setTag(Integer.valueOf(productCommentTitleFloor.leftLink));
            this.moreButton.setOnClickListener(this.clickListener);
        }
        // If the layout has no end container, the remaining shaping is skipped.
        if (this.endContainer == null) {
            return;
        }
        // Three cases. A present product with no QA popup and with comments gets rounded corners
        // and keeps its current params. A present product without comments collapses the
        // container. Any other case, including a null product, gets full width and wrap-content
        // height with no rounding.
        if (this.commentHelper.getMagicProduct() != null && !this.commentHelper.getMagicProduct().mShowQAPopup && this.commentHelper.getMagicProduct().hasComments) {
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) this.endContainer.getLayoutParams();
            // The corner radius is 8 dp; both boolean flags are passed as true here and as false
            // in the other two branches.
            this.endContainer.setRoundedCorners(DensityUtils.dp2px(8.0f), true, true);
            layoutParams2.leftMargin = DensityUtils.dp2px(8.0f);
            layoutParams2.rightMargin = DensityUtils.dp2px(8.0f);
            this.endContainer.setLayoutParams(layoutParams2);
        } else if (this.commentHelper.getMagicProduct() != null && !this.commentHelper.getMagicProduct().hasComments) {
            // A height of 0 collapses the container.
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layoutParams3.leftMargin = DensityUtils.dp2px(8.0f);
            layoutParams3.rightMargin = DensityUtils.dp2px(8.0f);
            this.endContainer.setLayoutParams(layoutParams3);
            this.endContainer.setRoundedCorners(DensityUtils.dp2px(0.0f), false, false);
        } else {
            // All three branches keep 8 dp side margins, so the container's width matches across
            // states.
            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams4.leftMargin = DensityUtils.dp2px(8.0f);
            layoutParams4.rightMargin = DensityUtils.dp2px(8.0f);
            this.endContainer.setLayoutParams(layoutParams4);
            this.endContainer.setRoundedCorners(DensityUtils.dp2px(0.0f), false, false);
        }
    }

    @Override // com.dangdang.buy2.magicproduct.helper.ClickListenerBinder
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
