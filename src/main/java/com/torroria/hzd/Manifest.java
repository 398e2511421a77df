/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.torroria.hzd;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.torroria.hzd.permission.JPUSH_MESSAGE";
  }
}
