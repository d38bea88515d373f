/*
 * Renders one group pile of a first-level category: a title row with a group name and a "more"
 * text, plus a nested RecyclerView of sub-categories. bind unpacks the pile's group, banner flag
 * and main title, then passes them through a second redirect check before laying out the group.
 * Each text shows an arrow only when its own link URL is valid. Each also gets a fresh listener
 * carrying the group, the banner flag as 1 or 0, and the main title. The nested adapter is created
 * once in the constructor and refilled on every bind, while the layout manager follows the group's
 * style_type.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.adapter.CategoryGroupAdapter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.ConciseGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategoryGroupVH extends BaseSubCategoryVH {

    public static ChangeQuickRedirect patchRedirect;
    private CategoryGroupAdapter groupAdapter;
    private RecyclerView groupRecycler;
    private EasyTextView threeSubtitleView;
    private EasyTextView threeTitleView;
    private View titleLayout;

    public CategoryGroupVH(Context context, View itemView) {
        super(context, itemView);
        this.threeTitleView = (EasyTextView) itemView.findViewById(R.id.three_title_tv);
        this.threeSubtitleView = (EasyTextView) itemView.findViewById(R.id.three_subtitle_tv);
        this.titleLayout = itemView.findViewById(R.id.title_layout);
        this.groupRecycler = (RecyclerView) itemView.findViewById(R.id.rcv_group);
        this.groupAdapter = new CategoryGroupAdapter(context);
        // A null animator turns off item animations, so refilled sub-categories appear without
        // change animations.
        this.groupRecycler.setItemAnimator((RecyclerView.ItemAnimator) null);
        this.groupRecycler.setAdapter(this.groupAdapter);
    }

    @Override
    public final void bind(CategoryFirstLevelInfo.Pile obj) {
        CategoryFirstLevelInfo.Pile pile = obj;
        if (!PatchProxy.proxy(new Object[]{pile}, this, patchRedirect, false, 7941, new Class[]{CategoryFirstLevelInfo.Pile.class}, Void.TYPE).isSupported) {
            ConciseGroup conciseGroup = pile.group;
            boolean hasBanner = pile.hasBanner;
            String mainTitle = pile.mainTitle;
            // A null group leaves the whole row untouched, keeping whatever the previous bind
            // showed.
            if (!PatchProxy.proxy(new Object[]{conciseGroup, Byte.valueOf(hasBanner ? (byte) 1 : 0), mainTitle}, this, patchRedirect, false, 7942, new Class[]{ConciseGroup.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported && conciseGroup != null) {
                if (CommonUtils.isValidValue(conciseGroup.group_name)) {
                    if (CommonUtils.isValidValue(conciseGroup.group_link_url)) {
                        this.threeTitleView.setMainText(conciseGroup.group_name).setRightIcon(R.string.icon_font_arrow_right).apply();
                    } else {
                        // Without a link, an empty right icon is set in place of the arrow.
                        this.threeTitleView.setMainText(conciseGroup.group_name).rightIcon("").apply();
                    }
                    this.threeTitleView.setOnClickListener(new CategoryGroupClickListener(this, conciseGroup, hasBanner ? 1 : 0, mainTitle));
                    ViewUtils.show(this.threeTitleView);
                } else {
                    // The listener is cleared as well as hidden, so a hidden title never keeps a
                    // listener bound to an earlier group.
                    this.threeTitleView.setOnClickListener((View.OnClickListener) null);
                    ViewUtils.hide(this.threeTitleView);
                }
                if (CommonUtils.isValidValue(conciseGroup.more)) {
                    if (CommonUtils.isValidValue(conciseGroup.more_link_url)) {
                        this.threeSubtitleView.setMainText(conciseGroup.more).setRightIcon(R.string.icon_font_arrow_right).apply();
                    } else {
                        this.threeSubtitleView.setMainText(conciseGroup.more).rightIcon("").apply();
                    }
                    this.threeSubtitleView.setOnClickListener(new CategoryGroupMoreLinkClickListener(this, conciseGroup, hasBanner ? 1 : 0, mainTitle));
                    ViewUtils.show(this.threeSubtitleView);
                } else {
                    this.threeSubtitleView.setOnClickListener((View.OnClickListener) null);
                    ViewUtils.hide(this.threeSubtitleView);
                }
                // The title row is GONE only when both texts are hidden; for example, a group with
                // a name but no more text keeps the row visible.
                ViewUtils.setVisibility(this.titleLayout, !(this.threeTitleView.getVisibility() == View.VISIBLE || this.threeSubtitleView.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                if (!ListUtils.isEmpty(conciseGroup.sub_category)) {
                    RecyclerView recyclerView = this.groupRecycler;
                    int styleType = conciseGroup.style_type;
                    // Choosing the layout manager has its own redirect check, and when that check
                    // handles it, its result is used as the manager.
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(styleType)}, this, patchRedirect, false, 7943, new Class[]{Integer.TYPE}, RecyclerView.LayoutManager.class);
                    // style_type 3 gives a vertical list, 6 a horizontal grid with two rows, and
                    // any other value a three-column grid. A new manager is made on every bind.
                    recyclerView.setLayoutManager(proxy.isSupported ? (RecyclerView.LayoutManager) proxy.result : styleType == 3 ? new LinearLayoutManager(getContext()) : styleType == 6 ? new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false) : new GridLayoutManager(getContext(), 3));
                    this.groupAdapter.setGroup(conciseGroup);
                    ViewUtils.show(this.groupRecycler);
                    return;
                }
                // With no sub-categories the adapter is emptied as well as hidden, so the hidden
                // list holds nothing from the previous group.
                this.groupAdapter.clearItems();
                ViewUtils.hide(this.groupRecycler);
            }
        }
    }
}
