/*
 * "Product info" screen built on BaseMineFragment with three list tabs: browsing history,
 * favourites and shopping cart. newInstance stores the shop, tenant, token, room and sender values
 * in the arguments, and onCreate restores them into fields. populateTabs hands these fields to
 * each list's own newInstance. The tab type is the shared BaseIMListFragment, so the three list
 * kinds fit in one tab list.
 */
package com.dangdang.buy2.im.ui.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment;
import com.dangdang.buy2.im.ui.mine.base.BaseMineFragment;
import com.dangdang.buy2.im.ui.mine.list.MineCartListFragment;
import com.dangdang.buy2.im.ui.mine.list.MineCollectListFragment;
import com.dangdang.buy2.im.ui.mine.list.MineHistoryListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 *
 * 商品信息：包含收藏、浏览、购物车
 * <br/>
 */
public class IMMineProductFragment extends BaseMineFragment<BaseIMListFragment> {
    public static ChangeQuickRedirect patchRedirect;
    private String shopId;
    private String tokenId;
    private long roomId;
    private String tenantId;
    private MessageSender messageSender;

    /**
     * The argument order here puts shopId first, then tenantId, tokenId, roomId and the sender.
     * The list factories below take their own orders, so a mix-up of the two string ids would not
     * be caught by the compiler.
     */
    public static IMMineProductFragment newInstance(String shopId, String tenantId, String tokenId, long roomId, MessageSender messageSender) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId, tenantId, tokenId, new Long(roomId), messageSender},
                null, patchRedirect, true, 12797,
                new Class[]{String.class, String.class, String.class, long.class, MessageSender.class},
                IMMineProductFragment.class);
        if (result.isSupported) {
            return (IMMineProductFragment) result.result;
        }
        IMMineProductFragment fragment = new IMMineProductFragment();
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
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 12798,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The precondition matches the order screen: only instances from newInstance have
        // arguments, and others fail here with NullPointerException. A missing room id becomes -1
        // and a missing shop id null.
        shopId = getArguments().getString("SHOP_ID");
        tokenId = getArguments().getString("TOKEN_ID");
        roomId = getArguments().getLong("ROOM_ID", -1);
        tenantId = getArguments().getString("TENANT_ID");
        messageSender = (MessageSender) getArguments().getSerializable("MESSAGE_SENDER");
    }

    @Override
    public final String getTitle() {
        return "商品信息";
    }

    @Override
    public final void populateTabs(ArrayList<Tab<BaseIMListFragment>> tabItems) {
        if (PatchProxy.proxy(new Object[]{tabItems}, this, patchRedirect, false, 12799,
                new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        // Any tabs the superclass adds come before these three.
        super.populateTabs(tabItems);
        MineHistoryListFragment mineHistoryListFragment = MineHistoryListFragment.newInstance(shopId, tenantId, tokenId, roomId, messageSender);
        // The favourites list is the only one given no shop id.
        MineCollectListFragment mineCollectListFragment = MineCollectListFragment.newInstance(tenantId, tokenId, roomId, messageSender);
        MineCartListFragment mineCartListFragment = MineCartListFragment.newInstance(shopId, tenantId, tokenId, roomId, messageSender);
        // Tabs appear in the order added: browsing history, then favourites, then cart.
        tabItems.add(new Tab<BaseIMListFragment>("浏览足迹", mineHistoryListFragment));
        tabItems.add(new Tab<BaseIMListFragment>("收藏夹", mineCollectListFragment));
        tabItems.add(new Tab<BaseIMListFragment>("购物车", mineCartListFragment));
    }
}
