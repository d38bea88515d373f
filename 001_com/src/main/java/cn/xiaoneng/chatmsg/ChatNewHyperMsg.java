/*
 * Supports two separate uses of hyperlink content in chat. Built with a URL and a listener,
 * parseUrl hands the address to the shared HTTP client along with hyperhandler, whose main-thread
 * messages pass the result on to the listener. Built with an activity, session, WebView and text
 * message, the constructor at once configures that WebView, loads the message's HTML under the
 * message's URL, and stores the WebView back on the message. The activity is held in a static
 * field shared by all instances.
 */
package cn.xiaoneng.chatmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.chatsession.ChatSession;
import cn.xiaoneng.coreutils.HyperJavascript;
import cn.xiaoneng.utils.XNHttpClient;
import cn.xiaoneng.utils.XNRunnable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 聊天新窗口网页
 * 
 */
@NBSInstrumented
public class ChatNewHyperMsg {
	/**
	 * Because the field is static, the second constructor overwrites it for every instance, and
	 * each JavaScript bridge is created with the value current at that moment.
	 */
	private static Activity _activity;
	private ChatSession _chatSession;
	private String hyperurl;
	private Context context;
	private WebView wv;
	String html;
	AddWebviewListener addWebviewListener;

	/**
	 * Handler消息处理器
	 */
	final Handler hyperhandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// Code 10 passes msg.obj on as text, code 20 passes an empty string, and other
				// codes are ignored. A null obj, or a null listener as with the second
				// constructor, throws and is caught below.
				switch (msg.what) {
				case 10:
					addWebviewListener.addWebview(msg.obj.toString());
					break;
				case 20:
					addWebviewListener.addWebview("");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};
	
	public ChatNewHyperMsg(String hyperurl, AddWebviewListener addWebviewListener){
		this.addWebviewListener = addWebviewListener;
		
		context = GlobalParam.getInstance()._appContext;		
		this.hyperurl = hyperurl;
	}

	public ChatNewHyperMsg(Activity activity, ChatSession chatSession, WebView wv, ChatTextMsg textmsg) {
		_activity = activity;
		_chatSession = chatSession;
		
		context = GlobalParam.getInstance()._appContext;
		
		setWebview(wv, textmsg);
	}

	public void parseUrl(){
		// Objects built by the second constructor never set hyperurl, so for them this always
		// returns without making a request.
		if(TextUtils.isEmpty(hyperurl)){
			return ;
		}
		
		XNHttpClient.getInstance().addTask3(new XNRunnable(hyperhandler), hyperurl, hyperhandler);
	}

	private WebView setWebview(WebView wv, ChatTextMsg textmsg) {
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(false);// 不支持支持页面缩放
		wv.getSettings().setDefaultTextEncodingName("UTF-8");
		if (Build.VERSION.SDK_INT >= 21) {
			wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		// Cached copies are used even when expired, and the network is used only when there is no
		// cached copy.
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv.setBackgroundColor(Color.parseColor("#00000000")); //背景色设置透明
		wv.setHorizontalScrollBarEnabled(false);//水平不显示小方块
		wv.setVerticalScrollBarEnabled(false); //垂直不显示小方块
		wv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		final String baseUrl = textmsg.hyperurl;
		NBSWebLoadInstrument.setWebViewClient(wv, new NBSWebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri target = Uri.parse(url);
				Uri base = baseUrl == null ? null : Uri.parse(baseUrl);
				if (base != null && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
						&& TextUtils.equals(base.getScheme(), target.getScheme())) {
					view.loadUrl(url);
					return true;
				}
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, target);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					// NEW_TASK is set because the view's context need not be an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					view.getContext().startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning true in both branches means the WebView never navigates on its own.
				return true;
			}
			@Override
			public void onReceivedSslError(WebView view,  SslErrorHandler handler, SslError error) {
				// Cancelling stops the load on any certificate error, with no prompt.
				handler.cancel();
			};
		});
		// Pages can call the bridge under the name "ntalker".
		wv.addJavascriptInterface(new HyperJavascript(_activity, _chatSession), "ntalker");
		wv.loadDataWithBaseURL(textmsg.hyperurl, textmsg.textmsg, "text/html", "utf-8", null);
		
		textmsg.webview = wv;
		return wv;
	}

	public interface AddWebviewListener {
		void addWebview(String html);
	}

}
