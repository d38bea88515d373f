/*
 * Adapts a list of account-name strings into reusable rows, each showing one name with a divider
 * below every row except the last. getView fetches the string through getItem, reuses a recycled
 * row's view holder when one is passed in, and attaches the shared click and long-click listeners
 * to the name text. The name is stored as the text view's tag, so a listener can read which
 * account was pressed.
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

public final class AccountNameAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private ArrayList<String> accounts;
    private Context context;
    /**
     * Both listeners are shared by all rows and applied at bind time. A row bound before a setter
     * call keeps the earlier listener until it is rebound.
     */
    private View.OnClickListener clickListener = null;
    private View.OnLongClickListener longClickListener= null;

    public final void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setOnLongClickListener(View.OnLongClickListener longClick) {
        longClickListener = longClick;
    }

    public AccountNameAdapter(Context context, ArrayList<String> dataList) {
        this.context = context;
        accounts = dataList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31298, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();

        } else
            return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 31299, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else
            return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids equal positions, so they change when the list is edited.
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), v, parent}, this, patchRedirect, false, 31300, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            AccountNameViewHolder viewHolder = null;
            // The value goes through getItem, so a patch of getItem also changes what is shown.
            String value = (String) getItem(position);

            if (v == null) {
                viewHolder = new AccountNameViewHolder();
                v = inflater.inflate(R.layout.item_more_account, null);

                viewHolder.accountText = (TextView) v.findViewById(R.id.tv_account);
                viewHolder.divider = v.findViewById(R.id.line);
                // 初始化缓存对象
                v.setTag(viewHolder);
            } else {
                viewHolder = (AccountNameViewHolder) v.getTag();
            }

            viewHolder.accountText.setText(value);
            // The tag is the value a listener receives through getTag on the clicked view.
            viewHolder.accountText.setTag(value);

            viewHolder.accountText.setOnClickListener(clickListener);

            viewHolder.accountText.setOnLongClickListener(longClickListener);

            // Example: with 3 names, position 2 gives 3 == 2 + 1 and hides the divider. The else
            // branch restores the divider for rows recycled from the last position.
            if (accounts.size() == position + 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            return v;
        }
    }

    final class AccountNameViewHolder {
        TextView accountText;
        View divider;
    }
}
