/*
 * Feeds filter options to a ListView, where each item is a NewFilterInfo, CityItem, String or
 * PriceInt, and getView chooses how to bind it from the item's runtime type. Every row is a
 * checkbox plus a check icon, and their state comes from one of four public selection maps. A
 * shared FilterCheckListener writes those maps when a box is toggled, then calls
 * notifyDataSetChanged so every row rebinds. For String rows the sub-selection map is reloaded
 * from the callback on each bind, so the callback holds that state between the listener and
 * getView. The optional summary TextView is rewritten during binding with the selected name or
 * names, and showLimited with toggleExpanded caps or restores the number of rows getCount reports.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.FilterActivity;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.PriceInt;
import com.dangdang.request.CityFilterRequest.CityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选Adapter
 */
public final class FilterAdapter<T> extends BaseAdapter
{

	/**
	 * Static hook passed to every PatchProxy.proxy guard in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows to show. It may be null or empty, and getCount turns either into zero rows. Elements
     * are bound by runtime type in getView, so one list can mix the four supported types.
     */
    private List<T> items;
    Context context;
    private LayoutInflater inflater;
    private List<NewFilterInfo> filterList;
    /**
     * In the sub-category mode this is both the key into selectedSubItems and the first segment of
     * each row's checkbox tag. The first constructor leaves it empty.
     */
    String categoryKey = "";
    /**
     * Read by position alongside items to give each String row its level segment, so when
     * non-empty it must be at least as long as items.
     */
    private List<String> subLabels;
    private String subKey = "";
    /**
     * These values are compared against displayMode. Two selects the filter_head_item2 layout,
     * four enables the tag-building path for String rows, and five enables the binding of PriceInt
     * rows. One and three fall to the default layout like any other value.
     */
    private final int viewTypeOne = 1;
    private final int viewTypeTwo = 2;
    private final int viewTypeThree = 3;
    private final int viewTypeFour = 4;
    /**
     * 价格选择
     */
    private final int viewTypeFive = 5;
    /**
     * Holds one of the view-type values above; the second constructor forces it to four.
     */
    int displayMode = 0;
    /**
     * When true, getView writes the selected name into summaryView, and the listener empties every
     * selection map before recording a new check, so a new check replaces earlier ones.
     */
    public boolean singleChoice = true;
    /**
     * Sets the row cap while collapsed. The default of -1, or any value up to zero, means no cap;
     * showLimited sets it to six.
     */
    private int maxCount = -1;
    /**
     * Consulted only while maxCount is positive; true shows every row.
     */
    private boolean expanded = false;
    /**
     * Checked NewFilterInfo rows, keyed by id; the LinkedHashMap keeps them in the order they were
     * checked.
     */
    public LinkedHashMap<String, NewFilterInfo> selectedFilters = new LinkedHashMap<String, NewFilterInfo>();
    /**
     * Checked CityItem rows, keyed by id.
     */
    public HashMap<String, CityItem> selectedCategories = new HashMap<String, CityItem>();
    /**
     * Checked price rows, keyed by their textSet, which is also the row label.
     */
    public HashMap<String, PriceInt> selectedPrices = new HashMap<String, PriceInt>(); // 价格
    /**
     * Maps categoryKey to a map from level to the full tag categoryKey_level_subKey_cityKey.
     * getView replaces this reference with callback.getFilterMap() on each bind and casts inner
     * maps to LinkedHashMap, so inner maps must be of that type.
     */
    public HashMap<String, Map<String, String>> selectedSubItems = new HashMap<String, Map<String, String>>();
    /**
     * Receives the log string tab=<tabName>-<name> for each new selection, onApply after price
     * changes and onClear after every toggle, and it holds the sub-selection map.
     */
    public FilterActivity.FilterCallback callback;
    /**
     * Prefix used in the selection log strings the listener sends.
     */
    String tabName = "";
    /**
     * FilterAdapter是filter数据的适配器
     * 
     * @param context
     * @param items
     */
    public FilterAdapter(Context context, List<T> items, int displayMode, FilterActivity.FilterCallback callback, TextView filterText, String tabName)
    {
        // Used for lists whose rows need no composite tag. subLabels stays null and categoryKey
        // empty. filterText may be null, because every write to summaryView is guarded.
        this.items = items;
        this.context = context;
        this.displayMode = displayMode;
        this.callback = callback;
        this.summaryView = filterText;
        this.tabName = tabName;
        inflater = LayoutInflater.from(context);
    }

