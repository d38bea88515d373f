/*
 * Hosts the cart tab of a product-card list. newInstance packs shop, tenant, token, room id and
 * message sender into the arguments Bundle, and onCreate unpacks them into fields and creates a
 * fresh MessageFactory2. createPageLoader hands the fragment to a CartPageLoader, which reads
 * those package-private fields when it builds its request, so they hold usable values only after
 * onCreate has run. The reply comes back through CartRequestCallback, which uses markLoaded to set
 * the inherited stateFlag before updating the list.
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
import com.dangdang.buy2.im.ui.viewholder.CardMineProductVH;
import com.dangdang.core.ui.dimen.DimensionUtil;

public class MineCartListFragment extends BaseIMListFragment {
    private String shopId;

    String tokenId;
    long roomId;
    MessageFactory2 listState;
    private String tenantId;
    MessageSender messageSender;

    // Lets the request callback set the inherited loaded flag
    static boolean markLoaded(MineCartListFragment fragment) {
        fragment.stateFlag = true;
        // Always returns true; the caller shown ignores the value.
        return true;
    }

    public static MineCartListFragment newInstance(String shopId, String tenantId, String tokenId, long roomId, MessageSender messageSender) {
        MineCartListFragment fragment = new MineCartListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("SHOP_ID", shopId);
        bundle.putString("TOKEN_ID", tokenId);
        bundle.putLong("ROOM_ID", roomId);
        bundle.putString("TENANT_ID", tenantId);
        // putSerializable requires MessageSender to implement Serializable; onCreate casts it
        // back.
        bundle.putSerializable("MESSAGE_SENDER", messageSender);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getArguments().getString("SHOP_ID");
        tokenId = getArguments().getString("TOKEN_ID");
        // Falls back to -1 only if ROOM_ID is absent; newInstance always stores it.
        roomId = getArguments().getLong("ROOM_ID", -1);
        tenantId = getArguments().getString("TENANT_ID");
        messageSender = (MessageSender) getArguments().getSerializable("MESSAGE_SENDER");
        listState = new MessageFactory2();
    }

    @Override
    public final void initViews() {
        // Every row uses the same product-card layout and view holder, whatever viewType is.
        adapter = new BaseMineAdapter(getContext(), chatController, items) {
            @Override
            public final BaseIMVH createItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(ImResources.ImLayouts.cardMineProductLayout, parent, false);
                CardMineProductVH viewHolder = new CardMineProductVH(context, view);

                // Inflating with the parent but attachToRoot false gives the view layout params
                // from that parent; the cast assumes those params support margins, and each card
                // gets a 10 dp bottom gap.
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
        return new CartPageLoader(this);
    }
}
