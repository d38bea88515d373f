/*
 * Click listener for one tag chip in the first-time tag dialog that flips the chip's selection,
 * using the tag's primary flag as the selected state. Selecting sets the selected background and
 * white text, adds the tag's url to the fragment's selectedTagNames and sets primary. Unselecting
 * does the reverse, with the unselected background and dark text.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.graphics.Color;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//统一处理点击事件
@NBSInstrumented
public final class TagToggleListener implements View.OnClickListener {
    /**
     * Through the adapter the listener reaches the fragment's shared tag list, its two backgrounds
     * and its selected names.
     */
    final RichFirstInSelectTagDialogFragment.Adapter adapter;
    /**
     * The position is fixed when the listener is created, so it must still index the same tag in
     * fragment.tags at click time.
     */
    final int position;
    final RichFirstInSelectTagDialogFragment.Adapter.ViewHolder holder;

    TagToggleListener(RichFirstInSelectTagDialogFragment.Adapter adapter, int position, RichFirstInSelectTagDialogFragment.Adapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!adapter.fragment.tags.get(position).primary) {
            holder.tagText.setBackgroundDrawable(adapter.fragment.selectedBackground);//tagView的背景
            holder.tagText.setTextColor(Color.parseColor("#FFFFFF"));
            // The tag's url is what goes into selectedTagNames, and the removal below takes out
            // one equal entry.
            adapter.fragment.selectedTagNames.add(adapter.fragment.tags.get(position).url);
            adapter.fragment.tags.get(position).primary = true;
        } else {
            holder.tagText.setBackgroundDrawable(adapter.fragment.unselectedBackground);//tagView的背景
            holder.tagText.setTextColor(Color.parseColor("#333333"));
            adapter.fragment.selectedTagNames.remove(adapter.fragment.tags.get(position).url);
            adapter.fragment.tags.get(position).primary = false;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
