/*
 * Polls the server for a user's unpushed messages and posts one system notification per message.
 * onStart stores the userId extra and, on its first call only, starts a background thread. That
 * thread sends a GET immediately and then every two minutes whenever CharacterCheck.isNull(userId)
 * is false. Tapping a notification sends a broadcast to MessageReceiver with the message's
 * orderId. onDestroy interrupts the thread, which ends the loop at its next sleep.
 */
package com.torroria.ylgj.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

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
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.sundry.CharacterCheck;

import org.json.JSONObject;

public class MessageService extends Service {

	JSONList ja=new JSONList();
	/**
	 * Gathers every message object from every poll. Nothing in this class removes entries.
	 */
	JSONList list=new JSONList();
	RequestQueue mRequestQueue;
	String userId;
	private Thread pollThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("Message service ", "Message service onCreate");
	}
/**
 * One polling thread serves all start requests. It reads the shared userId field, so a later start
 * changes the id the running loop uses.
 */
@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// A null intent, as the system passes when it restarts the service without a redelivered
		// intent, is ignored and leaves userId and the thread unchanged.
		if (intent == null) {
			return;
		}
		userId = intent.getStringExtra("userId");
		if (pollThread != null) {
			return;
		}
	pollThread = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				    while (true) {
					if (!CharacterCheck.isNull(userId)) {
						String query = "?userId=" + userId;
							// The request is only queued, so the loop goes on to sleep without
							// waiting for the reply.
							jsonRequest(Request.Method.GET, Constants.GETUNPUSHEDMESSAGE + query, null, "getMessage", true, new RequestCallback() {
								@Override
								public void onRequestSuccess(Object response) {
									JSON json = new JSON((JSONObject) response);
									// Only state "0" is handled, with the messages parsed from the
									// messageList string.
									if (json.getString("state").equals("0")) {
										JSONList ja = new JSONList(json.getString("messageList"));

										for (int i = 0; i < ja.length(); i++) {
											list.add(ja.getObject(i));//存入list列表
											String orderId = ja.getObject(i).getString("orderId");
											String message = ja.getObject(i).getString("message");
											// Keeps the text before the first full-width comma and
											// appends the prompt, so "X，Y" becomes "X点击进行下一步操作！".
											// With no such comma, the whole text is kept.
											message = (message.indexOf("，") >= 0 ? message.substring(0, message.indexOf("，")) : message) + "点击进行下一步操作！";
											Log.i("run  orderId:  ", orderId + "######################******************");
											notificationMessage(orderId, message);
										}
									}

								}

								@Override
								public void onRequestFailed(int errorType, String errMsg) {


								}
							});
						}

					// 1000 × 30 × 2 = 120,000 ms, so polls are two minutes apart. When no userId
					// is set, the loop just sleeps and checks again.
					Thread.sleep(1000 * 30 * 2);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	});
	pollThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pollThread != null) {
			pollThread.interrupt();
			pollThread = null;
		}
		Log.i("push_service", "push_service destroy");
	}


	/**
	 * Rebuilt for each notification, so the field holds only the latest content view.
	 */
	private RemoteViews contentView = null;
	public void notificationMessage(String orderId,String content) {
		Log.i(" Message service", "Message service foreach");
			NotificationManager notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			int icon = R.drawable.ic_launcher;
			CharSequence tickerText = "运力管家提示信息";
			long when = System.currentTimeMillis();
			// Built with the Notification constructor and a custom body from the notify_view
			// layout.
			Notification notification = new Notification(icon, tickerText, when);
			// Auto-cancel removes the notification when it is tapped. DEFAULT_ALL adds the default
			// sound, vibration and lights.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.defaults = Notification.DEFAULT_ALL;
			contentView = new RemoteViews(getPackageName(), R.layout.notify_view);
			contentView.setTextViewText(R.id.view_content, content);
			notification.contentView = contentView;
			// The tap targets MessageReceiver directly, with the orderId as the extra it reads.
			Intent notificationIntent = new Intent(getApplicationContext(), MessageReceiver.class);
			notificationIntent.putExtra("orderId", orderId);
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// Each notification uses its post time as request code, so each keeps its own
			// PendingIntent and orderId.
			PendingIntent contentIntent = PendingIntent.getBroadcast(getApplicationContext(), (int) when, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The notification is then posted under an id taken from the current time cast to int,
			// so notifications posted at different times stack instead of replacing one another.
			notification.contentIntent = contentIntent;
			// 用notificationManager的notify方法通知用户生成标题栏消息通知
			notificationManager.notify((int) System.currentTimeMillis(), notification);
			}

	/**
	 * The same codes as MessageReceiver's copy. handleRequestError picks one by error class.
	 */
	public interface RequestCallback {
		int ERROR_TIMEOUT = 0;
		int ERROR_PARSERESPONSE = 1;
		int ERROR_NOCONNECTION = 2;
		int ERROR_SERVER = 3;
		int ERROR_OTHER = 4;

		void onRequestSuccess(Object response);

		void onRequestFailed(int errorType, String errMsg);
	}

	public void jsonRequest(
			int method, String url,JSONObject json,Object tag,boolean cancelBeforeTag,final RequestCallback requestCallback) {
		if (mRequestQueue == null) {
			// Fetched once with the service as context and reused on later polls.
			mRequestQueue = SingletonRequestQueue.getInstance(MessageService.this);
		}

		JsonObjectRequest request=new JsonObjectRequest(method,url, json, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (requestCallback != null) {
					requestCallback.onRequestSuccess(response);
				}
			}
		},new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				handleRequestError(error, requestCallback);
			}
		});
		// Starts at 60,000 ms with one retry, whose timeout becomes 120,000 ms under a multiplier
		// of 1.
		request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
		request.setTag(tag);
		mRequestQueue.add(request);
	}

	private void handleRequestError(VolleyError error,
									final RequestCallback requestCallback) {

		if (requestCallback != null) {
			// NoConnectionError extends NetworkError in Volley, so its branch must stay ahead of
			// the NetworkError check. Messages here come from string resources.
			if (error instanceof TimeoutError) {
				requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT,
						getString(R.string.requesterror_timeout));
			} else if (error instanceof ParseError) {
				requestCallback.onRequestFailed(RequestCallback.ERROR_PARSERESPONSE,
						getString(R.string.requesterror_pasererror));
			} else if (error instanceof NoConnectionError) {
				requestCallback.onRequestFailed(RequestCallback.ERROR_NOCONNECTION,
						getString(R.string.requesterror_noconnection));
			} else if (error instanceof ServerError) {
				requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER,
						getString(R.string.requesterror_servererror));
			} else if (error instanceof AuthFailureError
					|| error instanceof NetworkError) {
				requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,
						getString(R.string.requesterror_other));
			} else {
				// Errors of any other class pass their own message, which may be null.
				requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, error.getMessage());
			}
		}
	}
}
