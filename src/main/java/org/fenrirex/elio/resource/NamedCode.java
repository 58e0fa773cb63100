/*
 * Mutable pairing of a name with an integer code.
 */
package org.fenrirex.elio.resource;

public final class NamedCode {
    
    public int code;
    public String name;
    
    public NamedCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

}
