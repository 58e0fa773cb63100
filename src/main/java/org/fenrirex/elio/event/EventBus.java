package org.fenrirex.elio.event;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


/**
 * This class represents an event bus.<br>
 * Event system, we have a subscribers system to handle all application simple events with a central point (Singleton).<br>
 * The designed system has a subscribe function to register as event-handler for an event (subscribers list handling, for prevent duplicated subscribers).<br>
 * And a fire function invoked by the various Elio classes for sends events all instances that have subscribed to it.<br>
 * The <code>fire</code> function performs a costless action, but the actions of the <code>EventHandler</code> instances must be optimized.<br>
 * The default events are defined in <code>EventNames</code> class.<br>
 * 
 * @see EventHandler
 * @see EventNames
 */
@SuppressLint("DefaultLocale")
public final class EventBus {
	
	/**
	 * Keys are event names lowercased by both register and fire. Each list holds handlers in
	 * registration order.
	 */
	protected Map<String,ArrayList<EventHandler>> listeners;
	
	/**
	 * Standard singleton instance (it's possibile to create multiple instance of this class).
	 */
	private static final EventBus INSTANCE = new EventBus();

	protected EventBus() { 
		listeners = new HashMap<String,ArrayList<EventHandler>>();
	}
	
	/**
	 * Public singleton access.
	 * @return shared EventBus instance
	 */
	public static EventBus getInstance() {
	    return INSTANCE;
	}
	
	/**
	 * Performs event dispatch immediately. This method is synchronous.
	 * @param eventName
	 */
	public final void fire(String eventName){
		// Lowercasing makes matching ignore case, so "eventLicenseStart" and "EVENTLICENSESTART"
		// reach the same handlers. A null name throws NullPointerException.
		String key = eventName.toLowerCase();
		final ArrayList<EventHandler> eventHandlers = listeners.get(key);
		if(eventHandlers!=null){
			// Handlers run on the caller's thread. An exception is only printed, and the remaining
			// handlers still run.
			for(int i=0,z=eventHandlers.size();i<z;i++){
				try{
					eventHandlers.get(i).handle();
				}catch(Exception ex){
					//at this level we use standard system
					ex.getMessage();
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Registers an event handler.
	 * @param eventName
	 * @param eventHandler
	 * @return always true
	 */
	public final boolean register(String eventName,EventHandler eventHandler){
		String key = eventName.toLowerCase();
		ArrayList<EventHandler> eventHandlers = listeners.get(key);
		if(eventHandlers==null){
			eventHandlers = new ArrayList<EventHandler>();
			listeners.put(key,eventHandlers);
		}
		//we check if handler is already registered for this event
		for(int i=0,z=eventHandlers.size();i<z;i++){
			// Handlers are compared with equals, so a handler equal to one already listed is not
			// added again. The result is true either way.
			if(eventHandlers.get(i).equals(eventHandler)){
				return true;
			}
		}
		eventHandlers.add(eventHandler);
		return true;
	}
}
