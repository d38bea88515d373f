/*
 * RecyclerView adapter for a user's homepage that mixes a header row, comment rows, book-list rows
 * and a fallback row, chosen by each UserHomepageItem's type field. getItemViewType returns that
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder switches
 * on the same type so each cast matches what was created. Nickname and signature are kept on the
 * adapter and handed to holders at bind time, while setItems swaps the whole list and redraws it.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.UserHomepageItem;
import com.dangdang.buy2.agilemydang.viewholder.AgileBookListVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileCommentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileEmptyVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileUserInfoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class UserHomepageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * userNickname and userSignature are read only when rows bind and their setters do not redraw,
     * so call them before setItems or the values appear only on the next rebind.
     */
    private String userNickname;
    private String userSignature;
    /**
     * Null until setItems; getItemCount then reports zero, so getItemViewType, which reads this
     * list with no null check, gets no positions to ask about.
     */
    private List<UserHomepageItem> items;
    private Context context;

    public UserHomepageAdapter(Context context) {
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 7322, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else {
            RecyclerView.ViewHolder holder = null;
            View itemView;
            // Types 1, 2 and 3 map to header, comment and book-list layouts; any other value, 0
            // included, gets the empty layout and holder.
            switch (viewType) {
                case 1:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_user_homepage_header, parent, false);
                    holder = new AgileUserInfoVH(itemView);
                    break;
                case 2:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_user_homepage_comment, parent, false);
                    holder = new AgileCommentVH(itemView);
                    break;
                case 3:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_user_homepage_book_list, parent, false);
                    holder = new AgileBookListVH(itemView);
                    break;
                default:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_user_homepage_empty, parent, false);
                    holder = new AgileEmptyVH(itemView);
            }

            return holder;
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 7323, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Switches on the same item type used at creation, so each holder cast matches the class
        // onCreateViewHolder built for that type.
        switch (this.getItemViewType(position)) {
            case 1:
                AgileUserInfoVH headerVH = (AgileUserInfoVH) holder;
                headerVH.setUserNickname(this.userNickname);
                headerVH.bind(this.context, items.get(position));
                return;
            case 2:
                AgileCommentVH commentVH = (AgileCommentVH) holder;
                // Comment and book-list holders receive the nickname through setOwnerUserId and
                // the signature through setSourceTag or setUserAlias; the header gets only the
                // nickname.
                commentVH.setOwnerUserId(this.userNickname);
                commentVH.setSourceTag(this.userSignature);
                commentVH.bind(this.context, items.get(position));
                return;
            case 3:
                AgileBookListVH bookListVH = (AgileBookListVH) holder;
                bookListVH.setOwnerUserId(this.userNickname);
                bookListVH.setUserAlias(this.userSignature);
                bookListVH.bindData(this.context, items.get(position));
                return;
            // A type outside 1 to 3 binds nothing; its layout shows as inflated.
            default:
        }
    }

    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7324, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A null list counts as zero rows.
            return this.items != null ? this.items.size() : 0;
        }
    }

    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 7325, new Class[]{Integer.TYPE}, Integer.TYPE);
        // The view type is the item's own type field, with no range check; unknown values fall to
        // the empty row in both switches.
        return result.isSupported ? ((Integer) result.result).intValue() : this.items.get(position).type;
    }

    public final void setItems(List<UserHomepageItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 7326, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so edits made through it need a notify call to appear.
     */
    public final List<UserHomepageItem> getItems() {
        return this.items;
    }

    public final void setUserNickname(String nickname) {
        this.userNickname = nickname;
    }

    public final void setUserSignature(String signature) {
        this.userSignature = signature;
    }
}
