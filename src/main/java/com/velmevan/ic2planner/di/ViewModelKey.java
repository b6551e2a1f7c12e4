/*
 * Method annotation whose value(), a ViewModel class, becomes the key of a multibound map entry;
 * runtime retention keeps it readable.
 */
package com.velmevan.ic2planner.di;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface ViewModelKey {

  Class<? extends ViewModel> value();
}
