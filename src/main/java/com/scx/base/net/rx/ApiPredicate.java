package com.scx.base.net.rx;

import com.scx.base.net.ApiModel;
import com.scx.base.net.exception.ApiException;
import com.scx.base.net.exception.EmptyResponseApiException;

import io.reactivex.functions.Predicate;

/**
 * Filter of a reply stream that lets through only successful replies: a missing reply becomes an
 * EmptyResponseApiException and a reply whose state is not success an ApiException with the
 * server's message, so subscribers get them in onError.
 */
public class ApiPredicate<T> implements Predicate<T> {
    @Override
    public boolean test(T t) throws Exception {
        if (t == null) {
            throw new EmptyResponseApiException();
        }
        if (t instanceof ApiModel && !((ApiModel) t).isSuccess()) {
            throw new ApiException(((ApiModel) t).getMessage());
        }
        return true;
    }
}
