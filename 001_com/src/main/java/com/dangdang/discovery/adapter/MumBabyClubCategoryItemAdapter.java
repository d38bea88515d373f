/*
 * Renders category names as selectable tabs. The tab whose position equals selectedIndex gets the
 * red background and text color, and every other tab gets gray. Each tab also gets a
 * MumBabyClubCategoryClickListener that carries its position. selectedIndex starts at 0, and
 * resetSelection sets it back to 0.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.MumBabyClubActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MumBabyClubCategoryItemAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    MumBabyClubActivity.TabSelectListener listener;
    /**
     * Package-private and read only in onBind, so a change appears only on tabs that are bound
     * again.
     */
    int selectedIndex = 0;

    public final void setListener(MumBabyClubActivity.TabSelectListener mumBabyClubPageChangeCallback) {
        this.listener = mumBabyClubPageChangeCallback;
    }

    public MumBabyClubCategoryItemAdapter(Context context, List list, int i) {
        // The list holds the tab names as Strings, and the int is passed through to SuperAdapter
        // unchanged.
        super(context, list, i);
        this.context = context;
    }

    public final void resetSelection() {
        this.selectedIndex = 0;
    }

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object itemObject) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
        String item = (String) itemObject;
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, position, item}, this, patchRedirect, false, 29996, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv_category_name = (TextView) superViewHolder.getView(R.id.tv_category_name);
        // Exactly one position matches, so at most one tab is drawn red at a time.
        if (position == this.selectedIndex) {
            tv_category_name.setBackgroundResource(R.drawable.shape_mum_baby_category_item_red);
            tv_category_name.setTextColor(this.context.getResources().getColor(R.color.mabao_first_category_item_text_red));
        } else {
            tv_category_name.setBackgroundResource(R.drawable.shape_mum_baby_category_item_gray);
            tv_category_name.setTextColor(this.context.getResources().getColor(R.color.mabao_second_category_item_text_grey));
        }
        tv_category_name.setText(item);
        // Each bind makes a new listener with the tab's current position, so recycled tabs report
        // their new position.
        tv_category_name.setOnClickListener(new MumBabyClubCategoryClickListener(this, position));
    }
}
