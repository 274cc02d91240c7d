/*
 * Manages feeds, which are identified by a feed id that is separate from the repository's own id.
 * Create enforces two uniqueness rules, one feed per feed id and one feed per job path, and stamps
 * the creation and update audit fields with the current user from AuthTokenHandler. Update
 * replaces the whole record while keeping its id and creation stamps, whereas patchUpdate changes
 * only the fields given. The list search combines a filter string with an optional service type,
 * returns pages newest first, and raises FeedNotFoundException when a page is empty.
 */
package com.renvazo.feed.process;

import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.constant.FeedResponseCode;
import com.renvazo.feed.exception.FeedAlreadyExistsException;
import com.renvazo.feed.exception.FeedNotFoundException;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.entity.Feed;
import com.renvazo.feed.model.entity.QFeed;
import com.renvazo.feed.model.exchange.response.PageableInfo;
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
public class FeedProcess {

	@Autowired
	private FeedRepository feedRepository;

	@Autowired
	private AuthTokenHandler authTokenHandler;

	/**
	 * Expects job info to be set, since its job path is read for the second uniqueness check.
	 */
	public FeedDO create(FeedDO feedDO) {
		Feed feed = feedDO.toEntity();
		if (feedRepository.findByFeedId(feed.getFeedId()).isPresent()) {
			throw new FeedAlreadyExistsException(feed.getFeedId());
		}
		// A job path may back only one feed; reusing it fails with the job-specific response code
		// even if the feed id is new.
		if (feedRepository.findByJobInfo_JobPath(feed.getJobInfo().getJobPath()).isPresent()) {
			throw new FeedAlreadyExistsException(FeedResponseCode.FEED_ALREADY_EXISTS_FOR_JOB.getCode(),
					feed.getFeedId());
		}
		feed.setCreatedOn(LocalDateTime.now());
		feed.setUpdatedOn(LocalDateTime.now());

		Long userId = authTokenHandler.getUserId();
		feed.setCreatedBy(userId);

		feed.setUpdatedBy(userId);
		feed = feedRepository.save(feed);
		return feedDO.fromEntity(feed);
	}

	public PageableDO<FeedDO> findAll(FeedDO feedDO) {

		// The service type, when given, narrows the results beside the filters string.
		Feed filter = new Feed();
		if (feedDO.getServiceType() != null) {
			filter.setServiceType(feedDO.getServiceType());
		}

		// Pages are 1-based for callers: page 1 with size 10 maps to PageRequest index 0, which
		// covers rows 0 to 9.
		Pageable pageable = PageRequest.of(feedDO.getPage() - 1, feedDO.getSize(),
				new Sort(Sort.Direction.DESC, FeedConstants.FIELD_CREATEDON));

		String filters = feedDO.getFilters();
		// When no service type is given, the second element is null and allOf skips it, so only
		// the filter predicate applies.
		Predicate predicate = ExpressionUtils
				.allOf(Arrays.asList(PredicateUtil.getPredicate(Feed.class, filters),
						filter.getServiceType() == null ? null : QFeed.feed.serviceType.eq(filter.getServiceType())));
		Page<Feed> feedable = feedRepository.findAll(predicate, pageable);
		// An empty page, including one past the last, is reported as not found instead of as an
		// empty list.
		if (feedable != null && feedable.iterator().hasNext()) {
			List<Feed> feedsEntity = FeedUtil.getListFromIterator(feedable.iterator());

			ArrayList<FeedDO> feedsDO = new ArrayList<>();
			for (Feed feed : feedsEntity) {
				FeedDO feedDOtemp = new FeedDO();
				feedsDO.add(feedDOtemp.fromEntity(feed));
			}
			// The 0-based page index is turned back into the caller's 1-based page number for the
			// response.
			int page = feedable.getNumber() + 1;
			int size = feedable.getSize();
			int count = feedable.getNumberOfElements();
			long totalCount = feedable.getTotalElements();

			PageableInfo pageableInfo = new PageableInfo(page, size, count, totalCount);

			PageableDO<FeedDO> pageableDO = null;
			pageableDO = new PageableDO<FeedDO>(feedsDO, pageableInfo);
			return pageableDO;
		} else {
			throw new FeedNotFoundException("");
		}
	}

