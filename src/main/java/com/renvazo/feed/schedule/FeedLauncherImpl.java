/*
 * Drives one schedule of one feed job on each call to launch. It first checks the run stored as
 * RUNNING against the feed processor, closing it when it has finished or cancelling it when it has
 * run too long, and only then may start a new run. Each closed run gets an end time and final
 * status, an end event sent through rabbitMqProcess, and saved history and schedule documents. The
 * feed, job and schedule objects held in fields are shared by all methods and are replaced between
 * passes through updateDomainObjects.
 */
package com.renvazo.feed.schedule;

import com.mongodb.BasicDBObject;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.entity.FeedRunHistory;
import com.renvazo.feed.model.event.Payload;
import com.renvazo.feed.process.RabbitMqProcess;
import com.renvazo.feed.processor.FeedProcessor;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.processor.model.JobScheduleRequest;
import com.renvazo.feed.processor.model.JobStatusResponse;
import com.renvazo.feed.repository.FeedRunHistoryRepository;
import com.renvazo.feed.repository.ScheduleRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class to launch new feed, verify running feeds and kill/complete which ever required.
 *
 */
public class FeedLauncherImpl implements FeedLauncher {

	private static final Logger LOGGER = LoggerFactory.getLogger(FeedLauncherImpl.class);
	private RabbitMqProcess rabbitMqProcess;
	private FeedProcessor feedProcessor;
	private ScheduleRepository scheduleRepository;
	private FeedRunHistoryRepository feedRunHistoryRepository;
	private FeedDO feedDO;
	private FeedJobDO feedJobDO;
	/**
	 * Changed in place by launch and the run checks before being saved, so state set here carries
	 * to the saved schedule.
	 */
	private ScheduleDO scheduleDO;

	public FeedLauncherImpl(FeedDO feedDO, FeedJobDO feedJobDO, ScheduleDO scheduleDO, FeedProcessor feedProcessor, ScheduleRepository scheduleRepository,
			FeedRunHistoryRepository feedRunHistoryRepository, RabbitMqProcess rabbitMqProcess) {
		this.feedDO = feedDO;
		this.feedJobDO = feedJobDO;
		this.scheduleDO = scheduleDO;
		this.feedProcessor = feedProcessor;
		this.scheduleRepository = scheduleRepository;
		this.feedRunHistoryRepository = feedRunHistoryRepository;
		this.rabbitMqProcess = rabbitMqProcess;
	}

	/**
	 * Main entry to launch new feed, verify running feeds and kill/complete which ever required.
	 */
	public synchronized boolean launch(LocalDateTime currentTime) {
		// Must come first: closing a finished or overdue run makes stillRunning false, which lets
		// a new run start in the same pass.
		boolean stillRunning = processRunningFeeds(currentTime);
		boolean launched = false;

		// BooleanUtils.isTrue counts null as false, so unless parallel runs are switched on, a run
		// still RUNNING blocks this launch; with the switch on, a run starts whenever the schedule
		// says it is time.
		if ((BooleanUtils.isTrue(feedDO.getAllowParllelExecution()) || !stillRunning) && isTimeToRun(currentTime)) {
			LOGGER.info("Launching feed : {}", scheduleDO.getId());

			FeedRunHistory feedRunHistory = new FeedRunHistory().setCollectionId(feedJobDO.getCollectionId()).setBusinessId(feedJobDO.getBusinessId())
					.setFeedId(feedDO.getFeedId()).setJobId(feedJobDO.getJobId()).setScheduleId(scheduleDO.getScheduleId()).setStatus(FeedRunStatus.LAUNCHING)
					.setServiceType(feedJobDO.getServiceType()).setScheduleStatus(scheduleDO.getStatus());
			feedRunHistory.setCreatedOn(LocalDateTime.now());
			feedRunHistory.setUpdatedOn(LocalDateTime.now());
			feedRunHistory.setCreatedBy(scheduleDO.getCreatedBy());
			feedRunHistory.setUpdatedBy(scheduleDO.getUpdatedBy());
			// The LAUNCHING record is saved before the processor is called, so the request built
			// below carries the stored run history returned by save.
			feedRunHistory = feedRunHistoryRepository.save(feedRunHistory);

			FeedRunHistoryDO feedRunHistoryDO = new FeedRunHistoryDO().fromEntity(feedRunHistory);
			JobScheduleRequest jobRequest = JobScheduleRequest.constructRequest(feedDO, feedJobDO, scheduleDO, feedRunHistoryDO);
			JobResponse response = feedProcessor.startJob(jobRequest, feedDO, feedJobDO, scheduleDO, null);
			String runRequestId = response != null ? response.getId() : null;

			// No answer or a null id from the processor counts as a failed launch; the run is kept
			// as UNKNOWN and not marked running.
			if (runRequestId != null) {
				// The run request id and sticky cookie are kept so later status and stop calls
				// reach the same job.
				feedRunHistoryDO.setRunRequestId(runRequestId).setStartTime(currentTime).setStatus(FeedRunStatus.RUNNING).setStickyCookie(response.getStickyCookie());
				scheduleDO.setLastRunTime(currentTime).setState(ScheduleState.RUNNING);
				launched = true;
			} else {
				feedRunHistoryDO.setStartTime(currentTime).setStatus(FeedRunStatus.UNKNOWN);

				// If feed type is ondemand is set state to COMPLETED if launch is failed
				if (scheduleDO.getStatus() == ScheduleStatus.ONDEMAND) {
					scheduleDO.setState(ScheduleState.COMPLETED);
				} else if (scheduleDO.getStatus() == ScheduleStatus.SCHEDULED) {
					// Back to WAITING so a scheduled feed is tried again when its time next comes;
					// statuses other than ONDEMAND and SCHEDULED keep their current state.
					scheduleDO.setState(ScheduleState.WAITING);
				}

				LOGGER.error("Feed launching failed");
			}

			// Both outcomes save the schedule and overwrite the LAUNCHING record with a RUNNING or
			// UNKNOWN one.
			scheduleRepository.save(scheduleDO.toEntity());
			feedRunHistoryRepository.save(feedRunHistoryDO.toEntity());
		}

		LOGGER.info("Feed Status: {}", launched);
		return launched;
	}

