/*
 * Unchecked exception named in the throws clause of ReversedCodec.encode and decode.
 */
package org.fenrirex.elio.resource;

public final class CipherException extends RuntimeException {

    public CipherException() {
        
    }
    
    public CipherException(String msg) {
        super(msg);
    }
    
}
