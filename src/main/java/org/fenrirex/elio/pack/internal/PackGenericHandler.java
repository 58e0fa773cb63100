package org.fenrirex.elio.pack.internal;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.fenrirex.elio.pack.Pack;
import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackResource;
import org.fenrirex.elio.pack.resources.RefArrayPackResource;
import org.fenrirex.elio.pack.resources.ReferencePackResource;

/**
 * Gestore delle operazioni generiche.
 */
public final class PackGenericHandler {
	/**
	 * Tracks the open section so a ref element knows whether it belongs to a refarray.
	 */
	public enum CURRENT {
		PACK, COLLECTION, ITEM, RESOURCE, ARRAY
	}

	private Context context;
	protected List<Pair<PackItem, String>> externalImports;
	public Pack pack;

	/** Attuale sezione del file xml. */
	public CURRENT current;

	/** Collection attualmente in elaborazione. */
	public PackCollection currentCollection;

	/** Item attuale in elaborazione. */
	public PackItem currentItem;

	/** Risorsa attuale in elaborazione. */
	public PackResource currentResource;
	
	/** Totale delle collection create. */
	protected int collectionCount = 0;
	
	/** Totale delle item create. */
	protected int itemCount = 0;

	/** Totale delle resourse create. */
	protected int resourceCount = 0;

	/**
	 * Insieme degli import riferiti a risorse interne al pack.
	 * Vengono gestire alla fine quando tutte le risorse sono caricate.
	 */
	protected List<Pair<PackItem, String>> pendingImports = new ArrayList<Pair<PackItem, String>>();
	
	/** Insieme degli items già caricati. */
	protected Set<PackItem> seenItems = new HashSet<PackItem>();
	
	/**
	 * Must run before parsing. The caller's externalImports list is kept and appended to, not
	 * copied.
	 */
	public final void init(Context context, Pack pack, List<Pair<PackItem, String>> externalImports) {
		this.context = context;
		this.pack = pack;
		this.externalImports = externalImports;
		this.pendingImports.clear();
		this.seenItems.clear();
	}

	public final void onStartElement(String xmlElement, AttributeReader attributes) {
		if (xmlElement.equals("pack")) {
			current = CURRENT.PACK;
			collectionCount = 0;
			pack.id = readAttribute(attributes, "id");
			pack.label = readAttribute(attributes, "label");
			pack.summary = readAttribute(attributes, "summary");
			pack.intent = readAttribute(attributes, "intent");
			// readAttribute gives null only when the attribute is absent. Missing or empty intents
			// both get a value derived from the package name.
			if (pack.intent == null || pack.intent.length() == 0) {
				// ensure there's something defined activation
				pack.intent = this.pack.packageName + ".ACTIVATION";
			}
			String image = attributes.getValue("image");
			if (image == null) {
				pack.iconResId = 0;
			} else {
				// Only the name after the last '/' is looked up, e.g. "@drawable/icon" gives
				// "icon". getIdentifier returns 0 when the name is not found.
				image = image.substring(image.lastIndexOf("/") + 1);
				pack.iconResId = this.pack.context.getResources().getIdentifier(image,
								PackResourceType.DRAWABLE.getValue(),
										this.pack.context.getPackageName());
			}
			pendingImports.clear();
			seenItems.clear();

		} else if (xmlElement.equals("collection")) {
			current = CURRENT.COLLECTION;
			this.itemCount = 0; // resetta lil contatore delle items sotto ad un collection
			currentCollection = new PackCollection();
			currentCollection.id = readAttribute(attributes, "id");
			if (currentCollection.id != null && currentCollection.id.length() > 0) {
				// The first collection with a given id wins. A later duplicate is not added, yet
				// it still becomes currentCollection, so its items attach to a collection outside
				// the pack.
				if (!pack.hasCollection(currentCollection.id)) {
					currentCollection.pack = pack;
					pack.putCollection(currentCollection.id, currentCollection);
				} else {
					// TODO scrivere ai log
					new StringBuilder("Nel pack ").append(pack.getId())
					.append(" sono presenti almeno due collection con il nome ").append(currentCollection.id)
					.append(", questa ultima istanza non verra' inserita.");
				}
			}

		} else if (xmlElement.equals("item")) {
			current = CURRENT.ITEM;
			this.resourceCount = 0; // ogni singole risorse.
			currentItem = new PackItem();
			currentItem.id = readAttribute(attributes, "id");
			// An item with a missing or empty id is not added and gets no label or summary. It
			// still receives the following resources.
			if (currentItem.id != null && currentItem.id.length() > 0) {
				currentItem.collection = currentCollection;
				currentCollection.putItem(currentItem.id, currentItem);
				currentItem.label = readAttribute(attributes, "label");
				currentItem.summary = readAttribute(attributes, "summary");
				String licenceProviderName = readAttribute(attributes, "licenseRequired");
				// Only "true" (any case) enables the flag. A missing attribute gives false.
				currentItem.licenseRequired = Boolean.parseBoolean(licenceProviderName);
			}
		} else if (xmlElement.equals("resource")) {
			current = CURRENT.RESOURCE;
			String id = attributes.getValue("id");
			String value = attributes.getValue("value");
			// The id attribute is taken raw, not resolved
			// through string resources.
			currentResource = PackResourceFactory.create(context, currentItem, id, value);
		} else if (xmlElement.equals("import")) {
			String itemId = this.readAttribute(attributes, "item");
			final Pair<PackItem, String> pair = new Pair<PackItem, String>(currentItem, itemId);
			// Imports inside this pack wait until the pack element closes, because their target
			// items may appear later in the file.
			if (PackResourceFactory.isPackReference(pair.second)) {
				// risorse interne al pack, vanno elaborate per ultime.
				this.pendingImports.add(pair);
			} else {
				this.externalImports.add(pair);
			}
		} else if (xmlElement.equals("refarray")) {
			// array di riferimenti
			current = CURRENT.ARRAY;
			String type = this.readAttribute(attributes, "type");
			RefArrayPackResource.ArrayType arrayType = RefArrayPackResource.ArrayType.ITEM;
			// A missing type or "resource" gives RESOURCE. Any other value gives ITEM.
			if (type == null || "resource".equals(type)) {
				arrayType = RefArrayPackResource.ArrayType.RESOURCE;
			}
			String arrayId = attributes.getValue("id");
			RefArrayPackResource array = new RefArrayPackResource(arrayType);
			array.id = arrayId;
			array.arrayType = arrayType;
			currentItem.addResource(array);
			currentResource = array;
		} else if (xmlElement.equals("ref")) {
			// riferimento
			String id = this.readAttribute(attributes, "item");
			if (PackResourceFactory.isPackReference(id)) {
				// Prefixes the pack id, e.g. "col/item" becomes "packId/col/item".
				id = pack.getId() + '/'+ id;
			}
			// Inside a refarray the ref only adds an id. Otherwise it becomes a standalone
			// reference resource.
			if (this.current == CURRENT.ARRAY) {
				RefArrayPackResource array = ((RefArrayPackResource)currentResource);
				array.items.add(id);
			} else {
				String refId = attributes.getValue("id");
				ReferencePackResource reference = new ReferencePackResource(id);
				reference.id = refId;
				currentItem.addResource(reference);
				currentResource = reference;
			}

		}
	}

