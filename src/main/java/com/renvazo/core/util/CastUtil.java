package com.renvazo.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Conversions between objects and their JSON form.
 */
public final class CastUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(CastUtil.class);

	/**
	 * One mapper serves every call and is never reconfigured after construction, so concurrent
	 * calls may share it.
	 */
	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

	private CastUtil() {
	}

	/**
	 * The object as JSON; null when it cannot be written.
	 */
	public static String toJSON(Object object) {
		LOGGER.debug("### {} {} ###", "toJSON", "Entered");
		String toRet = null;
		// A null object is written as the text null. Only a write failure returns null, so callers
		// must check for it.
		try {
			toRet = OBJECT_MAPPER.writeValueAsString(object);
		} catch (JsonProcessingException exception) {
			LOGGER.error("Invalid Json", exception);
		}
		LOGGER.debug("### {} {} ###", "toJSON", "Exit");
		return toRet;
	}
}
