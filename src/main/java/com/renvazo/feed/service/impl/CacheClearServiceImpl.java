package com.renvazo.feed.service.impl;

import com.renvazo.core.util.CacheUtil;
import com.renvazo.feed.model.exchange.request.CacheClearRequestInternal;
import com.renvazo.feed.service.CacheClearService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * Clears keys that match a pattern from every named cache this component's cache manager knows
 * about.
 */
@Service
public class CacheClearServiceImpl implements CacheClearService {
	public static final String REDISCACHE = "/component/redis";
	@Autowired(required = false)
	private CacheManager cacheManager;
	@Autowired
	private CacheUtil cacheUtil;

	@Override
	public HttpStatus clearCache(CacheClearRequestInternal request) {
		boolean result=false;
		// With no cache key in the request the pattern stays an empty string; with key "abc" it
		// becomes "*abc".
		String catchKeyPattern="";
		if(request.getCacheKey()!=null) {
			catchKeyPattern=catchKeyPattern.concat("*").concat(request.getCacheKey());
		}
		//clearing the key pattern from every cache in the component
		if (cacheManager != null) {
			for (String cacheName : cacheManager.getCacheNames()) {
				// Blank or null cache names are skipped, so they never reach the cache utility.
				if(cacheName!=null && !cacheName.trim().isEmpty()) {
					boolean flag= cacheUtil.clearCache(cacheName,catchKeyPattern);
					// Once any cache reports a clear, later results cannot turn the overall result
					// back to false.
					if(!result) {
						result=flag;
					}
				}
			}
		}
		// NOT_FOUND means no cache reported a clear, which includes having no cache manager or no
		// cache names at all.
		if(!result){
			return HttpStatus.NOT_FOUND;
		}
		return HttpStatus.OK;
	}

}