	/**
	 * Elabora un valore restituendo eventualemente il riferimento ad una stringa.
	 *
	 * @param sax Attributi dell'elemento.
	 * @param attributeName Nome dell'attributo.
	 * @return Il valore elaborato, o null se l'attributo non è presente.
	 */
	private String readAttribute(AttributeReader sax, String attributeName) {
		String value = sax.getValue(attributeName);
		if (value != null) {
			value = resolveString(this.pack.context, value);
		}
		return value;
	}

	/**
	 * Elabora un valore restituendo eventualemente il riferimento ad una stringa.
	 *
	 * @param packContext Context del pacchetto
	 * @param value Stringa della risorse
	 * @return La stringa risolta, o stringa vuota se nulla o non decodificabile.
	 */
	private static String resolveString(Context packContext, String value) {
		if (value == null) {
			return "";
		} else {
			try {
				// "@string/name" is looked up by its last segment as a string in the pack's
				// package. A lookup failure or non-String text leaves an empty string.
				if (value.startsWith("@")) {
					final String id = value.substring(value.lastIndexOf('/') + 1);
					final int resourceId = packContext.getResources().getIdentifier(id,
							PackResourceType.STRING.getValue(), packContext.getPackageName());
					value = (String)packContext.getResources().getText(resourceId);
				}
			} catch (Exception e) {
				new StringBuilder("In pack ").append(packContext.getPackageName())
				.append(" non posso decodificare resource ").append(value).append(" (").append(e.getMessage())
				.append(")");
				value = "";
			}
		}
		return value;
	}

	public final void onEndElement(String xmlElement) {
		if (xmlElement.equals("pack")) {
			// elabora gli import interni al pack
			for (Pair<PackItem, String> pair : this.pendingImports) {
				if (PackResourceFactory.isPackReference(pair.second)) {
					PackItem target = null;
					String[] parts = pair.second.split("/");
					if (parts.length == 2) {
						PackCollection collection = pack.getCollection(parts[0]);
						if (collection != null) {
							target = collection.getItem(parts[1]);
						}
					}
					if (target != null) {
						PackResourceFactory.importResources(pair.first, target, false);
					} else {
						new StringBuilder("Impossibile le risorse dell'item ").append(pair.second)
						.append(" nell'item ").append(pair.first.getUriString());
					}
				}
			}
		} else if (xmlElement.equals("collection")) {
			// Counters count only elements that have closed.
			collectionCount++;
		} else if (xmlElement.equals("item")) {
			itemCount++;
		} else if (xmlElement.equals("resource")) {
			resourceCount++;
		} else if (xmlElement.equals("refarray")) {
			// Returns to ITEM so later ref elements become standalone references.
			this.current = CURRENT.ITEM;
		}
	}
}
