/*
 * Drives a RecyclerView of detail-page floors; each floor model carries the view type that chooses
 * its holder. The delegate builds the holder for a view type and provides the event center. The
 * event center becomes each holder's item click listener and is also injected into holders that
 * implement RichInjectCallback. Binding hands each holder its position and floor model, and
 * recycling calls onUnBind first. setData replaces the whole floor list and page type, then
 * refreshes.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.helper.RichInjectCallback;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDetailDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RichDetailAdapter extends RecyclerView.Adapter<RichDetailComponentVH> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The adapter owns this list. The constructor and setData copy entries into it, so later
     * changes to the caller's list do not reach the adapter until the next setData.
     */
    private List<RichDetailFloorModel> mRichDetailFloorModelList = new ArrayList<>();
    private IRichDetailDelegate mRichDetailDelegate;
    private String pageType;

    public RichDetailAdapter(IRichDetailDelegate iRichDetailDelegate, List<RichDetailFloorModel> list, String str) {
        this.mRichDetailDelegate = iRichDetailDelegate;
        // Taken from the delegate's weak reference, so it is null if the referent is already gone
        // when the adapter is built.
        this.context = (Context) iRichDetailDelegate.getmActivityWeakReference().get();
        this.pageType = str;
        if (list != null) {
            this.mRichDetailFloorModelList.addAll(list);
        }
    }

    @Override
    @NonNull
    public RichDetailComponentVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 31733, new Class[]{ViewGroup.class, Integer.TYPE}, RichDetailComponentVH.class);
        if (result.isSupported) {
            return (RichDetailComponentVH) result.result;
        }
        Class<RichInjectCallback> cls = RichInjectCallback.class;
        RichDetailComponentVH creatDetailViewHolder = this.mRichDetailDelegate.creatDetailViewHolder(viewGroup, i);
        // Checks the holder's runtime class, not its declared type, so only holders that implement
        // RichInjectCallback get the event center injected.
        if (cls.isAssignableFrom(creatDetailViewHolder.getClass())) {
            creatDetailViewHolder.injectCallback(this.mRichDetailDelegate.getEventCenter());
        }
        creatDetailViewHolder.itemView.setOnClickListener(this.mRichDetailDelegate.getEventCenter());
        // pageType reaches holders only here, at creation. Holders created before a later setData
        // keep the page type they were given.
        creatDetailViewHolder.setPageType(this.pageType);
        return creatDetailViewHolder;
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 31734, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.mRichDetailFloorModelList == null) {
            return -1;
        } else {
            // The floor's own viewType is the value that onCreateViewHolder later passes to the
            // delegate.
            return this.mRichDetailFloorModelList.get(i).viewType;
        }
    }

    @Override
    public void onViewRecycled(RichDetailComponentVH richDetailComponentVH) {
        if (PatchProxy.proxy(new Object[]{richDetailComponentVH}, this, changeQuickRedirect, false, 31735, new Class[]{RichDetailComponentVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder unbinds before the superclass handles recycling, so it is cleared before it
        // can be reused for another floor.
        richDetailComponentVH.onUnBind();
        super.onViewRecycled(richDetailComponentVH);
    }

    @Override
    public void onBindViewHolder(RichDetailComponentVH richDetailComponentVH, int i) {
        if (PatchProxy.proxy(new Object[]{richDetailComponentVH, new Integer(i)}, this, changeQuickRedirect, false, 31736, new Class[]{RichDetailComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        richDetailComponentVH.onBind(i, this.mRichDetailFloorModelList.get(i));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31737, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.mRichDetailFloorModelList != null ? this.mRichDetailFloorModelList.size() : 0;
    }

    public void setData(List<RichDetailFloorModel> list, String str) {
        if (PatchProxy.proxy(new Object[]{list, str}, this, changeQuickRedirect, false, 31738, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is ignored entirely: the old floors and the old pageType stay, and
        // no refresh happens. For example, setData with an empty list and a new page type changes
        // nothing.
        if (list != null && list.size() > 0) {
            this.mRichDetailFloorModelList.clear();
            this.mRichDetailFloorModelList.addAll(list);
            this.pageType = str;
            notifyDataSetChanged();
        }
    }
}
