/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class for push messaging.
 */
package com.dc.study;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dc.study.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.dc.study.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.dc.study.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.dc.study.permission.MIPUSH_RECEIVE";
  }
}
