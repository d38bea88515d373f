/*
 * Lists the books of one order, identified by the order_id extra, in a vertical RecyclerView and
 * loads further pages as the user scrolls to the end. loadSaleBooks creates one OrderBooksRequest
 * on first use, reuses it for later pages and sets loading to true. onSaleBooksLoaded, called with
 * the activity, clears that flag again. The scroll listener compares the request's pageIndex with
 * pageCount, and the last visible row with the adapter's last item, to decide whether to ask for
 * another page. SaleBookAdapter holds the books and binds a cover, name, price and sale tag for
 * each row.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.SaleBookModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.OrderBooksRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单图书列表
 */
@NBSInstrumented
public class SaleBookListActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Hot-patch hook consulted by the PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView backButton;
    private RecyclerView recyclerView;
    /**
     * Taken from the intent's order_id extra; while it is empty, loadSaleBooks sends no request.
     */
    private String orderId;
    LinearLayoutManager layoutManager;
    /**
     * Guards against overlapping page requests: it is set in loadSaleBooks and cleared in
     * onSaleBooksLoaded.
     */
    boolean loading;
    SaleBookAdapter adapter;
    /**
     * Null until the first loadSaleBooks call with an order id; until then the scroll listener
     * does nothing.
     */
    OrderBooksRequest bookListRequest;
    @Override
    public void onCreate(Bundle savedInstanceState) {
                NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5153, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_book_list);
        Intent intent = getIntent();
        // Without an intent, orderId stays null and loadSaleBooks returns at once.
        if(intent != null){
            orderId = intent.getStringExtra("order_id");
        }
        backButton = (EasyTextView)findViewById(R.id.etv_back);
        backButton.setOnClickListener(this);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        adapter = new SaleBookAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 5156, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling has settled, not on every scroll step.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && bookListRequest != null){
                    // pageIndex is held as a string and parsed here; for example "2" with
                    // pageCount 3 passes the test and loads more, while "3" with 3 stops paging.
                    int pageIndex = NumberParser.toInt(bookListRequest.pageIndex);
                    if(!loading && pageIndex < bookListRequest.pageCount){
                        int pos = layoutManager.findLastVisibleItemPosition();
                        // Loads only when the very last item is on screen; with 20 items, position
                        // 19 must be visible.
                        if(pos == adapter.getItemCount() -1){
                            loadSaleBooks();
                        }
                    }
                }
            }
        });
        // The first call also creates the request object that the scroll listener depends on.
        loadSaleBooks();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    final void loadSaleBooks(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no order id there is nothing to fetch, and loading stays false.
        if(CommonUtils.isEmptyString(orderId)) {
            return;
        }
        // Built once and kept, so its paging fields carry over between pages; the loading and
        // toast settings are applied only at creation.
        if(bookListRequest == null){
            bookListRequest = new OrderBooksRequest(mContext, orderId);
            bookListRequest.setShowLoading(true);
            bookListRequest.setShowToast(true);
        }
        // Set before the async call so that a scroll event arriving while the request runs cannot
        // start a second one.
        loading = true;
        bookListRequest.asyncJsonRequest(new SaleBookListCallback(this));
    }

    /**
     * A page has arrived: the next one may be requested.
     */
    static void onSaleBooksLoaded(SaleBookListActivity activity){
        // Without this reset, the scroll listener never requests another page.
        activity.loading = false;
    }

    @Override
    public void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5155, new Class[]{View.class}, Void.TYPE).isSupported) {
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        // Only the back button is registered with this listener, so other views are ignored.
        if(v == backButton){
            finish();
        }
      NBSActionInstrumentation.onClickEventExit();
    }



    class SaleBookAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        Context context;
        /**
         * Backing list for all rows; it starts empty and is only cleared or appended to, never
         * replaced.
         */
        private List<SaleBookModel> books = new ArrayList<>();
        public SaleBookAdapter(Context context){
            this.context = context;
        }
        public final void addBooks(List<SaleBookModel> books){
            if (PatchProxy.proxy(new Object[]{books}, this, changeQuickRedirect, false, 5158, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // An empty or null list leaves the rows unchanged and skips the redraw.
            if(ListUtils.isEmpty(books)){
                return;
            }
            // Appends after the existing rows, so pages pile up in arrival order.
            this.books.addAll(books);
            notifyDataSetChanged();
        }

        /**
         * Shows the given books in place of the current ones; the request hands in every page
         * loaded so far.
         */
        public final void setData(List<SaleBookModel> books){
            // Clears first, so a null or empty list leaves the adapter empty but still triggers a
            // redraw.
            this.books.clear();
            if(!ListUtils.isEmpty(books)){
                this.books.addAll(books);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, 5159, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (proxyResult.isSupported) {
                return (ViewHolder) proxyResult.result;
            }
            // Inflated against the parent without attaching, as RecyclerView expects for item
            // layouts.
            View view = LayoutInflater.from(context).inflate(R.layout.sale_book_item_layout, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder)viewHolder;
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5160, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null entry hides the whole row instead of failing on its fields.
            SaleBookModel model = books.get(position);
            if(model == null){
                ViewUtils.setVisibility(holder.itemView, View.GONE);
                return;
            }
            // Visibility is reset on every bind because a recycled holder may still be GONE from
            // an earlier null entry.
            ViewUtils.setVisibility(holder.itemView, View.VISIBLE);
            ImageLoader.getInstance().load(context,model.bookImgUrl, holder.cover);
            if(CommonUtils.isEmptyString(model.bookName)){
                // INVISIBLE keeps the name's space, so rows with and without a name keep the same
                // layout.
                ViewUtils.setVisibility(holder.nameView, View.INVISIBLE);
            }else{
                ViewUtils.setVisibility(holder.nameView, View.VISIBLE);
                holder.nameView.setText(model.bookName);
            }
            if(CommonUtils.isEmptyString(model.bookPrice)){
                ViewUtils.setVisibility(holder.priceView, View.INVISIBLE);
            }else{
                ViewUtils.setVisibility(holder.priceView, View.VISIBLE);
                // The price string is shown as received with a ¥ prefix; for example "39.80"
                // becomes "¥39.80".
                holder.priceView.setText("¥" + model.bookPrice);
            }
            if(CommonUtils.isEmptyString(model.jumpUrl)){
                // The sale tag appears only for books that have a jump URL.
                ViewUtils.setVisibility(holder.saleTag, View.GONE);
            }else{
                ViewUtils.setVisibility(holder.saleTag, View.VISIBLE);
            }
            // A new listener carrying the current model is attached on every bind, so a recycled
            // row does not act on the book it showed before.
            holder.saleTag.setOnClickListener(new SaleBookClickListener(this,model));
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5161, new Class[]{}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if(books == null){
                return 0;
            }
            return books.size();
        }

        /**
         * Caches the four child views of one row so that binding needs no repeated lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder{

            private ImageView cover;
            private TextView nameView;
            private TextView priceView;
            private TextView saleTag;
            public ViewHolder(@NonNull View view) {
                super(view);
                cover = (ImageView) view.findViewById(R.id.iv);
                nameView = (TextView) view.findViewById(R.id.tv_book_name);
                priceView = (TextView) view.findViewById(R.id.tv_price);
                saleTag = (TextView) view.findViewById(R.id.etv_sale);
            }
        }
    }

      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
          // Reports the key press to the monitoring agent before normal handling.
          NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
          return super.onKeyDown(keyCode, event);
      }

      @Override
      protected void onRestart() {
          NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
          super.onRestart();
          NBSAppInstrumentation.activityRestartEndIns();
      }

      @Override
      protected void onResume() {
          NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
          super.onResume();
          NBSAppInstrumentation.activityResumeEndIns();
      }

      @Override
      protected void onStart() {
          NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
          super.onStart();
          NBSAppInstrumentation.activityStartEndIns();
      }

      @Override
      protected void onStop() {
          NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
          super.onStop();
      }
}
