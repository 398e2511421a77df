/*
 * Serves as a base for ListView adapters that keep their rows in an in-memory list, and sends JSON
 * requests through a shared Volley queue. Subclasses supply getView and read rows through getItem.
 * The list mutators only change the backing list, so the caller must call notifyDataSetChanged
 * afterwards. jsonRequest hands a successful JSON body straight to the callback. A failure is
 * first turned into a numeric code and a localized message by handleRequestError.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.MessageService;
import com.torroria.ylgj.net.SingletonRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * T is the row type held in list; subclasses implement getView and build rows from getItem.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements Constants {
    protected List<T> list;
    protected LayoutInflater mInflater;
    protected Context context;
    /**
     * Obtained lazily on the first jsonRequest from the app-wide singleton queue, so adapters that
     * never send a request never touch it.
     */
    RequestQueue mRequestQueue;
    public BaseListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns a placeholder Object instead of throwing; e.g.
        // with 3 rows, position 3 gives 3 < 4 and a new Object comes back.
        if (list == null || list.isEmpty() || list.size() < position + 1) {
            return new Object();
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int postion) {
        // The row id is simply the position, so ids shift whenever rows are inserted or removed.
        return postion;
    }

    /**
     * None of the mutators below refresh the view; the caller must notify the adapter after
     * changing the list.
     */
    public void clearList() {
        list.clear();
    }

    public void addObj(T t) {
        list.add(t);
    }
    public void removeByPosition(int position)
    {
        list.remove(position);
    }
    public void removeByLocation(int location)
    {
        list.remove(location);
    }

    public void replaceObj(int location , T t)
    {
        // Removes and then inserts at the same index, so location must be from 0 to size-1 or
        // remove throws IndexOutOfBoundsException.
        removeByPosition(location);
        list.add(location,t);
    }

    public void addAll(List<T> list) {
        this.list.addAll(list);
    }

    public void resetList(List<T> list) {
        // Clears and refills the existing list object rather than adopting the argument, so later
        // changes to the caller's list do not affect the adapter.
        clearList();
        this.list.addAll(list);
    }

    /**
     * 发起json格式请求
     * @param url
     * @param json
     * @param requestCallback
     */
    public void jsonRequest(int method,
                            String url, JSONObject json, Object tag,
                            boolean isShouldCache, final MessageService.RequestCallback requestCallback) {
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(context);
        }
        // When requestCallback is null, both outcomes are dropped, although an error is still
        // printed.
        JsonObjectRequest jr = new JsonObjectRequest(method, url, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (requestCallback != null) {
                            requestCallback.onRequestSuccess(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                e.printStackTrace();
                handleRequestError(e, requestCallback);
            }
        });
        // Sets a 60 s timeout with one retry; Volley's backoff adds timeout × 1.0, so the retry
        // waits up to 120 s.
        jr.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 1, 1.0f));
        // The tag lets the caller cancel this request through RequestQueue.cancelAll(tag).
        jr.setTag(tag);
        mRequestQueue.add(jr);
    }

    /**
     * 处理请求异常
     * @param error
     * @param requestCallback
     */
    private void handleRequestError(VolleyError error, MessageService.RequestCallback requestCallback) {
        // The order of the checks matters: Volley's NoConnectionError is a subclass of
        // NetworkError, so it must be tested before the code-4 branch. Codes run 0 timeout, 1
        // parse, 2 no connection, 3 server error, 4 other.
        if (requestCallback != null) {
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(0,
                        context.getString(R.string.requesterror_timeout));
                return;
            }

            if (error instanceof ParseError) {
                requestCallback.onRequestFailed(1,
                        context.getString(R.string.requesterror_pasererror));
                return;
            }

            if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(2,
                        context.getString(R.string.requesterror_noconnection));
                return;
            }

            if (error instanceof ServerError) {
                requestCallback.onRequestFailed(3,
                        context.getString(R.string.requesterror_servererror));
                return;
            }

            if (error instanceof AuthFailureError || error instanceof NetworkError) {
                requestCallback.onRequestFailed(4,
                        context.getString(R.string.requesterror_other));
                return;
            }

            // Any other VolleyError also reports code 4, but with its raw message, which can be
            // null.
            requestCallback.onRequestFailed(4, error.getMessage());
        }
    }

}
