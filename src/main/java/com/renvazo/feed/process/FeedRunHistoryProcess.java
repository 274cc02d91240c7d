/*
 * Stores and queries feed run history records through the history repository. Every public method
 * except findAllByFilter and validateDependencies itself first calls validateDependencies, which
 * throws unless the feed and its job exist. findAll and findAllByFilter build a QueryDSL
 * predicate, turn the caller's one-based page into Spring's zero-based page sorted by start time
 * descending, and hand off to loadAllFeedRunHistoryDO, which converts entities and reports paging
 * back one-based. findById, delete, update and patchUpdate always scope the lookup by feed, job,
 * collection and business as well as id, so a record stored under another scope is reported as not
 * found.
 */
package com.renvazo.feed.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.exception.FeedJobNotFoundException;
import com.renvazo.feed.exception.FeedNotFoundException;
import com.renvazo.feed.exception.FeedRunHistoryNotFoundException;
import com.renvazo.feed.exception.ScheduleNotFoundException;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.entity.FeedRunHistory;
import com.renvazo.feed.model.entity.QFeedRunHistory;
import com.renvazo.feed.model.exchange.response.PageableInfo;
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

@Component
public class FeedRunHistoryProcess {
	
	@Autowired
	private FeedRunHistoryRepository feedRunHistoryRepository;

	@Autowired
	private FeedRepository feedRepository;

	@Autowired
	private ScheduleRepository scheduleRepository;
	
	@Autowired
	private FeedJobRepository feedJobRepository;

	/**
	 * Filter field name that findAll and findAllByFilter rewrite to id.identifier before the
	 * filter text is parsed, so the filter reaches the property under the entity's id.
	 */
	public static final String IDENTIFIER = "identifier";
	
	/**
	 * Creates FeedRunHistory after validating its feed, job and schedule
	 * @param feedRunHistoryDO
	 * @return
	 */
	public FeedRunHistoryDO create(FeedRunHistoryDO feedRunHistoryDO) {
		// Runs before the schedule check, so a missing feed or job is reported ahead of a missing
		// schedule.
		validateDependencies(feedRunHistoryDO);
		
		// The schedule must match on all five keys; a schedule id that exists under another feed,
		// job, collection or business counts as missing.
		if (!scheduleRepository.findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(
				feedRunHistoryDO.getScheduleId(), feedRunHistoryDO.getFeedId(), feedRunHistoryDO.getJobId(),
				feedRunHistoryDO.getCollectionId(), feedRunHistoryDO.getBusinessId()).isPresent()) {
			throw new ScheduleNotFoundException(feedRunHistoryDO.getScheduleId());
		}
		
		FeedRunHistory feedRunHistory = feedRunHistoryDO.toEntity();
		// Created and updated times come from two separate now() calls, so they can differ very
		// slightly.
		feedRunHistory.setCreatedOn(LocalDateTime.now());
		feedRunHistory.setUpdatedOn(LocalDateTime.now());
		feedRunHistory = feedRunHistoryRepository.save(feedRunHistory);
		// The saved entity, with any values the repository assigned on save, is mapped back
		// through fromEntity for the caller.
		return feedRunHistoryDO.fromEntity(feedRunHistory);
	}
	
