/*
 * Collects strings shared by the feed service: a locale parameter description, job and
 * transformation file extensions, URL scheme prefixes, a default separator and cluster name, and a
 * timestamp pattern with its formatter. It also holds header names and defaults, model, field and
 * id names, and config key affixes.
 */
package com.renvazo.feed.constant;

import java.time.format.DateTimeFormatter;

public final class FeedConstants {
	public static final String COLLECTION_ID = "collectionId";
	/**
	 * The escape runs leave three literal backslashes before each quote inside the HTML anchor of
	 * the resulting text.
	 */
	public static final String LOCALE = "API Response and error messages will be responded in the locale mentioned in this parameter. Locale needs to be mentioned in <a href=\\\\\\\"http://www.oracle.com/technetwork/java/javase/java8locales-2095355.html\\\\\\\">Java standard locale</a> format.";
	public static final String JOB_FILE_EXT = ".kjb";
	public static final String TRANS_FILE_EXT = ".ktr";

	public static final String PROTO_HTTP = "http://";
	public static final String PROTO_HTTPS = "https://";
	public static final String DEFAULT_SEPERATOR = "~";
	public static final String DEFAULT_PENTAHO_CLUSTER = "primary";
	public static final String PENTAHO_REQUEST_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
	/**
	 * Built once and shareable, since DateTimeFormatter is immutable and thread-safe; XXX writes
	 * the offset as +05:30, or Z for UTC.
	 */
	public static final DateTimeFormatter PENTAHO_REQUEST_TIME_FORMATER = DateTimeFormatter
			.ofPattern(PENTAHO_REQUEST_TIME_FORMAT);
	public static final String FEED_SERVICE_ERROR_RESPONSE_MODEL = "FeedServiceErrorResponse";
	public static final String HEADER_VERSION_ID = "x-version";
	public static final String CONST_DEFAULT_VERSION_ID = "default";
	public static final String CONST_DEFAULT_API_VERSION_ID = "8.8.1";
	public static final String JOB_STATUS_RESPONSE_ERROR = "Error while extracting response for type [class com.renvazo.feed.processor.model.JobStatusResponse]";
	public static final String JOB_FINISHED_WITH_ERROR = "Finished (with errors)";
	public static final String STICKY_COOKIE_NAME = "AWSELB";
	
	public static final String FIELD_START_TIME = "startTime";
	public static final String FIELD_CREATEDON = "createdOn";
	public static final String FIELD_UPDATEDON = "updatedOn";
	public static final String HISTORY_ID = "historyId";
	public static final String SCHEDULE_ID = "scheduleId";
	public static final String FEED_JOB_ID = "feedJobId";
	public static final String FEED_ID = "feedId";	
	
	//Config Constants
	public static final String SERVICE_CONFIG_SUFFIX = "ServiceConfig";
	public static final String LIVE_SERVICE_CONFIG_PREFIX = "live_";
	public static final String IS_CLOUD_ENVIRONMENT = "isCloudEnvironment";
	/**
	 * The empty private constructor only blocks outside instantiation; unlike Constants it does
	 * not throw.
	 */
	private FeedConstants() {
	}
}
