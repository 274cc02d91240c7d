/*
 * Exposes a GET endpoint that asks CacheClearService to clear a cache. The handler copies the auth
 * token and the optional cache key into a CacheClearRequestInternal and hands it to the service.
 * The HttpStatus the service returns becomes the response status, and the response has no body.
 * Access is gated on a business privilege, which is checked against the businessId query parameter
 * before the handler runs.
 */
package com.renvazo.feed.web;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.exchange.request.CacheClearRequestInternal;
import com.renvazo.feed.service.CacheClearService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.audit4j.core.annotation.Audit;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * ApiIgnore keeps this controller out of the generated Swagger documentation, even though its
 * method carries ApiOperation metadata.
 */
@RestController
@ApiIgnore
public class CacheClearController  {

	/**
	 * Field-injected by Spring, this service performs the clearing and chooses the status code
	 * sent back.
	 */
	@Autowired
	private CacheClearService cacheClearService;
	
	/**
	 * The PreAuthorize expression reads the businessId parameter as #businessId. That makes the
	 * required businessId matter for authorization even though the method body never reads it. A
	 * caller without the create-feed privilege for that business is refused before the service is
	 * reached. The ApiOperation texts are resolved from property placeholders.
	 */
	@ApiOperation(value = "${CacheClearController.cacheClear.ApiOperation.value}", notes = "${CacheClearController.cacheClear.ApiOperation.notes}", nickname = "cacheClear")
	@ResponseStatus(HttpStatus.OK)
	@PreAuthorize("hasPrivilegeForBusinessById('feedservices/create/feed', #businessId)")
	@GetMapping("/cacheClear")
	@Audit
	public ResponseEntity<HttpStatus> cacheClear(@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Contoso to launch a commerce store or a digital experience. A Contoso Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${CACHE_KEY}", required = false) @RequestParam(value = "cacheKey", required = false) String cacheKey) {		
		CacheClearRequestInternal cacheClearRequestInternal= new CacheClearRequestInternal();
		cacheClearRequestInternal.setAuthToken(authToken);
		// cacheKey is null when the query parameter is omitted, and the service decides what a
		// null key means.
		cacheClearRequestInternal.setCacheKey(cacheKey);
		
		// The service's HttpStatus is used only as the status code. For example, a returned OK
		// yields an empty 200 response.
		return new ResponseEntity<>(cacheClearService.clearCache(cacheClearRequestInternal));
	}
}
