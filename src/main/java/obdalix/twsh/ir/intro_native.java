/*
 * Runs a six-page onboarding overlay for an Android activity, built in code on a white root panel.
 * The owner calls _initialize, which resets all globals and fills the page texts and asset image
 * names, then _buildlayout, which adds the views and starts the fade-in of page 0. Taps and the
 * next button go through _gotopage, which swaps two stacked image views and runs a cross-fade as a
 * resumable state machine driven by Sleep. The shared _animating flag blocks new page changes
 * while a cross-fade or the closing fade-out runs. On the last page the button fades the root
 * panel out, removes it, and calls the caller's <EventName>_Done sub.
 */
package obdalix.twsh.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class intro_native extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table loaded once by reflection and then shared by every instance of this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call; later calls reuse it but still rerun
        // _class_globals, so every field is reset each time.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obdalix.twsh.ir.intro_native");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection with a null argument; otherwise
        // it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", obdalix.twsh.ir.intro_native.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _eventtarget = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Index of the page shown, 0.._pagecount-1; _gotopage updates it before its animation starts.
 */
public int _currentpage = 0;
public int _pagecount = 0;
/**
 * Guard flag. _gotopage and _animatefadeout set it, and the ends of the cross-fade and the
 * fade-out clear it; touch and button handlers return early while it is set.
 */
public boolean _animating = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagefirst = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagesecond = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _bodylabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _nextbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _nextbuttonlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _footerpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _dotlabels = null;
/**
 * Which image view is on top: 1 for _imagefirst, 2 for _imagesecond; flipped by each _gotopage.
 */
public int _activeimageslot = 0;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
/**
 * Activity width captured in _buildlayout; the touch handler uses it to split the screen into
 * zones.
 */
public int _screenwidth = 0;
public String[] _pagetitles = null;
public String[] _pagetexts = null;
public String[] _pageimages = null;
public int _activedotcolor = 0;
public int _inactivedotcolor = 0;
public igolub.android.webkit.modules.WebSettingsModule _websettingsmodule = null;
public igolub.android.webkit.modules.URLUtilModule _urlutilmodule = null;
public igolub.android.webkit.modules.UltimateWebViewClientModule _ultimatewebviewclientmodule = null;
public igolub.android.webkit.modules.SslErrorModule _sslerrormodule = null;
public igolub.android.webkit.modules.PermissionRequestModule _permissionrequestmodule = null;
public igolub.android.webkit.modules.MimeTypeMapModule _mimetypemapmodule = null;
public igolub.android.webkit.modules.HitTestResultModule _hittestresultmodule = null;
public igolub.android.webkit.modules.FileChooserParamsModule _filechooserparamsmodule = null;
public igolub.android.webkit.modules.ConsoleMessageModule _consolemessagemodule = null;
public obdalix.twsh.ir.main _main = null;
public obdalix.twsh.ir.newevents _newevents = null;
public obdalix.twsh.ir.restart _restart = null;
public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
public obdalix.twsh.ir.httputils2service _httputils2service = null;

public intro_native() {
}
/**
 * Starts the slide-up-and-fade entrance of the content panel and returns at its first Sleep; the
 * rest runs on later resumes.
 */
public void _animatecontentin() throws Exception{
new ResumableSub_AnimateContentIn(this).resume(ba, null);
}
    /**
     * Each case is one step of the loop state machine: 0 sets up, 1 starts the loop at _i = 1, 5
     * tests _i against limit, 3 draws one frame and sleeps, 7 and 6 advance _i after the wake-up,
     * and 4 snaps to the final values.
     */
    public static class ResumableSub_AnimateContentIn extends BA.ResumableSub {
        public ResumableSub_AnimateContentIn(obdalix.twsh.ir.intro_native parent) {
            this.parent = parent;
        }
        obdalix.twsh.ir.intro_native parent;
        int step;
        int limit;
        int _originaltop = 0;
        int _duration = 0;
        int _steps = 0;
        int _stepduration = 0;
        int _i = 0;
        float _progress = 0f;
        float _eased = 0f;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
// The resting top is read now, so the final snap in case 4 returns the panel to wherever it was
// when the animation began.
_originaltop = parent._contentpanel.getTop();
// start 30dip lower and invisible, then slide up while fading in
parent._contentpanel.setTop((int) (_originaltop+parent.__c.DipToCurrent((int) (30))));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._contentpanel.getObject()))),BA.numberCast(float.class, 0));
_duration = (int) (300);
_steps = (int) (15);
// 300 ms over 15 steps gives 20 ms per frame.
_stepduration = (int) (_duration/(double)_steps);
break;

