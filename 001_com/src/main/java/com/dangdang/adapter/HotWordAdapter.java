/*
 * Binds hot-search keywords from BaseListAdapter's items into single-text rows, each with a click
 * listener that carries its MixHotWordEntity. The constructor stores the page name and a
 * "source="-prefixed parameter string. It also takes the hosting Context as the TextCallback
 * listener.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.callback3.TextCallback;
import com.dangdang.buy2.model.MixHotWordEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HotWordAdapter extends BaseListAdapter<MixHotWordEntity> {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    TextCallback listener;
    String pageName;
    String sourceParam;

    private final class HotWordViewHolder {
        TextView textView;

        private HotWordViewHolder() {
        }
    }

    public HotWordAdapter(Context context, String pageName, String sourceParam) {
        this.context = context;
        this.pageName = pageName;
        // For example, sourceParam "home" is stored as "source=home".
        this.sourceParam = "source=" + sourceParam;
        // A Context that does not implement TextCallback throws ClassCastException here. The
        // exception is logged and listener stays null, so construction still completes.
        try {
            this.listener = (TextCallback) this.context;
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 246, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view;
        HotWordViewHolder holder;
        // Rows are inflated without a parent and reused through the tag holder. Text and listener
        // are set on every bind, so recycled rows show the current word.
        if (convertView == null) {
            holder = new HotWordViewHolder();
            view = View.inflate(this.context, R.layout.chic_now_hot_word_text, null);
            holder.textView = (TextView) view.findViewById(R.id.chic_now_hot_word_text);
            view.setTag(holder);
        } else {
            holder = (HotWordViewHolder) convertView.getTag();
            view = convertView;
        }
        MixHotWordEntity hotWord = this.items.get(position);
        holder.textView.setText(hotWord.keyword);
        view.setOnClickListener(new HotWordClickListener(this, hotWord));
        return view;
    }
}
