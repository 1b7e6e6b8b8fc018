// Stand-in for the B4A runtime's ViewWrapper: a view placed absolutely in its parent, whose
// position and size are its AbsoluteLayout parameters, read back at once. Written for this app
// from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected T createView(Context context) {
		throw new UnsupportedOperationException("This view is only made by a layout.");
	}

	/** Creates the view on the BA's context; it raises <event>_click where that sub exists. */
	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		setClickEvent(getObject(), ba, eventName);
	}

	public static void setClickEvent(View view, final BA ba, String eventName) {
		final String sub = eventName.toLowerCase() + "_click";
		if (ba.subExists(sub)) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, sub);
				}
			});
		}
	}

	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public void SetLayout(int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams p = lp();
		p.x = left;
		p.y = top;
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}

	public int getLeft() {
		return lp().x;
	}

	public int getTop() {
		return lp().y;
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void RemoveView() {
		if (getObject().getParent() != null)
			((android.view.ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
