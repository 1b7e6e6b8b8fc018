// Stand-in for the B4A runtime's ServiceHelper. The app has no starter service, so the starter
// counts as ready. Written for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(android.app.Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		public static boolean startFromServiceCreate(BA ba, boolean fromService) {
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		/** The intent that the receiver attached, else the start intent itself. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : intent);
			return w;
		}

		/** Holds the runnable until the starter is ready; with no starter, that is at once. */
		public static void addWaitForLayout(Runnable r) {
			r.run();
		}

		public static void removeWaitForLayout() {
		}
	}
}
