/*
 * Shows a bottom dialog listing the checked cart products under one promotion, grouped by shop,
 * with a tip line giving their total amount, the reduced amount and the item count. newInstance
 * stores the promotion id and reduction text as arguments, and onCreate reads them back. onAttach
 * wires the host activity in as item-action listener, close callback and source of later reduction
 * text. onViewCreated starts a cart request whose callback gets this fragment;
 * collectPromotionProducts fills promotionGroups, sumPromotionProducts totals them and
 * refreshTipText renders the tip, while onPromotionTip repeats the last two steps for new
 * reduction text. Most methods first ask PatchProxy whether a redirect takes the call and return
 * at once if so.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.AddOnItemInnerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CollectionActivity;
import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartRowItem;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.listener.RetryCallback;
import com.dangdang.buy2.model.PromotionProductOfShopModel;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The host must be a CollectionActivity that also implements
 * AddOnItemInnerAdapter.OnActionListener and RetryCallback, since onAttach casts it to all three;
 * any other host fails with a ClassCastException.
 */
@NBSInstrumented
public class AddOnItemDialogFragment extends DialogFragment implements View.OnClickListener, CollectionActivity.PromotionTipListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    RecyclerView recyclerView;
    private TextView tipView;
    /**
     * The pattern always keeps two decimals and at least one integer digit, so 28 renders as 28.00
     * and 0.5 as 0.50; DecimalFormat rounds half-even by default.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    double fullAmount;   // 已选商品总金额
    String promotionId;  // 促销Id
    private Context context;
    /**
     * Starts true, so the reduction text from the arguments is applied as soon as the totals are
     * first summed.
     */
    boolean applyAlreadyMinus = true;        // 是否包含已减
    String alreadyMinus;
    int totalCount;       // 已选商品件数
    private double reduceAmount;  // 已减金额
    /**
     * Created in onAttach(Context) and read in onViewCreated for the current province of the cart
     * request.
     */
    private LocationPrefs helper;
    /**
     * Points at this fragment; isFragmentActive reads it to decide whether the fragment is still
     * attached.
     */
    private WeakReference<AddOnItemDialogFragment> weakSelf = new WeakReference<>(this);

    private AddOnItemInnerAdapter.OnActionListener innerListener;  // 内部RV商品操作回调
    private RetryCallback closeCallback;  // 关闭时的回调
    /**
     * Appended to by collectPromotionProducts and never cleared here, so collecting twice adds
     * each shop group a second time.
     */
    List<PromotionProductOfShopModel> promotionGroups = new ArrayList<>();

    // 初始化Dialog
    public static AddOnItemDialogFragment newInstance(String promotionId, String alreadyMinus) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{promotionId, alreadyMinus}, null, changeQuickRedirect, true, 10270, new Class[]{String.class, String.class}, AddOnItemDialogFragment.class);
        if (proxyResult.isSupported) {
            return (AddOnItemDialogFragment) proxyResult.result;
        }
        // The two argument keys must match the ones onCreate reads back.
        AddOnItemDialogFragment fragment = new AddOnItemDialogFragment();
        Bundle args = new Bundle();
        args.putString("promotion_id", promotionId);
        args.putString("already_minus", alreadyMinus);
        fragment.setArguments(args);
        return fragment;
    }

    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10271, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // In AndroidX the super call also calls onAttach(Activity) when the host is an activity,
        // so the listener and callback are wired before context and helper are set here.
        super.onAttach(context);
        this.context = context;
        this.helper = new LocationPrefs(context);
    }

    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10272, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // These casts need the activity to implement every interface named; the same object serves
        // as item listener, close callback and tip source.
        this.innerListener = (AddOnItemInnerAdapter.OnActionListener) activity;
        CollectionActivity collectionActivity = (CollectionActivity) activity;
        this.closeCallback = (RetryCallback) activity;
        // Registers this fragment so later title changes in the activity reach onPromotionTip.
        collectionActivity.setPromotionTipListener(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10273, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        // onSaveInstanceState switches showsDialog off, and in that case the fragment is dismissed
        // here instead of reading its arguments.
        if (getShowsDialog()) {
            if (getArguments() != null) {
                this.promotionId = getArguments().getString("promotion_id");
                this.alreadyMinus = getArguments().getString("already_minus");
            }
            super.onCreate(savedInstanceState);
        } else {
            dismiss();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    final void applyReduction(String alreadyReduceAmount) {
        if (PatchProxy.proxy(new Object[]{alreadyReduceAmount}, this, changeQuickRedirect, false, 10274, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only text with exactly one ¥ followed by something passes: "已减¥5.00" splits into ["已减",
        // "5.00"], whereas "5¥" gives one part and "¥1¥2" gives three, and both are ignored,
        // leaving reduceAmount unchanged.
        if (alreadyReduceAmount != null && alreadyReduceAmount.length() > 0 && alreadyReduceAmount.contains("¥") && alreadyReduceAmount.split("¥").length == 2) {
            String yuan = alreadyReduceAmount.split("¥")[1];
            // The value is fullAmount minus the parsed number: with fullAmount 30 and text
            // "¥5.00", reduceAmount becomes 25.0. Text after ¥ that is not a number makes the
            // BigDecimal constructor throw NumberFormatException.
            this.reduceAmount = new BigDecimal(this.fullAmount).subtract(new BigDecimal(yuan)).doubleValue();
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10275, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment");
            return view;
        }
        // Inflating into the container keeps rootView, which onViewCreated searches for the list,
        // tip and buttons.
        this.rootView = inflater.inflate(R.layout.dialogfragment_add_on_item, container);
        View view2 = this.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment");
        return view2;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10276, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv);
        this.tipView = (TextView) this.rootView.findViewById(R.id.tip);
        this.rootView.findViewById(R.id.submit).setOnClickListener(this);
        this.rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        // Sets up the outer vertical list; no adapter is attached here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10277, new Class[0], Void.TYPE).isSupported) {
            // The request is built with the province from helper and runs with loading indicator
            // and toast turned off; AddOnItemCallback gets both this fragment and the request.
            NewCartRequest request = new NewCartRequest(this.context, this.helper.getCurrentProvince());
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new AddOnItemCallback(this, request));
        }
    }

    // 累计已选商品的件数和金额, 并刷新提示
    final void sumPromotionProducts(List<PromotionProductOfShopModel> groups) {
        // The totals are added to the current totalCount and fullAmount without a reset, so each
        // call adds on top of earlier ones.
        if (PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 10278, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Iterator<PromotionProductOfShopModel> iterator = groups.iterator();
        while (iterator.hasNext()) {
            for (CartProduct2 product : iterator.next().promotionProductList) {
                this.totalCount += product.productCount;
                // Example: two items at 12.5 and one at 3 give totalCount 3 and fullAmount 28.0;
                // each step uses BigDecimal but the sum goes back into a double.
                BigDecimal price = new BigDecimal(Double.valueOf(product.lowPrice).doubleValue());
                BigDecimal count = new BigDecimal((double) product.productCount);
                this.fullAmount = new BigDecimal(this.fullAmount).add(count.multiply(price)).doubleValue();
            }
        }
        // The reduction is recomputed only after summing, since applyReduction subtracts from the
        // new fullAmount.
        if (this.applyAlreadyMinus) {
            applyReduction(this.alreadyMinus);
        }
        refreshTipText();
    }

    final void refreshTipText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every colored span starts right after its Chinese prefix, so only the number is drawn in
        // red.
        SpannableString fullLimit = new SpannableString("已购满" + this.fullAmount);
        fullLimit.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0E0E")), 3, fullLimit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString reduceAmountString = new SpannableString("已减" + this.priceFormat.format(this.reduceAmount));
        reduceAmountString.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0E0E")), 2, reduceAmountString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString itemCount = new SpannableString("共" + this.totalCount);
        itemCount.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0E0E")), 1, itemCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The tip reads like 已购满28.00元，已减25.00元，共3件商品; the total amount here goes through
        // priceFormat.
        SpannableStringBuilder builder = new SpannableStringBuilder("已购满" + this.priceFormat.format(this.fullAmount) + "元，");
        builder.append(reduceAmountString);
        builder.append("元，");
        builder.append(itemCount);
        builder.append("件商品");
        this.tipView.setText(builder);
    }

    // 从购物车数据中取出当前促销下已选中的商品, 按店铺分组
    final void collectPromotionProducts(CartData cartData) {
        // Null cart data, or cart data without items, leaves promotionGroups as it was.
        if (PatchProxy.proxy(new Object[]{cartData}, this, changeQuickRedirect, false, 10280, new Class[]{CartData.class}, Void.TYPE).isSupported || cartData == null) {
            return;
        }
        List<CartNode> nodes = cartData.items;
        if (ListUtils.isEmpty(nodes)) {
            return;
        }
        for (CartNode node : nodes) {
            if (node instanceof CartMerchant) {
                CartMerchant merchant = (CartMerchant) node;
                List<CartRowItem> rowItems = merchant.items;
                if (!ListUtils.isEmpty(rowItems)) {
                    for (CartRowItem rowItem : rowItems) {
                        if (rowItem instanceof CartPromotion) {
                            CartPromotion promotion = (CartPromotion) rowItem;
                            // TextUtils.equals compares safely when either id is null, and two
                            // null ids count as equal.
                            if (TextUtils.equals(this.promotionId, promotion.promotionId) && !ListUtils.isEmpty(promotion.products)) {
                                // A group is added for every matching promotion with products,
                                // even when none of them are checked, so a group may have an empty
                                // product list.
                                PromotionProductOfShopModel shopModel = new PromotionProductOfShopModel();
                                // The shop name shown in the outer list is taken from the
                                // merchant's logo field.
                                shopModel.shopName = merchant.logo;
                                for (CartProduct2 product : promotion.products) {
                                    if (product.checked) {
                                        shopModel.promotionProductList.add(product);
                                    }
                                }
                                this.promotionGroups.add(shopModel);
                            }
                        }
                    }
                }
            }
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 10281, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Turning showsDialog off before the state is saved makes a recreated instance dismiss
        // itself in onCreate.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10282, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog and its window may be absent, so each window step is guarded.
        Dialog dialog = getDialog();
        Window win = dialog != null ? dialog.getWindow() : null;
        if (win != null) {
            // Window features must be requested before the dialog content is set, which is why
            // this comes before the super call.
            win.requestFeature(1);
            win.setBackgroundDrawableResource(R.drawable.dialogfragment_add_on_item_bg);
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
        super.onActivityCreated(savedInstanceState);
        if (win != null) {
            // The height is three quarters of the screen height, computed with integer division
            // first: a 1921 px screen gives 480 * 3 = 1440 px.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (CommonUtils.getScreenHeight(this.context) / 4) * 3);
        }
    }

    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unhooking the list lets the views be collected; context is cleared only when the list
        // was still set.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView.setLayoutManager(null);
            this.recyclerView.clearOnScrollListeners();
            this.recyclerView = null;
            this.context = null;
        }
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10284, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            // Both buttons behave the same way: they notify the host through onRetry and then
            // dismiss the dialog.
            case R.id.submit:
            case R.id.iv_close:
                if (this.closeCallback != null) {
                    this.closeCallback.onRetry();
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void onPromotionTip(String amount) {
        if (PatchProxy.proxy(new Object[]{amount}, this, changeQuickRedirect, false, 10285, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new text replaces the stored one whatever applyAlreadyMinus holds, and the reduction
        // is recomputed from the current fullAmount before redrawing.
        this.alreadyMinus = amount;
        applyReduction(this.alreadyMinus);
        refreshTipText();
    }

    public final boolean isFragmentActive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10286, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Returns false once the reference is cleared, the fragment is not added, or it is being
        // removed.
        if (this.weakSelf == null || this.weakSelf.get() == null || !this.weakSelf.get().isAdded() || this.weakSelf.get().isRemoving()) {
            return false;
        }
        return true;
    }

    /**
     * Outer list adapter: one row per shop group in promotionGroups, each holding a nested list of
     * that group's products.
     */
    class Adapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Keeps a reference to the enclosing fragment, whose fields the adapter reads directly.
         */
        final AddOnItemDialogFragment fragment = AddOnItemDialogFragment.this;

        Adapter() {
        }

        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 10288, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (proxyResult.isSupported) {
                return (ViewHolder) proxyResult.result;
            }
            // Rows are inflated from the fragment's context, which onDestroyView clears.
            return new ViewHolder(LayoutInflater.from(AddOnItemDialogFragment.this.context).inflate(R.layout.add_on_item_outer_item_view, parent, false));
        }

        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 10289, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported
                    && !ListUtils.isEmpty(AddOnItemDialogFragment.this.promotionGroups) && !ListUtils.isEmpty(AddOnItemDialogFragment.this.promotionGroups.get(position).promotionProductList) && position <= AddOnItemDialogFragment.this.promotionGroups.size() - 1) {
                ((ViewHolder) holder).shopNameView.setText(AddOnItemDialogFragment.this.promotionGroups.get(position).shopName);
                // The inner adapter receives the whole group list together with this row's
                // position and reports item actions to the host's listener.
                AddOnItemInnerAdapter itemInnerAdapter = new AddOnItemInnerAdapter(AddOnItemDialogFragment.this.context, AddOnItemDialogFragment.this.promotionGroups, position);
                itemInnerAdapter.setActionListener(AddOnItemDialogFragment.this.innerListener);
                itemInnerAdapter.setListListener(new AddOnItemAdapterListener(this));
                // The nested list cannot scroll by itself, so vertical scrolling is left to the
                // outer list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(AddOnItemDialogFragment.this.context) {
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((ViewHolder) holder).subRecyclerView.setLayoutManager(layoutManager);
                ((ViewHolder) holder).subRecyclerView.setAdapter(itemInnerAdapter);
            }
        }

        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10290, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // An empty group list gives no rows.
            if (ListUtils.isEmpty(AddOnItemDialogFragment.this.promotionGroups)) {
                return 0;
            }
            return AddOnItemDialogFragment.this.promotionGroups.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView shopNameView;
            private RecyclerView subRecyclerView;

            private ViewHolder(View itemView) {
                super(itemView);
                this.shopNameView = (TextView) itemView.findViewById(R.id.shop_name);
                this.subRecyclerView = (RecyclerView) itemView.findViewById(R.id.sub_rv);
            }
        }
    }

    /**
     * Pause, resume and start only add the tracing session calls around the framework behaviour.
     */
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment");
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.AddOnItemDialogFragment");
    }
}
