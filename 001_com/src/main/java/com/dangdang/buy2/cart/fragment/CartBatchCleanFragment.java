/*
 * Lets the user clean up many cart products at once: the products passed in are copied, sorted,
 * and split into date-of-adding groups plus one group of off-shelf or out-of-stock products, which
 * a RecyclerView adapter shows for selection. buildCleanGroups drains productList as it goes: each
 * group builder removes the products it takes, so what is left ends up in the oldest group. The
 * favorite and delete buttons gather the checked products from the adapter's groups and send async
 * requests. onProductsRemoved then prunes the groups and sets needsRefresh, so notifyRefresh runs
 * when the view is destroyed.
 */
package com.dangdang.buy2.cart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartBatchCleanAdapter;
import com.dangdang.buy2.cart.contract.CheckedCallback;
import com.dangdang.buy2.cart.model.CartGroup;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.AddWishlistRequest;
import com.dangdang.request.RemoveCartItemsRequest;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 购物车批量清理
 */
@NBSInstrumented
public class CartBatchCleanFragment extends BaseCartFragment implements View.OnClickListener {

    /**
     * Bundle key that ties newInstance to onCreate; both must use the same key for the list to
     * arrive.
     */
    private static final String ARG_BATCH_CLEAN_PRODUCT_LIST = "batch_clean_product_list";

    /**
     * When PatchProxy reports isSupported for the redirect held here, each guarded method returns
     * the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 上级购物列表页传入
     */
    List<CartProduct2> productList;

    private RecyclerView batchCleanRecycler;
    View bottomBarLayout;
    private View collectTv;
    private View delTv;
    View emptyView;
    private TextView descTv;

    CartBatchCleanAdapter adapter;

    /*商品被移除后置为true，销毁视图时通知刷新*/
    boolean needsRefresh = false;

    /**
     * 商品排序
     */
    Comparator<CartProduct2> comparator = new ProductNameComparator(this);

