/*
 * Binds a list of AccountInfo rows into an adapter whose rows are grouped by type. A run of
 * adjacent accounts with equal type shows its title once and draws the title separator only after
 * the run's last row. getView reuses recycled rows through a view holder and resets every
 * visibility before applying the grouping rules, so a reused row never keeps another position's
 * state. Clicks go to one shared listener, which reads the clicked AccountInfo from the row's tag.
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

public final class AccountInfoAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private ArrayList<AccountInfo> accounts;

    private Context context;
    /**
     * Shared by every row. Set it before rows are bound, because a row only picks up the current
     * listener when getView binds it.
     */
    private View.OnClickListener clickListener = null;

    public final void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }


    public AccountInfoAdapter(Context context, ArrayList<AccountInfo> dataList) {
        this.context = context;
        accounts = dataList;
        // The inflater stays null when context is null, and getView needs it whenever no recycled
        // row is passed in.
        if (this.context != null)
            inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31301, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();

        } else
            return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 31302, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else
            return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), v, parent}, this, patchRedirect, false, 31303, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            AccountInfoViewHolder viewHolder = null;
            if (v == null) {
                viewHolder = new AccountInfoViewHolder();
                v = inflater.inflate(R.layout.item_repassword_account, null);

                viewHolder.linear = v.findViewById(R.id.linear);
                viewHolder.accountText = (TextView) v.findViewById(R.id.tv_account);
                viewHolder.titleText = (TextView) v.findViewById(R.id.tv_title);
                viewHolder.accountIcon = (TextView) v.findViewById(R.id.iv_account);
                viewHolder.contentLine = v.findViewById(R.id.line_content);
                viewHolder.titleLine = v.findViewById(R.id.line_title);

                // 初始化缓存对象
                v.setTag(viewHolder);
            } else {
                viewHolder = (AccountInfoViewHolder) v.getTag();
            }


            AccountInfo account = accounts.get(position);
            viewHolder.accountText.setText(account.account);
            viewHolder.titleText.setText(account.title);

            // These are reset to visible on every bind because the row may be recycled from a
            // position where they were hidden.
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleLine.setVisibility(View.VISIBLE);

            viewHolder.contentLine.setVisibility(View.VISIBLE);

            // Example with types [A, A, B]: row 0 shows its title and hides the title line,
            // because row 1 is also A. Row 1 hides its title, with INVISIBLE keeping its space,
            // and shows the line. Row 2 shows both, since it both starts and ends the B run.
            if (position != 0) {
                if (position > 0 && accounts.get(position - 1).type == account.type) {
                    viewHolder.titleText.setVisibility(View.INVISIBLE);
                }
            }
            if (position < accounts.size() - 1 && accounts.get(position + 1).type == account.type) {
                viewHolder.titleLine.setVisibility(View.GONE);
            }

            // The marker is shown only for the account flagged isLastAccount.
            viewHolder.accountIcon.setVisibility(account.isLastAccount ? View.VISIBLE:View.GONE);

            // Tagging the clickable container with its AccountInfo lets the single listener tell
            // rows apart.
            viewHolder.linear.setTag(account);
            viewHolder.linear.setOnClickListener(clickListener);
            return v;
        }
    }

    final class AccountInfoViewHolder {
        TextView accountText;
        TextView accountIcon;
        TextView titleText;
        View titleLine;
        View contentLine;
        View linear;
    }
}
