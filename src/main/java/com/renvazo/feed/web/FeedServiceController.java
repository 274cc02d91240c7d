/*
 * Serves a liveness check over HTTP: a GET to /feeds/ping returns a text line holding the current
 * server time. The Swagger annotations describe the API, and the operation's value and notes are
 * resolved from property placeholders. The controller keeps no state.
 */
package com.renvazo.feed.web;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes api endpoints
 */
@SwaggerDefinition(info = @Info(title = "Feed Service", version = "v8.0", description = "Feed Service"))
@Api(value = "feed", tags = "Ping")
@RestController
@RequestMapping(value = "/feeds")
public class FeedServiceController {
    /**
     * Test endpoint to ensure the feed service is running properly
     * @return ping response
     */
    @GetMapping(value = "/ping")
    @ApiOperation(value = "${FeedServiceController.ping.ApiOperation.value}", notes = "${FeedServiceController.ping.ApiOperation.notes}", response = String.class)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "success"),
            @ApiResponse(code = 404, message = "the resource you are trying to reach is not found")
    })
    public String ping() {
        // The value is milliseconds since the epoch from the server clock, so successive calls
        // give different strings, such as "feed is pinging : 12345".
        return String.format("feed is pinging : %s", System.currentTimeMillis());
    }

}
