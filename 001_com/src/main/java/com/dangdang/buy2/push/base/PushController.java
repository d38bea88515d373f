/*
 * Base for push controllers that hold an Android context and declare operations to enable,
 * register and unregister push. Its one concrete method clears Xiaomi push state in order: topics,
 * then alias, then the push service.
 */
package com.dangdang.buy2.push.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.XMPushService;

import java.util.Iterator;
import java.util.List;

/** 推送control */
public abstract class PushController {
  /**
   * Patch hook checked at the start of unsubscribeAll; when PatchProxy reports the call as
   * supported, the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public Context context;

  public PushController(Context context) {
    this.context = context;
  }

  /**
   * 设置推送开关状态
   *
   * @param newstatus    true->on 或者 false->off
   */
  public abstract void setPushEnabled(boolean newstatus);

  public abstract void register();

  public abstract void unregister();
  
  /**
   * The three steps run in order inside one try block, so an error in an early step skips the
   * later ones and is only printed.
   */
  public final void unsubscribeAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18372, new Class[0], void.class)
        .isSupported) {
      return;
    }

    Context context = this.context;
    try {
      // A null topic list goes straight to alias removal.
      List topics = MiPushClient.getAllTopic(context);
      if (topics != null) {
        Iterator iter = topics.iterator();
        while (iter.hasNext()) {
          String topic = (String) iter.next();
          MiPushClient.unsubscribe(context, topic, null);
        }
      }
      // unset alias
      String curId = AppPreferences.getCustomId(this.context);
      // No alias is removed when the stored custom id is empty or the literal "0"; otherwise the
      // alias is the MD5 string of that id.
      if (!TextUtils.isEmpty(curId) && !"0".equals(curId)) {
        String alias = Md5Utils.md5String(curId);
        MiPushClient.unsetAlias(context, alias, null);
      }

      Intent intent = new Intent(context, XMPushService.class);
      context.stopService(intent);
    } catch (Throwable ignore) {
      ignore.printStackTrace();
    }
  }
}
