/*
 * Contract for running a feed's job on an execution engine. startJob launches a run for a feed,
 * job and schedule with an auth token. The other three act on that run by its run id and a sticky
 * cookie.
 */
package com.renvazo.feed.processor;

import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.processor.model.JobScheduleRequest;
import com.renvazo.feed.processor.model.JobStatusResponse;

public interface FeedProcessor {
	public JobResponse startJob(JobScheduleRequest request,FeedDO feed,FeedJobDO feedJob,ScheduleDO schedule,String authToken);

	public JobResponse stopJob(FeedDO feed, String runId, String stickyCookie);

	public JobStatusResponse getJobStatus(FeedDO feed, String runId, String stickyCookie);

	public JobResponse removeJob(FeedDO feed, String runId, String stickyCookie);

}
