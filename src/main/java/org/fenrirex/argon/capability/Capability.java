package org.fenrirex.argon.capability;

/**
 * This is used to define capabilities or sources that a
 * renderer implementation supports. It does not enforce
 * any need of an implementation, it is just a messaging
 * interface.
 *
 */
public interface Capability {

}
