/*
 * Manages feed jobs, which are records that belong to one parent feed and are keyed by job id,
 * feed id, collection id and business id together. Every operation except the filter-only search
 * first calls validate to load the parent feed, so an unknown feed id fails with
 * FeedNotFoundException before any job lookup. Create, update and patch also require the request's
 * service type to agree with the feed's, then stamp audit times and the user id from
 * AuthTokenHandler before saving. Both list searches share loadAllFeedJobDO, which turns a Spring
 * Data page into a PageableDO and treats an empty page as not found.
 */
package com.renvazo.feed.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.constant.FeedJobResponseCode;
import com.renvazo.feed.exception.FeedJobAlreadyExistsException;
import com.renvazo.feed.exception.FeedJobNotFoundException;
import com.renvazo.feed.exception.FeedNotFoundException;
import com.renvazo.feed.exception.InvalidServiceTypeException;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.entity.Feed;
import com.renvazo.feed.model.entity.FeedJob;
import com.renvazo.feed.model.entity.QFeedJob;
import com.renvazo.feed.model.exchange.response.PageableInfo;
import com.renvazo.feed.repository.FeedJobRepository;
import com.renvazo.feed.repository.FeedRepository;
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
public class FeedJobProcess {

	@Autowired
	private FeedJobRepository feedJobRepository;

	@Autowired
	private FeedRepository feedRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * Rejects a job whose service type differs from its feed's, or whose four-part key already
	 * exists, then saves it with both the creation and update stamps set to the current user.
	 */
	public FeedJobDO create(FeedJobDO feedJobDO) {
		Optional<Feed> feedObj = validate(feedJobDO);

		// validate throws when the feed is missing, so the Optional is always present here.
		Feed feed = feedObj.get();
		if (!feed.getServiceType().equals(feedJobDO.getServiceType())) {
			throw new InvalidServiceTypeException(feedJobDO.getServiceType());
		}

		// Uniqueness is per job id within one feed, collection and business combination; the same
		// job id under another collection is a separate job.
		Optional<FeedJob> feedJobAlreadyExists = feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
				feedJobDO.getJobId(), feedJobDO.getFeedId(), feedJobDO.getCollectionId(), feedJobDO.getBusinessId());

		if (feedJobAlreadyExists.isPresent()) {
			throw new FeedJobAlreadyExistsException(FeedJobResponseCode.FEEDJOB_ALREADY_EXISTS_FOR_COLLECTION.getCode(),
					feedJobDO.getJobId());
		}

		FeedJob feedJob = feedJobDO.toEntity();

		// createdOn and updatedOn come from two separate now calls, so they can differ by a tiny
		// amount.
		feedJob.setCreatedOn(LocalDateTime.now());

		feedJob.setUpdatedOn(LocalDateTime.now());

		Long userId = authTokenHandler.getUserId();

		feedJob.setCreatedBy(userId);

		feedJob.setUpdatedBy(userId);

		feedJob = feedJobRepository.save(feedJob);

