/*
 * Turns a flat list of AgileBaseInfo entries into the rows of the card-package editing screen:
 * group titles, subscribed cards, unsubscribed cards and two kinds of tip text. The numeric index
 * field on each entry decides its row kind, both in the static helpers that scan the list and in
 * onBind's switch on view type. Each subscribed row slides sideways to show a remove button, and
 * onBind hands that row's views to listener objects built with this adapter. refreshEmptyTips is
 * meant to run after the list changes, so the tip rows track whether any subscribed or
 * unsubscribed card is left.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 灵动我的当当：卡包编辑界面Adapter
 */
public class AgileCardEditingAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Horizontal pixel offset used for the slide between a card's centre area and its remove
     * button; set once in the constructor from 72dp.
     */
    int slideDistance;
    /**
     * Kept only so code outside this view can reach it after setTouchHelper; release drops it back
     * to null.
     */
    ItemTouchHelper touchHelper;

    /**
     * 返回最后一个分组标题项的位置，没有时返回-1
     */
    static int findGroupHeaderIndex(AgileCardEditingAdapter adapter) {
        // Every method here first offers the call to PatchProxy; when the hook reports
        // isSupported, its result replaces the normal body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], adapter, patchRedirect, false, 6084, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The loop does not stop at the first match, so with several index-0 entries the last one
        // wins before indexOf resolves its position.
        AgileBaseInfo header = null;
        List<AgileBaseInfo> list = adapter.getData();
        for (AgileBaseInfo info : list) {
            if (info.index == 0) {
                header = info;
            }
        }
        if (header == null) {
            return -1;
        }
        return list.indexOf(header);
    }

    /**
     * 根据有无已订阅卡片和未订阅卡片，添加或移除对应的提示项
     */
    static void refreshEmptyTips(AgileCardEditingAdapter adapter) {
        if (!PatchProxy.proxy(new Object[0], adapter, patchRedirect, false, 6085, new Class[0], Void.TYPE).isSupported) {
            AgileBaseInfo noSubscribedTip = null;
            AgileBaseInfo allSubscribedTip = null;
            // Both flags start true and are cleared by any index-1 or index-2 entry, so an empty
            // list counts as having neither kind of card.
            boolean noSubscribed = true;
            boolean noUnsubscribed = true;
            List<AgileBaseInfo> list = adapter.getData();
            for (AgileBaseInfo info : list) {
                if (info.index == 1) {
                    noSubscribed = false;
                }
                if (info.index == 2) {
                    noUnsubscribed = false;
                }
                if (info.index == 3) {
                    noSubscribedTip = info;
                }
                if (info.index == 4) {
                    allSubscribedTip = info;
                }
            }
            // The index-3 tip goes in at position 1, right after the first row; e.g. for [title,
            // cardA(index 2), cardB(index 2)] no index-1 entry exists, giving [title, tip, cardA,
            // cardB], while no index-4 tip is added because index-2 cards remain.
            if (noSubscribed) {
                if (noSubscribedTip == null) {
                    AgileBaseInfo tip = new AgileBaseInfo();
                    tip.index = 3;
                    tip.subtitle = "\u4ece\u4e0b\u65b9\u8ba2\u9605\u559c\u6b22\u7684\u670d\u52a1\u5361\u7247\uff0c\u521b\u9020\u4e2a\u6027\u5316\u5c55\u793a\u7a7a\u95f4";
                    adapter.add(1, tip);
                }
            } else if (noSubscribedTip != null) {
                adapter.remove(noSubscribedTip);
            }
            // The index-4 tip is appended at the end of the list, and an existing one is removed
            // as soon as any index-2 card reappears.
            if (noUnsubscribed) {
                if (allSubscribedTip == null) {
                    AgileBaseInfo tip = new AgileBaseInfo();
                    tip.index = 4;
                    tip.subtitle = "\u60a8\u5df2\u8ba2\u9605\u5168\u90e8\u670d\u52a1\u5361\u7247\uff0c\u5c3d\u60c5\u4eab\u53d7\u4e2a\u6027\u5316\u670d\u52a1\u5427\uff01";
                    adapter.add(tip);
                    return;
                }
            } else if (allSubscribedTip != null) {
                adapter.remove(allSubscribedTip);
            }
        }
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    protected final org.byteam.superadapter.IMulItemViewType<AgileBaseInfo> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6082, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
        if (result.isSupported) {
            return (org.byteam.superadapter.IMulItemViewType) result.result;
        }
        // The type provider gets this adapter so it can map each entry to a view type and layout
        // during binding.
        return new AgileCardEditingTypeProvider(this);
    }

    /** Lets go of the drag helper when the screen closes. */
    public void release() {
        this.touchHelper = null;
    }

    public AgileCardEditingAdapter(Context context) {
        super(context, null, null);
        // dpToPx scales by screen density, e.g. 72dp on a 3.0-density screen gives 216 pixels.
        this.slideDistance = CommonUtils.dpToPx(context, 72);
    }

    @Override
    public final void onBind(Object object, int viewType, int layoutResId, Object data) {
        SuperViewHolder holder = (SuperViewHolder) object;
        AgileBaseInfo item = (AgileBaseInfo) data;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutResId), item}, this, patchRedirect, false, 6081, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, AgileBaseInfo.class}, Void.TYPE).isSupported) {
            switch (viewType) {
                case 0:
                    holder.setText(R.id.cart_group_name_tv, item.title);
                    return;
                case 1:
                    View center = holder.getView(R.id.center_layout);
                    View remove = holder.getView(R.id.remove_tv);
                    View drag = holder.getView(R.id.drag_iv);
                    boolean selected = item.selected;
                    // Selected rows show the remove button and hide the drag handle; unselected
                    // rows show the reverse, so a reused view always matches its entry.
                    if (!PatchProxy.proxy(new Object[]{center, remove, drag, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6086, new Class[]{View.class, View.class, View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        if (selected) {
                            drag.setVisibility(View.INVISIBLE);
                            remove.setVisibility(View.VISIBLE);
                            // A zero duration makes the animator jump straight to the end value,
                            // placing the views at once instead of animating during a bind.
                            ObjectAnimator.ofFloat(center, "translationX", 0.0f, -this.slideDistance).setDuration(0L).start();
                            ObjectAnimator.ofFloat(remove, "translationX", this.slideDistance, 0.0f).setDuration(0L).start();
                        } else {
                            drag.setVisibility(View.VISIBLE);
                            remove.setVisibility(View.GONE);
                            ObjectAnimator.ofFloat(center, "translationX", -this.slideDistance, 0.0f).setDuration(0L).start();
                            ObjectAnimator.ofFloat(remove, "translationX", 0.0f, this.slideDistance).setDuration(0L).start();
                        }
                    }
                    holder.setText(R.id.card_name_tv, item.subtitle);
                    holder.setImageResource(R.id.mark_iv, R.drawable.ic_card_editing_remove);
                    // Each listener is built fresh per bind with the views of this holder, so
                    // clicks on a reused view act on the entry bound last.
                    holder.setOnClickListener(R.id.mark_iv, (View.OnClickListener) new AgileCardExpandListener(this, item, drag, remove, center));
                    center.setOnClickListener(new AgileCardCollapseListener(this, item, center, remove, drag));
                    remove.setOnClickListener(new AgileCardDeleteListener(this, item));
                    // The drag handle's touch listener gets the holder itself, which ties a touch
                    // to this row's current adapter position.
                    drag.setOnTouchListener(new AgileCardDragTouchListener(this, holder));
                    return;
                case 2:
                    holder.setText(R.id.card_name_tv, item.subtitle);
                    // Type-2 rows never show the drag handle and get the add icon, whose click
                    // listener receives the entry.
                    holder.setVisibility(R.id.drag_iv, View.GONE);
                    holder.setImageResource(R.id.mark_iv, R.drawable.ic_card_editing_add);
                    holder.setOnClickListener(R.id.mark_iv, (View.OnClickListener) new AgileCardSelectListener(this, item));
                    View center2 = holder.getView(R.id.center_layout);
                    View remove2 = holder.getView(R.id.remove_tv);
                    remove2.setVisibility(View.GONE);
                    // Forces the same rest position as an unselected type-1 row: centre area at
                    // zero offset and remove button pushed out by slideDistance.
                    ObjectAnimator.ofFloat(center2, "translationX", -this.slideDistance, 0.0f).setDuration(0L).start();
                    ObjectAnimator.ofFloat(remove2, "translationX", 0.0f, this.slideDistance).setDuration(0L).start();
                    return;
                case 3:
                // Both tip kinds bind only their subtitle into the same text view.
                case 4:
                    holder.setText(R.id.empty_card_tv, item.subtitle);
                    return;
                default:
                    return;
            }
        }
    }
}
