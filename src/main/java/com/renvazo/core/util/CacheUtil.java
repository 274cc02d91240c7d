package com.renvazo.core.util;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Removes entries from the Redis caches, whose keys are "<cacheName>::<key>".
 */
@Component
public class CacheUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(CacheUtil.class);

	private final StringRedisTemplate redisTemplate;

	public CacheUtil(StringRedisTemplate redisTemplate) {
		this.redisTemplate = redisTemplate;
	}

	/**
	 * Deletes the keys of the cache that match "<cacheName>::<keyPattern>*"; true when it deleted
	 * any.
	 */
	public boolean clearCache(String cacheName, String keyPattern) {
		LOGGER.debug("### {} {} ###", "clearCache", "Entered");
		boolean toRet = false;
		// keyPattern is a prefix within the cache: with cacheName orders and keyPattern 12,
		// orders::12 and orders::123 both match.
		Set<String> keys = redisTemplate.keys(StringUtil.mergeStrings(cacheName, "::", keyPattern, "*"));
		if (keys != null && !keys.isEmpty()) {
			Long deleted = redisTemplate.delete(keys);
			// False when nothing matched or when the delete removed no key.
			toRet = deleted != null && deleted > 0;
		}
		LOGGER.info("Cache {} cleared of {} : {}", cacheName, keyPattern, toRet);
		LOGGER.debug("### {} {} ###", "clearCache", "Exit");
		return toRet;
	}
}
