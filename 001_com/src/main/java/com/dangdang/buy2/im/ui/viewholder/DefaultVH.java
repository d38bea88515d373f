/*
 * A view holder that adds nothing to BaseIMVH and relies entirely on its behaviour.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;

public class DefaultVH extends BaseIMVH {

    public DefaultVH(Context context, View itemView) {
        super(context, itemView);
    }
}
