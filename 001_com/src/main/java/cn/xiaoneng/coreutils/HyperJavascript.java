/*
 * Exposes methods that a WebView page calls from JavaScript, through @JavascriptInterface, to act
 * on taps inside chat content. Link and page taps share one 500 ms debounce and go to the listener
 * of the chat session found by the current setting id; link taps fall back to starting an activity
 * by intent action when there is no listener. The other calls start the leave-message activity,
 * send text messages through the SDK, or toggle the soft keyboard using the Activity kept by the
 * second constructor.
 */
package cn.xiaoneng.coreutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.chatsession.ChatSession;
import cn.xiaoneng.coreapi.TextMessageBody;
import cn.xiaoneng.coreapi.XNChatSDK;
import cn.xiaoneng.utils.NtLog;

import java.util.Calendar;

/**
 * Description:超链接地址点击效果
 */
public class HyperJavascript {
    /**
     * Time of the last accepted link or page tap, shared by OpenWebUrl and OpenOtherPage; starting
     * at 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 500;

    Context context;
    ChatSession chatSession = null;
    WebView webview;
    public static String rate = "";
    /**
     * Static, so every instance reads the Activity from the latest call to the Activity
     * constructor; Openkeyboard depends on it.
     */
    private static Activity activity;
    int clicknum = 0;
    public HyperJavascript(Context context, WebView webview){
        this.context = context;
        this.webview = webview;
    }

    public HyperJavascript(Activity context, ChatSession chatSessioninstant){
        this.activity = context;
        this.chatSession = chatSessioninstant;
        NtLog.i_logic("源生与html交互，url111activity="+this.activity);
    }

    @JavascriptInterface
    public void OpenWebUrl(String url){
        NtLog.i_logic("源生与html交互，OpenWebUrl,url="+url);
        long curTime = Calendar.getInstance().getTimeInMillis();
        // Taps 500 ms or less apart are dropped: after a tap at 1000, one at 1400 (gap 400) is
        // ignored and one at 1501 (gap 501) passes.
        if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curTime;
            // The session is looked up again on each accepted tap, replacing whatever the
            // constructor stored.
            chatSession = XNChatSDK.getInstance().findChatSessionBySettingid(GlobalParam.getInstance()._settingid);
            if(chatSession != null && chatSession.getChatSessionListener() != null){

                chatSession.getChatSessionListener().onOpenHyperUrlData(url);
            }else{
                Intent intent = new Intent();
                intent.setAction("com.xiaoneng.exploreactivity");
                intent.putExtra("urlintextmsg", url);
                GlobalParam.getInstance().accontext.startActivity(intent);
            }
        }

    }

    @JavascriptInterface
    public void OpenOtherPage(String url){
        NtLog.i_logic("源生与html交互，OpenOtherPage,i="+url);
        long curTime = Calendar.getInstance().getTimeInMillis();
        if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curTime;
            chatSession = XNChatSDK.getInstance().findChatSessionBySettingid(GlobalParam.getInstance()._settingid);
            if(chatSession != null && chatSession.getChatSessionListener() != null) {
                chatSession.getChatSessionListener().onOpenHyperPageData(url);
            }
        }

    }

    @JavascriptInterface
    public void OpenNTalkerPage(String url){
        NtLog.i_logic("源生与html交互，OpenNTalkerPage="+url);
        // A null url throws NullPointerException here.
        if(url.equals("leavemsg")){
            Intent intent = new Intent();
            intent.setAction("com.xiaoneng.leaveactivity");
            GlobalParam.getInstance().accontext.startActivity(intent);
        }else if(url.equals("apprise")){
        }
    }

    @JavascriptInterface
    public void SendMessage(int i,int clicknums,String textmsg){
        NtLog.i_logic("源生与html交互，SendMessag="+i+",clicknum="+clicknum+",clicknums="+clicknums);
        TextMessageBody textMessageBody = new TextMessageBody();
        textMessageBody.textmsg = textmsg;
        textMessageBody.fontsize = 20;
        textMessageBody.color = "0x000000";
        textMessageBody.italic = false;
        textMessageBody.bold = false;
        textMessageBody.underline = false;
        textMessageBody.isrobert = false;
        // Only an i of 0 or 1 sends; any other value logs and returns without sending, and
        // clicknums is only logged.
        if(i==0){
            XNChatSDK.getInstance().sendTextMessage(null,textMessageBody);
        }else if(i==1){
            textMessageBody.subMsgType=104;
            XNChatSDK.getInstance().sendTextMessage(null,textMessageBody);
        }

    }

    @android.webkit.JavascriptInterface
    public void Openkeyboard(String type) {
        // activity is set only by the Activity constructor; toggleSoftInput shows the keyboard
        // when hidden and hides it when shown.
        InputMethodManager ims = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @android.webkit.JavascriptInterface
    public void OpenDialog(String type) {
    }
}
