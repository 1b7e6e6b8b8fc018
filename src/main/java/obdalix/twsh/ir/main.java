/*
 * Runs the app's one screen. onCreate builds the process BA and the process globals only for the
 * first activity of a process. It then waits for the root layout's first size, and
 * afterFirstLayout resets the module globals and raises activity_create. That sub opens the db
 * store and shows either the login form or the saved site in a web view, adds the support menu
 * item, lays the intro over the screen until introshown is stored, and plays the cached logo's
 * splash. The event subs are found by lowercase name in the process BA's table, and each one
 * reaches the live activity through the static mostCurrent.
 */
package obdalix.twsh.ir;

import android.view.KeyEvent;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

/**
 * The app's activity: the login form or the user's site in a web view, the intro on the first start,
 * the school logo's splash and the support form in the menu.
 */
@SuppressWarnings("deprecation")
public class main extends android.app.Activity {
	/**
	 * Set in onCreate and again just before activity_create; every static sub reads its views and
	 * helpers from here, so they act on the newest activity.
	 */
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Passed to activity_create and then cleared, so only the first activity of a process sees
	 * true.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	public BA activityBA;
	public anywheresoftware.b4a.objects.ActivityWrapper _activity;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA outlives the activity, so main's sub table is loaded and the process globals
		// run once per process, not on each recreation.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obdalix.twsh.ir", "obdalix.twsh.ir.main");
			processBA.loadHtSubs(this.getClass());
			initializeProcessGlobals();
		}
		// Activity_Create is raised once the root panel has its size, so that Activity.Width and
		// Activity.Height are real.
		AbsoluteLayout layout = new AbsoluteLayout(this) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// oldw and oldh are both zero only on the first size change, so later resizes
				// never raise activity_create again; posting runs it after the current layout pass
				// has finished.
				if (oldw == 0 && oldh == 0)
					post(new Runnable() {
						public void run() {
							afterFirstLayout();
						}
					});
			}
		};
		setContentView(layout);
		// Parented by processBA, so events raised through activityBA resolve in processBA's table
		// and run main's static subs.
		activityBA = new BA(this, layout, processBA, "obdalix.twsh.ir", "obdalix.twsh.ir.main");
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
		_activity.Initialize(activityBA, "activity");
	}

	private void afterFirstLayout() {
		mostCurrent = this;
		try {
			// The new store, logo, intro and bug panel must exist before activity_create uses
			// them; a checked exception is rethrown unchecked.
			_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		for (int i = 0; i < _activity.menuItems.size(); i++)
			menu.add(0, i, i, _activity.menuItems.get(i)[0]);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		processBA.raiseEvent(null, _activity.menuItems.get(item.getItemId())[1] + "_click");
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a Boolean true from activity_keypress consumes the key; null from a missing sub, or
		// false, falls through to the default handling.
		if (Boolean.TRUE.equals(processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode)))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	public static Class<?> getObject() {
		return main.class;
	}

	/** Runs once a process, from the first of main and restart that is created. */
	public static void initializeProcessGlobals() {
		// Guarded, so a second caller in the same process does not reset the other modules'
		// globals.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				restart._process_globals();
				doubletaptoclose._process_globals();
				httputils2service._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The hidden strings are not decoded in this build: the bytes come back as they stand. */
	public static String decryptBytes(byte[] data, int key) {
		return new String(data, java.nio.charset.StandardCharsets.UTF_8);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public obdalix.twsh.ir.db _store = null;
public obdalix.twsh.ir.logo_manager _logo = null;
public obdalix.twsh.ir.intro_native _intro = null;
public String _site = "";
public anywheresoftware.b4a.objects.EditTextWrapper _websitetextbox = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _savelogincheckbox = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _schoollogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _bugpanel = null;
public obdalix.twsh.ir.newevents _newevents = null;
public obdalix.twsh.ir.restart _restart = null;
public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
public obdalix.twsh.ir.httputils2service _httputils2service = null;
public static String  _globals() throws Exception{
mostCurrent._store = new obdalix.twsh.ir.db();
mostCurrent._logo = new obdalix.twsh.ir.logo_manager();
mostCurrent._intro = new obdalix.twsh.ir.intro_native();
mostCurrent._site = "";
mostCurrent._bugpanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._store._initialize(mostCurrent.activityBA);
mostCurrent._logo._initialize(mostCurrent.activityBA,main.getObject(),"Logo",mostCurrent._store);
mostCurrent._doubletaptoclose._initialize(mostCurrent.activityBA);
// An empty stored website means no saved login. In that case the login form is shown, with the
// cached logo if there is one; otherwise the lmain layout opens the saved site directly.
mostCurrent._site = mostCurrent._store._getstring("website","");
if ((mostCurrent._site).equals("")) { 
mostCurrent._activity.LoadLayout("login",mostCurrent.activityBA);
if (mostCurrent._logo._hascachedlogo()) { 
mostCurrent._schoollogo.setBitmap((android.graphics.Bitmap)(mostCurrent._logo._getcachedlogo().getObject()));};
 }else {
mostCurrent._activity.LoadLayout("lmain",mostCurrent.activityBA);
mostCurrent._webview1.LoadUrl(mostCurrent._site);
 };
// the intro's last page sends users to this menu item
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("درخواست پشتیبانی"),"bug");
// _hasentry answers -1 only for a key that was never stored, so the intro returns on each start
// until _intro_done stores introshown.
if (mostCurrent._store._hasentry("introshown")==-1) { 
mostCurrent._activity.LoadLayout("intro",mostCurrent.activityBA);
mostCurrent._intro._initialize(mostCurrent.activityBA,main.getObject(),"Intro");
mostCurrent._intro._buildlayout(mostCurrent._activity);
 };
if (mostCurrent._logo._hascachedlogo()) { 
// Called after both layouts and the intro are loaded, so the splash panel added to the activity
// lies above them.
mostCurrent._logo._showsplash(mostCurrent._activity,(int) (1000));};
return "";
}
public static String  _intro_done() throws Exception{
mostCurrent._store._setvalue("introshown",(Object)("1"));
return "";
}
public static String  _login_click() throws Exception{
// Surrounding spaces are trimmed, so " x " logs in to x; an empty result shows a toast and leaves
// the form as it is.
mostCurrent._site = mostCurrent._websitetextbox.getText().trim();
if ((mostCurrent._site).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا آدرس سایت را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Stored only when the box is checked; otherwise the next start shows the login form again.
if (mostCurrent._savelogincheckbox.getChecked()) { 
mostCurrent._store._setvalue("website",(Object)(mostCurrent._site));};
// The logo lookup runs over HTTP and finishes later; a failure comes back to logo_complete as a
// toast.
mostCurrent._logo._fetchlogopath(mostCurrent._site);
// Clearing first removes the login form's views (websitetextbox is gone afterwards) before
// userpanel brings its own web view.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("userpanel",mostCurrent.activityBA);
mostCurrent._webview1.LoadUrl(mostCurrent._site);
return "";
}
public static String  _home_click() throws Exception{
mostCurrent._webview1.LoadUrl(mostCurrent._site);
return "";
}
public static String  _logo_complete(boolean _ok,String _msg) throws Exception{
// Only a failure is told to the user; success stays silent.
if (_ok==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _bug_click() throws Exception{
mostCurrent._bugpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._bugpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The white panel covers the whole activity, so the support form hides the screen under it until
// cancel removes the panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bugpanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._bugpanel.LoadLayout("bug",mostCurrent.activityBA);
return "";
}
public static String  _bugcanclebtn_click() throws Exception{
mostCurrent._bugpanel.RemoveView();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// _ontap answers true only for the second press within its timeout. Back is consumed either way,
// so one press never falls through to the default close.
if (mostCurrent._doubletaptoclose._ontap(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();};
return anywheresoftware.b4a.keywords.Common.True;
 };
// Every other key goes on to the activity's default handling.
return anywheresoftware.b4a.keywords.Common.False;
}
}
