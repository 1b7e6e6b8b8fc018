// Stand-in for the B4A runtime's EditTextWrapper. Written for this app from its callers; not the
// B4A runtime itself.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends ViewWrapper<android.widget.EditText> {
	public String getText() {
		return getObject().getText().toString();
	}
}
