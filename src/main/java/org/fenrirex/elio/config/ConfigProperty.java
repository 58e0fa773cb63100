package org.fenrirex.elio.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public field of a config as a property stored in SharedPreferences under the field's name.
 *
 * @see ConfigBase
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigProperty {

	/**
	 * Converter between the field and the stored value; <code>ConfigConverter.class</code> means none.
	 */
	@SuppressWarnings("rawtypes")
	Class<? extends ConfigConverter> converter() default ConfigConverter.class;

	/**
	 * How the value is stored.
	 */
	PreferenceType type() default PreferenceType.STRING;
}
