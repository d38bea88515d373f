/*
 * Lets the user pick books from their cart or their orders and carries that selection back into
 * book-list creation. onCreate reads the incoming selection and source and builds a three-column
 * grid whose scroll listener pages in more items through loadBookPage. initTitleBySource then sets
 * the title and request type and asks for the first page. Item clicks carry view tags that onClick
 * uses to keep bookList and selectedBooksById in step. The import button hands both the list and
 * the creation model either back to the caller or on to CreateBookListActivity.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.biz.booklist.model.CreatBookListModel;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.discovery.biz.booklist.view.LeadinSpanSize;
import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class LeadingInBookListActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView backButton;

    private TextView titleView;
    private RecyclerView recyclerView;
    DDCommonAdapter bookAdapter;

    private TextView leadingInButton;

    /**
     * Page number sent as a string with every page request, starting at 1.
     */
    int pageNo = 1;
    /**
     * 数据来源
     * 1表示购物车
     * 2表示我的订单
     */
    private String sourceType;

    private int pageSize = 10;
    /**
     * Sent as the request's lastDate on each page load; it starts null.
     */
    String pageKey;
    /**
     * True while a page request is pending; the scroll listener sets it and will not start another
     * load while it holds.
     */
    boolean loadingMore = false;
    /**
     * Set by showEmptyView; once true, the scroll listener stops requesting pages.
     */
    boolean reachedEnd = false;
    /**
     * Indexes the selected books by product_id, alongside bookList, so a book is not added twice.
     * It stays null until a selection arrives in the intent or the first selection click.
     */
    Map<String, ProductBook> selectedBooksById;
    private String source;
    /**
     * The selected books in picking order; this list object is what the import intent carries.
     */
    private List<ProductBook> bookList;
    public CreatBookListModel creatBookModel;
    /**
     * When present, its pageIndex decides how the import is delivered, and enabled set to false
     * limits the selection to one book.
     */
    public EditThemeActivity.RequestModel themeRequest;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a hot patch takes over, the create trace is still closed before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30501, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leading_in_booklist);
        source = getIntent().getStringExtra("source");
        // The selection made before this screen opened; the lookup map below is built only when it
        // exists.
        bookList = (List<ProductBook>) getIntent().getSerializableExtra("book_list");
        creatBookModel = (CreatBookListModel) getIntent().getSerializableExtra("creat_book");
        themeRequest = (EditThemeActivity.RequestModel) getIntent().getSerializableExtra("REQUEST_MODEL_DATA");
        if (bookList != null) {
            selectedBooksById = new HashMap<>();
            // Duplicate product_ids in the incoming list collapse to the last one in the map,
            // while bookList keeps every copy.
            for(ProductBook productBook:bookList){
                selectedBooksById.put(productBook.product_id,productBook);
            }
        }
        // initView must run first because initTitleBySource writes to titleView and starts loading
        // into the adapter.
        initView();
        initTitleBySource();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View titleBar = findViewById(R.id.v_title);
        backButton = (ImageView) titleBar.findViewById(R.id.header_back);
        titleView = (TextView) titleBar.findViewById(R.id.header_title);

        recyclerView = (RecyclerView) findViewById(R.id.rv_product);
        // scrollListener is already set here, since field initializers run before onCreate.
        recyclerView.addOnScrollListener(scrollListener);
        bookAdapter = new DDCommonAdapter(mContext);
        LeadingInBookListAdapter bookListAdapter = new LeadingInBookListAdapter(this);
        bookAdapter.setModelBinder(bookListAdapter);
        bookAdapter.injectCallback(this);
        // Three spans per row; LeadinSpanSize decides for each item how many spans it takes.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        LeadinSpanSize bookGroupManager = new LeadinSpanSize(bookAdapter);
        layoutManager.setSpanSizeLookup(bookGroupManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bookAdapter);

        leadingInButton = (TextView) findViewById(R.id.tv_leading_in);
        leadingInButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initTitleBySource(){

        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,30502,new Class[0],Void.TYPE).isSupported){
            return ;
        }
        // Only cart and order are mapped. Any other value leaves sourceType null and the title
        // unset, yet a page is still requested.
        if(source.equals("cart")){
            sourceType = "1";
            titleView.setText("从购物车导入");
        } else if(source.equals("order")){
            sourceType = "2";
            titleView.setText("从我的订单导入");
        }

        loadBookPage();

    }

    // An empty page means there is nothing more to import, so scrolling stops asking for pages.
    void showEmptyView() {
        reachedEnd = true;
    }

        /**
         * Sends one asynchronous page request built from pageNo, pageSize, pageKey and sourceType.
         * The result goes to LeadingInBookListLoadCallback, which receives this activity, the
         * request and the same list object that the request was given.
         */
        final void loadBookPage(){
            if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,30504,new Class[0],Void.TYPE).isSupported){
                return ;
            }
            ArrayList actionModelList = new ArrayList<>();
            LeadinBookFloorRequest myCartRequest = new LeadinBookFloorRequest(mContext, actionModelList, pageNo + "", pageSize + "");
            // The loading indicator and toasts are switched off so that background paging stays
            // quiet.
            myCartRequest.setShowLoading(false);
            myCartRequest.setShowToast(false);
            myCartRequest.lastDate = pageKey;
            myCartRequest.type = sourceType;
            myCartRequest.asyncJsonRequest(new LeadingInBookListLoadCallback(this,myCartRequest,actionModelList));

        }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Retrying repeats the title setup, which also requests the page again.
        initTitleBySource();
        }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // On the patched path the click exit hooks still run, so each enter call gets its exit.
        if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,30506,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return  ;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_leading_in) {
                // A pageIndex of 1 means the caller is waiting for a result, so the selection
                // comes back with result code 100. Otherwise CreateBookListActivity is brought
                // forward with CLEAR_TOP, which drops any screens above an existing instance.
                if(themeRequest!=null&&themeRequest.pageIndex==1){
                    Intent intent = new Intent();
                    intent.putExtra("book_list", (Serializable) bookList);
                    intent.putExtra("creat_book", creatBookModel);
                    setResult(100,intent);
                    finish();
                }else{
                    Intent intent = new Intent(this, CreateBookListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("book_list", (Serializable) bookList);
                    intent.putExtra("creat_book", creatBookModel);
                    startActivity(intent);
                }
        } else if (viewId == R.id.header_back) {
                finish();
        }
        // Selection clicks are marked three ways: the string selectBook under tag key
        // Integer.MIN_VALUE, the item model under the default tag, and the adapter position under
        // Integer.MAX_VALUE. This check runs after the button branches and does not depend on
        // them.
        if((v.getTag(Integer.MIN_VALUE) !=null)&&(v.getTag(Integer.MIN_VALUE).equals("selectBook"))){
            if(bookList == null){
                bookList = new ArrayList<>();
            }
            if(selectedBooksById == null){
                selectedBooksById = new HashMap<>();
            }
            if(v.getTag()!=null&&(v.getTag() instanceof LeadinBookFloorModel)&&((LeadinBookFloorModel)v.getTag()).productBook!=null){
                LeadinBookFloorModel itemModel = (LeadinBookFloorModel)v.getTag();
                ProductBook productBook = itemModel.productBook;
                // isSelected already holds the state the click should produce: true adds the book
                // and false removes it.
                if(itemModel.isSelected){
                    // Single-choice mode: every other row is cleared, the map and the list end up
                    // holding only this book, and the whole grid redraws.
                    if (themeRequest!=null&&!themeRequest.enabled){
                        List<LeadinBookFloorModel> totalData = bookAdapter.getData();
                        for(LeadinBookFloorModel modelItem : totalData){
                            if (modelItem != itemModel){
                                modelItem.isSelected = false;
                            }
                        }
                        selectedBooksById.clear();
                        selectedBooksById.put(productBook.product_id,productBook);
                        bookList.clear();
                        bookList.add(productBook);
                        bookAdapter.notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return ;
                    }
                    // Caps the selection at 100 books. With 100 already held, the 101st is refused
                    // and its flag is reset to false.
                    if (bookList.size() >= 100) {
                        ToastManager.getInstance(mContext).show("最多只能添加100本书哦");
                        itemModel.isSelected = false;
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The map check keeps a book from entering bookList twice.
                    if(!selectedBooksById.containsKey(productBook.product_id)){
                        selectedBooksById.put(productBook.product_id,productBook);
                        bookList.add(productBook);
                        bookAdapter.notifyItemChanged((int)v.getTag(Integer.MAX_VALUE));
                    }
                }else{
                    if(selectedBooksById.containsKey(productBook.product_id)){
                        selectedBooksById.remove(productBook.product_id);
                        bookAdapter.notifyItemChanged((int)v.getTag(Integer.MAX_VALUE));

                        // Removes the first entry with a matching id; breaking right after the
                        // remove means the changed list is not iterated any further.
                        for(ProductBook book:bookList){
                            if(book.product_id.equals(productBook.product_id)){
                                bookList.remove(book);
                                break;
                            }
                        }
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Built at construction with this activity, so initView can attach it to the list.
     */
    private RecyclerView.OnScrollListener scrollListener = new LeadingInBookListActivity$2(this);

    /**********************以下使nbs插桩代码********************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    /**********************以上为nbs插桩代码********************************/
}