    /**
     * The list is cast to Serializable, so a list type that does not implement it fails here with
     * a ClassCastException; ArrayList passes.
     */
    public static CartBatchCleanFragment newInstance(List<CartProduct2> cleanProductList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cleanProductList}, null, changeQuickRedirect, true, 7322, new Class[]{List.class}, CartBatchCleanFragment.class);
        if (result.isSupported) {
            return (CartBatchCleanFragment) result.result;
        }
        CartBatchCleanFragment fragment = new CartBatchCleanFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BATCH_CLEAN_PRODUCT_LIST, (Serializable) cleanProductList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final float getHeightRatio() {
        return 0.82f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7323, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // With no arguments or an empty list, productList stays null, and buildCleanGroups then
        // returns null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<CartProduct2> tempList = (List<CartProduct2>) bundle.getSerializable(ARG_BATCH_CLEAN_PRODUCT_LIST);
            if (!ListUtils.isEmpty(tempList)) {
                /**
                 * 排序
                 */
                Collections.sort(tempList, comparator);

                // Fresh CartProduct2 copies are built, so toggling checked on this page does not
                // touch the caller's objects.
                productList = new ArrayList<>();
                for (CartProduct2 product : tempList) {
                    CartProduct2 temp = new CartProduct2();
                    // itemId is filled from cartItemId; favorite and deleteProducts send itemId,
                    // so the two fields must stay mapped this way.
                    temp.itemId = product.cartItemId;
                    temp.productId = product.productId;
                    temp.skuId = product.skuId;
                    temp.checked = product.offShelf || product.checked;//下架或已选中的默认选中
                    temp.addTime = product.addTime;
                    temp.remark = product.remark;
                    temp.invalid = product.invalid;
                    temp.offShelf = product.offShelf;
                    productList.add(temp);
                }
            }
        }
    }

    @Override
    @Nullable
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7324, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.cart_batch_clean_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7325, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        batchCleanRecycler = (RecyclerView) view.findViewById(R.id.batch_clean_rv);
        bottomBarLayout = view.findViewById(R.id.bottom_bar_layout);
        collectTv = view.findViewById(R.id.collect_tv);
        delTv = view.findViewById(R.id.del_tv);
        emptyView = view.findViewById(R.id.empty_view);
        descTv = (TextView) view.findViewById(R.id.desc_tv);

        collectTv.setOnClickListener(this);
        delTv.setOnClickListener(this);
        view.findViewById(R.id.close_fragment).setOnClickListener(this);

        // Every row gets the same bottom offset, read from a dimension resource.
        int itemDecoration = getResources().getDimensionPixelOffset(R.dimen.cart_common_item_decoration);
        batchCleanRecycler.addItemDecoration(new BottomOffsetDivider(itemDecoration));

        // buildCleanGroups empties productList into the groups, so from here on the adapter's
        // groups are the only full record of the products.
        adapter = new CartBatchCleanAdapter(getContext(), buildCleanGroups());
        adapter.setListener(adapterListener);
        batchCleanRecycler.setAdapter(adapter);
        // The count comes from the adapter's groups and not from productList, because productList
        // now holds only the oldest group.
        updateDescription(countProducts(adapter.getItems()));
        setButtonsEnabled(hasCheckedItem());//根据是否有选中的商品，设置按钮的可用型
    }

    /**
     * 获取（日期分组）
     */
    final List<CartGroup> buildCleanGroups() {
        // The returned order from top to bottom is: off-shelf/out-of-stock, one year ago, half a
        // year ago, 30 days ago, 7 days ago, within 7 days; groups with no products are left out.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7326, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Calling this a second time works only on what is left of productList, so the caller must
        // reset productList first, as updateProducts does.
        if (ListUtils.isEmpty(productList)) return null;

        List<CartGroup> groups = new ArrayList<>();
        Calendar calendarFuture = Calendar.getInstance();

        // Cutoff now minus 7 days; a product added 3 days ago is at or after it and lands in the
        // first group.
        calendarFuture.add(Calendar.DAY_OF_MONTH, -7);
        CartGroup group0 = buildDateGroup("7天内添加", calendarFuture.getTimeInMillis());
        if (group0 != null) groups.add(0, group0);

        // Cutoff now minus 30 days; with the newer products already removed, this group holds
        // products added between 30 and 7 days ago, for example one added 10 days ago.
        calendarFuture.add(Calendar.DAY_OF_MONTH, -23);
        CartGroup group1 = buildDateGroup("7天前添加", calendarFuture.getTimeInMillis());
        if (group1 != null) groups.add(0, group1);

        // Adding 30 days first brings the calendar back to now, so the cutoff becomes now minus 6
        // months and not 30 days minus 6 months.
        calendarFuture.add(Calendar.DAY_OF_MONTH, 30);
        calendarFuture.add(Calendar.MONTH, -6);
        CartGroup group2 = buildDateGroup("30天前添加", calendarFuture.getTimeInMillis());
        if (group2 != null) groups.add(0, group2);

        // Cutoff now minus 12 months; the group holds products from half a year to one year old.
        calendarFuture.add(Calendar.MONTH, -6);
        CartGroup group3 = buildDateGroup("半年前添加", calendarFuture.getTimeInMillis());
        if (group3 != null) groups.add(0, group3);

        // This runs after the date groups, but those skip invalid products, so every invalid
        // product is still in productList here and goes only into this group.
        CartGroup group5 = buildOffShelfGroup();

        /*剩余商品归到一年前添加分组*/
        if (!ListUtils.isEmpty(productList)) {
            CartGroup group6 = new CartGroup();
            group6.checked = allChecked(productList);
            group6.groupName = "一年前添加";
            group6.products = productList;
            groups.add(0, group6);
        }

        // Inserted at index 0 last, so the off-shelf/out-of-stock group always shows first.
        if (group5 != null) groups.add(0, group5);

        return groups;
    }

    /**
     * 下架/缺货 商品都会被单独归置到“下架/缺货”分组
     */
    private CartGroup buildOffShelfGroup() {
        // Collects every product flagged invalid, putting offShelf ones first and the rest after
        // them, and removes them from productList.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7327, new Class[0], CartGroup.class);
        if (result.isSupported) {
            return (CartGroup) result.result;
        }
        if (!ListUtils.isEmpty(productList)) {
            List<CartProduct2> pinProducts = new ArrayList<>();
            List<CartProduct2> shippingProducts = new ArrayList<>();
            // Starts true and turns false on the first unchecked invalid product, so the group
            // shows as checked only when all its products are.
            boolean checked = true;
            for (CartProduct2 product : productList) {
                if (!product.invalid) continue;

                if (product.checked == false) {
                    checked = false;
                }
                if (product.offShelf) pinProducts.add(product);
                else {
                    shippingProducts.add(product);
                }
            }
            // Removing from productList after the loop, not inside it, avoids changing the list
            // while it is being iterated.
            if (!pinProducts.isEmpty()) productList.removeAll(pinProducts);
            if (!shippingProducts.isEmpty()) productList.removeAll(shippingProducts);
            if (!pinProducts.isEmpty() || !shippingProducts.isEmpty()) {
                /*下架商品在前，缺货商品在后*/
                pinProducts.addAll(shippingProducts);
                CartGroup group = new CartGroup();
                group.checked = checked;
                group.groupName = "下架/缺货";
                group.products = pinProducts;
                return group;
            }
        }

        return null;
    }

    /**
     * 根据条件，提取出（某日期分组）的所有商品
     */
    private CartGroup buildDateGroup(String groupName, long refDay) {
        // Takes each valid product whose addTime is at or after refDay and removes it from
        // productList, so each later, older cutoff sees only the products not yet grouped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupName, new Long(refDay)}, this, changeQuickRedirect, false, 7328, new Class[]{String.class, Long.TYPE}, CartGroup.class);
        if (result.isSupported) {
            return (CartGroup) result.result;
        }
        if (!ListUtils.isEmpty(productList)) {
            List<CartProduct2> groupProducts = new ArrayList<>();
            boolean checked = true;
            for (CartProduct2 product : productList) {
                //跳过下架/缺货商品
                if (product.invalid) continue;

                String date = product.addTime;
                // The comparison is inclusive: a product added exactly at refDay belongs to this
                // group.
                if (afterDate(date, refDay)) {
                    if (product.checked == false) {
                        checked = false;
                    }
                    groupProducts.add(product);
                }
            }
            if (!groupProducts.isEmpty()) {
                // Removal is what keeps groups from overlapping; without it, a 3-day-old product
                // would also match every older cutoff.
                productList.removeAll(groupProducts);

                CartGroup group = new CartGroup();
                group.checked = checked;
                group.groupName = groupName;
                group.products = groupProducts;

                return group;
            }
        }

        return null;
    }

    /**
     * 是否全部选中
     */
    private boolean allChecked(List<CartProduct2> products) {

        // An empty list counts as fully checked, because the loop never finds an unchecked
        // product.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 7330, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!ListUtils.isEmpty(products)) {
            for (CartProduct2 product : products) {
                if (product.checked == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * True only when addDate parses with the pattern below and is not earlier than refTime; an
     * empty or unparsable string gives false.
     */
    private boolean afterDate(String addDate, long refTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{addDate, new Long(refTime)}, this, changeQuickRedirect, false, 7329, new Class[]{String.class, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!TextUtils.isEmpty(addDate)) {
            // The parse goes through the quiet helper; a null result falls through to false, and
            // the product then lands in the catch-all group.
            Date date = DateUtils.parseDateQuietly(addDate, "yyyy-MM-dd HH:mm:ss");
            if (date != null && date.getTime() >= refTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads adapter.getItems(), so this must only run after onViewCreated has created the adapter.
     */
    final boolean hasCheckedItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7331, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // It stops at the first checked product; an empty or missing group list gives false.
        List<CartGroup> groups = adapter.getItems();
        if (!ListUtils.isEmpty(groups)) {
            for (CartGroup group : groups) {
                if (!ListUtils.isEmpty(group.products)) {
                    for (CartProduct2 product : group.products) {
                        if (product.checked) return true;
                    }
                }
            }
        }

        return false;
    }

    private void updateDescription(int total) {
        if (PatchProxy.proxy(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, 7332, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The null check lets updateProducts call this when the view is not bound.
        if (descTv == null) return;

        // A total of 0 hides the text instead of showing a zero count.
        if (total > 0) {
            descTv.setText(getString(R.string.cart_clean_page_desc, String.valueOf(total)));
            descTv.setVisibility(View.VISIBLE);
        } else {
            descTv.setVisibility(View.GONE);
        }
    }

    void setButtonsEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7333, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both actions act on the checked products, so they are turned on and off together.
        collectTv.setEnabled(enabled);
        delTv.setEnabled(enabled);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any removal on this page sets needsRefresh, so the refresh notice goes out once, when
        // the view closes, instead of after each request.
        if (needsRefresh) {
            notifyRefresh();
        }

        // The adapter is detached and the reference dropped before super, so the RecyclerView no
        // longer holds the adapter after the view is gone.
        if (batchCleanRecycler != null){
            batchCleanRecycler.setAdapter(null);
            batchCleanRecycler = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7335, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Both action buttons recompute the checked set from the adapter at click time instead of
        // keeping a separate selection list.
        switch (v.getId()) {
            case R.id.collect_tv:
                favorite(getCheckedProducts());
                break;
            case R.id.del_tv:
                deleteProducts(getCheckedProducts());
                break;
            case R.id.close_fragment:
                reload();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7336, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 4132 reloads the cart.
        if (requestCode == 4132 && resultCode == Activity.RESULT_OK) {
            reloadCart();
        }
    }

    /**
     * 下级页面返回后，重新请求购物车数据
     */
    void reloadCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context, no request is built and the method just returns.
        if (getContext() == null) return;
        LocationPrefs prefs = new LocationPrefs(getContext());
        NewCartRequest request = new NewCartRequest(getContext(), prefs.getCurrentProvince());
        request.setShowLoading(false);
        request.setShowToast(false);
        // The request uses the current province from LocationPrefs and shows no loading view or
        // toast; the response goes to CartResponseCallback, which is given this fragment.
        request.asyncJsonRequest(new CartResponseCallback(this, request));
    }

    /**
     * 用新的商品列表重建分组
     */
    void updateProducts(List<CartProduct2> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 7338, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or missing list returns early, leaving the current groups and description as
        // they are.
        if (ListUtils.isEmpty(products)) return;
        for (CartProduct2 product : products) {
            // Same default as onCreate: off-shelf products start checked. Here the given objects
            // are changed directly instead of copied.
            product.checked = product.offShelf || product.checked;
        }
        Collections.sort(products, comparator);
        // The count is taken from the full list before buildCleanGroups splits and drains it.
        updateDescription(products.size());
        // productList must be assigned before buildCleanGroups, which reads and empties it.
        productList = products;
        if (adapter != null) {
            adapter.setItems(buildCleanGroups());
        }
    }

    private List<CartProduct2> getCheckedProducts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7339, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Products are collected in group display order; the result is null when the adapter has
        // no groups and an empty list when nothing is checked.
        List<CartGroup> groups = adapter.getItems();
        if (!ListUtils.isEmpty(groups)) {
            List<CartProduct2> results = new ArrayList<>();
            for (CartGroup group : groups) {
                if (!ListUtils.isEmpty(group.products)) {
                    for (CartProduct2 product : group.products) {
                        if (product.checked) results.add(product);
                    }
                }
            }
            return results;
        }
        return null;
    }

    private void favorite(List<CartProduct2> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 7340, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(products)) return;
        // Ids are joined with a trailing comma: item ids 11 and 12 give "11,12,", and product ids
        // are joined the same way.
        StringBuilder itemIds = new StringBuilder();
        StringBuilder productIds = new StringBuilder();
        for (CartProduct2 product : products) {
            itemIds.append(product.itemId).append(",");
            productIds.append(product.productId).append(",");
        }
        AddWishlistRequest request = new AddWishlistRequest(getContext(), itemIds.toString(), productIds.toString());
        request.setShowLoading(true);
        request.setShowToast(false);
        // The loading view is shown and no toast; the selected list is handed to FavoriteCallback
        // along with the request.
        request.asyncJsonRequest(new FavoriteCallback(this, request, products));
    }

    private void deleteProducts(List<CartProduct2> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 7341, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(products)) return;
        StringBuilder itemIds = new StringBuilder();
        for (CartProduct2 product : products) {
            itemIds.append(product.itemId).append(",");
        }
        // Only cart item ids are sent, built the same way as in favorite; the second argument is
        // an empty string, and the Activity, not the plain context, is passed.
        RemoveCartItemsRequest request = new RemoveCartItemsRequest(getActivity(), itemIds.toString(), "");
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new DeleteCallback(this, request, products));
    }

    /**
     * 从各分组中移除商品，空分组一并移除
     */
    void onProductsRemoved(List<CartProduct2> removed) {
        if (PatchProxy.proxy(new Object[]{removed}, this, changeQuickRedirect, false, 7342, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set even when the adapter is gone, so onDestroyView still sends the refresh notice.
        needsRefresh = true;
        if (adapter != null) {
            if (!ListUtils.isEmpty(removed)) {
                List<CartGroup> groups = adapter.getItems();
                if (!ListUtils.isEmpty(groups)) {
                    // Empty groups are collected first and removed after the loop, so the group
                    // list is not changed while it is being iterated.
                    List<CartGroup> emptyGroups = new ArrayList<>();
                    for (CartGroup group : groups) {
                        group.removeProducts(removed);
                        if (ListUtils.isEmpty(group.products)) {
                            emptyGroups.add(group);
                        }
                    }
                    // Example: groups of 2 and 1 products; removing the single one drops that
                    // group, and the description then reads 2.
                    if (!emptyGroups.isEmpty()) {
                        groups.removeAll(emptyGroups);
                    }
                    // The same list instance goes back to the adapter, now with the empty groups
                    // removed.
                    adapter.setItems(groups);
                    updateDescription(countProducts(groups));
                }
            }
            // This check runs even when removed was empty, so an adapter with no items still
            // switches to the empty view.
            if (adapter.getItemCount() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * 统计商品数量
     */
    final int countProducts(List<CartGroup> groups) {
        // Sums the products of every group; no groups at all gives 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 7343, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int totalCount = 0;
        if (!ListUtils.isEmpty(groups)) {
            for (CartGroup group : groups) {
                totalCount += ListUtils.size(group.products);
            }
        }
        return totalCount;
    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bottom bar is hidden too, because with no products the favorite and delete actions
        // have nothing to act on.
        bottomBarLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Field initializers run when the fragment is constructed, so this listener exists before
     * onViewCreated passes it to the adapter.
     */
    private CheckedCallback adapterListener = new BatchSelectListener(this);

}
