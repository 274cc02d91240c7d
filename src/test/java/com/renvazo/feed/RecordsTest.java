/*
 * Runs each record kind, feed, feed job, schedule and run history, through create, list with
 * paging and filters, get, PUT, PATCH and DELETE over HTTP, then checks the error answers. Every
 * test makes its own feeds with unique ids, so tests can share the database; lists are narrowed by
 * filters on those ids, and a page size of 1 shows that totalCount counts past the page.
 */
package com.renvazo.feed;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Each record kind through its operations, with paging, filters and the error answers.
 */
public class RecordsTest extends FeedTestSupport {

	/**
	 * Puts the answer body in the failure message, so a wrong status shows the server's error
	 * answer.
	 */
	private JsonNode expect(HttpStatus status, ResponseEntity<JsonNode> response) {
		assertThat(response.getStatusCode()).as("%s", response.getBody()).isEqualTo(status);
		return response.getBody();
	}

	/**
	 * A token that may create feeds and do every operation on the given record kind.
	 */
	private String tokenFor(String kind) {
		// Privileges are named feed, operation and kind; creating a feed is always included
		// because every test starts from one, so tokenFor("schedule") holds six privileges.
		List<String> privileges = new ArrayList<>(Arrays.asList("feed/create/feed"));
		for (String operation : new String[] { "create", "viewall", "view", "update", "delete" }) {
			privileges.add("feed/" + operation + "/" + kind);
		}
		return token(privileges.toArray(new String[0]));
	}

	private String createFeed(String token) {
		String feedId = unique("feed");
		expect(HttpStatus.CREATED, call(HttpMethod.POST, "/feeds?businessId=1", token, feedBody(feedId)));
		return feedId;
	}

	/**
	 * The job carries one param, mode set to full, which the GET of the job reads back.
	 */
	private String createJob(String token, String feedId, String status) {
		String jobId = unique("job");
		expect(HttpStatus.CREATED, call(HttpMethod.POST, "/feeds/" + feedId + "/jobs?businessId=1", token,
				"{\"jobId\":\"" + jobId + "\",\"serviceType\":\"catalog\",\"name\":\"Load\",\"status\":\"" + status
						+ "\",\"jobParams\":[{\"name\":\"mode\",\"stringValue\":\"full\"}]}"));
		return jobId;
	}

