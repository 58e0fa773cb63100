package org.fenrirex.elio.pack;

/**
 * Struttura di una URI in un Pack.
 * Il formato usato per identificare lo stack è
 * <code>pack://packId/collectionId/itemId/resourceId</code>
 */
public final class PackUri {
	public String authority;
	public String collection;
	public String item;
	public String resource;
	private String uri;
	private boolean valid;
	
	public PackUri(String uri) {
		this.uri = uri;
		if (this.uri == null || !this.uri.startsWith("pack://")) {
			this.valid = false;
			return;
		}
		// rimuove il prefisso "pack://"
		this.uri = this.uri.substring(7);
		String[] parts = this.uri.split("/");
		if (parts.length == 0 || parts.length > 4) {
			this.valid = false;
			return;
		}
		if (parts.length > 0) {
			this.authority = parts[0];
		}
		if (parts.length >= 2) {
			this.collection = parts[1];
		}
		if (parts.length >= 3) {
			this.item = parts[2];
		}
		if (parts.length == 4) {
			this.resource = parts[3];
		}
		this.valid = true;		
	}
	
	@Override
	public final String toString() {
		return toUriString();
	}

	/**
	 * Restituisce un oggetto nel formato della URI.
	 * @return Stringa della URI.
	 */
	public final String toUriString() {
		// An invalid URI renders, and so prints, as an empty string.
		if (!this.valid) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		builder.append("pack://");
		if (authority != null) {
			builder.append(authority);
		}
		if (collection != null) {
			builder.append("/" + collection);
		}
		if (item != null) {
			builder.append("/" + item);
		}
		if (resource != null) {
			builder.append("/" + resource);
		}
		return builder.toString();
	}

	/**
	 * Indica se l'oggetto URI è una collezione con il nome specificato.
	 * @param name Nome della collezione da controllare
	 * @return True se la collezione corrisponde al parametro.
	 */
	public final boolean isCollection(String name) {
		// False when there is no collection segment. The comparison is case-sensitive.
		return this.collection != null ? this.collection.equals(name) : false;
	}

	/**
	 * Restituisce un URI normalizzato a un tipo particolare.
	 * @param level Livello gerarchico dell'oggetto.
	 * @return L'URI corrispondente.
	 */
	public final String toUriAt(PackEntityType level) {
		StringBuilder builder = new StringBuilder();
		builder.append("pack://");
		if (authority != null) {
			builder.append(authority);
		}
		if (collection != null && level.ordinal() >= PackEntityType.COLLECTION.ordinal()) {
			builder.append("/" + collection);
		}
		if (item != null && level.ordinal() >= PackEntityType.ITEM.ordinal()) {
			builder.append("/" + item);
		}
		if (resource != null && level.ordinal() == PackEntityType.RESOURCE.ordinal()) {
			builder.append("/" + resource);
		}
		return builder.toString();
	}
}
