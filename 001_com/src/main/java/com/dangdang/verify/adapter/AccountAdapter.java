/*
 * Backs a list of account strings for a list widget. getView inflates item_more_account only when
 * no recycled row is offered, keeps its text and divider views in a ViewHolder stored as the row's
 * tag, and binds one account string per row. The click and long-click listeners set through the
 * setters are attached to each row's text view, and that view carries its account string as a tag
 * so a handler can tell which account was tapped. A row only picks up the listener held when it is
 * bound, so set the listeners before the list is shown.
 */
package com.dangdang.verify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * <b>标题：</b>更多账户适配器<br/>
 */
public final class AccountAdapter extends BaseAdapter {
    /**
     * Patch hook read by PatchProxy at the top of the patched methods; when a patch is registered
     * here, its result is returned instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor keeps this reference rather than copying it, so getCount and getView always
     * read the caller's list as it currently stands.
     */
    private ArrayList<String> accounts;
    private LayoutInflater inflater;
    private Context context;

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public final void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public AccountAdapter(Context c, ArrayList<String> ac) {
        this.context = c;
        this.accounts = ac;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39331, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 39332, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the account in it.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 39333, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only for a fresh row; the holder saved as the tag lets recycled rows skip
            // the findViewById lookups.
            convertView = inflater.inflate(R.layout.item_more_account, null);
            holder.text = (TextView) convertView.findViewById(R.id.tv_account);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String account = (String) getItem(position);
        holder.text.setText(account);
        // The tag goes on the text view, the same view that receives the listeners, so a handler
        // can read the tapped account with getTag().
        holder.text.setTag(account);
        holder.text.setOnClickListener(clickListener);
        holder.text.setOnLongClickListener(longClickListener);
        // Hides the divider only under the last row: with 3 accounts, position 2 gives 3 == 2 + 1,
        // so GONE, while positions 0 and 1 show it. Both branches set visibility because a
        // recycled row keeps whatever state it last had.
        if (accounts.size() == position + 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    final class ViewHolder {
        TextView text;
        View line;
    }

}
