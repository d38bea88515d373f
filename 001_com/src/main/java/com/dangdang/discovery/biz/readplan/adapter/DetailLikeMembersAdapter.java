/*
 * Feeds a RecyclerView with one row per liked member, each showing a round head image and a
 * one-line name. The caller builds the adapter with a Context, which is used both to inflate rows
 * and to load images, then hands over the members through setData. Until then getItemCount reports
 * zero, so no row is created or bound. Every adapter method except the constructor first asks the
 * Robust patch hook, and returns the patched result when that hook reports it handled the call.
 */
package com.dangdang.discovery.biz.readplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.ReadDetailLikeMemberModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class DetailLikeMembersAdapter extends RecyclerView.Adapter<DetailLikeMembersAdapter.MyHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied, so later edits to the caller's list reach the rows only after
     * another setData or notify call.
     */
    private List<ReadDetailLikeMemberModel> list;
    private Context context;

    public DetailLikeMembersAdapter(Context context) {
        this.context = context;
    }


    /**
     * Takes a raw List, replaces the whole data set and redraws every row; passing null empties
     * the list, because getItemCount then returns 0.
     */
    public void setData(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31303, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31304, new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class);
        if (result.isSupported) {
            return (MyHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_read_detail_like_member, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31305, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only reached for positions below getItemCount, so the list is non-null here.
        ReadDetailLikeMemberModel data = list.get(position);
        ImageLoader.getInstance().load(context, data.headUrl, holder.civHead);
        // The line limit and end ellipsis are set again on every bind, so a long name such as a
        // 30-character one stays on one line ending in an ellipsis in recycled rows too.
        holder.tvName.setLines(1);
        holder.tvName.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvName.setText(data.name);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31306, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Looks up the head image and name views once per inflated row so binding does not search the
     * view tree again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public CircleImageView civHead;
        public TextView tvName;

        public MyHolder(@NonNull View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_member_head);
            tvName = view.findViewById(R.id.tv_member_name);

        }
    }
}
