package obdalix.twsh.ir;

public class httputils2service {
private static httputils2service mostCurrent = new httputils2service();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public obdalix.twsh.ir.main _main = null;
public obdalix.twsh.ir.newevents _newevents = null;
public obdalix.twsh.ir.restart _restart = null;
public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
return "";
}
// The request is sent from the main looper, after the caller has set its headers, and runs off the
// main thread; the finished job goes to its target's JobDone on the main thread.
public static String  _submitjob(final anywheresoftware.b4a.BA _ba,final httpjob _job) throws Exception{
final Runnable send = new Runnable() {
public void run() {
try {
_job._data = _hc.Execute(_job._getrequest());
_job._success = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
_job._errormessage = String.valueOf(e.getMessage());
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba,_job._target,"JobDone",(Object)(_job));
}};
new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
public void run() {
new Thread(send).start();
}});
return "";
}
}
