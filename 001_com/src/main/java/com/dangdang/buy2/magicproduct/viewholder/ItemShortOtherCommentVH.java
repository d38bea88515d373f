/*
 * Binds one short comment for a non-book item: a shadow background by position, the avatar, the
 * certification and identity badges, the name, a star rating parsed from score, the text and the
 * first comment image. It keeps no state between binds. Unlike the other comment rows, it sets no
 * click tag, attaches no listener and posts no log.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemShortOtherCommentVH extends ComponentVH {
	public static ChangeQuickRedirect changeQuickRedirect;
	private RelativeLayout container;
	private CircleImageView avatar;
	private ImageView certifiedIcon;
	private TextView nameText;
	private ImageView identityIcon;
	private TextView contentText;
	private CustomRatingBar ratingBar;
	private ImageView imageView;

	@Override
	public final void bind(final int pos, final Object model) {
		ProductComment comment = (ProductComment) model;
		// A Robust patch that handles the call skips the rest of bind.
		if (PatchProxy.proxy(new Object[]{new Integer(pos), comment}, this, changeQuickRedirect, false, 19368, new Class[]{Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
			return;
		}

		// Position 0 is checked before isLast, so pos 0 always gets shadow_first.
		if (pos == 0) {
			container.setBackgroundResource(R.drawable.shadow_first);
		} else if (comment.isLast) {
			container.setBackgroundResource(R.drawable.shadow_last);
		} else {
			container.setBackgroundResource(R.drawable.shadow_middle);
		}

		ImageLoader.getInstance().load(context, comment.cust_logo, avatar);
		// A null certifiedModel hides the icon.
		if (comment.certifiedModel != null) {
			if (comment.certifiedModel.isCertified) {
				certifiedIcon.setVisibility(View.VISIBLE);
				// certifiedType 0 selects the user badge and 1 selects the company badge.
				int type = comment.certifiedModel.certifiedType;
				if (type == 0) {
					ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, certifiedIcon);
				} else if (type == 1) {
					ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, certifiedIcon);
				}
			} else {
				certifiedIcon.setVisibility(View.GONE);
			}
		} else {
			certifiedIcon.setVisibility(View.GONE);
		}
		nameText.setText(comment.cust_name);

		// The identity badge is shown only for a non-empty customer_identity_url, and is hidden
		// otherwise so a reused row drops an old badge.
		if (TextUtils.isEmpty(comment.customer_identity_url)) {
			identityIcon.setVisibility(View.GONE);
		} else {
			identityIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().load(context, comment.customer_identity_url, identityIcon);
		}
		// score is held as text and parsed with NumberParser.parseFloat for the rating bar.
		ratingBar.setRating(NumberParser.parseFloat(comment.score));
		contentText.setText(comment.content);

		// A null or empty image list hides the image view; otherwise only the image at index 0 is
		// loaded.
		if (comment.comment_image == null || comment.comment_image.size() == 0) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().load(context, comment.comment_image.get(0).imageSrc, imageView);
		}
	}

	protected ItemShortOtherCommentVH() {
		super(null, null);
	}
}
