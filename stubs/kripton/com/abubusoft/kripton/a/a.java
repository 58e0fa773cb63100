package com.abubusoft.kripton.a;

import com.abubusoft.kripton.a_2;
import com.abubusoft.kripton.exception.NoSuchMapperException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the mapper lookup of the obfuscated Kripton build: the bind map of a type is the
 * class named like the type plus "BindMap", made once by reflection and kept.
 */
public class a {

	private static final Map<Class<?>, a_2<?>> mappers = new HashMap<Class<?>, a_2<?>>();

	/**
	 * Throws NoSuchMapperException when the type has no bind map.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <E> a_2<E> a(Class<E> type) {
		a_2<E> mapper = (a_2<E>) mappers.get(type);
		if (mapper == null) {
			try {
				mapper = (a_2<E>) Class.forName(type.getName() + "BindMap").getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				throw new NoSuchMapperException(type);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			mappers.put(type, mapper);
		}
		return mapper;
	}
}
