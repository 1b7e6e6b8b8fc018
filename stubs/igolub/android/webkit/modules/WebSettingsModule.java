// Stand-in for the web-view library type of the same name: the app only declares fields of it.
package igolub.android.webkit.modules;

public class WebSettingsModule {
}
