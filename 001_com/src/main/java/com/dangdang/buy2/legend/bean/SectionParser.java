/*
 * Turns selected keys of a response into an ordered list of display sections. The key array given
 * to the constructor decides which keys are read and in what order. parse walks that array,
 * turning banner_imgs into a FilterList of image options and bookSuit into title, main-product and
 * sub-product Section objects, all appended to one shared list. sectionData and sections are set
 * by parse before any helper runs, so the helpers depend on being called from there. getSections
 * returns that list, or null if parse has not built one.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.ResponseParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SectionParser implements ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Stays null until parse sees non-null data and a non-empty key array.
    */
   private List<BaseModel> sections;
   private JSONObject sectionData;
   private JSONArray sectionKeys;

   @Override
   public final void parser(Object data) {
      this.parse((JSONObject)data);
   }

   public SectionParser(JSONArray sectionKeys) {
      this.sectionKeys = sectionKeys;
   }

   public final void parse(JSONObject data) {
      // When the Robust PatchProxy reports a call as supported, a redirected body has run and the
      // one here is skipped; the same guard opens the helpers below.
      if(!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17279, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         if(data != null) {
            // Stored so each helper can look up its key's value in this same object.
            this.sectionData = data;
            if(this.sectionKeys != null && this.sectionKeys.length() > 0) {
               // A new list on each parse, so sections from an earlier call are dropped.
               this.sections = new ArrayList();

               for(int i = 0; i < this.sectionKeys.length(); ++i) {
                  String key = this.sectionKeys.optString(i);
                  byte keyType = -1;
                  // Matching compares the hash code first and then equals, so keyType stays -1 for
                  // any other key and such keys add nothing. A key repeated in the array is parsed
                  // again and appends duplicate sections.
                  switch(key.hashCode()) {
                  case -1907149245:
                     if(key.equals("banner_imgs")) {
                        keyType = 0;
                     }
                     break;
                  case 2004622742:
                     if(key.equals("bookSuit")) {
                        keyType = 1;
                     }
                  }

                  switch(keyType) {
                  case 0:
                     this.parseBannerImgs(key);
                     break;
                  case 1:
                     this.parseBookSuit(key);
                  }
               }

            }
         }
      }
   }

   /**
    * Produces one FilterList per non-empty array, keeping object entries only. Each option holds
    * the image URL in name and the link in value.
    */
   private void parseBannerImgs(String key) {
      if(!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17280, new Class[]{String.class}, Void.TYPE).isSupported) {
         JSONArray data = this.sectionData.optJSONArray(key);
         if(data != null && data.length() > 0) {
            FilterList filterList = new FilterList();
            int size = data.length();

            for(int i = 0; i < size; ++i) {
               JSONObject item = data.optJSONObject(i);
               if(!JSONObject.NULL.equals(item)) {
                  FilterList.FilterOption option = new FilterList.FilterOption();
                  option.name = item.optString("item_img");
                  option.value = item.optString("item_link");
                  String imgSize = item.optString("img_size");
                  // An img_size of the form width*height sets weight to height divided by width.
                  // Example: "300*150" splits into 300 and 150, giving 0.5. A size without '*',
                  // with other than two parts, or with a zero or unparsable side leaves weight at
                  // its default.
                  if(!com.dangdang.utils.StringUtils.isEmpty(imgSize) && imgSize.contains("*")) {
                     String[] split = imgSize.split("\\*");
                     if(split.length == 2) {
                        float width = NumberParser.parseFloat(split[0], 0.0F);
                        float height = NumberParser.parseFloat(split[1], 0.0F);
                        if(width != 0.0F && height != 0.0F) {
                           option.weight = height / width;
                        }
                     }
                  }

                  filterList.options.add(option);
               }
            }

            this.sections.add(filterList);
         }
      }
   }

   /**
    * For each suit object, up to three sections are appended in this order: a title, a main
    * product with the sub-product title, and the sub-product row.
    */
   private void parseBookSuit(String key) {
      if(!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17281, new Class[]{String.class}, Void.TYPE).isSupported) {
         JSONArray suitArray = this.sectionData.optJSONArray(key);
         if(suitArray != null && suitArray.length() > 0) {
            int i = suitArray.length();

            for(int suit = 0; suit < i; ++suit) {
               JSONObject suitData = suitArray.optJSONObject(suit);
               // When the per-suit redirect is supported, it takes over that suit and nothing is
               // appended here.
               if(!JSONObject.NULL.equals(suitData) && !PatchProxy.proxy(new Object[]{suitData}, this, changeQuickRedirect, false, 17282, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                  String title = suitData.optString("title");
                  // A missing title reads as an empty string and adds no title section.
                  if(!StringUtils.isEmpty(title)) {
                     Section titleSection = new Section(21);
                     titleSection.title = title;
                     this.sections.add(titleSection);
                  }

                  JSONObject mainProductData = suitData.optJSONObject("mainProduct");
                  Section mainSection;
                  boolean hasMainProduct;
                  if(!JSONObject.NULL.equals(mainProductData)) {
                     ProductEntry mainProduct = new ProductEntry();
                     // Solid tags must be enabled before parse, since tag colours are fixed while
                     // parsing.
                     mainProduct.enableSolidTags();
                     mainProduct.parse(mainProductData);
                     mainSection = new Section(22);
                     mainSection.header = mainProduct;
                     mainSection.subtitle = suitData.optString("subProductsTitle");
                     this.sections.add(mainSection);
                     hasMainProduct = true;
                  } else {
                     mainSection = null;
                     hasMainProduct = false;
                  }

                  JSONArray subProductsData = suitData.optJSONArray("subProducts");
                  if(subProductsData != null && subProductsData.length() > 0) {
                     Section subSection = new Section(23);
                     subSection.items = this.parseSubProducts(subProductsData);
                     // Sub products are still added when there is no main product, but are marked
                     // invisible.
                     subSection.visible = hasMainProduct;
                     this.sections.add(subSection);
                     if(mainSection != null) {
                        // Both sections then refer to the same list, so a change to one item shows
                        // in both.
                        mainSection.items = subSection.items;
                     }
                  }
               }
            }

         }
      }
   }

   /**
    * Parses each object entry into a ProductEntry, then marks lineBreak by column in a three-wide
    * grid: if any product in a column has tags, every product in that column gets lineBreak true.
    */
   private List<ProductEntry> parseSubProducts(JSONArray data) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17283, new Class[]{JSONArray.class}, List.class);
      if(result.isSupported) {
         return (List)result.result;
      } else {
         Map hasTags = new HashMap();
         ArrayList list = new ArrayList();
         int size = data.length();

         for(int i = 0; i < size; ++i) {
            JSONObject itemData = data.optJSONObject(i);
            if(!JSONObject.NULL.equals(itemData)) {
               ProductEntry item = new ProductEntry();
               item.parse(itemData);
               list.add(item);
               // A supported redirect on the item decides; otherwise the item counts as tagged
               // when productTags is non-empty.
               PatchProxyResult hasTagsResult = PatchProxy.proxy(new Object[0], item, ProductEntry.changeQuickRedirect, false, 17286, new Class[0], Boolean.TYPE);
               if(hasTagsResult.isSupported ? ((Boolean)hasTagsResult.result).booleanValue() : item.productTags != null && item.productTags.size() > 0) {
                  // remember the column (of three) that holds a product with tags
                  hasTags.put(i % 3, Boolean.TRUE);
               }
            }
         }

         int count = list.size();

         // Example: with five object entries where only the one at index 4 has tags, column 1 is
         // marked. Items 1 and 4 get lineBreak true, and items 0, 2 and 3 get false.
         for(int index = 0; index < count; ++index) {
            Boolean hasTag = (Boolean)hasTags.get(index % 3);
            ((ProductEntry)list.get(index)).lineBreak = hasTag != null && hasTag.booleanValue();
         }

         return list;
      }
   }

   /**
    * Returns the live list, not a copy. It is null until parse has built it.
    */
   public final List<BaseModel> getSections() {
      return this.sections;
   }
}
