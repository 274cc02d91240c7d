package com.renvazo.feed;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvazo.core.properties.RabbitMQProperties;
import com.renvazo.core.secrete.SecretsManagerComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.processor.FeedProcessor;
import com.renvazo.feed.processor.model.JobStatusResponse;
import com.renvazo.feed.repository.FeedRepository;
import com.renvazo.feed.schedule.FeedScheduler;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Runs on the Carte stand-in: started by an ONDEMAND schedule or by the scheduler, followed to
 * their end or stopped, with their start and end events on the real RabbitMQ.
 */
public class PentahoRunTest extends FeedTestSupport {

	/**
	 * Enough to create the feed, the job and schedules and to read schedules and run history.
	 */
	private static final String[] PRIVILEGES = { "feed/create/feed", "feed/create/feedjob", "feed/create/schedule",
			"feed/view/schedule", "feed/viewall/feedrunhistory" };

	@Autowired
	private FeedScheduler feedScheduler;

	@Autowired
	private FeedProcessor feedProcessor;

	@Autowired
	private FeedProcessor kettleProcessor;

	@Autowired
	private FeedRepository feedRepository;

	@Autowired
	private SecretsManagerComponent secretsManagerComponent;

	@Autowired
	private AmqpAdmin amqpAdmin;

	@Autowired
	private AmqpTemplate amqpTemplate;

	@Autowired
	private RabbitMQProperties rabbitMQProperties;

	private String token;

	private String feedId;

	private String jobId;

	private Queue events;

	@Before
	public void createFeedAndJob() {
		token = token(PRIVILEGES);
		feedId = unique("run");
		jobId = unique("job");
		// Declared durable and not auto-deleted; declaring it again with the same settings changes
		// nothing, so every test can do it.
		TopicExchange exchange = new TopicExchange(rabbitMQProperties.getTopicExchange(), true, false);
		amqpAdmin.declareExchange(exchange);
		// exclusive, so it goes with the test's connection; not auto-delete, so it outlives a receive
		events = new Queue(unique("feed-events"), false, true, false);
		amqpAdmin.declareQueue(events);
		// Routing keys are feed.schedule, the event kind, the service type, the feedId and the
		// jobId; the pattern keeps only this test's feed, one word each for kind and service type.
		amqpAdmin.declareBinding(BindingBuilder.bind(events).to(exchange).with("feed.schedule.*.*." + feedId + ".#"));
		createFeed(null);
	}

	/**
	 * With no cluster it creates the feed and its job; with a cluster it deletes the stored feed
	 * and posts it again under that cluster, keeping the job already made.
	 */
	private void createFeed(String executionCluster) {
		String body = feedBody(feedId);
		if (executionCluster != null) {
			feedRepository.deleteObjectByFeedId(feedId);
			// Inserts executionCluster into the JSON text just before jobInfo.
			body = body.replace("\"jobInfo\"", "\"executionCluster\":\"" + executionCluster + "\",\"jobInfo\"");
		}
		assertThat(call(HttpMethod.POST, "/feeds?businessId=1", token, body).getStatusCode())
				.isEqualTo(HttpStatus.CREATED);
		if (executionCluster == null) {
			assertThat(call(HttpMethod.POST, "/feeds/" + feedId + "/jobs?businessId=1", token, "{\"jobId\":\"" + jobId
					+ "\",\"serviceType\":\"catalog\",\"status\":\"ACTIVE\",\"jobParams\":[{\"name\":\"mode\",\"stringValue\":\"full\"}]}")
							.getStatusCode()).isEqualTo(HttpStatus.CREATED);
		}
	}

	private JsonNode schedule(String body) {
		return call(HttpMethod.POST, "/feeds/" + feedId + "/jobs/" + jobId + "/schedules?businessId=1", token, body)
				.getBody();
	}

	private String scheduleState(String scheduleId) {
		return call(HttpMethod.GET, "/feeds/" + feedId + "/jobs/" + jobId + "/schedules/" + scheduleId + "?businessId=1",
				token, null).getBody().get("state").asText();
	}

