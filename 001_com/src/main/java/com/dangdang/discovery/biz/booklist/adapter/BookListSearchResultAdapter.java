/*
 * Feeds a RecyclerView with search-result floors, each drawn by a holder chosen from the floor's
 * type field, with room for a header at position 0 and a footer at the end. getItemCount and
 * getItemViewType add type 10 for the header and type 11 for the footer. onCreateViewHolder wraps
 * the footer view in FooterHolder and inflates holders for floor types 1 to 4. onBindViewHolder
 * hands each holder its position and the floor at that index. replaceFloors and appendFloors
 * change the data without sending change notifications, so the caller has to trigger the refresh.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.viewholder.BaseBookVH;
import com.dangdang.discovery.biz.booklist.viewholder.BookAdviceTxtVH;
import com.dangdang.discovery.biz.booklist.viewholder.BookAdviceVH;
import com.dangdang.discovery.biz.booklist.viewholder.BookListVH;
import com.dangdang.discovery.biz.booklist.viewholder.BookNoListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class BookListSearchResultAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener clickListener;
    private Context context;
    private View footerView;
    private View headerView;
    /**
     * Floors are kept in display order in one list that is shared by the count, the type lookup
     * and binding.
     */
    private ArrayList<BookSearchFloor> searchFloors = new ArrayList<>();

    /**
     * Holds the supplied footer view as-is, with no layout inflated for it.
     */
    class FooterHolder extends BaseBookVH {
        public FooterHolder(Context context, View view) {
            super(context, view);
        }
    }

    public BookListSearchResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each holder takes the listener that is current when the holder is created, so it has to be
     * set before holders are built.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 30559, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (this.headerView == null && this.footerView == null) {
            return this.searchFloors.get(position).type;
        } else {
            // Header and footer use types 10 and 11, outside the floor types 1 to 4, so
            // onCreateViewHolder and onBindViewHolder can tell them apart.
            if (position == 0 && this.headerView != null) {
                return 10;
            }
            if (position == getItemCount() - 1 && this.footerView != null) {
                return 11;
            }
            return this.searchFloors.get(position).type;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of floors plus one for each header or footer present. For
        // example, 8 floors with only a footer gives 9, and with both gives 10.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30560, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (this.headerView == null && this.footerView == null) {
            return this.searchFloors.size();
        } else {
            if (this.headerView == null && this.footerView != null) {
                return this.searchFloors.size() + 1;
            }
            if (this.headerView != null && this.footerView == null) {
                return this.searchFloors.size() + 1;
            }
            return this.searchFloors.size() + 2;
        }
    }

    public final void addFooterView(View footerView2) {
        if (!PatchProxy.proxy(new Object[]{footerView2}, this, changeQuickRedirect, false, 30562, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The field is set first so that getItemCount() - 1 already points at the new last
            // row. With 8 floors and no header, the insert is reported at position 8.
            this.footerView = footerView2;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public final void replaceFloors(ArrayList<BookSearchFloor> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30563, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            // The list is cleared and refilled in place, so the field keeps the same instance. No
            // change notification is sent here.
            this.searchFloors.clear();
            this.searchFloors.addAll(list);
        }
    }

    public final void appendFloors(ArrayList<BookSearchFloor> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30564, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            // New floors go at the end, and the caller reports the change.
            this.searchFloors.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 30557, new Class[]{ViewGroup.class, Integer.TYPE}, BaseBookVH.class);
        if (proxyResult.isSupported) {
            return (BaseBookVH) proxyResult.result;
        }
        // A footer holder is created only when a footer view exists and the type is 11.
        if (this.footerView != null && viewType == 11) {
            return new FooterHolder(this.context, this.footerView);
        }
        BaseBookVH baseBookVH = null;
        // Type 10 creates no holder here, and the null check below then skips setting the
        // listener.
        if (viewType != 10) {
            switch (viewType) {
                case 1:
                    baseBookVH = new BookListVH(this.context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_search_booklist, parent, false));
                    break;
                case 2:
                    baseBookVH = new BookAdviceVH(this.context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_search_advice, parent, false));
                    break;
                case 3:
                    baseBookVH = new BookNoListVH(this.context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_search_nolist, parent, false));
                    break;
                case 4:
                    baseBookVH = new BookAdviceTxtVH(this.context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_search_advice_txt, parent, false));
                    break;
                // Unknown floor types get a BaseBookVH around a plain empty View.
                default:
                    baseBookVH = new BaseBookVH(this.context, new View(this.context));
                    break;
            }
        }
        if (baseBookVH != null) {
            baseBookVH.setClickListener(this.clickListener);
        }
        return baseBookVH;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseBookVH holder2 = (BaseBookVH) holder;
        if (!PatchProxy.proxy(new Object[]{holder2}, this, changeQuickRedirect, false, 30561, new Class[]{BaseBookVH.class}, Void.TYPE).isSupported) {
            super.onViewRecycled(holder2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseBookVH baseBookVH = (BaseBookVH) holder;
        // Binding is skipped for type 11 and type 10 rows. Every other row passes its adapter
        // position, plus the floor at that same index, to bindFloor.
        if (!PatchProxy.proxy(new Object[]{baseBookVH, new Integer(position)}, this, changeQuickRedirect, false, 30558, new Class[]{BaseBookVH.class, Integer.TYPE}, Void.TYPE).isSupported && getItemViewType(position) != 11 && getItemViewType(position) != 10) {
            baseBookVH.bindFloor(position, this.searchFloors.get(position));
        }
    }
}
