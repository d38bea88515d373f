/*
 * Supplies the winner rows of a RecyclerView and makes them loop. setItems swaps in a new list and
 * rebinds everything, getItemCount reports a huge count once two or more winners exist, and
 * onBindViewHolder folds each position back onto the list with a modulo. Each method first lets a
 * Robust PatchProxy patch take the call, and returns the patch's result when it does.
 */
package com.dangdang.buy2.shareassist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.model.ShareAssistWinner;
import com.dangdang.buy2.shareassist.vh.ShareAssistWinnerVH;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShareAssistAdapter extends RecyclerView.Adapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private List<ShareAssistWinner> items;

	public ShareAssistAdapter(Context context) {
		this.context = context;
		items = null;
	}

	public final void setItems(List<ShareAssistWinner> items){
		if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 22752, new Class[]{List.class}, void.class).isSupported) {
			return;
		}
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22755, new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Two or more winners give Integer.MAX_VALUE, so scrolling never reaches an end; one
		// winner gives 1, and a null or empty list gives 0.
		if (!ListUtils.isEmpty(items) && items.size() > 1) {
			return Integer.MAX_VALUE;
		}
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	//创建视图holder
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22753, new Class[]{ViewGroup.class, int.class}, ShareAssistWinnerVH.class);
		if (result.isSupported) {
			return (ShareAssistWinnerVH) result.result;
		}
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		View v = LayoutInflater.from(context).inflate(R.layout.assist_winner_item_layout, parent, false);
		return new ShareAssistWinnerVH(v);
	}

	//重新赋值
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ShareAssistWinnerVH holder1 = (ShareAssistWinnerVH) holder;
		if (PatchProxy.proxy(new Object[]{holder1, position}, this, changeQuickRedirect, false, 22754, new Class[]{ShareAssistWinnerVH.class, int.class}, void.class).isSupported) {
			return;
		}
		// Keeps the modulo below from dividing by zero.
		if (items.size() == 0) {
			return;
		}
		// For example, position 7 with 3 winners binds index 7 % 3 = 1, the second winner.
		int realPosition = position % items.size();
		holder1.bindWinner(items.get(realPosition));
	}
}
