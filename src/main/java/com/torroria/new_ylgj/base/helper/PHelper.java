/*
 * Holds SP instances keyed by tag in a WeakHashMap, so an entry can disappear once nothing else
 * strongly references its tag object. bindTag creates the map and sets the default tag used by
 * putBindImpl and getBindImpl. onDestroy calls destroy on each stored instance.
 */
package com.torroria.new_ylgj.base.helper;

import com.scx.base.util.CheckUtil;
import com.torroria.new_ylgj.base.SP;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class PHelper<P extends SP> {
    private Object mTag;

    private WeakHashMap<Object, P> implWeakMap;

    public void bindTag(Object tag) {
        this.mTag = tag;
        implWeakMap = new WeakHashMap<>();
    }

    public void putBindImpl(P o) {
        if (mTag == null) {
            throw new NullPointerException("The " + this.getClass().getName() + "mTag is null");
        }
        implWeakMap.put(mTag, o);
    }

    /**
     * A null tag falls back to the bound tag, and the object is silently not stored when no tag
     * was bound.
     */
    public void putImpl(Object tag, P o) {
        if (tag == null) {
            if (mTag != null) {
                implWeakMap.put(mTag, o);
            }
        } else {
            implWeakMap.put(tag, o);
        }
    }

    public P getImpl(Object tag) {
        // When CheckUtil reports the map as empty, this throws rather than returning null as
        // MHelper.getImpl does.
        if (CheckUtil.checkMapIsEmpty(implWeakMap)) {
            throw new NullPointerException("The " + this.getClass().getName() + "implWeakMap is null");
        }
        return implWeakMap.get(tag);
    }

    public P getBindImpl() {
        return implWeakMap.get(mTag);
    }

    public void onDestroy() {
        if (!CheckUtil.checkMapIsEmpty(implWeakMap)) {
            Iterator<Map.Entry<Object, P>> iter = implWeakMap.entrySet().iterator();
            Map.Entry<Object, P> entryObj = null;//定义一个键值对类型对象
            while (iter.hasNext()) {//对键值对的集合进行遍历
                entryObj = iter.next();
                if (entryObj != null && entryObj.getValue() != null) {
                    entryObj.getValue().destroy();
                }
            }
        }
    }
}
