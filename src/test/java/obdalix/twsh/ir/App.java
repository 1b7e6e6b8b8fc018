package obdalix.twsh.ir;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts main as the app's process would, and runs its main looper. */
final class App {
	/** A fresh process: clears the process statics that main checks. */
	static void freshProcess() {
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
	}

	/** A module's BA on the test's application, for code that is called without main. */
	static anywheresoftware.b4a.BA ba() {
		return new anywheresoftware.b4a.BA(org.robolectric.RuntimeEnvironment.getApplication(), null, null,
				"obdalix.twsh.ir", "obdalix.twsh.ir.main");
	}

	/** Opens main as the launcher does and lets Activity_Create run. */
	static ActivityController<main> open() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		idle(0);
		return c;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds, while other threads (HTTP) do their work. */
	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		for (int i = 0; i < 250 && !condition.holds(); i++) {
			Thread.sleep(20);
			idle(20);
		}
	}

	static View view(main activity, String name) {
		return activity._activity.getObject().findViewWithTag(name);
	}
}
