/*
 * Renders menu entries where one entry is marked: each row shows its name, a selection mark only
 * when the item's pos equals selectedPos, and a tips label only when tips text is present.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MagicDetailMenuAdapter extends SuperAdapter<DetailMenu.MenuItem> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Compared with each item's own pos field, not the adapter position, so both must use the same
     * numbering.
     */
    private int selectedPos;

    public final void setSelectedPos(int i) {
        // Only stores the value; rows already on screen keep their mark until they are bound
        // again.
        this.selectedPos = i;
    }

    public MagicDetailMenuAdapter(Context context, List<DetailMenu.MenuItem> list, int i) {
        super(context, list, i);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, DetailMenu.MenuItem menuItem) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), menuItem}, this, patchRedirect, false, 17996, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DetailMenu.MenuItem.class}, Void.TYPE).isSupported) {
            if (menuItem.pos == this.selectedPos) {
                superViewHolder.setVisibility(R.id.iv_selected, View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the mark's space in the layout.
                superViewHolder.setVisibility(R.id.iv_selected, View.INVISIBLE);
            }
            superViewHolder.setText(R.id.tv_menu, menuItem.name);
            if (StringUtils.isEmpty(menuItem.tips)) {
                // A recycled row may still show an earlier item's tips, so the label is hidden
                // explicitly when this item has none.
                superViewHolder.setVisibility(R.id.etv_tips, View.GONE);
                return;
            }
            superViewHolder.setText(R.id.etv_tips, menuItem.tips);
            superViewHolder.setVisibility(R.id.etv_tips, View.VISIBLE);
        }
    }
}
