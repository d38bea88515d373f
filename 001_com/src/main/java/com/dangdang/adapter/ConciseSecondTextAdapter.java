/*
 * Lays out second-level categories as text cells in a three-column grid that can fold down to its
 * first six cells. setCategories decides from the incoming size whether the grid can fold, then
 * copies the items into the adapter's list and pads it with blank cells so that every row is full;
 * when there are more than six items, the last cell is an expand-button cell. getItemCount limits
 * the grid to six cells while it is collapsed, and onBindViewHolder turns the last visible cell
 * into the expand or collapse toggle, wired to one shared SecondTextExpandClickListener. Each bind
 * also sets the hot badge, the title and the grid divider lines for its position.
 * CategoryRequestThread saves one category through CommonCategoryDao on a worker thread.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.GroupTitleBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.database.CommonCategoryDao;
import com.dangdang.database.CommonCategoryDbHelper;
import com.dangdang.model.CategorySecondLevelInfo;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ConciseSecondTextAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ConciseGroupSubCategory> categories = new ArrayList<>();
    /**
     * Read by getItemCount and onBindViewHolder to choose between six cells and the full list. It
     * is package-private, so classes in this package, such as the expand listener built with this
     * adapter, can reach it.
     */
    boolean expanded = false;
    /**
     * True only when the last non-empty list given to setCategories had more than six items.
     */
    private boolean collapsible = false;
    /**
     * Refreshed from getItemCount at the start of each bind and used to find the toggle cell.
     */
    private int visibleCount = 0;
    public String title = "";
    private String lastTitle = "";
    public int selectedPosition = -1;
    public String desc = "";
    public int floor = 0;
    GroupTitleBinder titleBinder;
    int pendingPosition = -1;
    /**
     * A single instance, created with this adapter, is shared by every toggle cell.
     */
    private View.OnClickListener expandClickListener = new SecondTextExpandClickListener(this);

    Context context;

    public ConciseSecondTextAdapter(Context context) {
        this.context = context;
    }

    // 去掉字符串中的空格
    static String removeSpaces(ConciseSecondTextAdapter adapter, String s) {
        // When a Robust patch handles the call, its result is returned; otherwise every plain
        // space character is removed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, adapter, changeQuickRedirect, false, 294, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return s.replace(" ", "");
    }

    public final void setCategories(List<ConciseGroupSubCategory> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 286, new Class[]{List.class}, void.class).isSupported) {
            return;
        } else {
            // A null or empty list is ignored, which keeps the previous cells and collapsible
            // value. collapsible is computed from the caller's list before padding, so blank cells
            // never count toward the six-item limit.
            if (categories != null && categories.size() > 0) {
                this.collapsible = isCollapsible(categories);
                setDatas(categories);
                notifyDataSetChanged();
            }
            return;
        }
    }

    /**
     * 复制数据，并用占位格补齐三列宫格，超过6个时最后一格为展开按钮
     */
    private void setDatas(List<ConciseGroupSubCategory> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 292, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (list == null || list.size() <= 0 || categories == null) {
            return;
        }
        // Cleared first, so each call replaces all cells instead of adding to them.
        categories.clear();
        for (ConciseGroupSubCategory category : list) {
            ConciseGroupSubCategory copy = new ConciseGroupSubCategory();
            copy.title = category.title;
            copy.cid = category.cid;
            copy.desc = category.desc;
            copy.icon_path = category.icon_path;
            copy.link = category.link;
            copy.sb_link_others = category.sb_link_others;
            copy.style_type = category.style_type;
            copy.isExpandedButton = category.isExpandedButton;
            copy.isBlank = category.isBlank;
            copy.count = category.count;
            copy.hot = category.hot;
            copy.request_id = category.request_id;
            categories.add(copy);
        }
        // Above six items, the padding always ends with the expand-button cell. Nine items
        // (remainder 0) get 3 blanks, giving 12 cells, with the middle blank marked
        // isLastLineBlank. Seven items get 2 blanks, giving 9 cells. Eight items get 1 blank, also
        // giving 9 cells.
        if (list.size() > 6) {
            int remainder = list.size() % 3;
            if (remainder == 0) {
                for (int i = 0; i < 3; i++) {
                    ConciseGroupSubCategory blank = new ConciseGroupSubCategory();
                    blank.isBlank = true;
                    if (i == 1) {
                        blank.isLastLineBlank = true;
                    }
                    if (i == 2) {
                        blank.isExpandedButton = true;
                    }
                    categories.add(blank);
                }
            } else if (remainder == 1) {
                for (int i = 0; i < 2; i++) {
                    ConciseGroupSubCategory blank = new ConciseGroupSubCategory();
                    blank.isBlank = true;
                    if (i == 1) {
                        blank.isExpandedButton = true;
                    }
                    categories.add(blank);
                }
            } else if (remainder == 2) {
                ConciseGroupSubCategory blank = new ConciseGroupSubCategory();
                blank.isBlank = true;
                blank.isExpandedButton = true;
                categories.add(blank);
            }
        } else {
            // Six items or fewer are only padded to full rows, with no button: 4 items get 3 - 1 =
            // 2 blanks, and 6 items get none.
            int remainder = list.size() % 3;
            if (remainder != 0) {
                for (int i = 0; i < 3 - remainder; i++) {
                    ConciseGroupSubCategory blank = new ConciseGroupSubCategory();
                    blank.isBlank = true;
                    categories.add(blank);
                }
            }
        }
    }

    public final void setListener(GroupTitleBinder binder) {
        this.titleBinder = binder;
        // Any setListener call resets pendingPosition from its initial -1 to 0.
        this.pendingPosition = 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 289, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (categories != null && categories.size() > 0) {
            // A collapsed grid shows exactly six cells. For example, 8 items padded to 9 cells
            // report 6 until expanded, then 9.
            if (collapsible) {
                if (expanded) {
                    return categories.size();
                }

                return 6;
            }
            return categories.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 287,
                new Class[]{ViewGroup.class, int.class}, CSTViewHolder.class);
        if (result.isSupported) {
            return (CSTViewHolder) result.result;
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.concise_second_text_item, parent, false);
            return new CSTViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CSTViewHolder viewHolder = (CSTViewHolder) holder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 288,
                new Class[]{CSTViewHolder.class, int.class}, void.class).isSupported) {

            // Recomputed on every bind so the toggle follows the current expanded state: index 5
            // while collapsed, and the last padded index, such as 8, when expanded.
            visibleCount = getItemCount();

            final ConciseGroupSubCategory jgCategory = categories.get(position);
            // A new listener is created per bind so that it holds this cell's item and position
            // rather than those of an earlier use of the holder.
            viewHolder.contentLayout.setOnClickListener(new SecondTextItemClickListener(this, jgCategory, position));
            boolean isBlank = jgCategory.isBlank;
            // The tag is rewritten on every bind, so it never refers to an earlier use of a
            // recycled holder.
            viewHolder.blankLayout.setTag(position);

            // The background is reset to white on each bind because the toggle cell below turns it
            // grey and holders are recycled.
            viewHolder.contentLayout.setBackgroundResource(R.color.white);

            if (jgCategory != null && !TextUtils.isEmpty(jgCategory.hot) && jgCategory.hot.equals("1")) {
                viewHolder.hotView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hotView.setVisibility(View.GONE);
            }

            //------------ 占位图
            if (isBlank) {
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.blankText.setVisibility(View.GONE);
                viewHolder.contentLayout.setBackgroundResource(R.color.white);
            } else {
                toggleBlankView(viewHolder.titleView, viewHolder.blankLayout, false);
            }
            // The click listener is cleared first, so after recycling only the current toggle cell
            // holds it.
            viewHolder.blankLayout.setOnClickListener(null);
            // While collapsed, the toggle sits at index 5, a real category whose title is hidden
            // behind the expand label. When expanded, it lands on the final padded cell, which
            // setDatas marked isExpandedButton. The hot badge is always turned off on the toggle.
            if (position == visibleCount - 1 && collapsible) {
                toggleBlankView(viewHolder.titleView, viewHolder.blankLayout, true);

                viewHolder.hotView.setVisibility(View.GONE);
                if (expanded) {
                    viewHolder.blankText.setIconText(context.getString(R.string.icon_font_circle_arrow_up)).setContentText("收起").apply();
                } else {
                    viewHolder.blankText.setIconText(context.getString(R.string.icon_font_circle_arrow_down)).setContentText("展开").apply();
                }
                viewHolder.blankText.setVisibility(View.VISIBLE);
                viewHolder.contentLayout.setBackgroundResource(R.color.grey_logistics_bg);
                viewHolder.blankLayout.setOnClickListener(expandClickListener);
            }

            // title
            if (jgCategory != null && !TextUtils.isEmpty(jgCategory.title)) {
                // lastTitle records the most recently bound title, or an empty string for cells
                // that have none.
                viewHolder.titleView.setText(jgCategory.title);
                lastTitle = jgCategory.title;
            } else {
                lastTitle = "";
            }

            // The divider lines depend on both the position and the cell's blank and button flags,
            // so they are recomputed on every bind.
            setCategoryLineGone(viewHolder.topLine, viewHolder.bottomLine, viewHolder.leftLine, viewHolder.rightLine, position, jgCategory);
        }
    }

    private boolean isCollapsible(List<ConciseGroupSubCategory> groupSubCategories) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupSubCategories}, this, changeQuickRedirect, false, 293,
                new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Counts items before padding; a null list counts as not collapsible.
            return groupSubCategories != null && groupSubCategories.size() > 6;
        }
    }

    /**
     * 三列宫格中分割线的设置
     */
    private void setCategoryLineGone(View topLine, View bottomLine, View leftLine, View rightLine,
                                     int position, ConciseGroupSubCategory category) {
        if (PatchProxy.proxy(new Object[]{topLine, bottomLine, leftLine, rightLine, position, category}, this, changeQuickRedirect, false, 290,
                new Class[]{View.class, View.class, View.class, View.class, int.class, ConciseGroupSubCategory.class}, void.class).isSupported) {
            return;
        }

        // The top and right lines start hidden so that a recycled holder drops lines from earlier
        // binds; bottomLine and leftLine are not changed here.
        topLine.setVisibility(View.GONE);
        rightLine.setVisibility(View.GONE);
        if (position == 0 ||
                position == 1) { // 第一行前两格只显示右线
            // In the first row, a blank cell gets no right line, so padding cells show no
            // dividers.
            if (!category.isBlank) {
                rightLine.setVisibility(View.VISIBLE);
            }
        } else if (position == 2) { // 第一行第三格不显示线
            return;
        } else {    // 其他行都显示上线
            topLine.setVisibility(View.VISIBLE);
            // For example, position 4 in a real cell gets both a top and a right line, while
            // position 5, where 6 % 3 == 0, gets only the top line.
            if ((position + 1) % 3 == 0) {
                // 每行最后一列，不显示右侧线

            } else { // 其他单元显示右侧线
                if (category.isBlank) { // 有些宫格是占位图
                    // do nothing
                } else if (category.isExpandedButton) { // 展开占位图
                    // do nothing
                } else if (category.isLastLineBlank) {   // 当最后有占位图时，最后一条右侧边线不显示
                    // do nothing
                } else {
                    rightLine.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Passing true shows the blank or toggle area in place of the title; passing false does the
     * reverse.
     */
    private void toggleBlankView(TextView titleView, RelativeLayout blankLayout, boolean isBlank) {
        if (PatchProxy.proxy(new Object[]{titleView, blankLayout, isBlank ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 291,
                new Class[]{TextView.class, RelativeLayout.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (isBlank) {
            titleView.setVisibility(View.GONE);
            blankLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
        }
    }

    static final class CategoryRequestThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private CategorySecondLevelInfo categoryInfo;

        public CategoryRequestThread(Context context, ConciseGroupSubCategory category) {
            this.context = context;
            // copyData runs when the thread object is built, so the saved values are the ones held
            // at construction time, not at run time.
            categoryInfo = copyData(category);
        }

        private CategorySecondLevelInfo copyData(ConciseGroupSubCategory category) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 299,
                    new Class[]{ConciseGroupSubCategory.class}, CategorySecondLevelInfo.class);
            if (result.isSupported) {
                return (CategorySecondLevelInfo) result.result;
            } else if (category == null) {
                // A null category gives a null categoryInfo, which run() still passes to save.
                // Only nine fields are copied; request_id and the blank and button flags are left
                // out.
                return null;
            } else {
                CategorySecondLevelInfo info = new CategorySecondLevelInfo();
                info.cid = category.cid;
                info.desc = category.desc;
                info.icon_path = category.icon_path;
                info.link = category.link;
                info.sb_link_others = category.sb_link_others;
                info.title = category.title;
                info.count = category.count;
                info.style_type = category.style_type;
                info.hot = category.hot;
                return info;
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 298, new Class[0], void.class).isSupported) {
                return;
            } else {

                // The helper and the DAO are created inside run, so the database work runs on this
                // worker thread, with a new helper for each thread.
                CommonCategoryDbHelper rc = new CommonCategoryDbHelper(context);
                CommonCategoryDao request = new CommonCategoryDao(rc);

                request.save(categoryInfo);

            }
        }

    }

    class CSTViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        TextView titleView;
        RelativeLayout blankLayout;
        EasyTextView blankText;
        View topLine;
        View bottomLine;
        View leftLine;
        View rightLine;
        ImageView hotView;

        public CSTViewHolder(View itemView) {
            super(itemView);
            // Every view is looked up once here, so binds reuse these references instead of
            // searching the layout again.
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            blankLayout = (RelativeLayout) itemView.findViewById(R.id.rl_blank);
            blankText = (EasyTextView) itemView.findViewById(R.id.tv_blank);
            topLine = itemView.findViewById(R.id.v_top);
            bottomLine = itemView.findViewById(R.id.v_bottom);
            leftLine = itemView.findViewById(R.id.v_left);
            rightLine = itemView.findViewById(R.id.v_right);
            hotView = (ImageView) itemView.findViewById(R.id.iv_hot);
        }
    }
}
