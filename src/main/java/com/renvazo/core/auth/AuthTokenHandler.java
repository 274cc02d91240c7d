package com.renvazo.core.auth;

import com.renvazo.core.properties.AuthorizationProperties;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * Makes and reads the x-auth-token: a JWT signed with the authorization secret that holds the
 * user, the business, the privileges and the roles, and expires.
 */
@Component
public class AuthTokenHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthTokenHandler.class);

	public static final String CLAIM_USER_ID = "userId";
	public static final String CLAIM_BUSINESS_ID = "businessId";
	public static final String CLAIM_PRIVILEGES = "privileges";
	public static final String CLAIM_ROLES = "roles";

	private final AuthorizationProperties authorizationProperties;

	public AuthTokenHandler(AuthorizationProperties authorizationProperties) {
		this.authorizationProperties = authorizationProperties;
	}

	/**
	 * The user of the current request's token; null when the request carries none.
	 */
	public Long getUserId() {
		Long toRet = null;
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null && authentication.getPrincipal() instanceof Claims) {
			// Only a principal set by AuthTokenFilter holds Claims; any other authentication gives
			// null.
			toRet = ((Claims) authentication.getPrincipal()).get(CLAIM_USER_ID, Long.class);
		}
		return toRet;
	}

	public String getJwtForPrivilegesAndRoles(String businessId, long userId, String[] privileges, String[] roles,
			long expiryMins) {
		LOGGER.debug("### {} {} ###", "getJwtForPrivilegesAndRoles", "Entered");
		long now = System.currentTimeMillis();
		// Privileges and roles must be non-null arrays, and an empty one gives an empty list
		// claim. Expiry is the issue time plus expiryMins: 30 adds 1,800,000 ms.
		String toRet = Jwts.builder().claim(CLAIM_USER_ID, userId).claim(CLAIM_BUSINESS_ID, businessId)
				.claim(CLAIM_PRIVILEGES, Arrays.asList(privileges)).claim(CLAIM_ROLES, Arrays.asList(roles))
				.setIssuedAt(new Date(now)).setExpiration(new Date(now + TimeUnit.MINUTES.toMillis(expiryMins)))
				.signWith(SignatureAlgorithm.HS256, signingKey()).compact();
		LOGGER.debug("### {} {} ###", "getJwtForPrivilegesAndRoles", "Exit");
		return toRet;
	}

	/**
	 * The claims of a token; a JwtException when its signature is wrong, it has expired or it is
	 * not a token at all.
	 */
	public Claims parseToken(String token) {
		// Checked with the same secret bytes that signed it, so changing
		// renvazo.authorization.secret refuses every token already issued.
		return Jwts.parser().setSigningKey(signingKey()).parseClaimsJws(token).getBody();
	}

	@SuppressWarnings("unchecked")
	static List<String> getList(Claims claims, String name) {
		// Null when the claim is absent. The element type is not checked, so the list is taken to
		// hold strings.
		return claims.get(name, List.class);
	}

	private byte[] signingKey() {
		// UTF-8 bytes of the secret, the one key for both signing and checking.
		return authorizationProperties.getSecret().getBytes(StandardCharsets.UTF_8);
	}
}
