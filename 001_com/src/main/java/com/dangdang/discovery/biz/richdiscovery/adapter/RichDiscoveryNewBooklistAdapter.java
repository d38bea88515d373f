/*
 * Lists RichDiscoveryBookModel books as a cover plus a name. A tap opens the shared contentJumpUrl
 * and then forwards the click to an optional outside listener. The book list is fixed at
 * construction, while the URL and the listener come later through setters and are read at click
 * time, so setting them after binding still takes effect. Views are looked up once in
 * onCreateViewHolder and filled in onBindViewHolder, and each of these methods first lets
 * PatchProxy run a hot patch instead.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryBookModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RichDiscoveryNewBooklistAdapter extends RecyclerView.Adapter<RichDiscoveryNewBooklistAdapter.Viewholder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<RichDiscoveryBookModel> mBookList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional second handler that runs after the URL opens; it receives the row view, not the
     * position.
     */
    View.OnClickListener onClickListener;
    /**
     * Null until setContentJumpUrl is called; every row opens this same URL.
     */
    String contentJumpUrl;


    public RichDiscoveryNewBooklistAdapter( Context context, List<RichDiscoveryBookModel> bookList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mBookList = bookList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31760, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Uses the new item layout and is not attached here, since RecyclerView adds the view
        // itself.
        Viewholder holder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_discovery_booklist_new_view_item, parent, false));
        holder.ivBookList = holder.itemView.findViewById(R.id.iv_book_list);
        holder.tvBookName = holder.itemView.findViewById(R.id.tv_book_name);

        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31761, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors getItemCount, which reports zero rows for a null list.
        if (mBookList == null) return;
        RichDiscoveryBookModel bookModel = mBookList.get(position);
        ImageLoader.getInstance().load(context, bookModel.getBookCoverPage(), holder.ivBookList);
        holder.tvBookName.setText(bookModel.getBookName());
        // The listener captures this final holder, so the tag and the forwarded view below belong
        // to the row that was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31763, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UrlDispatcher.getInstance().resolveAction(v.getContext(), contentJumpUrl).start();
                // Tag 1 is put on the row before the outside listener runs, so that listener can
                // read it from the view it receives.
                holder.itemView.setTag(1);
                // The null check keeps a tap working when no outside listener is set; the URL has
                // been opened either way.
                if (onClickListener != null) {

                    onClickListener.onClick(holder.itemView);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31762, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows.
        if (mBookList != null) {
            return mBookList.size();
        }
        return 0;
    }

    public void setContentJumpUrl(String contentJumpUrl) {
        // No refresh is needed: the click handlers read this field when tapped, not when bound.
        this.contentJumpUrl = contentJumpUrl;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }


    /**
     * Inner, not static, so it can use the adapter's inflater.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView ivBookList;
        private TextView tvBookName;

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                inflater.inflate(R.layout.rich_discovery_booklist_new_view_item, null);
            }
        }
    }

}
