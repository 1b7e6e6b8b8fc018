/*
 * Decides when repeated taps should close the app, using static state shared by every caller.
 * _registertap, reached through _ontap, counts taps that fall within the timeout of the previous
 * tap. It shows a toast for each tap short of the goal and returns True once enough taps arrive.
 * The setters and _configure change the timeout, message and tap count between taps, and _reset
 * clears the running count.
 */
package obdalix.twsh.ir;

public class doubletaptoclose {
private static doubletaptoclose mostCurrent = new doubletaptoclose();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Time of the last tap in milliseconds, from DateTime.getNow. Zero means no tap yet.
 */
public static long _lasttaptime = 0L;
public static int _taptimeout = 0;
public static String _closemessage = "";
public static int _requiredtaps = 0;
public static int _tapcount = 0;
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
public obdalix.twsh.ir.httputils2service _httputils2service = null;
/**
 * Sets all the settings at once and clears the running count. Unlike _setrequiredtaps, it stores
 * _taps without raising it to at least 1.
 */
public static String  _configure(anywheresoftware.b4a.BA _ba,int _timeout,String _message,int _taps) throws Exception{
_taptimeout = _timeout;
_closemessage = _message;
_requiredtaps = _taps;
_lasttaptime = (long) (0);
_tapcount = (int) (0);
return "";
}
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Default setup is a 2000 ms window, a fixed message and two taps.
_configure(_ba,(int) (2000),"برای خروج دوباره بزنید",(int) (2));
return "";
}
public static String  _process_globals() throws Exception{
_lasttaptime = (long) (0);
_taptimeout = (int) (2000);
_closemessage = main.decryptBytes(new byte[]{},(int) (882597));
_requiredtaps = (int) (2);
_tapcount = (int) (0);
return "";
}
public static String  _reset(anywheresoftware.b4a.BA _ba) throws Exception{
_tapcount = (int) (0);
_lasttaptime = (long) (0);
return "";
}
public static String  _setclosemessage(anywheresoftware.b4a.BA _ba,String _message) throws Exception{
_closemessage = _message;
return "";
}
public static String  _setrequiredtaps(anywheresoftware.b4a.BA _ba,int _taps) throws Exception{
// The value is raised to at least 1, so 0 or a negative number becomes a single tap.
_requiredtaps = (int) (anywheresoftware.b4a.keywords.Common.Max(1,_taps));
return "";
}
public static String  _settaptimeout(anywheresoftware.b4a.BA _ba,int _timeout) throws Exception{
_taptimeout = _timeout;
return "";
}
public static String  _showclosemessage(anywheresoftware.b4a.BA _ba) throws Exception{
// False selects the short toast duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence(_closemessage),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static boolean  _ontap(anywheresoftware.b4a.BA _ba) throws Exception{
return _registertap(_ba);
}
// Counts taps within the timeout; returns True once the required number of taps is reached.
public static boolean  _registertap(anywheresoftware.b4a.BA _ba) throws Exception{
long _currenttime = 0L;
_currenttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Example with 2000 ms and 2 taps: a tap at 5000 after a reset (5000 - 0 > 2000) starts the count
// at 1 and shows the toast. A tap at 6500 (gap 1500) reaches 2 and returns True. A tap at 7100
// (gap 2100) would instead restart the count at 1.
if (_currenttime-_lasttaptime>_taptimeout) { 
_tapcount = (int) (0);
 };
_tapcount = (int) (_tapcount+1);
_lasttaptime = _currenttime;
// Clears the count on success, so the next tap starts a new sequence.
if (_tapcount>=_requiredtaps) { 
_reset(_ba);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_showclosemessage(_ba);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
}
