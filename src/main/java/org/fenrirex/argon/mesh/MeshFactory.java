package org.fenrirex.argon.mesh;

import org.fenrirex.elio.OrientationSensorException;
import org.fenrirex.elio.logger.ElioLogger;

public abstract class MeshFactory {

	/**
	 * Reflection call to create a mesh based on descriptor definition.
	 */
	public static Mesh createMesh(MeshDescriptor descriptor) {
		// meshClass needs an accessible no-argument constructor. Any failure, including a null
		// meshClass, is logged and rethrown as OrientationSensorException.
		try {
			return descriptor.meshClass.newInstance();
		} catch (Exception e) {
			ElioLogger.fatal(e.getMessage());
			e.printStackTrace();

			throw new OrientationSensorException(e.getMessage());
		}
	}

}
