/*
 * "My orders" screen built on BaseMineFragment with a single tab holding a MineOrderListFragment.
 * newInstance packs the tenant id, token id, room id and message sender into the arguments bundle.
 * onCreate reads them back into fields, and populateTabs passes those fields to the list fragment,
 * so it relies on onCreate having run first.
 */
package com.dangdang.buy2.im.ui.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.ui.mine.base.BaseMineFragment;
import com.dangdang.buy2.im.ui.mine.list.MineOrderListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 *
 * 我的订单：包含订单列表
 * <br/>
 */

public class IMMineOrderFragment extends BaseMineFragment<MineOrderListFragment> {
    public static ChangeQuickRedirect patchRedirect;
    private String tokenId;
    private long roomId;
    private String tenantId;
    private MessageSender messageSender;

    /**
     * Values go through the arguments Bundle rather than constructor fields, so they are still
     * there when the system recreates the fragment through its no-argument constructor.
     */
    public static IMMineOrderFragment newInstance(String tenantId, String tokenId, long roomId, MessageSender messageSender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tenantId, tokenId, new Long(roomId), messageSender}, null,
                patchRedirect, true, 12794, new Class[]{String.class, String.class, long.class, MessageSender.class},
                IMMineOrderFragment.class);
        if (result.isSupported) {
            return (IMMineOrderFragment) result.result;
        }
        IMMineOrderFragment fragment = new IMMineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TOKEN_ID", tokenId);
        bundle.putLong("ROOM_ID", roomId);
        bundle.putString("TENANT_ID", tenantId);
        // putSerializable accepts the sender because MessageSender is Serializable; a null sender
        // is stored as null and read back as null.
        bundle.putSerializable("MESSAGE_SENDER", messageSender);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 12795,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for instances made by newInstance; a fragment built any
        // other way throws NullPointerException here.
        tokenId = getArguments().getString("TOKEN_ID");
        // A missing room id reads as -1, while missing strings read as null.
        roomId = getArguments().getLong("ROOM_ID", -1);
        tenantId = getArguments().getString("TENANT_ID");
        messageSender = (MessageSender) getArguments().getSerializable("MESSAGE_SENDER");
    }

    @Override
    public final String getTitle() {
        return "我的订单";
    }

    @Override
    public final void populateTabs(ArrayList<Tab<MineOrderListFragment>> tabItems) {
        if (PatchProxy.proxy(new Object[]{tabItems}, this, patchRedirect, false, 12796,
                new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        super.populateTabs(tabItems);
        // Called before onCreate, these fields would still be null and roomId 0.
        MineOrderListFragment mineOrderListFragment = MineOrderListFragment.newInstance(tenantId, tokenId, roomId, messageSender);
        // The only tab has an empty title.
        tabItems.add(new Tab<>("", mineOrderListFragment));
    }
}
