/*
 * A popup for picking values of one ScreenObject in a two-column grid, with entries already
 * present in a SelectFilter shown checked. The view fields are assigned only in
 * onContentViewInflated, which must have run by the time super(context) returns. The constructor
 * then builds the adapter and collects selectedIds from the brand and category filters. It also
 * wires the reset, confirm and mask clicks and starts the mask fade-in and the menu height
 * animation. dismiss always goes through animateDismiss(false), which either reverses both
 * animators and closes through a listener or closes at once when they are absent.
 */
package com.dangdang.buy2.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.FadeAnimations;
import com.dangdang.model.ScreenItemObject;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Popup for quickly selecting brand or category filter values.
 */
public final class QuickSortPopupWindow extends BasePopupWindow {
    /**
     * Static redirect handle for this window's PatchProxy checks; the adapter has its own
     * patchRedirect.
     */
    public static ChangeQuickRedirect patchRedirect96;
    ValueAnimator maskAnimator;
    ValueAnimator menuAnimator;
    ScreenObject screenObject;
    SelectFilter selectFilter;
    /**
     * Ids of screenObject.value items that appear in the filter; the adapter checks membership on
     * each bind, and an id matched by both filters is added twice.
     */
    List<String> selectedIds;
    LinearLayout menuLayout;
    QuickSortAdapter adapter;
    private TextView resetText;
    private TextView sureText;
    /**
     * Set through setDismissCallback; notified by animateDismiss(true) when it closes without
     * animation.
     */
    DismissCallback dismissCallback;
    private View dismissMask;
    private RecyclerView quickList;