	private JsonNode runs() {
		return call(HttpMethod.GET, "/feeds/" + feedId + "/jobs/" + jobId + "/history?businessId=1", token, null)
				.getBody().get("feedRunHistorys");
	}

	private JsonNode event(String kind) throws IOException {
		// Waits up to five seconds; a null message means no event came and fails the assertion
		// below.
		Message message = amqpTemplate.receive(events.getName(), 5000);
		assertThat(message).as("a %s event", kind).isNotNull();
		// The kind is start or end, and catalog is the service type that feedBody sets.
		assertThat(message.getMessageProperties().getReceivedRoutingKey())
				.isEqualTo("feed.schedule." + kind + ".catalog." + feedId + "." + jobId);
		assertThat(message.getMessageProperties().getHeaders()).containsEntry("business-id", "1")
				.containsEntry("x-collection-id", "c1");
		return JSON.readTree(message.getBody());
	}

	private String carteLog(String runRequestId) {
		return carteStatus(feedProcessor, runRequestId).getLog();
	}

	private JobStatusResponse carteStatus(FeedProcessor processor, String runRequestId) {
		return processor.getJobStatus(new FeedDO().fromEntity(feedRepository.findByFeedId(feedId).get()),
				runRequestId, null);
	}

	@Test
	public void onDemandRunStartsOnCarteAndCompletesOnTheNextPass() throws Exception {
		JsonNode schedule = schedule(
				"{\"scheduleId\":\"now\",\"status\":\"ONDEMAND\",\"params\":[{\"name\":\"day\",\"stringValue\":\"2026-12-12\"}]}");
		assertThat(schedule.get("state").asText()).isEqualTo("RUNNING");
		JsonNode run = runs().get(0);
		assertThat(run.get("status").asText()).isEqualTo("RUNNING");
		String runRequestId = run.get("runRequestId").asText();
		// The log holds the job and schedule params, the ids of feed, job, schedule and history
		// entry, the service configs and the caller's token; adminCredentials appears only while
		// the secret store is enabled.
		assertThat(carteLog(runRequestId)).contains("mode=full", "day=2026-12-12", "feedId=" + feedId,
				"feedJobId=" + jobId, "scheduleId=now", "historyId=" + run.get("id").asText(),
				"catalogServiceConfig={\"mongo\":{\"username\":", "live_catalogServiceConfig={",
				"isCloudEnvironment=false", "authToken=" + token).doesNotContain("adminCredentials");
		// the processor component reaches Carte as the feedProcessor bean does
		assertThat(carteStatus(kettleProcessor, runRequestId).isFeedAlive()).isTrue();
		JsonNode start = event("start");
		assertThat(start.get("messageType").asText()).isEqualTo("FeedStartEvent");
		assertThat(start.get("authToken").asText()).isEqualTo(token);
		assertThat(start.at("/payload/status").asText()).isEqualTo("RUNNING");

		// Sleeps past the run's length, so this pass finds it finished, records COMPLETE with the
		// Carte log and sends the end event.
		Thread.sleep(CARTE_RUN_SECONDS * 1000 + 500);
		feedScheduler.schedule();
		run = runs().get(0);
		assertThat(run.get("status").asText()).isEqualTo("COMPLETE");
		assertThat(run.at("/summary/log").asText()).contains("run " + runRequestId, "feedId=" + feedId);
		assertThat(scheduleState("now")).isEqualTo("COMPLETED");
		JsonNode end = event("end");
		assertThat(end.get("messageType").asText()).isEqualTo("FeedEndEvent");
		assertThat(end.at("/payload/status").asText()).isEqualTo("COMPLETE");
		// The end event comes from the scheduler pass rather than from a request, so its token is
		// only checked to be present.
		assertThat(end.get("authToken").asText()).isNotEmpty();
	}

	@Test
	public void runPastItsMaxRunTimeIsStopped() throws Exception {
		schedule("{\"scheduleId\":\"short\",\"status\":\"ONDEMAND\",\"maxRunTime\":1}");
		event("start");
		Thread.sleep(2200);
		feedScheduler.schedule();
		JsonNode run = runs().get(0);
		assertThat(run.get("status").asText()).isEqualTo("CANCELLED");
		// Carte still answers for the stopped run, so its status can be fetched.
		assertThat(carteLog(run.get("runRequestId").asText())).isNotNull();
		assertThat(scheduleState("short")).isEqualTo("KILLED");
		assertThat(event("end").at("/payload/status").asText()).isEqualTo("CANCELLED");
	}

