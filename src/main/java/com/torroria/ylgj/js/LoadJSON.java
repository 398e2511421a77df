/*
 * Builds one flat JSON object of string pairs and hands it back either as the object or as text.
 */
package com.torroria.ylgj.js;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载JSON数据，用于存储和读取原始的JSON数据。
 * @see JSON
 * @see JSONList
 */
public class LoadJSON {

	static final String TAG="LoadJSON";

	private JSONObject json = new JSONObject();

	/**
	 * 放入键值对
	 */
	public void put(String key, String value){
		try{
			json.put(key, value);
		}catch(JSONException e){
			e.printStackTrace();
			Log.e(TAG, "May error from the data format.");
		}
	}

	/**
	 * @see JSONObject
	 * @return JSONObject
	 */
	public JSONObject getJSON(){
		// The live object is returned, so changes made through it show up in later getJSONString
		// output.
		return json;
	}

	public String getJSONString(){
		if(json==null)return null;
		return json.toString();
	}
}