	/**
	 * Cancels a run that has outlived the schedule's limit: stop reaches the processor only if the
	 * status is not complete, then the run is marked CANCELLED at currentTime, the end event is
	 * sent and both documents are saved.
	 */
	private void killLongRunningFeed(FeedRunHistoryDO runningSchedule, JobStatusResponse status, LocalDateTime currentTime) {

		stop(runningSchedule, status);

		// If feed type is ondemand is set state to KILLED if feed is already running and long running
		if (scheduleDO.getStatus() == ScheduleStatus.ONDEMAND) {
			scheduleDO.setState(ScheduleState.KILLED);
		} else if (scheduleDO.getStatus() == ScheduleStatus.SCHEDULED) {
			scheduleDO.setState(ScheduleState.WAITING);
		}

		runningSchedule.setEndTime(currentTime);
		runningSchedule.setStatus(FeedRunStatus.CANCELLED);

		FeedRunHistory feedRunHistory = runningSchedule.toEntity();
		Payload payload = rabbitMqProcess.createPayload(feedJobDO, scheduleDO, feedRunHistory);
		String routingkey = rabbitMqProcess.createRoutingKey(feedJobDO, scheduleDO, "end");
		// The event is sent before the saves, so if a save fails the event has already gone out.
		rabbitMqProcess.publishMessage(payload, "FeedEndEvent", scheduleDO.getCollectionId(), routingkey, null);
		feedRunHistoryRepository.save(feedRunHistory);
		scheduleRepository.save(scheduleDO.toEntity());
	}

	/**
	 * Returns the processor's reply, or null when the status already reports complete and no stop
	 * request is sent; status must not be null because isComplete is called on it.
	 */
	public JobResponse stop(FeedRunHistoryDO runningSchedule, JobStatusResponse status) {
		LOGGER.info("Stoping Feed : {}", scheduleDO.getId());

		JobResponse toRet = null;
		if (!status.isComplete()) {
			LOGGER.info("Canceling Feed : {}", scheduleDO.getId());
			toRet = feedProcessor.stopJob(feedDO, runningSchedule.getRunRequestId(), runningSchedule.getStickyCookie());
		}

		LOGGER.info("Stopped Feed : {}", scheduleDO.getId());
		return toRet;
	}

	public FeedDO getFeed() {
		return feedDO;
	}

	public void updateDomainObjects(FeedDO feedDO, FeedJobDO feedJobDO, ScheduleDO scheduleDO) {
		this.feedDO = feedDO;
		this.feedJobDO = feedJobDO;
		this.scheduleDO = scheduleDO;
	}

	@Override
	public boolean isRunning() {
		boolean toRet = false;
		List<FeedRunHistory> currentRunningFeeds = feedRunHistoryRepository.findByFeedIdAndJobIdAndScheduleIdAndCollectionIdAndBusinessIdAndStatus(feedDO.getFeedId(),
				feedJobDO.getJobId(), scheduleDO.getScheduleId(), scheduleDO.getCollectionId(), scheduleDO.getBusinessId(), FeedRunStatus.RUNNING);
		if (currentRunningFeeds != null && !currentRunningFeeds.isEmpty()) {
			toRet = true;
		}
		return toRet;
	}

