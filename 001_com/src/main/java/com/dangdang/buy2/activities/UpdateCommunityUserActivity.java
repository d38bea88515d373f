/*
 * Lets the user edit one profile field carried in a MyUserInfo parcelable and posts the new value
 * to the server. onCreate inflates the layout and calls initData. initData reads the title and the
 * field from the intent extras, closes the screen if the field is absent, and shapes the single
 * ClearEditText as a tall multi-line box or a single line depending on getMaxLength. A tap on the
 * right title button reaches setTitleOperate. It checks the edited text against the original
 * value, the key-specific character rules and getEditCount, and only then sends a POST
 * SetUserInfoRequest keyed by itemKey.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.MyUserInfo;
import com.dangdang.request.SetUserInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//编辑个人信息服务
@NBSInstrumented
public class UpdateCommunityUserActivity extends NormalActivity {

    /**
     * Robust hot-fix hook: when a patch is installed for a method, PatchProxy.proxy reports
     * isSupported and that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field being edited; it supplies the key, the current value, the hint, the length limit and
     * the layout mode, and is assigned only in initData.
     */
    private MyUserInfo userInfo;
    private ClearEditText itemInput;
    /**
     * itemKey is the request parameter name; itemValue is the starting text, used to reject a
     * submission that changes nothing.
     */
    private String itemKey;
    private String itemValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Even when a patch handles onCreate, the create-end trace is still closed before
        // returning, so it stays paired with startTracing.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5633, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_community_user);
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化各种参数
     */
    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5634, new Class[0], Void.TYPE).isSupported) {
            // Falls back to the default title when the extra is missing.
            String title = getIntent().getExtras().getString("COMMUNITY_TITLE", "编辑资料");

            userInfo = (MyUserInfo) getIntent().getExtras().getParcelable("COMMUNITY_INFO");
            // Without a field there is nothing to edit, so the screen closes before any view
            // lookups.
            if (userInfo == null) {
                finish();
                return;
            }
            itemKey = userInfo.getKey();
            itemValue = userInfo.getItem();
            setTitleInfo(title);

            itemInput = findViewById(R.id.et_item);

            // A limit above 1 selects a free-text box: a quarter of the screen height tall,
            // aligned top-left, unlimited lines and no clear icon. Otherwise the limit itself
            // becomes the line count, so a value of 1 gives a one-line, vertically centred input.
            if (userInfo.getMaxLength() > 1) {
                itemInput.getLayoutParams().height = mContext.getResources().getDisplayMetrics().heightPixels / 4;
                itemInput.disableClearIcon();
                itemInput.setGravity(Gravity.TOP | Gravity.LEFT);
                itemInput.setMaxLines(Integer.MAX_VALUE);
                itemInput.setSingleLine(false);
            } else {
                itemInput.setMaxLines(userInfo.getMaxLength());
                itemInput.setSingleLine(true);
                itemInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.CLIP_VERTICAL);
            }

            itemInput.setText(itemValue);
            itemInput.setHint(userInfo.getHint());

            // Shows the save label on the right of the title bar; taps on it arrive in
            // setTitleOperate with RIGHT.
            TextView textView = setTitleOperateRight(R.string.save, -1);
            textView.setTextColor(Color.parseColor("#FF8161"));
        }
    }

    /**
     * 右侧保存按钮点击
     *
     * @param side 被点击的标题栏按钮
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, changeQuickRedirect, false, 5635, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        if (side == TitleOperateSide.RIGHT) {  //右侧保存点击事件
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5637, new Class[0], Void.TYPE).isSupported) {
                // The input is trimmed before the comparison, so adding only surrounding spaces
                // counts as unchanged: an original of "abc" and an input of " abc " shows the
                // toast and sends nothing.
                if (TextUtils.equals(itemValue, itemInput.getText().toString().trim())) {
                    ToastManager.getInstance(mContext).showText("请修改后再提交");
                    return;
                }
                // These keys get extra checks. Spaces are tested on the untrimmed text, so even a
                // trailing space fails. CJK ideographs in U+4E00 to U+9FA5 are also rejected, and
                // so is an empty entry.
                boolean b = itemKey.equals("qq") || itemKey.equals("weixin") || itemKey.equals("email");
                if (b) {
                    String itemValueString = itemInput.getText().toString();
                    if (itemValueString.contains(" ")) {
                        ToastManager.getInstance(mContext).showText("请输入1-50位英文或数字");
                        return;
                    }
                    boolean isChineseWord = false;
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{itemValueString}, this, changeQuickRedirect, false, 5638, new Class[]{String.class}, Boolean.TYPE);
                    if (!result.isSupported) {
                        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
                        Matcher m = p.matcher(itemValueString);
                        isChineseWord = m.find();
                    } else {
                        isChineseWord = ((Boolean) result.result).booleanValue();
                    }
                    // An emptied value is rejected here only for these keys; other keys pass on to
                    // the length check.
                    if (isChineseWord || itemValueString.length() == 0) {
                        ToastManager.getInstance(mContext).showText("请输入1-50位英文或数字");
                        return;
                    }
                }
                // The trimmed length is compared with getEditCount, and the toast mentions Chinese
                // only for multi-line fields. For example, with an edit count of 20, a
                // 21-character entry is rejected with the range 1-20.
                if (itemInput.getText().toString().trim().length() > userInfo.getEditCount()) {
                    ToastManager.getInstance(mContext).showText("请输入1-" + userInfo.getEditCount() + "位英文" + (userInfo.getMaxLength() > 1 ? "、中文" : "") + "或数字");
                    return;
                }
                // The request carries just the one edited key, mapped to the trimmed value.
                HashMap<String, String> urlParams = new HashMap<String, String>();
                urlParams.put(itemKey, itemInput.getText().toString().trim());
                SetUserInfoRequest userInfoRequest = new SetUserInfoRequest(mContext, urlParams, "1");
                userInfoRequest.setRequestPost(true);
                // UpdateCommunityUserCallback, which holds this activity, handles the result.
                userInfoRequest.requestAsync(new UpdateCommunityUserCallback(UpdateCommunityUserActivity.this));
            }
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Hides the soft keyboard so it does not stay open while the screen is in the background.
        KeyboardUtils.hideKeyboardForActivity(this);

    }
    /**
     * This and the remaining overrides only report key and lifecycle events to NBS instrumentation
     * around the superclass calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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
