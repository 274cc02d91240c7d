/*
 * Puts two entries straight into the Redis-backed "feed" cache, calls /cacheClear with part of one
 * key and checks that only that entry went.
 */
package com.renvazo.feed;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * /cacheClear on the real Redis.
 */
public class CacheClearTest extends FeedTestSupport {

	@Autowired
	private CacheManager cacheManager;

	@Test
	public void matchingKeysAreRemovedAndTheRestStays() {
		Cache cache = cacheManager.getCache("feed");
		String matching = unique("catalog");
		String other = unique("search");
		cache.put(matching, "catalog feed");
		cache.put(other, "search feed");
		String token = token("feedservices/create/feed");
		try {
			// substring(3) drops the first three letters, so only a fragment of the key is sent,
			// yet the entry is still removed.
			assertThat(call(HttpMethod.GET, "/cacheClear?businessId=1&cacheKey=" + matching.substring(3), token, null)
					.getStatusCode()).isEqualTo(HttpStatus.OK);
			assertThat(cache.get(matching)).isNull();
			assertThat(cache.get(other).get()).isEqualTo("search feed");
			// Once nothing matches any more, the call answers 404.
			assertThat(call(HttpMethod.GET, "/cacheClear?businessId=1&cacheKey=" + matching, token, null)
					.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
		} finally {
			// Only the other entry needs removing here; the matching one is already gone.
			cache.evict(other);
		}
	}
}
