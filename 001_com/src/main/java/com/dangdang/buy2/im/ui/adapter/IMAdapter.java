/*
 * Builds the view holders for the chat list. onCreateViewHolder takes the view type that
 * MessageFactory2 stored on a MessageItem, inflates the matching layout and wraps it in the
 * matching BaseIMVH subclass. It then gives the holder the shared presenter callback and the row
 * width computed in BaseIMAdapter. Counting, binding and recycling are inherited unchanged. Types
 * 11 and 12 share one holder, and any other unlisted value, including the -1 the factory gives
 * unrecognised messages, gets a bare View with DefaultVH.
 */
package com.dangdang.buy2.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.ui.presenter.MessagePresenterView;
import com.dangdang.buy2.im.ui.viewholder.BaseIMVH;
import com.dangdang.buy2.im.ui.viewholder.CardOrderTempVH;
import com.dangdang.buy2.im.ui.viewholder.CardOrderVH;
import com.dangdang.buy2.im.ui.viewholder.CardProductTempVH;
import com.dangdang.buy2.im.ui.viewholder.CardProductVH;
import com.dangdang.buy2.im.ui.viewholder.CardReverseTempVH;
import com.dangdang.buy2.im.ui.viewholder.CardReverseVH;
import com.dangdang.buy2.im.ui.viewholder.DefaultVH;
import com.dangdang.buy2.im.ui.viewholder.FakeLeftView;
import com.dangdang.buy2.im.ui.viewholder.ImageLeftVH;
import com.dangdang.buy2.im.ui.viewholder.ImageRightVH;
import com.dangdang.buy2.im.ui.viewholder.ManualUserVH;
import com.dangdang.buy2.im.ui.viewholder.RobotRichTextVH;
import com.dangdang.buy2.im.ui.viewholder.RobotTextGuideVH;
import com.dangdang.buy2.im.ui.viewholder.TextLeftVH;
import com.dangdang.buy2.im.ui.viewholder.TextRightVH;
import com.dangdang.buy2.im.ui.viewholder.TipsVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IMAdapter extends BaseIMAdapter {
    /**
     * Holds the patch hook for this class's own method, separate from the base class's
     * redirectPatch field.
     */
    public static ChangeQuickRedirect redirectPatch4;

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseIMVH vh;
        View layoutView;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, redirectPatch4, false, 12690, new Class[]{ViewGroup.class, Integer.TYPE}, BaseIMVH.class);
        if (proxyResult.isSupported) {
            return (BaseIMVH) proxyResult.result;
        }
        // The case numbers must match what MessageFactory2 writes into viewType. For example, a
        // received text message (body type 1, not sent by this user) gets 0 and lands on textLeft,
        // while the user's own image message gets 10 and lands on imageRight.
        switch (viewType) {
            case 0:
                // Passing the parent with attachToRoot false applies the RecyclerView's layout
                // params without adding the view; RecyclerView attaches it itself.
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.textLeft, parent, false);
                vh = new TextLeftVH(this.context, layoutView);
                break;
            case 1:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.textRight, parent, false);
                vh = new TextRightVH(this.context, layoutView);
                break;
            case 2:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.cardProductTemp, parent, false);
                vh = new CardProductTempVH(this.context, layoutView);
                break;
            case 3:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.cardProduct, parent, false);
                vh = new CardProductVH(this.context, layoutView);
                break;
            case 4:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.cardOrderTemp, parent, false);
                vh = new CardOrderTempVH(this.context, layoutView);
                break;
            case 5:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.cardOrder, parent, false);
                vh = new CardOrderVH(this.context, layoutView);
                break;
            // Type 6 comes from createUserItem. It carries user_type 2 and the user id in its
            // extras, not a received message.
            case 6:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.manualUser, parent, false);
                vh = new ManualUserVH(this.context, layoutView);
                break;
            // Type 7 comes from createManualItem, whose only extra is user_type 3. Type 8 in the
            // next case comes from createTips and has no content at all.
            case 7:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.fakeLeft, parent, false);
                vh = new FakeLeftView(this.context, layoutView);
                break;
            case 8:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.tips, parent, false);
                vh = new TipsVH(this.context, layoutView);
                break;
            // Robot reply type 1 also resolves to 9, so it is shown with this same holder.
            case 9:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.imageLeft, parent, false);
                vh = new ImageLeftVH(this.context, layoutView);
                break;
            case 10:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.imageRight, parent, false);
                vh = new ImageRightVH(this.context, layoutView);
                break;
            // 11 comes from robot reply type 2 and 12 from reply type 0; both use the text-guide
            // layout.
            case 11:
            case 12:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.robotTextGuide, parent, false);
                vh = new RobotTextGuideVH(this.context, layoutView);
                break;
            case 13:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.robotRichText, parent, false);
                vh = new RobotRichTextVH(this.context, layoutView);
                break;
            case 14:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.cardReverseTemp, parent, false);
                vh = new CardReverseTempVH(this.context, layoutView);
                break;
            case 15:
                layoutView = LayoutInflater.from(this.context).inflate(ImResources.ImLayouts.cardReverse, parent, false);
                vh = new CardReverseVH(this.context, layoutView);
                break;
            default:
                // unknown types get an empty placeholder view
                layoutView = new View(this.context);
                vh = new DefaultVH(this.context, layoutView);
                break;
        }
        // Runs after the switch, so every branch, the default included, gets the callback and the
        // width.
        vh.setActionListener(this.callback);
        // Gives the holder the row width that BaseIMAdapter computed from the screen-width
        // percentage.
        vh.setViewType(this.itemWidth);
        return vh;
    }

    public IMAdapter(@NonNull Context context, MessagePresenterView callback) {
        super(context, callback);
    }
}
