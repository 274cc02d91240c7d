/*
 * Holds paging limits and helpers for calls to the Kettel API configured by PentahoProperties. A
 * sticky cookie is read from the first Set-Cookie header of a JobResponse reply, reduced to
 * name=value by parseForStickyCookieValue, and sent back by getGetHeadersForKettelAPI as a Cookie
 * header.
 */
package com.renvazo.feed.util;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.properties.PentahoProperties;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

public final class FeedUtil {
	public static final int MAX_PAGE_SIZE = 50;

	private FeedUtil() {}

	/**
	 * Drains the iterator, which has no elements left afterwards.
	 */
	public static <T> List<T> getListFromIterator(Iterator<T> iterator) {
		ArrayList<T> toRet = new ArrayList<>();
		iterator.forEachRemaining(toRet::add);
		return toRet;
	}
	
	/**
	 * Pages count from 1, and size must lie between 1 and MAX_PAGE_SIZE, so (1, 50) passes while
	 * (0, 10) and (1, 51) fail.
	 */
	public static boolean isValidPageAndSize(int page, int size) {
		return page >= 1 &&  size > 0 && size <= MAX_PAGE_SIZE;
	}
	
	/**
	 * Returns null when the response, its headers, or a Set-Cookie header is absent. Only the
	 * first Set-Cookie value is examined.
	 */
	public static String getStickyCookieFromResponse(ResponseEntity<JobResponse> response) {
		String toRet = null;
		if(response != null && response.getHeaders() != null &&  response.getHeaders().containsKey("Set-Cookie")) {
			String cookieValue = response.getHeaders().getFirst("Set-Cookie");		
			toRet = parseForStickyCookieValue(cookieValue);
		}
		return toRet;
		
	}

	public static String parseForStickyCookieValue(String cookieValue) {
		String toRet = null;
		if(cookieValue != null) {
			// HttpCookie.parse throws IllegalArgumentException when the header is not a valid
			// cookie string.
			List<HttpCookie> cookies = HttpCookie.parse(cookieValue);
			if(cookies != null && !cookies.isEmpty()) {
				// The name match is exact and case-sensitive, and the first cookie with that name
				// wins.
				Optional<HttpCookie> stickyCookieOptional = cookies.stream().filter(cookie -> cookie.getName().equals(FeedConstants.STICKY_COOKIE_NAME)).findFirst();
				if(stickyCookieOptional.isPresent()) {
					// The Cookie header of the later calls carries the plain name=value form.
					toRet = stickyCookieOptional.get().getName() + "=" + stickyCookieOptional.get().getValue();
				}
			}
		}
		return toRet;
	}
	
	/**
	 * POST calls send form-encoded bodies with the configured Authorization value.
	 */
	public static HttpHeaders getPostHeadersForKettelAPI(PentahoProperties pentahoProperties) {
		HttpHeaders headers = new HttpHeaders();
		headers.add("Authorization", pentahoProperties.getAuthorizationHeader());
		headers.add("Content-Type", "application/x-www-form-urlencoded");
	    return headers;
	}
	
	public static HttpHeaders getGetHeadersForKettelAPI(PentahoProperties pentahoProperties, String stickyCookie) {
		HttpHeaders headers = new HttpHeaders();
		headers.add("Authorization", pentahoProperties.getAuthorizationHeader());
		headers.setAccept(Arrays.asList(MediaType.APPLICATION_XML));

		// With a null sticky cookie, no Cookie header is sent at all.
		if (stickyCookie != null) {
			headers.add("Cookie", stickyCookie);
		}
	    return headers;
	}
	
}
