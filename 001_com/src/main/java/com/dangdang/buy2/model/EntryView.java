/*
 * Defines a family of mutable data holders for entries on a home page and its floors. A base
 * EntryView carries page, component and layout fields, and static nested subclasses cover text
 * navigation, tabs, news, product floors, flash sales, sharing, splash, images and HTML. Most
 * nested types are plain public fields defaulting to empty strings, with item classes grouped into
 * list fields on a container type. Some containers keep their list private and hand out the live
 * instance through a getter, so callers fill it in place. Every toString override, plus the HTML
 * and image-scroll methods, first offers the call to PatchProxy.proxy and returns the proxied
 * result when it reports isSupported. EntryView and its subclasses are Serializable, several with
 * fixed serialVersionUID values.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every nested type here except CombinationProductEntryItem, AnnouncementEntryItem and
 * EntryViewSub. Its string fields start as empty strings, so a freshly built entry reads as empty
 * text rather than null.
 */
public class EntryView extends Entry implements Serializable {

	/**
	 * Fixed so that Java serialization keeps accepting streams written with the same value after
	 * compatible field changes; changing it makes previously serialized EntryView data fail to
	 * load with InvalidClassException.
	 */
	private static final long serialVersionUID = 3652552251757118005L;
	public String componentId = "";
	public String pageId = "";
	public String sort = "";
	public String status = "";
	public String pageName = "";
	public String pageUrl = "";
	public String pageCount = "";
	public String main_logger = "";//主站log用来统计
	public String floor_identification = "";//标志 类型
	public String address = "";//地址
	/**
	 * Each instance builds its own EntryLayoutParams, so layout settings are not shared between
	 * entries unless one reference is assigned to another.
	 */
	public EntryLayoutParams layoutParams = new EntryLayoutParams();
	/**
	 * Type codes are kept as strings and are static but not final, so any code can reassign them
	 * and every reader then sees the new value.
	 */
	public static String TYPE_NORMAL = "-11";
	
	//-------------------首页----------------------------------------------------------------------------------------------------------------------------------------
	
	public static String TYPE_IMAGE_SKIP = "7";
	
	public static String TYPE_TEXT_QUERY = "47";
	public static String TYPE_TEXT_SKIP = "45";
	//首页书评列表
	public static String TYPE_MIX_COMMENT = "53";
	
	//首页文字导航
	public static class TextNavigationEntry extends EntryView{

		public String showWord = "";
		public String linkUrl = ""; 
		public String textColor ="";
	    public boolean isHot = false;
		public String backImageUrl="";
		public String ddSrc = "";
		public String ddName = "";
		
		/**
		 * Null until assigned, so iterating the child entries needs a null check first.
		 */
		public EntryView.TextNavigationEntry[] entries = null;
	}

	//首页Tab
	public static class IndexTabEntry extends EntryView{
		/**
		 * This pageId hides EntryView.pageId: a value set through an IndexTabEntry reference is
		 * not seen when the same object is read as an EntryView, and vice versa.
		 */
		public String pageId;
		public String abVersion;
		public String tabText;
		public String tabTextColor;
		public boolean defaultChecked;
		public boolean isHot;
		/**
		 * Holds nested tabs of the same type and stays null until assigned, unlike the lists
		 * elsewhere in this file that start empty.
		 */
		public List<EntryView.IndexTabEntry> list = null;
	}


	//首页 flash新闻
	public static class FlashNewsEntry extends EntryView{
		
		public String imageUrl = ""; //可为空
    	public String linkUrl = ""; 
    	public String text_description = ""; 
    	public boolean textIsRed = false; 
    	public String promoTypeText = ""; 
		/**
		 * Each FlashNewsEntry starts with its own empty list of FlashNewsEntry children, so the
		 * container and its items share one type, and every child carries an empty list of its own
		 * as well.
		 */
		public ArrayList<EntryView.FlashNewsEntry> entryList = new ArrayList<EntryView.FlashNewsEntry>();
	}
	
	
	
	//首页猜你喜欢
	public static class GuessEnjoyEntry extends EntryView{
		private static final long serialVersionUID = -7199942082250632969L;
		public String cids = "";
		public String floor_title ="";
        public String floor_link_url = "";	
        public String page_size = "";
	
