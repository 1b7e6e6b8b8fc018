// Stand-in for B4A's OkHttp library: a GET request with headers, sent over
// java.net.HttpURLConnection. Written for this app from its callers; not the library itself.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class OkHttpClientWrapper {
	public static class OkHttpRequest {
		private URL url;
		private final Map<String, String> headers = new LinkedHashMap<String, String>();

		public void InitializeGet(String link) throws IOException {
			url = new URL(link);
		}

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
	}

	/** Sends the request and answers the body; a status other than 2xx is thrown as an error. */
	public byte[] Execute(OkHttpRequest request) throws IOException {
		HttpURLConnection c = (HttpURLConnection) request.url.openConnection();
		try {
			for (Map.Entry<String, String> h : request.headers.entrySet())
				c.setRequestProperty(h.getKey(), h.getValue());
			int code = c.getResponseCode();
			if (code / 100 != 2)
				throw new IOException(code + " " + c.getResponseMessage());
			try (InputStream in = c.getInputStream()) {
				return in.readAllBytes();
			}
		} finally {
			c.disconnect();
		}
	}
}
