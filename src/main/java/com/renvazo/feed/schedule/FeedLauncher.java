/*
 * Contract for a launcher bound to one feed, job and schedule: launch checks the current run and
 * may start a new one at the given time, stop cancels a run, and updateDomainObjects swaps in
 * fresher data before the next launch.
 */
package com.renvazo.feed.schedule;

import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.processor.model.JobStatusResponse;

import java.time.LocalDateTime;

public interface FeedLauncher {

	public boolean launch(LocalDateTime currentTime);

	public JobResponse stop(FeedRunHistoryDO runningSchedule, JobStatusResponse status);

	public FeedDO getFeed();

	public void updateDomainObjects(FeedDO feedDO, FeedJobDO feedJobDO, ScheduleDO scheduleDO);

	public boolean isRunning();
}
