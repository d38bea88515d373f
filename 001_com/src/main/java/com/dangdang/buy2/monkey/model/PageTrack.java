/*
 * Tracks one page's visit count toward a target and carries the help link shown when the target is
 * met. The constructor stores the footprint and event id. setPageId then uses the page id, and for
 * one page also the footprint, to fill in the message, link, bundle and target count.
 * MonkeyActivity keeps these tracks in a shared list and advances them with addFootCount.
 */
package com.dangdang.buy2.monkey.model;

import android.os.Bundle;

public class PageTrack {
    private int pageId;         // 多次集成monkeyActivity，用于区分页面
    private int currentFoot = 1; // 当前计数
    /**
     * Stays 0 for page ids that setPageId does not list; because currentFoot starts at 1 and only
     * grows, such tracks never reach their target.
     */
    private int footCount = 0;  // 终点页面，页面足迹数目，默认为0
    private HelpLink helpLink = new HelpLink();

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
        helpLink.setPageId(pageId);
        Bundle bundle = new Bundle();
        // Several cases read the footprint, so it must already have been set by the constructor.
        switch (pageId) {
            case 1010:
                helpLink.setMsg("好多店铺都有这件宝贝呢，点击比价~");
                footCount = 3;
                break;
            case 1034:
                // Only footprints "0" and "1" set a message and link here; any other footprint
                // leaves them unchanged, yet the target is still 1.
                if (helpLink.getFootPrint().equals("0")) {
                    helpLink.setMsg("你的订单有新动态哦，点击查看");
                    helpLink.setLink("deliverorder://");
                } else if (helpLink.getFootPrint().equals("1")) {
                    helpLink.setMsg("包裹坐标更新啦~快去看看");
                    helpLink.setLink("confirmorder://");
                }
                footCount = 1;
                break;
            case 1038: {
                helpLink.setMsg("找宝贝有点累？点我直接到达目的地");
                helpLink.setLink("ddmonkey://");
                // 足迹作为搜索关键词
                Bundle keywordBundle = new Bundle();
                keywordBundle.putString("keyword", helpLink.getFootPrint());
                helpLink.setBundle(keywordBundle);
                footCount = 4;
                break;
            }
            case 1083: {
                helpLink.setMsg("挑花眼了吗？点我，我帮你");
                helpLink.setLink("ddmonkey://");
                Bundle keywordBundle = new Bundle();
                keywordBundle.putString("keyword", helpLink.getFootPrint());
                helpLink.setBundle(keywordBundle);
                footCount = 4;
                break;
            }
            case 1840:     // 通书
                helpLink.setMsg("发现新大陆~点我快速找书");
                helpLink.setLink("tongshu://");
                bundle.putInt("tab", 16);
                helpLink.setBundle(bundle);
                footCount = 4;
                break;
            default:
                break;
        }
    }

    /**
     * 此时的计数和预计的计数是否相等
     * @return
     */
    public boolean isEqCount() {
        return currentFoot == footCount;
    }

    /*
    * 增加当前计数
     */
    public PageTrack addFootCount(){
        // Changes this instance in place and returns it, so the track stored in the shared list is
        // the one that advances.
        currentFoot += 1;
        return this;
    }

    public HelpLink getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(HelpLink helpLink) {
        this.helpLink = helpLink;
    }

    public PageTrack(String footPrint) {
        // 页面足迹，同一个pageID内，提示语的个性判定
        helpLink.setFootPrint(footPrint);
        helpLink.setEventId(6659);
    }
}
