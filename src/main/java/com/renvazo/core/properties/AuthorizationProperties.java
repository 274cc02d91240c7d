package com.renvazo.core.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Token settings, bound from renvazo.authorization.*: the secret that signs and checks the
 * x-auth-token, the role that passes every privilege check and how long a made token lives.
 */
@Component
@ConfigurationProperties(prefix = "renvazo.authorization")
public class AuthorizationProperties {

	private String secret;

	/**
	 * While null, no role list contains it, so only the business and privilege check can pass.
	 */
	private String superAdminRoleName;

	/**
	 * In minutes, the unit getJwtForPrivilegesAndRoles takes as expiryMins; zero unless set.
	 */
	private long authExpiryTimeMins;

	public String getSecret() {
		return secret;
	}

	public String getSuperAdminRoleName() {
		return superAdminRoleName;
	}

	public long getAuthExpiryTimeMins() {
		return authExpiryTimeMins;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setSuperAdminRoleName(String superAdminRoleName) {
		this.superAdminRoleName = superAdminRoleName;
	}

	public void setAuthExpiryTimeMins(long authExpiryTimeMins) {
		this.authExpiryTimeMins = authExpiryTimeMins;
	}
}
