package com.torroria.common.router;

/**
 * Marks the route classes and the screens they open; the keys the screens read are spelt out by
 * each route's getParamsKeyArray().
 */
public interface PathConstants {
}
