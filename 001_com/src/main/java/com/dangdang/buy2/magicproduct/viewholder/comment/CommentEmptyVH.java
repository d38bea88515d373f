/*
 * bind ignores both its position and its data, so the view stays as it was passed to the
 * constructor.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;

public class CommentEmptyVH extends ComponentVH {
    public CommentEmptyVH(Context context, View headView) {
        super(context, headView);
    }

    @Override
    public final void bind(int position, Object t) {
    }
}
