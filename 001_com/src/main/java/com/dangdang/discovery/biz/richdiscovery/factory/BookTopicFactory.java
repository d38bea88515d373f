/*
 * Builds view holders for book topic and book comment floors in a staggered-grid list. getItemType
 * stores each model's position in its pos field and returns its viewType; create maps types 23,
 * 25, 27 and 30 to comment, topic, horizontal-comment and vertical-comment holders tagged with
 * page id 2405, and returns null otherwise. The private inflate(int) depends on the inflater and
 * parent that create caches.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentHorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVerticalVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookTopicVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BookTopicFactory extends DefaultVHCallback<RichBaseFloorModel> implements VHFactory {
    /**
     * Static hook handed to PatchProxy.proxy by the guarded methods; when the result reports
     * isSupported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built lazily from the first context passed to create and reused for every later inflation.
     */
    private LayoutInflater inflater;

    // last non-null parent passed to create(), used by inflate(int)
    private ViewGroup parent;

    @Override
    public DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        RichBookTopicVH richBookTopicVH;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 31921, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
        if (viewGroup != null) {
            this.parent = viewGroup;
        }
        // Types 23, 25 and 27 inflate against the cached parent and keep the layout's default
        // span; type 30 inflates against the viewGroup argument and is forced to span every
        // column.
        switch (i) {
            case 23:
                RichBookCommentVH richBookCommentVH = new RichBookCommentVH(context, inflate(R.layout.rich_book_comment_item));
                richBookCommentVH.setPageId(2405);
                return richBookCommentVH;
            case 25:
                RichBookTopicVH richBookTopicVH2 = new RichBookTopicVH(context, inflate(R.layout.rich_book_topic_item));
                richBookTopicVH2.setPageId(2405);
                richBookTopicVH = richBookTopicVH2;
                break;
            case 27:
                RichBookCommentHorVH richBookCommentHorVH = new RichBookCommentHorVH(context, inflate(R.layout.rich_book_comment_hor_item));
                richBookCommentHorVH.setPageId(2405);
                return richBookCommentHorVH;
            case 30:
                RichBookCommentVerticalVH richBookCommentVerticalVH = new RichBookCommentVerticalVH(context, inflate(viewGroup, R.layout.item_rich_comment_vertical, true));
                richBookCommentVerticalVH.setPageId(2405);
                richBookCommentVerticalVH.setFirstItemOffset(0);
                return richBookCommentVerticalVH;
            default:
                return null;
        }
        // Only type 25 falls through to here; the other cases return from inside the switch.
        return richBookTopicVH;
    }

    /**
     * Inflates layout i against viewGroup without attaching, then sets full span to z; the cast
     * requires viewGroup to hand out StaggeredGridLayoutManager layout params.
     */
    public View inflate(ViewGroup viewGroup, int i, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 31922, new Class[]{ViewGroup.class, Integer.TYPE, Boolean.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View inflate = this.inflater.inflate(i, viewGroup, false);
        ((StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams()).setFullSpan(z);
        return inflate;
    }

    private View inflate(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 31923, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.inflater.inflate(i, this.parent, false);
    }

    @Override
    public int getItemType(int i, RichBaseFloorModel richBaseFloorModel) {
        // Writing the position is a side effect of every type lookup, so the model must be
        // non-null; e.g. a model at position 4 with viewType 25 gets pos 4 and yields the topic
        // holder.
        richBaseFloorModel.pos = i;
        return richBaseFloorModel.viewType;
    }
}
