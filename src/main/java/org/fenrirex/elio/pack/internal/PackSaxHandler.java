/*
 * Adapts SAX callbacks to PackGenericHandler: each start and end tag is forwarded by its local
 * name, and element text is ignored. Attributes reach the handler through one reused
 * AttributeReader wrapping the current SAX Attributes.
 */
package org.fenrirex.elio.pack.internal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class PackSaxHandler extends DefaultHandler {
	PackGenericHandler handler;
	/**
	 * A single reader serves every element, and its wrapped Attributes is replaced on each
	 * startElement. Values must therefore be read inside onStartElement and not kept afterwards.
	 */
	AttributeReader attributes = new AttributeReader() {
		private Attributes saxAttributes;

		@Override
		public final void setAttributes(Object attributes) {
			this.saxAttributes = (Attributes)attributes;
		}
		
		@Override
		public final String getValue(String name) {
			return this.saxAttributes.getValue(name);
		}
	};

	public PackSaxHandler(PackGenericHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void characters(char[] ch, int start, int length) throws SAXException {

	}

	@Override
	public final void startElement(String uri, String localName, String name, Attributes saxAttributes) throws SAXException {
		this.attributes.setAttributes(saxAttributes);
		handler.onStartElement(localName, this.attributes);
	}
	
	@Override
	public final void endElement(String uri, String localName, String name) throws SAXException {
		handler.onEndElement(localName);
	}
}
