/*
 * Marks ints holding component ids; kept in source only, not at runtime.
 */
package com.velmevan.ic2planner.reactor.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ComponentId {
}
