// Stand-in for the B4A runtime's CompoundButtonWrapper.CheckBoxWrapper. Written for this app from
// its callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends ViewWrapper<android.widget.CheckBox> {
		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
