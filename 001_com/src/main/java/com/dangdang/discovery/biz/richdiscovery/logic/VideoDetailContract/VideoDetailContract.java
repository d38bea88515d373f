/*
 * Declares the contract between a paged video detail list and its presenter. The presenter fetches
 * models using request parameters, and the view shows the growing list and refreshes positions.
 */
package com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract;

import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;

import java.util.List;
import java.util.Map;

public class VideoDetailContract {
    public interface V{
        void showToast(String toast);
        void showList(List<VideoDetialListModel> mList);
        /**
         * VideoDetailPresenterImp passes -1 here after each successful fetch.
         */
        void refresh(int position);
        void showLoading(boolean show);
    }
    public interface P{
        void request(Map<String,String>params,boolean isNext,boolean showLoading);
        void requestNext(int position);
        void requestNextFive(int position);
        void requestNextFive(Map<String,String>map,boolean isNext,boolean showLoading);
        void requestNext(String string);
        void requestMore(Map<String,String>params);
    }
}
