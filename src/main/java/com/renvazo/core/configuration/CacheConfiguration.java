package com.renvazo.core.configuration;

import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;

/**
 * Turns caching on; the cache manager is Redis's, with the caches of spring.cache.cache-names.
 */
@Configuration
@EnableCaching
public class CacheConfiguration {

}
