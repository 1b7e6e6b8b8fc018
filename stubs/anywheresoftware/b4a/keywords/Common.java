// Stand-in for the B4A runtime's keywords (Common): constants, math, logging, toasts, starting
// activities, calling subs across modules and the Sleep / Wait For machinery of resumable subs,
// run on Android's main looper. Written for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;

/**
 * Resumable subs resume through posts to the main looper: Sleep posts the resume after its delay,
 * and a returning sub either resumes its registered waiter or keeps its value for a later WaitFor.
 */
public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final DateTime DateTime = new DateTime();
	public static final KeyCodes KeyCodes = new KeyCodes();

	public static class Colors {
		public static final int White = android.graphics.Color.WHITE;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;
		public static final int LightGray = android.graphics.Color.LTGRAY;
		public static final int Gray = android.graphics.Color.GRAY;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/**
	 * The id and color arguments are ignored and only the message reaches logcat, under the tag
	 * B4A, unlike B4A, which also shows the colour in the IDE's logs.
	 */
	public static void LogImpl(String id, String message, int color) {
		android.util.Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		android.widget.Toast.makeText(BA.applicationContext, message,
				longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}

	/**
	 * The activity is started at once, unlike B4A, which starts it only once the message queue is
	 * free.
	 */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Class<?> cls = activity instanceof Class ? (Class<?>) activity
				: Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase());
		Intent in = new Intent(ba.context, cls);
		if (!(ba.context instanceof android.app.Activity))
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(in);
	}

	/** The BA whose subs a target stands for: a module's class, or a class instance. */
	private static BA targetBA(Object target) throws Exception {
		if (target instanceof Class)
			return (BA) ((Class<?>) target).getField("processBA").get(null);
		if (target instanceof B4AClass)
			return ((B4AClass) target).getBA();
		return null;
	}

	public static boolean SubExists(BA ba, Object target, String sub) throws Exception {
		BA t = targetBA(target);
		return t != null && t.subExists(sub);
	}

	public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
		return targetBA(target).raiseEvent(null, sub);
	}

	public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) throws Exception {
		return targetBA(target).raiseEvent(null, sub, arg1, arg2);
	}

	private interface Call {
		void run() throws Exception;
	}

	/** Runs the call from the main looper after the delay, never within the current event. */
	private static void later(final Call call, long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					call.run();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, delay);
	}

	/** Calls the sub from the main looper, once the current event has returned. */
	public static void CallSubDelayed2(BA ba, final Object target, final String sub, final Object arg) {
		// Only a target whose BA already exists is reached, unlike B4A, which also starts a target
		// activity or service that is not running.
		later(() -> targetBA(target).raiseEvent(null, sub, arg), 0);
	}

	private static void resumeLater(final BA.ResumableSub rsub, final BA ba, final Object[] result, long delay) {
		later(() -> rsub.resume(ba, result), delay);
	}

	public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
		resumeLater(rsub, ba, null, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		if (rsub.completed)
			return;
		rsub.completed = true;
		rsub.returnValue = value;
		if (rsub.waiter != null)
			resumeLater(rsub.waiter, rsub.waiterBA, new Object[] { value }, 0);
	}

	/** Resumes the waiter with the awaited sub's return value, also when it has already returned. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub waiter, Object awaited) {
		// The event name is ignored and only a resumable sub can be awaited, unlike B4A, where
		// Wait For can also await any named event.
		BA.ResumableSub rs = ((ResumableSubWrapper) awaited).getObject();
		if (rs.completed) {
			resumeLater(waiter, ba, new Object[] { rs.returnValue }, 0);
		} else {
			rs.waiter = waiter;
			rs.waiterBA = ba;
		}
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			b.Initialize2(in);
		}
		return b;
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(array)));
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset)
			throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static int Asc(char c) {
		return c;
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}
}
