/*
 * Backs a list of keyword suggestions, one string per row, shown in the keyword_tv text of an
 * item_suggest_theme layout. The list is held by reference through setKeywords and read by
 * getCount, getItem and getView. Rows are recycled by keeping a view holder in each view's tag.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class KeywordAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> keywords;
    private Context context;

    /**
     * Caches the keyword text view so a recycled row skips findViewById.
     */
    final class KeywordViewHolder {
        TextView keywordView;

        KeywordViewHolder() {
        }
    }

    public KeywordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows, so the list view shows nothing until setKeywords is
        // given a list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30021, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.keywords != null) {
            return this.keywords.size();
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 30022, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Assumes the keyword list has been set, because unlike getCount this has no null check.
        return this.keywords.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row positions double as ids, so an id follows the position rather than the keyword.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        KeywordViewHolder viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 30023, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A new row is inflated against parent without attaching, so its layout params come from
        // the parent. A recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            viewHolder = new KeywordViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_suggest_theme, parent, false);
            viewHolder.keywordView = (TextView) convertView.findViewById(R.id.keyword_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KeywordViewHolder) convertView.getTag();
        }
        viewHolder.keywordView.setText(this.keywords.get(position));
        return convertView;
    }

    public final List<String> getKeywords() {
        return this.keywords;
    }

    /**
     * Only stores the reference; for a list already on screen, the caller must call
     * notifyDataSetChanged to refresh it.
     */
    public final void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
