/*
 * Manages schedules for a feed job. It creates them, and for the on-demand status it also launches
 * a run right away. It lists them a page at a time with filters, and reads, replaces, patches and
 * deletes them. Every public method except findAllByFilter first confirms that the feed exists and
 * that a job matches the feed, job, collection and business, either through validateInput or
 * through create's own lookups. create saves a run history row, asks FeedProcessor to start the
 * job, writes the outcome back to that row, and then saves the schedule with a state set from that
 * outcome.
 */
package com.renvazo.feed.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.exception.FeedJobNotFoundException;
import com.renvazo.feed.exception.FeedNotFoundException;
import com.renvazo.feed.exception.FeedTriggerExecption;
import com.renvazo.feed.exception.ScheduleAlreadyExistsException;
import com.renvazo.feed.exception.ScheduleNotFoundException;
import com.renvazo.feed.exception.StatusTypeScheduledAlreadyExistsException;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.entity.Feed;
import com.renvazo.feed.model.entity.FeedJob;
import com.renvazo.feed.model.entity.FeedRunHistory;
import com.renvazo.feed.model.entity.QSchedule;
import com.renvazo.feed.model.entity.Schedule;
import com.renvazo.feed.model.exchange.response.PageableInfo;
import com.renvazo.feed.processor.FeedProcessor;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.processor.model.JobScheduleRequest;
import com.renvazo.feed.repository.FeedJobRepository;
import com.renvazo.feed.repository.FeedRepository;
import com.renvazo.feed.repository.FeedRunHistoryRepository;
import com.renvazo.feed.repository.ScheduleRepository;
import com.renvazo.feed.util.FeedUtil;
import com.renvazo.feed.util.PredicateUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

/**
 * Spring singleton; all collaborators are field-injected, so the class holds no per-request state.
 */
@Component
public class ScheduleProcess {

	@Autowired
	private FeedRepository feedRepository;

	@Autowired
	private ScheduleRepository scheduleRepository;

	@Autowired
	private FeedJobRepository feedJobRepository;

	@Autowired
	private FeedRunHistoryRepository feedRunHistoryRepository;

	@Autowired
	private FeedProcessor feedProcessor;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * Steps run in a fixed order: feed lookup, job lookup, validate, then the on-demand launch,
	 * and the schedule is saved last. Any status other than ONDEMAND skips the launch and is saved
	 * in the WAITING state.
	 */
	public ScheduleDO create(ScheduleDO scheduleDO, String authToken) {
		// FETCH
		Optional<Feed> feedObj = feedRepository.findByFeedId(scheduleDO.getFeedId());
		// A missing feed fails here, before the job lookup runs, so the caller sees
		// FeedNotFoundException rather than FeedJobNotFoundException.
		if (feedObj.isPresent() == false) {
			throw new FeedNotFoundException(

					scheduleDO.getFeedId());
		}
		// The job must match all four keys together; a job id that exists under another collection
		// or business is reported as not found.
		Optional<FeedJob> feedJobObj = feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
				scheduleDO.getJobId(), scheduleDO.getFeedId(), scheduleDO.getCollectionId(),
				scheduleDO.getBusinessId());
		if (feedJobObj.isPresent() == false) {
			throw new FeedJobNotFoundException(scheduleDO.getJobId());
		}
		FeedDO feedDO = new FeedDO().fromEntity(feedObj.get());
		FeedJobDO feedJobDO = new FeedJobDO().fromEntity(feedJobObj.get());
		// VALIDATE
		this.validate(scheduleDO, feedJobDO);
		// WAITING is the default; the on-demand branch below may overwrite it with RUNNING or
		// COMPLETED before the schedule is saved.
		scheduleDO.setState(ScheduleState.WAITING);
		// This single user id stamps createdBy and updatedBy on both the run history row and the
		// schedule.
		Long userId = authTokenHandler.getUserId();

