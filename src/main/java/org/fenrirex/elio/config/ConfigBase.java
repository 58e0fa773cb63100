/*
 * Keeps a config object in step with SharedPreferences by reflection over its public annotated
 * fields. Reading goes through read: it fetches the stored value by its PreferenceType, passes it
 * through the field's converter if there is one and otherwise parses the text, then hands it to
 * set. writePreferences goes the other way in one editor commit. reset copies fields from a fresh
 * instance, and readPackItem parses a pack item's resource texts the same way.
 */
package org.fenrirex.elio.config;

import android.content.SharedPreferences;
import android.graphics.Color;

import java.lang.reflect.Field;

import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.elio.pack.PackResource;

/**
 * Base of the application configs: each public field marked <code>@ConfigProperty</code> is a property stored under
 * the field's name. STRING properties keep enums by name, pack items by URI and numbers as text.
 *
 * @see ConfigProperty
 */
public abstract class ConfigBase implements Config {

	/**
	 * Language code of the user interface, null for the default.
	 */
	@ConfigProperty
	public String locale;

	@Override
	public void readPreferences(SharedPreferences sharedPreferences) {
		// getFields lists the public fields of the class and its superclasses, so locale is
		// included in every subclass.
		for (Field field : getClass().getFields()) {
			ConfigProperty property = field.getAnnotation(ConfigProperty.class);
			if (property != null) read(field, property, sharedPreferences);
		}
	}

	@Override
	public void readPreference(String key, SharedPreferences sharedPreferences) {
		Field field;
		try {
			field = getClass().getField(key);
		} catch (NoSuchFieldException e) {
			// A key with no public field is ignored, as is one whose field lacks the annotation.
			return;
		}
		ConfigProperty property = field.getAnnotation(ConfigProperty.class);
		if (property != null) read(field, property, sharedPreferences);
	}

	@Override
	public void writePreferences(SharedPreferences sharedPreferences) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		try {
			for (Field field : getClass().getFields()) {
				ConfigProperty property = field.getAnnotation(ConfigProperty.class);
				if (property == null) continue;
				String key = field.getName();
				Object value = field.get(this);
				// The converter runs before the switch, so type describes the converted value:
				// with PercentageConverter and INT, 0.5f is stored as 50.
				if (property.converter() != ConfigConverter.class) value = converter(property).toPreference(value);
				switch (property.type()) {
					case INT:
						// A null value fails here with a NullPointerException; only the STRING
						// branch accepts null.
						editor.putInt(key, ((Number) value).intValue());
						break;
					case BOOL:
						editor.putBoolean(key, (Boolean) value);
						break;
					default:
						editor.putString(key, toText(value));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		editor.commit();
	}

	@Override
	public void reset() {
		try {
			// Needs a no-argument constructor; the fresh instance supplies each field's initial
			// value. Object values are shared by reference, not copied.
			ConfigBase initial = getClass().getDeclaredConstructor().newInstance();
			for (Field field : getClass().getFields()) {
				if (field.isAnnotationPresent(ConfigProperty.class)) field.set(this, field.get(initial));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Copies the item's resources whose ids are property names into those properties, each from its text
	 * (colours as <code>#RRGGBB</code>).
	 */
	public void readPackItem(PackItem item) {
		for (PackResource resource : item.resources.values()) {
			try {
				Field field = getClass().getField(resource.id);
				if (field.isAnnotationPresent(ConfigProperty.class)) set(field, fromText(field.getType(), resource.toString()));
			} catch (NoSuchFieldException e) {
				// not a property
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void read(Field field, ConfigProperty property, SharedPreferences sharedPreferences) {
		String key = field.getName();
		// An absent key returns early, so the field keeps its current value rather than the 0,
		// false or null defaults below.
		if (!sharedPreferences.contains(key)) return;
		Object value;
		switch (property.type()) {
			case INT:
				value = sharedPreferences.getInt(key, 0);
				break;
			case BOOL:
				value = sharedPreferences.getBoolean(key, false);
				break;
			default:
				value = sharedPreferences.getString(key, null);
		}
		if (property.converter() != ConfigConverter.class) {
			value = converter(property).toField(value);
		} else if (value instanceof String) {
			// Text is parsed only when there is no converter; a converter receives the raw stored
			// value.
			value = fromText(field.getType(), (String) value);
		}
		set(field, value);
	}

	/**
	 * Sets the field; a null value for a pack item (not found any more) keeps the field's value.
	 */
	private void set(Field field, Object value) {
		if (value == null && field.getType() == PackItem.class) return;
		try {
			field.set(this, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	private static ConfigConverter converter(ConfigProperty property) {
		try {
			return property.converter().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String toText(Object value) {
		if (value == null) return null;
		if (value instanceof PackItem) return ((PackItem) value).getUriString();
		if (value instanceof Enum) return ((Enum<?>) value).name();
		// Anything else, such as an Integer on a STRING property, is stored as String.valueOf
		// text.
		return String.valueOf(value);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object fromText(Class<?> type, String text) {
		if (text == null || type == String.class) return text;
		if (type == PackItem.class) return PackRegistry.getInstance().findItemByUri(text);
		if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, text);
		// A leading # marks a colour, so "#FF0000" becomes the int that Color.parseColor returns,
		// while " 12 " is trimmed and gives 12.
		if (type == int.class || type == Integer.class) return text.startsWith("#") ? Color.parseColor(text) : Integer.parseInt(text.trim());
		// Other field types, booleans and floats included, are rejected with
		// IllegalArgumentException.
		throw new IllegalArgumentException("Unsupported property type " + type);
	}
}
