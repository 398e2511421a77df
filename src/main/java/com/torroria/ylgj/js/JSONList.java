/*
 * Wraps an org.json array with operations that never throw: parse and index errors are printed and
 * swallowed. Appends copy elements to the end one index at a time, and every add creates the array
 * first if it is missing.
 */
package com.torroria.ylgj.js;

import android.annotation.TargetApi;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONList {

	private JSONArray ja;
	
	public JSONList(JSONArray ja) {
		this.ja = ja;
	}
	
	/**
	 * If parsing fails, the array stays null until an add starts a new one. length() then reports
	 * 0 and isNull() reports true.
	 */
	public JSONList(String json) {
		try {
			ja = new JSONArray(json);
		} catch (JSONException e) {
			ja = null;
			e.printStackTrace();
		}
	}
	
	public JSONList() {
		ja = new JSONArray();
	}
	
	/**
	 * Returns null when the index is out of range or the element there is not an object.
	 */
	public JSON getObject(int index) {
		try {
			return new JSON(ja.getJSONObject(index));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Parses the text into a temporary list and copies its items after the current ones; with 2
	 * existing items and a 3-item input they land at indices 2, 3 and 4. Unparseable text adds
	 * nothing, because the temporary list then reports length 0.
	 */
	public void add(String json) {
		if (json == null || "".equals(json)) {
			return;
		}
		
		JSONList ja2 = new JSONList(json);
		if (ja == null) {
			ja = new JSONArray();
		}
		int start = ja.length();
		int count = start + ja2.length();
		for (int i = start; i < count; i++) {
			try {
				ja.put(i, ja2.ja.get(i - start));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void add(JSON json) {
		if (ja == null) {
			ja = new JSONArray();
		}
		try {
			ja.put(length(), json.getObject());
			System.out.println("--------"+json.hashCode());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@TargetApi(19)
	public void remove(int index) {
		if (index > length() || index < 0) {
			return;
		}
	}
	
	public void add(JSONList json) {
		if (json == null) {
			return;
		}
		if (ja == null) {
			ja = new JSONArray();
		}
		int start = ja.length();
		for (int i=0; i<json.length(); i++) {
			try {
				ja.put(i+start, json.ja.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Afterwards the list is empty but not null, so isNull returns false even after an earlier
	 * failed parse.
	 */
	public void clear() {
		ja = null;
		ja = new JSONArray();
	}
	
	public int length() {
		return ja==null ? 0 : ja.length();
	}
	
	public boolean isNull() {
		return ja==null ? true : false;
	}
}
