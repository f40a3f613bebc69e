package com.dorletec.nasa.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per FragmentComponent.
 */
@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
