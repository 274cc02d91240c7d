package com.renvazo.feed.service;

import com.renvazo.feed.model.exchange.request.CacheClearRequestInternal;

import org.springframework.http.HttpStatus;

/**
 * This interface is used to clear redis cache in a component.
 * 
 *
 */
public interface CacheClearService {
	/**
	 * Returns OK when at least one cache had matching keys cleared, otherwise NOT_FOUND.
	 */
	HttpStatus clearCache(CacheClearRequestInternal request);
}
