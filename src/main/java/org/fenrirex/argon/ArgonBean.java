/*
 * Asks the bootstrap's inject to build a field's object and publish it as a shared bean.
 */
package org.fenrirex.argon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose object the engine creates (with the field type's no-argument constructor)
 * and shares as the given bean.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArgonBean
{
	/**
	 * The ArgonBeanType slot that receives the new object.
	 */
	ArgonBeanType value();
}
