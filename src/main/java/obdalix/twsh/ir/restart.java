/*
 * Runs a background Android service whose start handler launches the main activity. A nested
 * broadcast receiver forwards any intent it gets, wrapped as an extra, into a start of this
 * service. onCreate builds the process-wide BA once, attaches this instance to it and raises
 * service_create, either at once or later through the starter helper. onStartCommand then routes
 * to handleStart, which raises service_start. processBA and mostCurrent are static state shared by
 * these paths; onDestroy clears mostCurrent and detaches and pauses processBA.
 */
package obdalix.twsh.ir;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class restart extends  android.app.Service{
	/**
	 * Wraps the received intent under b4a_internal_intent so the start can hand the original on to
	 * service_start. A null intent still starts the service, only without the extra.
	 */
	public static class restart_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (restart) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, restart.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Holds the running instance, set in onCreate and nulled in onDestroy; static code such as
     * _service_start reaches instance fields through it.
     */
    static restart mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return restart.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The BA, its subs table and the process globals are built once per process. A re-created
        // service reuses them and only gets a fresh ServiceHelper.
        if (processBA == null) {
			processBA = new BA(this, null, null, "obdalix.twsh.ir", "obdalix.twsh.ir.restart");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Looks up the main class of the running package by name and calls its static
                // initializeProcessGlobals. Any failure aborts creation as an unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obdalix.twsh.ir.restart", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, the create event is raised here; otherwise
        // onStartCommand queues it until the starter is ready.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (restart) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand so both paths behave the
		// same.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, it runs handleStart itself. If not, the queued
    	// runnable raises service_create and then service_start, in that order, and removes the
    	// wait entry.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// the starter service is not ready yet, so create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (restart) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to re-create the service after its process is killed
		// unless a new start arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (restart) Start **");
    	// htSubs maps event names to methods loaded from this class. service_start is raised with
    	// an IntentWrapper only when the handler takes a parameter, and is skipped when no handler
    	// exists.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (restart) Timeout **");
    	// The start id reaches service_timeout inside a Map under the key StartId.
    	anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
    	m.Initialize();
    	m.Put("StartId", startId);
    	processBA.raiseEvent(null, "service_timeout", m);
    }
    @Override
	public void onDestroy() {
		super.onDestroy();
        BA.LogInfo("** Service (restart) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // These run after service_destroy, so the handler still sees the service attached.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null makes the service unbindable; it is only ever started.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Starting the activity here means each start of this service, including ones forwarded by the
// receiver, brings up the main activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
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
public obdalix.twsh.ir.doubletaptoclose _doubletaptoclose = null;
public obdalix.twsh.ir.httputils2service _httputils2service = null;
}
