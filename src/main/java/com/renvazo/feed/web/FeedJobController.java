/*
 * Serves HTTP endpoints under /feeds that create, list, read, replace, partially update and delete
 * the jobs of a feed. Each handler follows the same path. Spring binds the headers, query
 * parameters, path variables and JSON body, and the PreAuthorize expression checks a named
 * privilege against the businessId argument. The handler then copies the bound values into a new
 * FeedJobRequestInternal and hands it to one injected service's process method. The result is
 * wrapped in a ResponseEntity with a fixed status, and the controller keeps no state of its own
 * besides the injected service references.
 */
package com.renvazo.feed.web;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.exchange.request.FeedJobRequest;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.model.exchange.response.FeedJobsAPIResponse;
import com.renvazo.feed.service.CreateFeedJobService;
import com.renvazo.feed.service.DeleteFeedJobService;
import com.renvazo.feed.service.FindAllFeedJobByFilterService;
import com.renvazo.feed.service.FindAllFeedJobService;
import com.renvazo.feed.service.FindFeedJobService;
import com.renvazo.feed.service.PatchUpdateFeedJobService;
import com.renvazo.feed.service.UpdateFeedJobService;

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
 * @FeedJob Controller handles the incoming requests and routes them to the
 * appropriate service.
 */
@SwaggerDefinition(info = @Info(title = "FeedJob Entity", version = "v8.0", description = "FeedJob Entity"))
@Api(value = "feedjob", tags = "Feed Jobs")
@RestController
@RequestMapping("/feeds")
public class FeedJobController {
	
	/**
	 * Spring fills these fields by type when it creates the controller bean. If no bean of a
	 * declared type exists, or several do and none can be chosen, the application context fails at
	 * startup rather than at request time. Each field is used by one handler only, so swapping a
	 * service affects a single endpoint.
	 */
	@Autowired
	private CreateFeedJobService createFeedJobService;
	/**
	 * Used only by the per-feed listing. Its request object carries the business id, collection
	 * id, feed id, filters and paging.
	 */
	@Autowired
	private FindAllFeedJobService findAllFeedJobService;
	/**
	 * Used only by the /feeds/jobs listing, which has no feed id in its path. The request it
	 * receives holds just the token, filters, page and size.
	 */
	@Autowired
	private FindAllFeedJobByFilterService findAllFeedJobByFilterService;
	/**
	 * Used only by getFeedJobById. It receives a FeedJobRequest that this controller fills with
	 * nothing but the job id taken from the path.
	 */
	@Autowired
	private FindFeedJobService findFeedJobService;
	/**
	 * deleteFeedJob ignores whatever process returns and always answers 204 once the call finishes
	 * normally. An exception thrown from here is therefore the only way this service can change
	 * the response the client sees.
	 */
	@Autowired
	private DeleteFeedJobService deleteFeedJobService;
	/**
	 * Receives the PUT body, with the job id from the path set on it before the call.
	 */
	@Autowired
	private UpdateFeedJobService updateFeedJobService;
	/**
	 * Injected by type like the others. The field name orders its words differently from the type
	 * name, and that only matters if several beans of this type exist and Spring falls back to
	 * matching by name.
	 */
	@Autowired
	private PatchUpdateFeedJobService patchFeedJobUpdateService;
	
