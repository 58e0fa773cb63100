/*
 * Parses a pack's XML descriptor from the assets of pack.context into the given Pack, with
 * PackGenericHandler filling it and adding cross-pack imports to externalImports. Any exception is
 * logged and yields false, though the Pack may already be partly filled. Closing the stream is
 * attempted in every case.
 */
package org.fenrirex.elio.pack.internal;

import android.content.Context;
import android.util.Pair;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.fenrirex.elio.logger.ElioLogger;
import org.fenrirex.elio.pack.Pack;
import org.fenrirex.elio.pack.PackItem;

public final class PackXmlParser {
	public static boolean parseXml(Context context, Pack pack, String path, List<Pair<PackItem, String>> externalImports) {
		InputStream input = null;
		try {
			PackGenericHandler handler = new PackGenericHandler();
			handler.init(context, pack, externalImports);
			PackSaxHandler sax = new PackSaxHandler(handler);
			// Assets are opened through pack.context, not the context argument; loadPack sets both
			// to the same pack context.
			input = pack.context.getAssets().open(path);
			Xml.parse(input, Xml.Encoding.UTF_8, sax);
		} catch (Exception ex) {
			ElioLogger.fatal(ex.toString());
			return false;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
					ioe.getMessage();
				}
			}
		}
		return true;
	}
}
