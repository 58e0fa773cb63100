/*
 * Abstract readers of ints, shorts and floats from a stream; subclasses fix the byte order, and
 * each call consumes the bytes it reads.
 */
package org.fenrirex.argon.mesh.persistence.max3d;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the binary file readers: reads numbers from a stream in the byte order its subclass chooses.
 */
public abstract class BinaryReader
{
    protected abstract int readInt( InputStream is ) throws IOException;

    protected abstract int readShort( InputStream is ) throws IOException;

    protected abstract float readFloat( InputStream is ) throws IOException;
}
