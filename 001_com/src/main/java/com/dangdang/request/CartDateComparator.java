/*
 * Orders cart entries newest first by their addCartDate string, breaks ties by ascending
 * productId, and lets compareEmpty push entries lacking a date or ID to the end.
 */
package com.dangdang.request;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

/**
 * 排序
 *
 */
public final class CartDateComparator implements Comparator<Object> {
  final CartListRequest owner;

  CartDateComparator(CartListRequest owner) {
    this.owner = owner;
  }
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Both arguments must be CartProductEntity: the casts run first and throw ClassCastException for
   * anything else.
   */
  @Override
  public final int compare(Object first, Object second) {
    CartProductEntity firstEntity = (CartProductEntity) first;
    CartProductEntity secondEntity = (CartProductEntity) second;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{firstEntity, secondEntity}, this, patchRedirect, false, 32070, new Class[]{CartProductEntity.class, CartProductEntity.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }

    // 按加入购物车时间倒序，时间相同时按商品ID升序
    String firstDate = firstEntity.addCartDate;
    String secondDate = secondEntity.addCartDate;
    // Entries with an empty date sort after dated ones and compare equal among themselves.
    if (!CommonUtils.isEmptyString(firstDate) && !CommonUtils.isEmptyString(secondDate)) {
      // Dates compare as plain strings, so the order is lexicographic; with firstDate "b" and
      // secondDate "a", "a".compareTo("b") is negative and first sorts ahead.
      int result = secondDate.compareTo(firstDate);
      if (result == 0) {
        String firstProductId = firstEntity.productId;
        String secondProductId = secondEntity.productId;
        if (!CommonUtils.isEmptyString(firstProductId) && !CommonUtils.isEmptyString(secondProductId)) {
          result = firstProductId.compareTo(secondProductId);
        } else {
          result = compareEmpty(firstProductId, secondProductId);
        }
      }

      return result;
    } else {
      return compareEmpty(firstDate, secondDate);
    }
  }

  /**
   * Returns 1 when only first is empty, -1 when only second is, else 0; compareEmpty("", "x") is
   * 1, so the empty entry sorts after.
   */
  private static int compareEmpty(String first, String second) {
    boolean firstEmpty = CommonUtils.isEmptyString(first);
    boolean secondEmpty = CommonUtils.isEmptyString(second);
    return firstEmpty == secondEmpty ? 0 : (firstEmpty ? 1 : -1);
  }
}
