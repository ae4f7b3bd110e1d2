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
	/** 1×1 的空白 PNG，代替所有图片 */
	static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4//8/AwAI/AL+p5qgoAAAAABJRU5ErkJggg==");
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

	/** GET：登记的外部服务回答 JSON，其余路径都是图片 */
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
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, PNG.length);
		OutputStream out = ex.getResponseBody();
		out.write(PNG);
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