	/**
	 * Hides the floor_identification inherited from EntryView; the two are separate fields on one
	 * object, and which is read depends on the static type of the reference.
	 */
	public String floor_identification = "";//标志
	public String belong_to_model = "";//所属
		
	}
	//带拼团的组合商品
	public static class CombinationProductEntry extends EntryView{
		
		public String image_url ="";
		public String show_words ="";
		public String image_link_url ="";
		public String ads_url ="";
		public String ads_link_url ="";
		public String floor_identification = "";//标志
		public String belong_to_model = "";//所属

		
		/**
		 * Null until assigned; the item class is a plain nested class that does not extend
		 * EntryView, so items carry none of the base fields.
		 */
		public List<EntryView.CombinationProductEntry.CombinationProductEntryItem> items;
		private static final long serialVersionUID = -7199942082250632969L;
		
		public static class CombinationProductEntryItem
		{
			
			public String product_id;
			public String product_description;
			public String original_price;
			public String img_url;
			public String is_show_promo_label;
			public String show_price_name;
			public String sale_price;
			public String link_url;
			public String author_arr;
		}
	}
	
	//首页公告
	public static class AnnouncementEntry extends EntryView{
		
	private static final long serialVersionUID = -3291534786444206356L;
		public String gg_title ="";
		public String model_name = "";
		
		/**
		 * Hides the inherited floor_identification, as in GuessEnjoyEntry.
		 */
		public String floor_identification = "";//标志 类型
		
		/**
		 * Null until assigned; AnnouncementEntryItem, like CombinationProductEntryItem, does not
		 * extend EntryView.
		 */
		public List<EntryView.AnnouncementEntry.AnnouncementEntryItem> items ;
		
		public static class AnnouncementEntryItem
		{
		public String gg_words;
		public String is_red ;
		public String link_url;
		
		}
	}
	//热搜
	public static class IndexSearchView extends EntryView {
		/**
		 * Static and shared by every IndexSearchView; toString consults it before doing its own
		 * work, and as a static reference it is null unless other code assigns it.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;
		private static final long serialVersionUID = -8083196409735789207L;
		public String show_word = "";
		public String key_word = ""; 
		public String search_cid = ""; 
		public String link_url = ""; 
    	public String model_name; 

		@Override
		public String toString() {
			// Offers the call to PatchProxy.proxy with no arguments, this instance, the redirect
			// field and a constant number; when the result reports isSupported, its value cast to
			// String replaces the body below.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17104, new Class[0], String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			
			// Builds a comma-joined label from three fields only: show_word book, key_word novel
			// and search_cid 12 yield show_word,book,key_word,novel,search_cid,12. link_url and
			// model_name never appear.
			StringBuffer buffer = new StringBuffer();
			return buffer.append("show_word,").append(show_word).append(",key_word,").append(key_word).append(",search_cid,").append(search_cid).
    				toString();
		}

	
		
	}

	//楼层下的商品
	  public static class WaterfallFloorShopView extends EntryView {
		  public static ChangeQuickRedirect changeQuickRedirect;
		  private static final long serialVersionUID = -7421834893106863797L;
	        public String object_id = ""; //对象Id
	        /**
	         * Null until assigned; the item type extends FashionFloorView, so each item also
	         * carries a whole floor's column fields and its own empty items list.
	         */
	        public WaterfallFloorShopViewItem item ;
	        /**
	         * Hides the inherited floor_identification, like the same-named fields above.
	         */
	        public String floor_identification = "";//标志 类型
	        
	    public static class WaterfallFloorShopViewItem extends FashionFloorView {
	    	 private static final long serialVersionUID = -9207233939255053623L;
	         public String img_url = "";     
	         public String link_url =  "";
	         public String shop_id = "";
	         public String text_description= "";
		}

		@Override
		public String toString() {
			// Same PatchProxy guard as IndexSearchView.toString; when the call is not handled it
			// falls through to the inherited toString, so none of this class's own fields are
			// formatted here.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17109, new Class[0], String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			return super.toString();
		}
	       
	}
	//楼层下加载更多view
    public static class FashionFloorLoadMoreView extends EntryView{
    	public static ChangeQuickRedirect changeQuickRedirect;
    	public String belong_to_model = ""; //所属Model    
        public String next_page_id = "";  
    	public String waterfall_title = "";  
    	
