/*
 * Concrete subclass of ArgonServiceBase that adds no members, so all its behaviour comes from the
 * base class.
 */
package org.fenrirex.argon.android;

import org.fenrirex.argon.android.service.ArgonServiceBase;

public class ArgonService4OpenGL extends ArgonServiceBase
{

}
