/*
 * Shows second-level categories as a vertical RecyclerView list that folds to five rows plus an
 * expand row when there are more than five. The constructor copies the caller's items into a
 * private list and, for long lists, appends a sentinel item flagged isExpandedButton. getItemCount
 * and onBindViewHolder read showAll to decide which rows exist and whether a row is a category,
 * the "展开" row or the "收起" row. expandClickListener flips showAll and redraws, and clicks on
 * category rows go to ConciseGroupClickUtil.resetClick. CategoryInfoThread saves a converted copy
 * of an item through CommonCategoryDao on its own thread.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.GroupTitleBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.database.CommonCategoryDao;
import com.dangdang.database.CommonCategoryDbHelper;
import com.dangdang.model.CategorySecondLevelInfo;
import com.dangdang.model.ConciseGroupSubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * @description  : 二级分类竖向列表适配器，超过 5 项时显示展开/收起按钮
 */
public class ConciseSecondVerticalShowAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read icon-font strings and convert dp to pixels.
     */
    Context context;
    GroupTitleBinder listener;
    /**
     * Holds this adapter's own copies plus the optional sentinel, so appending the sentinel leaves
     * the caller's list unchanged.
     */
    private List<ConciseGroupSubCategory> items = new ArrayList<ConciseGroupSubCategory>();

    /** 记录选中的 id */
    public String selectedId = "";

    private String Keyword = "";

    public int selectedPosition = -1;
    public String selectedName = "";
    /** 标题可用的最大宽度，用于决定热门图标的位置 */
    public int maxTextWidth = 0;
    public String title = "";
    public String desc = "";
    public int floor = 0;

    // 默认不展开
    boolean showAll = false;
    /**
     * Fixed in the constructor and true only when the input list had more than five items.
     */
    private boolean collapsible = false;
    int initState = -1;

    public final void setListener(GroupTitleBinder listener) {
        this.listener = listener;
        initState = 0;
    }

    @Override
    public int getItemCount() {
        // The size here includes the sentinel. With 6 input items the list holds 7, so the count
        // is 6 when collapsed (positions 0–4 are categories and 5 is the expand row) and 7 when
        // expanded (position 6 is the sentinel). Lists of five or fewer never get a sentinel and
        // show every row.
        if (items != null && items.size() > 0) {
            if (items.size() > 5) {
                if (showAll) {
                    return items.size();
                }else {
                    return 6;
                }
            } else {
                return items.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new CSVSViewHolder(LayoutInflater.from(context).inflate(R.layout.concise_second_vertical_show_item_rcv, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CSVSViewHolder csVSViewHolder = (CSVSViewHolder) holder;

        final ConciseGroupSubCategory item = items.get(position);
        csVSViewHolder.contentSpace.setOnClickListener(null);

        // Rows are recycled, so each bind replaces the listener and the click targets the current
        // position and item.
        csVSViewHolder.contentSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConciseGroupClickUtil.resetClick(position, item, listener, ConciseSecondVerticalShowAdapter.this);
            }
        });

        if (collapsible && !showAll) {
            // When collapsed, the real item at position 5 is not shown; its row becomes the expand
            // button. Returning early skips the title and hot-icon setup.
            if (position == 5) {
                csVSViewHolder.titleView.setVisibility(View.GONE);
                csVSViewHolder.expandView.setVisibility(View.VISIBLE);
                csVSViewHolder.expandView.setIconText(context.getString(R.string.icon_font_circle_arrow_down)).setContentText("展开").apply();
                csVSViewHolder.bottomDivider.setVisibility(View.GONE);
                csVSViewHolder.contentSpace.setOnClickListener(expandClickListener);
                return;
            }
        }

        // Only reachable when expanded, because the sentinel is the last entry and lies beyond the
        // six collapsed rows.
        if (item.isExpandedButton) {
            csVSViewHolder.titleView.setVisibility(View.GONE);
            csVSViewHolder.expandView.setVisibility(View.VISIBLE);
            csVSViewHolder.expandView.setIconText(context.getString(R.string.icon_font_circle_arrow_up)).setContentText("收起").apply();
            csVSViewHolder.bottomDivider.setVisibility(View.GONE);
            csVSViewHolder.contentSpace.setOnClickListener(expandClickListener);
            return;
        } else {
            csVSViewHolder.titleView.setVisibility(View.VISIBLE);
            csVSViewHolder.expandView.setVisibility(View.GONE);
            // The last visible row hides its bottom divider. In an expanded list, the last
            // category keeps its divider because the sentinel row follows it.
            if (position == getItemCount() - 1) {
                csVSViewHolder.bottomDivider.setVisibility(View.GONE);
            } else {
                csVSViewHolder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(item.title)) {
            csVSViewHolder.titleView.setText(item.title);
        } else {
            csVSViewHolder.titleView.setText("");
        }

        measureHotIcon(csVSViewHolder.contentSpace, csVSViewHolder.titleView, csVSViewHolder.hotView1, csVSViewHolder.hotView2, item);
    }

    /**
     * 热门分类显示热门图标：标题过长时用第二个图标，否则用第一个
     */
    private void measureHotIcon(View contentSpace, TextView titleView, ImageView hotView1, ImageView hotView2, ConciseGroupSubCategory item) {
        // Both icons are hidden first so a recycled row never keeps an icon from its previous
        // item.
        boolean isHot = !TextUtils.isEmpty(item.hot) && item.hot.equals("1");
        hotView1.setVisibility(View.GONE);
        hotView2.setVisibility(View.GONE);
        if (isHot) {
            if (isTextOverflow(titleView, item.title)) {
                hotView2.setVisibility(View.VISIBLE);
                return;
            }
            hotView1.setVisibility(View.VISIBLE);
        }
    }

    private boolean isTextOverflow(TextView titleView, String title) {
        // The title overflows when its drawn width exceeds maxTextWidth minus 28dp. For example,
        // with maxTextWidth 300px at density 2, the limit is 300 − 56 = 244px, so a 250px title
        // uses hotView2.
        return titleView.getPaint().measureText(title) > maxTextWidth - DensityUtils.dip2px(context, 28.0F);
    }

    private String removeSpaces(String text) {
        return text.replace(" ", "");
    }

    public ConciseSecondVerticalShowAdapter(Context context, List<ConciseGroupSubCategory> items) {
        this.context = context;
        // Must run before copyItems, which reads collapsible to decide whether to append the
        // sentinel.
        this.collapsible = checkNeedShowAll(items);
        copyItems(items);
    }

    private boolean checkNeedShowAll(List<ConciseGroupSubCategory> items) {
        // 如果大于5 个则，下边在显示展开按钮
        if (items != null && items.size() > 5) {
            return true;
        } else {
            return false;
        }
    }

    private void copyItems(List<ConciseGroupSubCategory> items) {
        // A null or empty input leaves the list empty, so getItemCount returns 0.
        if (items != null && items.size() > 0 && this.items != null) {
            this.items.clear();
            for (ConciseGroupSubCategory item : items) {
                ConciseGroupSubCategory tempItem = new ConciseGroupSubCategory();
                copyChild(item, tempItem);
                this.items.add(tempItem);
            }
            if (collapsible) {
                ConciseGroupSubCategory item = new ConciseGroupSubCategory();
                item.isExpandedButton = true;
                this.items.add(item);
            }
        }
    }

    private void copyChild(ConciseGroupSubCategory source, ConciseGroupSubCategory target) {
        target.title = source.title;
        target.cid = source.cid;
        target.desc = source.desc;
        target.icon_path = source.icon_path;
        target.link = source.link;
        target.sb_link_others = source.sb_link_others;
        target.style_type = source.style_type;
        target.isExpandedButton = source.isExpandedButton;
        target.isBlank = source.isBlank;
        target.count = source.count;
        target.hot = source.hot;
        target.request_id = source.request_id;
    }

    /**
     * Looks up each row's views once when the row is inflated. Binding switches between titleView
     * and expandView and sets the bottom divider.
     */
    class CSVSViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        RelativeLayout contentSpace;
        TextView titleView;
        EasyTextView expandView;
        ImageView hotView1;
        ImageView hotView2;
        View topDivider;
        View bottomDivider;
        View leftDivider;
        View rightDivider;

        public CSVSViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            contentSpace = (RelativeLayout) itemView.findViewById(R.id.rl_content_space);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            expandView = (EasyTextView) itemView.findViewById(R.id.tv_expand);
            hotView1 = (ImageView) itemView.findViewById(R.id.iv_hot1);
            hotView2 = (ImageView) itemView.findViewById(R.id.iv_hot2);
            topDivider = itemView.findViewById(R.id.v_top);
            bottomDivider = itemView.findViewById(R.id.v_bottom);
            leftDivider = itemView.findViewById(R.id.v_left);
            rightDivider = itemView.findViewById(R.id.v_right);
        }
    }

    private View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row count switches between 6 and the full size, so the whole list is redrawn.
            showAll = !showAll;
            notifyDataSetChanged();
        }
    };


    /**
     * Passes a copy of the clicked category to CommonCategoryDao (the common-categories store) off the main thread.
     */
    final class CategoryInfoThread extends Thread {
        private CategorySecondLevelInfo category;
        private Context context;

        public CategoryInfoThread(Context context, ConciseGroupSubCategory obj) {
            this.context = context;
            // The copy is made in the constructor, so the thread works on a snapshot taken when it
            // was created.
            this.category = copy(obj);
        }

        /**
         * @description   拷贝 item 的值
         */

        private CategorySecondLevelInfo copy(ConciseGroupSubCategory obj) {
            // Copies only the display fields. A null item gives a null category.
            if (obj != null) {
                CategorySecondLevelInfo info = new CategorySecondLevelInfo();
                info.cid = obj.cid;
                info.desc = obj.desc;
                info.icon_path = obj.icon_path;
                info.link = obj.link;
                info.sb_link_others = obj.sb_link_others;
                info.title = obj.title;
                info.count = obj.count;
                info.style_type = obj.style_type;
                info.hot = obj.hot;
                return info;
            }
            return null;
        }

        @Override
        public final void run() {
            // Runs on this thread, so the database helper and save stay off the thread that starts
            // it.
            CommonCategoryDbHelper requestContext = new CommonCategoryDbHelper(context);

            new CommonCategoryDao(requestContext).save(category);
        }
    }
}
