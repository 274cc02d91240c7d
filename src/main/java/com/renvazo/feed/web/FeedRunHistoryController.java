/*
 * Exposes REST endpoints under /feeds for feed run history entries: create, a paged listing scoped
 * to one feed and job, an unscoped filtered listing, fetch by id, delete, and two update forms.
 * Each handler reads headers, path variables, query parameters and, where present, a JSON body. It
 * copies them into a new FeedRunHistoryRequestInternal, passes that object to one injected
 * service's process method, and wraps the result in a ResponseEntity with a fixed status. Every
 * endpoint declares a @PreAuthorize privilege check against the businessId query parameter, which
 * Spring evaluates before the method body runs. The controller holds no state beyond the seven
 * injected services and does no validation of its own.
 */
package com.renvazo.feed.web;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequest;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.model.exchange.response.FeedRunHistorysAPIResponse;
import com.renvazo.feed.service.CreateFeedRunHistoryService;
import com.renvazo.feed.service.DeleteFeedRunHistoryService;
import com.renvazo.feed.service.FindAllFeedRunHistoryByFilterService;
import com.renvazo.feed.service.FindAllFeedRunHistoryService;
import com.renvazo.feed.service.FindFeedRunHistoryService;
import com.renvazo.feed.service.PatchUpdateFeedRunHistoryService;
import com.renvazo.feed.service.UpdateFeedRunHistoryService;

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

@SwaggerDefinition(info = @Info(title = "Feedrunhistory Entity", version = "v8.0", description = "Feedrunhistory Entity"))
@Api(value = "feedrunhistory", tags = "Job History")
@RestController
@RequestMapping("/feeds")
public class FeedRunHistoryController {
	
	/**
	 * Field-injected by Spring when the bean is created and only read afterwards; used by
	 * createFeedRunHistory alone.
	 */
	@Autowired
	private CreateFeedRunHistoryService createFeedRunHistoryService;

	/**
	 * Serves only the listing scoped by feedId and jobId in the path, not the unscoped
	 * /jobs/history listing.
	 */
	@Autowired
	private FindAllFeedRunHistoryService findAllFeedRunHistoryService;

	/**
	 * Serves only findAllFeedRunHistoryByFilter, which receives a request without any collection,
	 * feed or job identifiers.
	 */
	@Autowired
	private FindAllFeedRunHistoryByFilterService findAllFeedRunHistoryByFilterService;

	/**
	 * Used by getFeedRunHistoryById to resolve a single entry from the scope identifiers plus the
	 * history id.
	 */
	@Autowired
	private FindFeedRunHistoryService findFeedRunHistoryService;

	/**
	 * Called by deleteFeedRunHistory, whose response ignores anything this service returns.
	 */
	@Autowired
	private DeleteFeedRunHistoryService deleteFeedRunHistoryService;

	/**
	 * Receives the PUT request. The PATCH handler builds an identical request but sends it to the
	 * next service instead.
	 */
	@Autowired
	private UpdateFeedRunHistoryService updateFeedRunHistoryService;

	/**
	 * Receives the PATCH request; kept separate from updateFeedRunHistoryService so the two update
	 * paths can differ inside the service layer.
	 */
	@Autowired
	private PatchUpdateFeedRunHistoryService patchFeedRunHistoryUpdateService;
	
