/*
 * Keeps a tag-keyed registry of SM objects and a shared set of Rx subscriptions for one owner.
 * bindTag must run first because it creates the map. putBindImpl and getBindImpl use the bound tag
 * as key, while putImpl and getImpl accept any tag. setDataLayer pushes one data layer into every
 * registered SM. bind moves observables onto the io scheduler, delivers results on the Android
 * main thread and records each subscription, and destroy disposes those subscriptions and destroys
 * every stored SM.
 */
package com.torroria.new_ylgj.base.helper;

import com.scx.base.util.CheckUtil;
import com.torroria.new_ylgj.base.SM;
import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class MHelper {
    private Object mTag;
    private CompositeDisposable disposables;
    private WeakHashMap<Object, SM> implWeakMap;

    /**
     * Calling this again replaces the map, so objects registered under the earlier tag are
     * dropped.
     */
    public void bindTag(Object tag) {
        this.mTag = tag;
        implWeakMap = new WeakHashMap<>();
    }

    public <M extends SM> void putBindImpl(M o) {
        if (mTag == null) {
            throw new NullPointerException("You must bindTag(Object tag) method before putBindImpl()");
        }
        implWeakMap.put(mTag, o);
    }

    /**
     * A null tag falls back to the bound tag; if no tag was bound either, the object is not
     * stored.
     */
    public <M extends SM> void putImpl(Object tag, M o) {
        if (tag == null) {
            if (mTag != null) {
                implWeakMap.put(mTag, o);
            }
        } else {
            implWeakMap.put(tag, o);
        }
    }

    public <M extends SM> M getImpl(Object tag) {
        if (!CheckUtil.checkMapIsEmpty(implWeakMap)) {
            return (M) implWeakMap.get(tag);
        }
        return null;
    }

    public <M extends SM> M getBindImpl() {
        return (M) implWeakMap.get(mTag);
    }

    public void setDataLayer(DataLayer dataLayer) {
        // A null layer, or a helper whose map was never created by bindTag, leaves the stored
        // objects untouched.
        if (dataLayer != null && implWeakMap != null) {
            Iterator<Map.Entry<Object, SM>> iter = implWeakMap.entrySet().iterator();
            Map.Entry<Object, SM> entryObj = null;//定义一个键值对类型对象
            while (iter.hasNext()) {//对键值对的集合进行遍历
                entryObj = iter.next();
                SM m = entryObj.getValue();
                m.setDataLayer(dataLayer);
            }
        }
    }

    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Each subscription's disposable enters the shared composite at subscribe time, so destroy can
     * cancel work still in flight.
     */
    public <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getDisposables().add(disposable);
                    }
                });
    }

    public void destroy() {
        if (disposables != null) {
            disposables.clear();
            // Dropping the reference lets getDisposables build a fresh composite if bind is used
            // after destroy.
            disposables = null;
        }
        if (!CheckUtil.checkMapIsEmpty(implWeakMap)) {
            Iterator<Map.Entry<Object, SM>> iter = implWeakMap.entrySet().iterator();
            Map.Entry<Object, SM> entryObj = null;//定义一个键值对类型对象
            while (iter.hasNext()) {//对键值对的集合进行遍历
                entryObj = iter.next();
                if (entryObj != null && entryObj.getValue() != null) {
                    entryObj.getValue().destroy();
                }
            }
        }

    }

}
