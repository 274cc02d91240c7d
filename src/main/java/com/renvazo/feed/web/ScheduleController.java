/*
 * Serves HTTP endpoints under /feeds for creating, listing, reading, replacing, patching and
 * deleting schedules that sit under a feed's job. Each handler copies the request's headers, query
 * parameters and path variables into a new ScheduleRequestInternal. It passes that object to the
 * process method of one injected service and wraps the result in a ResponseEntity with a fixed
 * status. The seven service fields are injected once and shared by all requests, while each call
 * builds its own request object. Every handler is guarded by a Spring Security expression on the
 * business id, evaluated before the handler body runs.
 */
package com.renvazo.feed.web;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.exchange.request.ScheduleRequest;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.model.exchange.response.SchedulesAPIResponse;
import com.renvazo.feed.service.CreateScheduleService;
import com.renvazo.feed.service.DeleteScheduleService;
import com.renvazo.feed.service.FindAllScheduleByFilterService;
import com.renvazo.feed.service.FindAllScheduleService;
import com.renvazo.feed.service.FindScheduleService;
import com.renvazo.feed.service.PatchUpdateScheduleService;
import com.renvazo.feed.service.UpdateScheduleService;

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

@SwaggerDefinition(info = @Info(title = "Schedule Entity", version = "v8.0", description = "Schedule Entity"))
@Api(value = "schedule", tags = { "Job Schedules" })
@RestController
@RequestMapping("/feeds")
public class ScheduleController {

	// Services are set by Spring field injection after construction, so they stay null if this
	// class is created with new outside the container, as in a plain unit test. Each service is
	// called from exactly one handler in this class.
	@Autowired
	private CreateScheduleService createScheduleService;

	// Backs the list endpoint scoped to one feed and job. Its request carries the collection,
	// business, feed and job ids together with filters and paging.
	@Autowired
	private FindAllScheduleService findAllScheduleService;

	// Backs the list endpoint whose path has no feed or job segment. The request it receives from
	// this controller carries only the token, filters and paging.
	@Autowired
	private FindAllScheduleByFilterService findAllScheduleByFilterService;

	// Backs the single-schedule GET. It receives the feed, job and schedule ids plus the caller's
	// scope.
	@Autowired
	private FindScheduleService findScheduleService;

	// Backs DELETE. Nothing it returns is used by the controller; only a normal return versus an
	// exception matters here.
	@Autowired
	private DeleteScheduleService deleteScheduleService;

	// Backs PUT. It receives the full request body with the path schedule id applied to it.
	@Autowired
	private UpdateScheduleService updateScheduleService;

	// Backs PATCH, while updateScheduleService backs PUT. Both receive requests built the same
	// way, so any difference between a full and a partial update lies inside the services.
	@Autowired
	private PatchUpdateScheduleService patchScheduleUpdateService;

