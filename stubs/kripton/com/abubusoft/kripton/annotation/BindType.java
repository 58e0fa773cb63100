package com.abubusoft.kripton.annotation;

/**
 * Stand-in for Kripton's BindType annotation: marks a type that has a bind map.
 */
public @interface BindType {
}
