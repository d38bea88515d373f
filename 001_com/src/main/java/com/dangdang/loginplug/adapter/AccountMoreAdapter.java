/*
 * List adapter over plain account strings. Each row's TextView shows the account, carries it as
 * its tag, and gets the shared click and long-click listeners, so the handlers read the tapped
 * account from the view tag. The divider is hidden on the last row only. Set the listeners before
 * rows are bound, since each bind picks up the ones current at that moment.
 */
package com.dangdang.loginplug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 其他帐号的自定义listview的适配器
 *
 */
public final class AccountMoreAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> accounts;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public AccountMoreAdapter(Context context, ArrayList<String> accounts) {
        this.context = context;
        this.accounts = accounts;
        // LayoutInflater.from needs a non-null context, and unlike AccountListAdapter there is no
        // null check here.
        this.inflater = LayoutInflater.from(this.context);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;

    }

    @Override
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36128, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // accounts must be non-null; it is held by reference, so later changes show after
        // notifyDataSetChanged.
        return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 36129, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }

        return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {

        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MoreAccountViewHolder holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 36130, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // A new row is inflated only without a recycled view; a recycled view brings its holder
        // back from its tag.
        if (convertView == null) {
            holder = new MoreAccountViewHolder();
            convertView = inflater.inflate(R.layout.item_more_account, null);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder); // 将该布局缓存起来
        } else {
            holder = (MoreAccountViewHolder) convertView.getTag();
        }
        // Reading through getItem means a patch that replaces getItem also changes what this row
        // shows.
        String account = (String) getItem(position);
        holder.accountText.setText(account);
        holder.accountText.setTag(account);
        holder.accountText.setOnClickListener(clickListener);
        holder.accountText.setOnLongClickListener(longClickListener);
        // Example: with 3 accounts, rows 0 and 1 show the divider and row 2 (3 == 2+1) hides it;
        // both branches set visibility because recycled rows keep their old state.
        if (accounts.size() == position + 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    final class MoreAccountViewHolder {

        TextView accountText;
        View divider;
    }
}
