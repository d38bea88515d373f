/*
 * Handles clicks on message-center floors and the requests behind them, sharing state between the
 * click path, the login result and two request callbacks. A click records the view and its Integer
 * tag in lastClickedView and clickType. It then opens a detail screen, routes a jump URL, or sends
 * a logged-out user to login. When login returns, onActivityResult reloads the list with type 2,
 * and MessageListCallback puts the fresh item into the stored view and calls retryPendingClick to
 * finish the click. Request methods and click handlers stop early when isHostUnavailable reports
 * the host gone or finishing.
 */
package com.dangdang.buy2.messagecenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MyMessageCenterDetailActivity;
import com.dangdang.buy2.messagecenter.model.GoodsMessageItem;
import com.dangdang.buy2.messagecenter.model.MessageList;
import com.dangdang.buy2.messagecenter.model.PictureMessageItem;
import com.dangdang.buy2.messagecenter.model.SpecialMessageItem;
import com.dangdang.buy2.messagecenter.request.CleanAllMessageRequest;
import com.dangdang.buy2.messagecenter.request.MessageListRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MessageCenterPushHandler implements View.OnClickListener {
    /**
     * Static hook for the Robust patch runtime; every PatchProxy.proxy call in this class passes
     * it so that a patch can take over that method.
     */
    public static ChangeQuickRedirect patchRedirect;
    private final String pushTag = "message_center_push";
    /**
     * View of the latest Integer-tagged click, kept so a click interrupted by login can be
     * replayed; MessageListCallback also reads it. It is null until the first such click.
     */
    View lastClickedView;
    MessageCenterView host;
    /**
     * Floor type of that click: 1 is a picture item that needs login, 2 a goods item, 3 a
     * promotion. It stays 0 until a tagged click, and then retryPendingClick and onActivityResult
     * do nothing.
     */
    int clickType;
    /**
     * Time in ms of the last accepted click, read and updated only by isFastDoubleClick; it starts
     * at 0.
     */
    private long lastClickTime;
    // 30 天
    private final long retentionMillis = 2592000000L;
    /**
     * Shared result holder passed to each MessageListRequest; MessageListCallback hands it to the
     * host or looks up fresh items in its messagesByTemplate.
     */
    MessageList messageApi = new MessageList();

    private MessageCenterPushHandler(MessageCenterView host) {
        this.host = host;
    }

    /**
     * Factory used because the constructor is private; a patch may supply its own instance,
     * otherwise a handler bound to host is created.
     */
    public static MessageCenterPushHandler newInstance(MessageCenterView host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null, patchRedirect, true, 16972,
                                new Class[]{MessageCenterView.class}, MessageCenterPushHandler.class);
        if (result.isSupported) {
            return (MessageCenterPushHandler) result.result;
        }
        return new MessageCenterPushHandler(host);
    }

    public final void openNotificationSettings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16973, new Class[0],
                        Void.TYPE).isSupported) {
            return;
        }
        // Picks the intent by API level: 26 and up uses the APP_PACKAGE extra, 21 to 25 pass
        // app_package and app_uid, and 19 opens the app details page. Other levels below 21 add
        // NEW_TASK and open app details from 9 up, or the InstalledAppDetails screen at 8 and
        // below.
        try {
            Intent localIntent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 8.0手机
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", this.host.getContext().getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // 5.0-7.0手机
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package", this.host.getContext().getPackageName());
                localIntent.putExtra("app_uid", this.host.getContext().getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // 4.4手机
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.addCategory("android.intent.category.DEFAULT");
                localIntent.setData(Uri.parse("package:" + this.host.getContext().getPackageName()));
            } else {
                // 4.4以下手机
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", this.host.getContext().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", this.host.getContext().getPackageName());
                }
            }
            this.host.getContext().startActivity(localIntent);
        } catch (Throwable localThrowable) {
            // First fallback when the chosen intent cannot start: the plain app details page for
            // this package.
            try {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16974, new Class[0],
                                Void.TYPE).isSupported) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", this.host.getContext().getPackageName(), null));
                    this.host.getContext().startActivity(intent);
                }
            } catch (Throwable localThrowable2) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16975, new Class[0],
                                Void.TYPE).isSupported) {
                    // Last resort is the top-level settings screen; if that fails too, the error
                    // is only printed and the user sees nothing.
                    try {
                        Intent localIntentError = new Intent("android.settings.SETTINGS");
                        this.host.getContext().startActivity(localIntentError);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 调用清除消息接口
    public final void loadPushSettings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16976, new Class[0],
                        Void.TYPE).isSupported) {
            return;
        }
        if (isHostUnavailable()) {
            return;
        }
        // Spinner and toast are off because PushSettingsCallback decides the outcome: it reloads
        // the list with type 1 on success, or toasts the server message on failure.
        CleanAllMessageRequest request = new CleanAllMessageRequest(host.getContext());
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new PushSettingsCallback(this, request));
    }

    /**
     * @param requestType 1 为刷新列表，2 为登录后同步当前点击的楼层
     */
    public final void loadMessageList(int requestType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestType)}, this, patchRedirect, false, 16977,
                        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isHostUnavailable()) {
            return;
        }
        // 消息盒子列表
        MessageListRequest messageList = new MessageListRequest(host.getContext(), messageApi);
        messageList.setShowLoading(false);
        messageList.setShowToast(false);
        messageList.asyncJsonRequest(new MessageListCallback(this, requestType, messageList));
    }

    /**
     * True when there is no host or its activity is finishing. The host's context must be an
     * Activity, because it is cast here.
     */
    final boolean isHostUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16978, new Class[0],
                        Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (host == null) {
            return true;
        }
        if (((Activity) host.getContext()).isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16979, new Class[]{View.class},
                        Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks within 500 ms of the last accepted one are dropped before any state changes.
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 安全判断
        if (isHostUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Views that carry an Integer floor type and are not ImageViews go through the switch.
        // ImageViews, and views with a missing or non-Integer tag, fall to handleImageTag, which
        // reads the tag_magic_img_carry key instead.
        Object action = v.getTag();
        if (action != null && !(v instanceof ImageView)) {
            if (action == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (action instanceof Integer) {
                int type = (int) action;
                // Stored before dispatch so that, after a login round trip, onActivityResult and
                // MessageListCallback know which view and floor to replay.
                lastClickedView = v;
                clickType = type;
                switch (type) {
                    case 1:// 需要登录的楼层
                        if (AppPreferences.isUserLoggedIn(this.host.getContext())) {
                            handleItemTag(v);
                        } else {
                            // Opens login with request code 4132, which onActivityResult matches
                            // to resume this click.
                            UrlDispatcher.getInstance().route(this.host.getContext(), "login://")
                                            .setRequestCode(4132).open();
                        }
                        break;
                    case 2:
                        handleActivityTag(v);
                        break;
                    case 3:// 优惠促销楼层
                        DebugLog.logEventDetailed(this.host.getContext(), 1888, 6900, "",
                                        "", 0, "floor=优惠促销");
                        // Item data sits on the view under the Integer.MIN_VALUE tag key. Each
                        // handler checks the item's class before casting, so a view carrying a
                        // different item type does nothing.
                        if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(
                                        Integer.MIN_VALUE) instanceof SpecialMessageItem) {
                            SpecialMessageItem item = (SpecialMessageItem) v.getTag(Integer.MIN_VALUE);

                            UrlDispatcher.getInstance().route(host.getContext(), item.jumpUrl).open();
                        }
                        break;
                    default:
                        break;
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            handleImageTag(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        handleImageTag(v);
        NBSActionInstrumentation.onClickEventExit();
        return;
    }

    /**
     * 处理商品消息楼层
     *
     * @param v
     */
    private void handleActivityTag(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16980, new Class[]{View.class},
                        Void.TYPE).isSupported) {
            return;
        }
        // Goods items carry no versionFlag, so -1 is passed, and a goods item without a jump URL
        // always opens MyMessageCenterDetailActivity.
        if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(
                        Integer.MIN_VALUE) instanceof GoodsMessageItem) {
            GoodsMessageItem item = (GoodsMessageItem) v.getTag(Integer.MIN_VALUE);
            DebugLog.logEventDetailed(host.getContext(), 1888, 6900, "",
                            "", 0, "floor=" + item.goodsTitle);
            openMessageDetail(item.goodsJumpUrl, item.key, item.goodsTitle, -1);
        }
    }

    /**
     * 处理图文消息楼层
     *
     * @param v
     */
    private void handleItemTag(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16981, new Class[]{View.class},
                        Void.TYPE).isSupported) {
            return;
        }
        // Picture items pass their own versionFlag, which picks the detail activity when the item
        // has no jump URL.
        if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(
                        Integer.MIN_VALUE) instanceof PictureMessageItem) {
            PictureMessageItem item = (PictureMessageItem) v.getTag(Integer.MIN_VALUE);
            DebugLog.logEventDetailed(host.getContext(), 1888, 6900, "",
                            "", 0, "floor=" + item.title);
            openMessageDetail(item.jumpUrl, item.key, item.title, item.versionFlag);
        }
    }

    private void openMessageDetail(String jumpUrl, String key, String title, int versionFlag) {
        if (PatchProxy.proxy(new Object[]{jumpUrl, key, title, Integer.valueOf(versionFlag)}, this, patchRedirect,
                        false, 16982,
                        new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The isEmpty check must come first, since it also catches null before equals is called.
        // Null or empty opens a local detail screen with title and key extras, "-1" does nothing,
        // and any other value goes through UrlDispatcher. Example: jumpUrl "" with versionFlag 1
        // opens NewMessageCenterDetailActivity.
        if (TextUtils.isEmpty(jumpUrl)) {
            Intent intent;
            if (versionFlag == 1) {
                intent = new Intent(host.getContext(), NewMessageCenterDetailActivity.class);
            } else {
                intent = new Intent(host.getContext(), MyMessageCenterDetailActivity.class);
            }
            intent.putExtra("title", title);
            intent.putExtra("type", key);
            host.getContext().startActivity(intent);
        } else if (jumpUrl.equals("-1")) {
            return;
        } else {
            UrlDispatcher.getInstance().route(host.getContext(), jumpUrl).open();
        }
    }

    private void handleImageTag(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16984, new Class[]{View.class},
                        Void.TYPE).isSupported) {
            return;
        }
        // Only image type 3, a promotion item, is acted on; other types and a missing tag are
        // ignored.
        if (v.getTag(R.id.tag_magic_img_carry) == null) {
            return;
        }
        Object imgTag = v.getTag(R.id.tag_magic_img_carry);
        if (imgTag instanceof Integer) {
            int imgType = (int) imgTag;
            switch (imgType) {
                case 3:
                    if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(
                                    Integer.MIN_VALUE) instanceof SpecialMessageItem) {
                        SpecialMessageItem item = (SpecialMessageItem) v.getTag(Integer.MIN_VALUE);

                        UrlDispatcher.getInstance().route(host.getContext(), item.jumpUrl).open();
                    }
                    break;
            }
        }
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, patchRedirect,
                        false, 16985, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                        Void.TYPE).isSupported) {
            return;
        }
        if (isHostUnavailable()) {
            return;
        }
        // 登录页返回
        if (i != 4132) {
            return;
        }
        if (isHostUnavailable()) {
            return;
        }
        if (!AppPreferences.isUserLoggedIn(this.host.getContext())) {
            return;
        }
        // Type 1 and 2 items may change after login, so the list is reloaded with type 2 and
        // MessageListCallback replays the click with the fresh item. Type 3 is routed at once from
        // the stored view.
        if (clickType == 3) {
            if (this.lastClickedView.getTag(Integer.MIN_VALUE) != null && this.lastClickedView.getTag(
                            Integer.MIN_VALUE) instanceof SpecialMessageItem) {
                SpecialMessageItem item = (SpecialMessageItem) this.lastClickedView.getTag(
                                Integer.MIN_VALUE);

                UrlDispatcher.getInstance().route(host.getContext(), item.jumpUrl).open();
            }
        } else if (clickType == 1 || clickType == 2) {
            loadMessageList(2);
        }
    }

    private boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16983, new Class[0],
                        Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Example: with the last accepted click at 1000 ms and now 1300, the offset is 300, so
        // this returns true and lastClickTime stays 1000. At 1600 the offset is 600, so it returns
        // false and lastClickTime becomes 1600. An offset of exactly 0 counts as a new click, and
        // abs also covers a clock set backwards.
        long currentTime = System.currentTimeMillis();
        long offset = Math.abs(currentTime - lastClickTime);
        if (0 < offset && offset < 500L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public final void retryPendingClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16986, new Class[0],
                        Void.TYPE).isSupported) {
            return;
        }
        // Replays the stored click for types 1 and 2 with whatever item the view's tag now holds.
        // lastClickedView must be non-null here, because it is passed straight to the handlers.
        switch (this.clickType) {
            case 1:
                handleItemTag(this.lastClickedView);
                break;
            case 2:
                handleActivityTag(this.lastClickedView);
                break;
        }
    }
}
