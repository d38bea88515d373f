/*
 * Hosts the history tab of a product-card list. newInstance packs shop, tenant, token, room id and
 * sender into the arguments Bundle, onCreate reads them back and creates a fresh MessageFactory2,
 * and createPageLoader returns a MineHistoryLoadListener built on this fragment. Unlike the cart
 * and favorites tabs, data arrives as a Handler Message: handleMessage dismisses the host
 * activity's loading dialog and, for what code 3000, installs the list carried by the message.
 * This class defines no markLoaded helper.
 */
package com.dangdang.buy2.im.ui.mine.list;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.ui.model.MessageFactory2;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment;
import com.dangdang.buy2.im.ui.mine.base.BaseMineAdapter;
import com.dangdang.buy2.im.ui.mine.base.TabCallback;
import com.dangdang.buy2.im.ui.viewholder.BaseIMVH;
import com.dangdang.buy2.im.ui.viewholder.CardMineProductVH;
import com.dangdang.core.ui.dimen.DimensionUtil;

import java.util.ArrayList;

public class MineHistoryListFragment extends BaseIMListFragment {
    String tokenId;
    long roomId;
    MessageFactory2 listState;
    private String shopId;
    private String tenantId;
    MessageSender messageSender;

    public static MineHistoryListFragment newInstance(String shopId, String tenantId, String tokenId, long roomId, MessageSender messageSender) {
        MineHistoryListFragment fragment = new MineHistoryListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("SHOP_ID", shopId);
        bundle.putString("TOKEN_ID", tokenId);
        bundle.putLong("ROOM_ID", roomId);
        bundle.putString("TENANT_ID", tenantId);
        bundle.putSerializable("MESSAGE_SENDER", messageSender);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getArguments().getString("SHOP_ID");
        tokenId = getArguments().getString("TOKEN_ID");
        // -1 only if ROOM_ID is absent; newInstance always stores it.
        roomId = getArguments().getLong("ROOM_ID", -1);
        tenantId = getArguments().getString("TENANT_ID");
        messageSender = (MessageSender) getArguments().getSerializable("MESSAGE_SENDER");
        listState = new MessageFactory2();
    }

    @Override
    public final void handleMessage(Message msg) {
        // The base class sees every message first, before the UI check below.
        super.handleMessage(msg);
        // Stops before touching activityRef or the list when the UI is not ready.
        if (!isUiReady()) return;
        // Dismissed for every message that gets past the UI check, not only for code 3000.
        activityRef.get().dismissLoadingDialog();
        if (msg.what == 3000) {
            // obj must be an ArrayList or the cast throws ClassCastException; the element type is
            // not checked here, so wrong elements would only fail later.
            setListData((ArrayList<MessageItem<DDMessage>>) msg.obj);
        }
    }


    @Override
    public final void initViews() {
        adapter = new BaseMineAdapter(getContext(), chatController, items) {
            @Override
            public final BaseIMVH createItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(ImResources.ImLayouts.cardMineProductLayout, parent, false);
                CardMineProductVH viewHolder = new CardMineProductVH(context, view);

                // The cast assumes the parent's layout params support margins; each card gets a 10
                // dp bottom gap.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.bottomMargin = DimensionUtil.dipToPx(context, 10.0F);
                view.setLayoutParams(lp);
                viewHolder.setActionListener(callback);
                return viewHolder;
            }


        };
    }

    @Override
    public final TabCallback<MessageItem<DDMessage>> createPageLoader() {
        return new MineHistoryLoadListener(this);
    }
}
