package com.scx.base.callback;

/**
 * A host screen that shares its view and presenter with the fragments or dialogs it holds.
 *
 * @param <V> the host's view contract
 * @param <P> the host's presenter contract
 */
public interface FragmentActivitySVP<V, P> {
    V getHostView();

    P getHostPresenter();
}
