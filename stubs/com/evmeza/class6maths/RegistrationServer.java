package com.evmeza.class6maths;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the registration server, not in the source: keeps each GET's query. */
public class RegistrationServer {

	public final List<String> registrations = new CopyOnWriteArrayList<>();
	public final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

	public RegistrationServer() throws IOException {
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			registrations.add(query);
			String status = "success";
			for (String pair : ("" + query).split("&")) {
				status = !pair.matches("[^=]+=.+") || pair.endsWith("=null") ? "error" : status;
			}
			byte[] body = ("{\"status\":\"" + status + "\"}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

}
