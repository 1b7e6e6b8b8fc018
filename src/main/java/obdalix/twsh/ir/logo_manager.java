/*
 * Shows a cached school logo as an animated splash screen and downloads that logo over HTTP into a
 * key-value store. _fetchlogopath starts a two-step download whose results reach _jobdone; a
 * successful image is cached and the owner's Complete callback is raised. _startsplash needs that
 * cached logo: it fades and drops the logo into place, then starts a floating loop. _endsplash
 * zooms the logo out and removes the panel. The splash calls share the panel, image view,
 * _logolayout and two flags, so _endsplash does nothing unless _startsplash has finished.
 */
package obdalix.twsh.ir;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import igolub.android.webkit.modules.ConsoleMessageModule;
import igolub.android.webkit.modules.FileChooserParamsModule;
import igolub.android.webkit.modules.HitTestResultModule;
import igolub.android.webkit.modules.MimeTypeMapModule;
import igolub.android.webkit.modules.PermissionRequestModule;
import igolub.android.webkit.modules.SslErrorModule;
import igolub.android.webkit.modules.URLUtilModule;
import igolub.android.webkit.modules.UltimateWebViewClientModule;
import igolub.android.webkit.modules.WebSettingsModule;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance owns one BA context; the resumable subs below read and write its fields through
 * their parent reference.
 */
public class logo_manager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflective sub lookup runs once for the class and every later instance reuses
     * the same map.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only on the first call, then runs _class_globals, which resets every
     * field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obdalix.twsh.ir.logo_manager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set by a direct reflective call; otherwise they are set
        // through the BA event system.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", logo_manager.class).invoke(this, new Object[] {null});
		} else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _eventtarget = null;
public String _eventname = "";
/**
 * Holds the cached logo under _key_logo; the object created in _class_globals is replaced by the
 * store passed to _initialize.
 */
public db _logostore = null;
public String _base_url = "";
/**
 * The store key used for all logo reads, writes and clears.
 */
public String _key_logo = "";
public String _user_agent = "";
/**
 * Created and attached by StartSplash and detached by EndSplash; EndSplash tests IsInitialized on
 * it to refuse to run before any splash has been shown.
 */
public anywheresoftware.b4a.objects.PanelWrapper _splashpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logoview = null;
public anywheresoftware.b4a.objects.ActivityWrapper _hostactivity = null;
/**
 * Set only when StartSplash has finished its entry animation, and cleared again when EndSplash
 * removes the panel.
 */
public boolean _splashready = false;
/**
 * Four ints [left, top, width, height] giving the logo's resting layout; StartSplash writes them
 * and EndSplash zooms from them.
 */
public int[] _logolayout = null;
/**
 * Controls the floating loop: StartSplash sets it before starting the loop, and the loop exits at
 * its next check once EndSplash clears it.
 */
