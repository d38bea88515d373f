/*
 * Binds each topic row of a top-search list. A row gets a colour scheme by position, the keyword
 * wrapped in "#…#", a "TOP" label, a view count and a nested three-column grid of the topic's
 * books. The grid gets a new TopSearchBookAdapter on every bind, and that adapter's item clicks go
 * to a TopicItemClickListener created with this adapter and the row's layoutPosition.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.TopSearchTopicItemInfo;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.GradientTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 榜单话题 适配器
 */
public class TopSearchTopicListAdapter extends
		SuperAdapter<TopSearchTopicItemInfo> {
	public static ChangeQuickRedirect patchRedirect;
	View.OnClickListener clickListener;

	public TopSearchTopicListAdapter(Context context, List<TopSearchTopicItemInfo> items, int layoutResId) {
		super(context, items, layoutResId);
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TopSearchTopicItemInfo item) {
		if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, patchRedirect, false, 31132, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchTopicItemInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		
		GradientTextView topTextView = (GradientTextView) holder.getView(R.id.gtv_top);
		GradientTextView hotTextView = (GradientTextView) holder.getView(R.id.gtv_hot);
		RecyclerView bookRecyclerView = (RecyclerView) holder.getView(R.id.rv_book);
		
		// Row views are recycled, so both gradients are reset before the new colours are applied
		// and a previous row's gradient does not carry over.
		topTextView.resetGradient();
		hotTextView.resetGradient();
		// Cases 1 to 3 match the raw layoutPosition, so position 1 gets the first-place colours,
		// while position 0 and positions above 3 get the default scheme.
		switch (layoutPosition) {
			case 1:
				//第一个位置
				holder.getView(R.id.v_line).setBackgroundResource(R.drawable.bg_top_search_first);
				topTextView.setColors(new int[]{ 0xFFFF9201, 0xFFFFD902 });
				hotTextView.setColors(new int[]{ 0xFFFF9201, 0xFFFFD902 });
				break;
			case 2:
				// 第二个位置
				holder.getView(R.id.v_line).setBackgroundResource(R.drawable.bg_top_search_second);
				topTextView.setColors(new int[]{ 0xFFA8B1BF, 0xFFC8D2E3 });
				hotTextView.setColors(new int[]{ 0xFFA8B1BF, 0xFFC8D2E3 });
				break;
			case 3:
				// 第三个位置
				holder.getView(R.id.v_line).setBackgroundResource(R.drawable.bg_top_search_third);
				topTextView.setColors(new int[]{ 0xFFCE6000, 0xFFF8B97E });
				hotTextView.setColors(new int[]{ 0xFFCE6000, 0xFFF8B97E });
				break;
			default:
				//默认
				holder.getView(R.id.v_line).setBackgroundResource(R.drawable.bg_top_search_other);
				topTextView.setColors(new int[]{ 0xFFFB5A5D, 0xFFFB5C8D });
				hotTextView.setColors(new int[]{ 0xFFFB5A5D, 0xFFFB5C8D });
				break;
		}
		
		// A keyword such as "books" is shown as "#books#", and an empty keyword leaves the title
		// blank.
		holder.setText(R.id.tv_title, StringUtils.isEmpty(item.mSearchKeyword) ? "" : String.format("#%s#", item.mSearchKeyword));
		// The label uses the same raw position as the colour switch, so position 2 shows "TOP2".
		holder.setText(R.id.gtv_top, "TOP" + layoutPosition);
		holder.setText(R.id.tv_browse_num, item.mSearchTimes + "");
		
		// Rows without books hide the grid and return before any adapter is created, so a recycled
		// grid stays hidden with whatever adapter it already had.
		if (item.topSearchProductInfos == null || item.topSearchProductInfos.size() <= 0) {
			ViewUtils.setVisibilityIfChanged(bookRecyclerView, View.GONE);
			return;
		}
		ViewUtils.setVisibilityIfChanged(bookRecyclerView, View.VISIBLE);
		
		bookRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		final TopSearchBookAdapter bookListAdapter = new TopSearchBookAdapter(mContext, item.topSearchProductInfos, R.layout.rich_discovery_booklist_new_view_item);
		// Every bind creates a new adapter and a new click listener carrying this row's
		// layoutPosition, so clicks report the position from the row's latest bind.
		bookListAdapter.setOnItemClickListener(new TopicItemClickListener(TopSearchTopicListAdapter.this, layoutPosition));
		bookRecyclerView.setAdapter(bookListAdapter);
	}

	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
