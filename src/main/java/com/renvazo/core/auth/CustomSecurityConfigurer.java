package com.renvazo.core.auth;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;

/**
 * A service's own part of the web security; the library applies every one it finds.
 */
public interface CustomSecurityConfigurer {

	/**
	 * Runs on the same HttpSecurity before the library's own rules are added.
	 */
	void customConfigure(HttpSecurity httpSecurity);

	Long getBusinessId(Long tenantId);
}