public boolean _floatingactive = false;
public WebSettingsModule _websettingsmodule = null;
public URLUtilModule _urlutilmodule = null;
public UltimateWebViewClientModule _ultimatewebviewclientmodule = null;
public SslErrorModule _sslerrormodule = null;
public PermissionRequestModule _permissionrequestmodule = null;
public MimeTypeMapModule _mimetypemapmodule = null;
public HitTestResultModule _hittestresultmodule = null;
public FileChooserParamsModule _filechooserparamsmodule = null;
public ConsoleMessageModule _consolemessagemodule = null;
public obdalix.twsh.ir.main _main = null;
public obdalix.twsh.ir.newevents _newevents = null;
public obdalix.twsh.ir.restart _restart = null;
public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
public obdalix.twsh.ir.httputils2service _httputils2service = null;
    /**
     * Only JobDone is routed, to _jobdone, which handles both HTTP jobs this class starts; any
     * other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "JOBDONE")) {
            return _jobdone((httpjob) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
	
	/**
	 * Zooms the logo to three times its resting size while fading it out, then removes the splash
	 * panel. It completes with false if no splash was ever created or the entry animation is
	 * unfinished, and with true after cleanup.
	 */
	public static class ResumableSub_EndSplash extends BA.ResumableSub {
		public ResumableSub_EndSplash(obdalix.twsh.ir.logo_manager parent) {
			this.parent = parent;
		}
		obdalix.twsh.ir.logo_manager parent;
		int limit;
		int step;
		int _duration = 0;
		int _steps = 0;
		int _stepduration = 0;
		int _startleft = 0;
		int _starttop = 0;
		int _startwidth = 0;
		int _startheight = 0;
		float _zoomfactor = 0f;
		int _endwidth = 0;
		int _endheight = 0;
		int _endleft = 0;
		int _endtop = 0;
		int _i = 0;
		float _progress = 0f;
		float _eased = 0f;
		int _currentwidth = 0;
		int _currentheight = 0;
		int _currentleft = 0;
		int _currenttop = 0;

		/**
		 * Each Sleep stores the next state and returns; the runtime calls resume again later, and
		 * the loop carries on from that state.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);return;
					case 0:
						state = 1;
						break;
					case 1:
						this.state = 6;
						if (parent._splashpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
						this.state = 3;
						}
						break;
					case 3:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						this.state = 7;
						break;
					case 7:
						this.state = 12;
						if (parent._splashready==anywheresoftware.b4a.keywords.Common.False) { 
						this.state = 9;
						}
						break;
					case 9:
						this.state = 12;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
						return;
					case 12:
						this.state = 13;
						// stop the floating animation before zooming out
						parent._floatingactive = anywheresoftware.b4a.keywords.Common.False;
						// Any floating step that resumes after the flag is cleared exits before
						// moving the view, so it cannot overwrite the zoom's SetLayout calls.
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,10);
						this.state = 17;
						return;
					case 17:
						this.state = 13;
						_duration = (int) (500);
						_steps = (int) (25);
						// 500 / 25 gives 20 ms per frame.
						_stepduration = (int) (_duration/(double)_steps);
						_startleft = parent._logolayout[0];
						_starttop = parent._logolayout[1];
						_startwidth = parent._logolayout[2];
						_startheight = parent._logolayout[3];
						_zoomfactor = 3f;
						// For a resting logo of 864×432 the end size is 2592×1296.
						_endwidth = (int) (_startwidth*_zoomfactor);
						_endheight = (int) (_startheight*_zoomfactor);
						// End position keeps the enlarged logo centred; on a 1080×1920 activity
						// that gives left -756 and top 312, so the logo extends past both sides.
						_endleft = (int) ((parent._hostactivity.getWidth()-_endwidth)/(double)2);
						_endtop = (int) ((parent._hostactivity.getHeight()-_endheight)/(double)2);
						break;
					case 13:
						this.state = 16;
						this.step = 1;
						this.limit = _steps;
						_i = 1 ;
						this.state = 18;
						break;
					case 18:
						this.state = 16;
						// Runs i from 1 to 25 inclusive, so the last frame has progress 1 and
						// reaches the end layout exactly.
						if (this.step>0 && _i <= this.limit || this.step<0 && _i >= this.limit) this.state = 15;
						break;
					case 15:
						this.state = 19;
						_progress = (float) (_i/(double)_steps);
						// Ease-out curve: at i = 5, progress 0.2 gives eased 1 - 0.8² = 0.36, so
						// width 864 + 1728 × 0.36 ≈ 1486 and alpha 0.64.
						_eased = (float) (1-anywheresoftware.b4a.keywords.Common.Power(1f-_progress,2.0));
						_currentwidth = (int) (_startwidth+(_endwidth-_startwidth)*_eased);
						_currentheight = (int) (_startheight+(_endheight-_startheight)*_eased);
						_currentleft = (int) (_startleft+(_endleft-_startleft)*_eased);
						_currenttop = (int) (_starttop+(_endtop-_starttop)*_eased);
						parent._logoview.SetLayout(_currentleft,_currenttop,_currentwidth,_currentheight);
						parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._logoview.getObject()))),1f-_eased);
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_stepduration);
						this.state = 20;
						return;
					case 20:
						this.state = 19;
						break;
					case 19:
						this.state = 18;
						_i = _i + this.step;
						break;
					case 16:
						this.state = -1;
						// The panel owns the logo view, so removing it detaches both; _logolayout
						// keeps its last values.
						parent._splashpanel.RemoveView();
						parent._splashready = anywheresoftware.b4a.keywords.Common.False;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
						return;
					default:
						break;
				}
			}
		}
	}
	/**
	 * Runs a whole splash: waits for StartSplash, holds it for durationms, then waits for
	 * EndSplash. It completes with false when StartSplash reports no cached logo.
	 */
	public static class ResumableSub_ShowSplash extends BA.ResumableSub {
		public ResumableSub_ShowSplash(obdalix.twsh.ir.logo_manager parent,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _durationms) {
			this.parent = parent;
			this._activity = _activity;
			this._durationms = _durationms;
		}
		obdalix.twsh.ir.logo_manager parent;
		anywheresoftware.b4a.objects.ActivityWrapper _activity;
		int _durationms;
		boolean _started = false;
		boolean _ended = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);return;
					case 0:
						this.state = 1;
						// The StartSplash result arrives in result[0] when the code resumes in
						// state 7.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._startsplash(_activity));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_started = (Boolean) result[0];
						break;
					case 1:
						this.state = 6;
						if (_started==anywheresoftware.b4a.keywords.Common.False) { 
						this.state = 3;
						}
						break;
					case 3:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						this.state = -1;
						// The hold begins only after the entry animation has finished and the
						// floating loop is running.
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_durationms);
						this.state = 8;
						return;
					case 8:
						this.state = -1;
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._endsplash());
						this.state = 9;
						return;
					case 9:
						this.state = -1;
						_ended = (Boolean) result[0];
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
						return;
					default:
						break;
				}
			}
		}
	}
	/**
	 * Moves the logo up and down on a sine wave around centertop, one full cycle every 3000 ms in
	 * 60 steps of 50 ms, until _floatingactive is cleared. It returns nothing to its caller.
	 */
	public static class ResumableSub_StartFloatingAnimation extends BA.ResumableSub {
		public ResumableSub_StartFloatingAnimation(obdalix.twsh.ir.logo_manager parent,int _centertop,int _amplitude) {
			this.parent = parent;
			this._centertop = _centertop;
			this._amplitude = _amplitude;
		}
		obdalix.twsh.ir.logo_manager parent;
		int _centertop;
		int _amplitude;
		int limit;
		int step;
		int _cycleduration = 0;
		int _steps = 0;
		int _stepduration = 0;
		int _i = 0;
		float _angle = 0f;
		float _offset = 0f;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						break;
					case 1:
						// repeat full sine cycles while the floating flag stays set
						this.state = 14;
						if (parent._floatingactive) { 
						this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						_cycleduration = (int) (3000);
						_steps = (int) (60);
						_stepduration = (int) (_cycleduration/(double)_steps);
						break;
					case 4:
						this.state = 13;
						this.step = 1;
						// i runs 0..59, so angle 2π, which equals angle 0, is not repeated when
						// the next cycle starts at 0.
						this.limit = _steps-1;
						_i = 0 ;
						this.state = 15;
						break;
					case 15:
						this.state = 13;
						if (this.step>0 && _i <= this.limit || this.step<0 && _i >= this.limit) this.state = 6;
						break;
					case 6:
						this.state = 7;
						break;
					case 7:
						this.state = 12;
						// Checked before each frame so the loop stops without moving the view once
						// EndSplash clears the flag.
						if (parent._floatingactive==anywheresoftware.b4a.keywords.Common.False) { 
						this.state = 9;
						}
						break;
					case 9:
						this.state = 12;
						// The second assignment wins: it leaves the inner loop for state 13, which
						// returns to state 1, and state 1 sees the cleared flag and ends.
						this.state = 13;
						break;
					case 12:
						this.state = 16;
						// 3.14159 is an approximation of π; at i = 15 the angle is about π/2.
						_angle = (float) (_i/(double)_steps*2.0*3.14159);
						_offset = (float) (anywheresoftware.b4a.keywords.Common.Sin(_angle)*_amplitude);
						// With amplitude 21 and centertop 744, step 15 puts the top at 765 and
						// step 45 puts it near 723.
						parent._logoview.setTop((int) (_centertop+anywheresoftware.b4a.keywords.Common.Round(_offset)));
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_stepduration);
						this.state = 17;
						return;
					case 17:
						this.state = 16;
						break;
					case 16:
						this.state = 15;
						_i = _i + this.step;
						break;
					case 13:
						this.state = 1;
						break;
					case 14:
						this.state = -1;
						break;
					default:
						break;
				}
			}
		}
	}
	/**
	 * Covers the activity with a white panel and drops the cached logo from above its resting spot
	 * while fading it in. Then it starts the floating loop and marks the splash ready.
	 */
	public static class ResumableSub_StartSplash extends BA.ResumableSub {
		public ResumableSub_StartSplash(obdalix.twsh.ir.logo_manager parent,anywheresoftware.b4a.objects.ActivityWrapper _activity) {
			this.parent = parent;
			this._activity = _activity;
		}
		obdalix.twsh.ir.logo_manager parent;
		anywheresoftware.b4a.objects.ActivityWrapper _activity;
		int limit;
		int step;
		int[] _layout = null;
		int _logoheight = 0;
		int _targettop = 0;
		int _starttop = 0;
		int _duration = 0;
		int _steps = 0;
		int _stepduration = 0;
		int _i = 0;
		float _progress = 0f;
		float _eased = 0f;
		int _newtop = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);return;
					case 0:
						state = 1;
						break;
					case 1:
						this.state = 6;
						// Without a cached logo, nothing is created and the result is false, so
						// ShowSplash stops at once.
						if (parent._hascachedlogo()==anywheresoftware.b4a.keywords.Common.False) { 
						this.state = 3;
						}
						break;
					case 3:
						this.state = 6;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
						return;
					case 6:
						this.state = 7;
						// EndSplash later centres its zoom on this activity's size.
						parent._hostactivity = _activity;
						parent._splashready = anywheresoftware.b4a.keywords.Common.False;
						parent._splashpanel.Initialize(ba,"");
						parent._splashpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
						// Full-activity panel brought to the front so it covers the other views.
						_activity.AddView((android.view.View)(parent._splashpanel.getObject()),(int) (0),(int) (0),_activity.getWidth(),_activity.getHeight());
						parent._splashpanel.BringToFront();
						parent._logoview.Initialize(ba,"");
						parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._logoview.getObject()))),0f);
						// Added at full size first; _computelogolayout then sets the real layout
						// and the bitmap.
						parent._splashpanel.AddView((android.view.View)(parent._logoview.getObject()),(int) (0),(int) (0),_activity.getWidth(),_activity.getHeight());
						// Copies the values one by one into the shared array, which EndSplash
						// reads later.
						_layout = parent._computelogolayout(parent._logoview,_activity);
						parent._logolayout[(int) (0)] = _layout[(int) (0)];
						parent._logolayout[(int) (1)] = _layout[(int) (1)];
						parent._logolayout[(int) (2)] = _layout[(int) (2)];
						parent._logolayout[(int) (3)] = _layout[(int) (3)];
						_logoheight = parent._logolayout[(int) (3)];
						_targettop = parent._logolayout[(int) (1)];
						// Starts 60% of the logo height above its rest: with height 432 and target
						// 744, 744 - 259.2 truncates to 484.
						_starttop = (int) (_targettop-(_logoheight*0.6));
						parent._logoview.SetLayout(parent._logolayout[(int) (0)],_starttop,parent._logolayout[(int) (2)],parent._logolayout[(int) (3)]);
						parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._logoview.getObject()))),0f);
						// This short pause lets the panel attach before the first animation frame.
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
						this.state = 15;
						return;
					case 15:
						this.state = 7;
						_duration = (int) (2500);
						_steps = (int) (100);
						_stepduration = (int) (_duration/(double)_steps);
						_i = 0 ;
						break;
					case 7:
						this.state = 14;
						this.step = 1;
						this.limit = _steps;
						_i = 1 ;
						this.state = 16;
						break;
					case 16:
						this.state = 14;
						if (this.step>0 && _i <= this.limit || this.step<0 && _i >= this.limit) this.state = 9;
						break;
					case 9:
						this.state = 10;
						_progress = (float) (_i/(double)_steps);
						// Strong ease-out: at i = 10, progress 0.1 gives 1 - 0.9⁹ ≈ 0.613, so top
						// ≈ 484 + round(260 × 0.613) = 643.
						_eased = (float) (1-anywheresoftware.b4a.keywords.Common.Power(1f-_progress,9.0));
						_newtop = (int) (_starttop+anywheresoftware.b4a.keywords.Common.Round((_targettop-_starttop)*_eased));
						parent._logoview.setTop(_newtop);
						// Alpha is eased², about 0.376 at i = 10, so the fade lags behind the
						// motion.
						parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._logoview.getObject()))),(float) (anywheresoftware.b4a.keywords.Common.Power(_eased,2.0)));
						break;
					case 10:
						// only the earlier steps are paced; the last 40 run without a pause
						this.state = 13;
						// With 100 steps, a pause happens only for i = 1 through 59, about 59 × 25
						// = 1475 ms; the remaining steps run back to back without yielding.
						if (_i+40 < _steps) { 
						this.state = 12;
						}
						break;
					case 12:
						this.state = 13;
						anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_stepduration);
						this.state = 18;
						return;
					case 18:
						this.state = 13;
						break;
					case 13:
						this.state = 17;
						break;
					case 17:
						this.state = 16;
						_i = _i + this.step;
						break;
					case 14:
						this.state = -1;
						// At i = steps, eased is exactly 1, so the loop already ends here; these
						// lines set the rest state explicitly.
						parent._logoview.setTop(_targettop);
						parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._logoview.getObject()))),1f);
						// Must be set before the loop starts, because the loop's first check would
						// otherwise end it at once.
						parent._floatingactive = anywheresoftware.b4a.keywords.Common.True;
						// Amplitude is a twentieth of the logo height, for example 432 / 20 =
						// 21.6, truncated to 21. This call runs the first frame and returns at its
						// first Sleep.
						parent._startfloatinganimation(_targettop,(int) (_logoheight/(double)20));
						// EndSplash refuses to run until this flag is set.
						parent._splashready = anywheresoftware.b4a.keywords.Common.True;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
						return;
					default:
						break;
				}
			}
		}
	}
