package com.renvazo.feed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.auth.AuthTokenHandler;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import stubs.CarteStandIn;
import stubs.StandIns;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.UUID;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Starts the application as it runs for real, its MongoDB and Carte played in-process on free
 * ports; RabbitMQ and Redis are this machine's own. The Carte runs take CARTE_RUN_SECONDS, and
 * the cluster "wronglogin" sends Carte a login it refuses.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class FeedTestSupport {

	protected static final long CARTE_RUN_SECONDS = 4;

	static {
		// Runs once when the class loads, before the Spring context reads its properties, so the
		// system properties set here win over the application's own files.
		MongoServer mongoServer = new MongoServer(new MemoryBackend());
		// The bound address and port are read back to build the connection URI for the "feed"
		// database.
		InetSocketAddress address = mongoServer.bind();
		System.setProperty("spring.data.mongodb.uri",
				"mongodb://" + address.getHostString() + ":" + address.getPort() + "/feed");
		try {
			Properties settings = StandIns.settings();
			String host = settings.getProperty("renvazo.feed.pentaho.primary.host");
			int port = new CarteStandIn(settings, host, 0, CARTE_RUN_SECONDS).getPort();
			System.setProperty("renvazo.feed.pentaho.primary.port", String.valueOf(port));
			// Copies every primary cluster setting under the wronglogin cluster, then overrides
			// its port and password, so the two clusters differ only in a login that Carte
			// refuses.
			settings.forEach((key, value) -> {
				String name = String.valueOf(key);
				if (name.startsWith("renvazo.feed.pentaho.primary.")) {
					System.setProperty(name.replace(".primary.", ".wronglogin."), String.valueOf(value));
				}
			});
			System.setProperty("renvazo.feed.pentaho.wronglogin.port", String.valueOf(port));
			System.setProperty("renvazo.feed.pentaho.wronglogin.password", "wrong");
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	protected static final ObjectMapper JSON = new ObjectMapper();

	@Autowired
	protected TestRestTemplate rest;

	@Autowired
	protected AuthTokenHandler authTokenHandler;

	/**
	 * A token of user 7 for business 1 that holds every privilege it is given.
	 */
	protected String token(String... privileges) {
		return authTokenHandler.getJwtForPrivilegesAndRoles("1", 7, privileges, new String[0], 10);
	}

	protected ResponseEntity<JsonNode> call(HttpMethod method, String url, String token, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (token != null) {
			headers.set("x-auth-token", token);
		}
		headers.set("x-collection-id", "c1");
		// A String body is sent as it is and anything else is written as JSON first; a null body
		// stays null.
		ResponseEntity<String> response = rest.exchange(url, method,
				new HttpEntity<>(body instanceof String ? body : json(body), headers), String.class);
		// Every answer is read as a tree, so tests query error answers and records the same way.
		return ResponseEntity.status(response.getStatusCode()).body(read(response.getBody()));
	}

	protected static String unique(String prefix) {
		// Eight characters of a random UUID keep ids from clashing between tests that share one
		// database.
		return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
	}

	/**
	 * A feed body of the catalog service type for the given id, its job path made from it.
	 */
	protected static String feedBody(String feedId) {
		return "{\"feedId\":\"" + feedId + "\",\"serviceType\":\"catalog\",\"serviceConfigs\":[\"catalog\"],"
				+ "\"name\":\"Catalog import\",\"description\":\"imports the catalog\",\"allowParllelExecution\":false,"
				+ "\"jobInfo\":{\"jobId\":\"job-" + feedId + "\",\"jobPath\":\"/jobs/" + feedId + "\"}}";
	}

	private static String json(Object body) {
		try {
			return body == null ? null : JSON.writeValueAsString(body);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	/**
	 * An empty or missing body gives null, and a body that isn't JSON comes back as a text node
	 * instead of failing the call.
	 */
	private static JsonNode read(String body) {
		try {
			return body == null || body.isEmpty() ? null : JSON.readTree(body);
		} catch (IOException exception) {
			return JSON.getNodeFactory().textNode(body);
		}
	}
}
