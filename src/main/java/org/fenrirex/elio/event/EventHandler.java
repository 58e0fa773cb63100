package org.fenrirex.elio.event;

/**
 * Basic event handling.
 *@see EventBus
 */
public interface EventHandler{
	/**
	 * The event has generated and the handling code can be this here.
	 * Invoked by event association system.
	 */
	public void handle() throws Exception;
}
