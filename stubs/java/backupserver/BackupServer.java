/*
 * Stand-in for the backup server, which can't be had here. It answers the client's logon, the
 * check of a login and a password change, over http and https on this machine, from the accounts
 * in a plain data file (stubs/accounts.txt). A changed password is kept in memory while the server
 * runs; the data file is left unchanged.
 */
package backupserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackupServer
{
	/** The password of the self-signed key store, stubs/server.p12. */
	static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
	static final String OK = "<Reply><OK/></Reply>\n";

	/** Login -> the account's fields; "contact" and "backupSet" lines are kept in a list each. */
	private final Map<String, Map<String, Object>> accounts = new HashMap<>();
	private final HttpServer http;
	private final HttpsServer https;

	/**
	 * Starts the server on the loopback address; a port of 0 takes any free port.
	 */
	public BackupServer(File accountFile, File keyStore, int httpPort, int httpsPort)
			throws IOException, GeneralSecurityException
	{
		readAccounts(accountFile);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore))
		{
			keys.load(in, KEY_STORE_PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, KEY_STORE_PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		InetAddress loopback = InetAddress.getLoopbackAddress();
		http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
		https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		http.createContext("/backup/", this::handle);
		https.createContext("/backup/", this::handle);
		http.start();
		https.start();
	}

	public int getHttpPort()
	{
		return http.getAddress().getPort();
	}

	public int getHttpsPort()
	{
		return https.getAddress().getPort();
	}

	public void stop()
	{
		http.stop(0);
		https.stop(0);
	}

	/**
	 * Reads the data file: "name=value" lines, each account starting at its "login" line.
	 */
	@SuppressWarnings("unchecked")
	private void readAccounts(File file) throws IOException
	{
		Map<String, Object> account = null;
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
		{
			int eq = line.indexOf('=');
			if (line.startsWith("#") || eq < 0)
				continue;
			String name = line.substring(0, eq).trim();
			String value = line.substring(eq + 1).trim();
			if (name.equals("login"))
				accounts.put(value, account = new LinkedHashMap<>());
			if (name.equals("contact") || name.equals("backupSet"))
				((List<String>) account.computeIfAbsent(name, k -> new ArrayList<String>())).add(value);
			else
				account.put(name, value);
		}
	}

	/**
	 * Answers a request, named by the last part of its path, with an XML reply.
	 */
	private synchronized void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> fields = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String request = exchange.getRequestURI().getPath().substring("/backup/".length());
		Map<String, Object> account = accounts.get(fields.get("login"));

		String reply;
		if (account == null)
			reply = error("UnknownLogin");
		else if (!account.get("password").equals(fields.get("password")))
			reply = error("InvalidPassword");
		else if (request.equals("Logon"))
			reply = logonReply(account);
		else if (request.equals("Check"))
			reply = OK;
		else if (request.equals("ChangePassword") && fields.get("newPassword") != null)
		{
			account.put("password", fields.get("newPassword"));
			reply = OK;
		}
		else
			reply = error("UnknownRequest");

		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static String error(String code)
	{
		return "<Reply><Error Code=\"" + code + "\"/></Reply>\n";
	}

	@SuppressWarnings("unchecked")
	private static String logonReply(Map<String, Object> account)
	{
		StringBuilder xml = new StringBuilder("<Reply>\n<Account");
		attribute(xml, "LoginName", (String) account.get("login"));
		attribute(xml, "DisplayName", (String) account.get("displayName"));
		attribute(xml, "Quota", (String) account.get("quota"));
		attribute(xml, "TimeZone", (String) account.get("timeZone")).append(">\n");
		// "name|email" and "name|product name" lines.
		for (String line : (Iterable<String>) account.getOrDefault("contact", List.of()))
			attribute(attribute(xml.append("<Contact"), "Name", part(line, 0)), "Email", part(line, 1)).append("/>\n");
		for (String line : (Iterable<String>) account.getOrDefault("backupSet", List.of()))
			attribute(attribute(xml.append("<BackupSet"), "Name", part(line, 0)), "ProductName", part(line, 1)).append("/>\n");
		return xml.append("</Account>\n</Reply>\n").toString();
	}

	private static String part(String line, int index)
	{
		String[] parts = line.split("\\|", 2);
		return index < parts.length ? parts[index].trim() : "";
	}

	private static StringBuilder attribute(StringBuilder xml, String name, String value)
	{
		String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		return xml.append(' ').append(name).append("=\"").append(text).append('"');
	}

	/**
	 * Starts the server: BackupServer httpPort httpsPort, run from the project's folder.
	 */
	public static void main(String[] args) throws Exception
	{
		BackupServer server = new BackupServer(new File("stubs/accounts.txt"), new File("stubs/server.p12"),
				Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		System.out.println("Stand-in backup server on localhost: http port " + server.getHttpPort()
				+ ", https port " + server.getHttpsPort());
	}
}