case 1:
this.state = 4;
step = 1;
limit = _steps;
_i = (int) (1) ;
this.state = 5;
break;

case 3:
this.state = 6;
_progress = (float) (_i/(double)_steps);
// Cubic ease-out. At _i = 1, progress = 1/15 ≈ 0.067 and eased ≈ 1 - 0.933³ ≈ 0.19, so the first
// frame is already about a fifth visible; at _i = 15 eased is exactly 1.
_eased = (float) (1-parent.__c.Power(1-_progress,3));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._contentpanel.getObject()))),BA.numberCast(float.class, _eased));
// The offset shrinks with the easing: 30dip × (1 - 0.19) ≈ 24dip on the first frame and 0 on the
// last.
parent._contentpanel.setTop((int) (_originaltop+parent.__c.Round(parent.__c.DipToCurrent((int) (30))*(1-_eased))));
// Sleep schedules resume again after _stepduration ms; the state is set to 7 before returning so
// the loop resumes at the increment.
parent.__c.Sleep(ba,this,_stepduration);
this.state = 7;
return;

case 4:
this.state = -1;
// Forces the exact end values, so rounding in the loop cannot leave the panel slightly off or
// translucent.
parent._contentpanel.setTop(_originaltop);
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._contentpanel.getObject()))),BA.numberCast(float.class, 1));
break;

case 5:
this.state = 4;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 3;
break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step));
break;

case 7:
this.state = 6;
break;

            }
        }
    }
}
/**
 * Starts the page transition and returns at its first Sleep. The caller must already have set
 * _animating; only the end of this animation clears it.
 */
public void _animatecrossfade(anywheresoftware.b4a.objects.ImageViewWrapper _oldview,anywheresoftware.b4a.objects.ImageViewWrapper _newview,int _page) throws Exception{
new ResumableSub_AnimateCrossFade(this,_oldview,_newview,_page).resume(ba, null);
}
/**
 * Two loops in sequence: states 20, 3, 22 and 21 fade the text out in 10 steps, states 4 to 9 swap
 * the texts, and states 23, 12 to 18, 25 and 24 cross-fade the images in 20 steps before state 19
 * finishes.
 */
public static class ResumableSub_AnimateCrossFade extends BA.ResumableSub {
        public ResumableSub_AnimateCrossFade(obdalix.twsh.ir.intro_native parent,anywheresoftware.b4a.objects.ImageViewWrapper _oldview,anywheresoftware.b4a.objects.ImageViewWrapper _newview,int _page) {
            this.parent = parent;
            this._oldview = _oldview;
            this._newview = _newview;
            this._page = _page;
        }
        obdalix.twsh.ir.intro_native parent;
        anywheresoftware.b4a.objects.ImageViewWrapper _oldview;
        anywheresoftware.b4a.objects.ImageViewWrapper _newview;
        int _page;
        int textFadeStep;
        int textFadeLimit;
        int imageFadeStep;
        int imageFadeLimit;
        int _duration = 0;
        int _steps = 0;
        int _stepduration = 0;
        int _i = 0;
        float _progress = 0f;
        float _eased = 0f;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
_duration = (int) (400);
_steps = (int) (20);
// 400 ms over 20 steps gives 20 ms per image frame.
_stepduration = (int) (_duration/(double)_steps);
break;

case 1:
// fade the text out before the page content changes
this.state = 4;
textFadeStep = 1;
textFadeLimit = (int) (10);
_i = (int) (1) ;
this.state = 20;
break;

case 3:
this.state = 21;
// The text loop is fixed at 10 steps of 15 ms, about 150 ms; alpha goes 0.9, 0.8, … down to 0 at
// _i = 10.
_progress = (float) (_i/(double)10);
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._contentpanel.getObject()))),BA.numberCast(float.class, 1-_progress));
parent.__c.Sleep(ba,this,(int) (15));
this.state = 22;
return;

