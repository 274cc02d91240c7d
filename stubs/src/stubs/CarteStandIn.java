package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Pentaho Carte, the PDI server that runs the feeds' jobs (not served by any
 * registry): it answers the four calls that KettleProcessor makes, the way Carte does.
 * executeJob checks the basic-auth login and the repository login it is given and starts a run
 * with a new id; jobStatus reports the run Running until its run time has passed, then Finished,
 * with a log listing the parameters the run received; stopJob stops the run; removeJob forgets
 * it. Nothing is run for real.
 */
public class CarteStandIn {

	private static final String PREFIX = "renvazo.feed.pentaho.primary.";

	private static final List<String> LOGIN_FIELDS = java.util.Arrays.asList("rep", "user", "pass", "job");

	private final HttpServer server;

	private final String authorization;

	private final String repository;

	private final String repositoryUser;

	private final String repositoryPassword;

	private final long runMillis;

	private final Map<String, Run> runs = new ConcurrentHashMap<>();

	/**
	 * Listens on the given port (0 for a free one) with the login and repository of the
	 * renvazo.feed.pentaho.primary settings; each run takes runSeconds.
	 */
	public CarteStandIn(Properties settings, String host, int port, long runSeconds) throws IOException {
		this.authorization = "Basic " + Base64.getEncoder().encodeToString(
				(settings.getProperty(PREFIX + "user") + ":" + settings.getProperty(PREFIX + "password"))
						.getBytes(StandardCharsets.UTF_8));
		this.repository = settings.getProperty(PREFIX + "repository.name");
		this.repositoryUser = settings.getProperty(PREFIX + "repository.user");
		this.repositoryPassword = settings.getProperty(PREFIX + "repository.password");
		this.runMillis = runSeconds * 1000;
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/kettle/executeJob/", this::executeJob);
		server.createContext("/kettle/jobStatus/", this::jobStatus);
		server.createContext("/kettle/stopJob/", this::stopJob);
		server.createContext("/kettle/removeJob/", this::removeJob);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void executeJob(HttpExchange exchange) throws IOException {
		if (!authorized(exchange)) {
			return;
		}
		Map<String, List<String>> form = parse(
				new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		if (!repository.equals(first(form, "rep")) || !repositoryUser.equals(first(form, "user"))
				|| !repositoryPassword.equals(first(form, "pass"))) {
			answer(exchange, "<webresult><result>ERROR</result><message>Unable to connect to the repository "
					+ escape(first(form, "rep")) + "</message><id/></webresult>");
			return;
		}
		// The job name is never looked up in the repository, so any name starts a run here, unlike
		// Carte, which answers ERROR for a job it cannot load.
		Run run = new Run(UUID.randomUUID().toString(), first(form, "job"), form, System.currentTimeMillis());
		runs.put(run.id, run);
		System.out.println("Carte stand-in started " + run.name + " as " + run.id);
		answer(exchange, "<webresult><result>OK</result><message>Job started</message><id>" + run.id
				+ "</id></webresult>");
	}

	private void jobStatus(HttpExchange exchange) throws IOException {
		Run run = find(exchange);
		if (run != null) {
			String status = run.stopped ? "Stopped"
					: System.currentTimeMillis() - run.started < runMillis ? "Running" : "Finished";
			answer(exchange, "<jobstatus><jobname>" + escape(run.name) + "</jobname><id>" + run.id + "</id><status_desc>"
					+ status + "</status_desc><logging_string>" + escape(run.log()) + "</logging_string></jobstatus>");
		}
	}

	private void stopJob(HttpExchange exchange) throws IOException {
		Run run = find(exchange);
		if (run != null) {
			run.stopped = true;
			answer(exchange, "<webresult><result>OK</result><message>Job stopped</message><id>" + run.id
					+ "</id></webresult>");
		}
	}

	private void removeJob(HttpExchange exchange) throws IOException {
		Run run = find(exchange);
		if (run != null) {
			runs.remove(run.id);
			answer(exchange, "<webresult><result>OK</result><message>Job removed</message><id>" + run.id
					+ "</id></webresult>");
		}
	}

	/**
	 * The run of the call's id, after checking the login; an unknown id is answered as Carte does.
	 */
	private Run find(HttpExchange exchange) throws IOException {
		Run toRet = null;
		if (authorized(exchange)) {
			String id = first(parse(exchange.getRequestURI().getRawQuery()), "id");
			toRet = id == null ? null : runs.get(id);
			if (toRet == null) {
				answer(exchange, "<webresult><result>ERROR</result><message>No job with the id " + escape(id)
						+ " was found</message><id/></webresult>");
			}
		}
		return toRet;
	}

	private boolean authorized(HttpExchange exchange) throws IOException {
		boolean toRet = authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"));
		if (!toRet) {
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Kettle\"");
			exchange.sendResponseHeaders(401, -1);
			exchange.close();
		}
		return toRet;
	}

	private static void answer(HttpExchange exchange, String xml) throws IOException {
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, List<String>> parse(String encoded) {
		Map<String, List<String>> toRet = new LinkedHashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int equals = pair.indexOf('=');
				String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
				String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
				toRet.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
			}
		}
		return toRet;
	}

	private static String first(Map<String, List<String>> values, String name) {
		List<String> found = values.get(name);
		return found == null ? null : found.get(0);
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * One started job: its parameters as received, when it started and whether it was stopped.
	 */
	private static final class Run {

		private final String id;

		private final String name;

		private final Map<String, List<String>> form;

		private final long started;

		private volatile boolean stopped;

		private Run(String id, String name, Map<String, List<String>> form, long started) {
			this.id = id;
			this.name = name;
			this.form = form;
			this.started = started;
		}

		private String log() {
			StringBuilder toRet = new StringBuilder("Job ").append(name).append(" run ").append(id)
					.append(" received:");
			form.forEach((field, values) -> {
				if (!LOGIN_FIELDS.contains(field)) {
					values.forEach(value -> toRet.append('\n').append(field).append('=').append(value));
				}
			});
			return toRet.toString();
		}
	}
}
