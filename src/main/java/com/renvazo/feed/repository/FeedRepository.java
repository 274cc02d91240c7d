/*
 * Reads and deletes feeds keyed by a String id, with queries derived from the method names.
 */
package com.renvazo.feed.repository;

import com.renvazo.feed.model.entity.Feed;

import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface FeedRepository extends MongoRepository<Feed, String>, QuerydslPredicateExecutor<Feed> {

	Optional<Feed> findByFeedId(String feedId);
	
	public void deleteObjectByFeedId(String feedId);
	
	/**
	 * The underscore steps into the nested jobInfo value and matches on its jobPath field.
	 */
	Optional<Feed> findByJobInfo_JobPath(String path);
}
