/*
 * Builds the rows of a debug toggle screen. The first two rows report performance monitors read
 * from PerformanceSwitch, and after them comes one row per A/B flag, with its state read from
 * KvStore. getItems pairs abFlagKeys with abFlagTitles by index. DebugItem.type tells the kinds
 * apart: 1 for flag rows that carry a key, and 2 or 3 for the monitor rows.
 */
package com.dangdang.shakedebug;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.utils.PerformanceSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DebugItemProvider {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * A/B测试的开关
   * 可以增加更多已有的Flag
   */
  private String[] abFlagKeys = {"FLAG_IS_NEW_CHECKOUT_", "is_new_shop", "is_new_dd_shop",
      "FLAG_IS_CHECKOUT_COUPON_", "cash_coupon_native", "modify_button",
      "search_ab", "mypointab", "msg_center", "FLAG_IS_NEW_PAY_CENTER",
      "search_page_ver", "FLAG_NEW_HTTP_TO_HTTPS", "FLAG_IS_NEW_CHECKOUT_API","FLAG_IS_GESTURE_",
      "product_optimize", "is_flutter_feedback", "product_spot_price_android",
      "address_recognize_ab_android", "android_product_detail_ab","all_track_ab",
      "is_new_safety", "fingerprintAB", "slide_vcode_ab","logistics_map_ab",
      "write_evaluate_video_ab", "rich_double_feed"};
  /**
   * A/B测试的开关显示
   * 与abFlagKeys平行并对应
   */
  private final String[] abFlagTitles = {
      "结算页AB", "招商店铺AB", "自营店铺AB","结算页个性化送券","现金购券AB", "单品页按钮交换位置","搜索AB","签到页AB","消息中心AB",
      "支付收银台AB","搜索中间页AB","HttpToHttps_AB","支付接口改造","手势浮层AB","单品相关系列好书AB","Flutter意见反馈AB",
      "单品价格AB","识别地址AB","单品改原生","全埋点AB","安全中心AB","设备指纹","验证码AB","物流轨迹AB",
      "新版视频评论AB","当读双列feed"
  };

  /**
   * Not a singleton: without a patch, each call creates a new provider, so nothing is kept between
   * calls.
   */
  public static DebugItemProvider getInstance(){
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38407, new Class[0], DebugItemProvider.class);
    if (proxy.isSupported) {
      return (DebugItemProvider) proxy.result;
    }
    return new DebugItemProvider();
  }

  /**
   * Returns a new list on each call, and the enabled values are copied when it is built, so the
   * list does not follow later changes to the switches or the store.
   */
  public final List<DebugItem> getItems(Context context) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38408, new Class[]{Context.class}, List.class);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    List<DebugItem> items = new ArrayList<>();
    items.add(new DebugItem("列表Bind性能监控", 2, PerformanceSwitch.isBindMonitorEnabled()));
    items.add(new DebugItem("列表Measure性能监控", 3, PerformanceSwitch.isMeasureMonitorEnabled()));

    // The loop bound is abFlagKeys.length, so abFlagTitles needs at least as many entries or the
    // lookup throws ArrayIndexOutOfBoundsException. Both arrays hold 26 entries, and each title
    // must sit at the same index as its key.
    for (int i = 0; i < abFlagKeys.length; i++) {
      items.add(new DebugItem(abFlagTitles[i], abFlagKeys[i],
          KvStore.getInstance().getBoolean(abFlagKeys[i])));
    }
    return items;
  }

  public static class DebugItem {
    public String title;
    public String key;
    public boolean enabled;
    public int type;

    /**
     * Flag rows always get type 1 and carry the KvStore key they were read from.
     */
    public DebugItem(String title, String flagKey, boolean enabled) {
      this.title = title;
      this.enabled = enabled;
      this.key = flagKey;
      this.type = 1;
    }

    /**
     * Rows built here leave key null, so a reader that needs the key must check that type is 1
     * first.
     */
    public DebugItem(String title, int type, boolean enabled) {
      this.title = title;
      this.type = type;
      this.enabled = enabled;
    }
  }
}
