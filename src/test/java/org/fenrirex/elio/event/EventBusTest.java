/*
 * Checks EventBus dispatch: firing a name runs the handlers registered under it, a handler
 * registered twice under names that differ only in letter case runs once, and an unknown name
 * reaches nothing.
 */
package org.fenrirex.elio.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
	private int calls;

	@Test
	public void fireReachesEachRegisteredHandlerOnceIgnoringCase() {
		EventBus bus = new EventBus();
		EventHandler handler = () -> calls++;
		bus.register(EventNames.LICENSE_SUCCESS_EVENT, handler);
		bus.register("EVENTLICENSESUCCESS", handler);
		// This handler adds 10, so the count shows which handlers ran: 1 after the success event
		// alone, 11 once failure adds its 10.
		bus.register(EventNames.LICENSE_FAILED_EVENT, () -> calls += 10);

		bus.fire(EventNames.LICENSE_SUCCESS_EVENT);
		assertEquals(1, calls);
		bus.fire("unknownEvent");
		assertEquals(1, calls);
		bus.fire(EventNames.LICENSE_FAILED_EVENT);
		assertEquals(11, calls);
	}
}
