/*
 * A two-tab header for auction categories. It inflates its layout into itself, and bindData uses
 * the first two GuanInfo entries as the left and right tabs. The tab at currentPosition is marked
 * selected and shows its indicator. Unless isTabAuction is set, bindData posts a GuanEvent on the
 * default EventBus to request that tab's items if they are empty and not already loading. Each
 * bind attaches new click listeners to both tab layouts, holding the same info and flag, and
 * setNavigationListener only stores the listener it is given.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AuctionNavigationView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuctionNavigationView(Context context) {
        super(context);
        initViews(context);
    }

    public AuctionNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AuctionNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20597, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below search them.
        inflate(context, R.layout.item_guan_auction_title, this);
        leftLayout = findViewById(R.id.left_auction_layout);
        rightLayout = findViewById(R.id.right_auction_layout);

        leftTitle = (TextView) findViewById(R.id.left_auction_title_tv);
        leftIndicator = findViewById(R.id.left_auction_indicator_tv);
        rightTitle = (TextView) findViewById(R.id.right_auction_title_tv);
        rightIndicator = findViewById(R.id.right_auction_indicator_tv);
    }

    private View leftLayout;
    private View rightLayout;
    TextView leftTitle;
    View leftIndicator;
    TextView rightTitle;
    View rightIndicator;
    GuanInfo leftInfo;
    GuanInfo rightInfo;
    int selectedPosition;

    public final void bindData(GuanInfo info, boolean isTabAuction) {
        if (PatchProxy.proxy(new Object[]{info, isTabAuction ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20598, new Class[]{GuanInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null info leaves the tabs as they were.
        if (info == null) {
            return;
        }
        // selectedPosition is updated even when the list is too short and the method returns
        // below.
        selectedPosition = info.currentPosition;
        List<GuanInfo> items = info.items;
        // At least two items are needed, and any items after the second are ignored.
        if (items == null || items.size() <= 1) {
            return;
        }

        leftInfo = items.get(0);
        leftTitle.setText(leftInfo.categoryName);
        rightInfo = items.get(1);
        rightTitle.setText(rightInfo.categoryName);

        // Any position other than 0, such as 1 or 5, selects the right tab. The other indicator is
        // set INVISIBLE rather than GONE, so it keeps its space.
        if (info.currentPosition == 0) {
            leftTitle.setSelected(true);
            leftIndicator.setVisibility(View.VISIBLE);
            rightTitle.setSelected(false);
            rightIndicator.setVisibility(View.INVISIBLE);

            // isLoading is set before posting, so a repeated bind while the request is pending
            // does not post again; nothing in this class clears it.
            if (!isTabAuction && (leftInfo.items == null || leftInfo.items.isEmpty()) && !leftInfo.isLoading) {
                leftInfo.isLoading = true;
                EventBus.getDefault().post(new GuanEvent(info.currentPosition, false, false, leftInfo));
            }
        } else {
            rightTitle.setSelected(true);
            rightIndicator.setVisibility(View.VISIBLE);
            leftTitle.setSelected(false);
            leftIndicator.setVisibility(View.INVISIBLE);

            if (!isTabAuction && (rightInfo.items == null || rightInfo.items.isEmpty()) && !rightInfo.isLoading) {
                rightInfo.isLoading = true;
                EventBus.getDefault().post(new GuanEvent(info.currentPosition, false, false, rightInfo));
            }
        }

        // Both listeners are replaced on each bind and hold this call's info and isTabAuction.
        leftLayout.setOnClickListener(new AuctionTabClickListener(this, info, isTabAuction));
        rightLayout.setOnClickListener(new AuctionTabClickListener2(this, info, isTabAuction));
    }

    NavigationListener navigationListener;

    public final void setNavigationListener(NavigationListener listener) {
        navigationListener = listener;
    }

    /**
     * Callbacks for receiving the item lists of the left and right tabs.
     */
    public interface NavigationListener {
        void onLeftLoaded(List<GuanInfo> items);

        void onRightLoaded(List<GuanInfo> items);

    }

}