		// PROCESS
		if (scheduleDO.getStatus() == ScheduleStatus.ONDEMAND) {
			// Throws ScheduleAlreadyExistsException if a RUNNING history row already exists for
			// this schedule id in the same scope, so one schedule never has two runs at once.
			this.checkForCurrentlyRunningFeed(scheduleDO);
			LocalDateTime currentTime = LocalDateTime.now();
			// This check comes before any save, so a schedule that is not yet due throws
			// FeedTriggerExecption and leaves nothing in the database.
			if (scheduleDO.isTimeToRun(currentTime)) {
				// The history row is saved in LAUNCHING state before the job is started, and the
				// job request is then built from the saved row.
				FeedRunHistory feedRunHistory = new FeedRunHistory().setCollectionId(feedJobDO.getCollectionId())
						.setBusinessId(feedJobDO.getBusinessId()).setFeedId(feedDO.getFeedId())
						.setJobId(feedJobDO.getJobId()).setScheduleId(scheduleDO.getScheduleId())
						.setStatus(FeedRunStatus.LAUNCHING).setServiceType(feedDO.getServiceType())
						.setScheduleStatus(scheduleDO.getStatus());
				feedRunHistory.setCreatedBy(userId);
				feedRunHistory.setUpdatedBy(userId);
				feedRunHistory = feedRunHistoryRepository.save(feedRunHistory);
				FeedRunHistoryDO feedRunHistoryDO = new FeedRunHistoryDO().fromEntity(feedRunHistory);
				JobScheduleRequest jobRequest = JobScheduleRequest.constructRequest(feedDO, feedJobDO, scheduleDO, feedRunHistoryDO);
				JobResponse response = feedProcessor.startJob(jobRequest, feedDO, feedJobDO, scheduleDO, authToken);
				// A response with an id counts as a launch. The row becomes RUNNING and keeps the
				// run request id and sticky cookie, and the schedule becomes RUNNING. A null
				// response or id gives UNKNOWN and a COMPLETED schedule.
				if (response != null && response.getId() != null) {
					feedRunHistoryDO.setRunRequestId(response.getId()).setStartTime(currentTime)
							.setStatus(FeedRunStatus.RUNNING).setStickyCookie(response.getStickyCookie())
							.setCreatedOn(LocalDateTime.now()).setUpdatedOn(LocalDateTime.now());
					scheduleDO.setState(ScheduleState.RUNNING);
				} else {
					feedRunHistoryDO.setStartTime(currentTime).setStatus(FeedRunStatus.UNKNOWN)
							.setCreatedOn(LocalDateTime.now()).setUpdatedOn(LocalDateTime.now());
					scheduleDO.setState(ScheduleState.COMPLETED);
				}

				// This second save writes the launch outcome onto the history row created above.
				feedRunHistoryRepository.save(feedRunHistoryDO.toEntity());
			
			} else {
				throw new FeedTriggerExecption("Job trigger failed");
			}
		}
		Schedule schedule = scheduleDO.toEntity();
		schedule.setCreatedOn(LocalDateTime.now());
		schedule.setUpdatedOn(LocalDateTime.now());
		schedule.setCreatedBy(userId);
		schedule.setUpdatedBy(userId);
		// The service type is copied from the feed, not taken from the request.
		schedule.setServiceType(feedDO.getServiceType());
		schedule = scheduleRepository.save(schedule);
		return scheduleDO.fromEntity(schedule);
	}

	
	/**
	 * Used as a regular expression in replaceAll, so every occurrence in the filter string becomes
	 * "id.identifier", including occurrences inside longer field names.
	 */
	public static final String IDENTIFIER = "identifier";
	/**
	 * Pages are 1-based for callers and 0-based for Spring. For example, page 1 with size 10
	 * becomes PageRequest.of(0, 10). A requested page of 0 gives -1, and PageRequest.of rejects it
	 * with IllegalArgumentException. Results are sorted by creation time, newest first.
	 */
	public PageableDO<ScheduleDO> findAll(ScheduleDO scheduleDO) {
		this.validateInput(scheduleDO);
		int page = scheduleDO.getPage() - 1;
		int size = scheduleDO.getSize();
		Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, FeedConstants.FIELD_CREATEDON));

		QSchedule root = QSchedule.schedule;
		// The four scope keys are always part of the query, so filters can only narrow results
		// within one feed job.
		BooleanExpression compositePredicate = root.feedId.eq(scheduleDO.getFeedId())
				.and(root.collectionId.eq(scheduleDO.getCollectionId()))
				.and(root.businessId.eq(scheduleDO.getBusinessId())).and(root.jobId.eq(scheduleDO.getJobId()));
		
		String filters = scheduleDO.getFilters();
		if(filters != null) {
			filters = filters.replaceAll(IDENTIFIER, "id.identifier");
		}
		// allOf joins the entries with AND; QueryDSL skips null entries, so a null filter
		// predicate leaves only the scope condition.
		Predicate predicate = ExpressionUtils
				.allOf(Arrays.asList(compositePredicate, PredicateUtil.getPredicate(Schedule.class, filters)));

		return loadAllScheduleDO(predicate, pageable);

	}

	/**
	 * No existence check and no scope predicate: only the filter string restricts the query, so
	 * matches can come from any feed or job.
	 */
	public PageableDO<ScheduleDO> findAllByFilter(ScheduleDO scheduleDO) {

		int page = scheduleDO.getPage() - 1;
		int size = scheduleDO.getSize();
		Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, FeedConstants.FIELD_CREATEDON));

		String filters = scheduleDO.getFilters();
		if(filters != null) {
			filters = filters.replaceAll(IDENTIFIER, "id.identifier");
		}
		Predicate predicate = ExpressionUtils
				.allOf(Arrays.asList(PredicateUtil.getPredicate(Schedule.class, filters)));

		return loadAllScheduleDO(predicate, pageable);
	}

	/**
	 * Shared by both listing methods. An empty page, including a page number past the last one,
	 * throws ScheduleNotFoundException with an empty id, so callers never receive an empty list.
	 */
	private PageableDO<ScheduleDO> loadAllScheduleDO(Predicate predicate, Pageable pageable) {
		Page<Schedule> scheduleable = null;

		scheduleable = scheduleRepository.findAll(predicate, pageable);

		if (scheduleable != null && scheduleable.iterator().hasNext()) {
			List<Schedule> schedulesEntity = FeedUtil.getListFromIterator(scheduleable.iterator());
			List<ScheduleDO> schedulesDO = new ArrayList<ScheduleDO>();

			for (Schedule schedule : schedulesEntity) {

				ScheduleDO scheduleDOtemp = new ScheduleDO();

				schedulesDO.add(scheduleDOtemp.fromEntity(schedule));
			}
			int page = scheduleable.getNumber() + 1; // page number which is 0 to n-1. so adding +1 to it.
			int size = scheduleable.getSize();
			// count is the number of rows on this page, and totalCount covers all pages. For
			// example, 23 rows with size 10 on page 3 gives count 3 and totalCount 23.
			int count = scheduleable.getNumberOfElements();
			long totalCount = scheduleable.getTotalElements();

			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			PageableDO<ScheduleDO> pageableDO = null;
			pageableDO = new PageableDO<ScheduleDO>(schedulesDO, pageableInfo);

			return pageableDO;
		} else {
			throw new ScheduleNotFoundException("");
		}
	}

	/**
	 * A null schedule id throws ScheduleNotFoundException with a null id, but only after the feed
	 * and job checks pass.
	 */
	public ScheduleDO findById(ScheduleDO scheduleDO) {
		this.validateInput(scheduleDO);
		String scheduleId = scheduleDO.getScheduleId();
		if (scheduleId != null) {
			Optional<Schedule> schedule = scheduleRepository.findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(
					scheduleDO.getScheduleId(), scheduleDO.getFeedId(), scheduleDO.getJobId(),
					scheduleDO.getCollectionId(), scheduleDO.getBusinessId());
			if (schedule.isPresent() == false) {
				throw new ScheduleNotFoundException(scheduleId);
			}
			scheduleDO = new ScheduleDO().fromEntity(schedule.get());
			return scheduleDO;
		} else {
			throw new ScheduleNotFoundException(scheduleId);
		}
	}

	public ScheduleDO delete(ScheduleDO scheduleDO) {

		// The id is read before validation, but validateInput runs before any branch uses it, so a
		// bad feed or job still fails first even for "all".
		String scheduleId = scheduleDO.getScheduleId();
		this.validateInput(scheduleDO);
		// The literal id "all" deletes every schedule in the feed, job, collection and business scope.
		if ("all".equals(scheduleId)) {
			scheduleRepository.deleteByFeedIdAndJobIdAndCollectionIdAndBusinessId(scheduleDO.getFeedId(), scheduleDO.getJobId(),
					scheduleDO.getCollectionId(), scheduleDO.getBusinessId());
			// The bulk path returns an empty ScheduleDO whose deleted flag is not set.
			return new ScheduleDO();
		}
		if (scheduleId != null) {
			Optional<Schedule> schedule = scheduleRepository.findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(
					scheduleId, scheduleDO.getFeedId(), scheduleDO.getJobId(), scheduleDO.getCollectionId(),
					scheduleDO.getBusinessId());
			if (schedule.isPresent() == false) {
				throw new ScheduleNotFoundException(scheduleId);
			}
			Schedule scheduleEntity = schedule.get();
			// Deletion uses the entity's primary key id, which is separate from the string
			// schedule id used to find it.
			scheduleRepository.deleteById(scheduleEntity.getId());
			// Returns the caller's own object with the deleted flag set, not a copy of the removed
			// entity.
			scheduleDO.setDeleted(true);
			return scheduleDO;
		} else {
			throw new ScheduleNotFoundException("");
		}
	}
	/// PUT
	public ScheduleDO update(ScheduleDO scheduleDO) {

		this.validateInput(scheduleDO);
		String scheduleId = scheduleDO.getScheduleId();
		Optional<Schedule> schedule = scheduleRepository.findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(
				scheduleDO.getScheduleId(), scheduleDO.getFeedId(), scheduleDO.getJobId(),
				scheduleDO.getCollectionId(), scheduleDO.getBusinessId());
		if (schedule.isPresent() == false) {
			// String.valueOf turns a null id into the text "null" in the exception.
			throw new ScheduleNotFoundException(String.valueOf(scheduleId));
		}
		Schedule scheduleEntity = schedule.get();
		// Full replacement: all eight editable fields are copied even when they are null, so
		// omitted fields are cleared. Identity keys, state and creation fields are not changed.
		Schedule scheduleUpdateEntity = scheduleDO.toEntity();
		scheduleEntity.setName(scheduleUpdateEntity.getName());
		scheduleEntity.setDescription(scheduleUpdateEntity.getDescription());
		scheduleEntity.setStatus(scheduleUpdateEntity.getStatus());
		scheduleEntity.setRepeatInterval(scheduleUpdateEntity.getRepeatInterval());
		scheduleEntity.setMaxRunTime(scheduleUpdateEntity.getMaxRunTime());
		scheduleEntity.setStartTime(scheduleUpdateEntity.getStartTime());
		scheduleEntity.setEndTime(scheduleUpdateEntity.getEndTime());
		scheduleEntity.setParams(scheduleUpdateEntity.getParams());
		scheduleEntity.setUpdatedBy(authTokenHandler.getUserId());
		scheduleEntity.setUpdatedOn(LocalDateTime.now());
		scheduleEntity = scheduleRepository.save(scheduleEntity);
		return scheduleDO.fromEntity(scheduleEntity);
	}

	// PATCH
	public ScheduleDO patchUpdate(ScheduleDO scheduleDO) {
		// Conditional update
		this.validateInput(scheduleDO);
		String scheduleId = scheduleDO.getScheduleId();
		Optional<Schedule> schedule = scheduleRepository.findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(
				scheduleDO.getScheduleId(), scheduleDO.getFeedId(), scheduleDO.getJobId(),
				scheduleDO.getCollectionId(), scheduleDO.getBusinessId());
		if (schedule.isPresent() == false) {
			throw new ScheduleNotFoundException(String.valueOf(scheduleId));
		}
		Schedule scheduleEntity = schedule.get();
		// Only non-null fields are copied, so a patch can change a value but cannot clear it to
		// null.
		Schedule schedulePatchUpdateEntity = scheduleDO.toEntity();

		if (schedulePatchUpdateEntity.getName() != null) {
			scheduleEntity.setName(schedulePatchUpdateEntity.getName());
		}
		if (schedulePatchUpdateEntity.getDescription() != null) {
			scheduleEntity.setDescription(schedulePatchUpdateEntity.getDescription());
		}
		if (schedulePatchUpdateEntity.getStatus() != null) {
			scheduleEntity.setStatus(schedulePatchUpdateEntity.getStatus());
		}
		if (schedulePatchUpdateEntity.getRepeatInterval() != null) {
			scheduleEntity.setRepeatInterval(schedulePatchUpdateEntity.getRepeatInterval());
		}
		if (schedulePatchUpdateEntity.getMaxRunTime() != null) {
			scheduleEntity.setMaxRunTime(schedulePatchUpdateEntity.getMaxRunTime());
		}
		if (schedulePatchUpdateEntity.getStartTime() != null) {
			scheduleEntity.setStartTime(schedulePatchUpdateEntity.getStartTime());
		}
		if (schedulePatchUpdateEntity.getEndTime() != null) {
			scheduleEntity.setEndTime(schedulePatchUpdateEntity.getEndTime());
		}
		if (schedulePatchUpdateEntity.getParams() != null) {
			scheduleEntity.setParams(schedulePatchUpdateEntity.getParams());
		}
		// The update stamp is applied even when no field changed.
		scheduleEntity.setUpdatedOn(LocalDateTime.now());
		scheduleEntity.setUpdatedBy(authTokenHandler.getUserId());
		scheduleEntity = scheduleRepository.save(scheduleEntity);
		return scheduleDO.fromEntity(scheduleEntity);
	}

	/**
	 * Public so other callers can reuse the scope check; it throws at the first failure, checking
	 * the feed before the job.
	 */
	public void validateInput(ScheduleDO scheduleDO) {
		if (feedRepository.findByFeedId(scheduleDO.getFeedId()).isPresent() == false) {

			throw new FeedNotFoundException(scheduleDO.getFeedId());
		}

		if (feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(scheduleDO.getJobId(),
				scheduleDO.getFeedId(), scheduleDO.getCollectionId(), scheduleDO.getBusinessId()).isPresent() == false) {
			throw new FeedJobNotFoundException(scheduleDO.getJobId());
		}
	}

	/**
	 * Checks run in order. An on-demand schedule for an INACTIVE job is rejected as job-not-found.
	 * The same schedule id in the scope is rejected as already existing. Only one SCHEDULED
	 * schedule is allowed per scope, and a second raises StatusTypeScheduledAlreadyExistsException
	 * naming the existing schedule.
	 */
	private void validate(ScheduleDO scheduleDO, FeedJobDO feedJobObjDO) {
		if (ScheduleStatus.ONDEMAND.equals(scheduleDO.getStatus()) && JobStatus.INACTIVE.equals(feedJobObjDO.getStatus())) {
			throw new FeedJobNotFoundException(scheduleDO.getJobId());
		}
		if (scheduleRepository
				.findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(scheduleDO.getScheduleId(),
						scheduleDO.getFeedId(), scheduleDO.getJobId(), scheduleDO.getCollectionId(),
						scheduleDO.getBusinessId())
				.isPresent()) {
			throw new ScheduleAlreadyExistsException(scheduleDO.getScheduleId());
		}
		if (ScheduleStatus.SCHEDULED.equals(scheduleDO.getStatus())) {
			Optional<Schedule> dupSchedule = scheduleRepository
					.findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndStatus(scheduleDO.getFeedId(),
							scheduleDO.getJobId(), scheduleDO.getCollectionId(), scheduleDO.getBusinessId(),
							scheduleDO.getStatus());
			if (dupSchedule.isPresent()) {
				throw new StatusTypeScheduledAlreadyExistsException(dupSchedule.get().getScheduleId());
			}
		}
	}

	private void checkForCurrentlyRunningFeed(ScheduleDO scheduleDO) {
		List<FeedRunHistory> runningFeeds = feedRunHistoryRepository
				.findByFeedIdAndJobIdAndScheduleIdAndCollectionIdAndBusinessIdAndStatus(scheduleDO.getFeedId(),
						scheduleDO.getJobId(), scheduleDO.getScheduleId(), scheduleDO.getCollectionId(),
						scheduleDO.getBusinessId(), FeedRunStatus.RUNNING);
		// A null result and an empty list both pass; only a RUNNING row found for the same
		// schedule id blocks the launch.
		if (runningFeeds != null && !runningFeeds.isEmpty()) {
			throw new ScheduleAlreadyExistsException(scheduleDO.getScheduleId());
		}
	}

}