    /**
     * FilterAdapter是有二级目录的filter
     *
     * @param context
     * @param items
     */
    public FilterAdapter(Context context,
                         List<T> items,
                         List<String> subLabels,
                         String categoryKey,
            String subKey, FilterActivity.FilterCallback callback, TextView filterText, String tabName)
    {
        super();
        this.items = items;
        this.subLabels = subLabels;
        this.categoryKey = categoryKey;
        this.subKey = subKey;
        this.context = context;
        // This constructor always binds String rows through the tag-building branch, so it fixes
        // the mode at four.
        this.displayMode = viewTypeFour;
        this.callback = callback;
        this.tabName = tabName;
        this.summaryView = filterText;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caps the collapsed list at six rows. It does not call notifyDataSetChanged, so an attached
     * list shows the cap only at its next refresh.
     */
    public final void showLimited()
    {
        this.maxCount = 6;
    }

    public final void toggleExpanded()
    {
		// When PatchProxy reports the call as supported, the body is skipped. getCount, getItem
		// and getView open with the same guard and return its result instead.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 388, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Flips the state. This changes the row count only while maxCount is positive; the refresh
		// below makes the ListView ask getCount again.
		if (this.expanded) {
			this.expanded = false;
		}else {
			this.expanded = true;
		}
        // 如果改变，就刷新整个ListView
        notifyDataSetChanged();
    }


    @Override
    public final int getCount()
    {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 389, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
        // Null or empty items give zero. With a positive cap and a collapsed list, the count is
        // the smaller of size and cap: ten items with showLimited give six, four items give four,
        // and once expanded all ten are reported.
        if (items != null && items.size() > 0)
        {
            if (maxCount > 0 && !expanded)
            {
                /*
                 * 如果要判断是否展开或折叠， 只需判断maxCount , 也就是：当maxCount > 0 &&
                 * expanded == false时
                 */

                return items.size() > maxCount ? maxCount : items.size();
            }
            else
            {
                return items.size();
            }
        }
        else
        {
            return 0;
        }
    }

    /**
     * Stored in the row's tag, so a recycled convertView skips inflation and findViewById.
     */
    public final class FilterViewHolder
    {
        RelativeLayout row;
        CheckBox checkBox;
        ImageView checkedIcon;
    }

    @Override
    public final Object getItem(int position)
    {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 390, new Class[]{int.class}, NewFilterInfo.class);
		if (result.isSupported) {
			return (NewFilterInfo) result.result;
		}
        // Returns the raw element; the position must lie inside items.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Positions double as ids, so an id follows the slot rather than the item when the list
        // changes.
        return position;
    }