	@Test
	public void feedLifecycle() {
		String token = tokenFor("feed");
		String first = createFeed(token);
		String second = unique("feed");
		expect(HttpStatus.CREATED, call(HttpMethod.POST, "/feeds?businessId=1", token,
				feedBody(second).replace("\"serviceType\":\"catalog\"", "\"serviceType\":\"search\"")));
		// Limits the lists to this test's two feeds, whatever other tests left in the database.
		String both = "&filters=feedId eq " + first + " or feedId eq " + second;

		// A page size of 1 puts one feed on the page while totalCount still counts both matches.
		JsonNode page = expect(HttpStatus.OK, call(HttpMethod.GET, "/feeds?businessId=1&size=1" + both, token, null));
		assertThat(page.at("/pageableInfo/count").asInt()).isEqualTo(1);
		assertThat(page.at("/pageableInfo/totalCount").asInt()).isEqualTo(2);
		// The serviceType parameter and the filter combine, so only the first, catalog, feed is
		// left.
		JsonNode catalog = expect(HttpStatus.OK,
				call(HttpMethod.GET, "/feeds?businessId=1&serviceType=catalog" + both, token, null));
		assertThat(catalog.at("/feeds/0/feedId").asText()).isEqualTo(first);
		assertThat(catalog.at("/pageableInfo/totalCount").asInt()).isEqualTo(1);

		String url = "/feeds/" + first + "?businessId=1";
		assertThat(expect(HttpStatus.OK, call(HttpMethod.GET, url, token, null)).get("name").asText())
				.isEqualTo("Catalog import");
		// PUT replaces the feed and answers 202 with the stored record.
		JsonNode replaced = expect(HttpStatus.ACCEPTED,
				call(HttpMethod.PUT, url, token, feedBody(first).replace("Catalog import", "Nightly import")));
		assertThat(replaced.get("name").asText()).isEqualTo("Nightly import");
		// PATCH changes only the fields it is given: the name set by PUT stays while cluster and
		// configs change.
		JsonNode patched = expect(HttpStatus.ACCEPTED, call(HttpMethod.PATCH, url, token,
				"{\"description\":\"patched\",\"executionCluster\":\"secondary\",\"serviceConfigs\":[\"catalog\",\"search\"]}"));
		assertThat(patched.get("name").asText()).isEqualTo("Nightly import");
		assertThat(patched.get("executionCluster").asText()).isEqualTo("secondary");
		assertThat(patched.get("serviceConfigs")).hasSize(2);

		// After DELETE answers 204, the feed is gone and GET answers 404.
		expect(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, url, token, null));
		expect(HttpStatus.NOT_FOUND, call(HttpMethod.GET, url, token, null));
	}

	@Test
	public void feedJobLifecycle() {
		String token = tokenFor("feedjob");
		String feedId = createFeed(token);
		String first = createJob(token, feedId, "ACTIVE");
		String second = createJob(token, feedId, "INACTIVE");
		String jobs = "/feeds/" + feedId + "/jobs";

		// Two jobs exist, so a page of one shows a single job with totalCount 2.
		JsonNode page = expect(HttpStatus.OK, call(HttpMethod.GET, jobs + "?businessId=1&size=1", token, null));
		assertThat(page.at("/pageableInfo/totalCount").asInt()).isEqualTo(2);
		assertThat(page.get("feedJobs")).hasSize(1);
		// The filter value is read as the status enum, leaving only the second job.
		JsonNode inactive = expect(HttpStatus.OK,
				call(HttpMethod.GET, jobs + "?businessId=1&filters=status eq INACTIVE", token, null));
		assertThat(inactive.at("/feedJobs/0/jobId").asText()).isEqualTo(second);
		// /feeds/jobs searches jobs across feeds; filtering on both feedId and jobId leaves
		// exactly one.
		JsonNode across = expect(HttpStatus.OK, call(HttpMethod.GET,
				"/feeds/jobs?businessId=1&filters=feedId eq " + feedId + " and jobId eq " + first, token, null));
		assertThat(across.at("/pageableInfo/totalCount").asInt()).isEqualTo(1);

		String url = jobs + "/" + first + "?businessId=1";
		assertThat(expect(HttpStatus.OK, call(HttpMethod.GET, url, token, null)).at("/jobParams/0/stringValue")
				.asText()).isEqualTo("full");
		JsonNode replaced = expect(HttpStatus.ACCEPTED, call(HttpMethod.PUT, url, token,
				"{\"jobId\":\"" + first + "\",\"serviceType\":\"catalog\",\"name\":\"Reload\",\"status\":\"ACTIVE\"}"));
		assertThat(replaced.get("name").asText()).isEqualTo("Reload");
		// PUT replaces the whole job, so jobParams left out of the body come back null.
		assertThat(replaced.get("jobParams").isNull()).isTrue();
		JsonNode patched = expect(HttpStatus.ACCEPTED,
				call(HttpMethod.PATCH, url, token, "{\"jobId\":\"" + first + "\",\"status\":\"INACTIVE\"}"));
		assertThat(patched.get("name").asText()).isEqualTo("Reload");
		assertThat(patched.get("status").asText()).isEqualTo("INACTIVE");
		// A PATCH that gives serviceType search for this job answers 404.
		expect(HttpStatus.NOT_FOUND, call(HttpMethod.PATCH, url, token,
				"{\"jobId\":\"" + first + "\",\"serviceType\":\"search\"}"));

		expect(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, url, token, null));
		expect(HttpStatus.NOT_FOUND, call(HttpMethod.GET, url, token, null));
	}

	@Test
	public void scheduleLifecycle() {
		String token = tokenFor("schedule");
		String feedId = createFeed(token);
		String jobId = createJob(tokenFor("feedjob"), feedId, "ACTIVE");
		String schedules = "/feeds/" + feedId + "/jobs/" + jobId + "/schedules";
		// A start time far ahead, appended to each body, keeps these schedules from coming due
		// during the test.
		String later = ",\"startTime\":\"2099-01-01T00:00:00\"}";
		expect(HttpStatus.CREATED, call(HttpMethod.POST, schedules + "?businessId=1", token,
				"{\"scheduleId\":\"daily\",\"name\":\"Daily\",\"status\":\"SCHEDULED\",\"repeatInterval\":86400,\"maxRunTime\":600" + later));
		expect(HttpStatus.CREATED, call(HttpMethod.POST, schedules + "?businessId=1", token,
				"{\"scheduleId\":\"paused\",\"name\":\"Paused\",\"status\":\"INACTIVE\"" + later));
		// A second SCHEDULED schedule on the same job is refused with 409 and code FDSH0000007,
		// while the INACTIVE one beside it was accepted.
		JsonNode second = expect(HttpStatus.CONFLICT, call(HttpMethod.POST, schedules + "?businessId=1", token,
				"{\"scheduleId\":\"hourly\",\"status\":\"SCHEDULED\",\"repeatInterval\":3600" + later));
		assertThat(second.get("responseCode").asText()).isEqualTo("FDSH0000007");

		// The job has two schedules, daily and paused, so a page of one still reports 2.
		JsonNode page = expect(HttpStatus.OK, call(HttpMethod.GET, schedules + "?businessId=1&size=1", token, null));
		assertThat(page.at("/pageableInfo/totalCount").asInt()).isEqualTo(2);
		assertThat(page.get("schedules")).hasSize(1);
		JsonNode paused = expect(HttpStatus.OK,
				call(HttpMethod.GET, schedules + "?businessId=1&filters=status eq INACTIVE", token, null));
		assertThat(paused.at("/schedules/0/scheduleId").asText()).isEqualTo("paused");
		// Searches schedules across jobs; only daily has a repeatInterval of at least 86400, since
		// paused has none.
		JsonNode across = expect(HttpStatus.OK, call(HttpMethod.GET,
				"/feeds/jobs/schedules?businessId=1&filters=jobId eq " + jobId + " and repeatInterval ge 86400", token,
				null));
		assertThat(across.at("/schedules/0/scheduleId").asText()).isEqualTo("daily");

		String url = schedules + "/daily?businessId=1";
		assertThat(expect(HttpStatus.OK, call(HttpMethod.GET, url, token, null)).get("maxRunTime").asInt())
				.isEqualTo(600);
		// PUT replaces the schedule, so both maxRunTime and repeatInterval take the new values.
		JsonNode replaced = expect(HttpStatus.ACCEPTED, call(HttpMethod.PUT, url, token,
				"{\"scheduleId\":\"daily\",\"name\":\"Twice daily\",\"status\":\"SCHEDULED\",\"repeatInterval\":43200,\"maxRunTime\":300"
						+ later));
		assertThat(replaced.get("maxRunTime").asInt()).isEqualTo(300);
		assertThat(replaced.get("repeatInterval").asInt()).isEqualTo(43200);
		// A PATCH with only maxRunTime keeps the name that PUT set.
		JsonNode patched = expect(HttpStatus.ACCEPTED,
				call(HttpMethod.PATCH, url, token, "{\"scheduleId\":\"daily\",\"maxRunTime\":120}"));
		assertThat(patched.get("maxRunTime").asInt()).isEqualTo(120);
		assertThat(patched.get("name").asText()).isEqualTo("Twice daily");

		expect(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, url, token, null));
		expect(HttpStatus.NOT_FOUND, call(HttpMethod.GET, url, token, null));

		// "all" deletes the job's schedules and leaves another job's alone
		String otherSchedules = "/feeds/" + feedId + "/jobs/" + createJob(tokenFor("feedjob"), feedId, "ACTIVE") + "/schedules";
		expect(HttpStatus.CREATED, call(HttpMethod.POST, otherSchedules + "?businessId=1", token,
				"{\"scheduleId\":\"kept\",\"status\":\"INACTIVE\"}"));
		// all in place of a schedule id deletes the job's remaining schedule, paused, which then
		// answers 404.
		expect(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, schedules + "/all?businessId=1", token, null));
		expect(HttpStatus.NOT_FOUND, call(HttpMethod.GET, schedules + "/paused?businessId=1", token, null));
		expect(HttpStatus.OK, call(HttpMethod.GET, otherSchedules + "/kept?businessId=1", token, null));
	}

	@Test
	public void runHistoryLifecycle() {
		String token = tokenFor("feedrunhistory");
		String feedId = createFeed(token);
		String jobId = createJob(tokenFor("feedjob"), feedId, "INACTIVE");
		// The runs below are posted under this schedule through the scheduleId parameter.
		expect(HttpStatus.CREATED, call(HttpMethod.POST, "/feeds/" + feedId + "/jobs/" + jobId + "/schedules?businessId=1",
				tokenFor("schedule"), "{\"scheduleId\":\"manual\",\"status\":\"INACTIVE\"}"));
		String history = "/feeds/" + feedId + "/jobs/" + jobId + "/history";
		String run = "{\"runRequestId\":\"r1\",\"status\":\"COMPLETE\",\"startTime\":\"2024-01-01T10:00:00\",\"endTime\":\"2024-01-01T10:05:00\",\"summary\":{\"log\":\"done\"}}";
		String first = expect(HttpStatus.CREATED,
				call(HttpMethod.POST, history + "?businessId=1&scheduleId=manual", token, run)).get("id").asText();
		// A second run, r2, with status ERROR and times a month later.
		expect(HttpStatus.CREATED, call(HttpMethod.POST, history + "?businessId=1&scheduleId=manual", token,
				run.replace("r1", "r2").replace("COMPLETE", "ERROR").replace("2024-01-01", "2024-02-01")));

		// the same feed, job and collection in another business, whose run stays out of business 1's list
		String other = authTokenHandler.getJwtForPrivilegesAndRoles("2", 8,
				new String[] { "feed/create/feedjob", "feed/create/schedule", "feed/create/feedrunhistory" }, new String[0], 10);
		expect(HttpStatus.CREATED, call(HttpMethod.POST, "/feeds/" + feedId + "/jobs?businessId=2", other,
				"{\"jobId\":\"" + jobId + "\",\"serviceType\":\"catalog\",\"status\":\"INACTIVE\"}"));
		expect(HttpStatus.CREATED, call(HttpMethod.POST, "/feeds/" + feedId + "/jobs/" + jobId + "/schedules?businessId=2",
				other, "{\"scheduleId\":\"manual\",\"status\":\"INACTIVE\"}"));
		expect(HttpStatus.CREATED, call(HttpMethod.POST, history + "?businessId=2&scheduleId=manual", other, run));

		// Two runs in business 1, with r2, the later and last-created run, first on a page of one;
		// business 2's run is not counted.
		JsonNode page = expect(HttpStatus.OK, call(HttpMethod.GET, history + "?businessId=1&size=1", token, null));
		assertThat(page.at("/pageableInfo/totalCount").asInt()).isEqualTo(2);
		assertThat(page.at("/feedRunHistorys/0/runRequestId").asText()).isEqualTo("r2");
		// Both clauses together leave only the first run: it is COMPLETE and started before the
		// filter's time.
		JsonNode complete = expect(HttpStatus.OK, call(HttpMethod.GET,
				history + "?businessId=1&filters=status eq COMPLETE and startTime lt 2024-01-15T00:00:00", token, null));
		assertThat(complete.at("/feedRunHistorys/0/id").asText()).isEqualTo(first);
		// Searches history across jobs; jobId and runRequestId together leave one run.
		JsonNode across = expect(HttpStatus.OK, call(HttpMethod.GET,
				"/feeds/jobs/history?businessId=1&filters=jobId eq " + jobId + " and runRequestId eq r2", token, null));
		assertThat(across.at("/pageableInfo/totalCount").asInt()).isEqualTo(1);

		String url = history + "/" + first + "?businessId=1";
		assertThat(expect(HttpStatus.OK, call(HttpMethod.GET, url, token, null)).at("/summary/log").asText())
				.isEqualTo("done");
		// PUT with only runRequestId and status replaces the run, so its start time comes back
		// null.
		JsonNode replaced = expect(HttpStatus.ACCEPTED,
				call(HttpMethod.PUT, url, token, "{\"runRequestId\":\"r9\",\"status\":\"FAILED\"}"));
		assertThat(replaced.get("status").asText()).isEqualTo("FAILED");
		assertThat(replaced.get("startTime").isNull()).isTrue();
		// PATCH changes the status and keeps the runRequestId that PUT set.
		JsonNode patched = expect(HttpStatus.ACCEPTED,
				call(HttpMethod.PATCH, url, token, "{\"runRequestId\":\"r9\",\"status\":\"COMPLETE\"}"));
		assertThat(patched.get("status").asText()).isEqualTo("COMPLETE");
		assertThat(patched.get("runRequestId").asText()).isEqualTo("r9");

		expect(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, url, token, null));
		expect(HttpStatus.NOT_FOUND, call(HttpMethod.GET, url, token, null));
	}

	@Test
	public void errorAnswersCarryTheCodeAndItsText() {
		String token = tokenFor("feed");
		// A body with id in place of feedId fails validation: 409, the message key as
		// responseCode, its text as responseMessage and the status repeated in the body.
		JsonNode missing = expect(HttpStatus.CONFLICT,
				call(HttpMethod.POST, "/feeds?businessId=1", token, feedBody(unique("feed")).replace("\"feedId\"", "\"id\"")));
		assertThat(missing.get("responseCode").asText()).isEqualTo("validation.feed.id.required");
		assertThat(missing.get("responseMessage").asText()).isEqualTo("The feedId is required.");
		assertThat(missing.get("status").asInt()).isEqualTo(409);

		String feedId = createFeed(token);
		// Posting the same feedId again is a 409 whose text names the id.
		JsonNode duplicate = expect(HttpStatus.CONFLICT,
				call(HttpMethod.POST, "/feeds?businessId=1", token, feedBody(feedId)));
		assertThat(duplicate.get("responseMessage").asText()).isEqualTo("A feed with the id " + feedId + " already exists.");
		// An unknown feed id answers 404 with code FDFD0000002 and a text naming the id.
		JsonNode unknown = expect(HttpStatus.NOT_FOUND, call(HttpMethod.GET, "/feeds/nothing?businessId=1", token, null));
		assertThat(unknown.get("responseCode").asText()).isEqualTo("FDFD0000002");
		assertThat(unknown.get("responseMessage").asText()).isEqualTo("No feed with the id nothing was found.");
		// A body that isn't JSON gives 400 with code FDEE0000003.
		JsonNode unreadable = expect(HttpStatus.BAD_REQUEST,
				call(HttpMethod.POST, "/feeds?businessId=1", token, "this is not json"));
		assertThat(unreadable.get("responseCode").asText()).isEqualTo("FDEE0000003");
		assertThat(unreadable.get("status").asInt()).isEqualTo(400);
		// An unknown filter field raises the builder's ValidateException, answered as 409 with its
		// key as responseCode.
		JsonNode badFilter = expect(HttpStatus.CONFLICT,
				call(HttpMethod.GET, "/feeds?businessId=1&filters=colour eq red", token, null));
		assertThat(badFilter.get("responseCode").asText()).isEqualTo("validation.feed.param.not.allowed.filter");
	}
}
