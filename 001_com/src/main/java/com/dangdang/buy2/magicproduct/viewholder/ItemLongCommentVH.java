/*
 * Fills one row of the highlighted long-comment list from a ProductComment: a shadow background
 * chosen by position, the avatar, the name, the certification and identity badges, and the comment
 * text. bind draws the row. It then calls setLogData, which stores a click-tracking tag on the row
 * container and attaches the listener passed in earlier through setClickListener, so
 * setClickListener must run before bind for the click to work. When the host context is
 * MagicProductActivity, each bind also posts an exposure log with event 6403, the floor label, the
 * comment type and the 1-based position.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精彩评论
 */
@NBSInstrumented
public class ItemLongCommentVH extends ComponentVH implements ClickListenerBinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private RelativeLayout container;
	private CircleImageView avatar;
	private ImageView certifiedIcon;
	private TextView nameText;
	private ImageView identityIcon;
	private TextView contentText;

	/**
	 * Listener supplied by the owner and attached to the container on every bind; while it is
	 * null, the row gets no click handler.
	 */
	private View.OnClickListener clickListener;

	@Override
	public final void bind(final int pos, final Object model) {
		ProductComment comment = (ProductComment) model;
		// When a Robust patch reports that it handled the call, the rest of bind is skipped;
		// setLogData uses the same guard.
		if (PatchProxy.proxy(new Object[]{new Integer(pos), comment}, this, changeQuickRedirect, false,
				19359, new Class[]{int.class, ProductComment.class}, Void.TYPE).isSupported) {
			return;
		}

		// Position 0 is checked before isLast, so a single-item list (pos 0, isLast true) still
		// gets shadow_first, and pos 3 with isLast false gets shadow_middle.
		if (pos == 0) {
			container.setBackgroundResource(R.drawable.shadow_first);
		} else if (comment.isLast) {
			container.setBackgroundResource(R.drawable.shadow_last);
		} else {
			container.setBackgroundResource(R.drawable.shadow_middle);
		}
		ImageLoader.getInstance().load(context, comment.cust_logo, avatar);
		nameText.setText(comment.cust_name);

		// With no certifiedModel the certified icon is hidden.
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

		// Both visibility branches are set because the row view is reused, and a previous comment
		// may have shown the identity badge.
		if (TextUtils.isEmpty(comment.customer_identity_url)) {
			identityIcon.setVisibility(View.GONE);
		} else {
			identityIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().load(context, comment.customer_identity_url, identityIcon);
		}
		contentText.setText(comment.content);

		setLogData(comment, pos);

		// Positions are logged 1-based: the third row (pos 2) is sent as "3".
		if (context instanceof MagicProductActivity) {
			LinkedHashMap<String, String> param = new LinkedHashMap<String, String>(16);
			param.put("floor", "精彩评论");
			param.put("comment_type", String.valueOf(comment.comment_type));
			param.put("position", String.valueOf(pos + 1));
			((MagicProductActivity) context).postlog(6403, param);
		}
	}

	private void setLogData(ProductComment comment, int pos) {
		if (PatchProxy.proxy(new Object[]{comment, new Integer(pos)}, this, changeQuickRedirect, false,
				19360, new Class[]{ProductComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("comment_type", comment.comment_type);
			// Stored as a number, 1-based like the exposure log in bind.
			jsonObject.put("position", pos + 1);
			jsonObject.put("floor", "精彩评论");

			// 点击埋点标签：动作类型、附加参数、跳转地址
			container.setTag(String.format("%sothers:%sjumpUrl:%s", 28,
					NBSJSONObjectInstrumentation.toString(jsonObject), comment.android_jump_url));
			// The tag built above has the form 28others:<json>jumpUrl:<android_jump_url>, where
			// the JSON holds comment_type, position and floor. The listener attached here is
			// called with this container as its view.
			container.setOnClickListener(clickListener);

		} catch (JSONException e) {
			// If a JSONException is thrown, the container keeps any tag and listener from an
			// earlier bind.
			e.printStackTrace();
		}
	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	protected ItemLongCommentVH() {
		super(null, null);
	}
}
