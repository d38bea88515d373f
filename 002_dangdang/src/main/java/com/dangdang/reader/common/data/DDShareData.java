/*
 * Builds the title, body text, link and picture that a share action hands to its platform. The
 * choice rests on the share-type code and, for body text, on the platform key from the superclass.
 * getTitle and getContent switch on getShareType and shorten pieces with
 * StringUtil.subStringByLenWithEndFlag, using ELLIPSIS as the end flag. getShareUrl picks a page
 * link and appends ids that are parsed from the JSON params string through getShareParams on every
 * read, so setParams must be called before those ids are used. The nested DDStatisticsData holds
 * one share event's record and starts in the failure status.
 */
package com.dangdang.reader.common.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dangdang.ddsharesdk.domain.ShareData;
import com.dangdang.reader.common.ApiUrls;
import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.zframework.utils.DangDangParams;
import com.dangdang.zframework.utils.DateUtil;
import com.dangdang.zframework.utils.StringUtil;

import java.io.Serializable;

public class DDShareData extends ShareData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bookName;
	private String author;
	private String desc;
	private String lineationContent;//标注
	private String note;//笔记
	private String userInputContent;
	/**
	 * Holds either a SHARE_TYPE_ or a CONTENT_TYPE_ code. Both sets share this one field and drive
	 * the branches in getTitle, getContent and getShareUrl.
	 */
	private int shareType;
	private String finddes;
	private String findTitle;
	private String beatOthersPercent;

	/**
	 * Passed to date formatting in getContent, which shows only its hour and minute fields.
	 */
	private long time;//大数据分享的时间
	private int readNum;//读书本数

	private boolean picNeedClip;//分享图片是否需要裁剪

	/**
	 * Prefix and suffix wrap book, channel and book-list names, each with a space inside the
	 * bracket.
	 */
	private static String bookTitlePrefix = "《 ";

	private static String bookTitleSuffix = " 》";

	/**
	 * Passed as the end flag to every length cut in this class.
	 */
	private static String ELLIPSIS = "...";

	private int mediaType;

	/**
	 * No branch in this class matches -1, so this type gets the default title and empty content.
	 */
	public static final int SHARE_TYPE_NO_SUPPORT_BAR = -1;
	public static final int SHARE_TYPE_BOOK = 0;
	public static final int SHARE_TYPE_LINE = 1;
	public static final int SHARE_TYPE_NOTE = 2;
	public static final int SHARE_TYPE_FIND = 3;
	public static final int SHARE_TYPE_CHANNEL = 5;
	public static final int SHARE_TYPE_BOOKLIST = 6;
	public static final int SHARE_TYPE_CHANNEL_ARTICLE = 7;
	public static final int SHARE_TYPE_QIANGXIANDU_ARTICLE = 8;//抢先读


	/**
	 * Content codes start at 11, so they never equal a SHARE_TYPE_ value in the shared shareType
	 * field.
	 */
	public static final int CONTENT_TYPE_SHAKE = 11;//摇一摇
	public static final int CONTENT_TYPE_BIG_DATA = 12;//大数据
	public static final int CONTENT_TYPE_COLUMN = 15;//专题
	public static final int CONTENT_TYPE_BAR = 16;//bar
	public static final int CONTENT_TYPE_TIE = 17;//圈子贴子
	public static final int CONTENT_TYPE_READIMAGE = 18;//看图赏画
	public static final int CONTENT_TYPE_PRESENT_BOOK = 19;//礼物

	public static final String SHAKE_PIC_URL = "http://img62.example/reader/yaoyiyao/find_shake_share_iv.png";

	/**
	 * The values 7000 and 5 switch find and article shares to the guide wording in getTitle and
	 * getContent. The value is also written into article and discover links.
	 */
	private int targetSource;

	/**
	 * getPicUrl returns this when the superclass picture link is empty.
	 */
	public String DEFAULT_SHARE_LOGO = "http://img61.example/image_logo/icon.png";//默认的图片
	/**
	 * These link fields are instance fields built from ApiUrls.baseUrl when the object is
	 * constructed, so a later change to baseUrl does not reach an existing object.
	 */
	public String DDSHARE_ADDRESS_PRE=ApiUrls.baseUrl+"/media/h5/fenxiang/";//分享的静态地址
	public String DDREADER_ONLINE_LINK=ApiUrls.baseUrl+"/media/h5/ddreader50/load.html";//线上地址
	public String DDREADER_BIGDATA_LINK=ApiUrls.baseUrl+"/media/h5/yueli/html/yueli.html";//大数据分享跳到的地址
	/**
	 * Each of these links ends with its id query key, so callers append the bare id right after
	 * it.
	 */
	public String DDREADER_DISCOVER_LINK =DDSHARE_ADDRESS_PRE+"discover/discover-page.html?digestId=";//更多-》发现的链接

	public String DDREADER_Channel_Article_LINK =DDSHARE_ADDRESS_PRE+"channel/channelartical.html?digestId=";//更多-》频道的文章链接

	public String DDREADER_BOOKLIST_LINK =DDSHARE_ADDRESS_PRE+"channel/channelbooklist.html?cId=";//更多-》频道的书单链接

	public String DDREADER_CHANNEL_LINK =DDSHARE_ADDRESS_PRE+"channel/channel.html?cId=";//更多-》频道的链接
	public String DDREADER_BOOK_DETAIL_LINK =DDSHARE_ADDRESS_PRE+"product/product.html?id=";//分享倒书籍详情页的连接
	public String DDREADER_BAR_LINK =DDSHARE_ADDRESS_PRE+"bar/bar.html?barId=";//更多-》点击bar分享
	/**
	 * A String.format pattern with two positional placeholders, the media packet id first and
	 * custId second.
	 */
	public String DDREADER_PRESENT_BOOK_LINK =DDSHARE_ADDRESS_PRE+"zs/index.html?mediaPacketId=%1$s&custId=%2$s";//更多-》送礼物

	/**
	 * The bar post link comes in two parts: the digest id follows LINK1, and the static LINK2
	 * opens the barId parameter.
	 */
	public String DDREADER_BAR_ARTICLE_LINK1=DDSHARE_ADDRESS_PRE+"bar/bar_posts.html?DigestId=";//Bar分享到H5的文章链接
	public static String DDREADER_BAR_ARTICLE_LINK2="&barId=";//Bar分享到H5的文章链接

	/**
	 * Each parameter fragment starts with "&" so it can follow a base link that already carries
	 * its first query key.
	 */
	public static  String DDREADER_PARAMS_CUSTID="&custId=";
	public static  String DDREADER_TARGETSIOURCE="&targetSource=";

	public static  String DDREADER_PARAMS_CHANNELID="&cId=";

	public static  String DDREADER_PARAMS_DEVICE_TYPE="&deviceType=";

	public static  String DDREADER_PARAMS_ARTICLE_TYPE="&articletype=";

	/**
	 * Overwritten on every getTitle call with the value that call returns.
	 */
	private String title;

	/**
	 * Set to the superclass target link by getTargetUrl and getShareUrl.
	 */
	private String targetUrl;

	public int getTargetSource() {
		return targetSource;
	}

	public void setTargetSource(int targetSource) {
		this.targetSource = targetSource;
	}

	/**
	 * getShareUrl resets this to "" before building any link, so the custId parameter in every
	 * built link is empty.
	 */
	private String custId;


	/**
	 * JSON text that is parsed into ShareParams on each id lookup.
	 */
	private String params;

	public String getParams() {
		return params;
	}

	/**
	 * Returns null when params is empty; otherwise fastjson parses it again on every call, and the
	 * id getters below call this up to twice each.
	 */
	public ShareParams getShareParams(){
		return StringUtil.isEmpty(getParams())?null:JSON.parseObject(getParams(),ShareParams.class);
	}
	public void setParams(String params) {
		this.params = params;
	}

	/**
	 * Builds a title for the share type, then cuts every branch's result to 25 with ELLIPSIS. For
	 * example, SHARE_TYPE_BOOK with bookName "X" gives "《 X 》" before the cut.
	 */
	@Override
	public String getTitle() {
		if(getShareType() == SHARE_TYPE_BOOK){
			title= formatBookName();
		}else if(CONTENT_TYPE_READIMAGE==getShareType()){
			StringBuffer sb=new StringBuffer();
			sb.append("大家看下").append(formatBookName()).append("这本书真心不错，还有好多美图！");
			title=sb.toString();
		}else if(SHARE_TYPE_LINE==getShareType()){
			title="书香阅读笔记本";
		}else if(SHARE_TYPE_NOTE==getShareType()){
			title="书香阅读笔记本";
		}else if(SHARE_TYPE_CHANNEL==getShareType()){
			title="我发现个很赞的频道:"+bookTitlePrefix+getBookName()+bookTitleSuffix;
		}else if(SHARE_TYPE_BOOKLIST==getShareType()){
			title="我发现个很赞的书单:"+bookTitlePrefix+getBookName()+bookTitleSuffix;
		}else if(SHARE_TYPE_CHANNEL_ARTICLE==getShareType()||SHARE_TYPE_QIANGXIANDU_ARTICLE==getShareType()||SHARE_TYPE_FIND==getShareType()){
			title = getFindTitle();
			// For guide sources the find title is wrapped before the cut below, so the added
			// wording counts toward the 25 limit.
			if(getTargetSource()==7000||getTargetSource()==5){
				title="我发现个很赞的攻略：#"+title+"#";
			}
		}else if(CONTENT_TYPE_SHAKE==getShareType()){
			title="摇一摇，越摇越给力！";
		}else if(CONTENT_TYPE_BAR==getShareType()){
			// Bar, post, column and present-book titles call super.getTitle(), which reads the raw
			// title and avoids recursing into this override.
			title="这里太好玩了，快来加入\""+super.getTitle()+"\"，好多新鲜的东东！";
		}else if(CONTENT_TYPE_TIE==getShareType()){
			title=super.getTitle();
		}else if(CONTENT_TYPE_BIG_DATA==getShareType()){
			title="我的书香阅读大数据";
		}else if(CONTENT_TYPE_COLUMN==getShareType()){
			title=super.getTitle();
		}else if(CONTENT_TYPE_PRESENT_BOOK==getShareType()){
			title=super.getTitle();
		}else{
			title = "书香阅读";
		}

		title= StringUtil.subStringByLenWithEndFlag(title,25,ELLIPSIS);
		return title;
	}

	/**
	 * A null bookName yields "《 null 》", because Java string concatenation turns null into "null".
	 */
	private String formatBookName(){
		return bookTitlePrefix+getBookName()+bookTitleSuffix;
	}

	/**
	 * content starts as "", so a type with no branch here, such as SHARE_TYPE_NO_SUPPORT_BAR,
	 * returns "". Most branches then split on the platform key.
	 */
	@Override
	public String getContent() {
		String content="";
		if(getShareType() == SHARE_TYPE_BOOK){
			content=buildBookContent();
		}else if(SHARE_TYPE_LINE==getShareType()){
			StringBuilder sb=new StringBuilder();
			// Lineation on sina_weibo gets the book name cut to 25, the lineation cut to 45, the
			// mention and any user input. The "bar" key gets the lineation uncut; other keys get
			// it cut to 45.
			if("sina_weibo".equals(getPlatform())){
				String bookName = bookTitlePrefix + StringUtil.subStringByLenWithEndFlag(getBookName(), 25,ELLIPSIS) + bookTitleSuffix;
				String lineationContent ="【"+StringUtil.subStringByLenWithEndFlag(getLineationContent(),45,ELLIPSIS)+"】";
				sb.append(bookName + ":");
				sb.append(lineationContent).append("。");
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if (!TextUtils.isEmpty(userContent)) {
					sb.append(userContent);
				}
			}else if("bar".equals(getPlatform())){
				sb.append("【" + getLineationContent() + "】");
			}else{
				sb.append("【"+StringUtil.subStringByLenWithEndFlag(getLineationContent(),45,ELLIPSIS)+"】");
			}
			content=sb.toString();
		}else if(SHARE_TYPE_NOTE==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("sina_weibo".equals(getPlatform())){
				// Note on sina_weibo: lineation is cut to 20 and note to 30, and the note comes
				// after the user input.
				String bookName = bookTitlePrefix + StringUtil.subStringByLenWithEndFlag(getBookName(), 25,ELLIPSIS) + bookTitleSuffix;;
				String lineationContent ="【"+StringUtil.subStringByLenWithEndFlag(getLineationContent(),20,ELLIPSIS)+"】";
				String note = "【"+StringUtil.subStringByLenWithEndFlag(getNote(),30,ELLIPSIS)+"】";

				sb.append(bookName + ":");
				sb.append(lineationContent).append("。");
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if (!TextUtils.isEmpty(userContent)) {
					sb.append(userContent);
				}
				sb.append(note);
				content=sb.toString();
			}else if("bar".equals(getPlatform())){
				String lineationContent ="【"+getLineationContent()+"】";
				String note = "【"+getNote()+"】";
				sb.append("读书有感:");
				sb.append(note);
				sb.append(lineationContent);
				content=sb.toString();
			}else{
				String lineationContent ="【"+getLineationContent()+"】";
				String note = "【"+getNote()+"】";
				sb.append("读书有感:").append(note).append(lineationContent);
				// Other platform keys cut the whole assembled note-then-lineation text to 45, not
				// each piece.
				content=StringUtil.subStringByLenWithEndFlag(sb.toString(),45,ELLIPSIS);
			}

		}else if(SHARE_TYPE_CHANNEL==getShareType()){
			StringBuilder sb=new StringBuilder();
			// The qq_zone and weixin_moments keys get empty text here and in the later branches
			// that test them.
			if("qq_zone".equals(getPlatform())||"weixin_moments".equals(getPlatform())){
				sb.append("");
			}else if("sina_weibo".equals(getPlatform())){
				sb.append("#频道推荐# ").append("我发现个很赞的频道:");
				sb.append(bookTitlePrefix+getBookName()+bookTitleSuffix + "! ");
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),30,ELLIPSIS));
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),30,ELLIPSIS));
			}
			content=sb.toString();
		}else if(SHARE_TYPE_BOOKLIST==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("qq_zone".equals(getPlatform())||"weixin_moments".equals(getPlatform())){
				sb.append("");
			}else if("sina_weibo".equals(getPlatform())){
				sb.append("#书单推荐# ").append("我发现个很赞的书单:");
				sb.append(bookTitlePrefix+getBookName()+bookTitleSuffix + "! ");
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),30,ELLIPSIS));
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),30,ELLIPSIS));
			}
			content=sb.toString();
		}else if (CONTENT_TYPE_READIMAGE == getShareType()) {
			content=buildBookContent();
			// If the built book text is empty, a fixed sentence is used instead.
			if(TextUtils.isEmpty(content)){
				content="我很喜欢这本书，希望分享给大家";
			}
		}else if(SHARE_TYPE_CHANNEL_ARTICLE==getShareType()||SHARE_TYPE_QIANGXIANDU_ARTICLE==getShareType()||SHARE_TYPE_FIND==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("qq_zone".equals(getPlatform())||"weixin_moments".equals(getPlatform())){
				sb.append("");
			}else if("sina_weibo".equals(getPlatform())){
				sb.append("#好文推荐#");
				sb.append("\"" + StringUtil.subStringByLenWithEndFlag(getFindTitle(), 25, ELLIPSIS) + "\":");
				sb.append(StringUtil.subStringByLenWithEndFlag(getFinddes(),40,ELLIPSIS));
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append(StringUtil.subStringByLenWithEndFlag(getFinddes(),40,ELLIPSIS));
			}
			content=sb.toString();

			// For guide sources an empty result, as on qq_zone or weixin_moments, is replaced by a
			// fixed line. Other sources keep "".
			if((getTargetSource()==7000||getTargetSource()==5)&&TextUtils.isEmpty(content)){
				content="这是一个牛逼闪闪的攻略，不信来瞧";
			}
		}else if(CONTENT_TYPE_SHAKE==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("qq_zone".equals(getPlatform())||"weixin_moments".equals(getPlatform())){
				sb.append("");
			}else if("sina_weibo".equals(getPlatform())){
				sb.append("精美电子书、丰富铃铛、更多礼品快到碗里来，主人们快来试试手气，把我领回去！");
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append("摇一摇，越摇越给力！精美电子书、丰富铃铛、更多礼品快到碗里来，主人们快来试试手气，把我领回去！");
			}
			content=sb.toString();
		}else if(CONTENT_TYPE_COLUMN==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("sina_weibo".equals(getPlatform())){
				sb.append("#读书专题推荐#");
				sb.append(StringUtil.subStringByLenWithEndFlag(super.getTitle(),30,ELLIPSIS)+":");
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),40,ELLIPSIS));
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),40,ELLIPSIS));
			}
			content=sb.toString();
		}
		else if(CONTENT_TYPE_BAR==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("qq_zone".equals(getPlatform())||"weixin_moments".equals(getPlatform())){
				sb.append("");
			}else if("sina_weibo".equals(getPlatform())){
				sb.append("#好吧推荐#");
				// getTitle() here is this class's override, so the quoted text is the bar
				// invitation wording already cut to 25.
				sb.append("\""+getTitle() + "\"! ");
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),30,ELLIPSIS));
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),30,ELLIPSIS));
			}
			content=sb.toString();
		}
		else if(CONTENT_TYPE_TIE==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("qq_zone".equals(getPlatform())||"weixin_moments".equals(getPlatform())){
				sb.append("");
			}else if("sina_weibo".equals(getPlatform())){
				sb.append("#好文推荐#");
				// The quotes and the trailing "! " are cut together with the title to 25
				// characters.
				sb.append(StringUtil.subStringByLenWithEndFlag("\"" + getTitle() + "\"! ",25, ELLIPSIS));
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),40,ELLIPSIS));
				sb.append(" @书香阅读官方 ");
				String userContent=getUserInputContent();
				if(!TextUtils.isEmpty(userContent)){
					sb.append(userContent);
				}
			}else{
				sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),40,ELLIPSIS));
			}
			content=sb.toString();
		}else if(CONTENT_TYPE_BIG_DATA==getShareType()){
			StringBuilder sb=new StringBuilder();
			if("sina_weibo".equals(getPlatform())){
				sb.append("#我的书香阅读大数据#");
				sb.append("我已经阅读完成" + getReadNum() + "本");
				// The time is formatted as HH:mm, then split on ":" into hour and minute. For
				// example, "02:35" becomes "02时35分". Both platform branches rely on the colon
				// being in the formatted text.
				String times = DateFormatter.dateFormatHHmm(getTime());
				sb.append("书，总时长");
				sb.append(times.split(":")[0] + "时" + times.split(":")[1] + "分");
				sb.append("，快来和我比比呀！");
				sb.append(" @书香阅读官方 ");
			}else{
				sb.append("我已经阅读完成");
				sb.append(getReadNum() + "本");
				String times = DateUtil.dateFormat(getTime(), "HH:mm");
				sb.append( "书，总时长");
				sb.append(times.split(":")[0] +"时"+times.split(":")[1]+"分");
				sb.append("，快来和我比比呀！");
			}
			content=sb.toString();
		}else if(CONTENT_TYPE_PRESENT_BOOK==getShareType()){
			// Present-book shares use the superclass content as is.
			content=super.getContent();
		}

		// Replaces the literal four-character sequence backslash-r-backslash-n with a real CRLF,
		// then applies ToDBC. Empty content skips this and is returned as "".
		if(!TextUtils.isEmpty(content)){
			content= StringUtil.ToDBC(content.replace("\\r\\n","\r\n"));
		}
		return content;
	}

	/**
	 * Used by both the book and the read-image share types. The sina_weibo form always has the
	 * hashtag, so only the other form can come out empty.
	 */
	private String buildBookContent(){
		StringBuilder sb=new StringBuilder();
		if("sina_weibo".equals(getPlatform())){
			String bookName = bookTitlePrefix + StringUtil.subStringByLenWithEndFlag(getBookName(), 25,ELLIPSIS) + bookTitleSuffix;;
			String desc = StringUtil.subStringByLenWithEndFlag(getDesc(),40,ELLIPSIS);
			sb.append("#好书推荐#");
			sb.append(bookName).append(":");
			sb.append(desc);
			sb.append(" @书香阅读官方 ");
			String userContent=getUserInputContent();
			if(!TextUtils.isEmpty(userContent)){
				sb.append(userContent);
			}
		}else{
			sb.append(StringUtil.subStringByLenWithEndFlag(getDesc(),40,ELLIPSIS));
		}
		return  sb.toString();
	}

	/**
	 * isShortUrl comes from the superclass. When it is true, the superclass link is stored in
	 * targetUrl and returned as is; otherwise a full link is built.
	 */
	@Override
	public String getTargetUrl() {
		if(isShortUrl()){
			String baiduShortUrl= targetUrl=super.getTargetUrl();
			return baiduShortUrl;
		}else{
			return getShareUrl();
		}

	}

	/**
	 * Starts from the superclass target link, so types with no branch below keep it. Whatever link
	 * results then gets a "?" if it has none, plus the channelId parameter.
	 */
	public String getShareUrl(){
		StringBuffer sb=new StringBuffer();
		targetUrl=super.getTargetUrl();
		String url=targetUrl;
		custId="";
		if(getShareType() == SHARE_TYPE_BOOK) {
			// Media type 3 links by product id; every other media type links by sale id.
			String productId=getMediaType()==3?getProductId():getSaleId();
			// For example, productId "p1", mediaId "m1" and mediaType 1 give
			// product.html?id=p1&mediaId=m1&mediaType=1&custId=& before the channelId suffix is
			// added.
			url = DDREADER_BOOK_DETAIL_LINK + productId+"&mediaId="+getMediaId()+"&mediaType="+getMediaType()+DDREADER_PARAMS_CUSTID + custId + "&";
		} else if (SHARE_TYPE_LINE == getShareType() || SHARE_TYPE_NOTE == getShareType()||CONTENT_TYPE_READIMAGE == getShareType()) {
			//2.阅读页面分享的连接
			url = DDREADER_BOOK_DETAIL_LINK + getSaleId()+"&mediaId="+getMediaId()+"&mediaType="+1;
		}else if(SHARE_TYPE_FIND==getShareType()){
			//3.发现页得连接
			url =buildDiscoverUrl();
		}else if(SHARE_TYPE_CHANNEL==getShareType()){
			//4.频道的链接
			url=DDREADER_CHANNEL_LINK+getChannelId()+DDREADER_PARAMS_CUSTID+custId;
		}else if(SHARE_TYPE_BOOKLIST==getShareType()){
			//5.书单的链接
			url=DDREADER_BOOKLIST_LINK+getChannelId()+DDREADER_PARAMS_CUSTID+custId;
		}else if(SHARE_TYPE_CHANNEL_ARTICLE==getShareType()){
			//6.频道下面的文章链接
			StringBuilder articleSb=new StringBuilder();
			// Article link order is article id, channel id, target source, custId, an optional
			// deviceType, then article type.
			articleSb.append(DDREADER_Channel_Article_LINK+getArticleId());
			articleSb.append(DDREADER_PARAMS_CHANNELID + getChannelId());
			articleSb.append(DDREADER_TARGETSIOURCE + getTargetSource());
			articleSb.append(DDREADER_PARAMS_CUSTID + custId);

			// Only article type 5 adds deviceType=h5. A missing params string gives -1 and skips
			// it.
			if(getArticleType()==5){
				articleSb.append(DDREADER_PARAMS_DEVICE_TYPE + "h5");
			}
			articleSb.append(DDREADER_PARAMS_ARTICLE_TYPE + getArticleType());
			url=articleSb.toString();
		}else if(SHARE_TYPE_QIANGXIANDU_ARTICLE==getShareType()){
			//7.抢先读文章
			url=buildDiscoverUrl();
		}else if(CONTENT_TYPE_BAR==getShareType()){
			//8.Bar得下载地址
			url=DDREADER_BAR_LINK+(getShareParams()==null?"":getShareParams().getBarId())+DDREADER_PARAMS_CUSTID+custId;
		}else if(CONTENT_TYPE_SHAKE==getShareType()){
			//9.摇一摇下载地址
			url=DDREADER_ONLINE_LINK;
		}

		// The order matters: "?" is added first, then "&channelId=…&". The shake link has no "?",
		// so it becomes load.html?&channelId=…&.
		if(!TextUtils.isEmpty(url)){
			sb.append(url);
			if (!url.contains("?")) {
				sb.append("?");
			}
			url=sb.append("&channelId=" + DangDangParams.getChannelId() + "&").toString();
		}else{
			// A null or empty link is normalized to "".
			url="";
		}

		return  url;
	}

	/**
	 * Shared by the find and early-read article types. The custId used here is the "" set in
	 * getShareUrl.
	 */
	private String buildDiscoverUrl(){
		String url =DDREADER_DISCOVER_LINK+getArticleId()
				+DDREADER_TARGETSIOURCE+getTargetSource()+DDREADER_PARAMS_CUSTID + custId;;
		return  url;
	}

	//媒体类型
	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	//1.图片使用默认的图片
	@Override
	public String getPicUrl() {
		// Calls the superclass getter twice, once to test for empty and once to return.
		String url = TextUtils.isEmpty(super.getPicUrl()) ? DEFAULT_SHARE_LOGO : super.getPicUrl();
		return url;
	}

	public String getBeatOthersPercent() {
		return beatOthersPercent;
	}

	public void setBeatOthersPercent(String beatOthersPercent) {
		this.beatOthersPercent = beatOthersPercent;
	}

	/**
	 * One share event's record for statistics. Every field except contentType is set through
	 * setters after construction.
	 */
	public static class DDStatisticsData implements Serializable {
		public static final String SHARE_STATUS_SUCCESS = "success";
		public static final String SHARE_STATUS_FAIL = "failure";

		private String type;
		private int contentType;
		private String from;
		private String productId;
		private String bookName;
		private String lineationContent;
		private String note;
		/**
		 * Starts as failure, so a record stays "failure" unless setShareStatus is called with the
		 * success value.
		 */
		private String shareStatus = SHARE_STATUS_FAIL;
		private long operateTime;
		/**
		 * contentType is the only value set at construction.
		 */
		public DDStatisticsData(int contentType) {
			super();
			this.contentType = contentType;
		}

		public long getOperateTime() {
			return operateTime;
		}

		public void setOperateTime(long operateTime) {
			this.operateTime = operateTime;
		}

		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public int getContentType() {
			return contentType;
		}
		public void setContentType(int contentType) {
			this.contentType = contentType;
		}
		public String getFrom() {
			return from;
		}
		public void setFrom(String from) {
			this.from = from;
		}
		public String getProductId() {
			return productId;
		}
		public void setProductId(String productId) {
			this.productId = productId;
		}
		public String getBookName() {
			return bookName;
		}
		public void setBookName(String bookName) {
			this.bookName = bookName;
		}
		public String getLineationContent() {
			return lineationContent;
		}
		public void setLineationContent(String lineationContent) {
			this.lineationContent = lineationContent;
		}
		public String getNote() {
			return note;
		}
		public void setNote(String note) {
			this.note = note;
		}
		public String getShareStatus() {
			return shareStatus;
		}
		public void setShareStatus(String shareStatus) {
			this.shareStatus = shareStatus;
		}
	}

	/**
	 * This and the other id getters return "" when params is empty; getArticleType returns -1
	 * instead.
	 */
	public String getProductId() {
		return getShareParams()==null?"":getShareParams().getProductId();
	}

	public boolean isPicNeedClip() {
		return picNeedClip;
	}

	/**
	 * The setter is named setIsPicNeedClip while the getter is isPicNeedClip.
	 */
	public void setIsPicNeedClip(boolean picNeedClip) {
		this.picNeedClip = picNeedClip;
	}

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSaleId() {
		return getShareParams()==null?"":getShareParams().getSaleId();
	}

	public String getMediaId() {
		return getShareParams()==null?"":getShareParams().getMediaId();
	}


	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLineationContent() {
		return lineationContent;
	}

	public void setLineationContent(String lineationContent) {
		this.lineationContent = lineationContent;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getUserInputContent() {
		return userInputContent;
	}

	public void setUserInputContent(String userInputContent) {
		this.userInputContent = userInputContent;
	}

	public int getArticleType() {
		// Each call parses params up to twice, once for the null test and once for the value.
		return getShareParams()==null?-1:getShareParams().getArticleType();
	}

	public String getArticleId() {
		return getShareParams()==null?"":getShareParams().getArticalId();
	}

	public String getFindTitle() {
		return findTitle;
	}

	public void setFindTitle(String findTitle) {
		this.findTitle = findTitle;
	}

	public String getFinddes() {
		// An empty finddes reads back as a fixed slogan. A non-empty one is passed through ToDBC
		// on each read while the stored value stays unchanged.
		return TextUtils.isEmpty(finddes) ? "来书香阅读，酷炫体验刷爆你的期待上限！" : StringUtil.ToDBC(finddes);
	}

	public void setFinddes(String finddes) {
		this.finddes = finddes;
	}

	public String getChannelId() {
		return getShareParams()==null?"":getShareParams().getChannelId();
	}

	/**
	 * Read by getContent only for the big-data share, where just the hour and minute of the
	 * formatted value appear.
	 */
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getReadNum() {
		return readNum;
	}

	public void setReadNum(int readNum) {
		this.readNum = readNum;
	}
}
