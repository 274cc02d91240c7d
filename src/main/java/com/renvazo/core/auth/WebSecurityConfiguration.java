/*
 * Builds the HTTP security chain. The service-specific configurers run first. The token filter is
 * then placed before the username/password filter, a few paths are opened and every other request
 * must be authenticated. An unauthenticated request to a protected path gets a bare 401 from the
 * entry point.
 */
package com.renvazo.core.auth;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * Web security of the service: every CustomSecurityConfigurer is applied, the ping and the API
 * documentation are open and every other call needs a valid x-auth-token (401 without one; a
 * missing privilege is 403).
 */
@Configuration
@EnableWebSecurity
public class WebSecurityConfiguration extends WebSecurityConfigurerAdapter {

	/**
	 * Ant patterns reachable without a token; ** matches any depth below its prefix.
	 */
	private static final String[] OPEN_PATHS = { "/feeds/ping", "/v2/api-docs", "/swagger-resources/**",
			"/swagger-ui.html", "/webjars/**" };

	/**
	 * Optional: with no CustomSecurityConfigurer beans the list stays null, hence the null check
	 * below.
	 */
	@Autowired(required = false)
	private List<CustomSecurityConfigurer> customSecurityConfigurers;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		if (customSecurityConfigurers != null) {
			customSecurityConfigurers.forEach(configurer -> configurer.customConfigure(http));
		}
		// Requests authenticate only through the header token, so CSRF, basic, form login and
		// logout are turned off. The custom configurers ran first, so any request rules they added
		// come before anyRequest().
		http.csrf().disable().httpBasic().disable().formLogin().disable().logout().disable()
				.addFilterBefore(new AuthTokenFilter(authTokenHandler), UsernamePasswordAuthenticationFilter.class)
				.exceptionHandling().authenticationEntryPoint(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED)).and()
				.authorizeRequests().antMatchers(OPEN_PATHS).permitAll().anyRequest().authenticated();
	}
}
