/*
 * Watches a comment content field and removes that row's label once the field is emptied.
 * beforeTextChanged notes the label id of the row at position in texts[0] and raises flags[0].
 * afterTextChanged then shows the hint icon when the text is empty and, if the flag was raised,
 * drops the label from adapter.contentMap and either blanks or removes the row. The one-element
 * arrays carry this state from one callback to the next and are shared with whoever passed them
 * in.
 */
package com.dangdang.buy2.comment.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监听正文内容
 */
public final class ContentTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final CommentEditContentAdapter adapter;
    final int position;
    final String[] texts;
    final boolean[] flags;
    final CommentEditContentAdapter.ViewHolder holder;


    ContentTextWatcher(CommentEditContentAdapter adapter, int position, String[] texts, boolean[] flags, CommentEditContentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.texts = texts;
        this.flags = flags;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, quickRedirect, false, 10976, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //记录删除前的标签ID
        if (null != adapter.contentMap && null != adapter.contents && adapter.contents.size() > 0) {
            if (position < adapter.contents.size()) {
                if (adapter.contentMap.containsKey(adapter.contents.get(position).getLabelId())) {
                    texts[0] = adapter.contents.get(position).getLabelId();
                    flags[0] = true;
                }
            }
            s.toString();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 10977, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (s.toString().isEmpty()) {//显示文本提示
            holder.hintIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hintIcon.setVisibility(View.GONE);
        }

        //删除标签时监听
        if (StringUtils.isEmpty(s.toString()) && flags[0] && !StringUtils.isEmpty(texts[0]) && null != adapter.contentMap) {
            CommentEntity.ContentWithLabel contentWithLabel = adapter.contentMap.get(texts[0]);
            adapter.contentMap.remove(texts[0]);
            // With a single row left it is kept and cleared rather than removed, so deleting the
            // last label leaves one blank row; otherwise the row holding the same entity is found
            // with indexOf and removed.
            if (!ListUtils.isEmpty(adapter.contents)) {
                if (adapter.contents.size() == 1) {//剩余最后一个评论内容区
                    if (null != contentWithLabel) {
                        contentWithLabel.setTitle("");
                        contentWithLabel.setContent("");
                        contentWithLabel.setLabelId("");
                    }
                    // The blanked row at the stored position is refreshed.
                    adapter.notifyItemChanged(position);
                } else {
                    int index = adapter.contents.indexOf(contentWithLabel);
                    if (index >= 0) {
                        adapter.contents.remove(index);
                        adapter.notifyItemRemoved(index);
                        // Removing index 1 from three rows leaves two, so rows from index 1 with a
                        // count of 1 are rebound and their positions update.
                        adapter.notifyItemRangeChanged(index, adapter.contents.size() - index);
                    }
                }
            }
        }
    }
}
