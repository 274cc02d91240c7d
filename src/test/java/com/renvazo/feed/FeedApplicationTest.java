/*
 * Checks without any token: the ping endpoint, and the generated API document with its paths and
 * operation texts.
 */
package com.renvazo.feed;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class FeedApplicationTest extends FeedTestSupport {

	@Test
	public void pingAnswersWithoutToken() {
		ResponseEntity<String> response = rest.getForEntity("/feeds/ping", String.class);
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
		// The ping text ends in a number that changes between calls, so it is matched with a
		// pattern.
		assertThat(response.getBody()).matches("feed is pinging : \\d+");
	}

	@Test
	public void apiDocsCarryTheTextsOfSwaggerDocs() {
		ResponseEntity<String> response = rest.getForEntity("/v2/api-docs", String.class);
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
		// No "${" left means every placeholder in the API texts was resolved from a property.
		assertThat(response.getBody()).doesNotContain("${")
				.contains("\"/feeds/ping\"", "\"/feeds/{feedId}\"", "\"/feeds/{feedId}/jobs/{feedJobId}\"",
						"\"/feeds/{feedId}/jobs/{jobId}/schedules/{scheduleId}\"", "Ping the feed service",
						"Create a feed job", "List the run history");
	}
}
