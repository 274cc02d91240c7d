/*
 * Finds feed run history records in MongoDB, keyed by a String id, with queries derived from the
 * method names and Querydsl support.
 */
package com.renvazo.feed.repository;

import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.entity.FeedRunHistory;

import java.util.List;
import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface FeedRunHistoryRepository extends MongoRepository<FeedRunHistory, String>, QuerydslPredicateExecutor<FeedRunHistory> {

	/**
	 * Arguments bind by position, so schedulerId fills the ScheduleId condition; the result can
	 * hold several records.
	 */
	List<FeedRunHistory> findByFeedIdAndJobIdAndScheduleIdAndCollectionIdAndBusinessIdAndStatus(String feedId, String jobId,
			String schedulerId, String collectionId, long businessId, FeedRunStatus status);
	
	Optional<FeedRunHistory> findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndId(String feedId, String jobId, String collectionId, long businessId, String id);

}
