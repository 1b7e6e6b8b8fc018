// Stand-in for the B4A runtime's ConcreteViewWrapper: any view. Written for this app from its
// callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
