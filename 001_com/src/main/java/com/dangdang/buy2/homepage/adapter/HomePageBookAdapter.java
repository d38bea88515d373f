/*
 * Binds a list of FloorTag entries into book rows of a cover image plus a name, and every row
 * routes on click to the single adapter-wide categoryId set through setCategoryId. Each overridden
 * method first offers its call to PatchProxy and runs its own body only when the returned result
 * is not supported; otherwise the patched value is returned. A null list gives a count of zero,
 * and binding also returns early on it.
 */
package com.dangdang.buy2.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorTag;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomePageBookAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    private Context context;
    private List<FloorTag> books;
    /**
     * Package-visible so BookItemClickListener can read it at click time; it stays null until
     * setCategoryId is called.
     */
    String categoryId;

    public HomePageBookAdapter(Context context, List<FloorTag> books) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.books = books;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 12197, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if(result.isSupported) {
            return (Viewholder) result.result;
        }else{
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while leaving the attaching to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_booklist_item, parent, false);
            final Viewholder viewholder = new Viewholder(view);
            viewholder.cover = view.findViewById(R.id.iv_book_list);
            viewholder.nameView = view.findViewById(R.id.tv_book_name);
            return viewholder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder)holder;
        if (!PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 12198, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (books == null) {
                return;
            }
            // The tag name is handed to ImageLoader as the cover source and the tag value becomes
            // the shown name; position comes from RecyclerView and stays below getItemCount.
            FloorTag tag = books.get(position);
            // 显示书籍封面
            ImageLoader.getInstance().load(context, tag.getTagName(), viewholder.cover);
            // 显示书籍名字
            viewholder.nameView.setText(tag.getTagValue());
            // A new listener is set on every bind, replacing whatever a recycled row held before.
            viewholder.itemView.setOnClickListener(new BookItemClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12199, new Class[0], Integer.TYPE);
        // With no patch, a null list counts as 0 rows, so RecyclerView binds no position for it.
        return result.isSupported ? ((Integer) result.result).intValue() : this.books != null?this.books.size():0;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView nameView;

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                inflater.inflate(R.layout.home_page_booklist_item, null);
            }
        }
    }
}