	// POST handler. Spring method security evaluates the @PreAuthorize expression before the body,
	// binding #businessId to the businessId argument by name. If the expression yields false, the
	// body never runs and no service is called, so renaming that parameter without changing the
	// expression would break the check. Spring rejects a request missing x-auth-token,
	// x-collection-id or businessId, or carrying a non-numeric businessId, before this method is
	// entered. The version header falls back to FeedConstants.CONST_DEFAULT_API_VERSION_ID when
	// absent.
	@ApiOperation(value = "${ScheduleController.createSchedule.ApiOperation.value}", notes = "${ScheduleController.createSchedule.ApiOperation.notes}", nickname = "createSchedule")
	@ApiResponses({ @ApiResponse(code = 201, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/create/schedule', #businessId)")
	@PostMapping(value = "/{feedId}/jobs/{jobId}/schedules")
	public ResponseEntity<ScheduleDTO> createSchedule(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${ScheduleController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${ScheduleController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${ScheduleController.createSchedule.ApiParam.request.value}", required = true) @RequestBody(required = true) ScheduleRequest request) {
		// A new request object per call keeps concurrent requests from sharing data through the
		// single controller instance.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		// For POST /feeds/f1/jobs/j1/schedules?businessId=7, the lines below set feedId "f1",
		// jobId "j1" and businessId 7, alongside the collection header value.
		scheduleRequestInternal.setCollectionId(collectionId);
		// This is the same businessId the @PreAuthorize expression already checked, so the service
		// works on the business the caller was authorized for.
		scheduleRequestInternal.setBusinessId(businessId);
		// The x-auth-token header value is forwarded as received; this controller neither parses
		// nor inspects it.
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFeedId(feedId);
		scheduleRequestInternal.setJobId(jobId);
		// The body is attached as deserialized. Unlike the other single-schedule handlers, no
		// schedule id is applied here, because the create path has no scheduleId segment.
		scheduleRequestInternal.setScheduleRequest(request);
		scheduleRequestInternal.setAuthToken(authToken);
		// Exceptions from the service are not caught here. They propagate to Spring's exception
		// handling, so the 201 below is sent only when process returns normally.
		ScheduleDTO scheduleAPIResponse = this.createScheduleService
				.process(scheduleRequestInternal);
		// The DTO returned by the service becomes the body, with status 201 Created to match the
		// code declared in @ApiResponses.
		return new ResponseEntity(scheduleAPIResponse, HttpStatus.CREATED);
	}

	// GET list scoped to one feed and job. filters is optional and arrives as the raw query value,
	// or null when absent. page and size default to 1 and 10, so GET
	// /feeds/f1/jobs/j1/schedules?businessId=7 reaches the service with page 1 and size 10. The
	// parameter description says pages start at 1. Neither value is range-checked here, so 0 or a
	// negative number reaches the service unchanged.
	@ApiOperation(value = "${ScheduleController.findAllSchedule.ApiOperation.value}", notes = "${ScheduleController.findAllSchedule.ApiOperation.notes}", nickname = "getSchedules")
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/schedule', #businessId)")
	@GetMapping(value = "/{feedId}/jobs/{jobId}/schedules")
	public ResponseEntity<SchedulesAPIResponse> findAllSchedule(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${ScheduleController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${ScheduleController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${FILTER_DESC_NEW}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size) {
		// Built like the single-schedule requests but without a ScheduleRequest. The list criteria
		// travel as filters, page and size on the internal request itself.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		scheduleRequestInternal.setCollectionId(collectionId);
		scheduleRequestInternal.setBusinessId(businessId);
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFeedId(feedId);
		scheduleRequestInternal.setJobId(jobId);
		scheduleRequestInternal.setFilters(filters);
		// page and size are copied as received: page 3 and size 25 reach the service as exactly 3
		// and 25, with no conversion to an offset in this method.
		scheduleRequestInternal.setPage(page);
		scheduleRequestInternal.setSize(size);
		// The service's response is returned as is with 200 OK. An empty result is whatever the
		// service produces; this method raises no 404 for it.
		SchedulesAPIResponse schedulesAPIResponse = this.findAllScheduleService
				.process(scheduleRequestInternal);
		return new ResponseEntity(schedulesAPIResponse, HttpStatus.OK);
	}

	// GET list across feeds and jobs, served at /feeds/jobs/schedules. Its path has three segments
	// against five for the scoped list, so the two mappings cannot match the same URL. hidden =
	// true keeps it out of the generated Swagger docs but leaves the endpoint reachable. It uses
	// the same 'feed/viewall/schedule' check on businessId as the scoped list and takes no
	// collection header.
	@ApiOperation(value = "${ScheduleController.findAllSchedule.ApiOperation.value}", notes = "${ScheduleController.findAllSchedule.ApiOperation.notes}", nickname = "getSchedules", hidden = true)
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/viewall/schedule', #businessId)")
	@GetMapping(value = "/jobs/schedules")
	public ResponseEntity<SchedulesAPIResponse> findAllScheduleByFilter(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "${FILTER_DESC_NEW}", required = false) @RequestParam(value = "filters", required = false) String filters,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", defaultValue = "1", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", defaultValue = "10", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") int size) {
		// Only the token, filters and paging are set. businessId serves only the @PreAuthorize
		// check and is not copied, and the service gets no feed, job or collection id from this
		// handler.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFilters(filters);
		scheduleRequestInternal.setPage(page);
		scheduleRequestInternal.setSize(size);
		// Paging defaults are the same as in the scoped list: with page 2 and size 10 the service
		// is asked for the second page of ten.
		SchedulesAPIResponse schedulesAPIResponse = this.findAllScheduleByFilterService
				.process(scheduleRequestInternal);
		// Wrapped in 200 OK exactly like the scoped list, so clients can read both responses as
		// SchedulesAPIResponse.
		return new ResponseEntity(schedulesAPIResponse, HttpStatus.OK);
	}

	// GET one schedule by feed, job and schedule id, guarded by the 'feed/view/schedule' privilege
	// on businessId. The version header is accepted with the same default as in every other
	// handler.
	@ApiOperation(value = "${ScheduleController.getScheduleById.ApiOperation.value}", notes = "${ScheduleController.getScheduleById.ApiOperation.notes}", nickname = "getSchedule")
	@ApiResponses({ @ApiResponse(code = 200, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/view/schedule', #businessId)")
	@GetMapping(value = "/{feedId}/jobs/{jobId}/schedules/{scheduleId}")
	public ResponseEntity<ScheduleDTO> getScheduleById(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${ScheduleController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${ScheduleController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${ScheduleController.id}", required = true) @PathVariable(value = "scheduleId", required = true) String scheduleId) {
		// Scope fields are copied the same way as in createSchedule, so the service sees the same
		// collection, business and token values for this schedule.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		scheduleRequestInternal.setCollectionId(collectionId);
		scheduleRequestInternal.setBusinessId(businessId);
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFeedId(feedId);
		scheduleRequestInternal.setJobId(jobId);
		// The path schedule id is wrapped in a new ScheduleRequest, and the value returned by the
		// chained setScheduleId call is what gets attached. For /feeds/f1/jobs/j1/schedules/s9 the
		// service receives feedId f1, jobId j1 and scheduleId s9, with no other ScheduleRequest
		// data set by this handler.
		scheduleRequestInternal.setScheduleRequest(new ScheduleRequest().setScheduleId(scheduleId));
		// Handling of a schedule that does not exist is left to the service. This method answers
		// 200 whenever process returns.
		ScheduleDTO scheduleAPIResponse = this.findScheduleService
				.process(scheduleRequestInternal);
		return new ResponseEntity(scheduleAPIResponse, HttpStatus.OK);
	}

	// DELETE handler. @ResponseStatus(NO_CONTENT) and the returned ResponseEntity both give 204.
	// When a ResponseEntity is returned, Spring sends the entity's status, so changing only the
	// annotation would not change the response.
	@ApiOperation(value = "${ScheduleController.deleteSchedule.ApiOperation.value}", notes = "${ScheduleController.deleteSchedule.ApiOperation.notes}", nickname = "deleteSchedule")
	@ApiResponses({ @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/delete/schedule', #businessId)")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	@DeleteMapping(value = "/{feedId}/jobs/{jobId}/schedules/{scheduleId}")
	public ResponseEntity<HttpStatus> deleteSchedule(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${ScheduleController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${ScheduleController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${ScheduleController.id}", required = true) @PathVariable(value = "scheduleId", required = true) String scheduleId) {

		// Built the same way as for the single GET, so lookup and delete hand their services
		// identically shaped requests.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		scheduleRequestInternal.setCollectionId(collectionId);
		scheduleRequestInternal.setBusinessId(businessId);
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFeedId(feedId);
		scheduleRequestInternal.setJobId(jobId);
		// As in getScheduleById, the schedule id from the path reaches the service only inside a
		// new ScheduleRequest carrying nothing else from this handler.
		scheduleRequestInternal.setScheduleRequest(new ScheduleRequest().setScheduleId(scheduleId));
		// The service call is the only step with an effect. Reaching the next line means it
		// returned without throwing.
		this.deleteScheduleService.process(scheduleRequestInternal);
		// A 204 response has no body, so the ResponseEntity is built from the status alone.
		return new ResponseEntity(HttpStatus.NO_CONTENT);
	}

	// PUT replaces a schedule and requires a body, which Spring deserializes into ScheduleRequest
	// before this method runs. A request with no body is rejected by Spring. On a normal return
	// the answer is 202 Accepted with the service's DTO.
	@ApiOperation(value = "${ScheduleController.updateSchedule.ApiOperation.value}", notes = "${ScheduleController.updateSchedule.ApiOperation.notes}", nickname = "replaceSchedule")
	@ApiResponses({ @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/schedule', #businessId)")
	@PutMapping(value = "/{feedId}/jobs/{jobId}/schedules/{scheduleId}")
	public ResponseEntity<ScheduleDTO> updateSchedule(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${ScheduleController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${ScheduleController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${ScheduleController.id}", required = true) @PathVariable(value = "scheduleId", required = true) String scheduleId,
			@RequestBody(required = true) ScheduleRequest request) {
		// Scope fields are copied just as in the other single-schedule handlers. Only the request
		// body and the service differ.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		scheduleRequestInternal.setCollectionId(collectionId);
		scheduleRequestInternal.setBusinessId(businessId);
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFeedId(feedId);
		scheduleRequestInternal.setJobId(jobId);
		// The path id is applied through setScheduleId after deserialization, so it is set last,
		// after whatever id the body carried. The value returned by that call is what gets
		// attached.
		scheduleRequestInternal.setScheduleRequest(request.setScheduleId(scheduleId));
		// Exceptions from the service propagate uncaught, as in every handler here.
		ScheduleDTO scheduleAPIResponse = this.updateScheduleService
				.process(scheduleRequestInternal);
		// Answers 202 Accepted with the service's DTO, matching the 202 declared in @ApiResponses.
		return new ResponseEntity(scheduleAPIResponse, HttpStatus.ACCEPTED);
	}

	// PATCH shares the PUT path and the same 'feed/update/schedule' privilege, so a caller allowed
	// to replace a schedule may also patch it. The order of @PatchMapping and @PreAuthorize
	// differs from the other handlers, but Spring reads annotations regardless of order.
	@ApiOperation(value = "${ScheduleController.patchUpdateSchedule.ApiOperation.value}", notes = "${ScheduleController.patchUpdateSchedule.ApiOperation.notes}", nickname = "updateSchedule")
	@ApiResponses({ @ApiResponse(code = 202, message = "success"),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found") })
	@PatchMapping(value = "/{feedId}/jobs/{jobId}/schedules/{scheduleId}")
	@PreAuthorize("hasPrivilegeForBusinessById('feed/update/schedule', #businessId)")
	public ResponseEntity<ScheduleDTO> patchUpdateSchedule(
			@ApiParam(value = "${HEADER_VERSION_ID_DESCRIPTION}", required = false) @RequestHeader(value = FeedConstants.HEADER_VERSION_ID, required = false, defaultValue = FeedConstants.CONST_DEFAULT_API_VERSION_ID) String versionId,
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Examplecorp to launch a commerce store or a digital experience. An Examplecorp instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) long businessId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) String authToken,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) String collectionId,
			@ApiParam(value = "${ScheduleController.feedId}", required = true) @PathVariable(value = "feedId", required = true) String feedId,
			@ApiParam(value = "${ScheduleController.jobId}", required = true) @PathVariable(value = "jobId", required = true) String jobId,
			@ApiParam(value = "${ScheduleController.id}", required = true) @PathVariable(value = "scheduleId", required = true) String scheduleId,
			@RequestBody(required = true) ScheduleRequest request) {
		// Built exactly as in updateSchedule, so the only thing separating PATCH from PUT is which
		// service receives the request.
		ScheduleRequestInternal scheduleRequestInternal = new ScheduleRequestInternal();
		scheduleRequestInternal.setCollectionId(collectionId);
		scheduleRequestInternal.setBusinessId(businessId);
		scheduleRequestInternal.setAuthToken(authToken);
		scheduleRequestInternal.setFeedId(feedId);
		scheduleRequestInternal.setJobId(jobId);
		// As with PUT, the path schedule id is applied to the deserialized body before the body is
		// attached.
		scheduleRequestInternal.setScheduleRequest(request.setScheduleId(scheduleId));
		// Only the patch service is called here; the PUT service plays no part in this handler.
		ScheduleDTO scheduleAPIResponse = this.patchScheduleUpdateService
				.process(scheduleRequestInternal);
		// Returns 202 Accepted with the DTO, the same status as PUT.
		return new ResponseEntity(scheduleAPIResponse, HttpStatus.ACCEPTED);
	}

}
