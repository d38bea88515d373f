/*
 * A component view holder whose binding ignores the position and data, leaving its view unchanged.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

public class IndexVH extends ComponentVH {

    public IndexVH(Context mContext, View view) {
        super(mContext, view);
    }

    /**
     * Declared final, so subclasses cannot add binding.
     */
    @Override
    public final void bind(int position, Object data) {
        // Don't do anything
    }

}
