// Stand-in for the B4A runtime's List wrapper. Written for this app from its callers; not the B4A
// runtime itself.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("rawtypes")
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
	public int getSize() {
		return getObject().size();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}
}
