/*
 * Shows an H5 preview page for a product in a WebView and drives the buy bar of the hosting
 * product activity. The five-argument constructor supplies the URL, title, product, context and
 * product fragment. When the URL is not empty, onCreateView uses these to derive isEbook, ebookId,
 * paperBookId, isFreeEbook and paperBookInStock, and it binds the bar's three buttons. onClick
 * then reads these fields to add the paper book to the cart, open a free ebook in the reader, or
 * start a one-click purchase through eBookBuy.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.activities.CartActivity;
import com.dangdang.buy2.activities.LoginActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.Product;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;

public class PreReaderH5Fragment extends Fragment implements View.OnClickListener{
	  public PreReaderH5Fragment() {
	  }
	  
	  public PreReaderH5Fragment(String urll, String title, Product product, Context c,FragmentProduct f) {
		  this.product = product;
		  this.context = c;
		  this.productFragment = f;
		  this.url = urll;
		  this.title = title;
	  }
	  Product product;
	  Context context;
	  private String url;
	  private String paperBookId = "",ebookId = "";
	  private boolean isEbook = false;
	  private boolean isFreeEbook = false;
	  private boolean paperBookInStock = true;
	  private FragmentProduct productFragment;
	  private View rootView;
	  private String title;
	  private void eBookBuy(String ebookId,boolean isEbook){
			// The Android purchase check applies only to electronic books; paper purchases skip
			// it.
			if (isEbook && !product.is_support_buy_ebook) {
				ToastManager.makeText(context, "此电子书暂不支持在Android客户端购买").show();
				return;
			} 
			DDApplication application = (DDApplication) context.getApplicationContext();
			
			// When the application reports no login state, the login screen opens and no request
			// is sent.
			if (!application.isPushEnabled()) {
				Intent intent = new Intent(context, LoginActivity.class);
				UrlRouter.startIntentSafely(context, intent);
				return;
			}
			// The request runs without a loading indicator; EbookSettleCallback2 gets the request,
			// the id and the book kind so it can handle the result.
			OneClickBuyRequest oneClickBuyRequest = new OneClickBuyRequest(context, ebookId, "", "1");
			oneClickBuyRequest.setShowLoading(false);
			oneClickBuyRequest.execute(new EbookSettleCallback2(this, oneClickBuyRequest, ebookId, isEbook), false);
	  }
	  
	  private boolean isEbookFree(){
		  // The price starts at 0, so a missing or unparseable ebook_price counts as free: "abc"
		  // and "0.00" both give true, while "3.5" gives false.
		  double ebook_price = 0d;
	
		  try {
			  ebook_price = Double.parseDouble(product.ebook_price);
			} catch (NumberFormatException e) {
			
				
			}
		  return ebook_price <= 0;
	  }


	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.h5prereader_buy_paperbok_id:
		{
			// An out-of-stock paper book ignores taps. On a paper product the button goes through
			// the product fragment's cart handler; on an ebook product it buys the linked paper
			// edition through eBookBuy with isEbook false.
			if(paperBookInStock){
				if(!isEbook){
					productFragment.onCartClick();
				}else{
					eBookBuy(paperBookId, false);
				}
			}
			 
		}	
		break;
		case R.id.h5prereader_buy_ebook_id:
		{
			// A free ebook opens straight in the reader; otherwise it goes through the purchase
			// flow.
			if(isFreeEbook)
			{
				UrlRouter.openReader(context, 1010, ebookId, 1);
			}else{
				eBookBuy(ebookId, true);
			}
		  
		}
		break;
		case R.id.h5prereader_cart_bottom_id:
		{
			// Finishes the host, so the context must be a NormalActivity.
			Intent intent = new Intent(context, CartActivity.class);
			UrlRouter.startIntentSafely(context, intent);
			 ((NormalActivity) context).finish();
			
		}
	    break;
		default:
		break;
		}
	}

	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
		 
		 // Inflates with the stored context rather than the given inflater, so the context must be
		 // set by the five-argument constructor.
		 rootView = (View) LayoutInflater.from(context).inflate(R.layout.activity_read_h5, null);
		 
		 if(!TextUtils.isEmpty(url)){
			 	WebView webView=(WebView)rootView.findViewById(R.id.web);
		     	webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setUseWideViewPort(true);
		     	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		     	webView.getSettings().setBuiltInZoomControls(false);
		     	webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		     	webView.getSettings().setSupportMultipleWindows(true);
		     	webView.getSettings().setDomStorageEnabled(true);//可以在JavaScript中使用localStorage
				webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//设置缓存大小8M
				String  cacheDirPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
				webView.getSettings().setAppCachePath(cacheDirPath);
				webView.getSettings().setAllowFileAccess(true);
				webView.getSettings().setAppCacheEnabled(true);
		     	webView.setWebChromeClient(new WebChromeClient());
		        webView.setWebViewClient(new PreReaderWebViewClient(PreReaderH5Fragment.this));
		        webView.loadUrl(this.url);
		        
		        // These fields are set only here, and only when url is non-empty; otherwise
		        // onClick sees their initial values.
		        isFreeEbook = isEbookFree();
		        // For an ebook product, its own id is the ebook and paper_book_pid is the paper
		        // edition; for a paper product, the roles swap and ebook_pid supplies the ebook.
		        if(product.isIs_ebook()){
		        	isEbook = true;
		        	ebookId = product.getId();
		        	paperBookId = product.paper_book_pid;
		        }else{
		        	isEbook =false;
		        	ebookId = product.ebook_pid;
		        	paperBookId = product.getId();
		        }
		        
		        // The buy bar is in the hosting activity's layout, not in rootView, so the context
		        // must be an ActivityProduct.
		        View cart = ((ActivityProduct)context).findViewById(R.id.h5prereader_add_cart_layout_id);
		        Button paper = (Button)cart.findViewById(R.id.h5prereader_buy_paperbok_id);
		        Button ebook = (Button)cart.findViewById(R.id.h5prereader_buy_ebook_id);
		        Button carts = (Button)cart.findViewById(R.id.h5prereader_cart_bottom_id);
		        paper.setOnClickListener(this);
		        ebook.setOnClickListener(this);
		        carts.setOnClickListener(this);
		        if(isFreeEbook){
					 ebook.setText(getString(R.string.product_ebook_free_get));
				 }
				 
				 if(isEbook){
					 // A missing paper edition, either empty or the literal "null", hides the
					 // paper button.
					 if(TextUtils.isEmpty(product.paper_book_pid) || "null".equals(product.paper_book_pid)){
						 paper.setVisibility(View.GONE);
					 }else{
						 if(product.paper_book_pre_sale == 1){
							 paper.setText(getString(R.string.product_add_cart_yuding));
						 }
						 // The stock check runs after the pre-sale check, so an out-of-stock label
						 // replaces a pre-sale label, and setting paperBookInStock to false makes
						 // onClick ignore the button.
						 if(product.paper_book_stock_status == 0){
							 paper.setTextColor(getResources().getColor(R.color.fuxk_base_color_white));
							 paper.setBackgroundDrawable(getResources().getDrawable(R.drawable.product_cart_bar_disstock_shape));
							 paper.setText(getResources().getString(R.string.fuxk_cart_disable_stock));
							 paperBookInStock = false;
						 }
					 }
				 }else{
					 if(product.getPre_sale() == 1){
						 paper.setText(getString(R.string.product_add_cart_yuding));
					 }
					 if(product.getStock_status() == 0){
						 paper.setTextColor(getResources().getColor(R.color.fuxk_base_color_white));
						 paper.setBackgroundDrawable(getResources().getDrawable(R.drawable.product_cart_bar_disstock_shape));
						 paper.setText(getResources().getString(R.string.fuxk_cart_disable_stock));
						 paperBookInStock = false;
					 }
				 }

		 }
		 rootView.findViewById(R.id.normal_title_back).setOnClickListener(new PreReaderBackListener(PreReaderH5Fragment.this));
		 TextView mTitleName = (TextView) rootView.findViewById(R.id.normal_title_name);
		 mTitleName.setText(title);
		
		 rootView.setOnTouchListener(new PreReaderTouchListener(PreReaderH5Fragment.this));
		return rootView;
	 }
	 
	@Override
	 public void onResume() {
	  super.onResume();
	 }
	@Override
	 public void onDestroy() {
		 super.onDestroy();
	 }
	
	 @Override
	 public void onDestroyView() {
        super.onDestroyView();
        // Clears every child of rootView's parent, which detaches rootView from that parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }
	    @Override
	    public void onDetach() {
	        super.onDetach();
	        // The event is logged and the Countly session time is reset only when the host is an
	        // ActivityProduct.
	        if (context instanceof ActivityProduct) {
	            // 埋点
	            AppLogger.logEventFull(context, 1010, 6000, "", "", 0, "");
	            Countly.resetSessionTime();
	        }
	    }
}
