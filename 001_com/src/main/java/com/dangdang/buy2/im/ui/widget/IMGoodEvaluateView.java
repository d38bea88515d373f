/*
 * Builds a panel that shows the user's balance, a horizontal row of five fixed reward options and
 * a tip line, and reports which option is chosen. The constructor fills evaluateItems from four
 * parallel arrays, inflates the layout and attaches GiftAdapter. The adapter binds each RewardInfo
 * and rewrites the shared tipText whenever it binds an enabled item. selectedIndex is the shared
 * selection state: toggleSelection flips the item at that index and turns off the rest, and
 * getSelectedItem reads it back. Each method first consults PatchProxy and, when the result
 * reports isSupported, uses that result in place of its own body.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.ui.evaluate.RewardInfo;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class IMGoodEvaluateView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String[] amounts;
    private Context context;
    /**
     * Reward options in display order. The adapter and getSelectedItem index into this list
     * directly, so its order defines the row positions.
     */
    List<RewardInfo> evaluateItems;
    private int[] iconResIds;

    public IMGoodEvaluateView(Context context, String balance) {
        super(context, null);
        // initItems reads starKeys, iconResIds, labels and amounts together by index, and its loop
        // length comes from starKeys. Each of the other arrays must have at least as many entries,
        // or the loop throws ArrayIndexOutOfBoundsException.
        this.starKeys = new String[]{"1", "2", "3", "4", "5"};
        this.iconResIds = new int[]{ImResources.DrawableIds.gift_icon_1, ImResources.DrawableIds.gift_icon_2, ImResources.DrawableIds.gift_icon_3, ImResources.DrawableIds.gift_icon_4, ImResources.DrawableIds.gift_icon_5};
        this.labels = new String[]{"润喉糖", "滴眼液", "胖大海", "多肉植物", "咖啡"};
        this.amounts = new String[]{"10", "30", "50", "100", "200"};
        // -1 means nothing is selected, and getSelectedItem returns null for it.
        this.selectedIndex = -1;
        this.context = context;
        this.balance = balance;
        this.evaluateItems = null;
        // The items are built before the adapter is attached, so the adapter finds the list
        // populated on its first bind.
        if (ListUtils.isEmpty(this.evaluateItems)) {
            initItems();
        }
        // The view tree is built only when PatchProxy does not take over. Otherwise balanceText,
        // giftList, tipText and adapter stay null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13026, new Class[0], Void.TYPE).isSupported) {
            View inflate = View.inflate(this.context, ImResources.ImLayouts.im_good_evaluate_view, null);
            this.balanceText = (TextView) inflate.findViewById(ImResources.ImIds.balance_text);
            this.giftList = (RecyclerView) inflate.findViewById(ImResources.ImIds.gift_list);
            this.tipText = (TextView) inflate.findViewById(ImResources.ImIds.tip_text);
            // The balance string passed in is shown unchanged after a fixed prefix, with no
            // parsing or formatting.
            this.balanceText.setText("可用银铃铛：" + this.balance);
            this.giftList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            this.adapter = new GiftAdapter(this.context);
            this.giftList.setAdapter(this.adapter);
            // The layout was inflated with no parent, so it is attached here as a child of this
            // LinearLayout.
            addView(inflate);
        }
    }

    private String balance;

    private TextView balanceText;
    private RecyclerView giftList;
    TextView tipText;
    GiftAdapter adapter;
    private String[] labels;
    private String[] starKeys;

    /**
     * Toggles the item at the selected index and clears the selection of all other items.
     */
    void toggleSelection() {
        // Example with selectedIndex 2: if item 2 was enabled, it becomes disabled, selectedIndex
        // resets to -1 and the tip shows a zero cost. If item 2 was disabled, it becomes enabled
        // and the tip is left for onBindViewHolder to rewrite. In both cases items 0, 1, 3 and 4
        // are forced off.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13029, new Class[0], Void.TYPE).isSupported && !ListUtils.isEmpty(this.evaluateItems)) {
            for (int i = 0; i < this.evaluateItems.size(); i++) {
                RewardInfo item = this.evaluateItems.get(i);
                if (item != null) {
                    if (i == this.selectedIndex) {
                        item.enabled = !item.enabled;
                        if (!item.enabled) {
                            this.selectedIndex = -1;
                            this.tipText.setText("亲，您将消耗 0银铃铛打赏客服小妹，点击提交后系统自动扣减账户银铃铛哦~");
                        }
                    } else {
                        item.enabled = false;
                    }
                }
            }
            // Rebinding every row redraws the check marks and lets onBindViewHolder set tipText
            // from the item that is still enabled.
            this.adapter.notifyDataSetChanged();
        }
    }

    private void initItems() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13027, new Class[0], Void.TYPE).isSupported) {
            // A fresh list replaces any earlier one, so repeated calls do not duplicate entries.
            this.evaluateItems = new ArrayList();
            for (int i = 0; i < this.starKeys.length; i++) {
                // Each RewardInfo gets the key, icon id, label and amount from the same index.
                this.evaluateItems.add(new RewardInfo(this.starKeys[i], this.iconResIds[i], this.labels[i], this.amounts[i]));
            }
        }
    }

    /**
     * Index into evaluateItems of the chosen option, or -1 when nothing is chosen; toggleSelection
     * can reset it.
     */
    int selectedIndex;

    public final RewardInfo getSelectedItem() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13028, new Class[0], RewardInfo.class);
        if (proxy.isSupported) {
            return (RewardInfo) proxy.result;
        }
        int i = this.selectedIndex;
        // A panel that is not VISIBLE reports no selection. Example: selectedIndex 3 on a visible
        // view returns the fourth item, while -1, 5 or a GONE view returns null. The bound 4
        // matches the five default items.
        if (i < 0 || i > 4 || getVisibility() != View.VISIBLE) {
            return null;
        }
        return this.evaluateItems.get(this.selectedIndex);
    }

    /**
     * Works on the enclosing view's evaluateItems rather than a copy, so changes to that list
     * appear after notifyDataSetChanged.
     */
    class GiftAdapter extends RecyclerView.Adapter {
        final IMGoodEvaluateView outer = IMGoodEvaluateView.this;
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        public class GiftViewHolder extends RecyclerView.ViewHolder {
            public View container;
            public ImageView iconView;
            public ImageView checkView;
            public TextView titleText;
            public TextView amountText;
            public View firstDivider;
            public View lastDivider;
            public View middleDivider;

            public GiftViewHolder(View itemView) {
                super(itemView);
                this.container = itemView.findViewById(ImResources.ImIds.gift_container);
                this.iconView = (ImageView) itemView.findViewById(ImResources.ImIds.gift_icon);
                this.checkView = (ImageView) itemView.findViewById(ImResources.ImIds.gift_check);
                this.titleText = (TextView) itemView.findViewById(ImResources.ImIds.gift_title);
                this.amountText = (TextView) itemView.findViewById(ImResources.ImIds.gift_amount);
                this.firstDivider = itemView.findViewById(ImResources.ImIds.first_divider);
                this.lastDivider = itemView.findViewById(ImResources.ImIds.last_divider);
                this.middleDivider = itemView.findViewById(ImResources.ImIds.middle_divider);
            }
        }

        public GiftAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13030, new Class[]{ViewGroup.class, Integer.TYPE}, GiftViewHolder.class);
            if (proxy.isSupported) {
                return (GiftViewHolder) proxy.result;
            }
            // Rows are inflated without a parent, so the layout_* attributes of the item's root
            // are not applied against the RecyclerView.
            return new GiftViewHolder(View.inflate(this.context, ImResources.ImLayouts.im_gift_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates GiftViewHolder.
            GiftViewHolder itemViewHolder = (GiftViewHolder) holder;
            if (!PatchProxy.proxy(new Object[]{itemViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 13031, new Class[]{GiftViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                RewardInfo item = IMGoodEvaluateView.this.evaluateItems.get(position);
                // A null entry returns early and leaves the recycled row showing what it last
                // displayed.
                if (item == null) {
                    return;
                }
                // item.count is passed as the drawable resource id.
                itemViewHolder.iconView.setImageResource(item.count);
                itemViewHolder.checkView.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
                if (item.enabled) {
                    itemViewHolder.checkView.setVisibility(View.VISIBLE);
                    // Every enabled item with a non-empty value rewrites the shared tipText, so
                    // the last such row bound decides the tip.
                    if (!CommonUtils.isEmptyString(item.rewardValue)) {
                        tipText.setText("亲，您将消耗 " + item.rewardValue + "银铃铛打赏客服小妹，点击提交后系统自动扣减账户银铃铛哦~");
                    }
                } else {
                    itemViewHolder.checkView.setVisibility(View.GONE);
                }
                if (CommonUtils.isEmptyString(item.rewardId)) {
                    // INVISIBLE rather than GONE keeps the text's space, so rows with missing text
                    // stay aligned with the others.
                    itemViewHolder.titleText.setVisibility(View.INVISIBLE);
                } else {
                    itemViewHolder.titleText.setVisibility(View.VISIBLE);
                    itemViewHolder.titleText.setText(item.rewardId);
                }
                if (CommonUtils.isEmptyString(item.rewardValue)) {
                    itemViewHolder.amountText.setVisibility(View.INVISIBLE);
                } else {
                    itemViewHolder.amountText.setVisibility(View.VISIBLE);
                    itemViewHolder.amountText.setText(item.rewardValue + "银铃铛");
                }
                // A new listener is made on every bind and holds this adapter and the position at
                // bind time.
                itemViewHolder.container.setOnClickListener(new GiftClickListener(this, position));
                // With five items, position 0 shows the first and middle dividers, positions 1 to
                // 3 show only the middle one, and position 4 shows only the last. A single item
                // shows the first and last dividers.
                if (position == 0) {
                    itemViewHolder.firstDivider.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.firstDivider.setVisibility(View.GONE);
                }
                if (position == IMGoodEvaluateView.this.evaluateItems.size() - 1) {
                    itemViewHolder.lastDivider.setVisibility(View.VISIBLE);
                    itemViewHolder.middleDivider.setVisibility(View.GONE);
                    return;
                }
                itemViewHolder.lastDivider.setVisibility(View.GONE);
                itemViewHolder.middleDivider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13032, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // A null list gives zero rows instead of throwing.
            if (IMGoodEvaluateView.this.evaluateItems == null) {
                return 0;
            }
            return IMGoodEvaluateView.this.evaluateItems.size();
        }
    }
}