case 4:
this.state = 5;
// _page indexes the page arrays directly, so it must lie in 0.._pagecount-1; _gotopage's callers
// only pass neighbours of the current page inside that range.
parent._titlelabel.setText(BA.ObjectToCharSequence(parent._pagetitles[_page]));
parent._bodylabel.setText(BA.ObjectToCharSequence(parent._pagetexts[_page]));
break;

case 5:
this.state = 10;
// Only the final page gets the other button caption; every other page shows the same one that
// _buildlayout and _showfirstpage use.
if (_page==parent._pagecount-1) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
this.state = 10;
parent._nextbuttonlabel.setText(BA.ObjectToCharSequence("ورود به اپلیکیشن"));
break;

case 9:
this.state = 10;
parent._nextbuttonlabel.setText(BA.ObjectToCharSequence("بعدی"));
break;

case 10:
// cross-fade the two image views
this.state = 19;
imageFadeStep = 1;
imageFadeLimit = _steps;
_i = (int) (1) ;
this.state = 23;
break;

case 12:
this.state = 13;
_progress = (float) (_i/(double)_steps);
_eased = (float) (0);
break;

case 13:
// ease in-out quadratic
this.state = 18;
if (_progress<0.5) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_eased = (float) (2*_progress*_progress);
break;

case 17:
this.state = 18;
// Second half of the in-out curve. At progress 0.75 this gives 1 - 0.5²/2 = 0.875; at 0.25 the
// first branch gives 2 × 0.0625 = 0.125; both branches meet at 0.5 when progress = 0.5.
_eased = (float) (1-parent.__c.Power(-2*_progress+2,2)/2.0);
break;

case 18:
this.state = 24;
// The new view gains alpha while the old view loses the same amount, so their opacities always add
// up to 1.
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_newview.getObject()))),BA.numberCast(float.class, _eased));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_oldview.getObject()))),BA.numberCast(float.class, 1-_eased));
parent.__c.Sleep(ba,this,_stepduration);
this.state = 25;
return;

case 19:
this.state = -1;
// Ends with the new view fully opaque and the old one fully hidden, ready to be reused as the new
// view on the next page change.
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_newview.getObject()))),BA.numberCast(float.class, 1));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_oldview.getObject()))),BA.numberCast(float.class, 0));
// The content panel was left at alpha 0 by the text fade, so the entrance animation brings it
// back; the dots update at the same time.
parent._animatecontentin();
parent._updatedots();
// Cleared only here, after the entrance has merely been started, so a tap can begin the next page
// change while the content is still sliding in.
parent._animating = parent.__c.False;
break;

case 20:
this.state = 4;
if ((textFadeStep > 0 && _i <= textFadeLimit) || (textFadeStep < 0 && _i >= textFadeLimit)) this.state = 3;
break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + textFadeStep));
break;

case 22:
this.state = 21;
break;

case 23:
this.state = 19;
if ((imageFadeStep > 0 && _i <= imageFadeLimit) || (imageFadeStep < 0 && _i >= imageFadeLimit)) this.state = 12;
break;

case 24:
this.state = 23;
_i = ((int)(0 + _i + imageFadeStep));
break;

case 25:
this.state = 24;
break;

            }
        }
    }
}
/**
 * Animates the text size of one dot label; _updatedots calls it for the current page's dot.
 */
public void _animatedotpulse(anywheresoftware.b4a.objects.LabelWrapper _dot) throws Exception{
new ResumableSub_AnimateDotPulse(this,_dot).resume(ba, null);
}
public static class ResumableSub_AnimateDotPulse extends BA.ResumableSub {
        public ResumableSub_AnimateDotPulse(obdalix.twsh.ir.intro_native parent,anywheresoftware.b4a.objects.LabelWrapper _dot) {
            this.parent = parent;
            this._dot = _dot;
        }
        obdalix.twsh.ir.intro_native parent;
        anywheresoftware.b4a.objects.LabelWrapper _dot;
        int step;
        int limit;
        int _steps = 0;
        int _i = 0;
        float _progress = 0f;
        float _scale = 0f;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
// Text size starts at the same 10 that inactive dots use.
_dot.setTextSize((float) (10));
_steps = (int) (8);
break;

case 1:
this.state = 4;
step = 1;
limit = _steps;
_i = (int) (1) ;
this.state = 5;
break;

case 3:
this.state = 6;
_progress = (float) (_i/(double)_steps);
// text size swells from 10 to 14 and back along half a sine wave
_scale = (float) (10+4*parent.__c.Sin(_progress*3.14159));
_dot.setTextSize(_scale);
parent.__c.Sleep(ba,this,(int) (20));
this.state = 7;
return;

case 4:
this.state = -1;
// The active dot rests at 12, larger than the inactive dots at 10.
_dot.setTextSize((float) (12));
break;

case 5:
this.state = 4;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 3;
break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step));
break;

