/*
 * Holds a shared SLF4J debug format and the markers for its second slot; for example "Constants"
 * with METHOD_EXCEPTION logs "### Constants Exception ###".
 */
package com.renvazo.feed.constant;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constants : Defines Commonly used constant values across the Service
 */
public final class Constants {

	// Log File Constants
	private static final Logger LOGGER = LoggerFactory.getLogger(Constants.class);

	public static final String DEBUG_MESSAGE_FORMAT = "### {} {} ###";
	public static final String METHOD_ENTERED = "Entered";
	public static final String METHOD_EXITED = "Exit";
	public static final String METHOD_EXCEPTION = "Exception";

	/**
	 * Any construction, even reflective, logs a debug line and then throws.
	 */
	private Constants() {
		LOGGER.debug(DEBUG_MESSAGE_FORMAT, "Constants", METHOD_EXCEPTION);
		throw new IllegalStateException("Utility class");
	}

}
