/*
 * Binds one short book comment: a shadow background by position, the avatar, the certification
 * badge, the name, the first attached image, the text and a star rating parsed from score.
 * setLogData then tags the container for click tracking and attaches the listener from
 * setClickListener. It uses action code 28 and the comment's jump URL when that URL is usable, and
 * action code 62 with a null URL otherwise. With a MagicProductActivity host, bind also posts
 * exposure event 6403 with the floor, comment type and 1-based position.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.dangdang.uiwidget.textview.MultiLineTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图书短评
 */
@NBSInstrumented
public class ItemShortBookCommentVH extends ComponentVH implements ClickListenerBinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View container;
	private CircleImageView avatar;
	private ImageView certifiedIcon;
	private TextView nameText;
	private MultiLineTextView contentText;
	private CustomRatingBar ratingBar;

	/**
	 * Wraps the single preview image and is hidden when the comment has no images.
	 */
	private ViewGroup imageContainer;
	private ImageView imageView;

	private View.OnClickListener clickListener;

	@Override
	public final void bind(final int pos, final Object model) {
		ProductComment comment = (ProductComment) model;
		// A Robust patch that handles the call skips the rest of bind.
		if (PatchProxy.proxy(new Object[]{new Integer(pos), comment}, this, changeQuickRedirect, false, 19366, new Class[]{Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
			return;
		}

		// Position 0 is checked before isLast, so a one-comment list gets shadow_first.
		if (pos == 0) {
			container.setBackgroundResource(R.drawable.shadow_first);
		} else if (comment.isLast) {
			container.setBackgroundResource(R.drawable.shadow_last);
		} else {
			container.setBackgroundResource(R.drawable.shadow_middle);
		}

		ImageLoader.getInstance().load(context, comment.cust_logo, avatar);
		// With no certifiedModel the icon is hidden.
		if (comment.certifiedModel != null) {
			if (comment.certifiedModel.isCertified) {
				certifiedIcon.setVisibility(View.VISIBLE);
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

		// Covers both a null list and an empty one; when there are several images, only index 0 is
		// shown.
		if (comment.comment_image == null || comment.comment_image.size() == 0) {
			imageContainer.setVisibility(View.GONE);
		} else {
			imageContainer.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().load(context, comment.comment_image.get(0).imageSrc, imageView);
		}

		contentText.setText(comment.content);
		// score is held as text and parsed with NumberParser.parseFloat before it is passed to the
		// rating bar.
		ratingBar.setRating(NumberParser.parseFloat(comment.score));
		// A comment without images has its text view set to five lines.
		if (!comment.containImgs) {
			contentText.setLines(5);
		}

		setLogData(comment, pos);

		// Exposure is logged only when the host is MagicProductActivity; pos 0 is sent as "1".
		if (context instanceof MagicProductActivity) {
			LinkedHashMap<String, String> param = new LinkedHashMap<String, String>(16);
			param.put("floor", "图书短评");
			param.put("comment_type", String.valueOf(comment.comment_type));
			param.put("position", String.valueOf(pos + 1));
			((MagicProductActivity) context).postlog(6403, param);
		}
	}

	private void setLogData(ProductComment comment, int pos) {
		if (PatchProxy.proxy(new Object[]{comment, new Integer(pos)}, this, changeQuickRedirect, false, 19367, new Class[]{ProductComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			// These values go in as strings: comment_type 1 at pos 0 gives "1" and "1".
			jsonObject.put("comment_type", String.valueOf(comment.comment_type));
			jsonObject.put("position", String.valueOf(pos + 1));
			jsonObject.put("floor", "图书短评");
			// The literal text "null" counts as missing, just like null or an empty string.
			if (!TextUtils.isEmpty(comment.android_jump_url) && !"null".equals(comment.android_jump_url)) {
				// For a jump URL of x, the tag reads 28others:<json>jumpUrl:x.
				container.setTag(String.format("%sothers:%sjumpUrl:%s", 28,
						NBSJSONObjectInstrumentation.toString(jsonObject), comment.android_jump_url));
			} else {
				// String.format renders the null argument as the text null, giving
				// 62others:<json>jumpUrl:null.
				container.setTag(String.format("%sothers:%sjumpUrl:%s", 62,
						NBSJSONObjectInstrumentation.toString(jsonObject), null));
			}
			// The listener is attached on both paths, so every row that binds without a
			// JSONException is clickable.
			container.setOnClickListener(clickListener);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	protected ItemShortBookCommentVH() {
		super(null, null);
	}
}