case 7:
this.state = 6;
break;

            }
        }
    }
}
/**
 * Fades in the first image and the content panel together; _showfirstpage sets both to alpha 0
 * just before calling it.
 */
public void _animatefadein() throws Exception{
new ResumableSub_AnimateFadeIn(this).resume(ba, null);
}
public static class ResumableSub_AnimateFadeIn extends BA.ResumableSub {
        public ResumableSub_AnimateFadeIn(obdalix.twsh.ir.intro_native parent) {
            this.parent = parent;
        }
        obdalix.twsh.ir.intro_native parent;
        int step;
        int limit;
        int _duration = 0;
        int _steps = 0;
        int _stepduration = 0;
        int _i = 0;
        float _progress = 0f;
        float _eased = 0f;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
_duration = (int) (600);
_steps = (int) (30);
// 600 ms over 30 steps gives 20 ms per frame.
_stepduration = (int) (_duration/(double)_steps);
break;

case 1:
this.state = 4;
step = 1;
limit = _steps;
_i = (int) (1) ;
this.state = 5;
break;

case 3:
this.state = 6;
_progress = (float) (_i/(double)_steps);
_eased = (float) (1-parent.__c.Power(1-_progress,2));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._imagefirst.getObject()))),BA.numberCast(float.class, _eased));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._contentpanel.getObject()))),BA.numberCast(float.class, _eased));
parent.__c.Sleep(ba,this,_stepduration);
this.state = 7;
return;

case 4:
this.state = -1;
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._imagefirst.getObject()))),BA.numberCast(float.class, 1));
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._contentpanel.getObject()))),BA.numberCast(float.class, 1));
break;

case 5:
this.state = 4;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 3;
break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step));
break;

case 7:
this.state = 6;
break;

            }
        }
    }
}
/**
 * Fades out the whole overlay, removes it from the activity and then notifies the caller.
 */
public void _animatefadeout() throws Exception{
new ResumableSub_AnimateFadeOut(this).resume(ba, null);
}
public static class ResumableSub_AnimateFadeOut extends BA.ResumableSub {
        public ResumableSub_AnimateFadeOut(obdalix.twsh.ir.intro_native parent) {
            this.parent = parent;
        }
        obdalix.twsh.ir.intro_native parent;
        int step;
        int limit;
        int _duration = 0;
        int _steps = 0;
        int _stepduration = 0;
        int _i = 0;
        float _progress = 0f;
        float _eased = 0f;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
// Set at the start so page changes and button taps are ignored during the 400 ms fade.
parent._animating = parent.__c.True;
_duration = (int) (400);
_steps = (int) (20);
_stepduration = (int) (_duration/(double)_steps);
break;

case 1:
this.state = 4;
step = 1;
limit = _steps;
_i = (int) (1) ;
this.state = 9;
break;

case 3:
this.state = 10;
_progress = (float) (_i/(double)_steps);
// Quadratic ease-in, so the fade starts slowly: at _i = 10 (progress 0.5) the root panel's alpha
// is 1 - 0.25 = 0.75.
_eased = (float) (_progress*_progress);
parent._setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._rootpanel.getObject()))),BA.numberCast(float.class, 1-_eased));
parent.__c.Sleep(ba,this,_stepduration);
this.state = 11;
return;

case 4:
this.state = 5;
// Removal happens after the last frame, so the panel is already invisible when it leaves the view
// tree.
parent._rootpanel.RemoveView();
parent._animating = parent.__c.False;
break;

case 5:
// notify the caller through its <EventName>_Done sub, if it has one
this.state = 8;
// If _initialize was never called, _eventtarget is the placeholder Object set in _class_globals,
// so no Done sub is found.
if (parent.__c.SubExists(ba,parent._eventtarget,parent._eventname+"_Done")) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
parent.__c.CallSubNew(ba,parent._eventtarget,parent._eventname+"_Done");
break;

case 8:
this.state = -1;
break;

