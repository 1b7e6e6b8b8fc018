// Stand-in for the B4A runtime's WebViewWrapper. Written for this app from its callers; not the
// B4A runtime itself.
package anywheresoftware.b4a.objects;

public class WebViewWrapper extends ViewWrapper<android.webkit.WebView> {
	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
