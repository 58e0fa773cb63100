package org.fenrirex.elio.pack;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.fenrirex.elio.logger.ElioLogger;
import org.fenrirex.elio.pack.internal.PackCollection;
import org.fenrirex.elio.pack.internal.PackXmlParser;
import org.fenrirex.elio.resource.NamedCode;

/**
 * Pack del programma.
 */
public final class PackRegistry {
	private static PackRegistry instance;
	/** Data di ultima modifica. */
	public Date lastModified;
	/** Packs contenuti nell'applicazione in formato nome/pack. */
	public SortedMap<String, Pack> packs = new TreeMap<String, Pack>();
	/** Pack corrente. */
	public Pack currentPack;
	
	/**
	 * L'applicazione è più recente della data passata?
	 * @param lastSave Data di confronto.
	 */
	public final boolean isNewerThan(Date lastSave) {
		// lastModified must be set before this call. Equal times count as not newer.
		return this.lastModified.getTime() > lastSave.getTime();
	}
	
	/**
	 * The single registry is created on the first call.
	 */
	public static PackRegistry getInstance() {
		if (PackRegistry.instance == null) {
			PackRegistry.instance = new PackRegistry();
		}
		return PackRegistry.instance;
	}
	
	private PackRegistry() {
		
	}

	/**
	 * Trova la prima item delle collection con l'id specificato.
	 * @param tag Id della collection.
	 * @return L'oggetto contenuto o null se non trovata.
	 */
	public final PackItem findFirstItem(String tag) {
		// Packs are visited in ascending id order (TreeMap), so the result comes from the
		// lowest-id pack with a non-empty matching collection. Returns null if there is none.
		List<PackItem> items = new ArrayList<PackItem>();
		for (Pack pack : this.packs.values()) {
			PackCollection collection = pack.getCollection(tag);
			if (collection != null) {
				items.addAll(collection.items.values());
			}
		}
		if (items.size() > 0) {
			return items.get(0);
		}
		return null;
	}
	
	/**
	 * Inserisce un Pack nella mappa usando il suo id come chiave.
	 * @param packs Mappa dei packs.
	 * @param pack Pack da inserire
	 */
	public static void putPack(SortedMap<String, Pack> packs, Pack pack) {
		// Replaces any pack already stored under the same id.
		packs.put(pack.id, pack);
	}
	
	/**
	 * Trova una risorsa gestita nel formata URI.
	 * @param uri URL della risorsa.
	 * @return La risorsa trovata o null se non valido.
	 */
	public final PackResource findResource(String uri) {
		if (!uri.startsWith("pack://")) {
			return null;
		}
		String[] parts = uri.substring(7).split("/");
		if (parts.length != 4) {
			return null;
		}
		Pack pack = this.packs.get(parts[0]);
		if (pack != null) {
			PackCollection collection = pack.getCollection(parts[1]);
			if (collection != null) {
				PackItem item = collection.getItem(parts[2]);
				if (item != null) {
					return item.getResource(parts[3]);
				}
			}
		}
		return null;
	}

	/**
	 * Trova un'item.
	 * @param uri Percorso di connessione.
	 * @return Una item o null se non esiste.
	 */
	public final PackItem findItemByUri(String uri) {
		return PackRegistry.findItemInMap(this.packs, uri);
	}

	/**
	 * Trova un'item.
	 * @param packs Mappa dei dati.
	 * @param uri Percorso di connessione.
	 * @return Una item o null se non esiste.
	 */
	public static PackItem findItemInMap(SortedMap<String, Pack> packs, String uri) {
		if (!uri.startsWith("pack://")) {
			return null;
		}
		String[] parts = uri.substring(7).split("/");
		// Only item URIs with exactly three segments match. A four-segment resource URI returns
		// null here.
		if (parts.length != 3) {
			return null;
		}
		Pack pack = packs.get(parts[0]);
		if (pack != null) {
			PackCollection collection = pack.getCollection(parts[1]);
			if (collection != null) {
				return collection.getItem(parts[2]);
			}
		}
		return null;
	}
	
	/**
	 * Trova le item delle collection con l'id specificato che hanno la risorsa indicata.
	 * @param collectionId Id della collection.
	 * @param resourceId Id della risorsa da trovare.
	 * @return Lista di item trovate.
	 */
	public final List<PackItem> findItems(String collectionId, String resourceId) {
		List<PackItem> items = new ArrayList<PackItem>();
		for (Pack pack : this.packs.values()) {
			PackCollection collection = pack.getCollection(collectionId);
			if (collection != null) {
				for (PackItem node : collection.items.values()) {
					if (node.hasResource(resourceId)) {
						items.add(node);
					} else {
						// TODO scrivere ai log.
						new StringBuilder("Node ").append(node.getUriString()).append(" has no ").append(resourceId);
					}
				}
			}
		}
		return items;
	}
	
	/**
	 * Apre un particolare pack.
	 */
	public static Pack getOrLoadPack(Context context, NamedCode pack, List<Pair<PackItem, String>> externalImports,
			Map<String, Pack> packs) {
		Pack retVal = null;
		try {
			Context themeContext = context.createPackageContext(pack.name,
							Context.CONTEXT_IGNORE_SECURITY); 
			// The id is the last dotted segment of the package name, e.g. "a.b.mypack" gives
			// "mypack".
			String id = pack.name.substring(pack.name.lastIndexOf(".") + 1);
			retVal = packs.get(id);
			// Reloads when nothing is cached or the cached code differs. The loaded pack is not
			// stored in packs; the caller must keep it if it should be reused.
			if (retVal == null || retVal.code != pack.code) {
				// The package context makes the pack's own assets and resources the ones read.
				retVal = PackRegistry.loadPack(themeContext, pack, externalImports);
			}
		} catch (Exception ex) {
		}
		return retVal;
	}

	/**
	 * Carica un particolare pack.
	 */
	public static Pack loadPack(Context context, NamedCode pack, List<Pair<PackItem, String>> externalImports) {
		boolean success = false;
		Pack retVal = new Pack();
		try {
			retVal.packageName = context.getPackageName();
			retVal.context = context;
			retVal.code = pack.code;
			// Appends imports that point outside this pack to externalImports.
			success = PackXmlParser.parseXml(context, retVal, "pack.xml", externalImports);
		} catch (Exception ex) {
			ElioLogger.fatal(pack.name + ": " + ex.getMessage());
		}
		// A partly filled pack is discarded, so callers see either a fully parsed pack or null.
		if (!success) {
			retVal = null;
		}
		return retVal;
	}
}
