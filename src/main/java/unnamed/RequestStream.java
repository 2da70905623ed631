package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Sends a request of the session to the backup server at the profile's protocol and address,
 * through the profile's HTTP or SOCKS proxy with its user and password when set, and gives the
 * reply. The request carries the session's login and password, and its own fields. Without a
 * request name it is the check of the session's login.
 */
public class RequestStream
{
	static
	{
		// The JDK sends no Basic proxy password when it tunnels https through an HTTP proxy unless
		// this is cleared before its first connection.
		if (System.getProperty("jdk.http.auth.tunneling.disabledSchemes") == null)
			System.setProperty("jdk.http.auth.tunneling.disabledSchemes", "");
	}

	private final AppController session;
	private final String request;
	private final Properties fields;

	public RequestStream(AppController session)
	{
		// A request with no name is sent as "Check".
		this(session, "Check", null);
	}

	/**
	 * A request by name; fields (may be null) are sent with it and replace the session's login or
	 * password of the same name.
	 */
	public RequestStream(AppController session, String request, Properties fields)
	{
		this.session = session;
		this.request = request;
		this.fields = fields;
	}

	/**
	 * Sends the request and gives the stream of the reply.
	 */
	public final InputStream getInputStream() throws IOException
	{
		UserProfile profile = session.getProfile();
		// Any protocol but "http" is https, as in the logon window.
		String protocol = "http".equals(profile.getProtocol()) ? "http" : "https";
		// The server address goes into the URL as given, so it may carry a port.
		URL url = new URL(protocol + "://" + profile.getServerAddress() + "/backup/" + request);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection(getProxy(profile));
		// Writing a body makes the request a POST.
		connection.setDoOutput(true);

		Properties values = new Properties();
		values.setProperty("login", profile.getLoginName());
		values.setProperty("password", profile.getPassword());
		// Added after login and password, so fields of the same name replace them.
		if (fields != null)
			values.putAll(fields);
		StringBuffer body = new StringBuffer();
		// Properties are hashed, so the fields go out in no fixed order.
		for (Iterator iter = values.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry me = (Map.Entry) iter.next();
			// Values are URL-encoded as UTF-8, so a space becomes "+": login "a b" is sent as
			// "login=a+b".
			body.append(body.length() == 0 ? "" : "&").append(me.getKey()).append('=')
					.append(URLEncoder.encode((String) me.getValue(), "UTF-8"));
		}
		OutputStream os = connection.getOutputStream();
		os.write(body.toString().getBytes("UTF-8"));
		os.close();
		// HttpURLConnection throws an IOException here for an HTTP error status.
		return connection.getInputStream();
	}

	/**
	 * Sends the request and reads the reply's XML; gives its root element, Reply.
	 */
	final Element getReply() throws IOException
	{
		InputStream is = getInputStream();
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
		}
		catch (ParserConfigurationException | SAXException e)
		{
			throw new IOException(e.getMessage());
		}
		finally
		{
			// The reply stream is closed whether or not parsing succeeds.
			is.close();
		}
	}

	/**
	 * The code of the reply's Error element, e.g. "InvalidPassword"; null when there is none.
	 */
	static final String getErrorCode(Element reply)
	{
		NodeList errors = reply.getElementsByTagName("Error");
		// Takes the first Error element at any depth; a missing Code attribute gives "".
		return errors.getLength() == 0 ? null : ((Element) errors.item(0)).getAttribute("Code");
	}

	/**
	 * The profile's proxy, in the logon window's order: http proxy, https proxy, then SOCKS.
	 */
	private static Proxy getProxy(UserProfile profile)
	{
		// The first non-empty host wins. Both the http and the https proxy use an HTTP tunnel;
		// either SOCKS entry gives a SOCKS proxy.
		Proxy.Type type = Proxy.Type.HTTP;
		String host = profile.getHttpProxyHost();
		String port = profile.getHttpProxyPort();
		if ("".equals(host))
		{
			host = profile.getHttpsProxyHost();
			port = profile.getHttpsProxyPort();
		}
		if ("".equals(host))
		{
			type = Proxy.Type.SOCKS;
			host = profile.getSocksProxyHost();
			port = profile.getSocksProxyPort();
		}
		if ("".equals(host))
		{
			host = profile.getSocksAuthProxyHost();
			port = profile.getSocksAuthProxyPort();
		}
		if ("".equals(host))
			return Proxy.NO_PROXY;
		// The default Authenticator applies to every connection in the JVM, not only this one.
		Authenticator.setDefault(new ProxyAuthenticator(profile.getProxyUsername(), profile.getProxyPassword()));
		// The port must parse as an int in 0 to 65535, or this throws.
		return new Proxy(type, new InetSocketAddress(host, Integer.parseInt(port)));
	}
}
