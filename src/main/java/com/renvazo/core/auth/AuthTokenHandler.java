package com.renvazo.core.auth;

import org.springframework.stereotype.Component;

/**
 * Reads and makes the x-auth-token.
 */
@Component
public class AuthTokenHandler {

	public Long getUserId() {
		return null;
	}

	public String getJwtForPrivilegesAndRoles(String businessId, long userId, String[] privileges, String[] roles,
			long expiryMins) {
		return null;
	}
}
