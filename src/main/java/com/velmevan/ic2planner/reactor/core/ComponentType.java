package com.velmevan.ic2planner.reactor.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for factory ids NUCLEAR or FLUID, checked only at source level.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ComponentType {
}