case 9:
this.state = 4;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 3;
break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step));
break;

case 11:
this.state = 10;
break;

            }
        }
    }
}
/**
 * Resets every global to its default; innerInitialize runs it, so page arrays exist before
 * _initialize fills them.
 */
public String  _class_globals() throws Exception{
// A plain Object as the event target keeps SubExists from finding any Done sub until _initialize
// supplies the real caller.
_eventtarget = new Object();
_eventname = "";
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
// Six pages. _dotlabels, _pagetitles, _pagetexts and _pageimages are all sized _pagecount and
// indexed 0.._pagecount-1.
_pagecount = (int) (6);
_animating = __c.False;
_imagefirst = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imagesecond = new anywheresoftware.b4a.objects.ImageViewWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_bodylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_nextbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_nextbuttonlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_footerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Each slot gets an uninitialized wrapper; _createdotindicator later replaces each one with an
// initialized label.
_dotlabels = new anywheresoftware.b4a.objects.LabelWrapper[_pagecount];
{
int length = _dotlabels.length;
for (int i = 0;i < length;i++) {
_dotlabels[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// Slot 1 means _imagefirst is the visible image view when the first page is shown.
_activeimageslot = (int) (1);
_contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_screenwidth = (int) (0);
_pagetitles = new String[_pagecount];
java.util.Arrays.fill(_pagetitles,"");
_pagetexts = new String[_pagecount];
java.util.Arrays.fill(_pagetexts,"");
_pageimages = new String[_pagecount];
java.util.Arrays.fill(_pageimages,"");
// Both dot colors are ARGB integers; the active color also fills the next button's background.
_activedotcolor = (int) (0xff42c9c9);
_inactivedotcolor = (int) (0xff6dd5d5);
return "";
}
/**
 * Adds one dot label per page to _footerpanel and records it in _dotlabels; _footerpanel must be
 * initialized first, as _buildlayout does.
 */
public String  _createdotindicator(int _panelwidth) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _dot = null;
int _dotsize = 0;
int _dotspacing = 0;
int _totalwidth = 0;
int _startx = 0;
int _i = 0;
int _position = 0;
_dotsize = __c.DipToCurrent((int) (12));
_dotspacing = __c.DipToCurrent((int) (8));
// With six pages: 6 × 12dip + 5 × 8dip = 112dip wide in total.
_totalwidth = (int) ((_dotsize*_pagecount)+((_pagecount-1)*_dotspacing));
// Centers the row; for example a 360dip-wide panel gives a start of (360 - 112) / 2 = 124dip.
_startx = (int) ((_panelwidth-_totalwidth)/(double)2);
{
final int step = 1;
final int limit = (int) (_pagecount-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_dot = new anywheresoftware.b4a.objects.LabelWrapper();
_dot.Initialize(ba,"");
_dot.setText(BA.ObjectToCharSequence("\u25cf"));
_dot.setTextSize((float) (10));
_dot.setTextColor(__c.Colors.LightGray);
_dot.setGravity(__c.Gravity.CENTER);
// dots are laid out right to left
_position = (int) (_pagecount-1-_i);
// Page 0 gets position 5, so its dot sits at startx + 5 × 20dip = startx + 100dip, the rightmost
// slot.
_footerpanel.AddView((android.view.View)(_dot.getObject()),(int) (_startx+(_position*(_dotsize+_dotspacing))),(int) (0),_dotsize,__c.DipToCurrent((int) (30)));
// Stored by page index, not by screen position, so _dotlabels[_currentpage] is always the current
// page's dot.
_dotlabels[_i] = _dot;
 }
};
return "";
}
/**
 * Removes the overlay at once, without the fade or the Done callback, and only if _buildlayout has
 * initialized the root panel.
 */
public String  _removeoverlay() throws Exception{
if (_rootpanel.IsInitialized()) { 
_rootpanel.RemoveView();
}
return "";
}
public String  _imageview_touch(int _action,float _x,float _y) throws Exception{
// Action 1 is the finger-up action; down and move events are ignored, so each tap counts once.
if (_action!=1) { 
if (true) return "";}
if (_animating) { 
if (true) return "";}
// a tap on the right third goes back, anywhere else goes forward
if (_x>(float) _screenwidth-(float) (_screenwidth*0.33)) { 
// The page bounds are checked here, so a tap past the first or last page does nothing.
if (_currentpage>0) { 
_gotopage((int) (_currentpage-1));};
 }else {
if (_currentpage<_pagecount-1) { 
_gotopage((int) (_currentpage+1));};
 };
return "";
}
/**
 * Must run before _buildlayout; it creates the BA context and rebuilds the arrays that the layout
 * and page changes read.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _caller,String _eventname) throws Exception{
innerInitialize(_ba);
// The caller and event name are used only when the fade-out looks up and calls <EventName>_Done.
_eventtarget = _caller;
this._eventname = _eventname;
_pagetitles[(int) (0)] = "خوش آمدید";
_pagetitles[(int) (1)] = "پنل کاربری";
_pagetitles[(int) (2)] = "از همه چیز باخبر باشید";
_pagetitles[(int) (3)] = "اطلاعات مورد نیاز";
_pagetitles[(int) (4)] = "کد فعال سازی";
_pagetitles[(int) (5)] = "پشتیبانی";
_pagetexts[(int) (0)] = "اپلیکیشن هوشمند نمونه با موفقیت نصب شد"+__c.CRLF+"جهت آشنایی اولیه با قابلیت های این اپلیکیشن به صفحه بعد بروید ...";
_pagetexts[(int) (1)] = "آیکن هایی که شما در اپلیکیشن خود می بینید ممکن است با توجه به محصول و سطح دسترسی متفاوت باشد";
_pagetexts[(int) (2)] = "بدون اینکه نیاز باشد اپلیکیشن را باز نگه دارید"+__c.CRLF+"از ثبت ورود، خروج، نمره، فعالیت انضباطی باخبر می شوید";
_pagetexts[(int) (3)] = "آدرس سایت مرکز، نام کاربری و کلمه ی عبور شما"+__c.CRLF+"اطلاعاتی است که شما باید به اپلیکیشن بدهید"+__c.CRLF+"می توانید در این مورد با مسئول سایت تماس بگیرید";
_pagetexts[(int) (4)] = "کد فعال سازی باید با رعایت حروف بزرگ و کوچک وارد شود"+__c.CRLF+"در صورتی که کد فعال سازی را دریافت کرده اید آن را در صفحه ورود وارد کنید";
_pagetexts[(int) (5)] = "هرگاه سؤال یا مشکلی دارید، منو را باز کرده و از گزینه ی درخواست پشتیبانی از ما کمک بگیرید";
// Image file names are loaded from the app's assets folder by _showfirstpage and _gotopage.
_pageimages[(int) (0)] = "1.jpg";
_pageimages[(int) (1)] = "2.jpg";
_pageimages[(int) (2)] = "3.jpg";
_pageimages[(int) (3)] = "4.jpg";
_pageimages[(int) (4)] = "5.jpg";
_pageimages[(int) (5)] = "6.jpg";
return "";
}
/**
 * Handles the next button, whose event prefix "NextBtn" is set in _buildlayout. It moves forward
 * one page, or closes the intro on the last page.
 */
public String  _nextbtn_click() throws Exception{
int _nextpage = 0;
if (_animating) { 
if (true) return "";}
if (_currentpage<_pagecount-1) { 
_nextpage = (int) (_currentpage+1);
_gotopage(_nextpage);
 }else {
_finishintro();
 };
return "";
}
/**
 * Does nothing if the layout was never built.
 */
public String  _finishintro() throws Exception{
if (_rootpanel.IsInitialized()) { 
_animatefadeout();
 };
return "";
}
public String  _setroundedbackground(anywheresoftware.b4a.objects.PanelWrapper _panel,int _color,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient stops use the same color, so the drawable is a flat fill whose only effect beyond
// color is the rounded corners.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_color,_color});
_gd.setCornerRadius((float) (_radius));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(_panel.getObject())));
// Calls View.setBackground through JavaObject, replacing any existing background of the panel.
_jo.RunMethod("setBackground",new Object[]{(Object)(_gd.getObject())});
return "";
}
public String  _settextshadow(anywheresoftware.b4a.objects.LabelWrapper _label,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.widget.TextView)(_label.getObject())));
// Calls TextView.setShadowLayer with blur radius, x and y offsets, and shadow color in that order.
_jo.RunMethod("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_shadowcolor)});
return "";
}
/**
 * Sets View.alpha directly: 0 is invisible and 1 is fully opaque. Every animation in this class
 * works through this method.
 */
