/*
 * Opens an order's detail screen when a broadcast carrying an orderId arrives. It fetches the
 * order with a Volley GET and, when the state is "0", navigates to the detail route with the
 * returned bid JSON. jsonRequest applies a 60-second timeout and sends failures through
 * handleRequestError, which maps the Volley error class to a numeric code and a message. Failures
 * here are only logged.
 */
package com.torroria.ylgj.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.net.SingletonRequestQueue;

import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver{
	JSON mBidData ;
	RequestQueue mRequestQueue;
	BaseActivity mMact=new BaseActivity();
	@Override
	public void onReceive(Context context, Intent intent) {
		// The orderId extra is sent as bidId. If the extra is absent, string concatenation puts
		// the text "null" into the query.
		final String query="?bidId="+intent.getStringExtra("orderId");

		jsonRequest(context,Request.Method.GET,Constants.GETORDERBYID+query,null,"getOrder",true,new RequestCallback() {
			@Override
			public void onRequestSuccess(Object response) {
				final JSON json = new JSON((JSONObject) response);
				// Only the string state "0" leads to navigation. Any other state does nothing.
				if (json.getString("state").equals("0")) {
					mBidData = new JSON(json.getString("bidDetail"));
					Log.i("success 11111",mBidData.getString("bidId")+"&&&&&&&&&&&&&&&&&&&");
					Intent intent = new Intent();
					// The route receives the whole bid detail, serialized back to a string.
					SRouter.nav(new OrderDetailRoute(mBidData.toString()));
				}

			}

			@Override
			public void onRequestFailed(int errorType, String errMsg) {
				Log.i("获取订单信息失败","************************^^^^^^^&&&&&&&&&&&&&&&&&&&");
			}
		});

	}

	/**
	 * Codes passed to onRequestFailed. handleRequestError chooses one from the class of the Volley
	 * error.
	 */
	protected interface RequestCallback {
		int ERROR_TIMEOUT = 0;
		int ERROR_PARSERESPONSE = 1;
		int ERROR_NOCONNECTION = 2;
		int ERROR_SERVER = 3;
		int ERROR_OTHER = 4;

		void onRequestSuccess(Object response);

		void onRequestFailed(int errorType, String errMsg);
	}
	public void jsonRequest(Context context,
			int method, String url,JSONObject json,Object tag,boolean cancelBeforeTag,final RequestCallback callback) {
		// The queue is fetched on the first request and reused after that.
		if (mRequestQueue == null) {
			mRequestQueue = SingletonRequestQueue.getInstance(context);
		}
		JsonObjectRequest request=new JsonObjectRequest(method,url, json, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (callback != null) {
					callback.onRequestSuccess(response);
				}
			}
		},new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				handleRequestError(error, callback);
			}
		});
		// The timeout starts at 60,000 ms with one retry. With a backoff multiplier of 1, Volley
		// raises the retry's timeout by 60,000 × 1, to 120,000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
		request.setTag(tag);
		mRequestQueue.add(request);
	}
	private void handleRequestError(VolleyError error,
			final RequestCallback callback) {

		if (callback != null) {
			// Order matters: in Volley, NoConnectionError extends NetworkError, so its branch must
			// come before the NetworkError check or it would be reported as the generic error.
			if (error instanceof TimeoutError) {
				callback.onRequestFailed(RequestCallback.ERROR_TIMEOUT, "网络拥堵，稍候重试");
			} else if (error instanceof ParseError) {
				callback.onRequestFailed(RequestCallback.ERROR_PARSERESPONSE, "服务器信息返回错误");
			} else if (error instanceof NoConnectionError) {
				callback.onRequestFailed(RequestCallback.ERROR_NOCONNECTION, "网络不可用");
			} else if (error instanceof ServerError) {
				callback.onRequestFailed(RequestCallback.ERROR_SERVER, "请求参数错误");
			} else if (error instanceof AuthFailureError
					|| error instanceof NetworkError) {
				callback.onRequestFailed(RequestCallback.ERROR_OTHER, "其他未知错误");
			} else {
				// Any other error passes its own message, which may be null.
				callback.onRequestFailed(RequestCallback.ERROR_OTHER, error.getMessage());
			}
		}
	}

}