    	@Override
		public String toString() {
			// Guarded like the other overrides; next_page_id, waterfall_title and belong_to_model
			// do not contribute to the fallback text.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17099, new Class[0], String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			return super.toString();
		}
    }
	//楼层下商品,新品楼
	public static class FashionFloorProductView extends EntryView {
		public static ChangeQuickRedirect changeQuickRedirect;
		public String belong_to_model = ""; //所属Model
		public String image_url = ""; //模板样式      
		public String page_size = "";  
		public String page_count = "";  
		public String main_title = ""; 
		public String sub_title = ""; 
		public String column_title = ""; //栏目标题 
		public String start_img_title="";
		public String start_img_url="";
		/**
		 * The trailing braces create an anonymous ArrayList subclass rather than a plain
		 * ArrayList, so getClass() on this list is not ArrayList.class even though it behaves as
		 * one.
		 */
		public ArrayList<FashionFloorProductItem> items = new ArrayList<FashionFloorProductView.FashionFloorProductItem>(){};
		
	
	        @Override
	        public String toString() {
	        	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17100, new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
	          return super.toString();
	        }
	         
			/**
			 * Nested here but extends EntryView directly, not FashionFloorProductView, so items do
			 * not inherit the floor's items list or its guarded toString.
			 */
			public static class FashionFloorProductItem extends EntryView{
	            public String product_id = "";    
	            public String link_url = "";    
	            public String style_type = "";     
	            public String product_description = ""; 
	            public String img_url = "";
	            
	            
	            public String sale_price = "";    
	            public String original_price = "";     
	            public String shopping_nums = "";    
	            public String book_nums = "";    
	            
	            /**
	             * Null until assigned, unlike the surrounding string fields, so readers must check
	             * before indexing the author names.
	             */
	            public String[] author_name = null; 
	            
	            public String discount = "";    
	            public String stock = ""; 
	            public String publisher = "";    
	            public String publish_date = "";    
	            
	            
	            public String card_description = "";     
	            public String total_review_count = ""; 
	            public String bang_rank = "";     
	            public String card_title = "";
	            public String show_author_more = "";
	            public String recomand_text = "";
	            public String full_star;//1满星 0非满星
	            public String has_half_star;//1有半星 0无半星
	            public boolean isLeftCorner = false;
	            
	            public String show_price_name = "";//促销名称
	            
	            public String catPath="";
	            public String path_name="";
	            
	            
	            public String rank = "";
	            public String show_dangdangsale = "";
	            
	            //非书标识
	            public String is_product_img = "";
	            public String is_overseas = "";
	        }
	        
	    }
		
		//分颜色专享图
		public static class FashionFloorView extends EntryView {
			public static ChangeQuickRedirect changeQuickRedirect;
			public String column_bg_url = ""; //栏目背景图      
	        public String column_title = "";  
	        public String column_sub_title = "";  
	        public String belong_to_model = "";  
	        public String bgcolor = "";  //栏目背景颜色      
	        public String more_img_url = "";    
	        public String more_link_url = "";    
	        public String style_type = ""; 
	        public String space_line = ""; //分割线颜色   
	        public String permanent_title = "";//左边标题 不变的      
	        /**
	         * Another anonymous ArrayList subclass. Every FashionFloorView starts with its own
	         * empty items list, including each FashionFloorViewItem and
	         * WaterfallFloorShopViewItem, since both extend this class.
	         */
	        public ArrayList<FashionFloorViewItem> items = new ArrayList<FashionFloorViewItem>(){};

	        @Override
	        public String toString() {
	        	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17101, new Class[0], String.class);
				if (result.isSupported) {
					return (String) result.result;
				}
	          return super.toString();
	        }

