/*
 * Binds the "view more" row that follows the highlighted comments. It only picks the shadow
 * background by position, sets a click-tracking tag with action code 102 and the floor label, and
 * attaches the listener passed through setClickListener, which therefore has to be set before
 * bind. The tag carries no jump URL.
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
 * 精彩评论 “查看更多”
 */
@NBSInstrumented
public class ItemMoreCommentShortVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener clickListener;
    private View container;

    @Override
    public final void bind(final int pos, final Object model) {
        ProductComment comment = (ProductComment) model;
        // A Robust patch that handles the call skips the rest of bind.
        if (PatchProxy.proxy(new Object[]{new Integer(pos), comment}, this, changeQuickRedirect, false, 19363, new Class[]{Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
            return;
        }

        // Position 0 is checked before isLast, as in the other comment rows.
        if (pos == 0) {
            container.setBackgroundResource(R.drawable.shadow_first);
        } else if (comment.isLast) {
            container.setBackgroundResource(R.drawable.shadow_last);
        } else {
            container.setBackgroundResource(R.drawable.shadow_middle);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("floor", "更多精彩评论");

            // Produces a tag such as 102others:{"floor":...}, with no jumpUrl part.
            container.setTag(String.format("%s" + "others:%s", 102, NBSJSONObjectInstrumentation.toString(jsonObject)));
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

    protected ItemMoreCommentShortVH() {
        super(null, null);
    }
}
