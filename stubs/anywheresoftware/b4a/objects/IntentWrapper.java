// Stand-in for the B4A runtime's IntentWrapper. Written for this app from its callers; not the B4A
// runtime itself.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<android.content.Intent> {
}