	/**
	 * Find all FeedRunHistorys by filter specified
	 * @param feedRunHistoryDO
	 * @return
	 */
	public PageableDO<FeedRunHistoryDO> findAll(FeedRunHistoryDO feedRunHistoryDO) {
		validateDependencies(feedRunHistoryDO);
		// The caller's page is one-based, so page 1 becomes Spring's page 0; a page of 0 or less
		// gives a negative index, which PageRequest.of rejects with IllegalArgumentException, as
		// it does a size below 1.
		int page = feedRunHistoryDO.getPage()-1;
		int size = feedRunHistoryDO.getSize();
		//Specify the sort condition in the Pageable object
		Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, FeedConstants.FIELD_START_TIME));
		
		//Add filters into clauses using each property from the feedRunHistoryDO along with the filters property
		QFeedRunHistory root = QFeedRunHistory.feedrunhistory;
		// Feed, collection, business and job always narrow the search, as in findById and delete.
		BooleanExpression compositePredicate = root.feedId.eq(feedRunHistoryDO.getFeedId())
				   										  .and(root.collectionId.eq(feedRunHistoryDO.getCollectionId()))
				   										  .and(root.businessId.eq(feedRunHistoryDO.getBusinessId()))
				   										  .and(root.jobId.eq(feedRunHistoryDO.getJobId()));
		
		// Schedule id narrows the search only when it is present and non-empty; otherwise runs
		// from every schedule of the job are returned.
		if(null != feedRunHistoryDO.getScheduleId() && !feedRunHistoryDO.getScheduleId().isEmpty()) {
			compositePredicate = compositePredicate.and(root.scheduleId.eq(feedRunHistoryDO.getScheduleId()));
		}
		String filters = feedRunHistoryDO.getFilters();
		if (filters != null) {
			// replaceAll treats IDENTIFIER as a regex and prefixes every occurrence in the filter
			// text, including one inside a longer word.
			filters = filters.replaceAll(IDENTIFIER, "id." + IDENTIFIER);
		}
		// allOf ANDs the fixed scope with the predicate PredicateUtil builds from the filter text,
		// so filters can only narrow the scoped results.
		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(compositePredicate, PredicateUtil.getPredicate(FeedRunHistory.class, filters)));
		return loadAllFeedRunHistoryDO(predicate, pageable);
	}
	
	/**
	 * it search all the feed run history based on the filter 
	 * @param feedRunHistoryDO
	 * @return
	 */
	public PageableDO<FeedRunHistoryDO> findAllByFilter(FeedRunHistoryDO feedRunHistoryDO) {
		// There is no dependency check and no scope predicate here: only the filter text limits
		// the results, so they can span feeds, jobs and collections.
		int page = feedRunHistoryDO.getPage()-1;
		int size = feedRunHistoryDO.getSize();
		//Specify the sort condition in the Pageable object
		Pageable pageable = PageRequest.of(page, size, new Sort(Sort.Direction.DESC, FeedConstants.FIELD_START_TIME));
		String filters = feedRunHistoryDO.getFilters();
		if (filters != null) {
			filters = filters.replaceAll(IDENTIFIER, "id." + IDENTIFIER);
		}
		Predicate predicate = ExpressionUtils.allOf(
				Arrays.asList(PredicateUtil.getPredicate(FeedRunHistory.class, filters)));
		return loadAllFeedRunHistoryDO(predicate, pageable);
	}
	
	/**
	 * Populate FeedRunHistory list from DB
	 * @param predicate
	 * @param pageable
	 * @return
	 */
	private PageableDO<FeedRunHistoryDO> loadAllFeedRunHistoryDO(Predicate predicate, Pageable pageable){
		ArrayList<FeedRunHistoryDO> feedRunHistorysDO = null;
		Page<FeedRunHistory> feedRunHistoryable = null;
		// The repository applies paging and sorting in the query, so only the current page's
		// entities are loaded and converted.
		feedRunHistoryable = feedRunHistoryRepository.findAll(predicate, pageable);
		
		PageableDO<FeedRunHistoryDO> pageableDO = null;
		// When the repository returns no page, the method returns null rather than an empty
		// PageableDO.
		if (feedRunHistoryable != null) {
			//create domain object which contains all the listed feedRunHistory objects
			List<FeedRunHistory> feedRunHistorysEntity = FeedUtil.getListFromIterator(feedRunHistoryable.iterator());
			feedRunHistorysDO = new ArrayList<>();
			for (FeedRunHistory feedRunHistory : feedRunHistorysEntity) {
				FeedRunHistoryDO feedRunHistoryDOtemp = new FeedRunHistoryDO();
				feedRunHistorysDO.add(feedRunHistoryDOtemp.fromEntity(feedRunHistory));
			}
			// Page number goes back to one-based; count is the rows on this page and totalCount
			// the rows across all pages, e.g. 25 matches at size 10 give page 3 a count of 5 and a
			// totalCount of 25.
			int page = feedRunHistoryable.getNumber()+1;
			int size = feedRunHistoryable.getSize();
			int count = feedRunHistoryable.getNumberOfElements();
			long totalCount = feedRunHistoryable.getTotalElements();
			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);
			pageableDO = new PageableDO<FeedRunHistoryDO>(feedRunHistorysDO, pageableInfo);
		}
		return pageableDO;
	}
	
	/**
	 * fetches a partucular FeedRunHistory based on the ID
	 * @param feedRunHistoryDO
	 * @return
	 */
	public FeedRunHistoryDO findById(FeedRunHistoryDO feedRunHistoryDO) {
		validateDependencies(feedRunHistoryDO);

		String id = feedRunHistoryDO.getId();
		// A null id is not looked up; it raises FeedRunHistoryNotFoundException carrying null.
		if (id != null) {
			Optional<FeedRunHistory> feedRunHistory = feedRunHistoryRepository
					.findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndId(feedRunHistoryDO.getFeedId(),
							feedRunHistoryDO.getJobId(), feedRunHistoryDO.getCollectionId(),
							feedRunHistoryDO.getBusinessId(), id);
			if (!feedRunHistory.isPresent()) {
				throw new FeedRunHistoryNotFoundException(id); // Exception if feedRunHistory doesn't exists
			}
			feedRunHistoryDO = new FeedRunHistoryDO().fromEntity(feedRunHistory.get());
			return feedRunHistoryDO;
		} else {
			throw new FeedRunHistoryNotFoundException(id);
		}
	}
	
	/**
	 * Deletes the particular FeedRunHistory based on the passed id
	 * @param feedRunHistoryDO
	 * @return
	 */
	public FeedRunHistoryDO delete(FeedRunHistoryDO feedRunHistoryDO) {
		String id = feedRunHistoryDO.getId();
		
		// The literal id all removes every run history of the feed, job, collection and business
		// instead of one record, and returns an empty FeedRunHistoryDO rather than the input
		// marked deleted.
		if("all".equals(id)){
			validateDependencies(feedRunHistoryDO);
			QFeedRunHistory root = QFeedRunHistory.feedrunhistory;
			Predicate scope = root.feedId.eq(feedRunHistoryDO.getFeedId())
					.and(root.jobId.eq(feedRunHistoryDO.getJobId()))
					.and(root.collectionId.eq(feedRunHistoryDO.getCollectionId()))
					.and(root.businessId.eq(feedRunHistoryDO.getBusinessId()));
			// Matching entities are loaded first and then passed to deleteAll; when nothing
			// matches, nothing is deleted and no exception is raised.
			feedRunHistoryRepository.deleteAll(feedRunHistoryRepository.findAll(scope));
			return new FeedRunHistoryDO();
		}
		else {
			validateDependencies(feedRunHistoryDO);
			if (id != null) {
				Optional<FeedRunHistory> feedRunHistory = feedRunHistoryRepository
						.findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndId(feedRunHistoryDO.getFeedId(),
								feedRunHistoryDO.getJobId(), feedRunHistoryDO.getCollectionId(),
								feedRunHistoryDO.getBusinessId(), id);
				if (!feedRunHistory.isPresent()) {
					throw new FeedRunHistoryNotFoundException(String.valueOf(id)); // Exception if feedRunHistory doesn't exists
				}
				FeedRunHistory feedRunHistoryEntity = feedRunHistory.get();

				// Deletes by the id of the loaded entity, which the scoped lookup above confirmed
				// belongs to this feed and job.
				feedRunHistoryRepository.deleteById(feedRunHistoryEntity.getId());
				// The input object, marked deleted, is returned instead of a mapping of the
				// removed entity.
				feedRunHistoryDO.setDeleted(true);
				return feedRunHistoryDO;
	
			} else {
				throw new FeedRunHistoryNotFoundException(id);
			}
		}
	}

	/**
	 * Updates feedRunHistory matching passed id
	 * with specified properties
	 * 
	 * @param feedRunHistoryDO
	 * @return
	 */
	public FeedRunHistoryDO update(FeedRunHistoryDO feedRunHistoryDO) {
		validateDependencies(feedRunHistoryDO);

		String id = feedRunHistoryDO.getId();
		Optional<FeedRunHistory> feedRunHistory = feedRunHistoryRepository.findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndId(
				feedRunHistoryDO.getFeedId(), feedRunHistoryDO.getJobId(), feedRunHistoryDO.getCollectionId(), feedRunHistoryDO.getBusinessId(), id);
		if (!feedRunHistory.isPresent()) {
			throw new FeedRunHistoryNotFoundException(String.valueOf(id)); //Exception if feedRunHistory doesn't exist
		}

		FeedRunHistory feedRunHistoryEntity = feedRunHistory.get();
		// Full replace: all five mutable fields are copied even when null, so fields the caller
		// omits are cleared; scope keys and createdOn keep their stored values.
		feedRunHistoryEntity.setRunRequestId(feedRunHistoryDO.getRunRequestId());
		feedRunHistoryEntity.setStartTime(feedRunHistoryDO.getStartTime());
		feedRunHistoryEntity.setEndTime(feedRunHistoryDO.getEndTime());
		feedRunHistoryEntity.setStatus(feedRunHistoryDO.getStatus());
		feedRunHistoryEntity.setSummary(feedRunHistoryDO.getSummary());
		feedRunHistoryEntity.setUpdatedOn(LocalDateTime.now());
		feedRunHistoryEntity = feedRunHistoryRepository.save(feedRunHistoryEntity); // update existing object in the db
		return feedRunHistoryDO.fromEntity(feedRunHistoryEntity);
	}
	
	/**
	 * patchUpdate the feedRunHistory matching passed id,
	 * setting only the specified (non-null) properties
	 * 
	 * @param feedRunHistoryDO
	 * @return
	 */
	public FeedRunHistoryDO patchUpdate(FeedRunHistoryDO feedRunHistoryDO) {
		validateDependencies(feedRunHistoryDO);

		String id = feedRunHistoryDO.getId();
		Optional<FeedRunHistory> feedRunHistory = feedRunHistoryRepository.findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndId(
				feedRunHistoryDO.getFeedId(), feedRunHistoryDO.getJobId(), feedRunHistoryDO.getCollectionId(), feedRunHistoryDO.getBusinessId(), id);
		if (!feedRunHistory.isPresent()) {
			throw new FeedRunHistoryNotFoundException(String.valueOf(id)); //Exception if feedRunHistory doesn't exist
		}

		FeedRunHistory feedRunHistoryEntity = feedRunHistory.get();
		// Values are read through toEntity so they arrive in the entity's own types; each field is
		// copied only when non-null, so a patch can never set a field to null.
		FeedRunHistory feedRunHistoryPatchUpdateEntity = feedRunHistoryDO.toEntity();
		if (feedRunHistoryPatchUpdateEntity.getRunRequestId() != null) {
			feedRunHistoryEntity.setRunRequestId(feedRunHistoryPatchUpdateEntity.getRunRequestId());
		}
		if (feedRunHistoryPatchUpdateEntity.getStartTime() != null) {
			feedRunHistoryEntity.setStartTime(feedRunHistoryPatchUpdateEntity.getStartTime());
		}
		if (feedRunHistoryPatchUpdateEntity.getEndTime() != null) {
			feedRunHistoryEntity.setEndTime(feedRunHistoryPatchUpdateEntity.getEndTime());
		}
		if (feedRunHistoryPatchUpdateEntity.getStatus() != null) {
			feedRunHistoryEntity.setStatus(feedRunHistoryPatchUpdateEntity.getStatus());
		}
		if (feedRunHistoryPatchUpdateEntity.getSummary() != null) {
			feedRunHistoryEntity.setSummary(feedRunHistoryPatchUpdateEntity.getSummary());
		}
		// updatedOn is refreshed even when the patch supplied no field.
		feedRunHistoryEntity.setUpdatedOn(LocalDateTime.now());
		feedRunHistoryEntity = feedRunHistoryRepository.save(feedRunHistoryEntity); // update existing object in the db
		return feedRunHistoryDO.fromEntity(feedRunHistoryEntity);
	}

	/**
	 * Checks that the feed and the feed job referenced by the passed object exist
	 * @param feedRunHistoryDO
	 */
	public void validateDependencies(FeedRunHistoryDO feedRunHistoryDO) {
		// The feed is checked by feed id alone, then the job by job, feed, collection and business
		// together; the first missing one throws, so a missing feed hides any problem with the
		// job.
		if (!feedRepository.findByFeedId(feedRunHistoryDO.getFeedId()).isPresent()) {
			throw new FeedNotFoundException(feedRunHistoryDO.getFeedId());
		}
		if (!feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
				feedRunHistoryDO.getJobId(), feedRunHistoryDO.getFeedId(),
				feedRunHistoryDO.getCollectionId(), feedRunHistoryDO.getBusinessId()).isPresent()) {
			throw new FeedJobNotFoundException(feedRunHistoryDO.getJobId());
		}
	}
}
