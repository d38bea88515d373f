/*
 * List adapter that shows AccountInfo rows grouped by type. Each row shows the account text and
 * its group title. The title is hidden when the previous row has the same type, and the title
 * separator is gone when the next row has the same type, so a run of equal types reads as one
 * titled group. This grouping relies on equal types sitting next to each other in the list. Each
 * row's container carries its AccountInfo as a tag together with the shared click listener, so the
 * listener learns from the view's tag which account was tapped.
 */
package com.dangdang.loginplug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model.AccountInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 帐号listview的自定义适配器
 *
 */
public final class AccountListAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<AccountInfo> accounts;
    private View.OnClickListener clickListener;

    /**
     * A null context leaves inflater unset, so getView needs a non-null context to build new rows.
     */
    public AccountListAdapter(Context context, ArrayList<AccountInfo> accounts) {
        this.context = context;
        this.accounts = accounts;
        if (this.context != null) {
            this.inflater = LayoutInflater.from(this.context);
        }
    }

    /**
     * Each row picks up the listener current when it is bound, so set this before rows are built.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36131, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // accounts must be non-null; the list is held by reference, so changes to it appear after
        // notifyDataSetChanged.
        return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 36132, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }

        return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {

        // The row id is simply the position.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 36133, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        AccountViewHolder holder;
        // A new row is inflated only when there is no recycled view; a recycled view carries its
        // holder in its tag.
        if (convertView == null) {
            holder = new AccountViewHolder();
            convertView = inflater.inflate(R.layout.item_repassword_account, null);
            holder.linearLayout = convertView.findViewById(R.id.linear);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.lastAccountIcon = (TextView) convertView.findViewById(R.id.iv_account);
            holder.contentLine = convertView.findViewById(R.id.line_content);
            holder.titleLine = convertView.findViewById(R.id.line_title);
            convertView.setTag(holder); // 将该布局缓存起来
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }

        AccountInfo info = accounts.get(position);
        holder.accountText.setText(info.account);
        holder.titleText.setText(info.title);
        // All three views are made visible first because a recycled row may still hold hidden
        // state from its previous position.
        holder.titleText.setVisibility(View.VISIBLE);
        holder.titleLine.setVisibility(View.VISIBLE);
        holder.contentLine.setVisibility(View.VISIBLE);
        // Example: for types [A, A, B], row 1 hides its title because row 0 is also A, while rows
        // 0 and 2 show theirs.
        if (position != 0 && position > 0 && accounts.get(position - 1).type == info.type) {
            // 前一条与当前type一致，标题不显示
            holder.titleText.setVisibility(View.INVISIBLE);
        }
        // In the same example, row 0's title line is gone because row 1 matches, and row 2, the
        // last row, always keeps its line.
        if (position < accounts.size() - 1 && accounts.get(position + 1).type == info.type) {
            // 下一条与当前type一致，标题分割线隐藏
            holder.titleLine.setVisibility(View.GONE);
        }
        // Shows the marker only for the account flagged as the last one used.
        holder.lastAccountIcon.setVisibility(info.isLastAccount ? View.VISIBLE : View.GONE);
        // The tag is how the shared click listener identifies the tapped account.
        holder.linearLayout.setTag(info);
        holder.linearLayout.setOnClickListener(clickListener);

        return convertView;
    }

    final class AccountViewHolder {

        TextView accountText;
        View linearLayout;
        TextView lastAccountIcon;
        TextView titleText;
        View titleLine;
        View contentLine;
    }
}
