/*
 * Sends POST /feeds with tokens minted by AuthTokenHandler and checks the status for each mix of
 * business, privilege, role and token validity.
 */
package com.renvazo.feed;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * The x-auth-token and the privilege of each operation, per business.
 */
public class AuthorizationTest extends FeedTestSupport {

	@Test
	public void privilegeForTheBusinessCreatesAndRecordsTheUser() {
		// Arguments are the business id, the user id, the privileges, the roles and a lifetime;
		// the user id 42 comes back as both createdBy and updatedBy.
		String token = authTokenHandler.getJwtForPrivilegesAndRoles("1", 42, new String[] { "feed/create/feed" },
				new String[0], 10);
		ResponseEntity<JsonNode> response = call(HttpMethod.POST, "/feeds?businessId=1", token,
				feedBody(unique("auth")));
		assertThat(response.getStatusCode()).isEqualTo(HttpStatus.CREATED);
		assertThat(response.getBody().get("createdBy").asLong()).isEqualTo(42);
		assertThat(response.getBody().get("updatedBy").asLong()).isEqualTo(42);
	}

	@Test
	public void privilegeOfAnotherBusinessOrAnotherOperationIsForbidden() {
		// The right privilege, but in a token for business 2 while the request names business 1: a
		// valid token without the grant is 403, not 401.
		String otherBusiness = authTokenHandler.getJwtForPrivilegesAndRoles("2", 42,
				new String[] { "feed/create/feed" }, new String[0], 10);
		assertThat(call(HttpMethod.POST, "/feeds?businessId=1", otherBusiness, feedBody(unique("auth")))
				.getStatusCode()).isEqualTo(HttpStatus.FORBIDDEN);
		// The right business with only a view privilege for a create call is refused the same way.
		assertThat(call(HttpMethod.POST, "/feeds?businessId=1", token("feed/view/feed"), feedBody(unique("auth")))
				.getStatusCode()).isEqualTo(HttpStatus.FORBIDDEN);
	}

	@Test
	public void superAdminPassesForAnyBusiness() {
		// No privileges at all, only the SUPER_ADMIN role, and a token for business 1 still
		// creates a feed under business 7.
		String token = authTokenHandler.getJwtForPrivilegesAndRoles("1", 5, new String[0],
				new String[] { "SUPER_ADMIN" }, 10);
		assertThat(call(HttpMethod.POST, "/feeds?businessId=7", token, feedBody(unique("auth"))).getStatusCode())
				.isEqualTo(HttpStatus.CREATED);
	}

	@Test
	public void tamperedExpiredOrMissingTokenIsUnauthorized() {
		String token = token("feed/create/feed");
		// Replaces the last three characters so the signature no longer matches; the endsWith
		// check makes sure the new characters differ from the old ones.
		String tampered = token.substring(0, token.length() - 3) + (token.endsWith("A") ? "BBB" : "AAA");
		String expired = authTokenHandler.getJwtForPrivilegesAndRoles("1", 7, new String[] { "feed/create/feed" },
				new String[0], -1);
		// A null token makes call leave out the header entirely, which covers the missing-token
		// case.
		for (String refused : new String[] { tampered, expired, "not-a-token", null }) {
			assertThat(call(HttpMethod.POST, "/feeds?businessId=1", refused, feedBody(unique("auth")))
					.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		}
	}
}
