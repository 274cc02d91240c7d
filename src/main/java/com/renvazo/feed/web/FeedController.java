package com.renvazo.feed.web;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.exchange.request.FeedRequest;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.model.exchange.response.FeedServiceErrorResponse;
import com.renvazo.feed.model.exchange.response.FeedsAPIResponse;
import com.renvazo.feed.service.CreateFeedService;
import com.renvazo.feed.service.DeleteFeedService;
import com.renvazo.feed.service.FindAllFeedService;
import com.renvazo.feed.service.FindFeedService;
import com.renvazo.feed.service.PatchUpdateFeedService;
import com.renvazo.feed.service.UpdateFeedService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * API documentation metadata only. It does not affect routing or security.
 */
@SwaggerDefinition(info = @Info(title = "Feed Entity", version = "v8.0", description = "Feed Entity"))
@Api(value = "feed", tags = "Feeds")
@RestController
@RequestMapping(value = "/feeds")
public class FeedController {
	/**
	 * Each operation has its own service bean, and every endpoint calls only its own bean's
	 * process method.
	 */
	@Autowired
	private CreateFeedService createFeedService;
	
	@Autowired
	private FindAllFeedService findFeedAllService;
	
	@Autowired
	private FindFeedService findFeedService;
	
	@Autowired
	private DeleteFeedService deleteFeedService;
	
	@Autowired
	private UpdateFeedService updateFeedService;
	
	@Autowired
	private PatchUpdateFeedService patchFeedUpdateService;