/**
 * Writes Null under the logo key; _hascachedlogo compares the stored value with null.
 */
public String  _clearcachedlogo() throws Exception{
_logostore._setvalue(_key_logo,anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Runs again on every _initialize through innerInitialize, so any earlier caller settings are
 * overwritten.
 */
public String  _class_globals() throws Exception{
_eventtarget = new Object();
_eventname = "";
_logostore = new db();
_base_url = "";
// The store key and the User-Agent header for both requests are fixed here.
_key_logo = "schoollogo";
_user_agent = "poiapp_Android";
_splashpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_hostactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_splashready = __c.False;
// Allocated with four slots so StartSplash can fill them by index.
_logolayout = new int[(int) (4)];
_floatingactive = __c.False;
return "";
}
public void  _complete(boolean _ok) throws Exception{
}
/**
 * The first resume runs synchronously up to the first Sleep or return; the returned wrapper lets
 * callers Wait For the outcome.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _endsplash() throws Exception{
ResumableSub_EndSplash rsub = new ResumableSub_EndSplash(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the first request, which asks the server for the logo's relative path; the response is
 * handled in _jobdone under the job name GetLogoPath.
 */
public String  _fetchlogopath(String _baseurl) throws Exception{
httpjob _jobgetlogopath = null;
_base_url = _baseurl;
// Only one trailing slash is removed, so exactly one separator appears before index1.php and
// before the logo path.
if (_base_url.endsWith("/")) { 
_base_url = _base_url.substring((int) (0),(int) (_base_url.length()-1));};
String _apiurl = _base_url+"/index1.php?getschoollogo=true";
anywheresoftware.b4a.keywords.Common.LogImpl("87077894","logo_manager Download started, API URL: "+_apiurl,0);
_jobgetlogopath = new httpjob();
// The job name chooses the branch in _jobdone, and this instance is the job's target.
_jobgetlogopath._initialize(ba,"GetLogoPath",logo_manager.this);
_jobgetlogopath._download(_apiurl);
// The header is set on the request object after _download has been called on the job.
_jobgetlogopath._getrequest().SetHeader("User-Agent",_user_agent);
return "";
}
/**
 * Wraps the stored value only if it is a Bitmap; any other value, including null, gives a wrapper
 * around null.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getcachedlogo() throws Exception{
Object _b = null;
_b = _logostore._getvalue(_key_logo);
if (_b instanceof android.graphics.Bitmap) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_b));}
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * True for any non-null stored value, whether or not it is a Bitmap.
 */
public boolean  _hascachedlogo() throws Exception{
return _logostore._getvalue(_key_logo)!= null;
}
/**
 * Saves the callback target, the event name prefix and the store, which all later calls use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _callback,db _store) throws Exception{
// Must come first, because it runs _class_globals, which would otherwise reset the three values
// assigned below.
innerInitialize(_ba);
this._eventtarget = _eventtarget;
_eventname = _callback;
_logostore = _store;
return "";
}
/**
 * Handles both steps: a usable path starts the image download, and a decoded image is cached and
 * reported. Each failure raises Complete with false and a message, and every branch releases the
 * job.
 */
public String  _jobdone(httpjob _job) throws Exception{
String _logopath = "";
String _fullurl = "";
httpjob _jobdownload = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.keywords.Common.LogImpl("87143425","logo_manager JobDone: "+_job._jobname+", Success: "+BA.ObjectToString(_job._success),0);
// Any other job name matches no case and is neither reported nor released.
switch (BA.switchObjectToInt(_job._jobname,"GetLogoPath","DownloadLogo")) {
case 0: {
if (_job._success) { 
_logopath = _job._getstring().trim();
anywheresoftware.b4a.keywords.Common.LogImpl("87143430","logo_manager GetLogoPath response: ["+_logopath+"]",0);
// The strings "", "null" and "0" mean no logo is set and are rejected.
if ((_logopath.equals("") == false) && (_logopath.equals("null") == false) && (_logopath.equals("0") == false)) { 
// Joins the trimmed base URL and the server's relative path with one slash.
_fullurl = _base_url+"/"+_logopath;
anywheresoftware.b4a.keywords.Common.LogImpl("87143433","logo_manager Downloading logo from: "+_fullurl,0);
_jobdownload = new httpjob();
_jobdownload._initialize(ba,"DownloadLogo",logo_manager.this);
_jobdownload._download(_fullurl);
_jobdownload._getrequest().SetHeader("User-Agent",_user_agent);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("87143439","logo_manager logoPath is empty or invalid",0);
_raisecomplete(__c.False,"\u0622\u062f\u0631\u0633 \u0644\u0648\u06af\u0648 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a");
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("87143443","logo_manager GetLogoPath failed: "+_job._errormessage,0);
_raisecomplete(__c.False,"\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0622\u062f\u0631\u0633 \u0644\u0648\u06af\u0648: "+_job._errormessage);
 };
_job._release();
 break; }
case 1: {
if (_job._success) { 
try {
anywheresoftware.b4a.keywords.Common.LogImpl("87143450","logo_manager DownloadLogo success, processing bitmap...",0);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The response stream is decoded into a bitmap; a decode error goes to the catch below.
_b.Initialize2(_job._getinputstream().getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("87143453","logo_manager Bitmap created: "+BA.NumberToString(_b.getWidth())+"x"+BA.NumberToString(_b.getHeight()),0);
_savelogotocache(_b);
anywheresoftware.b4a.keywords.Common.LogImpl("87143455","logo_manager Logo saved to cache",0);
_raisecomplete(__c.True,"");
 } catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("87143458","logo_manager Bitmap processing error: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
_raisecomplete(__c.False,"\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u062a\u0635\u0648\u06cc\u0631: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 }
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("87143462","logo_manager DownloadLogo failed: "+_job._errormessage,0);
_raisecomplete(__c.False,"\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0644\u0648\u06af\u0648: "+_job._errormessage);
 };
_job._release();
 break; }
}
;
return "";
}
/**
 * Calls <eventname>_Complete(ok, msg) on the target only if that sub exists there; otherwise the
 * result is dropped without notice.
 */
public String  _raisecomplete(boolean _ok,String _msg) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_Complete")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_eventtarget,_eventname+"_Complete",_ok,_msg);};
return "";
}
/**
 * Stores the raw Bitmap, which is the type _getcachedlogo checks for.
 */
public String  _savelogotocache(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
_logostore._setvalue(_key_logo,_b.getObject());
return "";
}
/**
 * Calls View.setAlpha by reflection; the splash code passes values from 0 (invisible) to 1
 * (opaque).
 */
public String  _setviewalpha(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _a) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
_jo.RunMethod("setAlpha",new Object[]{_a});
return "";
}
/**
 * Fits the cached bitmap inside 80% of the activity, keeping its aspect ratio, and centres it. It
 * applies that layout and the bitmap to the view and returns [left, top, width, height].
 */
public int[]  _computelogolayout(anywheresoftware.b4a.objects.ImageViewWrapper _imgview,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int[] _layout = null;
float _maxwidth = 0f;
float _maxheight = 0f;
float _scale = 0f;
int _neww = 0;
int _newh = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _getcachedlogo();
if (_bmp== null) { 
return new int[]{(int) (0),(int) (0),(int) (0),(int) (0)};};
_layout = new int[(int) (4)];
;
// scale the logo to fit within 80% of the activity in both directions
_maxwidth = (float) (_act.getWidth()*0.8);
_maxheight = (float) (_act.getHeight()*0.8);
// The smaller of the two ratios sets the scale: a 500×250 bitmap on 1080×1920 gives min(864/500,
// 1536/250) = 1.728, so the logo is 864×432.
_scale = (float) (anywheresoftware.b4a.keywords.Common.Min((float) (_maxwidth/(double)_bmp.getWidth()),(float) (_maxheight/(double)_bmp.getHeight())));
_neww = (int) (anywheresoftware.b4a.keywords.Common.Round(_bmp.getWidth()*_scale));
_newh = (int) (anywheresoftware.b4a.keywords.Common.Round(_bmp.getHeight()*_scale));
// Centring gives left (1080 - 864) / 2 = 108 and top (1920 - 432) / 2 = 744.
_layout[(int) (0)] = (int) ((_act.getWidth()-_neww)/(double)2);
_layout[(int) (1)] = (int) ((_act.getHeight()-_newh)/(double)2);
_layout[(int) (2)] = _neww;
_layout[(int) (3)] = _newh;
_imgview.SetLayout(_layout[(int) (0)],_layout[(int) (1)],_layout[(int) (2)],_layout[(int) (3)]);
// FILL stretches the bitmap to the view, which already has the bitmap's aspect ratio.
_imgview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgview.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
return _layout;
}
/**
 * Its returned wrapper completes only after the whole splash ends, or at once when there is no
 * cached logo.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showsplash(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _durationms) throws Exception{
ResumableSub_ShowSplash rsub = new ResumableSub_ShowSplash(this,_activity,_durationms);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns nothing to wait on; the loop keeps running in later resumes until _floatingactive is
 * cleared.
 */
public void  _startfloatinganimation(int _centertop,int _amplitude) throws Exception{
ResumableSub_StartFloatingAnimation rsub = new ResumableSub_StartFloatingAnimation(this,_centertop,_amplitude);
rsub.resume(ba, null);
}
/**
 * Callers should wait on the returned wrapper before calling _endsplash, which needs _splashready
 * set.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _startsplash(anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
ResumableSub_StartSplash rsub = new ResumableSub_StartSplash(this,_activity);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
