/*
 * Lets the user add a remark to a product blurb and image and post it to one of two microblog
 * services, chosen by the shareType extra (sina or tencent). onCreate lays out the page, works out
 * the character budget and binds an account. For tencent it reuses a token serialized in shared
 * preferences, or opens an authorization web view whose result comes back through
 * onActivityResult. For sina it reads a stored OAuth2 token and requests the user's profile. The
 * token and sinaToken fields carry login state between these callbacks and setTitleOperate, which
 * posts and closes the page, while the switch control logs the current account out and starts a
 * fresh login.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.WeiboTokenStore;
import com.dangdang.buy2.weibo.api.PostStatusRequest;
import com.dangdang.buy2.share.api.RevokeTokenRequest;
import com.dangdang.buy2.share.api.UserInfoRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.ByteCodec;
import com.dangdang.image.ImageLoader;
import com.tencent.weibo.webview.OAuthV1AuthorizeWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePageActivity extends NormalActivity
{
    Context context;
    ImageView avatarView;
    TextView nickView;
    TextView countView;
    /**
     * Tencent login state: filled from shared preferences by hasSavedTencentToken, from the
     * authorization result in onActivityResult, or by the c_2 calls in bindTencent;
     * setTitleOperate posts with whatever it holds.
     */
    private com.tencent.weibo.e.b_2 token;
    private String accessKey = "null";  //一定设置为null
    private String consumerKey = "";
    private String consumerSecret = "";
    String imagePath = "";
    private String shareType;
    private TextView shareTextView;
    private TextView switchButton;
    private View switchArea;
    private View loadingView;
    /**
     * True while a sina token revocation is in flight; it blocks further switch clicks until
     * SinaLogoutCallback clears it on success or on error.
     */
    private boolean isSending = false;
    private EditText editText;
    private InputMethodManager imm;


    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_page);
        setTitleOperateRight(R.string.mix_share, -1);
        this.context = this;
        Intent intent = getIntent();
        this.imagePath = intent.getStringExtra("");
        detail = intent.getStringExtra("detail");
        shareType = intent.getStringExtra("shareType");
        extraText = intent.getStringExtra("");
        countView = (TextView) this.findViewById(R.id.txt_num);
        // Character budget is 140, or 130 when extraText is present, minus the detail length; e.g.
        // extraText present and a 30-char detail leave 100.
        int totalNum  = extraText != null ? 130 : 140;
        
        if (detail != null){
        	totalNum -=  detail.length();
        	// Trimming happens after the budget is taken, so with no extraText a 150-char detail
        	// still gives 140 - 150 = -10 and is shown as its first 120 chars plus an ellipsis.
        	if(detail.length() >= 140){
        		detail = detail.substring(0,120) + "...";
        	}
        }
        
        countView.setText(String.valueOf(totalNum));
        editText = (EditText) findViewById(R.id.search_edit_input);
        // With no budget left, the counter, input box and divider are hidden, so the user cannot
        // add a remark and the post carries only detail and extraText.
        if(totalNum<=0){
        	countView.setVisibility(TextView.GONE);
        	editText.setVisibility(EditText.GONE);
        	findViewById(R.id.divider).setVisibility(View.GONE);
        }
        // The watcher gets the same budget that the counter shows at start.
        TextWatcher textWatcher = new RemainingCharCountWatcher(this,totalNum);
        
        editText.addTextChangedListener(textWatcher);
        nickView = (TextView) this.findViewById(R.id.item_msg);
        shareTextView = (TextView) this.findViewById(R.id.shareTxt);
        switchButton = (TextView) this.findViewById(R.id.switch_btn);
        switchArea = this.findViewById(R.id.share_swich_id);
        loadingView = this.findViewById(R.id.loading);
        avatarView = (ImageView) this.findViewById(R.id.color_flag1);
        TextView detailView = (TextView) this.findViewById(R.id.txt_det);
        ImageView imageView = (ImageView) this.findViewById(R.id.img);
        detailView.setText(detail);
        // Falls back to the app icon when the image file is absent; getLogoPath makes the same
        // existence check to pick the upload image.
        if (!new File(imagePath).exists()) {
            imageView.setImageResource(R.drawable.icon);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            imageView.setImageBitmap(bitmap);
        }

        switchButton.setOnClickListener(new SwitchClickListener());
        switchArea.setOnClickListener(new SwitchClickListener());
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Title and share text depend on shareType; any other value leaves the page without an
        // account binding.
        if (shareType != null && shareType.equals("tencent")) {
            setTitleInfo(getString(R.string.mix_share_tencent));
            shareTextView.setText(String.format(context.getResources().getString(R.string.share_tencen)));
            bindTencent();
        } else if (shareType != null && shareType.equals("sina"))
        {
            setTitleInfo(getString(R.string.mix_share_sina));
            shareTextView.setText(String.format(context.getResources().getString(R.string.share_sina)));
            // An empty uid means there was no earlier sina login, so no profile request is made;
            // login then starts only when the user posts or taps the switch.
            sinaToken = WeiboTokenStore.readToken(this);
            if (!TextUtils.isEmpty(sinaToken.getUid()))
                bindSinaAccount(sinaToken);
        }
    }
    
    private String extraText = "";
    private String detail = "";
    Handler handler = new Handler();
    public com.sina.weibo.sdk.auth.Oauth2AccessToken sinaToken;

    /**
     * If nothing was saved, prepares a fresh object from the key fields, runs it through c_2.a and
     * opens OAuthV1AuthorizeWebView with request code 1, whose result lands in onActivityResult.
     * Otherwise token, already filled by hasSavedTencentToken, goes through c_2.b, and the
     * nickname and avatar are taken from the data object of the JSON response. Exceptions along
     * the way are printed and swallowed.
     */
    private void bindTencent() {
        boolean bindResult = hasSavedTencentToken();
        if (false == bindResult) {
            // accessKey, consumerKey and consumerSecret seed the new object through its
            // constructor and the b and c calls.
            token = new com.tencent.weibo.e.b_2(accessKey);
            token.b(consumerKey);
            token.c(consumerSecret);
            try {
                token = com.tencent.weibo.e.c_2.a(token);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            Intent intent = new Intent(this, OAuthV1AuthorizeWebView.class);
            intent.putExtra("oauth", token);
            startActivityForResult(intent, 1);
        } else {
            try {
                token = com.tencent.weibo.e.c_2.b(token);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            com.tencent.weibo.a.d weiboReadFeeds = new com.tencent.weibo.a.d("1.0");
            String userTencent = "";

            try {
                userTencent = weiboReadFeeds.a(token, "json");
                JSONObject jo = new JSONObject(userTencent);
                if (jo != null) {
                    JSONObject data = jo.optJSONObject("data");
                    String nick = data.optString("nick", "");
                    String headPhoto = data.optString("head", "");
                    if (headPhoto != null) {
                        ImageLoader.getInstance().display(this.context, headPhoto + "", avatarView);
                    }
                    AppLogger.info("ShopApp", nick);
                    nickView.setText(nick);
                    AppLogger.info("ShopApp", userTencent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            weiboReadFeeds.a();
        }

    }

    private void bindSinaAccount(com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
        UserInfoRequest request = new UserInfoRequest(token);
        // The uid is parsed as a long; callers only reach here with a non-empty uid or a valid
        // session token, and WeiboUserInfoListener receives the profile.
        request.showUser(Long.parseLong(token.getUid()), new WeiboUserInfoListener(this));
    }

    /**
     * Reads the ByteCodec-encoded serialized object from tencenToken/tokenKey, the place
     * onActivityResult writes it, and stores it in token as a side effect. Returns true only when
     * a non-null object was read; stream, format or class errors are caught and give false.
     */
    private boolean hasSavedTencentToken() {
        SharedPreferences sp = getSharedPreferences("tencenToken", Context.MODE_PRIVATE);
        String tokenStr = sp.getString("tokenKey", "");

        boolean result = false;
        byte[] bytes = ByteCodec.decode(tokenStr.getBytes());
        ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
        ObjectInputStream objectIn;
        try {
            objectIn = new ObjectInputStream(byteIn);
            try {
                token = (com.tencent.weibo.e.b_2) objectIn.readObject();
                objectIn.close();
                if (token != null) {
                    result = true;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Handles request code 1 from bindTencent. Result code 1 carries the authorized token under
     * the oauth extra; it is serialized, ByteCodec-encoded and saved so hasSavedTencentToken finds
     * it next time, then used to show the profile as bindTencent does. Cancelling authorization
     * closes the whole page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                token = (com.tencent.weibo.e.b_2) data.getExtras().getSerializable("oauth");
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream objectOut;
                try {
                    objectOut = new ObjectOutputStream(byteOut);
                    objectOut.writeObject(token);
                    String base64 = new String(ByteCodec.encode(byteOut.toByteArray()));
                    SharedPreferences sp = getSharedPreferences("tencenToken", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("tokenKey", base64);
                    editor.commit();
                    objectOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Runs after saving, so the stored copy is the token as returned by the web
                    // view, not the result of c_2.b.
                    token = com.tencent.weibo.e.c_2.b(token);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                com.tencent.weibo.a.d weiboReadFeeds = new com.tencent.weibo.a.d("1.0");
                String userTencent = "";
                try {
                    userTencent = weiboReadFeeds.a(token, "json");
                    JSONObject jo = new JSONObject(userTencent);
                    if (jo != null) {
                        JSONObject data1 = jo.optJSONObject("data");
                        String nick = data1.optString("nick", "");
                        String headPhoto = data1.optString("head", "");
                        if (headPhoto != null) {
                            ImageLoader.getInstance().display(this.context, headPhoto + "", avatarView);
                        }
                        AppLogger.debug("ShopApp", nick);
                        nickView.setText(nick);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                weiboReadFeeds.a();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    private final class SwitchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Only the share_swich_id area acts here, and only when no revocation is pending.
            switch (view.getId()) {
                case R.id.share_swich_id:
                    if (!isSending) {
                        if (shareType != null && shareType.equals("sina")) {
                            // A valid sina session is revoked first and SinaLogoutCallback then
                            // starts a new login; without one, the login starts at once.
                            if (sinaToken != null && sinaToken.isSessionValid()) {
                                loadingView.setVisibility(View.VISIBLE);
                                isSending = true;
                                RevokeTokenRequest request = new RevokeTokenRequest(sinaToken);
                                request.revokeToken(new SinaLogoutCallback());
                            } else {
                                startSinaLogin();
                            }
                        }
                        if (shareType != null && shareType.equals("tencent")) {
                            // Blanks the saved tencent token, then reruns bindTencent.
                            SharedPreferences sp = getSharedPreferences("tencenToken", Context.MODE_PRIVATE);
                            sp.edit().putString("tokenKey", "").commit();
                            bindTencent();
                        }
                    }
            }
        }
    }

    /**
     * Builds the auth info with a redirect address and scope list and authorizes through the
     * SsoHandler kept in mSsoHandler; the outcome arrives at SinaShareListener.
     */
    private void startSinaLogin() {
        com.sina.weibo.sdk.auth.AuthInfo weiboAuth = new com.sina.weibo.sdk.auth.AuthInfo(this, "", "http://www.shop.example", "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog");

        if (this instanceof NormalActivity) {
            mSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, weiboAuth);
            mSsoHandler.authorize(new SinaShareListener());
        }
    }

    final class SinaShareListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

        @Override
        public final void onCancel() {
        }

        @Override
        public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException exception) {
        }

        @Override
        public final void onComplete(Bundle values) {
            AppLogger.debug("ShopApp", "sina share onComplete");
            // Only a valid parsed token is saved through WeiboTokenStore and bound; otherwise
            // nothing changes and the user stays logged out.
            com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                WeiboTokenStore.saveToken(SharePageActivity.this, accessToken);
                sinaToken = accessToken;
                bindSinaAccount(sinaToken);
            }
        }
    }

    private final class SinaLogoutCallback implements com.sina.weibo.sdk.net.RequestListener {

        private SinaLogoutCallback() {
        }

        /**
         * A failed revocation keeps the current token and just re-enables the switch.
         */
        public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
            loadingView.setVisibility(View.GONE);
            isSending = false;
        }

        public final void onComplete(String result) {
            // Logs out only when the response JSON has result equal to true, ignoring case: the
            // SDK preference file is cleared, sinaToken is dropped and a new login starts. A
            // missing field or bad JSON is printed and ignored. In every case the spinner is
            // hidden and isSending reset at the end.
            if (!TextUtils.isEmpty(result))
                try {
                    JSONObject obj = new JSONObject(result);
                    String value = obj.getString("result");
                    if ("true".equalsIgnoreCase(value)) {
                        Context activityContext = SharePageActivity.this;
                        if (activityContext != null) {
                            SharedPreferences.Editor editor = activityContext.getSharedPreferences("com_weibo_sdk_android",
                                    Context.MODE_APPEND).edit();
                            editor.clear();
                            editor.commit();
                        }
                        sinaToken = null;
                        startSinaLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            loadingView.setVisibility(View.GONE);
            isSending = false;
        }
    }

    /**
     * Runs when the right title action set in onCreate is pressed.
     */
    @Override
    public void setTitleOperate( TitleOperateSide side ) {

        String inputStr = editText.getText().toString().trim();
        if (shareType != null && shareType.equals("sina")) {
            // Without a valid sina session the user is sent to log in and the page stays open, so
            // the post has to be sent again after login.
            if (sinaToken != null && sinaToken.isSessionValid()) {
                PostStatusRequest request = new PostStatusRequest(sinaToken);
                Bitmap bmp = null;
                try {
                    // If decoding the upload image throws an error or exception, the app icon
                    // bitmap is posted instead.
                    bmp = BitmapFactory.decodeFile(getLogoPath());
                } catch (OutOfMemoryError e1) {
                    AppLogger.debug("ShopApp", "");
                    bmp = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.icon)).getBitmap();
                } catch (Exception e) {
                    AppLogger.debug("ShopApp", "");
                    bmp = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.icon)).getBitmap();
                }
                // E.g. input Nice, detail Book and extraText X give Nice, a newline, then BookX;
                // the tencent text below has no newline.
                StringBuilder sharedTxt = new StringBuilder(inputStr).append("\n").append(detail).append(extraText);

                request.post(sharedTxt.toString(), bmp, new ShareResultListener2(this));
            } else {
                startSinaLogin();
                return;
            }
        } else if (shareType != null && shareType.equals("tencent")) {
            com.tencent.weibo.a.c_2 weiboPub = new com.tencent.weibo.a.c_2("1.0");
            try {
                StringBuilder sharedTxt = new StringBuilder(inputStr).append(detail).append(extraText);
                // The tencent post passes the file path from getLogoPath rather than a decoded
                // bitmap.
                weiboPub.a(token, "json", sharedTxt.toString(), "", "", "", getLogoPath(), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            weiboPub.a();
        }
        // Both posting branches reach here: the keyboard is hidden, the sent toast is shown and
        // the page closes without waiting for a post result.
        editText.clearFocus();
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        showTitleToast(getString(R.string.isSended),Toast.LENGTH_LONG);
        finish();
    }

    /**
     * Returns imagePath when that file exists. Otherwise copies the icon.png classpath resource,
     * in 1024-byte chunks, into a fixed file under /sdcard/myImage and returns that path. Any
     * exception during the copy is printed and leaves the result null; a failure creating the
     * directory is ignored and only shows up if creating the file then fails.
     */
    private String getLogoPath() {
        String path = null;
        try {
            File local = new File(imagePath);
            if (!local.exists()) {
                try {
                    File dir = new File("/sdcard/myImage/");
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                } catch (Exception e) {
                }
                File file = new File("/sdcard/myImage/logo_QWeibo.jpg");
                file.createNewFile();
                InputStream input = SharePageActivity.class.getResourceAsStream("/res/drawable-hdpi/icon.png");
                FileOutputStream output = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                input.close();
                output.close();
                path = "/sdcard/myImage/logo_QWeibo.jpg";
            } else {
                path = imagePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
    
}
