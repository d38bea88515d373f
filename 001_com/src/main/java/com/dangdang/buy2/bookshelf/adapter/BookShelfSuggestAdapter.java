/*
 * Feeds a RecyclerView of search suggestions, one row per string, coloring the first occurrence of
 * the current keyword in each. setSuggestions swaps the list and keyword and refreshes;
 * onBindViewHolder fills each row through getSpan. Every visible row gets the shared click
 * listener, with its word stored as the view tag. Each method may be replaced by a PatchProxy
 * result when the proxy reports isSupported.
 */
package com.dangdang.buy2.bookshelf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BookShelfSuggestAdapter extends RecyclerView.Adapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	/**
	 * Starts empty so getItemCount returns 0 before any data arrives; setSuggestions later stores
	 * the caller's list reference here.
	 */
	private List<String> suggestions = new ArrayList<>();
	private String keyword;
	private View.OnClickListener itemClickListener;

	public BookShelfSuggestAdapter(Context context, View.OnClickListener listener) {
		this.context = context;
		this.itemClickListener = listener;
	}

	/**
	 * Both values change before notifyDataSetChanged, so every rebind highlights against the new
	 * keyword.
	 */
	public final void setSuggestions(List<String> suggestions, String keyword) {
		if (PatchProxy.proxy(new Object[]{suggestions, keyword}, this, changeQuickRedirect, false, 7082, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		this.suggestions = suggestions;
		this.keyword = keyword;
		notifyDataSetChanged();
	}

	/**
	 * Clears without notifying the RecyclerView; getItemCount reports 0 for the null list.
	 */
	public final void clear() {
		this.suggestions = null;
		this.keyword = null;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 7083, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
		if (result.isSupported) {
			return (ViewHolder) result.result;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.suggest_item_layout, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		ViewHolder viewHolder1 = (ViewHolder) viewHolder;
		if (PatchProxy.proxy(new Object[]{viewHolder1, i}, this, changeQuickRedirect, false, 7084, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Positions outside the list return early instead of letting get throw.
		if (i < 0 || i >= suggestions.size()) {
			return;
		}
		String word = suggestions.get(i);
		// Blank words keep their slot but hide the row, so positions still match list indexes.
		if (CommonUtils.isEmptyString(word)) {
			ViewUtils.setVisibility(viewHolder1.itemView, View.GONE);
			return;
		}
		ViewUtils.setVisibility(viewHolder1.itemView, View.VISIBLE);
		viewHolder1.itemView.setOnClickListener(itemClickListener);
		// itemClickListener receives only the clicked view, so the tag is how it learns which word
		// was tapped.
		viewHolder1.itemView.setTag(word);
		viewHolder1.wordView.setText(getSpan(word));
	}

	private SpannableString getSpan(String word) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 7085, new Class[]{String.class}, SpannableString.class);
		if (result.isSupported) {
			return (SpannableString) result.result;
		}
		SpannableString spannableString = new SpannableString(word);
		if (CommonUtils.isEmptyString(word) || CommonUtils.isEmptyString(keyword)) {
			return spannableString;
		}
		// Matching is case-sensitive and only the first hit is colored; e.g. word "java guide"
		// with keyword "guide" gives start 5 and end 10, within length 10, so characters 5 to 9
		// get the span, while keyword "Guide" gives start -1 and no span.
		int start = word.indexOf(keyword);
		int end = start + keyword.length();
		if ((start >= 0) && (end <= word.length())) {
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6128")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return spannableString;
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7086, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return suggestions == null ? 0 : suggestions.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView wordView;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			wordView = itemView.findViewById(R.id.tv_suggest_word);
		}
	}
}
