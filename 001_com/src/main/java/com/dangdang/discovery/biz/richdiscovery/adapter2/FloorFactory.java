/*
 * Turns one JSON object describing a content floor into a typed FloorBase subclass for the rich
 * discovery article views. createFloor picks a type key from floorType, falling back to
 * articalType. It maps that key to a concrete floor class and a numeric floorType code, and the
 * class reads its own fields through fromJson. Label and video floors also get view or layout
 * values precomputed with the supplied Context, and group floors receive the Context in fromJson.
 * Unknown keys yield null; known ones are stamped with floorId and floorName before being
 * returned.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleFloorGroup;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleTitleFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BoldTextFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BookDetailFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BookFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.BookInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.DetailTextFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.article2.LabelFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.ProductFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.TextOrderFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.TitleFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.VideoInfo;
import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FloorFactory {
  /**
   * Hot-patch hook read by PatchProxy at the start of createFloor; when a patch reports
   * isSupported, its result is returned and the parsing below is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns null for a JSON object that CommonUtils.isNullJson rejects and for any type key not
   * listed in the switch. Several keys share a class and code, e.g. both detail_title_floor and
   * feed_title_floor produce an ArticleTitleFloor with floorType 51.
   */
  public static FloorBase createFloor(JSONObject json, String eyeName, Context context) {
    Object[] args = new Object[3];
    args[0] = json;
    args[1] = eyeName;
    args[2] = context;
    PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 27577, new Class[] { JSONObject.class, String.class, Context.class }, FloorBase.class);
    if (proxyResult.isSupported) {
      return (FloorBase) proxyResult.result;
    }
    if (CommonUtils.isNullJson(json)) {
      return null;
    }
    // optString with an empty default makes a missing key read as "". An empty or null floorType
    // hands selection to articalType, so {"articalType":"feed_text_floor"} becomes a BoldTextFloor
    // with code 56.
    String floorType = json.optString("floorType", "");
    String articleType = json.optString("articalType", "");
    String type = floorType;
    if (CommonUtils.isEmptyOrNull(floorType)) {
      type = articleType;
    }
    FloorBase floor;
    switch (type) {
    case "detail_title_floor":
    case "feed_title_floor":
      floor = new ArticleTitleFloor();
      floor.floorType = 51;
      ((ArticleTitleFloor) floor).fromJson(json);
      break;
    case "detail_head_floor":
      floor = new AuthorFloor();
      floor.floorType = 52;
      ((AuthorFloor) floor).fromJson(json);
      break;
    // A divider carries no fields, so a bare FloorBase with code 65 is returned without calling
    // fromJson.
    case "detail_line":
      floor = new FloorBase();
      floor.floorType = 65;
      break;
    case "detail_text_title":
      floor = new TitleFloor();
      floor.floorType = 53;
      ((TitleFloor) floor).fromJson(json);
      break;
    case "detail_text_order":
      floor = new TextOrderFloor();
      floor.floorType = 54;
      ((TextOrderFloor) floor).fromJson(json);
      break;
    case "detail_product_floor":
      floor = new ProductFloor();
      floor.floorType = 68;
      ((ProductFloor) floor).fromJson(json);
      break;
    case "detail_text_cite":
      floor = new DetailTextFloor();
      floor.floorType = 55;
      ((DetailTextFloor) floor).fromJson(json);
      break;
    case "detail_text_floor":
    case "feed_text_floor":
      floor = new BoldTextFloor();
      floor.floorType = 56;
      ((BoldTextFloor) floor).fromJson(json);
      break;
    case "detail_image_floor":
    case "feed_image_floor":
      floor = new BookDetailFloor();
      floor.floorType = 57;
      ((BookDetailFloor) floor).fromJson(json);
      break;
    case "detail_want_read_floor":
      floor = new BookInfo();
      floor.floorType = 58;
      ((BookInfo) floor).fromJson(json);
      break;
    case "detail_label_floor": {
      floor = new LabelFloor();
      floor.floorType = 59;
      LabelFloor labelFloor = (LabelFloor) floor;
      // fromJson must run first because the view-building step reads labels; with a null Context
      // or an empty or null label list, labelViews stays unset.
      labelFloor.fromJson(json);
      // one centered TextView per label, separated by a bullet
      if (context != null && !PatchProxy.proxy(new Object[] { context }, labelFloor, LabelFloor.changeQuickRedirect, false, 27972, new Class[] { Context.class }, void.class).isSupported && labelFloor.labels != null && labelFloor.labels.size() != 0) {
        labelFloor.labelViews = new ArrayList<>();
        for (int i = 0; i < labelFloor.labels.size(); i++) {
          TextView view = new TextView(context);
          // Every label but the last gets a trailing separator: names A, B and C give "A  •  ", "B
          // •  " and "C".
          if (i == labelFloor.labels.size() - 1) {
            view.setText(labelFloor.labels.get(i).name);
          } else {
            view.setText(labelFloor.labels.get(i).name + "  \u2022  ");
          }
          view.setGravity(17);
          // setTextSize with a bare float is in scaled pixels, so this is 12sp grey text.
          view.setTextSize(12.0F);
          view.setTextColor(Color.parseColor("#666666"));
          labelFloor.labelViews.add(view);
        }
      }
      break;
    }
    case "feed_tools_floor":
      floor = new ArticleInfo();
      floor.floorType = 60;
      ((ArticleInfo) floor).fromJson(json);
      break;
    case "feed_comment_floor":
      floor = new CommentFloor();
      floor.floorType = 61;
      ((CommentFloor) floor).fromJson(json);
      break;
    case "feed_book_floor":
      floor = new BookFloor();
      floor.floorType = 62;
      ((BookFloor) floor).fromJson(json);
      break;
    case "feed_image_section":
    case "feed_bookList_section":
      // Both section keys are parsed by ArticleFloorGroup, whose fromJson variant also receives
      // the Context.
      floor = new ArticleFloorGroup();
      floor.floorType = 66;
      ((ArticleFloorGroup) floor).fromJson(json, context);
      break;
    case "detail_video_floor": {
      floor = new VideoInfo();
      floor.floorType = 63;
      VideoInfo videoInfo = (VideoInfo) floor;
      // fromJson runs before the layout math because duration and ratio come from it; the sizes
      // below are based on widthPixels from the Context's display metrics.
      videoInfo.fromJson(json);
      if (!PatchProxy.proxy(new Object[] { context }, videoInfo, VideoInfo.changeQuickRedirect, false, 27983, new Class[] { Context.class }, void.class).isSupported) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        if (!TextUtils.isEmpty(videoInfo.duration)) {
          // duration must be an integer string; a non-numeric value makes Integer.parseInt throw
          // NumberFormatException out of createFloor.
          videoInfo.durationText = TimeUtils.formatDuration(Integer.parseInt(videoInfo.duration));
        }
        // With an empty ratio, no cover size, mode or padding is set here, so those fields keep
        // whatever values VideoInfo gives them.
        if (!TextUtils.isEmpty(videoInfo.ratio)) {
          // A ratio of 1.0 or more selects mode 0 with no padding. Example: widthPixels 1080, with
          // dip2px giving 162 for 54 and 240 for 80, yields coverHeight 918 and coverWidth 678.
          if (Double.parseDouble(videoInfo.ratio) >= 1.0) {
            videoInfo.coverHeight = widthPixels - ViewUtils.dip2px(context, 54.0F);
            videoInfo.coverWidth = videoInfo.coverHeight - ViewUtils.dip2px(context, 80.0F);
            videoInfo.coverPadding = 0;
            videoInfo.coverMode = 0;
            videoInfo.coverScaleType = ImageView.ScaleType.CENTER_CROP;
          } else {
            // 16:9 cover across the available width
            double availableWidth = widthPixels - ViewUtils.dip2px(context, 54.0F);
            // Example: an availableWidth of 918 gives (int)(918 × 0.5625) = 516 for the height;
            // the cast truncates the fraction.
            videoInfo.coverHeight = (int) (availableWidth * 0.5625);
            videoInfo.coverWidth = -1;
            videoInfo.coverScaleType = ImageView.ScaleType.CENTER_CROP;
            videoInfo.coverMode = 1;
            videoInfo.coverPadding = ViewUtils.dip2px(context, 4.0F);
          }
        }
      }
      break;
    }
    case "feed_video_section":
      // Video sections share code 63 with detail_video_floor but are parsed as an
      // ArticleFloorGroup.
      floor = new ArticleFloorGroup();
      floor.floorType = 63;
      ((ArticleFloorGroup) floor).fromJson(json, context);
      break;
    default:
      floor = null;
      break;
    }
    if (floor == null) {
      return null;
    }
    // floorId takes the raw floorType string, not the chosen type, so a floor chosen through
    // articalType gets an empty floorId; floorName carries the eyeName argument.
    floor.floorId = json.optString("floorType", "");
    floor.floorName = eyeName;
    return floor;
  }
}
