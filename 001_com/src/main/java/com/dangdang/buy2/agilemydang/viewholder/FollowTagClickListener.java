/*
 * Click wrapper for follow floor views. It writes a floor tracking string under tag key
 * Integer.MAX_VALUE and then passes the click to the holder's clickListener. Which string is
 * written depends on an Integer code taken from R.id.tag_agile_img when that tag is set, and from
 * the view's plain tag otherwise.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FollowTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowVH holder;

    FollowTagClickListener(AgileFollowVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6623, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The R.id.tag_agile_img code takes priority. The plain tag is read only when that one is
        // absent, and it must then be an Integer.
        if (view.getTag(R.id.tag_agile_img) == null) {
            int n = ((Integer) view.getTag()).intValue();
            // Codes 21 and 22 write position=content, code 28 writes position=content-0, and any
            // other code leaves the Integer.MAX_VALUE tag as it was.
            switch (n) {
                case 21:
                    view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorInfo.floor.floorId + "#title=" + this.holder.floorInfo.floor.title + "#position=content");
                    break;
                case 28:
                    view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorInfo.floor.floorId + "#title=" + this.holder.floorInfo.floor.title + "#position=content-0");
                    break;
                case 22:
                    view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorInfo.floor.floorId + "#title=" + this.holder.floorInfo.floor.title + "#position=content");
                    break;
            }
        } else {
            int i = ((Integer) view.getTag(R.id.tag_agile_img)).intValue();
            // In this branch only 21 and 22 write a string, so a tag_agile_img code of 28 leaves
            // the Integer.MAX_VALUE tag untouched.
            switch (i) {
                case 21:
                    view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorInfo.floor.floorId + "#title=" + this.holder.floorInfo.floor.title + "#position=content");
                    break;
                case 22:
                    view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorInfo.floor.floorId + "#title=" + this.holder.floorInfo.floor.title + "#position=content");
                    break;
            }
        }
        // Every code, handled or not, is forwarded, and the holder listener runs after any tag
        // update.
        this.holder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
