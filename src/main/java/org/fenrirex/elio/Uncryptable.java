package org.fenrirex.elio;

/**
 * Marker for classes whose names must stay readable (activities, views named in the manifest and layouts).
 */
public interface Uncryptable {
}