public String  _setviewalpha(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _alpha) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(_view.getObject())));
_jo.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Builds the whole view tree on the given activity and then shows page 0. It needs _initialize to
 * have run first, and it resets the page and the animation flag.
 */
public String  _buildlayout(anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
int _w = 0;
int _h = 0;
int _imgheight = 0;
int _contenttop = 0;
anywheresoftware.b4a.objects.PanelWrapper _overlay = null;
double _btnh = 0;
int _nextbtntop = 0;
_activity = _act;
_currentpage = (int) (0);
_animating = __c.False;
_w = _act.getWidth();
_h = _activity.getHeight();
_screenwidth = _w;
_rootpanel.Initialize(ba,"");
_rootpanel.setColor(__c.Colors.White);
_activity.AddView((android.view.View)(_rootpanel.getObject()),(int) (0),(int) (0),_w,_h);
// Image area is 60% of the height; for example h = 2000 gives 1200 px.
_imgheight = (int) (_h*0.6);
// The content panel starts 50dip above the image bottom, so the title overlaps the lower edge of
// the picture.
_contenttop = (int) (_imgheight-__c.DipToCurrent((int) (50)));
// two stacked image views, swapped on every page change for the cross-fade
_imagefirst.Initialize(ba,"ImageView");
_imagefirst.setGravity(__c.Gravity.FILL);
_rootpanel.AddView((android.view.View)(_imagefirst.getObject()),(int) (0),(int) (0),_w,_imgheight);
_imagesecond.Initialize(ba,"ImageView");
_imagesecond.setGravity(__c.Gravity.FILL);
_rootpanel.AddView((android.view.View)(_imagesecond.getObject()),(int) (0),(int) (0),_w,_imgheight);
// _imagesecond sits above _imagefirst but starts transparent, so the first page's image shows
// through it.
_setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imagesecond.getObject()))),BA.numberCast(float.class, 0));
_overlay = new anywheresoftware.b4a.objects.PanelWrapper();
_overlay.Initialize(ba,"ImageView");
_overlay.setColor(__c.Colors.Transparent);
// A transparent panel over both images, with the same bounds and the "ImageView" event prefix.
_rootpanel.AddView((android.view.View)(_overlay.getObject()),(int) (0),(int) (0),_w,_imgheight);
_contentpanel.Initialize(ba,"");
_contentpanel.setColor(__c.Colors.Transparent);
// The content panel runs from _contenttop down to the bottom of the screen and holds the title and
// body.
_rootpanel.AddView((android.view.View)(_contentpanel.getObject()),(int) (0),_contenttop,_w,_h-_contenttop);
_titlelabel.Initialize(ba,"");
_titlelabel.setTextSize((float) (24));
_titlelabel.setTextColor(__c.Colors.White);
_titlelabel.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_contentpanel.AddView((android.view.View)(_titlelabel.getObject()),__c.DipToCurrent((int) (10)),(int) (0),(int) (_w-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (40)));
_settextshadow(_titlelabel,(float) (3),(float) (2),(float) (2),(int) (0x29000000));
_bodylabel.Initialize(ba,"");
_bodylabel.setTextSize((float) (18));
_bodylabel.setTextColor(__c.Colors.Gray);
_bodylabel.setGravity(__c.Gravity.CENTER_HORIZONTAL);
// Body height is what remains below the 60dip title area, less 200dip kept free for the button and
// dots.
_contentpanel.AddView((android.view.View)(_bodylabel.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (60)),(int) (_w-__c.DipToCurrent((int) (40))),(int) (_h-_contenttop-__c.DipToCurrent((int) (200))));
_settextshadow(_bodylabel,(float) (2),(float) (1),(float) (1),(int) (0x20000000));
_btnh = __c.DipToCurrent((int) (50));
// The button's top is 120dip above the bottom edge, and the button is 50dip tall; the dots' footer
// starts 50dip above the bottom, leaving a 20dip gap.
_nextbtntop = (int) (_h-(__c.DipToCurrent((int) (120))));
_nextbutton.Initialize(ba,"NextBtn");
_setroundedbackground(_nextbutton,_activedotcolor,__c.DipToCurrent((int) (24)));
// The button spans the middle 60% of the width, from 20% to 80%.
_rootpanel.AddView((android.view.View)(_nextbutton.getObject()),(int) ((_w*0.2)),_nextbtntop,(int) ((_w*0.6)),(int) (_btnh));
_nextbuttonlabel.Initialize(ba,"");
_nextbuttonlabel.setText(BA.ObjectToCharSequence("بعدی"));
_nextbuttonlabel.setTextSize((float) (18));
_nextbuttonlabel.setTextColor(__c.Colors.White);
_nextbuttonlabel.setGravity(__c.Gravity.CENTER);
_nextbutton.AddView((android.view.View)(_nextbuttonlabel.getObject()),(int) (0),(int) (0),(int) (_w*0.6),(int) (_btnh));
_footerpanel.Initialize(ba,"");
_footerpanel.setColor(__c.Colors.Transparent);
_rootpanel.AddView((android.view.View)(_footerpanel.getObject()),(int) (0),(int) (_h-__c.DipToCurrent((int) (50))),_w,__c.DipToCurrent((int) (30)));
// Must follow the footer's initialization, because the dots are added to it.
_createdotindicator(_w);
_showfirstpage();
return "";
}
/**
 * Resets to page 0 with _imagefirst as the visible slot, sets its image, texts and dots, and
 * starts the fade-in.
 */