    public QuickSortPopupWindow(Context context, ScreenObject screenObject, SelectFilter selectFilter) {
        super(context);
        this.screenObject = screenObject;
        // A null screenObject returns before selectFilter, selectedIds, adapter, listeners and
        // animators are set, so a later dismiss takes the immediate-close branch.
        if(this.screenObject == null) {
            return;
        }
        this.selectFilter = selectFilter;
        selectedIds = new ArrayList<String>();
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect96, false, 25780, new Class[0], Void.TYPE).isSupported){
            quickList.setLayoutManager(new GridLayoutManager(this.context, 2));
            adapter = new QuickSortAdapter(this.context, this.screenObject.value);
            quickList.setAdapter(adapter);
            // Both filters fill selectedIds after setAdapter but before the list's layout pass
            // binds rows, so matching rows appear checked on first display.
            filterByBrand();
            filterByCategory();
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect96, false, 25785, new Class[0], Void.TYPE).isSupported){
            resetText.setOnClickListener(new QuickSortClearClickListener(this));
            sureText.setOnClickListener(new QuickSortConfirmClickListener(this));
            dismissMask.setOnClickListener(new QuickSortDismissClickListener(this));
        }
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect96, false, 25779, new Class[0], Void.TYPE).isSupported){
            maskAnimator = FadeAnimations.createFadeIn(dismissMask);
            maskAnimator.start();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.menuLayout.getLayoutParams();
            // The menu animates from 0 to 215 dp in pixels over 250 ms, and the update listener is
            // handed menuLayout's LayoutParams.
            menuAnimator = ValueAnimator.ofFloat(0.0f, DensityUtils.dp2px(this.context, 215f));
            menuAnimator.setDuration(250);
            menuAnimator.addUpdateListener(new QuickSortHeightUpdateListener(this,layoutParams));
            menuAnimator.start();
        }
    }

    /**
     * Splits the "brandid" filter value on commas and keeps each item id found in it: "12,40"
     * against items 12, 7 and 40 selects 12 and 40. It returns early when selectFilter is null,
     * its map is empty or brandid is empty; items with a null or empty id are skipped.
     */
    private void filterByBrand() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect96, false, 25781, new Class[0], Void.TYPE).isSupported){
            if(selectFilter == null || selectFilter.getFilter().size() <= 0 || TextUtils.isEmpty((CharSequence) selectFilter.getFilter().get("brandid"))) {
                return;
            }
            String brandId = selectFilter.getFilter().get("brandid");
            List<String> ids = null;
            if(!TextUtils.isEmpty(brandId)) {
                ids = Arrays.asList(brandId.split(","));
            }
            if(ids == null || screenObject.value == null || screenObject.value.size() <= 0) {
                return;
            }
            int count = screenObject.value.size();
            for(int i = 0 ; i < count ; i++) {
                ScreenItemObject item = screenObject.value.get(i);
                if(item == null || TextUtils.isEmpty(item.id)) {
                    continue;
                }
                if(ids.contains(item.id)) {
                    selectedIds.add(item.id);
                }
            }
        }
    }

    /**
     * Uses screenObject.id as the filter key, whose value lists "screenId:itemId" pairs. With id
     * "5" and value "5:3,5:9", items 3, 4 and 9 select 3 and 9, and the bare item id is stored. It
     * returns early when the filter, the key or its value is empty.
     */
    private void filterByCategory() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect96, false, 25782, new Class[0], Void.TYPE).isSupported){
            if(selectFilter == null || selectFilter.getFilter().size() <= 0 || TextUtils.isEmpty(screenObject.id) || TextUtils.isEmpty((CharSequence) selectFilter.getFilter().get("" + screenObject.id))) {
                return;
            }
            String categoryId = selectFilter.getFilter().get("" + screenObject.id);
            String[] ids = categoryId.split(",");
            List<String> brandIds = Arrays.asList(ids);
            // A value made only of commas splits into an empty array, so this returns without
            // selecting anything.
            if(ids.length <= 0 || screenObject.value == null || screenObject.value.size() <= 0) {
                return;
            }
            int count = screenObject.value.size();
            for(int i = 0 ; i < count ; i++) {
                ScreenItemObject item = screenObject.value.get(i);
                if(item == null || TextUtils.isEmpty(item.id)) {
                    continue;
                }
                if(brandIds.contains(screenObject.id + ":" + item.id)) {
                    selectedIds.add(item.id);
                }
            }
        }
    }

    /**
     * Every dismiss, including ones from outside touches, passes through animateDismiss with
     * false, so the immediate path does not notify dismissCallback.
     */
    @Override
    public final void dismiss() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect96, false, 25783, new Class[0], Void.TYPE).isSupported){
            animateDismiss(false);
        }
    }

    public final void animateDismiss(final boolean callBack) {
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(callBack ? 1 : 0))}, this, patchRedirect96, false, 25784, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported){
            // With both animators present, they are reversed and the QuickSortAnimatorListener is
            // attached to the mask animator, which carries the callBack flag to the end of the
            // animation.
            if(menuAnimator != null && maskAnimator != null) {
               	maskAnimator.reverse();
				if (menuAnimator != null){
					menuAnimator.reverse();
				}
				if(maskAnimator != null){
					maskAnimator.addListener(new QuickSortAnimatorListener(this, callBack));
				}
            }else{
                // super.dismiss bypasses this class's dismiss, so closing here does not start the
                // animation again.
                super.dismiss();
                if(callBack && dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
            }
        }
    }

    /**
     * End of the dismiss animation: both animators are dropped (show creates new ones) and the
     * window closes.
     */
    final void finishDismiss() {
        menuAnimator = null;
        maskAnimator = null;
        // super.dismiss is used because this class's dismiss would restart the reverse animation.
        super.dismiss();
    }

    @Override
    public final void onContentViewInflated(View view) {
        // Fills the view fields that the constructor then uses; only ids from
        // quick_sort_pop_window are looked up.
        if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect96, false, 25786, new Class[]{View.class}, Void.TYPE).isSupported){
            quickList = (RecyclerView)view.findViewById(R.id.rcy_quick_list);
            resetText = (TextView)view.findViewById(R.id.tv_quick_sort_reset);
            sureText = (TextView)view.findViewById(R.id.tv_quick_sort_sure);
            dismissMask = view.findViewById(R.id.v_dismiss);
            menuLayout = (LinearLayout)view.findViewById(R.id.ll_menu);
        }
    }

	public final void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.quick_sort_pop_window;
	}

	/**
	 * Binds each ScreenItemObject to tv_quick_item and tags that view with the item. The single
	 * itemClickListener shared by all rows can therefore tell which item was tapped.
	 */
	class QuickSortAdapter extends SuperAdapter<ScreenItemObject> {
		public static ChangeQuickRedirect patchRedirect;
		final QuickSortPopupWindow window = QuickSortPopupWindow.this;
		private View.OnClickListener itemClickListener = new QuickSortItemClickListener(this);

		@Override
		public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ScreenItemObject item) {
			if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), item}, this, patchRedirect, false, 25792, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ScreenItemObject.class}, Void.TYPE).isSupported) {
				holder.setTag(R.id.tv_quick_item, item);
				if (QuickSortPopupWindow.this.selectedIds.contains(item.id)) {
					// Selected rows cast the view to EasyTextView and show a check icon with the
					// name, so tv_quick_item in quick_sort_pop_item must be an EasyTextView.
					EasyTextView checkedView = (EasyTextView) holder.getView(R.id.tv_quick_item);
					checkedView.setIconText(this.mContext.getString(R.string.icon_font_check)).setContentText(item.name).apply().setTextColor(Color.parseColor(""));
				} else {
					// Unselected rows set only the plain name text through the holder.
					holder.setText(R.id.tv_quick_item, item.name).setTextColor(R.id.tv_quick_item, Color.parseColor(""));
				}

				holder.setOnClickListener(R.id.tv_quick_item, this.itemClickListener);
			}
		}

		/**
		 * Each row uses quick_sort_pop_item, and the list is screenObject.value as passed by the
		 * window's constructor.
		 */
		QuickSortAdapter(Context context, List items) {
			super(context, items, R.layout.quick_sort_pop_item);
		}
	}

	/**
	 * Listener that animateDismiss notifies after an immediate close when its callBack argument is
	 * true.
	 */
	public interface DismissCallback {
		 void onDismissed();
	}
}
