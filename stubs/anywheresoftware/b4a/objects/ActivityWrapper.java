// Stand-in for the B4A runtime's ActivityWrapper: the activity's absolute root panel, its menu
// items and finishing. Written for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	/** Title and event name of each menu item, in the order they were added. */
	public final java.util.List<String[]> menuItems = new java.util.ArrayList<String[]>();

	@Override
	public void Initialize(BA ba, String eventName) {
		setObject(ba.vg);
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	private Activity activity() {
		return (Activity) getObject().getContext();
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		menuItems.add(new String[] { title.toString(), eventName });
		activity().invalidateOptionsMenu();
	}

	public void Finish() {
		activity().finish();
	}
}
