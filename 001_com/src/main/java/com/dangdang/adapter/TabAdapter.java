/*
 * Builds the views for a row of tabs from a list of MixTabEntity items and serves them through
 * HeaderFooterHost as header views. getHeaderCount is the item count, and getHeaderView inflates
 * one tab per position and attaches a TabHeaderClickListener built from this adapter, the position
 * and the entity. With up to five tabs, they share the screen width with 1.2dp gaps; with more
 * than five, each tab is a fifth of the screen wide. Items must be added through addItems before
 * views are requested, and the tab at selectedIndex is drawn selected.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MixTabEntity;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class TabAdapter implements HeaderFooterHost {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private Context context;
  
  /**
   * Display density, used to turn the 1.2dp gap into whole pixels.
   */
  private float density;
  
  private ArrayList<MixTabEntity> items;
  
  /**
   * Width of one tab in pixels, written as a side effect of getHeaderView.
   */
  private int itemWidth;
  
  OnTabSelectedListener listener;
  
  int previousIndex;
  
  private int screenWidth;
  
  /**
   * Position drawn as selected; starts at the first tab and changes only through setSelectedIndex.
   */
  int selectedIndex = 0;
  
  public TabAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<MixTabEntity>();
    this.screenWidth = CommonUtils.getScreenWidth(context);
    this.density = CommonUtils.getDensity(context);
  }
  
  @Override
  public final void addFooterView(View view) {}
  
  @Override
  public final void addHeaderView(View view) {}
  
  public final void addItems(ArrayList<MixTabEntity> list) {
    if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 228, new Class[] { ArrayList.class }, void.class).isSupported)
      return; 
    if (list == null)
      return; 
    // Capacity is grown once for the whole batch. Items are appended, never replaced, and a null
    // list is ignored.
    this.items.ensureCapacity(this.items.size() + list.size());
    this.items.addAll(list);
  }
  
  @Override
  public final int getDataCount() {
    return this.selectedIndex;
  }
  
  @Override
  public final int getFooterCount() {
    return this.itemWidth;
  }
  
  @Override
  public final View getHeaderView(int position) {
    // bool starts true and is cleared below unless this position is the selected tab.
    boolean bool = true;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, changeQuickRedirect, false, 230, new Class[] { int.class }, View.class);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    // With no items there is nothing to build; otherwise position must be a valid index into
    // items, or get throws.
    if (getHeaderCount() <= 0)
      return null; 
    View view = View.inflate(this.context, R.layout.chic_now_index_tab_view_item_layout, null);
    MixTabEntity mixTabEntity = this.items.get(position);
    TextView titleView = (TextView)view.findViewById(R.id.tab_title);
    TextView subTitleView = (TextView)view.findViewById(R.id.tab_sub_title);
    view.setOnClickListener(new TabHeaderClickListener(this, position, mixTabEntity));
    LinearLayout.LayoutParams layoutParams;
    // Each tab gets a fixed fifth of the screen, so the tabs together are wider than the screen.
    // For example, six tabs on a 1080px screen are 216px each, 1296px in all.
    if (getHeaderCount() > 5) {
      layoutParams = new LinearLayout.LayoutParams(this.screenWidth / 5, ViewGroup.LayoutParams.MATCH_PARENT);
      this.itemWidth = this.screenWidth / 5;
    } else {
      // Otherwise the tabs split the screen minus the 1.2dp gaps. The gap count is count-1, one
      // between each pair of tabs. For example, screenWidth 1080, density 3 and 4
      // tabs give a gap of 4 and a width of (1080 - 12) / 4 = 267.
      int i = getHeaderCount() - 1;
      layoutParams = new LinearLayout.LayoutParams((this.screenWidth - i * Math.round(this.density * 1.2F)) / getHeaderCount(), ViewGroup.LayoutParams.MATCH_PARENT);
      this.itemWidth = this.screenWidth / getHeaderCount();
    } 
    // Only the first tab has no left margin; every later tab is shifted right by the rounded 1.2dp
    // gap.
    if (position == 0) {
      layoutParams.setMargins(0, 0, 0, 0);
    } else {
      layoutParams.setMargins(Math.round(this.density * 1.2F), 0, 0, 0);
    } 
    titleView.setText(mixTabEntity.title);
    subTitleView.setText(mixTabEntity.subtitle);
    view.setLayoutParams(layoutParams);
    if (position != this.selectedIndex)
      bool = false; 
    view.setSelected(bool);
    return view;
  }
  
  @Override
  public final int getHeaderCount() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 231, new Class[0], int.class);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    if (this.items == null)
      return 0; 
    return this.items.size();
  }
  
  @Override
  public final int getTotalCount() {
    return this.previousIndex;
  }
  
  public final void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.listener = listener;
  }
  
  /**
   * Only the index is stored; views already built keep their selected state until getHeaderView
   * runs again.
   */
  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }
  
  /**
   * Callback for a chosen tab, receiving its position and its entity.
   */
  public static interface OnTabSelectedListener {
    void onTabSelected(int position, MixTabEntity entity);
  }
}
