// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into a panel, binds
// its views to the module's fields and click subs, and runs the layout's designer script. Written
// for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ConcreteViewWrapper vw;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by the screen against the 320 x 480 dip design size. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 480) * dm.density) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> v = a.vw;
			v.SetLayout((int) (v.getLeft() * f), (int) (v.getTop() * f), (int) (v.getWidth() * f),
					(int) (v.getHeight() * f));
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		Context c = parent.getContext();
		String pkg = c.getPackageName();
		int first = parent.getChildCount();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", pkg), parent, true);
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.context;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			String n = String.valueOf(v.getTag()).toLowerCase();
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
			a.vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
			views.put(n, a);
			ViewWrapper.setClickEvent(v, ba, n);
			try {
				Field f = module.getClass().getField("_" + n);
				f.set(module, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) f.getType().newInstance(), v));
			} catch (NoSuchFieldException e) {
				// the module does not use this view
			}
		}
		for (Method m : Class.forName(pkg + ".designerscripts.LS_" + name).getMethods()) {
			if (!m.getName().equals("LS_general"))
				continue;
			if (m.getParameterCount() == 8)
				m.invoke(null, ba, parent, new LayoutValues(), new LinkedHashMap(), views, width, height, Common.Density);
			else
				m.invoke(null, views, width, height, Common.Density);
		}
	}
}
