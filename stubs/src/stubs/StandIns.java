package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.net.URI;
import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.io.ClassPathResource;

/**
 * Starts the stand-ins of the outside servers that the feed service needs for a run on this
 * machine, at the addresses of its application.yml, and keeps them up until it is stopped:
 * MongoDB, played by mongo-java-server with its memory backend (nothing is kept after a stop), and
 * Pentaho Carte, played by CarteStandIn, whose runs take carte.runSeconds (a system property,
 * 20 by default).
 */
public final class StandIns {

	private StandIns() {
	}

	public static void main(String[] args) throws InterruptedException, IOException {
		Properties settings = settings();
		URI mongoUri = URI.create(settings.getProperty("spring.data.mongodb.uri"));
		MongoServer mongoServer = new MongoServer(new MemoryBackend());
		mongoServer.bind(mongoUri.getHost(), mongoUri.getPort());
		System.out.println("MongoDB stand-in on " + mongoUri.getHost() + ":" + mongoUri.getPort());
		String carteHost = settings.getProperty("renvazo.feed.pentaho.primary.host");
		int cartePort = Integer.parseInt(settings.getProperty("renvazo.feed.pentaho.primary.port"));
		new CarteStandIn(settings, carteHost, cartePort, Long.getLong("carte.runSeconds", 20));
		System.out.println("Carte stand-in on " + carteHost + ":" + cartePort);
		Thread.currentThread().join();
	}

	/**
	 * The service's own settings, so that the stand-ins listen where the service calls.
	 */
	public static Properties settings() {
		YamlPropertiesFactoryBean factory = new YamlPropertiesFactoryBean();
		factory.setResources(new ClassPathResource("application.yml"));
		return factory.getObject();
	}
}
