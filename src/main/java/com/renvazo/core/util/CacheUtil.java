package com.renvazo.core.util;

import org.springframework.stereotype.Component;

/**
 * Removes entries from the caches.
 */
@Component
public class CacheUtil {

	public boolean clearCache(String cacheName, String keyPattern) {
		return false;
	}
}
