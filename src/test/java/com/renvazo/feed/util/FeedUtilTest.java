/*
 * Checks that FeedUtil.parseForStickyCookieValue keeps only a cookie's leading name=value pair and
 * drops its attributes.
 */
package com.renvazo.feed.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;

public class FeedUtilTest {

	@Test
	public void stickyCookieIsSentAsNameAndValueOnly() {
		assertThat(FeedUtil.parseForStickyCookieValue("AWSELB=X1Y2;PATH=/;MAX-AGE=3600")).isEqualTo("AWSELB=X1Y2");
		// A lone SESSION cookie with no attributes must give null, not its own text.
		assertThat(FeedUtil.parseForStickyCookieValue("SESSION=abc")).isNull();
	}
}
