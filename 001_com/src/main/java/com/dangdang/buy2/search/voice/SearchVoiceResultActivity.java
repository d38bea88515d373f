/*
 * Shows paged product results for a voice query passed in the "voice_msg" extra. onCreate builds a
 * ListView with a hidden loading footer and a ProductAdapter, raises pageIndex from 0 to 1, and
 * asks for the first page through loadResults(true). Each VoiceSearchRequest is answered by a
 * SearchResultCallback. showFooter, loadMore and removeFooter are static helpers that take the
 * activity explicitly; loadMore requests the current pageIndex without the loading indicator.
 */
package com.dangdang.buy2.search.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.VoiceSearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class SearchVoiceResultActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays empty when the intent carries no "voice_msg", and requests are then sent with an empty
     * message.
     */
    private String voiceMessage = "";
    ListView resultList;
    SearchVoiceResultActivity.ProductAdapter adapter;
    /**
     * pageIndex is the 1-based page number sent with each request; onCreate raises it to 1 before
     * the first load, and loadMore sends whatever value it holds at that moment.
     */
    int pageIndex, pageCount;
    View footerView;
    Handler handler;

    /**
     * Only acts while the footer is GONE, so repeated calls while it is visible change nothing.
     */
    static void showFooter(SearchVoiceResultActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 18797, new Class[0], Void.TYPE).isSupported
                && activity.footerView.getVisibility() == View.GONE) {
            activity.footerView.setVisibility(View.VISIBLE);
        }
    }

    static void loadMore(SearchVoiceResultActivity activity) {
        activity.loadResults(false);
    }

    /**
     * The footer is added only once, in onCreate, so after one removal getFooterViewsCount is 0
     * and further calls do nothing.
     */
    static void removeFooter(SearchVoiceResultActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 18796, new Class[0], Void.TYPE).isSupported
                && activity.resultList.getFooterViewsCount() > 0) {
            activity.resultList.removeFooterView(activity.footerView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18792, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_search_result_layout);
        handler = new Handler();
        // The footer is added before setAdapter, the order that older ListView versions require
        // for a footer to appear.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18794, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo(getString(R.string.search_results));
            resultList = findViewById(R.id.search_list);
            adapter = new SearchVoiceResultActivity.ProductAdapter(this);
            footerView = LayoutInflater.from(this).inflate(R.layout.more, null);
            Button button = footerView.findViewById(R.id.list_btn_more);
            // The footer reuses the "more" layout, relabelled as loading, and stays GONE until
            // showFooter reveals it.
            button.setText(R.string.str_loading);
            footerView.setVisibility(View.GONE);
            resultList.addFooterView(footerView);
            resultList.setAdapter(adapter);
            resultList.setOnScrollListener(new SearchVoiceResultScrollListener(this));
        }
        Intent intent = getIntent();
        String msg = intent.getStringExtra("voice_msg");
        if (msg != null) {
            voiceMessage = intent.getStringExtra("voice_msg");
        }
        pageIndex++;
        loadResults(true);
        setPageId(1100);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    final void loadResults(boolean loading) {
        // The boolean is handed to PatchProxy as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18795, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each page gets a fresh request. The flag sets whether the request shows its loading
        // indicator and is also passed to the callback together with the request.
        VoiceSearchRequest request = new VoiceSearchRequest(this);
        request.setSearchParams(String.valueOf(pageIndex), voiceMessage);
        request.setShowLoading(loading);
        request.asyncRequest(new SearchResultCallback(this, request, loading), false);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
    }

    /**
     * Built with resource id 0, which ArrayAdapter never inflates because getView is overridden
     * and builds each row from search_voice_product_item.
     */
    final class ProductAdapter extends ArrayAdapter<BaseProductInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProductAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 18804, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            BaseProductInfo productInfo = getItem(position);
            ViewHolder viewHolder;
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchVoiceResultActivity.this).inflate(R.layout.search_voice_product_item, null);
                viewHolder = new ViewHolder((byte) 0);
                viewHolder.titleView = ((TextView) convertView.findViewById(R.id.item_title));
                viewHolder.priceView = ((TextView) convertView.findViewById(R.id.item_price));
                viewHolder.imageView = convertView.findViewById(R.id.item_img);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(productInfo.name);
            // The text is the money_symbol string followed by the product's price field, so a
            // price of 25.5 shows as the symbol directly followed by 25.5.
            viewHolder.priceView.setText(SearchVoiceResultActivity.this.getString(R.string.money_symbol) + productInfo.price);
            ImageLoader.getInstance().load(SearchVoiceResultActivity.this, productInfo.image_url, viewHolder.imageView);
            // A new click listener is set on every bind, so a recycled row always opens the
            // product it currently shows.
            convertView.setOnClickListener(new ResultProductClickListener(this, productInfo));
            return convertView;
        }

        private final class ViewHolder {
            public ImageView imageView;
            public TextView priceView;
            public TextView titleView;

            private ViewHolder() {
            }

            ViewHolder(byte b) {
                this();
            }
        }
    }
}
