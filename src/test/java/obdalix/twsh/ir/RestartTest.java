/*
 * Follows the restart path. restart_BR, given a restart intent, starts the restart service and
 * passes the received intent in the extra b4a_internal_intent. Creating and starting that service
 * then opens main.
 */
package obdalix.twsh.ir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {
	@Test
	public void aBroadcastStartsTheServiceWhichOpensMain() {
		Application app = RuntimeEnvironment.getApplication();
		new restart.restart_BR().onReceive(app, new Intent("restart"));
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(restart.class.getName(), service.getComponent().getClassName());
		assertEquals("restart", ((Intent) service.getParcelableExtra("b4a_internal_intent")).getAction());

		// Created and then started, as the system would do, so the service's start command opens
		// main.
		Robolectric.buildService(restart.class, service).create().startCommand(0, 1);
		assertEquals(main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
