/*
 * Hosts the order tab of a card list. newInstance stores tenant, token, room id and sender in the
 * arguments Bundle, onCreate reads them back and creates a fresh MessageFactory2, and
 * createPageLoader returns a MineOrderLoadListener built on this fragment. markLoaded lets other
 * classes in this package set the inherited stateFlag. Rows use the order card layout and
 * CardMineOrderVH instead of the product card that the other tabs use.
 */
package com.dangdang.buy2.im.ui.mine.list;

import android.os.Bundle;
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
import com.dangdang.buy2.im.ui.viewholder.CardMineOrderVH;
import com.dangdang.core.ui.dimen.DimensionUtil;

public class MineOrderListFragment extends BaseIMListFragment {
    String tokenId;
    long roomId;
    MessageFactory2 listState;
    String tenantId;
    MessageSender messageSender;

    // Lets the request callback set the inherited loaded flag
    static boolean markLoaded(MineOrderListFragment fragment) {
        fragment.stateFlag = true;
        // Always returns true.
        return true;
    }

    public static MineOrderListFragment newInstance(String tenantId, String tokenId, long roomId, MessageSender messageSender) {
        MineOrderListFragment fragment = new MineOrderListFragment();
        Bundle bundle = new Bundle();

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
        tokenId = getArguments().getString("TOKEN_ID");
        // -1 only when ROOM_ID is missing; newInstance always puts it.
        roomId = getArguments().getLong("ROOM_ID", -1);
        tenantId = getArguments().getString("TENANT_ID");
        // putSerializable requires MessageSender to be Serializable; this cast restores the type.
        messageSender = (MessageSender) getArguments().getSerializable("MESSAGE_SENDER");
        listState = new MessageFactory2();
    }

    @Override
    public final void initViews() {
        // Every row is an order card, regardless of viewType.
        adapter = new BaseMineAdapter(getContext(), chatController, items) {
            @Override
            public final BaseIMVH createItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(ImResources.ImLayouts.cardMineOrderLayout, parent, false);
                CardMineOrderVH viewHolder = new CardMineOrderVH(context, view);

                // Inflating with the parent and attachToRoot false supplies layout params; the
                // cast assumes they support margins, and each card gets a 10 dp bottom gap.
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
        return new MineOrderLoadListener(this);
    }
}
