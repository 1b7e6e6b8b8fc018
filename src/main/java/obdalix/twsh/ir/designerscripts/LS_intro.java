/*
 * Applies only the common scaling step to the intro layout: it sets the scale rate to 0.3 and
 * passes the whole view map to the scaling call, with no per-view sizes.
 */
package obdalix.twsh.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_intro {

public static void LS_general(BA ba, View parent, LayoutValues LV, Map additionalRate,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
}
}
