// Stand-in for the B4A runtime's Map wrapper, keeping the order of insertion. Written for this app
// from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class Map extends AbsObjectWrapper<java.util.Map> {
	public void Initialize() {
		setObject(new java.util.LinkedHashMap());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public BA.IterableList Keys() {
		List l = new List();
		l.setObject(new java.util.ArrayList(getObject().keySet()));
		return l;
	}
}
