/*
 * Shows second-level categories as icon-and-title cells in a RecyclerView. setCategories copies
 * the caller's items into the adapter's own list and refreshes the view. onCreateViewHolder
 * inflates concise_second_image_item_rcv into a CSIViewHolder, and onBindViewHolder fills in the
 * title, icon and hot badge and attaches a SecondImageItemClickListener that holds the item and
 * its position. CategoryRequestThread is a separate worker that turns one category into a
 * CategorySecondLevelInfo and saves it through CommonCategoryDao. Most methods first call
 * PatchProxy, and when its result is supported they return that result instead of running their
 * own body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.database.CommonCategoryDao;
import com.dangdang.database.CommonCategoryDbHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategorySecondLevelInfo;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类二级图片item适配器
 */
public class ConciseSecondImageAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned list, filled only by setDatas. Bind positions index straight into it, so getItemCount
     * reports its size.
     */
    private List<ConciseGroupSubCategory> categories = new ArrayList<>();
    public String title = "";
    private String keyword = "";
    public int selectedPosition = -1;
    public String desc = "";
    public int floor = 0;
    Context context;

    public ConciseSecondImageAdapter(Context context) {
        this.context = context;
    }

    // 去掉字符串中的空格
    static String removeSpaces(ConciseSecondImageAdapter adapter, String s) {
        // When a Robust patch handles the call, its result is returned; otherwise every plain
        // space character is removed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, adapter, changeQuickRedirect, false, 278, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return s.replace(" ", "");
    }

    public final void setCategories(List<ConciseGroupSubCategory> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 273, new Class[]{List.class}, void.class).isSupported) {
            return;
        } else {
            // setDatas has to run before notifyDataSetChanged so that the refresh sees the new
            // items.
            setDatas(categories);
            notifyDataSetChanged();
            return;
        }
    }

    private void setDatas(List<ConciseGroupSubCategory> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 277, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null or empty input leaves the list unchanged. Each item is appended, after any items
        // already held, as a new object with twelve fields copied one by one, so later changes to
        // the caller's objects do not reach the adapter.
        if (list != null && list.size() > 0 && categories != null) {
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
        }
    }

    /**
     * Submits one category through CommonCategoryDao (the common-categories store). The data is snapshotted in the
     * constructor, so later edits to the source category are not sent.
     */
    static final class CategoryRequestThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private CategorySecondLevelInfo categoryInfo;

        public CategoryRequestThread(Context context, ConciseGroupSubCategory category) {
            this.context = context;
            categoryInfo = copyData(category);
        }

        private CategorySecondLevelInfo copyData(ConciseGroupSubCategory category) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 282,
                    new Class[]{ConciseGroupSubCategory.class}, CategorySecondLevelInfo.class);
            if (result.isSupported) {
                return (CategorySecondLevelInfo) result.result;
            } else if (category == null) {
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
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 281, new Class[0], void.class).isSupported) {
                return;
            } else {

                // The helper and the DAO are created inside run, so the database work happens on
                // this worker thread, with a new helper for each thread.
                CommonCategoryDbHelper rc = new CommonCategoryDbHelper(context);
                CommonCategoryDao request = new CommonCategoryDao(rc);

                request.save(categoryInfo);

            }
        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 276, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (categories != null && categories.size() > 0) {
            return categories.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 274,
                new Class[]{ViewGroup.class, int.class}, CSIViewHolder.class);
        if (result.isSupported) {
            return (CSIViewHolder) result.result;
        } else {
            // With attachToRoot set to false, RecyclerView attaches the view itself while the view
            // still gets its layout params from parent.
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.concise_second_image_item_rcv, parent, false);
            CSIViewHolder cstViewHolder = new CSIViewHolder(view);
            return cstViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CSIViewHolder viewHolder = (CSIViewHolder) holder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 275,
                new Class[]{CSIViewHolder.class, int.class}, void.class).isSupported) {

            // RecyclerView passes only positions below getItemCount, which equals
            // categories.size(), so get() stays in range.
            final ConciseGroupSubCategory jgCategory = categories.get(position);
            // A new listener is created on every bind so that it holds this item and position
            // rather than those from an earlier use of a recycled holder.
            viewHolder.itemLayout.setOnClickListener(new SecondImageItemClickListener(this, jgCategory, position));
            // Only the exact string "1" shows the badge; GONE otherwise clears a badge left over
            // from an earlier bind.
            if (jgCategory != null && !TextUtils.isEmpty(jgCategory.hot) && jgCategory.hot.equals("1")) {
                viewHolder.hotView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hotView.setVisibility(View.GONE);
            }
            // title
            if (jgCategory != null && !TextUtils.isEmpty(jgCategory.title)) {
                viewHolder.titleView.setText(jgCategory.title);
            } else {
                // Empty text is set explicitly so that a recycled holder does not keep an older
                // title.
                viewHolder.titleView.setText("");
            }
            //icon_path
            ImageLoader.getInstance().displayImage(context, jgCategory.icon_path, viewHolder.iconView);

        }
    }

    class CSIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        ImageView iconView;
        ImageView hotView;


        public CSIViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv_content);
            // The default icon is set once, when the holder is created, and shows until
            // ImageLoader replaces it during a bind.
            iconView.setImageResource(R.drawable.default_icon_white);
            hotView = (ImageView) itemView.findViewById(R.id.iv_hot);
        }
    }

}
