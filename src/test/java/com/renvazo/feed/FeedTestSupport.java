package com.renvazo.feed;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Starts the application as it runs for real, its MongoDB played in-process on a free port;
 * RabbitMQ and Redis are this machine's own.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class FeedTestSupport {

	static {
		MongoServer mongoServer = new MongoServer(new MemoryBackend());
		InetSocketAddress address = mongoServer.bind();
		System.setProperty("spring.data.mongodb.uri",
				"mongodb://" + address.getHostString() + ":" + address.getPort() + "/feed");
	}

	@Autowired
	protected TestRestTemplate rest;
}
