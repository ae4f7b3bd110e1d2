// 替代应用的服务器（replaces the app's server）：8000 端口的 AppServices.asmx（SOAP 1.2）、图片与外部服务，8001/8002 端口的网页
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AppServer {
	public interface Method {
		String call(Map<String, String> args) throws Exception;
	}

	/** SOAP 方法名 → 方法 */
	public static final Map<String, Method> METHODS = new HashMap<String, Method>();
	/** GET 路径前缀 → 方法（外部服务，参数为查询参数），回答 JSON */
	public static final Map<String, Method> GETS = new HashMap<String, Method>();
	/** 64×64 的纯色 PNG（浅青、浅绿、浅黄、浅粉、浅紫、浅橙），代替所有图片：按路径选一种，路径不同的图多半颜色不同 */
	static final byte[][] PNGS = Stream.of(
		"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAT0lEQVR42u3PQQkAAAgEsItuUgOYwgi+hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQELgsrU4Idr3zrVgAAAABJRU5ErkJggg==",
		"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAUElEQVR42u3PQQkAAAgEsOvfwygGsYkRfAuDFVh66rUICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICFwWD7SyHQ/PjqgAAAAASUVORK5CYII=",
		"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAT0lEQVR42u3PQQkAAAgEsOvfwZi+NYJvYbACy3S9FgEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQGBywJffhJoGaBs8gAAAABJRU5ErkJggg==",
		"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAUElEQVR42u3PQQkAAAgEsOtfyRLG8WkE38JgBZapfi0CAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICApcFgo8yWU0HA7IAAAAASUVORK5CYII=",
		"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAUElEQVR42u3PQQkAAAgEsOufywLGsIURfAuDFVi65rUICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICFwWET3iSu0FTeQAAAAASUVORK5CYII=",
		"iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAATklEQVR42u3PQQkAAAgEsItuQDtpBN/CYAWW6XotAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgKXBQAOsh3U4Ua3AAAAAElFTkSuQmCC")
			.map(Base64.getDecoder()::decode).toArray(byte[][]::new);
	private static boolean started;

	static {
		MainService.register();
		FwService.register();
		OutsideService.register();
	}

	public static synchronized void start() {
		if (started) {
			return;
		}
		int port = Integer.getInteger("jgyx.port", 8000);
		try {
			serve(port, new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					if ("POST".equals(ex.getRequestMethod())) {
						soap(ex);
					} else {
						get(ex);
					}
				}
			});
			HttpHandler page = new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					String path = ex.getRequestURI().getPath().replace("&", "&amp;").replace("<", "&lt;");
					answer(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>近邻</title></head><body><p>" + path + "</p></body></html>");
				}
			};
			serve(port + 1, page);
			serve(port + 2, page);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		started = true;
	}

	public static void main(String[] args) {
		start();
		System.out.println("AppServer: 127.0.0.1:" + Integer.getInteger("jgyx.port", 8000) + " (AppServices.asmx, images, outside services), and the next two ports (pages)");
	}

	private static void serve(int port, HttpHandler handler) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", handler);
		server.start();
	}

	/** SOAP 1.2：Body 的第一个元素是方法，其子元素是参数 */
	private static void soap(HttpExchange ex) throws IOException {
		String name = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document doc = factory.newDocumentBuilder().parse(ex.getRequestBody());
			Element call = firstElement(doc.getElementsByTagNameNS("*", "Body").item(0));
			name = call.getLocalName();
			Map<String, String> args = new LinkedHashMap<String, String>();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					args.put(n.getLocalName(), n.getTextContent());
				}
			}
			Method method = METHODS.get(name);
			if (method == null) {
				answer(ex, 500, "text/plain; charset=utf-8", "no method " + name);
				return;
			}
			String result = method.call(args).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			answer(ex, 200, "application/soap+xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
					+ "<" + name + "Response xmlns=\"" + call.getNamespaceURI() + "\"><" + name + "Result>" + result + "</" + name + "Result></" + name + "Response>"
					+ "</soap:Body></soap:Envelope>");
		} catch (Exception e) {
			e.printStackTrace();
			answer(ex, 500, "text/plain; charset=utf-8", name + ": " + e);
		}
	}

	/** GET：登记的外部服务回答 JSON，其余指向文件的路径都是图片 */
	private static void get(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		for (Map.Entry<String, Method> e : GETS.entrySet()) {
			if (path.startsWith(e.getKey())) {
				Map<String, String> args = new HashMap<String, String>();
				String query = ex.getRequestURI().getRawQuery();
				if (query != null) {
					for (String pair : query.split("&")) {
						int i = pair.indexOf('=');
						if (i > 0) {
							args.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
						}
					}
				}
				try {
					answer(ex, 200, "application/json; charset=utf-8", e.getValue().call(args));
				} catch (Exception x) {
					x.printStackTrace();
					answer(ex, 500, "text/plain; charset=utf-8", x.toString());
				}
				return;
			}
		}
		if (path.endsWith("/")) {// 目录（如图片地址为空时的网站根）不是图片
			answer(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
			return;
		}
		byte[] png = PNGS[Math.floorMod(path.hashCode(), PNGS.length)];
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.length);
		OutputStream out = ex.getResponseBody();
		out.write(png);
		out.close();
	}

	private static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		while (!(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	private static void answer(HttpExchange ex, int code, String type, String text) throws IOException {
		byte[] bytes = text.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
