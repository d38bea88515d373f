/*
 * Opens the product page for a tapped ranking-list row. It builds a '#'-separated tracking string
 * from the row position or tab name, the ranking name, the category and the first time-range
 * child, plus a stored int value. If the row has no link, it fills one in from the product id. It
 * then routes there with a transition that starts from the row image.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.KvStore;
import com.dangdang.model.BookBangData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookBangItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect redirector;
    final BookBangFragment fragment;

    BookBangItemClickListener(BookBangFragment bookBangFragment) {
        this.fragment = bookBangFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Every exit path, including the early return, must pair this call with onItemClickExit.
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, redirector, false, 10386, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        String str = "floor=功能图标区-" + i;
        // For childrenType 1, the position-based floor tag is replaced by the tab's ranking name.
        if (this.fragment.childrenType == 1) {
            str = "source=" + this.fragment.tabInfo.bangName;
        }
        String str2 = str + "#bang_name_text=" + this.fragment.tabInfo.bangName + "#cat_path_text=" + this.fragment.categoryName + "#time_region_text=";
        // With no children the time-range key ends empty, giving "...#time_region_text=" followed
        // by the next key.
        if (this.fragment.tabInfo.children != null && !this.fragment.tabInfo.children.isEmpty()) {
            str2 = str2 + this.fragment.tabInfo.children.get(0).name;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.fashion_book_list_img);
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("#bangCartAB=");
        // Reads the int stored under "book_bang_cancel". The same value is also added to the
        // routed URL params below.
        sb.append(KvStore.getInstance().getInt("book_bang_cancel"));
        String sb2 = sb.toString();
        BookBangData bookBangData = (BookBangData) this.fragment.bookList.get(i);
        // Writes the generated link back into the list item. The route line fetches the same
        // element again and so sees it, and later taps on this row reuse it.
        if (TextUtils.isEmpty(bookBangData.linkUrl)) {
            bookBangData.linkUrl = NormalActivity.generateProductAction(bookBangData.product_id);
        }
        this.fragment.getContext();
        AppLogger.log("product");
        UrlDispatcher.getInstance().route(this.fragment.getContext(), ((BookBangData) this.fragment.bookList.get(i)).linkUrl).addParams("#bangCartAB=" + KvStore.getInstance().getInt("book_bang_cancel")).setTransitionArgs(ViewPositionHelper.createTransitionArgs(imageView, bookBangData.img_url)).open(sb2, "pid=" + bookBangData.product_id, this.fragment.fragment);
        NBSActionInstrumentation.onItemClickExit();
    }
}
