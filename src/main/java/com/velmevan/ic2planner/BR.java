/*
 * Holds one int constant, _all, whose value is zero.
 */
package com.velmevan.ic2planner;

public class BR {
  public static final int _all = 0;
}
