// Stand-in for the app's Volley fork: sends one request (an upload) on a background thread
// through Volley's BasicNetwork and delivers its reply or error on the main thread.
package com.android.volley;

import android.os.AsyncTask;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.RequestQueueHolder;

public class UploadTask<T> extends AsyncTask<Void, Void, Response<T>> {
    private final Request<T> request;

    public UploadTask(Request<T> request) {
        this.request = request;
    }

    @Override
    protected Response<T> doInBackground(Void... params) {
        try {
            NetworkResponse networkResponse = new BasicNetwork(RequestQueueHolder.newStack()).performRequest(request);
            return request.parseNetworkResponse(networkResponse);
        } catch (VolleyError e) {
            return Response.error(e);
        }
    }

    @Override
    protected void onPostExecute(Response<T> response) {
        if (request.isCanceled()) {
            return;
        }
        if (response.isSuccess()) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
    }
}