    /**
     * Binds one row. A missing or tag-less convertView is inflated and given a new holder;
     * otherwise the tagged holder is reused. Each branch sets the checkbox tag for the listener,
     * restores the checked state and icon from its selection map, and may rewrite summaryView. An
     * item of none of the four types returns convertView unchanged, which may be null.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 391, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
    	if (result.isSupported) {
			return (View) result.result;
		}
        // Discarded whenever a recycled view supplies its own holder.
        FilterViewHolder mHolder = new FilterViewHolder();
        final T model = items.get(position);
        if (callback != null)
        {
            // The listener stores the sub-selection map back through setFilterMap, so reading it
            // here keeps String rows in step with the latest toggle.
            selectedSubItems = callback.getFilterMap();
        }
        if (model instanceof NewFilterInfo)
        {
            // Mode two uses the alternate layout with its own ids; every other mode and item type
            // shares filter_head_item.
            if (displayMode == viewTypeTwo)
            {
                if (convertView == null || convertView.getTag() == null)
                {
                    convertView = inflater.inflate(R.layout.filter_head_item2, null);
                    mHolder.row = (RelativeLayout)convertView.findViewById(R.id.rl_filter_head_item2);
                    mHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_filter_head_item2);
                    mHolder.checkedIcon = (ImageView)convertView.findViewById(R.id.iv_checked2);
                    convertView.setTag(mHolder);
                }
                else
                {
                    mHolder = (FilterViewHolder)convertView.getTag(); // 取出ViewHolder
                }
            }
            else
            {
                if (convertView == null || convertView.getTag() == null)
                {
                    convertView = inflater.inflate(R.layout.filter_head_item, null);
                    mHolder.row = (RelativeLayout)convertView.findViewById(R.id.rl_filter_head_item);
                    mHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_filter_head_item);
                    mHolder.checkedIcon = (ImageView)convertView.findViewById(R.id.iv_checked);
                    convertView.setTag(mHolder);
                }
                else
                {
                    // 取出holder
                    mHolder = (FilterViewHolder)convertView.getTag();
                }
            }

            mHolder.checkBox.setOnCheckedChangeListener(checkListener);
            NewFilterInfo moduleFilter = (NewFilterInfo)items.get(position);
            // The model travels in the checkbox tag, so the shared listener can tell which option,
            // and which type, was toggled.
            mHolder.checkBox.setTag(moduleFilter);

            // Single choice: a row is checked when its id is in selectedFilters, and the checked
            // row also writes its name into the summary.
            if (singleChoice && selectedFilters.size() > 0)
            {

                if (selectedFilters.get(moduleFilter.id) != null)
                {
                    mHolder.checkBox.setChecked(true);
                    if (summaryView != null)
                    {
                        summaryView.setText(moduleFilter.name);
                    }
                    mHolder.checkedIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    mHolder.checkBox.setChecked(false);
                    mHolder.checkedIcon.setVisibility(View.GONE);
                }

            }
            else
            {
                // Multiple choice uses the same checked test but leaves the summary unchanged.
                if (selectedFilters.size() > 0)
                {

                    if (selectedFilters.get(moduleFilter.id) != null)
                    {
                        mHolder.checkBox.setChecked(true);
                        mHolder.checkedIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mHolder.checkBox.setChecked(false);
                        mHolder.checkedIcon.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // 还原筛选结果
                    if (summaryView != null)
                    {
                        summaryView.setText("");
                    }
                    mHolder.checkBox.setChecked(false);
                    mHolder.checkedIcon.setVisibility(View.GONE);
                }
            }
            // name must be non-null; an empty name leaves the checkbox text as it was.
            if (!moduleFilter.name.equals(""))
            {
                mHolder.checkBox.setText(moduleFilter.name);
            }
        }
        else if (model instanceof CityItem)
        {

            if (convertView == null || convertView.getTag() == null)
            {
                convertView = inflater.inflate(R.layout.filter_head_item, null);
                mHolder.row = (RelativeLayout)convertView.findViewById(R.id.rl_filter_head_item);
                mHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_filter_head_item);
                mHolder.checkedIcon = (ImageView)convertView.findViewById(R.id.iv_checked);
                convertView.setTag(mHolder);
            }
            else
            {
                mHolder = (FilterViewHolder)convertView.getTag();
            }
            mHolder.checkBox.setOnCheckedChangeListener(checkListener);
            CityItem categoryItem = (CityItem)items.get(position);
            mHolder.checkBox.setTag(categoryItem);

            // Single choice with a selection: the row is checked by id, then each selected name is
            // written to the summary in turn, so the last one iterated wins. Under single choice
            // the listener empties this map before each add, so it normally holds one entry.
            if (singleChoice && selectedCategories.size() > 0)
            {
                if (selectedCategories.get(categoryItem.id) != null)
                {
                    mHolder.checkBox.setChecked(true);
                    mHolder.checkedIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    mHolder.checkBox.setChecked(false);
                    mHolder.checkedIcon.setVisibility(View.GONE);
                }
                Iterator<CityItem> categoryIterator = selectedCategories.values().iterator();
                CityItem tagModel = null;
                while (categoryIterator.hasNext())
                {
                    tagModel = categoryIterator.next();
                    if (summaryView != null)
                    {
                        summaryView.setText(tagModel.name);
                    }

                }
            }
            else if (selectedCategories.size() <= 0)
            {
                // 还原筛选结果
                if (summaryView != null)
                {
                    summaryView.setText("");
                }
                mHolder.checkBox.setChecked(false);
                mHolder.checkedIcon.setVisibility(View.GONE);
            }
            else
            {
                // Multiple choice with selections: only the checked state and the icon follow the
                // map.
                boolean categoryChecked = selectedCategories.get(categoryItem.id) != null;
                mHolder.checkBox.setChecked(categoryChecked);
                mHolder.checkedIcon.setVisibility(categoryChecked ? View.VISIBLE : View.GONE);
            }
            // 显示名称
            if (!categoryItem.name.equals(""))
            {
                mHolder.checkBox.setText(categoryItem.name);
            }
        }
        else if (model instanceof String)
        {
            if (convertView == null || convertView.getTag() == null)
            {
                convertView = inflater.inflate(R.layout.filter_head_item, null);
                mHolder.row = (RelativeLayout)convertView.findViewById(R.id.rl_filter_head_item);
                mHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_filter_head_item);
                mHolder.checkedIcon = (ImageView)convertView.findViewById(R.id.iv_checked);
                convertView.setTag(mHolder);
            }
            else
            {
                mHolder = (FilterViewHolder)convertView.getTag();
            }
            mHolder.checkBox.setOnCheckedChangeListener(checkListener);

            // Only mode four binds String rows; in other modes this branch sets no tag, state or
            // text.
            if (displayMode == viewTypeFour)
            {
                String cityKey = (String)items.get(position);
                String level = "";
                if (subLabels != null && subLabels.size() > 0)
                {
                    // With no subLabels the level stays empty, and so does the tag below.
                    level = subLabels.get(position);
                }
                // 选中标识格式：categoryKey_level_subKey_cityKey
                String cKey = "";
                if (!TextUtils.isEmpty(categoryKey) && !TextUtils.isEmpty(subKey) && !TextUtils.isEmpty(level)
                    && !TextUtils.isEmpty(cityKey))
                {
                    // Example: categoryKey c, level l2, subKey s and cityKey B give c_l2_s_B. If
                    // any part is empty, the tag stays an empty string.
                    cKey = categoryKey + "_" + level + "_" + subKey + "_" + cityKey;
                }
                mHolder.checkBox.setTag(cKey);

                if (selectedSubItems.size() > 0)
                {
                    if (selectedSubItems.get(categoryKey) != null && selectedSubItems.get(categoryKey).size() > 0)
                    {
                        // temp maps each level of this category to the full tag last checked on
                        // it.
                        LinkedHashMap<String, String> temp = (LinkedHashMap<String, String>) selectedSubItems.get(categoryKey);
                        String selectedTag = temp.get(level);
                        // 标识
                        String selectedKey = "";
                        if (!TextUtils.isEmpty(selectedTag))
                        {
                            // The second segment of a stored tag is its level; for c_l2_s_B that
                            // is l2.
                            String[] tagArr = selectedTag.split("_");
                            if (tagArr.length >= 3)
                            {
                                selectedKey = tagArr[1];
                            }
                        }
                        // 将名称全部读出来展示
                        String cName = "";
                        // Joins the fourth segment of every stored tag in insertion order with 、,
                        // so c_l1_s_A then c_l2_s_B give A、B. k counts the names already added, so
                        // the separator goes only between them.
                        Iterator<String> it = temp.values().iterator();
                        String cityName = "";
                        int k = 0;
                        while (it.hasNext())
                        {
                            cityName = it.next();
                            if (!TextUtils.isEmpty(cityName))
                            {
                                String nameArr[] = cityName.split("_");
                                if (nameArr.length >= 3)
                                {
                                    if (k > 0)
                                    {
                                        cName += "、";
                                    }
                                    cName += nameArr[3];
                                    k++;
                                }
                            }
                        }

                        // A row is checked when its level has a stored tag whose level segment
                        // equals that level. With temp holding {l2: c_l2_s_B}, every row labelled
                        // l2 shows checked.
                        if (!TextUtils.isEmpty(selectedTag) && !TextUtils.isEmpty(selectedKey)
                            && selectedKey.equals(level))
                        {
                            mHolder.checkBox.setChecked(true);
                            mHolder.checkedIcon.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // 没有筛选状态,都是未选状态
                            mHolder.checkBox.setChecked(false);
                            mHolder.checkedIcon.setVisibility(View.GONE);
                        }

                        // Each bound row writes the same joined names.
                        if (summaryView != null)
                        {
                            summaryView.setText(cName);
                        }
                    }
                    else
                    {
                        // 还原筛选结果
                        if (summaryView != null)
                        {
                            summaryView.setText("");
                        }
                        mHolder.checkedIcon.setVisibility(View.GONE);
                    }
                }
                else if (selectedSubItems.size() <= 0 || selectedSubItems.get(categoryKey) == null
                    || selectedSubItems.get(categoryKey).size() <= 0)
                {
                    // 还原筛选结果
                    if (summaryView != null)
                    {
                        summaryView.setText("");
                    }
                    mHolder.checkedIcon.setVisibility(View.GONE);
                }
                // The label is the cityKey itself.
                if (!TextUtils.isEmpty(cityKey)) mHolder.checkBox.setText(cityKey);
            }
        }
        else if (model instanceof PriceInt)
        {
            if (convertView == null || convertView.getTag() == null)
            {
                convertView = inflater.inflate(R.layout.filter_head_item, null);
                mHolder.row = (RelativeLayout)convertView.findViewById(R.id.rl_filter_head_item);
                mHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_filter_head_item);
                mHolder.checkedIcon = (ImageView)convertView.findViewById(R.id.iv_checked);
                convertView.setTag(mHolder);
            }
            else
            {
                mHolder = (FilterViewHolder)convertView.getTag();
            }

            // Without this, setChecked below would call back into the listener and change
            // selectedPrices during binding. The listener is attached again at the end of the
            // branch.
            mHolder.checkBox.setOnCheckedChangeListener(null); // 消除listener的影响
            if (displayMode == viewTypeFive)
            {

                PriceInt value = (PriceInt)items.get(position);
                String textSet = value.textSet;
                mHolder.checkBox.setTag(value);

                // Single choice with a selection: the row whose textSet key holds an entry with
                // non-empty textSet is checked, with red text and the icon; the others are
                // unchecked in black.
                if (singleChoice && selectedPrices.size() > 0)
                {
                    PriceInt selectedValue = selectedPrices.get(textSet);
                    if (selectedValue != null && !TextUtils.isEmpty(selectedValue.textSet))
                    {
                        mHolder.checkBox.setChecked(true);
                        mHolder.checkBox.setTextColor(context.getResources().getColor(R.color.new_base_red));
                        mHolder.checkedIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mHolder.checkBox.setChecked(false);
                        mHolder.checkBox.setTextColor(context.getResources().getColor(R.color.fuxk_base_color_black));
                        mHolder.checkedIcon.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Without single choice, or with nothing selected, every price row renders
                    // unchecked in black.
                    mHolder.checkBox.setChecked(false);
                    mHolder.checkBox.setTextColor(context.getResources().getColor(R.color.fuxk_base_color_black));
                    mHolder.checkedIcon.setVisibility(View.GONE);
                }

                if (value != null && !TextUtils.isEmpty(value.textSet))
                {
                    mHolder.checkBox.setText(value.textSet);
                }
            }
            // Attached only after the state above is restored, so only later changes reach the
            // listener.
            mHolder.checkBox.setOnCheckedChangeListener(checkListener);
        }
        return convertView;
    }

    /**
     * 接受checkBox筛选条件的选择回调函数
     */
    CompoundButton.OnCheckedChangeListener checkListener = new FilterCheckListener(this);
	/**
	 * The caller's filterText view, which shows the selection summary; it may be null.
	 */
	private TextView summaryView;

}
