/*
 * Carries one HTTP GET and its result. _initialize names the job and the module that will receive
 * it, and _download fills the request and hands the job to httputils2service._submitjob. That call
 * later sets _data and _success, or _errormessage, and then calls the target's JobDone with the
 * job. The receiver reads the body with _getstring or _getinputstream and drops it with _release.
 */
package obdalix.twsh.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** One HTTP GET: httputils2service sends it and hands the finished job to its target's JobDone. */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every job and loaded once, from the first instance: each method whose name starts
     * with an underscore is stored under its lowercased name without that underscore.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obdalix.twsh.ir.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raised on every initialize, so a reused job goes back to an empty name, no success, no
        // error and no data before _initialize sets the new name and target.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public byte[] _data = null;
public obdalix.twsh.ir.main _main = null;
public obdalix.twsh.ir.newevents _newevents = null;
public obdalix.twsh.ir.restart _restart = null;
public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
public obdalix.twsh.ir.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = anywheresoftware.b4a.keywords.Common.False;
_errormessage = "";
_target = new Object();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_data = null;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
// _submitjob is static, so this call reaches it through the class and does not depend on the
// _httputils2service field.
_httputils2service._submitjob(ba,this);
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
// Precondition: _data is null until a request succeeds and again after _release, so this is only
// valid after a successful JobDone; all of the bytes are decoded as UTF-8.
return anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"UTF8");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,(int) (0),_data.length);
return _in;
}
public String  _release() throws Exception{
_data = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender, then always answers SubNotFound, so BA.raiseEvent2 falls back to the
// reflected htSubs table.
return BA.SubDelegator.SubNotFound;
}
}
