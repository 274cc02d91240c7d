/*
 * Every 30 seconds loads all feeds, each feed's ACTIVE jobs and each job's schedules in RUNNING or
 * WAITING state, then hands each schedule to a FeedLauncher. Launchers are kept in memory by feed,
 * job and schedule id, so one launcher handles a given schedule across passes and gets the newly
 * loaded data before each launch. Schedules are handled one after another, each with its own
 * current time.
 */
package com.renvazo.feed.schedule;

import com.renvazo.core.util.StringUtil;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.entity.Feed;
import com.renvazo.feed.model.entity.FeedJob;
import com.renvazo.feed.model.entity.Schedule;
import com.renvazo.feed.process.RabbitMqProcess;
import com.renvazo.feed.processor.FeedProcessor;
import com.renvazo.feed.repository.FeedJobRepository;
import com.renvazo.feed.repository.FeedRepository;
import com.renvazo.feed.repository.FeedRunHistoryRepository;
import com.renvazo.feed.repository.ScheduleRepository;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * Main class to laoad, launch, verify and control all feeds.
 *
 */
@Component
public class FeedScheduler {

    private static final Logger LOGGER = LoggerFactory.getLogger(FeedScheduler.class);

    @Autowired
    private FeedJobRepository feedJobRepository;

    @Autowired
    private FeedRepository feedRepository;

    @Autowired
    private ScheduleRepository scheduleRepository;

    @Autowired
    private FeedRunHistoryRepository feedRunHistoryRepository;

    @Autowired
    private FeedProcessor feedProcessor;
    
    @Autowired
    private RabbitMqProcess rabbitMqProcess;

    /**
     * Keyed by feed id, job id and schedule id joined with the default separator; entries are only
     * added here, so launchers stay after their schedules leave RUNNING or WAITING.
     */
    private final Map<String, FeedLauncher> runnerCache = new HashMap<>();

    /**
     * Starts feed scheduler.
     */
    @Scheduled(fixedRate = 30000)
    public void schedule() {
        LOGGER.info("Loading all feeds@{}", System.currentTimeMillis());
        // With fixedRate 30000, Spring starts a pass every 30,000 ms, that is 30 seconds, counted
        // from the start of the previous pass.
        List<Feed> feeds = feedRepository.findAll();

        if (feeds != null && !feeds.isEmpty()) {
            processFeeds(feeds);
        }
    }

    /**
     * To process feed.
     * @param feeds
     */
    private void processFeeds(List<Feed> feeds) {

        for (Feed feed : feeds) {
            // Only ACTIVE jobs are loaded; feeds with none are skipped.
            List<FeedJob> feedJobs = feedJobRepository.findByFeedIdAndStatus(feed.getFeedId(), JobStatus.ACTIVE);
            if (feedJobs != null && !feedJobs.isEmpty()) {
                processFeedJobs(feed, feedJobs);
            }
        }
    }

    /**
     * To process feed jobs.
     * @param feed
     * @param feedJobs
     */
    private void processFeedJobs(Feed feed, List<FeedJob> feedJobs) {

        for (FeedJob feedJob : feedJobs) {
            // Schedules in other states, such as COMPLETED or KILLED, are not loaded, so their
            // launchers are no longer called.
            List<Schedule> schedules = scheduleRepository.findByFeedIdAndJobIdAndStateIn(feed.getFeedId(), feedJob.getJobId(),
                    Arrays.asList(ScheduleState.RUNNING, ScheduleState.WAITING));
            if (schedules != null && !schedules.isEmpty()) {
                processSchedules(feed, feedJob, schedules);
            }
        }
    }

    /**
     * To process schedules.
     * @param feed
     * @param feedJob
     * @param schedules
     */
    private void processSchedules(Feed feed, FeedJob feedJob, List<Schedule> schedules) {
        schedules.forEach(schedule -> checkAndExecute(feed, feedJob, schedule));
    }

    /**
     * To verify and execute the feed launcher.
     * @param feed
     * @param feedJob
     * @param schedule
     */
    private void checkAndExecute(Feed feed, FeedJob feedJob, Schedule schedule) {

        // Read once for each schedule and passed down, so the running-run check and the
        // time-to-run check inside launch use the same instant.
        LocalDateTime currentTime = LocalDateTime.now();

        FeedDO feedDO = new FeedDO().fromEntity(feed);
        FeedJobDO feedJobDO = new FeedJobDO().fromEntity(feedJob);
        ScheduleDO scheduleDO = new ScheduleDO().fromEntity(schedule);

        // Ids f1, j1 and s1 give f1, the separator, j1, the separator, s1, so the key stays the
        // same on every pass while the ids stay the same.
        String key = StringUtil.mergeStrings(feedDO.getId(), FeedConstants.DEFAULT_SEPERATOR, feedJobDO.getId(), FeedConstants.DEFAULT_SEPERATOR, scheduleDO.getId());

        FeedLauncher feedLauncher = runnerCache.get(key);
        if (feedLauncher == null) {
            feedLauncher = new FeedLauncherImpl(feedDO, feedJobDO, scheduleDO, feedProcessor, scheduleRepository, feedRunHistoryRepository, rabbitMqProcess);
            runnerCache.put(key, feedLauncher);
        } else {
            // The cached launcher gets this pass's copies, so launch sees any state saved since
            // the last pass.
            feedLauncher.updateDomainObjects(feedDO, feedJobDO, scheduleDO);
        }
        feedLauncher.launch(currentTime);

    }

}
