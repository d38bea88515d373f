/*
 * Lists the user's collected shops and lets them open or remove one. onResume reloads the list
 * through ShopCollectListRequest each time the screen returns, and errorLayoutOnClick retries that
 * load. A tap stores the row in position and opens the shop. showOperateDialog stores the row and
 * raises the operate dialog. openShop and deleteCollection both read the stored position, so it
 * must be set before either runs.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dangdang.adapter.ShopCollectionAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.AppConfig;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.model.ShopCollection;
import com.dangdang.request.ShopCollectRequest2;
import com.dangdang.request.ShopCollectListRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionActivity extends NormalActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared row index set by onItemClick and showOperateDialog; nothing range-checks it, so a
     * stale value makes collections.get throw IndexOutOfBoundsException.
     */
    int position;
    /**
     * Starts empty; this same list object is given to the adapter in onCreate.
     */
    List<ShopCollection> collections = new ArrayList<ShopCollection>();
    ShopCollectionAdapter2 adapter;
    Context context;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_collection);

        context = this;

        setTitleInfo(getResources().getString(R.string.shop_collection));

        listView = (ListView) findViewById(R.id.lv_list);
        listView.setOnItemClickListener(this);

        adapter = new ShopCollectionAdapter2(collections, context);
        listView.setAdapter(adapter);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids that AppConfig.isFullQuality accepts are left to the base class. Every other id
        // gets the shop operate dialog.
        if (AppConfig.isOkCode(id))
            return super.onCreateDialog(id);

        // showDialog builds a dialog once per id and then reuses it, but openShop and
        // deleteCollection read position when they run, so a reused dialog still acts on the row
        // picked last.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.cart_title_operate));
        builder.setItems(R.array.wish_operate, new ShopCollectionDialogClickListener(this));
        AlertDialog dialog = builder.create();
        return dialog;
    }

    // 打开所选店铺
    final void openShop() {
        ShopCollection shopCollection = collections.get(position);
        UrlRouter.openUrl(context, "shop://id=" + shopCollection.shopId);
    }

    /**
     * 删除所选店铺收藏
     */
    static void deleteCollection(ShopCollectionActivity activity) {
        AppLogger.trackEvent(activity, 1607, 6113, "", "", 0, "");
        // Static, so all state comes through the parameter; it depends on position having been set
        // by showOperateDialog.
        ShopCollection shopCollection = activity.collections.get(activity.position);
        ShopCollectRequest2 request = new ShopCollectRequest2(activity.context, shopCollection.shopId, "0");
        request.setShowLoading(true);
        request.asyncRequest(new ShopCollectionDeleteCallback(activity, request), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front. isPushEnabled reads the sign-in: a
        // signed-out user's screen closes instead of loading.
        if (PushManager.getInstance(this).isPushEnabled())
            loadCollections();
        else
            finish();
    }

    /**
     * 加载数据
     */
    private void loadCollections() {
        ShopCollectListRequest request = new ShopCollectListRequest(context);
        request.setShowLoading(true);
        request.asyncRequest(new ShopCollectionLoadCallback(this, request), false);
    }

    @Override
    public void errorLayoutOnClick() {
        super.errorLayoutOnClick();
        loadCollections();
    }

    /**
     * 显示dialog
     *
     * @param position 位置
     */
    public final void showOperateDialog(final int position) {
        this.position = position;
        // Id 0 goes through onCreateDialog; the shop dialog is returned only when
        // AppConfig.isOkCode(0) is false, otherwise the base class supplies it.
        showDialog(0);
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        // LEFT and every other side fall through to break, so no title button does anything here.
        switch (side) {
            case LEFT:
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int clickPosition, long id) {
        this.position = clickPosition;
        openShop();
    }
}