public String  _showfirstpage() throws Exception{
_currentpage = (int) (0);
_activeimageslot = (int) (1);
// A missing or unreadable asset is logged and skipped; the page still shows its texts with no
// bitmap.
try {
_imagefirst.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_pageimages[(int) (0)]).getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("88060936","Could not load image: "+_pageimages[(int) (0)],0);
 };
// Both views start invisible so the fade-in that follows can raise them from 0 to 1.
_setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imagefirst.getObject()))),BA.numberCast(float.class, 0));
_setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_contentpanel.getObject()))),BA.numberCast(float.class, 0));
_titlelabel.setText(BA.ObjectToCharSequence(_pagetitles[(int) (0)]));
_bodylabel.setText(BA.ObjectToCharSequence(_pagetexts[(int) (0)]));
_nextbuttonlabel.setText(BA.ObjectToCharSequence("بعدی"));
_updatedots();
_animatefadein();
return "";
}
/**
 * Starts a transition to _page unless one is already running or _page is the page shown; callers
 * keep _page inside 0.._pagecount-1.
 */
public String  _gotopage(int _page) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _oldview = null;
anywheresoftware.b4a.objects.ImageViewWrapper _newview = null;
if (_animating) { 
if (true) return "";}
if (_page==_currentpage) { 
if (true) return "";}
// Set before anything else so any tap or button press during the cross-fade returns early.
_animating = __c.True;
_currentpage = _page;
_oldview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_newview = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Alternates the two views. With slot 1, _imagefirst becomes old, _imagesecond becomes new, and
// the slot becomes 2; the next call reverses this.
if (_activeimageslot==1) { 
_oldview = _imagefirst;
_newview = _imagesecond;
_activeimageslot = (int) (2);
 }else {
_oldview = _imagesecond;
_newview = _imagefirst;
_activeimageslot = (int) (1);
 };
try {
// A load failure is only logged; the cross-fade then runs with whatever bitmap the new view held
// before.
_newview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_pageimages[_page]).getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("88192026","Could not load image: "+_pageimages[_page],0);
 };
// Starts at alpha 0 so bringing the view to the front does not flash the new image before the
// fade.
_setviewalpha((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_newview.getObject()))),BA.numberCast(float.class, 0));
// Order matters: the new image goes above the old one, and the content, button label and footer
// are then raised above both.
_newview.BringToFront();
_contentpanel.BringToFront();
_nextbuttonlabel.BringToFront();
_footerpanel.BringToFront();
_animatecrossfade(_oldview,_newview,_page);
return "";
}
/**
 * Recolors every dot from _currentpage, so it must run after _currentpage has been updated.
 */
public String  _updatedots() throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (_pagecount-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Only the current dot pulses. All others go back to light gray and the resting size 10 without
// animation.
if (_i==_currentpage) { 
_dotlabels[_i].setTextColor(_activedotcolor);
_animatedotpulse(_dotlabels[_i]);
 }else {
_dotlabels[_i].setTextColor(__c.Colors.LightGray);
_dotlabels[_i].setTextSize((float) (10));
 };
 }
};
return "";
}
}
