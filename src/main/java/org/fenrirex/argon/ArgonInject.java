/*
 * Asks the bootstrap's inject to set a field from a shared bean.
 */
package org.fenrirex.argon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the engine sets to the given bean.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArgonInject
{
	/**
	 * The bean slot whose current value the field receives.
	 */
	ArgonBeanType type();
}