	/**
	 * Creates a feed provided valid parameters are passed in request body and
	 * authentication of user is valid.
	 * 
	 * @param businessId
	 *            Holds a valid business identifier. A business is typically a customer who has signed
	 *            up with Renvazo to launch a commerce store or a digital experience. A Renvazo
	 *            Commerce instance can have multiple businesses under which there can be
	 *            multiple stores. A store is a logical entity which binds all the services together to
	 *            bring in a storefront experience.
	 * 
	 * @param authToken
	 *            Holds a valid authorization token generated using the Authorization
	 *            microservice for a user. The Auth Token (JWT format) represents claims containing
	 *            the roles and privileges of the user accessing this API. The JSON Web Token (JWT)
	 *            is an open standard (RFC 7519) that defines a compact and self-contained way for
	 *            securely transmitting information between parties as a JSON object. Since the token
	 *            is a required field for this API, it has to be generated beforehand by invoking the
	 *            /auth/sessions API provided by Authorization microservice. The output is three
	 *            Base64 strings separated by dots that can be easily passed in the HTML and HTTP
	 *            environments while being more compact when compared to XML-based standards such as
	 *            SAML. Thus, the generated token has to be passed to this service and the request
	 *            will be processed only if the following conditions are met:
	 *            <ul>
	 *            <li>Token validation against the secret key</li>
	 *            <li>Expiry time should be in the future</li>
	 *            <li>Necessary privileges are available for the user to perform the action on the
	 *            subjected resource</li>
	 *            </ul>
	 *            
	 * @param request
	 *            {@link FeedRequest} containing parameters to be used for creating the
	 *            feed request
	 * 
	 * @return ResponseEntity with {@link HttpStatus.CREATED} status 
	 */
	@ApiOperation(value = "${FeedController.createFeed.ApiOperation.value}", notes = "${FeedController.createFeed.ApiOperation.notes}", nickname = "createFeed")
	@ApiResponses(value = { @ApiResponse(code = 201, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found", response = FeedServiceErrorResponse.class) })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/create/feed', #businessId)")
	@PostMapping
	public ResponseEntity<FeedDTO> createFeed(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FeedController.createFeed.ApiParam.request.value}", required = true) @RequestBody(required = true) FeedRequest request) {
		// The business id is not copied into the internal request. It is only read by the
		// @PreAuthorize expression above, where "#businessId" is bound by parameter name, so
		// renaming the parameter breaks the privilege check.
		FeedRequestInternal feedRequestInternal = new FeedRequestInternal();
		feedRequestInternal.setAuthToken(authToken);
		feedRequestInternal.setFeedRequest(request);
		FeedDTO feedAPIResponse = createFeedService.process(feedRequestInternal);
		// CREATED is set on the returned entity, so it holds regardless of any status the service
		// might imply.
		return new ResponseEntity<>(feedAPIResponse, HttpStatus.CREATED);
	}

	/**
	 * Retrieves all Feeds corresponding to request parameters passed 
	 * 
	 * @param filters,
	 *            specifies the filters to be applied to search
	 * 
	 * @param page,
	 *            Specifies the page number to be retrieved where the size of the
	 *            page must be specified by the parameter size, offset, or
	 *            pageSize. The first page starts with the value "1"
	 * 
	 * @param size,
	 *            Indicates the number of documents being retrieved on the corresponding page specified by the page parameter
	 *            
	 * @param authToken
	 *            Holds a valid authorization token generated using the Authorization
	 *            microservice for a user. The Auth Token (JWT format) represents claims containing
	 *            the roles and privileges of the user accessing this API. The JSON Web Token (JWT)
	 *            is an open standard (RFC 7519) that defines a compact and self-contained way for
	 *            securely transmitting information between parties as a JSON object. Since the token
	 *            is a required field for this API, it has to be generated beforehand by invoking the
	 *            /auth/sessions API provided by Authorization microservice. The output is three
	 *            Base64 strings separated by dots that can be easily passed in the HTML and HTTP
	 *            environments while being more compact when compared to XML-based standards such as
	 *            SAML. Thus, the generated token has to be passed to this service and the request
	 *            will be processed only if the following conditions are met:
	 *            <ul>
	 *            <li>Token validation against the secret key</li>
	 *            <li>Expiry time should be in the future</li>
	 *            <li>Necessary privileges are available for the user to perform the action on the
	 *            subjected resource</li>
	 *            </ul>
	 * 
	 * @param businessId
	 *            Holds a valid business identifier. A business is typically a customer who has signed
	 *            up with Renvazo to launch a commerce store or a digital experience. A Renvazo
	 *            Commerce instance can have multiple businesses under which there can be
	 *            multiple stores. A store is a logical entity which binds all the services together to
	 *            bring in a storefront experience.
	 * 
	 * @param serviceType
	 *            Specifies the serviceType of the feed
	 * 
	 * @return {@link ResponseEntity} with {@link HttpStatus.OK} status
	 */
	@ApiOperation(value = "${FeedController.findAllFeed.ApiOperation.value}", notes = "${FeedController.findAllFeed.ApiOperation.notes}", nickname = "getFeeds")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/feed', #businessId)")
	@GetMapping
	public ResponseEntity<FeedsAPIResponse> findAllFeed(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "${FeedController.findAllFeed.ApiParam.serviceType.value}", required = false) @RequestParam(value = "serviceType", required = false) String serviceType,
			@ApiParam(value = "${FILTER_DESC_NEW}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size) {

		// A new internal request is built per call, because the services receive everything
		// through this one object: token, feed request, filters and paging.
		FeedRequestInternal feedRequestInternal = new FeedRequestInternal();
		feedRequestInternal.setAuthToken(authToken);
		// For listing, the only feed field forwarded is serviceType. It is null when the query
		// parameter is absent, so the find-all service must accept a FeedRequest whose serviceType
		// is null.
		feedRequestInternal.setFeedRequest(new FeedRequest().setServiceType(serviceType));
		// Filters are passed as the raw query string and may be null. Parsing and validating them
		// is left to the service.
		feedRequestInternal.setFilters(filters);
		// page is a primitive int with a default of "1", so an absent parameter arrives as 1. A
		// non-numeric value fails binding before this method runs. Zero or negative values are not
		// rejected here.
		feedRequestInternal.setPage(page);
		// size defaults to "10" in the same way. For example, a request with no paging parameters
		// asks for page 1 with 10 entries.
		feedRequestInternal.setSize(size);
		FeedsAPIResponse feedsAPIResponse = findFeedAllService.process(feedRequestInternal);
		return new ResponseEntity<>(feedsAPIResponse, HttpStatus.OK);
	}
	
	/**
	 * Retrieves a feed corresponding to the id provided
	 * 
	 * @param businessId
	 *            Holds a valid business identifier. A business is typically a customer who has signed
	 *            up with Renvazo to launch a commerce store or a digital experience. A Renvazo
	 *            Commerce instance can have multiple businesses under which there can be
	 *            multiple stores. A store is a logical entity which binds all the services together to
	 *            bring in a storefront experience.
	 * 
	 * @param authToken
	 *            Holds a valid authorization token generated using the Authorization
	 *            microservice for a user. The Auth Token (JWT format) represents claims containing
	 *            the roles and privileges of the user accessing this API. The JSON Web Token (JWT)
	 *            is an open standard (RFC 7519) that defines a compact and self-contained way for
	 *            securely transmitting information between parties as a JSON object. Since the token
	 *            is a required field for this API, it has to be generated beforehand by invoking the
	 *            /auth/sessions API provided by Authorization microservice. The output is three
	 *            Base64 strings separated by dots that can be easily passed in the HTML and HTTP
	 *            environments while being more compact when compared to XML-based standards such as
	 *            SAML. Thus, the generated token has to be passed to this service and the request
	 *            will be processed only if the following conditions are met:
	 *            <ul>
	 *            <li>Token validation against the secret key</li>
	 *            <li>Expiry time should be in the future</li>
	 *            <li>Necessary privileges are available for the user to perform the action on the
	 *            subjected resource</li>
	 *            </ul>
	 * @param feedId
	 *            Holds a unique identifier for a Feed. It has to be passed as the path variable
	 * 
	 * @return {@link ResponseEntity} with {@link HttpStatus.OK} status 
	 */ 
	@ApiOperation(value = "${FeedController.getFeedById.ApiOperation.value}", notes = "${FeedController.getFeedById.ApiOperation.notes}", nickname = "getFeed")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/view/feed', #businessId)")
	@GetMapping(value = "/{feedId}")
	public ResponseEntity<FeedDTO> getFeedById(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FeedController.getFeedById.ApiParam.id.value}", required = true) @PathVariable(value = "feedId", required = true) String feedId)

	{

		// A fetch carries only the path id, wrapped in a fresh FeedRequest. No body is read for
		// GET.
		FeedRequestInternal feedRequestInternal = new FeedRequestInternal();
		feedRequestInternal.setAuthToken(authToken);
		// setFeedId is used fluently, so it must keep returning the same FeedRequest for this
		// chained call to pass the populated object.
		feedRequestInternal.setFeedRequest(new FeedRequest().setFeedId(feedId));
		// Any not-found outcome has to surface from the service as an exception handled by
		// FeedExceptionHandler, because a null here would be sent as an OK response with an empty
		// body.
		FeedDTO feedAPIResponse = findFeedService.process(feedRequestInternal);
		return new ResponseEntity<>(feedAPIResponse, HttpStatus.OK);
	}
	
	/**
	 * Deletes a FEED corresponding to the id provided 
	 * 
	 * @param businessId
	 *            Holds a valid business identifier. A business is typically a customer who has signed
	 *            up with Renvazo to launch a commerce store or a digital experience. A Renvazo
	 *            Commerce instance can have multiple businesses under which there can be
	 *            multiple stores. A store is a logical entity which binds all the services together to
	 *            bring in a storefront experience.
	 * 
	 * @param authToken
	 *            Holds a valid authorization token generated using the Authorization
	 *            microservice for a user. The Auth Token (JWT format) represents claims containing
	 *            the roles and privileges of the user accessing this API. The JSON Web Token (JWT)
	 *            is an open standard (RFC 7519) that defines a compact and self-contained way for
	 *            securely transmitting information between parties as a JSON object. Since the token
	 *            is a required field for this API, it has to be generated beforehand by invoking the
	 *            /auth/sessions API provided by Authorization microservice. The output is three
	 *            Base64 strings separated by dots that can be easily passed in the HTML and HTTP
	 *            environments while being more compact when compared to XML-based standards such as
	 *            SAML. Thus, the generated token has to be passed to this service and the request
	 *            will be processed only if the following conditions are met:
	 *            <ul>
	 *            <li>Token validation against the secret key</li>
	 *            <li>Expiry time should be in the future</li>
	 *            <li>Necessary privileges are available for the user to perform the action on the
	 *            subjected resource</li>
	 *            </ul>
	 *            
	 * @param feedId
	 *            Holds a unique identifier for a feed. It has to be passed as the path variable

	 * @return {@link ResponseEntity} with {@link HttpStatus.NO_CONTENT} status
	 */
	@ApiOperation(value = "${FeedController.deleteFeed.ApiOperation.value}", notes = "${FeedController.deleteFeed.ApiOperation.notes}", nickname = "deleteFeed")
	@ApiResponses(value = { @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/delete/feed', #businessId)")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping(value = "/{feedId}")
	public ResponseEntity<HttpStatus> deleteFeed(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FeedController.deleteFeed.ApiParam.id.value}", required = true) @PathVariable(value = "feedId", required = true) String feedId)

	{

		// Deletion is built the same way as a fetch: token plus a FeedRequest holding only the
		// path id.
		FeedRequestInternal feedRequestInternal = new FeedRequestInternal();
		feedRequestInternal.setAuthToken(authToken);
		feedRequestInternal.setFeedRequest(new FeedRequest().setFeedId(feedId));
		// The service result is ignored. Only an exception from the service changes the outcome;
		// otherwise the client always gets NO_CONTENT.
		deleteFeedService.process(feedRequestInternal);
		// The entity status, not the @ResponseStatus annotation, determines the code actually
		// sent, so both must change together.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);

	}
	
	/**
	 * Completely replaces an existing feed resource corresponding to the id provided
	 * with a new resource represented by the parameters passed in the request body
	 * 
	 * @param businessId
	 *            Holds a valid business identifier. A business is typically a customer who has signed
	 *            up with Renvazo to launch a commerce store or a digital experience. A Renvazo
	 *            Commerce instance can have multiple businesses under which there can be
	 *            multiple stores. A store is a logical entity which binds all the services together to
	 *            bring in a storefront experience.
	 * 
	 * @param authToken
	 *            Holds a valid authorization token generated using the Authorization
	 *            microservice for a user. The Auth Token (JWT format) represents claims containing
	 *            the roles and privileges of the user accessing this API. The JSON Web Token (JWT)
	 *            is an open standard (RFC 7519) that defines a compact and self-contained way for
	 *            securely transmitting information between parties as a JSON object. Since the token
	 *            is a required field for this API, it has to be generated beforehand by invoking the
	 *            /auth/sessions API provided by Authorization microservice. The output is three
	 *            Base64 strings separated by dots that can be easily passed in the HTML and HTTP
	 *            environments while being more compact when compared to XML-based standards such as
	 *            SAML. Thus, the generated token has to be passed to this service and the request
	 *            will be processed only if the following conditions are met:
	 *            <ul>
	 *            <li>Token validation against the secret key</li>
	 *            <li>Expiry time should be in the future</li>
	 *            <li>Necessary privileges are available for the user to perform the action on the
	 *            subjected resource</li>
	 *            </ul>
	 * @param feedId
	 *            Holds a unique identifier for a feed. It has to be passed as the path variable
	 * 
	 * @param request
	 *            {@link FeedRequest} object which holds the necessary parameters for feed
	 * 
	 * @return {@link ResponseEntity} with {@link HttpStatus.ACCEPTED} status 
	 */
	@ApiOperation(value = "${FeedController.updateFeed.ApiOperation.value}", notes = "${FeedController.updateFeed.ApiOperation.notes}", nickname = "replaceFeed")
	@ApiResponses(value = { @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/feed', #businessId)")
	@PutMapping(value = "/{feedId}")
	public ResponseEntity<FeedDTO> updateFeed(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FeedController.updateFeed.ApiParam.id.value}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedController.updateFeed.ApiParam.request.value}", required = true) @RequestBody(required = true) FeedRequest request) {

		// Full replacement: the whole body is forwarded after the path id is written into it.
		FeedRequestInternal feedRequestInternal = new FeedRequestInternal();
		feedRequestInternal.setAuthToken(authToken);
		// The path id is set on the deserialized body after binding. Any feed id sent inside the
		// body is overwritten, so the URL always decides which feed is replaced.
		feedRequestInternal.setFeedRequest(request.setFeedId(feedId));
		// A replace is answered with the DTO from the update service.
		FeedDTO feedAPIResponse = updateFeedService.process(feedRequestInternal);
		// Replace answers ACCEPTED with the updated feed in the body, not OK.
		return new ResponseEntity<>(feedAPIResponse, HttpStatus.ACCEPTED);

	}
	
	/**
	 * Allows updating the parameters corresponding to a feed
	 * 
	 * @param businessId
	 *            Holds a valid business identifier. A business is typically a customer who has signed
	 *            up with Renvazo to launch a commerce store or a digital experience. A Renvazo
	 *            Commerce instance can have multiple businesses under which there can be
	 *            multiple stores. A store is a logical entity which binds all the services together to
	 *            bring in a storefront experience.
	 * 
	 * @param authToken
	 *            Holds a valid authorization token generated using the Authorization
	 *            microservice for a user. The Auth Token (JWT format) represents claims containing
	 *            the roles and privileges of the user accessing this API. The JSON Web Token (JWT)
	 *            is an open standard (RFC 7519) that defines a compact and self-contained way for
	 *            securely transmitting information between parties as a JSON object. Since the token
	 *            is a required field for this API, it has to be generated beforehand by invoking the
	 *            /auth/sessions API provided by Authorization microservice. The output is three
	 *            Base64 strings separated by dots that can be easily passed in the HTML and HTTP
	 *            environments while being more compact when compared to XML-based standards such as
	 *            SAML. Thus, the generated token has to be passed to this service and the request
	 *            will be processed only if the following conditions are met:
	 *            <ul>
	 *            <li>Token validation against the secret key</li>
	 *            <li>Expiry time should be in the future</li>
	 *            <li>Necessary privileges are available for the user to perform the action on the
	 *            subjected resource</li>
	 *            </ul>
	 * @param feedId
	 *            Holds a unique identifier for a feed. It has to be passed as the path variable
	 * 
	 * @param request
	 *            {@link FeedRequest} object which holds the necessary parameters to be updated on the
	 *            existing feed resource
	 * 
	 * @return {@link ResponseEntity} with {@link HttpStatus.ACCEPTED} status 
	 */
	@ApiOperation(value = "${FeedController.patchUpdateFeed.ApiOperation.value}", notes = "${FeedController.patchUpdateFeed.ApiOperation.notes}", nickname = "updateFeed")
	@ApiResponses(value = { @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/feed', #businessId)")
	@PatchMapping(value = "/{feedId}")
	public ResponseEntity<FeedDTO> patchUpdateFeed(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Renvazo to launch a commerce store or a digital experience. A Renvazo Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FeedController.patchUpdateFeed.ApiParam.id.value}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedController.patchUpdateFeed.ApiParam.request.value}", required = true) @RequestBody(required = true) FeedRequest request) {

		// A partial update goes through a separate service from replace, so fields left out of the
		// body must be treated there as "unchanged", not as cleared.
		FeedRequestInternal feedRequestInternal = new FeedRequestInternal();
		feedRequestInternal.setAuthToken(authToken);
		// As with replace, the path id overwrites any id in the body before the service sees it.
		feedRequestInternal.setFeedRequest(request.setFeedId(feedId));
		FeedDTO feedAPIResponse = patchFeedUpdateService.process(feedRequestInternal);
		// Patch also answers ACCEPTED, matching replace.
		return new ResponseEntity<>(feedAPIResponse, HttpStatus.ACCEPTED);

	}
}
