// Stand-in for the B4A runtime's BA: a module's context, its table of subs and the raising of its
// events. Written for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	/** The activity's root view, null for services and classes. */
	public final ViewGroup vg;
	/** The class instance whose subs are raised; null for the static subs of a module. */
	public final Object eventsTarget;
	private final BA processBA;
	public HashMap<String, Method> htSubs;
	public android.app.Service service;
	private Exception lastException;

	/** The BA of an activity or a service. */
	public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.eventsTarget = null;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}

	/** The BA of a class instance, on its parent's context. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.vg = null;
		this.processBA = null;
		this.eventsTarget = target;
		this.htSubs = htSubs;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can pause (Sleep, Wait For); resume continues it from its state. */
	public abstract static class ResumableSub {
		public int state;
		public boolean completed;
		public Object returnValue;
		public ResumableSub waiter;
		public BA waiterBA;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	private BA subsBA() {
		return processBA != null ? processBA : this;
	}

	public boolean subExists(String sub) {
		return subsBA().htSubs != null && subsBA().htSubs.containsKey(sub.toLowerCase());
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		BA b = subsBA();
		String sub = event.toLowerCase();
		try {
			if (b.eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) b.eventsTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = b.htSubs == null ? null : b.htSubs.get(sub);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + sub + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(b.eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public void setActivityPaused(boolean paused) {
	}

	public void runHook(String hook, Object target, Object[] args) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static void LogInfo(String msg) {
		android.util.Log.i("B4A", msg);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static String NumberToString(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}

	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> cls, Object o) {
		Number n = (Number) o;
		if (cls == float.class || cls == Float.class)
			return (T) Float.valueOf(n.floatValue());
		if (cls == int.class || cls == Integer.class)
			return (T) Integer.valueOf(n.intValue());
		return (T) Double.valueOf(n.doubleValue());
	}

	/** The index of the first value that equals o, or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