	/**
	 * The ${...} strings are property keys looked up for the generated API documentation, not
	 * literal text. In the PreAuthorize expression, #businessId refers to the method parameter of
	 * that name. Renaming the parameter silently changes what the expression sees, and the lookup
	 * depends on parameter names being available at runtime. When the check fails, Spring Security
	 * stops the call before the method body runs.
	 */
	@ApiOperation(value = "${FeedJobController.createFeedJob.ApiOperation.value}", 
			notes = "${FeedJobController.createFeedJob.ApiOperation.notes}", 
			nickname = "createFeedJob")
	@ApiResponses({ 
		// These entries only describe the endpoint for the documentation. The 201 actually sent
		// comes from the ResponseEntity at the end of createFeedJob, and this method never builds
		// a 404 itself.
		@ApiResponse(code = 201, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/create/feedjob', #businessId)")
	@PostMapping(value = "/{feedId}/jobs")
	public ResponseEntity<FeedJobDTO> createFeedJob(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			
			@ApiParam(value = "${FeedJobController.feedId}", required = true) 
			@PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedJobController.createFeedJob.ApiParam.request.value}", required = true) 
			@RequestBody(required = true) FeedJobRequest request
			)
	{
		
		// Reaching this line means Spring has already bound x-auth-token, x-collection-id, a
		// numeric businessId and a body, and has answered the request itself if any of them was
		// missing or unparsable. It also means the 'feed/create/feedjob' check passed. A new
		// request object is built on every call because the controller instance is shared by all
		// requests.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		// businessId is a primitive long, so it is never null here. It is the same value the
		// PreAuthorize expression was evaluated against.
		feedJobRequestInternal.setBusinessId(businessId);
		feedJobRequestInternal.setCollectionId(collectionId);
		// The raw token is forwarded so that the service layer has it available. This controller
		// does not read or check it beyond the authorization expression.
		feedJobRequestInternal.setAuthToken(authToken);
		feedJobRequestInternal.setFeedId(feedId);
		// The client's body is attached as received. The feed id is set separately from the path
		// variable, so the URL decides which feed the request names.
		feedJobRequestInternal.setFeedJobRequest(request);

		// The handler has no try block, so any exception from the service propagates unchanged to
		// Spring's exception handling. The response below is only built when process returns
		// normally.
		FeedJobDTO feedJobAPIResponse = createFeedJobService.process(feedJobRequestInternal);
		// Sends 201 Created with the service's DTO as the body. Nothing checks that DTO for null,
		// so a null result would still produce a 201, just without a body.
		return new ResponseEntity<FeedJobDTO>(feedJobAPIResponse, HttpStatus.CREATED);
	}	
	
	/**
	 * Lists the jobs of one feed at GET /feeds/{feedId}/jobs, guarded by 'feed/viewall/feedjob'.
	 * Its nickname 'getFeedJobs' is also used by the hidden filter endpoint below. Only this
	 * operation shows in the generated documentation because the other one is hidden.
	 */
	@ApiOperation(value = "${FeedJobController.findAllFeedJob.ApiOperation.value}", 
			notes = "${FeedJobController.findAllFeedJob.ApiOperation.notes}", 
			nickname = "getFeedJobs")
	@ApiResponses({
		// Descriptive only. The handler always builds a 200 itself when the service returns
		// normally.
		@ApiResponse(code = 200, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/feedjob', #businessId)")
	@GetMapping(value = "/{feedId}/jobs")
	public ResponseEntity<FeedJobsAPIResponse> findAllFeedJob(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) 
			@RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) 
			@RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) 
			@RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedJobController.feedId}", required = true) 
			@PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FILTER_DESC_NEW}", required = false) 
			@RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) 
			@RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) 
			@RequestParam(value = "size", required = false, defaultValue = "10") int size
			)
	{
		// page and size are primitives with the defaults "1" and "10". An absent parameter
		// therefore becomes 1 or 10, and a non-numeric value is rejected by Spring before this
		// line. Nothing here checks ranges, so values such as 0 or -5 reach the service exactly as
		// sent.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		feedJobRequestInternal.setBusinessId(businessId);
		feedJobRequestInternal.setCollectionId(collectionId);
		feedJobRequestInternal.setAuthToken(authToken);
		feedJobRequestInternal.setFeedId(feedId);
		// filters is null when the query parameter is omitted. It is passed on as the raw string,
		// with no parsing or validation in this class.
		feedJobRequestInternal.setFilters(filters);
		// Example: GET /feeds/F1/jobs?businessId=7 with no paging parameters yields page 1 and
		// size 10. Adding &page=3&size=25 yields page 3 and size 25.
		feedJobRequestInternal.setPage(page);
		feedJobRequestInternal.setSize(size);

		// Only this service sees the per-feed listing. The filter endpoint below goes to a
		// separate service even though both return FeedJobsAPIResponse.
		FeedJobsAPIResponse feedJobsAPIResponse = findAllFeedJobService.process(feedJobRequestInternal);
		// Always 200 when process returns. An empty result is still sent as 200 with whatever the
		// service put in the response object.
		return new ResponseEntity<FeedJobsAPIResponse>(feedJobsAPIResponse, HttpStatus.OK);
	}	
	
	/**
	 * hidden = true leaves this operation out of the generated documentation, but the route is
	 * still mapped and served. GET /feeds/jobs has one fewer path segment than
	 * /feeds/{feedId}/jobs, so the two mappings never compete for the same URL. It uses the same
	 * 'feed/viewall/feedjob' privilege, checked against the businessId query parameter.
	 */
	@ApiOperation(value = "${FeedJobController.findAllFeedJob.ApiOperation.value}", 
			notes = "${FeedJobController.findAllFeedJob.ApiOperation.notes}", 
			nickname = "getFeedJobs",
			hidden = true)
	@ApiResponses({
		// Descriptive only. This handler sends 200 whenever the service returns.
		@ApiResponse(code = 200, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/feedjob', #businessId)")
	@GetMapping(value = "/jobs")
	public ResponseEntity<FeedJobsAPIResponse> findAllFeedJobByFilter(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) 
			@RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) 
			@RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) 
			@RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FILTER_DESC_NEW}", required = false) 
			@RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) 
			@RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) 
			@RequestParam(value = "size", required = false, defaultValue = "10") int size
			)
	{
		// Only four values are copied into the request here: the token, filters, page and size.
		// businessId is still required and still feeds the PreAuthorize check, but it is not set
		// on this object. This route also has no x-collection-id header and no feed id.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		// The token is the only identity value placed on this request object.
		feedJobRequestInternal.setAuthToken(authToken);
		// Here filters is the only narrowing input besides paging, and it may be null when the
		// client omits it.
		feedJobRequestInternal.setFilters(filters);
		feedJobRequestInternal.setPage(page);
		feedJobRequestInternal.setSize(size);

		// Any exception from process propagates out unchanged, just as in the other handlers.
		FeedJobsAPIResponse feedJobsAPIResponse = findAllFeedJobByFilterService.process(feedJobRequestInternal);
		// 200 with the service's response, in the same shape as the per-feed listing.
		return new ResponseEntity<FeedJobsAPIResponse>(feedJobsAPIResponse, HttpStatus.OK);
	}

	/**
	 * Reads one job at GET /feeds/{feedId}/jobs/{feedJobId}, guarded by 'feed/view/feedjob' for
	 * the given businessId.
	 */
	@ApiOperation(value = "${FeedJobController.getFeedJobById.ApiOperation.value}", 
			notes = "${FeedJobController.getFeedJobById.ApiOperation.notes}", 
			nickname = "getFeedJob")
	@ApiResponses({ 
		// Descriptive only. The method itself returns 200 and never builds a 404.
		@ApiResponse(code = 200, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/view/feedjob', #businessId)")
	@GetMapping("/{feedId}/jobs/{feedJobId}")
	public ResponseEntity<FeedJobDTO> getFeedJobById(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedJobController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedJobController.id}", required = true) @PathVariable(value = "feedJobId", required = true) String feedJobId
			) 
	{
		// Same setup as the create handler, except that a GET carries no body.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		feedJobRequestInternal.setBusinessId(businessId);
		feedJobRequestInternal.setCollectionId(collectionId);
		feedJobRequestInternal.setAuthToken(authToken);
		feedJobRequestInternal.setFeedId(feedId);
		// Because there is no body, a FeedJobRequest is created here just to carry the job id from
		// the path. The value returned by setJobId is what gets stored, which is why the call is
		// chained inside the setter.
		feedJobRequestInternal.setFeedJobRequest(new FeedJobRequest().setJobId(feedJobId));

		// The service is the one that decides what happens when no job matches the ids. This
		// method just forwards whatever it returns.
		FeedJobDTO feedJobAPIResponse = findFeedJobService.process(feedJobRequestInternal);
		
		// 200 with the DTO. As in create, a null DTO is not checked and would be sent with no
		// body.
		return new ResponseEntity<FeedJobDTO>(feedJobAPIResponse, HttpStatus.OK);
	}
	
	@ApiOperation(value = "${FeedJobController.deleteFeedJob.ApiOperation.value}",
			notes = "${FeedJobController.deleteFeedJob.ApiOperation.notes}", 
			nickname = "deleteFeedJob")
	@ApiResponses({ 
		@ApiResponse(code = 202, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/delete/feedjob', #businessId)")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping("/{feedId}/jobs/{feedJobId}")
	public ResponseEntity<HttpStatus> deleteFeedJob(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedJobController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedJobController.id}", required = true) @PathVariable(value = "feedJobId", required = true) String feedJobId
			) 
	{
		
		// Reached only after the privilege check and header binding succeed. The request object is
		// filled the same way as in getFeedJobById.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		feedJobRequestInternal.setBusinessId(businessId);
		feedJobRequestInternal.setCollectionId(collectionId);
		feedJobRequestInternal.setAuthToken(authToken);
		feedJobRequestInternal.setFeedId(feedId);
		// As in the read handler, a fresh FeedJobRequest exists only to carry the path job id.
		feedJobRequestInternal.setFeedJobRequest(new FeedJobRequest().setJobId(feedJobId));
		
		// The return value, if any, is ignored. The handler relies solely on process finishing
		// without an exception.
		deleteFeedJobService.process(feedJobRequestInternal);
		
		// HttpStatus as the type argument is nominal, since no body is passed. The client receives
		// 204 with an empty body.
		return new ResponseEntity<HttpStatus>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Full replacement at PUT /feeds/{feedId}/jobs/{feedJobId}. It shares the
	 * 'feed/update/feedjob' privilege with the PATCH handler. Its documentation nickname is
	 * 'replaceFeedJob', while the PATCH handler uses 'updateFeedJob'.
	 */
	@ApiOperation(value = "${FeedJobController.updateFeedJob.ApiOperation.value}", 
			notes = "${FeedJobController.updateFeedJob.ApiOperation.notes}", 
			nickname = "replaceFeedJob")
	@ApiResponses({ 
		@ApiResponse(code = 202, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/feedjob', #businessId)")
	@PutMapping("/{feedId}/jobs/{feedJobId}")
	public ResponseEntity<FeedJobDTO> updateFeedJob(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedJobController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedJobController.id}", required = true) @PathVariable(value = "feedJobId", required = true) String feedJobId,
			@ApiParam(value = "${FeedJobController.updateFeedJob.ApiParam.request.value}", required = true) @RequestBody(required = true) FeedJobRequest request) 
	{
		
		// At this point the body has been bound and the 'feed/update/feedjob' check has passed for
		// this businessId.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		feedJobRequestInternal.setBusinessId(businessId);
		feedJobRequestInternal.setCollectionId(collectionId);
		feedJobRequestInternal.setAuthToken(authToken);
		feedJobRequestInternal.setFeedId(feedId);
		// The path job id is set on the client's body through setJobId, and the value that call
		// returns is what the service receives. This way the job named in the URL travels with the
		// request.
		feedJobRequestInternal.setFeedJobRequest(request.setJobId(feedJobId));

		// This is where the PUT handler goes to a different service than PATCH. The two handlers
		// build their requests identically, so the difference between full and partial update lies
		// only in which service runs.
		FeedJobDTO feedJobAPIResponse = updateFeedJobService.process(feedJobRequestInternal);

		// 202 Accepted with the DTO returned by the service.
		return new ResponseEntity<FeedJobDTO>(feedJobAPIResponse, HttpStatus.ACCEPTED);
	}
	
	/**
	 * Partial update at PATCH /feeds/{feedId}/jobs/{feedJobId}, guarded by the same
	 * 'feed/update/feedjob' privilege as PUT.
	 */
	@ApiOperation(value = "${FeedJobController.patchUpdateFeedJob.ApiOperation.value}", 
			notes = "${FeedJobController.patchUpdateFeedJob.ApiOperation.notes}", 
			nickname = "updateFeedJob")
	@ApiResponses({ 
		@ApiResponse(code = 202, message = "success"),
		@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") 
	})
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/feedjob', #businessId)")
	@PatchMapping("/{feedId}/jobs/{feedJobId}")
	public ResponseEntity<FeedJobDTO> patchUpdateFeedJob(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. A Examplecorp Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${FeedJobController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${FeedJobController.id}", required = true) @PathVariable(value = "feedJobId", required = true) String feedJobId,
			@ApiParam(value = "${FeedJobController.patchUpdateFeedJob.ApiParam.request.value}", required = true) @RequestBody(required = true) FeedJobRequest request
			) 
	{
		
		// Built exactly like the PUT request. Only the target service differs.
		FeedJobRequestInternal feedJobRequestInternal = new FeedJobRequestInternal();
		
		feedJobRequestInternal.setBusinessId(businessId);
		feedJobRequestInternal.setCollectionId(collectionId);
		feedJobRequestInternal.setAuthToken(authToken);
		feedJobRequestInternal.setFeedId(feedId);
		// As in the PUT handler, the path job id is set on the body through setJobId before it is
		// stored.
		feedJobRequestInternal.setFeedJobRequest(request.setJobId(feedJobId));

		// Which body fields count as "absent" for a partial update is decided in this service. The
		// controller passes the body through without filtering any fields.
		FeedJobDTO feedJobAPIResponse = patchFeedJobUpdateService.process(feedJobRequestInternal);

		// 202 Accepted with the service's DTO, the same status the PUT handler uses.
		return new ResponseEntity<FeedJobDTO>(feedJobAPIResponse, HttpStatus.ACCEPTED);
	}
	
}
