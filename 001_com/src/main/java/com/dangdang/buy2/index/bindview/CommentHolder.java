/*
 * Fills one comment card from a product item: the comment image, the user avatar and name, the
 * text, and a like-count action view. The like view's color and clickability depend on the item's
 * like state. Tapping the whole card is handled by a separate listener built from the same item.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论模块
 */
public final class CommentHolder extends BaseFloorBindView {
	public static ChangeQuickRedirect redirectTarget;
	private View itemView;
	private ImageView commentImage;
	private ImageView userImage;
	private TextView userNameText;
	private TextView contentText;
	/**
	 * Package-private, unlike the other views. It is a custom text view that also takes a
	 * secondary color.
	 */
	EasyTextView actionView;

	public CommentHolder(Context context, View itemView) {
		super(context);
		this.itemView = itemView;
		commentImage = (ImageView) itemView.findViewById(R.id.comment_img);
		userImage = (ImageView) itemView.findViewById(R.id.user_img);
		userNameText = (TextView) itemView.findViewById(R.id.user_name);
		contentText = (TextView) itemView.findViewById(R.id.comment_content);
		actionView = (EasyTextView) itemView.findViewById(R.id.comment_action);

		// Sizes the comment image to half of the screen width after subtracting 33dp. For example,
		// a 1080px screen at density 3 gives (1080 - 99) / 2 = 490px with integer division. This
		// is done once here, not on every bind.
		ViewGroup.LayoutParams thumbParams = commentImage.getLayoutParams();
		thumbParams.height = (StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 33.0F)) / 2;
		commentImage.setLayoutParams(thumbParams);
	}

	@Override
	public void bindData(@NonNull ProductItem4 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirectTarget, false, 16274, new Class[]{ProductItem4.class}, Void.TYPE).isSupported) {
            return;
		}
		ImageLoader.getInstance().load(getContext(), item.imageUrl, commentImage);
		ImageLoader.getInstance().load(getContext(), item.userImageUrl, userImage);
		userNameText.setText(item.userName);
		contentText.setText(item.content);

		// The like count is shown as plain digits.
		actionView.setContentText((CharSequence) String.valueOf(item.actionCount)); // 点赞数
		// 根据点赞状态，显示不同颜色（点赞过，红色；未点赞 灰色）
		if (item.actionState == 0) {
			actionView.setTextColor(Color.parseColor("#828282"));
			actionView.setOnClickListener(new RequestClickListener(this, item));
		} else {
			actionView.setTextColor(Color.parseColor("#ff463c"));
			actionView.setSecondaryColor(Color.parseColor("#828282"));
			actionView.setOnClickListener(null);
		}
		// Each bind sets a fresh listener tied to this item.
		itemView.setOnClickListener(new OpenLinkClickListener(this, item));
	}

}
