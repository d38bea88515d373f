/*
 * Shows a list of BookListModel entries as a cover image plus book name, and a tap on any row
 * opens the one shared contentJumpUrl, not a per-book link. The list and the URL arrive through
 * the constructor and can be swapped together with setmImageUrls, which rebinds every row.
 * onCreateViewHolder looks up the two views once and stores them on the holder, so
 * onBindViewHolder only fills them. Each overridden or public method first asks PatchProxy whether
 * a hot patch takes over, and returns the patch's result if so.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.BookListModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RichDiscoveryBookListAdpater extends RecyclerView.Adapter<RichDiscoveryBookListAdpater.Viewholder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing data despite the name: each entry supplies a cover URL and a book name. It may be
     * null, in which case getItemCount reports zero rows.
     */
    private List<BookListModel> mImageUrls;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;
    /**
     * Single target shared by every row's click, read when the row is tapped.
     */
    String contentJumpUrl;

    public RichDiscoveryBookListAdpater(Context context, List<BookListModel> imageUrls, String contentUrl) {
        this.context = context;
        mImageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
        this.contentJumpUrl = contentUrl;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A supported patch result replaces the holder built below and is cast to Viewholder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31746, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Inflating against the parent with attachToRoot false applies the item XML's layout
        // params without adding the view, since RecyclerView adds it itself.
        Viewholder holder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_discovery_booklist_view_item, parent, false));
        holder.ivBookList = holder.itemView.findViewById(R.id.iv_book_list);
        holder.tvBookName = holder.itemView.findViewById(R.id.tv_book_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31747, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position indexes straight into mImageUrls; it stays in range because getItemCount
        // reports that same list's size.
        ImageLoader.getInstance().load(context, mImageUrls.get(position).bookCoverPageUrl, holder.ivBookList);
        holder.tvBookName.setText(mImageUrls.get(position).bookName);
        // A new listener is made on each bind, and it reads contentJumpUrl at click time, so a
        // later setmImageUrls also changes where already bound rows lead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The NBS enter and exit calls bracket the handler and Sensors records the click;
                // both also run on the patched path, so every enter is matched by an exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31750, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The URL is resolved against the clicked view's context and the resulting action
                // is started; the tapped position plays no part.
                UrlDispatcher.getInstance().resolveAction(v.getContext(), contentJumpUrl).start();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31748, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list reports zero rows, so binding is never asked for.
        if (mImageUrls != null) {
            return mImageUrls.size();
        }
        return 0;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setmImageUrls(List<BookListModel> mImageUrls,String contentJumpUrl) {
        if (PatchProxy.proxy(new Object[]{mImageUrls, contentJumpUrl}, this, changeQuickRedirect, false, 31749, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mImageUrls = mImageUrls;
        this.contentJumpUrl = contentJumpUrl;
        // Full refresh: every bound row is rebound and picks up both the new list and the new URL.
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so the constructor can reach the adapter's inflater.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView ivBookList;
        private TextView tvBookName;

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                inflater.inflate(R.layout.rich_discovery_booklist_view_item, null);
            }
        }
    }
}
