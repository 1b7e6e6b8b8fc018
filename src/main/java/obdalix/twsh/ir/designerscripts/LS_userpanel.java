/*
 * After the scaling pass, stretches webview1 over the whole parent and moves home so its right
 * edge sits half its own width in from the parent's right edge.
 */
package obdalix.twsh.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_userpanel {

public static void LS_general(BA ba, View parent, LayoutValues LV, Map additionalRate,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("webview1").vw.setLeft((int) ((0)));
views.get("webview1").vw.setWidth((int) ((1.000 * width)-0));
views.get("webview1").vw.setTop((int) ((0)));
views.get("webview1").vw.setHeight((int) ((1.000 * height)-0));
// With width 1000 and home 100 wide, left = 1000 - 150 = 850, which leaves a 50-pixel gap at the
// right.
views.get("home").vw.setLeft((int) ((1.000 * width)-views.get("home").vw.getWidth()*1.5));
}
}
