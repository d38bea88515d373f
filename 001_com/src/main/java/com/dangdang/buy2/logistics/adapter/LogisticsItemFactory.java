/*
 * Flattens one package of an order's express response into an ordered list of ExpressBase rows
 * whose status doubles as the adapter's view type, then appends recommendation rows. buildItems
 * first sets the package's isCanSpread flag on the input object, which addTraceInfos later copies
 * into each trace row, and then calls the add helpers in display order: package header, courier
 * detail, pickup notice, traces, banner, recommendation title and cards. hasPackage, directly or
 * in the caller, guards each read of orderPackages.get(index).
 */
package com.dangdang.buy2.logistics.adapter;

import android.text.TextUtils;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.logistics.model.DeliveryNotice;
import com.dangdang.buy2.logistics.model.ExpressBase;
import com.dangdang.buy2.logistics.model.ExpressDetail;
import com.dangdang.buy2.logistics.model.ExpressInfo;
import com.dangdang.buy2.logistics.model.ExpressTrackInfo;
import com.dangdang.buy2.logistics.model.OrderPackageInfo;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class LogisticsItemFactory {

	/**
	 * A null response yields an empty list; otherwise index selects the package in orderPackages,
	 * and an empty recommendCards adds no recommendation rows.
	 */
	public static List<ExpressBase> buildItems(NewGetOrderExpressInfo expressInfo, int index, List<RecommendItem> recommendCards) {
		// When a Robust patch in redirectPatch supports this method, its result replaces the whole
		// body; the same guard opens every method here.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ expressInfo, new Integer(index), recommendCards }, null, redirectPatch, true, 17700, new Class[]{
			NewGetOrderExpressInfo.class, int.class, List.class
		}, List.class);
		if (result.isSupported) {
			return (List<ExpressBase>) result.result;
		}

		if (expressInfo == null) {
            return new ArrayList<>();
        }
        ArrayList<ExpressBase> logisticsList = new ArrayList<>();

        if (hasPackage(expressInfo, index)) {
            ArrayList<NewGetOrderExpressInfo.Traces> traces = expressInfo.orderPackages.get(index).expressInfoList;
            if (traces != null && traces.size() > 1) {
				// Only packages with at least two traces and status 400 or 1000 can expand; for
				// example, two traces with status 300 leave isCanSpread false. This must run
				// before addTraceInfos, which copies the flag into each row.
				if (expressInfo.status == 400 || expressInfo.status == 1000) {
					expressInfo.orderPackages.get(index).isCanSpread = true;
				} else {
					expressInfo.orderPackages.get(index).isCanSpread = false;
				}
			} else {
                expressInfo.orderPackages.get(index).isCanSpread = false;
            }
        }

        if (expressInfo.isSplitPackage) {
            addPackages(expressInfo, index, logisticsList);
        }

        // The courier detail row needs status 300 or more but not a package, so addExpressDetail
        // checks hasPackage itself.
        if (expressInfo.status >= 300) {
            addExpressDetail(expressInfo, index, logisticsList);
        }

        if (hasPackage(expressInfo, index) && !TextUtils.isEmpty(expressInfo.orderPackages.get(index).pickUpId)) {
            addDeliveryNotice(expressInfo, index, logisticsList);
        }

        if (hasPackage(expressInfo, index) && !ListUtils.isEmpty(expressInfo.orderPackages.get(index).expressInfoList)) {
            addTraceInfos(expressInfo, index, logisticsList);
        }

        if (!StringUtils.isEmpty(expressInfo.bannerUrl)) {
            addBanner(expressInfo, logisticsList);
        }

        if (!ListUtils.isEmpty(recommendCards)) {
            // The title row goes in before the cards so it sits directly above them.
            addGuessLikeTitle(logisticsList);

            addGuessLikeItems(recommendCards, logisticsList);
        }

        return logisticsList;
    }

    private static void addGuessLikeItems(List<RecommendItem> recommendCards, ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ recommendCards, logisticsList }, null, redirectPatch, true, 17702, new Class[]{
			List.class, ArrayList.class
		}, void.class).isSupported) {
			return;
		}

		for (RecommendItem item : recommendCards) {
            ExpressBase temp = new ExpressBase();
            temp.setStatus(-9997);
            // 猜你喜欢处理
            FloorItem nextBookItem = DDModelTransformUtil.HulalaModelToToGuessLikeModel(item);
            FloorItem.Options options1 = FloorItem.Options.obtain().setEnabled(true);
            FloorItem.Options options2 = FloorItem.Options.obtain().setEnabled(false);
            if (nextBookItem != null) {
                // Cards at even list positions get enabled options and odd ones disabled, e.g.
                // cards 0 and 2 enabled and card 1 disabled; indexOf returns the first equal
                // element, so a repeated card takes the parity of its first match.
                if (recommendCards.indexOf(item) % 2 == 0) {
					nextBookItem.options = options1;
				} else {
                    nextBookItem.options = options2;
                }
            }
            // Each card row carries status -9997 and its FloorItem in the address slot, which the
            // adapter's bindModel returns; a null conversion is stored as null.
            temp.setAddress(nextBookItem);
            logisticsList.add(temp);
        }
    }

    private static void addGuessLikeTitle(ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ logisticsList }, null, redirectPatch, true, 17703, new Class[]{
			ArrayList.class
		}, void.class).isSupported) {
			return;
		}

        ExpressBase title = new ExpressBase();
        title.setStatus(-9996);
        logisticsList.add(title);
    }

    private static void addBanner(NewGetOrderExpressInfo expressInfo, ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ expressInfo, logisticsList }, null, redirectPatch, true, 17704, new Class[]{
			NewGetOrderExpressInfo.class, ArrayList.class
		}, void.class).isSupported) {
			return;
		}

        // The banner reuses ExpressInfo's fields: expressNo holds the banner URL and
        // expressCompany the jump URL, under status 3.
        ExpressInfo banner = new ExpressInfo();
        banner.setStatus(3);
        banner.setExpressNo(expressInfo.bannerUrl);
        banner.setExpressCompany(expressInfo.bannerJumpUrl);
        logisticsList.add(banner);
    }

    private static void addTraceInfos(NewGetOrderExpressInfo expressInfo, int index, ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ expressInfo, new Integer(index), logisticsList }, null, redirectPatch, true, 17705, new Class[]{
			NewGetOrderExpressInfo.class, int.class, ArrayList.class
		}, void.class).isSupported) {
			return;
		}

        NewGetOrderExpressInfo.OrderPackage temPackage = expressInfo.orderPackages.get(index);
        ArrayList<NewGetOrderExpressInfo.Traces> traces = temPackage.expressInfoList;
        for (int i = 0; i < traces.size(); i++) {
            ExpressTrackInfo timeLineValue = new ExpressTrackInfo();
            // The first trace is marked finished and the last done; with a single trace the one
            // row is both.
            timeLineValue.setFinished(i == 0);
            timeLineValue.setDone(i == traces.size() - 1);
            timeLineValue.setName(traces.get(i).icon);
            timeLineValue.setDescription(traces.get(i).info);
            timeLineValue.setCode(traces.get(i).name);
            timeLineValue.setTitle(traces.get(i).time);
            timeLineValue.setLevel(traces.get(i).type);
            // Each row also copies the package-level icon fields and flags, the order status as
            // text and the first trace's info, whatever its own position.
            timeLineValue.setLabel(temPackage.receiveIconTitle);
            timeLineValue.setTag(temPackage.receiveIconUrl);
            timeLineValue.setCount(temPackage.receiveIconColor);
            timeLineValue.setExpanded(temPackage.isCanSpread);
            timeLineValue.setVisible(temPackage.isSpread);
            timeLineValue.setSortOrder(i);
            timeLineValue.setRemark(expressInfo.status + "");
            timeLineValue.setSubtitle(traces.get(0).info);
            timeLineValue.setEnabled(expressInfo.isSplitPackage);
            timeLineValue.setStatus(2);
            logisticsList.add(timeLineValue);

            // collapsed list shows only the latest trace
            if (!temPackage.isSpread && (expressInfo.status == 400 || expressInfo.status == 1000)) {
                break;
            }
        }
    }

    private static void addDeliveryNotice(NewGetOrderExpressInfo expressInfo, int index, ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ expressInfo, new Integer(index), logisticsList }, null, redirectPatch, true, 17706, new Class[]{
			NewGetOrderExpressInfo.class, int.class, ArrayList.class
		}, void.class).isSupported) {
			return;
		}

        // Status 1 row holding the package's pickup code; buildItems calls this only when that
        // code is non-empty.
        DeliveryNotice deliveryInfo = new DeliveryNotice();
        deliveryInfo.setStatus(1);
        deliveryInfo.setContent(expressInfo.orderPackages.get(index).pickUpId);
        deliveryInfo.setRead(expressInfo.isSplitPackage);
        logisticsList.add(deliveryInfo);
    }

    private static void addExpressDetail(NewGetOrderExpressInfo expressInfo, int index, ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ expressInfo, new Integer(index), logisticsList }, null, redirectPatch, true, 17707, new Class[]{
			NewGetOrderExpressInfo.class, int.class, ArrayList.class
		}, void.class).isSupported) {
			return;
		}

		// Status 0 row; the package's statusIcon is set only when the package exists, while
		// courier name and phone, sender and sender phone, and the status text come from the
		// response itself.
		ExpressDetail postManInfo = new ExpressDetail();
		postManInfo.setStatus(0);
		if (hasPackage(expressInfo, index)) {
			postManInfo.setStreet(expressInfo.orderPackages.get(index).statusIcon);
		}
		postManInfo.setSelected(expressInfo.isSplitPackage);
		postManInfo.setName(expressInfo.expressMan);
		postManInfo.setPhone(expressInfo.expressManMobile);
		postManInfo.setProvince(expressInfo.sendCompany);
		postManInfo.setCity(expressInfo.sendCompanyTel);
		postManInfo.setDistrict(expressInfo.status + "");
		logisticsList.add(postManInfo);
    }

    private static void addPackages(NewGetOrderExpressInfo expressInfo, int index, ArrayList<ExpressBase> logisticsList) {
		if (PatchProxy.proxy(new Object[]{ expressInfo, new Integer(index), logisticsList }, null, redirectPatch, true, 17701, new Class[]{
			NewGetOrderExpressInfo.class, int.class, ArrayList.class
		}, void.class).isSupported) {
			return;
		}

            // Status 4 header: the package index goes into pageSize and packageNum into pageIndex;
            // items are set only when the index is in range.
            OrderPackageInfo packageInfo = new OrderPackageInfo();
            packageInfo.setPageSize(index);
            packageInfo.setStatus(4);
            packageInfo.setPageIndex(expressInfo.packageNum);
            if (hasPackage(expressInfo, index)) {
				packageInfo.setItems(expressInfo.orderPackages.get(index).itemsInfoList);
			}
			logisticsList.add(packageInfo);
    }

    private static boolean hasPackage(NewGetOrderExpressInfo expressInfo, int index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ expressInfo, new Integer(index) }, null, redirectPatch, true, 17708, new Class[]{
			NewGetOrderExpressInfo.class, int.class
		}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// False for an empty package list or an index at or beyond its size; with two packages,
		// index 2 returns false.
		if (ListUtils.isEmpty(expressInfo.orderPackages) || expressInfo.orderPackages.size() <= index) {
            return false;
        }
        return true;
    }
public static ChangeQuickRedirect redirectPatch;}
