/*
 * Wraps an org.json JSONArray whose elements are treated as JSON objects. Objects can be appended
 * from a JSON string, a JSON wrapper or another JsonUtil. The String constructor leaves the array
 * null when parsing fails. Callers must check isNull before using such an instance, because the
 * other methods dereference the array.
 */
package com.torroria.ylgj.utils;

import android.annotation.TargetApi;
import android.os.Build;

import com.torroria.ylgj.js.JSON;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 该类用来维护JSON数组
 */
public class JsonUtil {
    private JSONArray ja;

    public JsonUtil(JSONArray ja) {
        this.ja = ja;
    }

    public JsonUtil(String json) {
        try {
            this.ja = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            ja = null;
        }
    }

    public JsonUtil() {
        this.ja = new JSONArray();
    }

    /**
     * 获取指定索引的ＪSON
     */
    public JSON getObject(int index) {
        // Stays null when the index is out of range or the element is not an object, since
        // getJSONObject throws JSONException in both cases.
        JSON j = null;
        try {
            j = new JSON(this.ja.getJSONObject(index));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * 添加ＪSON字符串
     */
    public void add(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        // The string is parsed into a temporary wrapper; an unparsable string adds nothing.
        JsonUtil tempAdapter = new JsonUtil(json);
        if (tempAdapter.isNull()) {
            return;
        }
        int start = this.ja.length();
        // New elements go after the current end. With 2 existing and 3 parsed, slots 2, 3 and 4
        // get parsed elements 0, 1 and 2.
        int size = start + tempAdapter.length();
        for (int i = start; i < size; i++) {
            try {
                this.ja.put(i, tempAdapter.getObject(i - start).getObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 添加ＪSON对象
     */
    public void add(JSON obj) {
        try {
            this.ja.put(this.length(), obj.getObject());
            System.out.println("--------" + obj.hashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 添加ＪSON数组
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void add(JsonUtil obj) {
        if (obj == null) {
            return;
        }
        // The original length is read once before the loop, so each copied element lands after the
        // existing ones rather than overwriting them.
        int size = this.ja.length();
        for (int i = 0; i < obj.length(); i++) {
            try {
                this.ja.put(i + size, obj.getObject(i).getObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空JSON转换器
     */
    public void clear() {
        ja = null;
        // A fresh array also restores an instance whose constructor failed to parse.
        ja = new JSONArray();
    }

    /**
     * 返回JSON数组长度
     */
    public int length() {
        return this.ja.length();
    }

    /**
     * 判断JSON转换器是否无效
     */
    public boolean isNull() {
        return ja == null;
    }
}
