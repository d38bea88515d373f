/*
 * Shows a titled list of rank users in a nested RecyclerView and hides the whole card when there
 * are no users. The adapter is created once in the constructor. Each onBind gives it a fresh
 * RedOrderUserBinder and the new user list, reattaches it to the RecyclerView, and then shows a
 * shadow view for long lists.
 */
package com.dangdang.buy2.redorder.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.RedOrderRankItem;
import com.dangdang.buy2.redorder.model.RedOrderRankItem.RankUser;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedOrderUserVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private RecyclerView recyclerView;
    private DDCommonAdapter<RankUser> adapter;
    private View shadowView;


    @Override
    public void onBind(int position, Object obj) {
        RedOrderRankItem redOrderRankItem = (RedOrderRankItem) obj;
        if (PatchProxy.proxy(new Object[]{position, redOrderRankItem}, this, changeQuickRedirect, false, 22309,
                new Class[]{int.class, RedOrderRankItem.class}, void.class).isSupported) {
            return;
        }
        // A null item or an empty user list hides the card and skips the title and list.
        if (redOrderRankItem == null) {
            hideVH();
            return;
        } else if (ListUtils.isEmpty(redOrderRankItem.users)) {
            hideVH();
            return;
        }

        showVH();

        // Type 6 gets a fixed rank-list title. Any other type gets a title built from the count,
        // so 4 users puts the number 4 in it.
        if (6 == redOrderRankItem.type) {
            titleView.setText("红包提现排行榜");
        } else {
            titleView.setText("已经有" + redOrderRankItem.users.size() + "位好友为你助力");
        }

        adapter.setModelBinder(new RedOrderUserBinder(this));
        adapter.setData(redOrderRankItem.users);
        recyclerView.setAdapter(adapter);

        // The shadow appears from 6 users up; with 5 or fewer it is hidden.
        if (redOrderRankItem.users.size() >= 6) {
            ViewUtils.showView(shadowView);
        } else {
            ViewUtils.hideView(shadowView);
        }

    }

    public RedOrderUserVH(Context context, View contentView) {
        super(context, contentView);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        shadowView = contentView.findViewById(R.id.view_shadow);

        adapter = new DDCommonAdapter<>(context);
    }
}
