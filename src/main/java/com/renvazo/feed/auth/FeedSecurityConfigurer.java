/*
 * Makes the feed service's security stateless, so Spring Security creates and reads no HTTP
 * session, and maps no tenant to a business id.
 */
package com.renvazo.feed.auth;

import com.renvazo.core.ECommerceException;
import com.renvazo.core.auth.CustomSecurityConfigurer;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.stereotype.Component;

@Component
public class FeedSecurityConfigurer implements CustomSecurityConfigurer {

	@Override
	public void customConfigure(HttpSecurity httpSecurity) {
		try {
			httpSecurity.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS);
		} catch (Exception exception) {
			// The method declares no checked exceptions, so the failure is wrapped with a fixed
			// message key.
			throw new ECommerceException("authorization.configuration.failed", exception.getMessage(), exception);
		}

	}

	@Override
	public Long getBusinessId(Long tenantId) {
		return null;
	}

}
