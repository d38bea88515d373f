/*
 * Binds one category group into a list row, with a left title and a right "more" title above a
 * nested RecyclerView of sub-categories. bindGroup fills each title from the group's fields and
 * treats empty text and the literal "-1" as absent. It then picks one of four adapter and
 * layout-manager pairs by style_type. The nested list's height is set explicitly from its item
 * count, using rowCount for the three-column grids. Each call builds a new adapter and layout
 * manager, so between binds the holder keeps only view references and the title binder.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.ConciseCategoryJustImageAdapter;
import com.dangdang.adapter.ConciseSecondImageAdapter;
import com.dangdang.adapter.ConciseSecondTextAdapter;
import com.dangdang.adapter.ConciseSecondVerticalShowAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.GroupTitleBinder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ConciseGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.RecyclerSupportAdapter;

public class ConciseSecondGroupLevelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Consulted first by removeSpaces and bindGroup; when PatchProxy reports isSupported, its
     * result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //所在context
    Context context;
    private LayoutInflater layoutInflater;

    //子分类控件集
    private RecyclerView recyclerView;

    //左右标题控件集
    // 左标题
    private LinearLayout titleLeftLayout;

    private TextView titleLeftText;

    private ImageView titleLeftArrow;
    // 右标题
    private LinearLayout titleRightLayout;
    private ImageView titleRightArrow;

    private TextView titleRightText;
    private RelativeLayout groupTitleSpace;

    /**
     * Created once per holder and handed as the listener to the text adapter (style 1) and the
     * vertical adapter (style 3) on every bind.
     */
    private GroupTitleBinder titleBinder;

    // Removes all spaces from the given text
    static String removeSpaces(ConciseSecondGroupLevelViewHolder holder, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, holder, changeQuickRedirect, false, 6939, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the plain space character is removed; tabs and other whitespace stay, and a null
        // text throws from replace.
        return text.replace(" ", "");
    }

    /**
     * Looks up every child view once so that each later bindGroup call reuses them; findViewById
     * returns null for an id missing from itemView's layout, and that only fails later when the
     * field is used.
     */
    public ConciseSecondGroupLevelViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rcv_group);

        titleLeftLayout = (LinearLayout) itemView.findViewById(R.id.ll_title_left);
        titleLeftText = (TextView) itemView.findViewById(R.id.tv_group_title_left);
        titleLeftArrow = (ImageView) itemView.findViewById(R.id.iv_title_arrow_left);

        titleRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_title_right);
        titleRightText = (TextView) itemView.findViewById(R.id.tv_group_title_right);
        titleRightArrow = (ImageView) itemView.findViewById(R.id.iv_title_arrow_right);

        groupTitleSpace = (RelativeLayout) itemView.findViewById(R.id.rl_group_title_space);

        titleBinder = new GroupTitleBinder(this, itemView);
    }

    /**
     * maxTextWidth is used only by style 3, isBandLayout becomes 1 or 0 for both title click
     * listeners, and desc is copied onto every adapter and both listeners.
     */
    public final void bindGroup(ConciseGroup g, int maxTextWidth, boolean isBandLayout, String desc) {
        if (PatchProxy.proxy(new Object[]{g, maxTextWidth, Byte.valueOf(isBandLayout ? (byte) 1 : 0), desc}, this, changeQuickRedirect, false, 6938, new Class[]{ConciseGroup.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView.Adapter mAdapter;
        LinearLayoutManager layoutManager;
        GridLayoutManager gridLayoutManager;
        LinearLayoutManager linearLayoutManager;
        // The params object is edited in place and written back only after a style branch has set
        // its height.
        ViewGroup.LayoutParams rcvParams = recyclerView.getLayoutParams();
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null group returns here and leaves every view as the previous bind left it.
        if (g == null) {
            return;
        }
        boolean isLeftTitleExist = false;

        //左标题绑定
        if (!TextUtils.isEmpty(g.group_name) && !g.group_name.equals("-1")) {
            // Both empty text and the sentinel "-1" count as no title; the else branch also clears
            // old text from a recycled row.
            titleLeftLayout.setVisibility(View.VISIBLE);
            isLeftTitleExist = true;
            titleLeftText.setText(g.group_name);
        } else {
            titleLeftLayout.setVisibility(View.GONE);
            titleLeftText.setText("");
        }

        // The arrow and click handler depend on the link, not the name, so a link without a name
        // sets a listener on a hidden layout; the tag carries the group for the listener and is
        // nulled when there is no link.
        if (!TextUtils.isEmpty(g.group_link_url) && !g.group_link_url.equals("-1")) {
            titleLeftArrow.setVisibility(View.VISIBLE);
            titleLeftLayout.setTag(g);
            titleLeftLayout.setOnClickListener(new LeftTitleClickListener(this, isBandLayout ? 1 : 0, desc));
        } else {
            titleLeftArrow.setVisibility(View.GONE);
            titleLeftLayout.setTag(null);
        }
        //右标题绑定
        boolean isRightTitleExist = false;

        if (!TextUtils.isEmpty(g.more) && !g.more.equals("-1")) {
            titleRightLayout.setVisibility(View.VISIBLE);
            isRightTitleExist = true;
            titleRightText.setText(g.more);
        } else {
            titleRightLayout.setVisibility(View.GONE);
            titleRightText.setText("");
        }


        // The right title follows the same rule using more_link_url, and its listener is also
        // given the group directly.
        if (!TextUtils.isEmpty(g.more_link_url) && !g.more_link_url.equals("-1")) {
            titleRightArrow.setVisibility(View.VISIBLE);
            titleRightLayout.setTag(g);
            titleRightLayout.setOnClickListener(new RightTitleClickListener(this, g, isBandLayout ? 1 : 0, desc));
        } else {
            titleRightLayout.setTag(null);
            titleRightArrow.setVisibility(View.GONE);
        }

        // The spacer shows when either title is visible; style 4 also uses this flag for its
        // adapter and its height.
        boolean isTitleExist = isLeftTitleExist || isRightTitleExist;
        if (isTitleExist) {
            groupTitleSpace.setVisibility(View.VISIBLE);
        } else {
            groupTitleSpace.setVisibility(View.GONE);
        }
        // Style 1 is a three-column text grid at 47dp per row plus 3dp; for example, 7
        // sub-categories give 3 rows and 3 × 47dp + 3dp = 144dp, each part converted to pixels
        // separately.
        if (g.style_type == 1) {
            ConciseSecondTextAdapter adapter = new ConciseSecondTextAdapter(context);
            adapter.setCategories(g.sub_category);
            adapter.title = g.group_name;
            adapter.floor = g.floor;
            adapter.desc = desc;
            adapter.setListener(titleBinder);
            mAdapter = adapter;

            gridLayoutManager = new GridLayoutManager(context, 3);
            layoutManager = gridLayoutManager;
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            // The count is read from the adapter after setCategories, while styles 2 and 4 read
            // g.sub_category.size() directly.
            int count = mAdapter.getItemCount();
            int rows = rowCount(count);
            rcvParams.height = rows * CommonUtils.dp2px(this.context, 47) + DensityUtils.dp2px(this.context, 3.0F);
        } else if (g.style_type == 2) {
            final ConciseSecondImageAdapter adapter = new ConciseSecondImageAdapter(context);
            adapter.setCategories(g.sub_category);
            adapter.title = g.group_name;
            adapter.floor = g.floor;
            adapter.desc = desc;
            mAdapter = adapter;
            gridLayoutManager = new GridLayoutManager(context, 3);
            layoutManager = gridLayoutManager;
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            rcvParams.height = rowCount(g.sub_category.size()) * CommonUtils.dp2px(this.context, 94) + DensityUtils.dp2px(this.context, 3.0F);
        } else if (g.style_type == 3) {
            final ConciseSecondVerticalShowAdapter adapter = new ConciseSecondVerticalShowAdapter(context, g.sub_category);
            adapter.title = g.group_name;
            adapter.floor = g.floor;
            adapter.desc = desc;
            adapter.setListener(titleBinder);
            adapter.maxTextWidth = maxTextWidth;
            mAdapter = adapter;
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            layoutManager = linearLayoutManager;
            rcvParams.height = mAdapter.getItemCount() * CommonUtils.dp2px(this.context, 47) + DensityUtils.dp2px(this.context, 3.0F);
        } else if (g.style_type == 4) {
            ConciseCategoryJustImageAdapter adapter = new ConciseCategoryJustImageAdapter(context, g.sub_category, isTitleExist);
            ((RecyclerSupportAdapter) adapter).replaceAll(g.sub_category);
            adapter.title = g.group_name;
            // This adapter receives the floor through its position field rather than a floor
            // field.
            adapter.position = g.floor;
            adapter.desc = desc;
            gridLayoutManager = new GridLayoutManager(context, 3);
            mAdapter = adapter;
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            layoutManager = gridLayoutManager;
            int rows = rowCount(g.sub_category.size());
            if (!isTitleExist) {
                rcvParams.height = rows * CommonUtils.dp2px(this.context, 66) + DensityUtils.dp2px(this.context, 10.0F) + DensityUtils.dp2px(this.context, 3.0F);
            } else {
                rcvParams.height = rows * CommonUtils.dp2px(this.context, 66) + DensityUtils.dp2px(this.context, 3.0F);
            }
        } else {
            // Any other style_type returns before the RecyclerView is touched, so it keeps the
            // adapter, layout manager and height from its previous bind.
            return;
        }
        // Params are set again so the new height applies; setHasFixedSize(true) tells the
        // RecyclerView that adapter changes do not resize it, which matches the explicit height
        // above.
        recyclerView.setLayoutParams(rcvParams);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Rows for itemCount cells in three columns, rounded up: 7 gives 7 / 3 = 2 with remainder 1,
     * so 3 rows; 6 gives exactly 2; zero or a negative count gives 0.
     */
    static int rowCount(int itemCount) {
        if (itemCount <= 0) {
            return 0;
        }
        int rows = itemCount / 3;
        if (itemCount % 3 != 0) {
            ++rows;
        }
        return rows;
    }

}