	/**
	 * A null feed id is treated as not found without a repository call.
	 */
	public FeedDO findById(FeedDO feedDO) {
		String feedId = feedDO.getFeedId();
		if (feedId != null) {
			Optional<Feed> feed = feedRepository.findByFeedId(feedId);
			if (!feed.isPresent()) {
				throw new FeedNotFoundException(feedId);
			}
			feedDO = new FeedDO().fromEntity(feed.get());
		} else {
			throw new FeedNotFoundException(feedId);
		}
		return feedDO;
	}

	/**
	 * Checks existence first so that a missing feed fails instead of silently deleting nothing; it
	 * returns an empty FeedDO, not the deleted feed.
	 */
	public FeedDO delete(FeedDO feedDO) {
		String feedId = feedDO.getFeedId();
		if (feedId != null) {
			Optional<Feed> feed = feedRepository.findByFeedId(feedId);
			if (!feed.isPresent()) {
				throw new FeedNotFoundException(feedId);
			}
			feedDO = new FeedDO();
			feedRepository.deleteObjectByFeedId(feedId);
		} else {
			throw new FeedNotFoundException(feedId);
		}
		return feedDO;
	}

	/**
	 * Full replace: fields missing from the request become null in the stored feed. Copying the
	 * stored id makes save overwrite the existing record instead of inserting a new one.
	 */
	public FeedDO update(FeedDO feedDO) {
		String feedId = feedDO.getFeedId();
		Optional<Feed> feed = feedRepository.findByFeedId(feedId);
		if (!feed.isPresent()) {
			throw new FeedNotFoundException(feedId);
		}
		Feed feedEntity = feed.get();

		Feed feedUpdateEntity = feedDO.toEntity();

		feedUpdateEntity.setId(feedEntity.getId());

		// The creation time and creator come from the stored feed, so a replace never resets them.
		feedUpdateEntity.setCreatedOn(feedEntity.getCreatedOn());

		feedUpdateEntity.setUpdatedOn(LocalDateTime.now());

		feedUpdateEntity.setCreatedBy(feedEntity.getCreatedBy());

		feedUpdateEntity.setUpdatedBy(authTokenHandler.getUserId());

		feedEntity = feedRepository.save(feedUpdateEntity);
		return feedDO.fromEntity(feedEntity);
	}

	/**
	 * Edits the loaded feed in place and writes only the non-null request fields; job info, when
	 * given, replaces the stored job info as a whole.
	 */
	public FeedDO patchUpdate(FeedDO feedDO) {
		String feedId = feedDO.getFeedId();
		Optional<Feed> feed = feedRepository.findByFeedId(feedId);
		if (!feed.isPresent()) {
			throw new FeedNotFoundException(feedId);
		}
		Feed feedEntity = feed.get();

		if (feedDO.getServiceType() != null) {
			feedEntity.setServiceType(feedDO.getServiceType());
		}

		if (feedDO.getName() != null) {
			feedEntity.setName(feedDO.getName());
		}

		if (feedDO.getDescription() != null) {
			feedEntity.setDescription(feedDO.getDescription());
		}

		if (feedDO.getJobInfo() != null) {
			feedEntity.setJobInfo(feedDO.getJobInfo().toEntity());
		}

		if (feedDO.getAllowParllelExecution() != null) {
			feedEntity.setAllowParllelExecution(feedDO.getAllowParllelExecution());
		}

		if (feedDO.getExecutionCluster() != null) {
			feedEntity.setExecutionCluster(feedDO.getExecutionCluster());
		}

		if (feedDO.getServiceConfigs() != null) {
			feedEntity.setServiceConfigs(feedDO.getServiceConfigs());
		}

		// The update stamps are refreshed even if no field was given.
		feedEntity.setUpdatedBy(authTokenHandler.getUserId());

		feedEntity.setUpdatedOn(LocalDateTime.now());
		feedEntity = feedRepository.save(feedEntity);
		return feedDO.fromEntity(feedEntity);
	}
}