	        /**
	         * Extends its container, so an item has both the column fields and a nested items list
	         * of its own, and its toString is the guarded one from FashionFloorView.
	         */
	        public static class FashionFloorViewItem extends FashionFloorView{
	            public String img_url = "";     
	            public String link_url =  "";
	            public String shopping_text = "";  
	            public String shopping_nums = ""; 
	            public String tab_name = "";  
	            public String tab_bg_color = "";
	            public String text_description= "";
	            public String recomand_text = "";
	        }
	        
	    }
	//更多前台配置接口
	    public static class IndexConfigureViewEntry extends EntryView {
	    	public static ChangeQuickRedirect changeQuickRedirect;
			public ArrayList<EntryView.IndexConfigureViewEntry.IndexConfigureViewItem> items = new ArrayList<EntryView.IndexConfigureViewEntry.IndexConfigureViewItem>() {
			};
			
			
			
			 @Override
		        public String toString() {
				 PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17103, new Class[0], String.class);
				 if (result.isSupported) {
							return (String) result.result;
						}
		          return super.toString();
		        	
		        }
			/**
			 * Adds page and component ids as snake_case strings; the camelCase pageId and
			 * componentId inherited from EntryView are separate fields on the same object.
			 */
			public static class IndexConfigureViewItem extends EntryView {
				public String page_id = "";
				public String component_id = "";
				

			}
		}
	public static class TitleAndTabView extends EntryView  
    {
		public static ChangeQuickRedirect changeQuickRedirect;

	    public String  model_name;//模板样式
	    public String head_url;//头部url
	    public ArrayList<TitleAndTabItem> items = new ArrayList<TitleAndTabView.TitleAndTabItem>(){};
	    public static class TitleAndTabItem extends  EntryView{
	    	public String image_url = "";    
	        public String image_url_selected = "";     
	        public String show_word = "";  
	        public String link_url = ""; 
	        
	    }
	    @Override
        public String toString() {
	    	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17108, new Class[0], String.class);
	    	if (result.isSupported) {
				return (String) result.result;
			}
          return super.toString();
        }
	}

	//分享信息
	public static class ShareEntryView extends EntryView {
		public static ChangeQuickRedirect changeQuickRedirect;
		public String wxMiniPath;
		public String wxMiniUserName;
		/**
		 * Starts with a non-empty default link, and share_title also starts from fixed text. The
		 * other share fields start empty, except wxMiniPath and wxMiniUserName, which have no
		 * initialisers and start null.
		 */
		public String share_url = "http://m.shop.example/touch";
		public String share_icon = "";
		public String share_title = "\u5206\u4eab\u597d\u7269";
		public String share_desciption = "";
		public String wxMiniBitmapUrl = "";

		@Override
		public String toString() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17107, new Class[0], String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			return super.toString();
		}
	}
	
	//楼层下新品秒杀倒计时
    public static class SecondKillEntryView extends EntryView {
    	 public static ChangeQuickRedirect changeQuickRedirect;
        public String model_name = "";  
        public String link_url = "";    
        public String is_begin = "";    
        public String section_date = "";
        public String server_time = "";
        /**
         * Captured once from the device clock, in milliseconds since the epoch, when the object is
         * constructed and never refreshed here; server_time beside it is held as a string.
         */
        public long localTime = System.currentTimeMillis();
        public String logger_left ="";
        public String logger_right ="";
        
        public String floor_title = "";
        public String total_products_count = "";
    	/**
    	 * Starts as an empty plain ArrayList, not one of the anonymous subclasses used in the
    	 * floor classes above.
    	 */
    	public ArrayList<SecondKillProductItem> products = new ArrayList<SecondKillProductItem>();
    	  @Override
          public String toString() {
          	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17106, new Class[0], String.class);
          	if (result.isSupported) {
  				return (String) result.result;
  			}
            return super.toString();
          	
          }
    	
        /**
         * Extends EntryView directly, so items carry the base fields but not the countdown fields
         * of SecondKillEntryView.
         */
        public static class SecondKillProductItem extends EntryView   
        {
            public String product_id = "";  
            public String product_name = "";  
            public String price = "";  
            public String discount = "";  
            public String show_price_name = "";  
            public String original_price = "";  
            public String image_url = "";  
            public String link_url = "";
            public String caid = "";
            public String spid = "";
            
        }
    	
    }
	//新品秒杀楼层
	    public static class NewProductShanGou extends EntryView{
	    	 public static ChangeQuickRedirect changeQuickRedirect;
	    	public String title_img_ulr = "";    
	        public String title_link_url = "";    
	        public String model_name = "";    
	        public String log_left = "";    
	        public String log_right = "";  
	        public String log_channel="";
	        public String log_shop_a = "";    
	        public String log_shop_b = "";  
	        /**
	         * channel is a single item built eagerly, while shops and products are lists of the
	         * same item type; all three are non-null from construction.
	         */
	        public NewProductShanGouItem channel  = new NewProductShanGouItem();
	        public ArrayList<NewProductShanGouItem> shops = new ArrayList<NewProductShanGou.NewProductShanGouItem>(){};
	    	public ArrayList<NewProductShanGouItem> products = new ArrayList<NewProductShanGou.NewProductShanGouItem>(){};
	    	
	    	  @Override
	          public String toString() {
	    		  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17105, new Class[0], String.class);
	    		  if (result.isSupported) {
					return (String) result.result;
				}
	          	
	            return super.toString();
	          	
	          }
	         
	        public static class NewProductShanGouItem extends EntryView {
	            public String product_id = "";    
	            public String product_name = "";    
	            public String price = "";    
	            public String discount = "";    
	            public String show_price_name = "";    
	            public String original_price = "";    
	            public String image_url = "";    
	            public String link_url = "";
	            
	        }
	        
	    }
	  
    //推荐商品
	  public static class GuanProduct extends EntryView{
		    public static ChangeQuickRedirect changeQuickRedirect;
	    	public String floor_title = "";
	        public String floor_link_url = "";    
	        public String page_size = "";    
	    	public ArrayList<GuanProductItem> elementList = new ArrayList<GuanProduct.GuanProductItem>(){};
	    	
	    	  @Override
	          public String toString() {
		    	  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17102, new Class[0], String.class);
		    	  if (result.isSupported) {
					return (String) result.result;
				}
	          	
	            return super.toString();
	          	
	          }
	          
	         
	        /**
	         * Extends GuanProduct, so each item also has floor_title, page_size and its own empty
	         * elementList, and shares GuanProduct's guarded toString.
	         */
	        public static class GuanProductItem extends GuanProduct {
	            public String product_id = "";    
	            public String total_review_count = "";    
	            public String product_name = "";    
	            public String promotype = "";    
	            public String price = "";    
	            public String show_price_name = "";    
	            public String original_price = "";    
	            public String image_url = ""; 
	            public String adv_url = ""; 
	            public String adv_id = "";
	            public String product_type= "";
	        }
	  }
	//前台sticker图
	    public static class ElementNineImage extends EntryView{	   
	     
	    	public static ChangeQuickRedirect changeQuickRedirect;
	    	//模组框的标题
	    	public String floor_title = "";
	        public String floor_link_url = "";      	
	        public String floorTitleColor = ""; 	//大模组标题颜色
	        public String backgroudColor = ""; 		//大模组背景色
	        public String backgroundImage = "";    	//大模组背景图
	        //约定值
	        public String model_name = "";
	        public String log_left = "";
	        public String log_right = "";
	        public String title_dd_name = "";
	        public String more_dd_name = "";
	    	public ArrayList<NineImageItem> elementList = new ArrayList<ElementNineImage.NineImageItem>(){};
	    	
	    	  @Override
	          public String toString() {
	    		 PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17093, new Class[0], String.class);
	    		 if (result.isSupported) {
					return (String) result.result;
				}
	            // Unlike the other overrides, this builds its own text: floor title, model name
	            // and link joined by colons, so a fresh instance with all three fields empty
	            // prints just two colons.
	            return floor_title+":"+model_name+":"+floor_link_url;
	          }
	         
	        /**
	         * Subclass of its container, so each sticker item inherits the floor fields and the
	         * colon-joined toString; an item's text reflects those inherited fields, not imgUrl or
	         * linkUrl.
	         */
	        public static class NineImageItem extends ElementNineImage{
	            public String imgUrl = "";    
	            public String linkUrl = "";
	            
	            /**
	             * Declared without initialisers, so these five fields start null rather than
	             * empty.
	             */
	            public String dd_src;
	    		public String is_begin;
	    		public String is_sk;
	    		public String section_date;
	    		public String dd_name;
	        }
	    	
	    }
	  
	
	public static class EntryViewSplashProduct extends EntryView{
		public  String promo_price = ""; 
		public  String original_price = ""; 
		public  String link_url = ""; 
		public  String img_url = ""; 
		public  String product_name = "";
	}
    /************* 开屏广告 ****************************/

    public static class EntryViewSplashView extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;
    	/**
    	 * Private and given a fresh empty list in the constructor, so it is non-null after
    	 * construction; getItemList returns this same list, which callers fill in place.
    	 */
    	private List<EntryView.EntryViewSplashProduct> itemList = null;
    	
    	public EntryViewSplashView() {
    		itemList = new ArrayList<EntryViewSplashProduct>();
    	}
    	
    	//拿自己的内容
    	public List<EntryView.EntryViewSplashProduct> getItemList() {
			return itemList;
		}
    }
    
    /************* 外层文化生活 ****************************/

    public static class EntryViewWPView extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;
    	/**
    	 * Holds EntryViewImageSkip items, the same element type used by EntryViewGiftListView and
    	 * EntryViewImageTile.
    	 */
    	private List<EntryView.EntryViewImageSkip> itemList = null;
    	public EntryViewWPView() {
    		itemList = new ArrayList<EntryView.EntryViewImageSkip>();
    	}
    	//拿自己的内容
    	public List<EntryView.EntryViewImageSkip> getItemList() {
			return itemList;
		}
    }
    /************* 礼品列表 ****************************/ 
    public static class EntryViewGiftListView extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;
    	private List<EntryView.EntryViewImageSkip> itemList = null;
    	public EntryViewGiftListView(){
    		itemList = new ArrayList<EntryView.EntryViewImageSkip>();
    	}
    	public List<EntryView.EntryViewImageSkip> getItemList() {
			return itemList;
		}
    	
    }
    
    /************* 私人推荐 ****************************/
    public static class EntryViewProView extends EntryView {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static final long serialVersionUID = -408227212999104759L;
        /**
         * Created in the constructor; because EntryViewProViewItem extends this class, every item
         * also runs this constructor and owns an empty itemList of its own.
         */
        private List<EntryViewProViewItem> itemList = null;
        public EntryViewProView() {
            itemList = new ArrayList<EntryViewProView.EntryViewProViewItem>();
        }

        public static class EntryViewProViewItem extends EntryViewProView{
            /**热销的品牌*/
            public String linkWord = "";
            /**热销品牌的颜色*/
            public String color = "";
        }

        public List<EntryViewProViewItem> getItemList() {
            return itemList;
        }
    }
     /************* 秒杀 ****************************/

    public static class EntryViewKillView extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;

        private static final long serialVersionUID = -408227212999104759L;
        /**
         * As in EntryViewProView, each EntryViewKillViewItem is a subclass and so also builds its
         * own empty itemList.
         */
        private List<EntryViewKillViewItem> itemList = null;
        public EntryViewKillView() {
            itemList = new ArrayList<EntryViewKillViewItem>();
        }

        public static class EntryViewKillViewItem extends EntryViewKillView{
            public String sale_price = "";
            public String original_price = "";
            public String link_url = "";
            public String img_url = "";
            public String product_name = "";
            public String consume_yb = "";
            public String discount = "";
            /**
             * Defaults to -1 until assigned; apply_id likewise starts as the text -1 rather than
             * empty.
             */
            public long kill_date = -1;
            public String apply_id = "-1";
        }

        public List<EntryViewKillViewItem> getItemList() {
            return itemList;
        }
    }

    /************* 文件夹 ****************************/

    public static class EntryViewSubView extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;

        private static final long serialVersionUID = 6877996736350034470L;
        /**
         * Initialised at declaration rather than in a constructor; getSubList returns this live
         * list, not a copy.
         */
        private ArrayList<EntryViewSub> subList = new ArrayList<EntryViewSub>();

        public ArrayList<EntryViewSub> getSubList() {
            return subList;
        }

        /**
         * Does not extend EntryView, so it implements Serializable itself and carries only the
         * fields declared below.
         */
        public static class EntryViewSub implements Serializable {

        	private static final long serialVersionUID = -5063497199697504864L;
	        /* 图片地址 */
	        public String imgUrl = "";
	        /* 链接 */
	        public String linkUrl = "";
	        public String showWord = "";
	        public String areaNum = "";
	        
	        /**
	         * Starts at zero and is stored as an int, unlike the string-typed counts elsewhere in
	         * this file.
	         */
	        public int unReadCount = 0;
		}
    }
    
    /*************返回按钮下方的按钮****************************/
	public static class EntryViewExtraBtn extends EntryView {
		private static final long serialVersionUID = 5579289111014637251L;
		
		public String mButtonContent="";
		
	}

	/************* 文字信息 ****************************/
	/**
	 * 新品预览模板，采用html
	 */
	public static class EntryViewHtml extends EntryView{
		public static ChangeQuickRedirect changeQuickRedirect;

		private static final long serialVersionUID = -4479194819198848484L;
		/**
		 * Accumulates HTML text across calls; StringBuffer synchronises each append, and no method
		 * here ever resets the buffer.
		 */
		private StringBuffer mHtmlString = new StringBuffer();
		public String baseUrl="";

		/**
		 * Guarded by PatchProxy; otherwise it returns a String snapshot of everything appended so
		 * far, so later setString calls do not change a string already returned.
		 */
		public String getHtmlString() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17094, new Class[0], String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			
			return mHtmlString.toString();
		}

		/**
		 * Appends rather than replaces: setString of <p> then setString of hi makes getHtmlString
		 * return <p>hi. A null tag appends the four characters null, as StringBuffer.append does
		 * for a null String.
		 */
		public void setString(String tag) {
			if (PatchProxy.proxy(new Object[] { tag }, this, changeQuickRedirect, false, 17095, new Class[] { String.class }, void.class).isSupported) {
				return;
			}
			
			this.mHtmlString.append(tag);
		}
	}

    /************* 最热分类商品  ****************************/
    public static class EntryViewSaleGoods extends EntryView{
        private static final long serialVersionUID = 7258271484244735244L;
        
        public String pid = "";
        public String pName = "";
        public String pPrices = "";
        public String pImgUrl = "";
        public String pStar = "";
        public String pReviewCount = "";
		public String show_price_name = "";
		public String shop_id = "";
		public String is_overseas = "";//海外购标识
		/**
		 * discount and isEbook have no initialisers, so discount starts null and isEbook false;
		 * isWuxianshoufaShow is set to false explicitly, with the same result.
		 */
		public String discount;
		public boolean isWuxianshoufaShow = false;
		public boolean isEbook;
    }
    
    public static class EntryViewGoods extends EntryView{
    	public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = -4836961096116614413L;
        
        /**
         * getGoodsList hands out this live list, so goods are added through the getter.
         */
        private ArrayList<EntryViewSaleGoods> mGoodsList = new ArrayList<EntryViewSaleGoods>();
        
        public ArrayList<EntryViewSaleGoods> getGoodsList(){
            return mGoodsList;
        }
        
      
    }
    
    
    /************* 混合书评 ****************************/
  	public static class EntryViewMixComment extends EntryView{
  		private static final long serialVersionUID = -3108428093080331687L;

  		public String productId="";
  		public String productName="";
  		public String productTitle="";
  		public String productDate="";
  		public String productScore="";
  		public String productContent="";
  		public String imageUrl="";
  		public String productAuthor="";//后台获取本站作者
  		
  	}
  	
  	public static class EntryViewBookCommentList extends EntryView{
  		public static ChangeQuickRedirect changeQuickRedirect;
  		private static final long serialVersionUID = -235571332168219529L;
  		
  		/**
  		 * getCommtentList returns this list as is, so comments are added through it.
  		 */
  		private ArrayList<EntryViewMixComment> mCommentList = new ArrayList<EntryViewMixComment>();
  		
  		public ArrayList<EntryViewMixComment> getCommtentList(){
          return mCommentList;
  		}
    }
  	
    /************* 文字导航 ****************************/

    public static class EntryViewTextQuery extends EntryViewText {
    	public static ChangeQuickRedirect changeQuickRedirect;

        /* 文字导航 */
        private static final long serialVersionUID = 5473733413996736992L;
        /**
         * Private with a getter and setter; the showWord inherited from EntryViewText is likewise
         * reachable only through its accessors.
         */
        private String queryWords = "";

        public String getQueryWords() {
            return queryWords;
        }
        public void setQueryWords(String queryWords) {
            this.queryWords = queryWords;
        }
    }

    public static class EntryViewTextMarquee extends EntryViewText {
    	public static ChangeQuickRedirect changeQuickRedirect;

        /* 跑马灯导航 */
        private static final long serialVersionUID = -6640681287508605327L;
        /**
         * Holds EntryViewTextLink items, which are themselves EntryViewText, so each link has a
         * showWord through getShowWord plus its own linkWord.
         */
        private ArrayList<EntryViewTextLink> linkList = new ArrayList<EntryViewTextLink>();
        public String model_name="";

        public ArrayList<EntryViewTextLink> getLinkList() {
            return linkList;
        }

    }
    
    public static class EntryViewTextLink extends EntryViewText {
        /* 文字导航 */
        private static final long serialVersionUID = -6640681287508605327L;

        public String linkWord = "";
        /**
         * Hides EntryView.pageId, so the link's own pageId and the base pageId are separate values
         * on the same object.
         */
        public String pageId = "";
    }
    

    /************* 文字展示 ****************************/

    public static class EntryViewText extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;

        /* 文字展示 */
        private static final long serialVersionUID = 5473733413996736993L;
        /**
         * The only state added here; since it is private, subclasses reach it only through
         * getShowWord and setShowWord.
         */
        private String showWord = "";

        public String getShowWord() {
            return showWord;
        }
        public void setShowWord(String showWord) {
            this.showWord = showWord;
        }
    }
    

    /************** 图片支持gif ****************************/
    
    public static class EntryViewImage extends EntryView {
        /* 图片展示 + 地址 */

        private static final long serialVersionUID = 6632409956301832595L;

        public String imageUrl = "";
        public String showWord = "";
        public String linkUrl = "";
        public String subTitle = "";
        
        /**
         * adClickUrl, adShowUrl, dd_src and dd_name have no initialisers and start null, unlike
         * the empty-string fields above.
         */
        public String adClickUrl;
        public String adShowUrl;
        
        public String dd_src;
        public String dd_name;
        /** 是否已经上报曝光，只曝光一次 */
        public boolean hasReportAd=false;
    }

    public static class EntryViewImageScroll extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;

        /* 滚动图片 */

        private static final long serialVersionUID = 6632409956301832595L;

        /**
         * Changed both through the getter and through clearImage, addAll and add, each of which
         * passes through the PatchProxy guard before touching the list.
         */
        private ArrayList<EntryViewImage> imageList = new ArrayList<EntryViewImage>();
        public String modelName;

        public ArrayList<EntryViewImage> getImageList() {
            return imageList;
        }

        public void clearImage() {
        	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17096, new Class[0], void.class).isSupported) {
				return;
			}
            
            imageList.clear();
        }

        /**
         * Appends every element of entryList in order; ArrayList.addAll throws
         * NullPointerException for a null argument, while null elements inside the list are kept.
         */
        public void addAll(ArrayList<EntryView.EntryViewImage> entryList) {
        	if (PatchProxy.proxy(new Object[]{entryList}, this, changeQuickRedirect, false, 17097, new Class[]{ArrayList.class}, void.class).isSupported) {
				return;
			}
            
            imageList.addAll(entryList);
        }

        /**
         * Appends a single item at the end of the list, null included.
         */
        public void add(EntryViewImage item) {
        	if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17098, new Class[]{EntryView.EntryViewImage.class}, void.class).isSupported) {
				return;
			}
            
            imageList.add(item);
        }
    }

    public static class EntryViewImageTile extends EntryView {
    	public static ChangeQuickRedirect changeQuickRedirect;
        /* 平铺图片+名字 */

        private static final long serialVersionUID = 6632409956301832591L;

        private ArrayList<EntryViewImageSkip> imageList = new ArrayList<EntryViewImageSkip>();

        public ArrayList<EntryViewImageSkip> getImageList() {
            return imageList;
        }
    }


    public static class EntryViewImageSkip extends EntryViewImage  {
        /* 商品、文化生活的实体的详情页 */

        private static final long serialVersionUID = -3140875295894720574L;

        /**
         * Hides EntryViewImage.linkUrl: code holding an EntryViewImage reference reads the base
         * field, so the two values can differ on one EntryViewImageSkip object.
         */
        public String linkUrl = "";
        public String applyId = "";
    }


    public static class EntryViewImageQuery extends EntryViewImage  {
        /* 查询 */

        private static final long serialVersionUID = -3140875295894710272L;

        /**
         * Adds a query link and text on top of the image, link and ad fields inherited from
         * EntryViewImage.
         */
        public String queryUrl = "";
        public String text = "";
    }
    
}