	/**
	 * Handles POST /feeds/{feedId}/jobs/{jobId}/history. businessId, x-collection-id, x-auth-token
	 * and the body are required, so Spring rejects the call before this body runs if any is
	 * missing. scheduleId may be omitted, and then arrives as null. The
	 * 'feed/create/feedrunhistory' privilege is checked against businessId first. The operation is
	 * hidden from the generated API description but is still mapped and callable.
	 */
	@ApiOperation(value = "${FeedRunHistoryController.createFeedRunHistory.ApiOperation.value}", nickname = "createFeedRunHistory", hidden = true)
	@ApiResponses({ @ApiResponse(code = 201, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/create/feedrunhistory', #businessId)")
	@PostMapping("/{feedId}/jobs/{jobId}/history")
	public ResponseEntity<FeedRunHistoryDTO> createFeedRunHistory(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@RequestParam(value = "businessId", required = true) long businessId,
			@RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FeedRunHistoryController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedRunHistoryController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId, 
			@ApiParam(value = "${FeedRunHistoryController.scheduleId}", required = true) @RequestParam(value = "scheduleId", required = false) String scheduleId, 
			@RequestBody(required = true) FeedRunHistoryRequest request) {

		// A fresh request object is built on every call, so concurrent requests through this
		// singleton controller never share mutable input.
		FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
		// collectionId comes from a required header, so it is never null at this point.
		feedRunHistoryRequestInternal.setCollectionId(collectionId);
		// businessId is a primitive long. A missing or non-numeric value fails binding before the
		// method runs, so no default of 0 is ever substituted.
		feedRunHistoryRequestInternal.setBusinessId(businessId);
		// The raw token string is forwarded unread; this method does not inspect or validate it.
		feedRunHistoryRequestInternal.setAuthToken(authToken);
		// feedId and jobId come from required path segments, so they are non-null. They are not
		// checked against each other or against the body here.
		feedRunHistoryRequestInternal.setFeedId(feedId);
		feedRunHistoryRequestInternal.setJobId(jobId);
		// When the query omits scheduleId, null is stored, and the service decides what that
		// means.
		feedRunHistoryRequestInternal.setScheduleId(scheduleId);
		// The client body is nested inside the internal request rather than merged into it, so the
		// identifiers from URL and headers stay separate from the payload fields.
		feedRunHistoryRequestInternal.setFeedRunHistoryRequest(request);
		// No try/catch surrounds this call, so any exception from process leaves the method and no
		// 201 response is built.
		FeedRunHistoryDTO feedRunHistoryAPIResponse = this.createFeedRunHistoryService
				.process(feedRunHistoryRequestInternal);
		// 201 Created is returned whenever process returns normally, whatever the DTO holds. A
		// null result would give a 201 with an empty body.
		return new ResponseEntity<>(feedRunHistoryAPIResponse, HttpStatus.CREATED);
	}

	/**
	 * Handles GET /feeds/{feedId}/jobs/{jobId}/history, the paged listing scoped to one feed and
	 * job. It is one of the two operations here not hidden from the generated API description. The
	 * 'feed/viewall/feedrunhistory' privilege is checked against businessId. When omitted, page
	 * defaults to 1, size to 10, and filters and scheduleId stay null.
	 */
	@ApiOperation(value = "${FeedRunHistoryController.findAllFeedRunHistory.ApiOperation.value}", notes = "${FeedRunHistoryController.findAllFeedRunHistory.ApiOperation.notes}", nickname = "getFeedRunHistories")
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/feedrunhistory', #businessId)")
	@GetMapping("/{feedId}/jobs/{jobId}/history")
	public ResponseEntity<FeedRunHistorysAPIResponse> findAllFeedRunHistory(
            @ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
            @ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Northwind to launch a commerce store or a digital experience. A Northwind Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
            @ApiParam(value = "${FeedRunHistoryController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
            @ApiParam(value = "${FeedRunHistoryController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
            @ApiParam(value = "${FeedRunHistoryController.scheduleId}", required = false) @RequestParam(value = "scheduleId", required = false) String scheduleId,
            @ApiParam(value = "${FILTER_DESC_NEW}", required = false) @RequestParam(value = "filters", required = false) String filters,
            @ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\"." , defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
            @ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size) {

        // Same per-call construction as in createFeedRunHistory, but with the listing fields added
        // and no body.
        FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
        feedRunHistoryRequestInternal.setCollectionId(collectionId);
        feedRunHistoryRequestInternal.setBusinessId(businessId);
        feedRunHistoryRequestInternal.setAuthToken(authToken);
        feedRunHistoryRequestInternal.setFeedId(feedId);
        feedRunHistoryRequestInternal.setJobId(jobId);
        feedRunHistoryRequestInternal.setScheduleId(scheduleId);
        // filters is passed on as the raw query string value; any parsing of it happens in the
        // service.
        feedRunHistoryRequestInternal.setFilters(filters);
        // page and size are copied without range checks, so 0 or negative values reach the service
        // as sent. A request that omits both is sent on as page=1 and size=10.
        feedRunHistoryRequestInternal.setPage(page);
        feedRunHistoryRequestInternal.setSize(size);

        // The service's list response is returned as is. The status is 200 whenever process
        // returns normally, even if the response holds no entries.
        FeedRunHistorysAPIResponse feedRunHistorysAPIResponse = this.findAllFeedRunHistoryService
                .process(feedRunHistoryRequestInternal);
        return new ResponseEntity<>(feedRunHistorysAPIResponse, HttpStatus.OK);
    }

    /**
     * Handles GET /feeds/jobs/history, a listing not tied to any feed or job path. It reads no
     * x-collection-id header. businessId is required, but it is used only by the
     * 'feed/viewall/feedrunhistory' check and is never copied into the request. The operation is
     * hidden from the generated API description. Its path has fewer segments than the scoped
     * listing, so the two mappings never match the same URL.
     */
    @ApiOperation(value = "${FeedRunHistoryController.findAllFeedRunHistory.ApiOperation.value}", notes = "${FeedRunHistoryController.findAllFeedRunHistory.ApiOperation.notes}", nickname = "getFeedRunHistories", hidden = true)
    @ApiResponses({@ApiResponse(code = 200, message = "success"),
            @ApiResponse(code = 404, message = "the resource you are trying to reach is not found")})
    @PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/feedrunhistory', #businessId)")
	@GetMapping("/jobs/history")
    public ResponseEntity<FeedRunHistorysAPIResponse> findAllFeedRunHistoryByFilter(
            @ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
            @ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Northwind to launch a commerce store or a digital experience. A Northwind Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "${FILTER_DESC_NEW}", required = false) @RequestParam(value = "filters", required = false) String filters,
            @ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\"." , defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
            @ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size) {

        // Only the token and the listing fields are set. collectionId, businessId, feedId, jobId
        // and scheduleId keep whatever initial values FeedRunHistoryRequestInternal gives them.
        FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
        feedRunHistoryRequestInternal.setAuthToken(authToken);
        feedRunHistoryRequestInternal.setFilters(filters);
        feedRunHistoryRequestInternal.setPage(page);
        // page and size arrive with the same defaults of 1 and 10 as the scoped listing and are
        // likewise passed on unchecked.
        feedRunHistoryRequestInternal.setSize(size);
        
        // This uses a separate service from the scoped list.
        FeedRunHistorysAPIResponse feedRunHistorysAPIResponse = this.findAllFeedRunHistoryByFilterService
                .process(feedRunHistoryRequestInternal);
        // As with the scoped listing, 200 is returned whenever the service returns normally,
        // independent of what it found.
        return new ResponseEntity<>(feedRunHistorysAPIResponse, HttpStatus.OK);
    }
     
    /**
     * Handles GET /feeds/{feedId}/jobs/{jobId}/history/{historyId} for one entry, and stays
     * visible in the generated API description. It checks 'feed/view/feedrunhistory', a separate
     * privilege from the listing's 'viewall' one, so a caller may hold one without the other. The
     * historyId path segment binds to the parameter named id.
     */
    @ApiOperation(value = "${FeedRunHistoryController.getFeedRunHistoryById.ApiOperation.value}", notes = "${FeedRunHistoryController.getFeedRunHistoryById.ApiOperation.notes}", nickname = "getFeedRunHistory")
    @ApiResponses({@ApiResponse(code = 200, message = "success"),
            @ApiResponse(code = 404, message = "the resource you are trying to reach is not found")})
    @PreAuthorize("hasPrivilegeForBusinessById('feed/view/feedrunhistory', #businessId)")
    @GetMapping("/{feedId}/jobs/{jobId}/history/{historyId}")
    public ResponseEntity<FeedRunHistoryDTO> getFeedRunHistoryById(@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
            @ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Northwind to launch a commerce store or a digital experience. A Northwind Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
            @ApiParam(value = "${FeedRunHistoryController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
            @ApiParam(value = "${FeedRunHistoryController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
            @ApiParam(value = "${FeedRunHistoryController.scheduleId}", required = true) @RequestParam(value = "scheduleId", required = false) String scheduleId,
            @ApiParam(value = "${FeedRunHistoryController.id}", required = true) @PathVariable(value = "historyId", required = true) String id) {

        // The same scope identifiers as in createFeedRunHistory are copied, with no body and no
        // listing fields.
        FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
        feedRunHistoryRequestInternal.setCollectionId(collectionId);
        feedRunHistoryRequestInternal.setBusinessId(businessId);
        feedRunHistoryRequestInternal.setAuthToken(authToken);
        feedRunHistoryRequestInternal.setFeedId(feedId);
        feedRunHistoryRequestInternal.setJobId(jobId);
        feedRunHistoryRequestInternal.setScheduleId(scheduleId);
        // The historyId path value becomes the request's id; this is the only field the
        // single-entry handlers add to the scope identifiers.
        feedRunHistoryRequestInternal.setId(id);
        // The DTO from the service is returned with 200 whenever process returns normally; the
        // status is never derived from the result.
        FeedRunHistoryDTO feedRunHistoryAPIResponse = findFeedRunHistoryService.process(feedRunHistoryRequestInternal);
        return new ResponseEntity<>(feedRunHistoryAPIResponse, HttpStatus.OK);
    }

	@ApiOperation(value = "${FeedRunHistoryController.deleteFeedRunHistory.ApiOperation.value}", nickname = "deleteFeedRunHistory", hidden = true)
	@ApiResponses({ @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/delete/feedrunhistory', #businessId)")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping("/{feedId}/jobs/{jobId}/history/{historyId}")
	public ResponseEntity<HttpStatus> deleteFeedRunHistory(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Northwind to launch a commerce store or a digital experience. A Northwind Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedRunHistoryController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedRunHistoryController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${FeedRunHistoryController.scheduleId}", required = true) @RequestParam(value = "scheduleId", required = false) String scheduleId,
			@ApiParam(value = "${FeedRunHistoryController.id}", required = true) @PathVariable(value = "historyId", required = true) String id) {

		// Builds the same request shape as getFeedRunHistoryById: scope identifiers plus id, and
		// nothing else.
		FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
		feedRunHistoryRequestInternal.setCollectionId(collectionId);
		feedRunHistoryRequestInternal.setBusinessId(businessId);
		feedRunHistoryRequestInternal.setAuthToken(authToken);
		feedRunHistoryRequestInternal.setFeedId(feedId);
		feedRunHistoryRequestInternal.setJobId(jobId);
		feedRunHistoryRequestInternal.setScheduleId(scheduleId);
		feedRunHistoryRequestInternal.setId(id);
		// Nothing the service returns is read. Only a normal return leads to the 204 below; an
		// exception from process propagates out instead.
		this.deleteFeedRunHistoryService.process(feedRunHistoryRequestInternal);
		// A 204 response carries no body, so the HttpStatus type parameter of the entity is never
		// given a value.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Handles PUT on the single-entry path, hidden from the generated API description. It shares
	 * its path, body type and 'feed/update/feedrunhistory' privilege with
	 * patchUpdateFeedRunHistory; only the HTTP method and the service called differ. The body is
	 * required, so an empty PUT is rejected during binding before this method runs.
	 */
	@ApiOperation(value = "${FeedRunHistoryController.updateFeedRunHistory.ApiOperation.value}", nickname = "replaceFeedRunHistory", hidden = true)
	@ApiResponses({ @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/feedrunhistory', #businessId)")
	@PutMapping("/{feedId}/jobs/{jobId}/history/{historyId}")
	public ResponseEntity<FeedRunHistoryDTO> updateFeedRunHistory(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Northwind to launch a commerce store or a digital experience. A Northwind Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedRunHistoryController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedRunHistoryController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${FeedRunHistoryController.scheduleId}", required = true) @RequestParam(value = "scheduleId", required = false) String scheduleId,
			@ApiParam(value = "${FeedRunHistoryController.id}", required = true) @PathVariable(value = "historyId", required = true) String id,
			@RequestBody(required = true) FeedRunHistoryRequest request) {

		// Combines the single-entry identifiers with the client body, so the service receives both
		// the target id and the payload in one object.
		FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
		feedRunHistoryRequestInternal.setCollectionId(collectionId);
		feedRunHistoryRequestInternal.setBusinessId(businessId);
		feedRunHistoryRequestInternal.setAuthToken(authToken);
		feedRunHistoryRequestInternal.setFeedId(feedId);
		feedRunHistoryRequestInternal.setJobId(jobId);
		feedRunHistoryRequestInternal.setScheduleId(scheduleId);
		feedRunHistoryRequestInternal.setId(id);
		// The body object is attached as received; how null or absent fields in it are treated is
		// decided by the service, not here.
		feedRunHistoryRequestInternal.setFeedRunHistoryRequest(request);
		// Delegates to the PUT service. Any exception it throws propagates, and no 202 is sent.
		FeedRunHistoryDTO feedRunHistoryAPIResponse = this.updateFeedRunHistoryService
				.process(feedRunHistoryRequestInternal);
		// 202 Accepted is returned together with the DTO the service produced, whenever process
		// returns normally.
		return new ResponseEntity<>(feedRunHistoryAPIResponse, HttpStatus.ACCEPTED);
	}

	/**
	 * Handles PATCH on the single-entry path, hidden from the generated API description. It uses
	 * the same 'feed/update/feedrunhistory' expression and the same body type as the PUT handler,
	 * so any caller allowed one update form is allowed the other.
	 */
	@ApiOperation(value = "${FeedRunHistoryController.patchUpdateFeedRunHistory.ApiOperation.value}", nickname = "updateFeedRunHistory", hidden = true)
	@ApiResponses({ @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/feedrunhistory', #businessId)")
	@PatchMapping("/{feedId}/jobs/{jobId}/history/{historyId}")
	public ResponseEntity<FeedRunHistoryDTO> patchUpdateFeedRunHistory(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Northwind to launch a commerce store or a digital experience. A Northwind Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedRunHistoryController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedRunHistoryController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${FeedRunHistoryController.scheduleId}", required = true) @RequestParam(value = "scheduleId", required = false) String scheduleId,
			@ApiParam(value = "${FeedRunHistoryController.id}", required = true) @PathVariable(value = "historyId", required = true) String id,
			@RequestBody(required = true) FeedRunHistoryRequest request) {

		// The request is built field for field as in updateFeedRunHistory; the two handlers differ
		// only in which service receives it.
		FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = new FeedRunHistoryRequestInternal();
		feedRunHistoryRequestInternal.setCollectionId(collectionId);
		feedRunHistoryRequestInternal.setBusinessId(businessId);
		feedRunHistoryRequestInternal.setAuthToken(authToken);
		feedRunHistoryRequestInternal.setFeedId(feedId);
		feedRunHistoryRequestInternal.setJobId(jobId);
		feedRunHistoryRequestInternal.setScheduleId(scheduleId);
		feedRunHistoryRequestInternal.setId(id);
		// The full FeedRunHistoryRequest is attached even for a partial update; deciding which
		// fields to apply is left to the patch service.
		feedRunHistoryRequestInternal.setFeedRunHistoryRequest(request);
		// Routes to the separate patch service, whose handling of the body can differ from the PUT
		// path even though the input object is identical.
		FeedRunHistoryDTO feedRunHistoryAPIResponse = this.patchFeedRunHistoryUpdateService
				.process(feedRunHistoryRequestInternal);
		// Like the PUT handler, this answers 202 with the service's DTO whenever process returns
		// normally.
		return new ResponseEntity<>(feedRunHistoryAPIResponse, HttpStatus.ACCEPTED);
	}

}