	private FeedRunHistoryDO getRunningFeed() {
		FeedRunHistoryDO toRet = null;
		LOGGER.info("Looking up running feed : {} {} {} {}", feedDO.getFeedId(), feedJobDO.getJobId(), scheduleDO.getScheduleId(), FeedRunStatus.RUNNING);

		List<FeedRunHistory> currentRunningFeeds = feedRunHistoryRepository.findByFeedIdAndJobIdAndScheduleIdAndCollectionIdAndBusinessIdAndStatus(feedDO.getFeedId(),
				feedJobDO.getJobId(), scheduleDO.getScheduleId(), scheduleDO.getCollectionId(), scheduleDO.getBusinessId(), FeedRunStatus.RUNNING);
		if (currentRunningFeeds != null && !currentRunningFeeds.isEmpty()) {
			// When several runs are RUNNING, only the first in the returned list is checked on
			// this pass.
			toRet = new FeedRunHistoryDO().fromEntity(currentRunningFeeds.get(0));
		}
		return toRet;
	}

	private JobStatusResponse getStatus(FeedRunHistoryDO runningSchedule) {
		return feedProcessor.getJobStatus(feedDO, runningSchedule.getRunRequestId(), runningSchedule.getStickyCookie());
	}

	private boolean isTimeToRun(LocalDateTime currentTime) {
		return scheduleDO.isTimeToRun(currentTime);
	}

	/**
	 * Returns whether a run should still count as active. A RUNNING run that is alive and past the
	 * schedule's limit is cancelled and gives false; a completed one is closed and gives false;
	 * one that is neither stays true, as does no status reply. With no RUNNING run the result is
	 * false.
	 */
	private boolean processRunningFeeds(LocalDateTime currentTime) {
		boolean running = false;
		FeedRunHistoryDO runningFeed = getRunningFeed();
		if (runningFeed != null) {
			running = true;
			JobStatusResponse status = getStatus(runningFeed);
			// Without an answer from the processor the run stays running until a later pass.
			if (status == null) {
				return running;
			}
			// The overdue check comes before the completion check; if the status also reports
			// complete, stop sends no cancel request and the run still ends as CANCELLED.
			if (status.isFeedAlive() && scheduleDO.isLongRunning(runningFeed.getStartTime(), currentTime)) {
				killLongRunningFeed(runningFeed, status, currentTime);
				running = false;
			} else if (status.isComplete()) {
				runningFeed.setEndTime(currentTime);

				if (status.hasError()) {
					runningFeed.setStatus(FeedRunStatus.ERROR);
				} else {
					runningFeed.setStatus(FeedRunStatus.COMPLETE);
				}

				// If feed type is ondemand set state to complete if feed is complete and not scheduled.
				if (scheduleDO.getStatus() == ScheduleStatus.ONDEMAND) {
					scheduleDO.setState(ScheduleState.COMPLETED);
				} else if (scheduleDO.getStatus() == ScheduleStatus.SCHEDULED) {
					scheduleDO.setState(ScheduleState.WAITING);
				}

				FeedRunHistory feedRunHistory = runningFeed.toEntity();
				// The processor log goes into the summary before the entity is published and
				// saved, so both carry it.
				updateErrorLog(feedRunHistory, status);
				Payload payload = rabbitMqProcess.createPayload(feedJobDO, scheduleDO, feedRunHistory);
				String routingkey = rabbitMqProcess.createRoutingKey(feedJobDO, scheduleDO, "end");
				rabbitMqProcess.publishMessage(payload, "FeedEndEvent", scheduleDO.getCollectionId(), routingkey, null);
				feedRunHistoryRepository.save(feedRunHistory);
				scheduleRepository.save(scheduleDO.toEntity());
				running = false;
			}
		}

		return running;
	}

	/**
	 * Reuses an existing summary or starts an empty one; append puts the log under the key log,
	 * replacing any earlier value, so only the latest log is kept.
	 */
	private static void updateErrorLog(FeedRunHistory feedRunHistory, JobStatusResponse status) {
		BasicDBObject summary = new BasicDBObject();
		if (feedRunHistory.getSummary() != null) {
			summary = feedRunHistory.getSummary();
		}
		summary.append("log", status.getLog());
		feedRunHistory.setSummary(summary);
	}
}
