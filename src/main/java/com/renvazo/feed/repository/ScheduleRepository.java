/*
 * Finds and deletes schedules in MongoDB keyed by ObjectId, matching feed, job, collection and
 * business ids along with state or status.
 */
package com.renvazo.feed.repository;

import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.entity.Schedule;

import java.util.List;
import java.util.Optional;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface ScheduleRepository extends MongoRepository<Schedule, ObjectId>, QuerydslPredicateExecutor<Schedule> {

	/**
	 * State matches any value in the given list, which lets one query return both RUNNING and
	 * WAITING schedules.
	 */
	List<Schedule> findByFeedIdAndJobIdAndStateIn(String feedId, String jobId, List<ScheduleState> state);

	Optional<Schedule> findByScheduleIdAndFeedIdAndJobIdAndCollectionIdAndBusinessId(String scheduleId, String feedId, String jobId, String collectionId,
			long businessId);
	
	Optional<Schedule> findByFeedIdAndJobIdAndCollectionIdAndBusinessIdAndStatus(String feedId, String jobId, String collectionId,
		long businessId, ScheduleStatus status);

	/**
	 * Derived delete that removes every schedule matching all four ids, not just the first one
	 * found.
	 */
	void deleteByFeedIdAndJobIdAndCollectionIdAndBusinessId(String feedId, String jobId, String collectionId, long businessId);
}
