/*
 * Reads the x-auth-token header once per request and has AuthTokenHandler check it. For a valid
 * token it stores an authentication whose principal is the token's claims and whose authorities
 * are its roles followed by its privileges. A token that fails to parse is logged and the security
 * context is cleared. In every case the request continues down the chain, so the authorization
 * rules decide later whether an anonymous request may pass.
 */
package com.renvazo.core.auth;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Puts the user of a valid x-auth-token into the security context, its claims as the principal
 * and its roles and privileges as authorities. A request without a valid token stays anonymous.
 */
public class AuthTokenFilter extends OncePerRequestFilter {

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthTokenFilter.class);

	public static final String HEADER_AUTH_TOKEN = "x-auth-token";

	private final AuthTokenHandler authTokenHandler;

	public AuthTokenFilter(AuthTokenHandler authTokenHandler) {
		this.authTokenHandler = authTokenHandler;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		String token = request.getHeader(HEADER_AUTH_TOKEN);
		// A missing header, or one of only spaces, is skipped without touching the context.
		if (token != null && !token.trim().isEmpty()) {
			try {
				// Spaces around the token are trimmed before parsing, so " abc " is parsed as
				// "abc".
				Claims claims = authTokenHandler.parseToken(token.trim());
				List<GrantedAuthority> authorities = new ArrayList<>();
				// Each name becomes an authority exactly as written, with no prefix added here.
				addAuthorities(authorities, AuthTokenHandler.getList(claims, AuthTokenHandler.CLAIM_ROLES));
				addAuthorities(authorities, AuthTokenHandler.getList(claims, AuthTokenHandler.CLAIM_PRIVILEGES));
				SecurityContextHolder.getContext()
						.setAuthentication(new UsernamePasswordAuthenticationToken(claims, token, authorities));
			} catch (JwtException | IllegalArgumentException exception) {
				LOGGER.info("Refused x-auth-token : {}", exception.getMessage());
				SecurityContextHolder.clearContext();
			}
		}
		// Reached on success, on refusal and with no token alike; this filter never answers the
		// request itself.
		chain.doFilter(request, response);
	}

	private static void addAuthorities(List<GrantedAuthority> authorities, List<String> names) {
		// An absent claim gives null from getList and adds nothing.
		if (names != null) {
			names.forEach(name -> authorities.add(new SimpleGrantedAuthority(name)));
		}
	}
}
