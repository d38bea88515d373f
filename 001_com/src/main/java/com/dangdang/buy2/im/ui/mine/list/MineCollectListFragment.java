/*
 * Hosts the favorites tab of a product-card list. newInstance stores tenant, token, room id and
 * sender in the arguments Bundle; onCreate reads them back, creates a fresh MessageFactory2 and
 * fills deviceId from LocationPrefs.currentProvinceId. createPageLoader gives a CollectPageLoader
 * that reads these package-private fields to build its FavoriteCards request.
 * CollectRequestCallback then calls markLoaded and sets the list together with its last-page flag.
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
import com.dangdang.helper.LocationPrefs;

public class MineCollectListFragment extends BaseIMListFragment {
    String tokenId;
    long roomId;
    MessageFactory2 listState;
    String tenantId;
    MessageSender messageSender;
    /**
     * Not passed through newInstance; set in onCreate from LocationPrefs.currentProvinceId, so it
     * depends on the fragment's context at that point.
     */
    String deviceId;

    // Lets the request callback set the inherited loaded flag
    static boolean markLoaded(MineCollectListFragment fragment) {
        fragment.stateFlag = true;
        // Always returns true; CollectRequestCallback ignores the value.
        return true;
    }

    public static MineCollectListFragment newInstance(String tenantId, String tokenId, long roomId, MessageSender messageSender) {
        MineCollectListFragment fragment = new MineCollectListFragment();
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
        // -1 only when ROOM_ID is missing from the arguments, which newInstance never leaves out.
        roomId = getArguments().getLong("ROOM_ID", -1);
        tenantId = getArguments().getString("TENANT_ID");
        messageSender = (MessageSender) getArguments().getSerializable("MESSAGE_SENDER");
        // A new list state on each onCreate; the loader hands it to every request as its wrapper
        // factory.
        listState = new MessageFactory2();
        deviceId = LocationPrefs.currentProvinceId(getContext());
    }

    @Override
    public final void initViews() {
        // Every row is a product card, regardless of viewType.
        adapter = new BaseMineAdapter(getContext(), chatController, items) {
            @Override
            public final BaseIMVH createItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(ImResources.ImLayouts.cardMineProductLayout, parent, false);
                CardMineProductVH viewHolder = new CardMineProductVH(context, view);

                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Gives the same 10 dp bottom spacing under each card as the other tabs; the cast
                // requires the parent's layout params to support margins.
                lp.bottomMargin = DimensionUtil.dipToPx(context, 10.0F);
                view.setLayoutParams(lp);
                viewHolder.setActionListener(callback);
                return viewHolder;
            }
        };
    }

    @Override
    public final TabCallback<MessageItem<DDMessage>> createPageLoader() {
        return new CollectPageLoader(this);
    }
}
