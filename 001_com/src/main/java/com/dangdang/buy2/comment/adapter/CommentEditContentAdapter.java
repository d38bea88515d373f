/*
 * Edits comment text row by row, each row an editable RichEditText backed by one ContentWithLabel
 * entry. Binding sets the hint, refills the field from the entry, and attaches a new key listener
 * and text watcher tied to that position, holding the watcher on the holder so the next bind can
 * remove it. The first row alone shows a hint icon and the hint text when its title and content
 * are both empty.
 */
package com.dangdang.buy2.comment.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class CommentEditContentAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    Map<String, CommentEntity.ContentWithLabel> contentMap;
    /**
     * Source of rows; position n edits contents.get(n).
     */
    List<CommentEntity.ContentWithLabel> contents;
    /**
     * Shown as the first row's hint, indented by eight spaces while the hint icon is visible.
     */
    private String hintText;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 10972, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchResult.isSupported) {
            return (ViewHolder) patchResult.result;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_edit_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 10973, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Example: an entry with empty title and content at position 0 gets the icon and hint;
            // the same empty entry at position 1 gets neither.
            if (StringUtils.isEmpty(new StringBuilder(String.valueOf(this.contents.get(position).getTitle())).append(this.contents.get(position).getContent()).toString()) && position == 0) {
                holder.hintIcon.setVisibility(View.VISIBLE);
                holder.contentEdit.setHint("        " + this.hintText);
            } else {
                holder.contentEdit.setHint("");
                holder.hintIcon.setVisibility(View.GONE);
            }
            // The old watcher must come off before setText, otherwise refilling the field would
            // fire it and write into the entry bound to this view earlier.
            if (holder.textWatcher != null) {
                holder.contentEdit.removeTextChangedListener(holder.textWatcher);
                holder.textWatcher = null;
            }
            // The reused field is cleared before this row's text is appended.
            holder.contentEdit.setText("");
            if (!TextUtils.isEmpty(this.contents.get(position).getContent())) {
                holder.contentEdit.append(this.contents.get(position).getContent());
            }
            // Focus is requested on every bind, so the last row bound takes focus.
            holder.contentEdit.requestFocus(holder.contentEdit.getSelectionEnd());
            holder.contentEdit.setOnKeyListener(new LabelDeleteKeyListener(this, position, holder));
            // One-element arrays act as mutable state shared with this bind's watcher; each bind
            // starts with false and an empty string.
            boolean[] recordContent = new boolean[1];
            String[] recordTitle = new String[]{""};
            holder.textWatcher = new ContentTextWatcher(this, position, recordTitle, recordContent, holder);
            // Added last, after the text is filled in, so loading the stored content does not
            // reach the watcher.
            holder.contentEdit.addTextChangedListener(holder.textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10974, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        } else if (this.contents == null) {
            return 0;
        } else {
            return this.contents.size();
        }
    }

    /**
     * Holds the row's views plus the watcher currently attached, so a later bind can detach it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hintIcon;
        RichEditText contentEdit;
        TextWatcher textWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            this.hintIcon = (ImageView) itemView.findViewById(R.id.iv_comment_edit);
            this.contentEdit = (RichEditText) itemView.findViewById(R.id.et_evaluate_content);
        }
    }
}