	@Test
	public void scheduledRunCompletesAndStartsAgainInOnePass() throws Exception {
		// A repeatInterval of 1 makes the schedule due again as soon as its first run ends.
		schedule("{\"scheduleId\":\"often\",\"status\":\"SCHEDULED\",\"repeatInterval\":1}");
		feedScheduler.schedule();
		assertThat(runs().get(0).get("status").asText()).isEqualTo("RUNNING");
		Thread.sleep(CARTE_RUN_SECONDS * 1000 + 500);
		// One pass both closes the finished run and starts the next, so history holds two runs,
		// the new RUNNING one first, and the schedule stays RUNNING.
		feedScheduler.schedule();
		JsonNode runs = runs();
		assertThat(runs).hasSize(2);
		assertThat(runs.get(0).get("status").asText()).isEqualTo("RUNNING");
		assertThat(runs.get(1).get("status").asText()).isEqualTo("COMPLETE");
		assertThat(scheduleState("often")).isEqualTo("RUNNING");
	}

	@Test
	public void carteRefusingTheLoginLeavesTheRunUnknown() throws Exception {
		// a run started before Carte refuses the login stays RUNNING while no status comes back
		schedule("{\"scheduleId\":\"before\",\"status\":\"ONDEMAND\"}");
		event("start");
		// Re-creates the feed under the wronglogin cluster, whose login Carte refuses; the job
		// made in the @Before stays.
		createFeed("wronglogin");
		schedule("{\"scheduleId\":\"refused\",\"status\":\"ONDEMAND\"}");
		// The refused login leaves the new run UNKNOWN, its ONDEMAND schedule COMPLETED, and sends
		// a start event whose status is UNKNOWN.
		assertThat(runs().get(0).get("status").asText()).isEqualTo("UNKNOWN");
		assertThat(scheduleState("refused")).isEqualTo("COMPLETED");
		assertThat(event("start").at("/payload/status").asText()).isEqualTo("UNKNOWN");

		schedule("{\"scheduleId\":\"refusedlater\",\"status\":\"SCHEDULED\",\"repeatInterval\":3600}");
		// The pass starts the due schedule, whose run is UNKNOWN too while the schedule goes back
		// to WAITING; the earlier run, third in history, can't be read through the refused login
		// and stays RUNNING.
		feedScheduler.schedule();
		assertThat(runs().get(0).get("status").asText()).isEqualTo("UNKNOWN");
		assertThat(scheduleState("refusedlater")).isEqualTo("WAITING");
		assertThat(runs().get(2).get("status").asText()).isEqualTo("RUNNING");
		assertThat(scheduleState("before")).isEqualTo("RUNNING");
	}

	@Test
	public void secretStoreGivesTheCredentialsToTheJob() {
		// Enabled only around the call that starts the run and turned off in finally, so later
		// tests see the store disabled even if the call fails.
		secretsManagerComponent.setEnabled(true);
		try {
			schedule("{\"scheduleId\":\"secret\",\"status\":\"ONDEMAND\"}");
		} finally {
			secretsManagerComponent.setEnabled(false);
		}
		// The credentials in adminCredentials and in the service config come from the secret
		// store, while the event settings keep the guest login.
		assertThat(carteLog(runs().get(0).get("runRequestId").asText())).contains(
				"adminCredentials=admin:change-this-admin-password",
				"catalogServiceConfig={\"mongo\":{\"username\":\"feed\",\"password\":\"change-this-mongo-password\"},"
						+ "\"mysql\":{\"username\":\"feed\",\"password\":\"change-this-mysql-password\"}",
				"\"event\":{\"enabled\":false,\"topicExchange\":\"renvazo.catalog.events\",\"userName\":\"guest\",\"password\":\"guest\"}");
	}
}
