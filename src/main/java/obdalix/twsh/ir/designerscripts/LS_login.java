/*
 * Lays out the login views as fractions of the parent size. After the scaling pass it sets the
 * height and width of each listed view. It then centers each view vertically on a fraction of the
 * height and horizontally on a fraction of the width. The centering must come after the sizing,
 * because each offset subtracts half the view's current size. The stacked form fields sit at 10%,
 * 20%, 35%, 50%, 65% and 80% of the height.
 */
package obdalix.twsh.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_login {

public static void LS_general(BA ba, View parent, LayoutValues LV, Map additionalRate,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// The scaling call runs before the explicit sizes, so the sizes set below replace the scaled ones.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
// loginpanel and loginbackground get 90% and 100% of the height, and each form control gets 8%.
views.get("loginpanel").vw.setHeight((int) ((0.900 * height)));
views.get("loginbackground").vw.setHeight((int) ((1.000 * height)));
views.get("activecodetextbox").vw.setHeight((int) ((0.080 * height)));
views.get("websitetextbox").vw.setHeight((int) ((0.080 * height)));
views.get("usernametextbox").vw.setHeight((int) ((0.080 * height)));
views.get("passwordtextbox").vw.setHeight((int) ((0.080 * height)));
views.get("login").vw.setHeight((int) ((0.080 * height)));
views.get("savelogincheckbox").vw.setHeight((int) ((0.080 * height)));
views.get("savelogin").vw.setHeight((int) ((0.080 * height)));
views.get("savelogincheckbox").vw.setWidth((int) ((0.080 * width)));
views.get("savelogin").vw.setWidth((int) ((0.450 * width)));
views.get("usernametextbox").vw.setWidth((int) ((0.700 * width)));
views.get("passwordtextbox").vw.setWidth((int) ((0.700 * width)));
views.get("websitetextbox").vw.setWidth((int) ((0.700 * width)));
views.get("activecodetextbox").vw.setWidth((int) ((0.700 * width)));
views.get("login").vw.setWidth((int) ((0.700 * width)));
// schoollogo gets only a width here; its height is not set in this method.
views.get("schoollogo").vw.setWidth((int) ((0.700 * width)));
views.get("loginpanel").vw.setWidth((int) ((0.900 * width)));
views.get("loginbackground").vw.setWidth((int) ((1.000 * width)));
// Centering rule: top = fraction * height - currentHeight / 2. With height 1000 and a box 80 high,
// activecodetextbox gets top 100 - 40 = 60.
views.get("activecodetextbox").vw.setTop((int) ((0.100 * height)-views.get("activecodetextbox").vw.getHeight() / 2));
views.get("websitetextbox").vw.setTop((int) ((0.200 * height)-views.get("websitetextbox").vw.getHeight() / 2));
views.get("usernametextbox").vw.setTop((int) ((0.350 * height)-views.get("usernametextbox").vw.getHeight() / 2));
views.get("passwordtextbox").vw.setTop((int) ((0.500 * height)-views.get("passwordtextbox").vw.getHeight() / 2));
views.get("savelogin").vw.setTop((int) ((0.650 * height)-views.get("savelogin").vw.getHeight() / 2));
views.get("savelogincheckbox").vw.setTop((int) ((0.650 * height)-views.get("savelogincheckbox").vw.getHeight() / 2));
views.get("login").vw.setTop((int) ((0.800 * height)-views.get("login").vw.getHeight() / 2));
// loginpanel and schoollogo are both centered on the middle of the parent, so with height 1000 the
// 900-high panel gets top 50.
views.get("loginpanel").vw.setTop((int) ((0.500 * height)-views.get("loginpanel").vw.getHeight() / 2));
views.get("schoollogo").vw.setTop((int) ((0.500 * height)-views.get("schoollogo").vw.getHeight() / 2));
views.get("usernametextbox").vw.setLeft((int) ((0.500 * width)-views.get("usernametextbox").vw.getWidth() / 2));
views.get("passwordtextbox").vw.setLeft((int) ((0.500 * width)-views.get("passwordtextbox").vw.getWidth() / 2));
views.get("websitetextbox").vw.setLeft((int) ((0.500 * width)-views.get("websitetextbox").vw.getWidth() / 2));
views.get("login").vw.setLeft((int) ((0.500 * width)-views.get("login").vw.getWidth() / 2));
views.get("loginpanel").vw.setLeft((int) ((0.500 * width)-views.get("loginpanel").vw.getWidth() / 2));
views.get("activecodetextbox").vw.setLeft((int) ((0.500 * width)-views.get("activecodetextbox").vw.getWidth() / 2));
views.get("schoollogo").vw.setLeft((int) ((0.500 * width)-views.get("schoollogo").vw.getWidth() / 2));
// savelogin and its checkbox share the 65% row but use different horizontal centers. With width
// 1000, savelogin (450 wide) gets left 430 - 225 = 205, and the checkbox (80 wide) gets left 700 -
// 40 = 660.
views.get("savelogin").vw.setLeft((int) ((0.430 * width)-views.get("savelogin").vw.getWidth() / 2));
views.get("savelogincheckbox").vw.setLeft((int) ((0.700 * width)-views.get("savelogincheckbox").vw.getWidth() / 2));
}
}
