/*
 * Renders a list of sub-categories as vertical rows in an inflated container, optionally collapsed
 * to five rows followed by an expand/collapse toggle row. updateChildView rebuilds every row from
 * subCategories and the expanded and showExpandButton flags. Each row gets a click listener
 * through setItemClickListener and a hot marker through showHotFlag, which picks one of two
 * markers by comparing the measured title width with columnWidth. ClickRecordThread copies a
 * sub-category into a CategorySecondLevelInfo and sends it as a category click. Each method first
 * offers the call to the patch proxy and returns early when the proxy handles it.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.d.CategoryInfoRequest;
import com.dangdang.d.RequestContext;
import com.dangdang.model.CategorySecondLevelInfo;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ConciseCategoryVerticalShowTypeView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    LinearLayout container;

    List<ConciseGroupSubCategory> subCategories = new ArrayList<ConciseGroupSubCategory>();

    public String selectedTitle = "";
    private String selectedSubTitle = "";
    public int selectedId = -1;
    public String selectedCode = "";
    boolean expanded = false;// 是否已展开
    boolean showExpandButton = false;// 是否显示展开/收起按钮
    LayoutInflater inflater;

    private int selectedIndex = -1;

    /**
     * Pixel width read by showHotFlag. While it is still 0 the limit is -32, so any title with hot
     * "1" counts as overflowing and gets the second marker.
     */
    public int columnWidth = 0;

    /**
     * One listener instance, built with this view, is shared by the toggle row in both the
     * expanded and the collapsed layouts.
     */
    View.OnClickListener expandClickListener = new VerticalShowExpandClickListener(this);

	public ConciseCategoryVerticalShowTypeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        // When the proxy handles construction, context and container are never assigned, and
        // updateChildView relies on both.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 6922,
                new Class[]{Context.class}, View.class).isSupported) {
            return;
        }
        this.context = context;
		// Inflates the shared pile layout into this view; the ll_container found in it is the view
		// that updateChildView clears and refills.
		container = (LinearLayout) View.inflate(context, R.layout.concise_category_second_pile_content, this).findViewById(R.id.ll_container);
	}

    /**
     * Strips every plain space character, e.g. "Kids Books" becomes "KidsBooks". Tabs and other
     * whitespace remain, and a null text throws NullPointerException.
     */
    String removeSpaces(String text)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 6929,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return text.replace(" ", "");
    }

    /**
     * Rebuilds the rows from scratch in one of three shapes: every item with no toggle, every item
     * plus a collapse row, or the first five items plus an expand row.
     */
    void updateChildView()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The inflater is created lazily on the first rebuild and reused on later ones.
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Old rows are removed first so that repeated calls replace the rows rather than appending
        // duplicates.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // A null or empty list leaves the container empty, though the view is still invalidated.
        if (subCategories != null && subCategories.size() > 0) {
            if (showExpandButton) {
                if (expanded) {
                    for (int i = 0; i < subCategories.size(); i++) {
                        ConciseGroupSubCategory subCategory = subCategories.get(i);
                        // The row is inflated without a parent, so the root's XML layout
                        // attributes are not turned into layout params; addView then supplies the
                        // container's defaults.
                        View itemView = inflater.inflate(R.layout.concise_second_vertical_show_item_rcv, null);
                        RelativeLayout contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_space);
                        ImageView hotFlag = (ImageView) itemView.findViewById(R.id.iv_hot1);
                        ImageView hotFlag2 = (ImageView) itemView.findViewById(R.id.iv_hot2);
                        TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
                        titleView.setText(subCategory.title);
                        // Only the rl_content_space area receives the click. The listener gets
                        // index i, which matches the item's position in subCategories.
                        setItemClickListener(contentLayout, i, subCategory);
                        showHotFlag(contentLayout, titleView, hotFlag, hotFlag2, subCategory);
                        container.addView(itemView);
                    }
                    new ConciseGroupSubCategory().isExpandedButton = true;
                    // The toggle row reuses the item layout: the title is hidden and tv_expand
                    // shows "收起" with an up arrow.
                    View expandItem = inflater.inflate(R.layout.concise_second_vertical_show_item_rcv, null);
                    TextView titleView = (TextView) expandItem.findViewById(R.id.tv_title);
                    TextView expandView = (TextView) expandItem.findViewById(R.id.tv_expand);
                    View bottomLine = expandItem.findViewById(R.id.v_bottom);
                    titleView.setVisibility(View.GONE);
                    expandView.setVisibility(View.VISIBLE);
                    expandView.setText("收起");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_blank_up);
                    // Bounds must be set by hand because setCompoundDrawables draws the drawable
                    // at whatever bounds it already has; without them the arrow would have zero
                    // size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expandView.setCompoundDrawables(null, null, drawable, null);
                    bottomLine.setVisibility(View.VISIBLE);
                    expandItem.setOnClickListener(expandClickListener);
                    container.addView(expandItem);
                } else {
                    // 收起时只显示前5项
                    for (int i = 0; i < 5; i++) {
                        ConciseGroupSubCategory subCategory = subCategories.get(i);
                        View itemView = inflater.inflate(R.layout.concise_second_vertical_show_item_rcv, null);
                        TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
                        RelativeLayout contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_space);
                        ImageView hotFlag = (ImageView) itemView.findViewById(R.id.iv_hot1);
                        ImageView hotFlag2 = (ImageView) itemView.findViewById(R.id.iv_hot2);
                        titleView.setText(subCategory.title);
                        setItemClickListener(contentLayout, i, subCategory);
                        showHotFlag(contentLayout, titleView, hotFlag, hotFlag2, subCategory);
                        container.addView(itemView);
                    }
                    new ConciseGroupSubCategory().isExpandedButton = true;
                    View expandItem = inflater.inflate(R.layout.concise_second_vertical_show_item_rcv, null);
                    TextView titleView = (TextView) expandItem.findViewById(R.id.tv_title);
                    TextView expandView = (TextView) expandItem.findViewById(R.id.tv_expand);
                    View bottomLine = expandItem.findViewById(R.id.v_bottom);
                    titleView.setVisibility(View.GONE);
                    expandView.setVisibility(View.VISIBLE);
                    // Mirrors the collapse row but with "展开" and a down arrow; both rows hand
                    // their clicks to the same expandClickListener.
                    expandView.setText("展开");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_blank_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expandView.setCompoundDrawables(null, null, drawable, null);
                    bottomLine.setVisibility(View.VISIBLE);
                    expandItem.setOnClickListener(expandClickListener);
                    container.addView(expandItem);
                }
            } else {
                // Without a toggle, every item is shown, whatever the list length.
                for (int i = 0; i < subCategories.size(); i++) {
                    ConciseGroupSubCategory subCategory = subCategories.get(i);
                    View itemView = inflater.inflate(R.layout.concise_second_vertical_show_item_rcv, null);
                    TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    RelativeLayout contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_space);
                    ImageView hotFlag = (ImageView) itemView.findViewById(R.id.iv_hot1);
                    ImageView hotFlag2 = (ImageView) itemView.findViewById(R.id.iv_hot2);
                    titleView.setText(subCategory.title);
                    setItemClickListener(contentLayout, i, subCategory);
                    showHotFlag(contentLayout, titleView, hotFlag, hotFlag2, subCategory);
                    container.addView(itemView);
                }
            }
        }
        invalidate();
    }

    /**
     * Shows at most one of two hot markers, and only when hot equals "1". It never hides a marker,
     * so it depends on each row being freshly inflated by updateChildView.
     */
    final void showHotFlag(View itemView, TextView titleView, ImageView hotFlag, ImageView hotFlag2, ConciseGroupSubCategory subCategory)
    {
        // Starts as true and is cleared only when the measured title is shown to fit.
        boolean overflow = true;
        if (PatchProxy.proxy(new Object[]{itemView, titleView, hotFlag, hotFlag2, subCategory}, this, patchRedirect, false, 6927,
                new Class[]{View.class, TextView.class, ImageView.class, ImageView.class, ConciseGroupSubCategory.class},
                Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty guards against a null hot before equals is called.
        if (!TextUtils.isEmpty(subCategory.hot) && subCategory.hot.equals("1")) {
            String title = subCategory.title;
            // A second proxy call can supply the overflow answer in place of measuring the title.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{titleView, title}, this, patchRedirect, false, 6926,
                    new Class[]{TextView.class, String.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                overflow = (Boolean) proxyResult.result;
            } else if (!(titleView.getPaint().measureText(title) > columnWidth - 32)) {
                overflow = false;
            }
            // 标题宽度超出列宽时使用第二个热门标记
            if (overflow) {
                hotFlag2.setVisibility(View.VISIBLE);
                return;
            }
            hotFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches a new VerticalShowItemClickListener holding this view, the sub-category and its
     * list position. Because setOnClickListener replaces any earlier listener, rebinding a view
     * never stacks handlers.
     */
    final void setItemClickListener(View itemView, int position, ConciseGroupSubCategory subCategory)
    {
        if (PatchProxy.proxy(new Object[]{itemView, position, subCategory}, this, patchRedirect, false, 6928,
                new Class[]{View.class, Integer.TYPE, ConciseGroupSubCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setOnClickListener(new VerticalShowItemClickListener(this, subCategory, position));
    }

    /**
     * An inner, non-static thread, so it also holds the enclosing view. The sub-category is copied
     * into info in the constructor, on the caller's thread, and run() sends that copy; start()
     * must be called for the request to leave the calling thread.
     */
    final class ClickRecordThread extends Thread {
        public static ChangeQuickRedirect patchRedirect;
        private Context context;
        private CategorySecondLevelInfo info;

        /**
         * A null sub-category leaves info null, which run() still passes to sendCategoryClick.
         */
        public ClickRecordThread( Context context, ConciseGroupSubCategory subCategory) {
            this.context = context;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subCategory}, this, patchRedirect, false, 6933, new Class[]{ConciseGroupSubCategory.class}, CategorySecondLevelInfo.class);
            if (proxyResult.isSupported) {
                info = (CategorySecondLevelInfo) proxyResult.result;
            } else {
                if (subCategory == null) {
                    info = null;
                } else {
                    // The nine copied fields are snapshotted at construction, so reassigning
                    // fields on subCategory afterwards does not change what is sent.
                    CategorySecondLevelInfo secondLevelInfo = new CategorySecondLevelInfo();
                    secondLevelInfo.cid = subCategory.cid;
                    secondLevelInfo.desc = subCategory.desc;
                    secondLevelInfo.icon_path = subCategory.icon_path;
                    secondLevelInfo.link = subCategory.link;
                    secondLevelInfo.sb_link_others = subCategory.sb_link_others;
                    secondLevelInfo.title = subCategory.title;
                    secondLevelInfo.count = subCategory.count;
                    secondLevelInfo.style_type = subCategory.style_type;
                    secondLevelInfo.hot = subCategory.hot;
                    info = secondLevelInfo;

                }
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6932, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // A fresh request object is built on each run, wrapping the stored context.
            CategoryInfoRequest infoRequest = new CategoryInfoRequest(new RequestContext(this.context));
            infoRequest.sendCategoryClick(this.info);
        }
    }
}
