/*
 * Serializable model for one first-level category on the category screen: title, icon, link,
 * tracking fields and selection state, plus three kinds of children. group holds SecondGroupItem
 * entries and banner holds Banner images. pileList and pileListNew hold Pile floors, and each Pile
 * can carry its own banners, ConciseGroup data, mini banners and a CategoryItem sub-model. The
 * nested types are Serializable so their lists can be written out with the outer object. Int
 * fields such as SecondGroupItem.type, style_type and bgType select layouts through constants
 * declared in SecondGroupItem.
 */
package com.dangdang.model;

import com.dangdang.buy2.categories.item.CategoryItem;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类界面
 */
public class CategoryFirstLevelInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 标题 **/
    public String title = "";

    public String icon_path = ""; // 一级分类icon

    /** 二级link **/
    public String linker = "";
    /** heart埋点用 **/
    public int pits_num = 0;
    /** heart统计用 **/
    public String heart_request_id = "";
    /** 表示当前类目是否被选中 **/
    public boolean isChecked = false;
    /** 表示分组样式具体样式 **/
    public int cardStyle = 1;
    /**
     * 类目组，组中会根据column字段显示类目
     */
    public List<SecondGroupItem> group;
    /**
     * 图片广告位
     */
    public List<Banner> banner;
    /**
     * 二级栏目
     */
    @Deprecated
    public List<Pile> pileList; // 一级分类下所有二级分类目录
    /**
     * Sits beside the deprecated pileList, uses the same Pile type and starts null.
     */
    public List<Pile> pileListNew;
    /**
     * 二级分类小banner
     */
    public ArrayList<ConciseCategoryMiniBanner> miniBanners;
    public String page_id;

    /**
     * 图片广告实体类 Banner
     */
    public static class Banner extends BannerPagerAdapter.BannerItem implements Serializable {
        /**
         * Adds nothing to BannerPagerAdapter.BannerItem except Serializable. The Serializable
         * outer classes need that for their List<Banner> fields, or writing them would throw
         * NotSerializableException.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * 楼层实体类 Pile
     */
    public static class Pile implements Serializable {
        /**
         * type defaults to 1, the first style in its comment, and floor to 0. banner, groups,
         * group, miniBanners and subModel start null.
         */
        private static final long serialVersionUID = 1L;
        /** 一级分类二级分组名（楼层名） **/
        public String pile_name = "";
        /** 点击二级分类标题更多时的跳转链接 **/
        public String pile_link_url = "";
        /** 分类名称 **/
        public String floorname = "";
        /** 序号，例如2表示楼层2 **/
        public int floor = 0;
        // 样式：1表示小图标+文本/背景大图，2表示背景大图+文本，3表示：小图标+文本+角标 4骑单车定制 5移动分区光标索引
        public int type = 1;
        // 楼层中图片列表
        public List<Banner> banner;
        /** 楼层图片上的信息 style：2时 三张或者多于三张需要滚动 **/
        public List<ConciseGroup> groups;
        /** 楼层图片上的信息 style：2时 一张或者两张 **/
        public ConciseGroup group;
        /** 分组或样式为类型8（作者）的时候，有作者简介 **/
        public String content;
        /** 二级分类小banner **/
        public ArrayList<ConciseCategoryMiniBanner> miniBanners;
        // 二级类目，一级分类‘商品’样式点击二级类目后的分类
        public CategoryItem subModel;
        //二分区标题
        public String mainTitle;
        /**
         * pits_num and request_id start at 0 and empty, like the outer class's pits_num and
         * heart_request_id.
         */
        public int pits_num = 0;
        public String request_id = "";
        public boolean hasBanner = false; // 是否上报过图片曝光
    }

    /**
     * 分组实体类 SecondGroupItem
     */
    public static class SecondGroupItem implements Serializable {
        /**
         * type takes GROUP_NAME, GROUP_CONTENT or GROUP_DIVIDER (0 to 2) and defaults to 0, a name
         * row. group_link_url defaults to "-1" rather than empty.
         */
        private static final long serialVersionUID = 1L;
        /**
         * 显示内容的大类，<br/>
         * name / content / Divide
         */
        public int type;

        // 部分音像 标题
        public static final int GROUP_NAME = 0;
        // 部分音像下 按三栏显示的一部分内容
        public static final int GROUP_CONTENT = 1;
        // 部分音像下 按三栏显示的一部分内容之间的分割线
        public static final int GROUP_DIVIDER = 2;

        /** 名称 **/
        public String name = "";
        /** 分组的链接,可空 **/
        public String group_link_url = "-1";
        /** 二级样式 **/
        public int style_type = 2;
        /** 分组更多字段 **/
        public String more = "";
        /** 分组更多跳转链接 **/
        public String more_link_url = "";
        /* 背景图信号线段 int */
        public int bgType = 0;
        /**
         * Values for bgType; its default 0 equals BG_TYPE_NONE.
         */
        public static final int BG_TYPE_NONE = 0; // 默认值
        public static final int BG_TYPE_SIGNAL_LINE = 1; // 一条单独的横线
        public static final int BG_TYPE_TOP = 2; // 顶角
        public static final int BG_TYPE_MIDDLE = 3; // 横跨
        public static final int BG_TYPE_BOTTOM = 4; // 底边
        /**
         * 根据column值显示的内容 column分三种情况：0表示名称 1表示图标 2表示名称+图标，同level放在一个列表里
         */
        public List<CategorySecondLevelInfo> sub_category;

        /**
         * Values for style_type, from 1 to 4; its default 2 selects STYLE_IMAGE.
         */
        public static final int STYLE_TEXT = 1; // 横向选项
        public static final int STYLE_IMAGE = 2; // 两图
        public static final int STYLE_VERTICAL_SHOW = 3;// 竖向选项
        public static final int STYLE_JUST_IMAGE = 4;// 只有图片
    }

}
