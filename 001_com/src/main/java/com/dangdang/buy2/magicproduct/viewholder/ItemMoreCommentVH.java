/*
 * Binds the "more" row of the short book-comment list. It sets the shadow background by position.
 * When jumpEnabled is true, it also sets a click tag with action code 62, the floor label and the
 * comment's android_jump_url, and attaches the listener from setClickListener. jumpEnabled starts
 * true, and nothing here changes it.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图书短评 “更多”
 */
@NBSInstrumented
public class ItemMoreCommentVH extends ComponentVH implements ClickListenerBinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View.OnClickListener clickListener;
	private View container;
	/**
	 * When this is false, bind only sets the background and leaves the container's tag and
	 * listener as they were.
	 */
	private boolean jumpEnabled = true;

	@Override
	public final void bind(final int pos, final Object model) {
		ProductComment comment = (ProductComment) model;
		if (PatchProxy.proxy(new Object[]{new Integer(pos), comment}, this, changeQuickRedirect, false, 19364, new Class[]{Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
			return;
		}

		// Position 0 is checked before isLast, so a one-row list gets shadow_first.
		if (pos == 0) {
			container.setBackgroundResource(R.drawable.shadow_first);
		} else if (comment.isLast) {
			container.setBackgroundResource(R.drawable.shadow_last);
		} else {
			container.setBackgroundResource(R.drawable.shadow_middle);
		}

		if (jumpEnabled) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("floor", "图书短评更多");

				// The tag has the form 62others:<json>jumpUrl:<url>; a null android_jump_url is
				// formatted as the text null.
				container.setTag(String.format("%sothers:%sjumpUrl:%s", 62,
						NBSJSONObjectInstrumentation.toString(jsonObject), comment.android_jump_url));
				container.setOnClickListener(clickListener);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	protected ItemMoreCommentVH() {
		super(null, null);
	}
}
