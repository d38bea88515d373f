/*
 * Binds the search bar floor. The input text comes from the info's showWord, and the category
 * label from the first child item's showWord. A single click listener on the whole item view, set
 * in the constructor with this holder, can read the info field stored on each bind.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 搜索栏ViewHolder
 */
public class SearchVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView categoryText;
    private TextView searchInput;
    GuanInfo info;

    public SearchVH(final View itemView) {
        super(itemView);
        categoryText = (TextView) itemView.findViewById(R.id.header_all_guan_category);
        searchInput = (TextView) itemView.findViewById(R.id.header_search_edit_input);
        View view = itemView.findViewById(R.id.category_layout);
        // The category area background and the white row background are set in code once per
        // holder, not on each bind.
        view.setBackgroundResource(R.drawable.shape_guan_top_search_bg);
        itemView.setBackgroundColor(Color.WHITE);
        itemView.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11558, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        trackFloor(context, guanInfo.floorIdentification);
        info = guanInfo;
        // An empty value or "-1" clears the input text instead of showing it.
        if (CommonUtils.isEmptyString(guanInfo.showWord) || "-1".equals(guanInfo.showWord)) {
            searchInput.setText("");
        } else {
            searchInput.setText(guanInfo.showWord);
        }
        List<GuanInfo> infoList = guanInfo.items;
        // Only the first child supplies the category. With no children the label is cleared, so a
        // recycled holder keeps no old text.
        if (infoList != null && infoList.size() > 0) {
            categoryText.setText(infoList.get(0).showWord);
        } else {
            categoryText.setText("");
        }
    }

    @Override
    public final void recycle() {
    }
}
