/*
 * Binds the heading row of the comment section: title, comment count, rate text and an optional
 * write-comment button. It then posts a log entry to the hosting activity. Which tag and click
 * setup the row uses depends on canWriteComment, which the constructor reads once from the
 * activity's isBookProduct. In that branch bind also writes a new eventType into the model, so
 * binding changes the model itself.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentTitleFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.widget.RoundedRelativeLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

public class CommentTitleVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed for the holder's lifetime; it is false whenever the context is not a
     * MagicProductActivity.
     */
    private boolean canWriteComment;
    private View.OnClickListener clickListener;
    private MagicPageView commentHelper;
    private EasyTextView goodRateLabel;
    private EasyTextView goodRateValue;
    private RoundedRelativeLayout rootLayout;
    private View rootView;
    private TextView titleText;
    private EasyTextView writeCommentButton;

    public CommentTitleVH(Context context, View view, MagicPageView magicPageView) {
        super(context, view);
        this.commentHelper = magicPageView;
        this.goodRateLabel = (EasyTextView) view.findViewById(R.id.etv_very_good);
        this.goodRateValue = (EasyTextView) view.findViewById(R.id.etv_very_good_rate);
        this.writeCommentButton = (EasyTextView) view.findViewById(R.id.etv_write_comment);
        this.titleText = (TextView) view.findViewById(R.id.tv_comment_left);
        this.rootLayout = (RoundedRelativeLayout) view.findViewById(R.id.rl_comment_title_root);
        this.rootView = view;
        if (this.context instanceof MagicProductActivity) {
            this.canWriteComment = ((MagicProductActivity) this.context).isBookProduct();
        } else {
            this.canWriteComment = false;
        }
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        MagicModel magicModel = (MagicModel) obj;
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, patchRedirect, false, 19320, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCommentTitleFloor productCommentTitleFloor = (ProductCommentTitleFloor) magicModel;
        // The title and the 8 dp rounded corners are applied only when a title is present; an
        // empty title leaves the previous text and corners as they were.
        if (!TextUtils.isEmpty(productCommentTitleFloor.titleName)) {
            this.titleText.setText(productCommentTitleFloor.titleName);
            if (this.rootLayout != null) {
                this.rootLayout.setCornerRadius(DensityUtils.dp2px(8.0f), true, true);
            }
        }
        // INVISIBLE rather than GONE keeps the space reserved, so the row's layout does not shift.
        if (StringUtils.isEmptyValue(productCommentTitleFloor.totalCommentNumStr)) {
            this.goodRateLabel.setVisibility(View.INVISIBLE);
        } else {
            this.goodRateLabel.setVisibility(View.VISIBLE);
            this.goodRateLabel.setText(productCommentTitleFloor.totalCommentNumStr);
        }
        if (TextUtils.isEmpty(productCommentTitleFloor.wonderfulRate)) {
            this.goodRateValue.setVisibility(View.INVISIBLE);
        } else {
            this.goodRateValue.setVisibility(View.VISIBLE);
            this.goodRateValue.setDisplayText((CharSequence) productCommentTitleFloor.wonderfulRate);
        }
        if (this.canWriteComment) {
            this.writeCommentButton.setVisibility(View.GONE);
            // Overwrites the model's eventType with 102, so any later read of this model also sees
            // 102.
            magicModel.eventType = 102;
            this.rootView.setTag(Integer.valueOf(productCommentTitleFloor.titleEvent));
            // Compares the displayed title with a fixed string and hides the rate value when they
            // match.
            if ("暂无评论".equals(this.titleText.getText().toString())) {
                this.goodRateValue.setVisibility(View.INVISIBLE);
            } else {
                this.goodRateValue.setVisibility(View.VISIBLE);
            }
            // itemView is the same view as rootView; its tag ends up as the model's eventType, now
            // 102, and the whole row becomes the click target.
            this.itemView.setTag(Integer.valueOf(magicModel.eventType));
            this.itemView.setOnClickListener(this.clickListener);
        } else {
            // The write button is hidden only when eventType is 0; otherwise it is shown.
            if (magicModel.eventType == 0) {
                this.writeCommentButton.setVisibility(View.GONE);
            } else {
                this.writeCommentButton.setVisibility(View.VISIBLE);
            }
            // This branch always tags the row with 3 for the click handler, whatever the model's
            // eventType is.
            this.itemView.setTag(3);
            this.itemView.setOnClickListener(this.clickListener);
        }
        // The log entry is posted on every bind, so a row bound again after scrolling posts again.
        if (this.context instanceof MagicProductActivity) {
            // The map holds a single "floor" entry whose value is a fixed string.
            LinkedHashMap linkedHashMap = new LinkedHashMap(16);
            linkedHashMap.put("floor", "单品评论楼层");
            ((MagicProductActivity) this.context).postlog(6403, linkedHashMap);
        }
    }

    @Override // com.dangdang.buy2.magicproduct.helper.ClickListenerBinder
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
