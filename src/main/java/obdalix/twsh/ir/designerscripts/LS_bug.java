/*
 * Lays out the bug views: after the scaling pass, bugtext takes 90% of the height and the full
 * width, and bugsendbtn and bugcanclebtn each take 10% of the height, with bugsendbtn moved to the
 * top edge.
 */
package obdalix.twsh.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bug {

public static void LS_general(BA ba, View parent, LayoutValues LV, Map additionalRate,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("bugtext").vw.setHeight((int) ((0.900 * height)));
views.get("bugtext").vw.setWidth((int) ((1.000 * width)));
views.get("bugsendbtn").vw.setHeight((int) ((0.100 * height)));
views.get("bugsendbtn").vw.setTop((int) ((0)));
views.get("bugcanclebtn").vw.setHeight((int) ((0.100 * height)));
}
}