		// The returned object is built from the saved entity, so it carries any values the
		// repository assigned on save.
		return feedJobDO.fromEntity(feedJob);
	}

	/**
	 * Lists the jobs of one feed, collection and business, newest first, narrowed further by the
	 * caller's filter string.
	 */
	public PageableDO<FeedJobDO> findAll(FeedJobDO feedJobDO) {
		validate(feedJobDO);

		// Request pages are 1-based while PageRequest is 0-based, so page 3 with size 20 asks for
		// rows 40 to 59; a page of 0 gives index -1, which PageRequest rejects.
		Pageable pageable = PageRequest.of(feedJobDO.getPage() - 1, feedJobDO.getSize(),
				new Sort(Sort.Direction.DESC, FeedConstants.FIELD_CREATEDON));
		QFeedJob root = QFeedJob.feedjob;
		BooleanExpression compositePredicate = root.feedId.eq(feedJobDO.getFeedId())
				.and(root.collectionId.eq(feedJobDO.getCollectionId()))
				.and(root.businessId.eq(feedJobDO.getBusinessId()));

		String filters = feedJobDO.getFilters();
		// allOf joins the scoping condition and the filter predicate with AND, skipping either one
		// that is null.
		Predicate predicate = ExpressionUtils.allOf(Arrays.asList(compositePredicate,
				PredicateUtil.getPredicate(FeedJob.class, filters)));

		return loadAllFeedJobDO(predicate, pageable);
	}

	/**
	 * Unlike findAll, this skips feed validation and any feed, collection or business scoping, so
	 * it searches every job that matches the filter string.
	 */
	public PageableDO<FeedJobDO> findAllByFilter(FeedJobDO feedJobDO) {
		Pageable pageable = PageRequest.of(feedJobDO.getPage() - 1, feedJobDO.getSize(),
				new Sort(Sort.Direction.DESC, FeedConstants.FIELD_CREATEDON));

		String filters = feedJobDO.getFilters();
		Predicate predicate = ExpressionUtils
				.allOf(Arrays.asList(PredicateUtil.getPredicate(FeedJob.class, filters)));

		return loadAllFeedJobDO(predicate, pageable);
	}

	/**
	 * Shared by both searches: converts each entity on the page to a fresh FeedJobDO and attaches
	 * the page metadata.
	 */
	private PageableDO<FeedJobDO> loadAllFeedJobDO(Predicate predicate, Pageable pageable) {
		Page<FeedJob> feedJobable = feedJobRepository.findAll(predicate, pageable);
		// A page beyond the last one is also empty, so asking past the end raises
		// FeedJobNotFoundException rather than returning an empty list.
		if (feedJobable != null && feedJobable.iterator().hasNext()) {
			List<FeedJob> feedJobsEntity = FeedUtil.getListFromIterator(feedJobable.iterator());

			ArrayList<FeedJobDO> feedJobsDO = new ArrayList<>();
			for (FeedJob feedJob : feedJobsEntity) {
				FeedJobDO feedJobDOtemp = new FeedJobDO();
				feedJobsDO.add(feedJobDOtemp.fromEntity(feedJob));
			}
			// Converts the 0-based page index back to the caller's 1-based numbering, so index 2
			// is reported as page 3.
			int page = feedJobable.getNumber() + 1;
			int size = feedJobable.getSize();
			// count is the number of rows on this page, which can be below size on the last page,
			// while totalCount spans all pages.
			int count = feedJobable.getNumberOfElements();
			long totalCount = feedJobable.getTotalElements();

			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);

			PageableDO<FeedJobDO> pageableDO = null;
			pageableDO = new PageableDO<>(feedJobsDO, pageableInfo);

			return pageableDO;
		} else {
			throw new FeedJobNotFoundException("");
		}
	}

	/**
	 * Looks up one job by the full four-part key; a null job id is reported as not found without
	 * querying.
	 */
	public FeedJobDO findById(FeedJobDO feedJobDO) {
		validate(feedJobDO);
		String jobId = feedJobDO.getJobId();
		if (jobId != null) {
			Optional<FeedJob> feedJob = feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
					feedJobDO.getJobId(), feedJobDO.getFeedId(), feedJobDO.getCollectionId(),
					feedJobDO.getBusinessId());
			if (!feedJob.isPresent()) {
				throw new FeedJobNotFoundException(jobId);
			}
			feedJobDO = new FeedJobDO().fromEntity(feedJob.get());
		} else {
			throw new FeedJobNotFoundException(jobId);
		}
		return feedJobDO;
	}

	/**
	 * Deletes by the entity's own id after finding it by the four-part key, so only the matched
	 * record is removed.
	 */
	public FeedJobDO delete(FeedJobDO feedJobDO) {
		String jobId;
		validate(feedJobDO);
		jobId = feedJobDO.getJobId();
		if (jobId != null) {
			Optional<FeedJob> feedJob = feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
					feedJobDO.getJobId(), feedJobDO.getFeedId(), feedJobDO.getCollectionId(),
					feedJobDO.getBusinessId());
			if (!feedJob.isPresent()) {
				throw new FeedJobNotFoundException(String.valueOf(jobId));
			}

			FeedJob feedJobEntity = feedJob.get();
			feedJobRepository.deleteById(feedJobEntity.getId());

		} else {
			throw new FeedJobNotFoundException("");
		}
		// Returns the caller's request object flagged as deleted, not the removed record's stored
		// values.
		feedJobDO.setDeleted(true);
		return feedJobDO;
	}

	/**
	 * Replaces the editable fields in full: name, description, status, job params and service type
	 * are copied even when null, while the keys and creation stamps stay as stored.
	 */
	public FeedJobDO update(FeedJobDO feedJobDO) {
		Optional<Feed> feedObj = validate(feedJobDO);

		Feed feed = feedObj.get();
		// Unlike patchUpdate, a null service type is rejected here; the copy below sets the
		// service type unconditionally.
		if (feedJobDO.getServiceType() == null || !feed.getServiceType().equals(feedJobDO.getServiceType())) {
			throw new InvalidServiceTypeException(feedJobDO.getServiceType());
		}
		String jobId = feedJobDO.getJobId();
		Optional<FeedJob> feedJob = feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
				feedJobDO.getJobId(), feedJobDO.getFeedId(), feedJobDO.getCollectionId(), feedJobDO.getBusinessId());
		if (!feedJob.isPresent()) {
			throw new FeedJobNotFoundException(String.valueOf(jobId));
		}
		FeedJob feedJobEntity = feedJob.get();

		FeedJob feedJobUpdateEntity = feedJobDO.toEntity();

		feedJobEntity.setName(feedJobUpdateEntity.getName());

		feedJobEntity.setDescription(feedJobUpdateEntity.getDescription());

		feedJobEntity.setStatus(feedJobUpdateEntity.getStatus());

		feedJobEntity.setJobParams(feedJobUpdateEntity.getJobParams());

		feedJobEntity.setServiceType(feedJobUpdateEntity.getServiceType());
		feedJobEntity.setUpdatedOn(LocalDateTime.now());

		feedJobEntity.setUpdatedBy(authTokenHandler.getUserId());

		feedJobEntity = feedJobRepository.save(feedJobEntity);
		return feedJobDO.fromEntity(feedJobEntity);
	}

	/**
	 * Partial update: only fields that are non-null in the request overwrite the stored job; the
	 * service type may be omitted, but if given it must match the feed's.
	 */
	public FeedJobDO patchUpdate(FeedJobDO feedJobDO) {
		Optional<Feed> feedObj = validate(feedJobDO);

		Feed feed = feedObj.get();
		if (feedJobDO.getServiceType() != null && !feed.getServiceType().equals(feedJobDO.getServiceType())) {
			throw new InvalidServiceTypeException(feedJobDO.getServiceType());
		}
		String jobId = feedJobDO.getJobId();
		Optional<FeedJob> feedJob = feedJobRepository.findByJobIdAndFeedIdAndCollectionIdAndBusinessId(
				feedJobDO.getJobId(), feedJobDO.getFeedId(), feedJobDO.getCollectionId(), feedJobDO.getBusinessId());
		if (!feedJob.isPresent()) {
			throw new FeedJobNotFoundException(String.valueOf(jobId));
		}
		FeedJob feedJobEntity = feedJob.get();

		FeedJob feedJobPatchUpdateEntity = feedJobDO.toEntity();

		if (feedJobPatchUpdateEntity.getName() != null) {
			feedJobEntity.setName(feedJobPatchUpdateEntity.getName());
		}

		if (feedJobPatchUpdateEntity.getDescription() != null) {
			feedJobEntity.setDescription(feedJobPatchUpdateEntity.getDescription());
		}

		if (feedJobPatchUpdateEntity.getStatus() != null) {
			feedJobEntity.setStatus(feedJobPatchUpdateEntity.getStatus());
		}

		if (feedJobPatchUpdateEntity.getJobParams() != null) {
			feedJobEntity.setJobParams(feedJobPatchUpdateEntity.getJobParams());
		}

		if (feedJobPatchUpdateEntity.getServiceType() != null) {
			feedJobEntity.setServiceType(feedJobPatchUpdateEntity.getServiceType());
		}

		// The update stamp is refreshed even when no field changed.
		feedJobEntity.setUpdatedOn(LocalDateTime.now());

		feedJobEntity.setUpdatedBy(authTokenHandler.getUserId());

		feedJobEntity = feedJobRepository.save(feedJobEntity);
		return feedJobDO.fromEntity(feedJobEntity);
	}

	/**
	 * Loads the parent feed by the request's feed id and throws FeedNotFoundException when it is
	 * absent, so callers may call get on the result.
	 */
	private Optional<Feed> validate(FeedJobDO feedJobDO) {

		Optional<Feed> feedObj = feedRepository.findByFeedId(feedJobDO.getFeedId());
		if (!feedObj.isPresent()) {
			throw new FeedNotFoundException(feedJobDO.getFeedId());
		}
		return feedObj;
	}
}
