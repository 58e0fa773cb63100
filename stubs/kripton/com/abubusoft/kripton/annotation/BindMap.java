package com.abubusoft.kripton.annotation;

/**
 * Stand-in for Kripton's BindMap annotation: marks the bind map of a type.
 */
public @interface BindMap {

	Class<?> value();
}
