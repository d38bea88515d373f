/*
 * Fills a two-column row: the floor's first item goes to the left layout, the second to the right,
 * and any further items are ignored. Each PitRollingBlock column is emptied and rebuilt on every
 * bind. When its style is 1 it becomes a single rolling banner view; otherwise it gets a top and
 * bottom half, each holding a one-pit or two-pit view. Items of any other type leave their
 * column's existing children in place.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitRollingBlock;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.buy2.home.view.HomeBigColumnBannerView;
import com.dangdang.buy2.home.view.HomeColumn1PitView;
import com.dangdang.buy2.home.view.HomeColumn2PitsView;
import com.dangdang.buy2.widget.round.RoundLinearLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeBigColumnVH extends BaseComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RoundLinearLayout leftLayout;
    private final RoundLinearLayout rightLayout;

    public HomeBigColumnVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        leftLayout = itemView.findViewById(R.id.left_ll);
        rightLayout = itemView.findViewById(R.id.right_ll);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14585, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // At most two items are bound. With one item, only the left column is rebuilt and the
        // right column keeps its previous children.
        int count = Math.min(2, ListUtils.size(model.getItems()));
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0:
                    bindItem(leftLayout, model.getItems().get(i));
                    break;
                case 1:
                    bindItem(rightLayout, model.getItems().get(i));
                    break;
                default:
                    break;
            }
        }
    }

    private void bindItem(RoundLinearLayout parent, BaseHomeItem itemSource) {
        if (PatchProxy.proxy(new Object[]{parent, itemSource}, this, changeQuickRedirect, false, 14586, new Class[]{RoundLinearLayout.class, BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemSource instanceof PitRollingBlock) {
            // Clearing first matters because the holder is reused. Without it, each bind would
            // append views after the ones added by the previous bind.
            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }
            PitRollingBlock item = (PitRollingBlock) itemSource;
            // Every style other than 1, including 0, goes through addPits with the block's twoPit
            // cards and its top and bottom codes.
            if (item.style == 1) {
                bindBanner(parent, item);
            } else {
                addPits(parent, item.twoPit, item.top, item.bottom);
            }
        }
    }

    // style=1
    private void bindBanner(RoundLinearLayout parent, PitRollingBlock item) {
        if (PatchProxy.proxy(new Object[]{parent, item}, this, changeQuickRedirect, false, 14587, new Class[]{RoundLinearLayout.class, PitRollingBlock.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new banner view is created on each bind and fills the whole column. The column's
        // corners are then rounded to 8 dp converted to pixels.
        HomeBigColumnBannerView child = new HomeBigColumnBannerView(getContext2());
        child.bindData(item.bigPit, item.rollingMode, item.slideShowTime);
        child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(child);
        int radius = UIUtil.dip2px(getContext2(), 8.0);
        parent.setCornerRadius(radius);
    }

    // style != 1
    private void addPits(RoundLinearLayout parent, List<SeckillCard> items, int top, int bottom) {
        if (PatchProxy.proxy(new Object[]{parent, items, new Integer(top), new Integer(bottom)}, this, changeQuickRedirect, false, 14588, new Class[]{RoundLinearLayout.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses at most four cards: indexes 0 and 1 fill the top half, and 2 and 3 fill the bottom.
        // With three cards the top gets two and the bottom one. With none, both halves receive
        // empty lists.
        int num = Math.min(4, ListUtils.size(items));
        List<SeckillCard> topItems = new ArrayList<>();
        List<SeckillCard> bottomItems = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            switch (i) {
                case 0:
                case 1:
                    topItems.add(items.get(i));
                    break;
                case 2:
                case 3:
                    bottomItems.add(items.get(i));
                    break;
                default:
                    break;
            }
        }
        View topView;
        // Any top value other than 1 selects the two-pit view. The chosen view gets the whole top
        // list, which may hold zero, one or two cards.
        if (top == 1) {
            // one pit
            topView = createOnePitView(topItems);
        } else {
            // two pits
            topView = createTwoPitsView(topItems);
        }
        // Height 0 with weight 1 on both halves makes them split the column's height equally when
        // the column lays out its children vertically.
        topView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        parent.addView(topView);

        View bottomView;
        // Follows the same rule as the top half: 1 picks the one-pit view and any other value
        // picks the two-pit view.
        if (bottom == 1) {
            // one pit
            bottomView = createOnePitView(bottomItems);
        } else {
            // two pits
            bottomView = createTwoPitsView(bottomItems);
        }
        bottomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        parent.addView(bottomView);
    }

    private HomeColumn1PitView createOnePitView(List<SeckillCard> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14589, new Class[]{List.class}, HomeColumn1PitView.class);
        if (proxyResult.isSupported) {
            return (HomeColumn1PitView) proxyResult.result;
        }
        // Builds a fresh view on each call and binds it to the given cards. Nothing is cached
        // between binds.
        HomeColumn1PitView view = new HomeColumn1PitView(getContext2());
        view.bindData(data);
        return view;
    }

    private HomeColumn2PitsView createTwoPitsView(List<SeckillCard> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14590, new Class[]{List.class}, HomeColumn2PitsView.class);
        if (proxyResult.isSupported) {
            return (HomeColumn2PitsView) proxyResult.result;
        }
        // Works like createOnePitView but builds the two-pit layout, again as a fresh view each
        // time.
        HomeColumn2PitsView view = new HomeColumn2PitsView(getContext2());
        view.bindData(data);
        return view;
    }
}
