/*
 * Builds the list of video details for a feed by fetching one model per request and appending it
 * to mList. request fetches a single item. requestNext and requestNextFive(int) fetch the follower
 * of the last item once the given position is that item. requestNextFive(Map, …) chains up to five
 * fetches, each using the previous response's next id. isRequesting keeps position-triggered
 * fetches from overlapping, and mParams is reused and changed in place between calls.
 */
package com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract;

import android.content.Context;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.discovery.biz.richdiscovery.operate.VideoDetailOperate;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoDetailPresenterImp implements VideoDetailContract.P {
    private Context mContext;
    private VideoDetailContract.V mViewModel;

    private List<VideoDetialListModel> mList = new ArrayList<>();
    /**
     * Set before a fetch starts and cleared in its callback, so requestNext and
     * requestNextFive(int) do nothing while a fetch is in flight.
     */
    private boolean isRequesting = false;
    private Map<String, String> mParams;
    /**
     * Counts responses in the current five-fetch chain, and is reset to 0 when the chain stops.
     */
    private int num = 0;
    private DDVideoView videoView;

    public VideoDetailPresenterImp(Context c, VideoDetailContract.V t) {
        mContext = c;
        mViewModel = t;
    }


    @Override
    public void request(Map<String, String> params, boolean isNext, boolean showLoading) {
        isRequesting = true;
        mParams = params;
        final VideoDetailOperate operate = new VideoDetailOperate(mContext);
        operate.setParams(params);
        operate.setShowLoading(showLoading);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            isRequesting = false;
            if (operate.checkResponse()) {
                // Items are appended in arrival order. A first load shows the whole list, while
                // later loads only ask the view to refresh.
                mList.add(operate.data);
                if (!isNext) {
                    if (mViewModel != null) {
                        mViewModel.showList(mList);
                        mViewModel.refresh(-1);
                    }
                } else {
                    if (mViewModel != null) {
                        mViewModel.refresh(-1);
                    }
                }
            }
        });
    }


    @Override
    public void requestNext(int position) {
        if (isRequesting) return;
        // Fires only when position is the last index and that item has a next id. For example,
        // with size 3 it fires at position 2. The shared params map is updated in place with the
        // new floorContentId.
        if (mList.size() == (position + 1) && (position - 1) < mList.size() && !StringUtils.isEmpty(mList.get(position).getNextarticleID())) {
            mParams.put("floorContentId", "" + mList.get(position).getNextarticleID());
            request(mParams, true, false);
        }
    }

    // Chains follow-up requests for the next videos, stopping after five
    @Override
    public void requestNextFive(Map<String, String> params, boolean isNext, boolean showLoading) {
        mParams = params;
        isRequesting = true;
        // After five responses the chain ends and both the counter and the guard reset. A failed
        // response also ends it early through the else branch.
        if (num == 5) {
            num = 0;
            isRequesting = false;
            return;
        }
        final VideoDetailOperate operate = new VideoDetailOperate(mContext);
        operate.setParams(params);
        operate.setShowLoading(showLoading);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            ++num;
            if (operate.checkResponse()) {
                mList.add(operate.data);
                if (!isNext) {
                    if (mViewModel != null) {
                        mViewModel.showList(mList);
                        mViewModel.refresh(-1);
                    }
                } else {
                    if (mViewModel != null) {
                        mViewModel.refresh(-1);
                    }
                }
                // The next request's id comes from the item just received, so each step depends on
                // the one before it succeeding.
                mParams.put("floorContentId", "" + operate.data.getNextarticleID());
                requestNextFive(mParams, true, false);
            } else {
                num = 0;
                isRequesting = false;
            }
        });
    }

    @Override
    public void requestNextFive(int position) {
        if (isRequesting) return;
        // Uses the same trigger as requestNext(int), and both load one item through request.
        if (mList.size() == (position + 1) && (position - 1) < mList.size() && !StringUtils.isEmpty(mList.get(position).getNextarticleID())) {
            mParams.put("floorContentId", "" + mList.get(position).getNextarticleID());
            request(mParams, true, false);
        }
    }

    @Override
    public void requestNext(String nextId) {

    }

    @Override
    public void requestMore(Map<String, String> params) {

    }
}
