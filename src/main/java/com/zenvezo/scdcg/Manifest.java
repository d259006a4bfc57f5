/*
 * Holds one permission-name string constant in a nested permission class.
 */
package com.zenvezo.scdcg;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.zenvezo.bccke.openadsdk.permission.TT_PANGOLIN";
  }
}
