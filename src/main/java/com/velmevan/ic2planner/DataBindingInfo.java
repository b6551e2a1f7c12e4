/*
 * Empty class with no members, so nothing in it runs or holds state.
 */
package com.velmevan.ic2planner;

public class DataBindingInfo {

}
