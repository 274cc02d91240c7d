/*
 * Looks up feed jobs stored in MongoDB under ObjectId keys, through Spring Data queries derived
 * from the method names and through Querydsl predicates.
 */
package com.renvazo.feed.repository;

import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.entity.FeedJob;

import java.util.List;
import java.util.Optional;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface FeedJobRepository extends MongoRepository<FeedJob, ObjectId>, QuerydslPredicateExecutor<FeedJob> {

	public List<FeedJob> findByFeedIdAndStatus(String feedId, JobStatus status);

	/**
	 * Each named field must match for equality; the Optional is empty when nothing matches.
	 */
	public Optional<FeedJob> findByJobIdAndFeedIdAndCollectionIdAndBusinessId(String jobId, String feedId, String collectionId, long businessId);
}
