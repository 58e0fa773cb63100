package org.fenrirex.elio.resource;

public abstract class StringUtils {
    
    public static String defaultIfBlank(String value, String defaultValue) {
        String toReturn = defaultValue;
        // Null, empty and whitespace-only values give the default. Any other value is returned
        // untrimmed, so " a " stays " a ".
        if (value == null || value.trim().length() == 0) {
            toReturn = defaultValue;
        } else {
            toReturn = value;
        }
        return toReturn;
    }

}
