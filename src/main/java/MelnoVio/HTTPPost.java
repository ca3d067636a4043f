/*
 * Sends a POST to a URL through one lazily created HTTPPost from instanse, reads the response to
 * the end and returns its body as a String; the finally block closes the stream, then the
 * connection.
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/* Posts to a URL and gives back the body of the answer. */
public class HTTPPost {

	private static HTTPPost httpPost;

	public static HTTPPost instanse() {
		if (httpPost == null) {
			httpPost = new HTTPPost();
		}
		return httpPost;
	}

	public String HttpByPost(String url) throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(url);
		InputStream in = null;
		try {
			connection.setRequestMethod(HttpConnection.POST);
			in = connection.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) != -1) {
				body.write(b);
			}
			// The bytes are decoded with the platform's default character encoding.
			return new String(body.toByteArray());
		} finally {
			if (in != null) {
				in.close();
			}
			connection.close();
		}
	}
}
