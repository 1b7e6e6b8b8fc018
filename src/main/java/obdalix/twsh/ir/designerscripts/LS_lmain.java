package obdalix.twsh.ir.designerscripts;

public class LS_lmain {

	// Designer script for the "general" variant: the web view fills the screen, "home" sits at 90% of the width.
	public static void  LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews, int PLW, int PLH, float originalS) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so the positions set below replace the scaled values for these views.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
designerViews.get("webview1").vw.setLeft((int)(0d*PLW-0));
designerViews.get("webview1").vw.setWidth((int)(1d*PLW-0));
designerViews.get("webview1").vw.setTop((int)(0d*PLH-0));
designerViews.get("webview1").vw.setHeight((int)(1d*PLH-0));
// With PLW 720, home's left edge lands at 648.
designerViews.get("home").vw.setLeft((int)(0.9d*PLW));
return;}
}
