/*
 * Querydsl path model for FeedRunHistory, used to filter and sort run records by fields such as
 * feedId, jobId, status, scheduleStatus, startTime and endTime. The four audit paths are shared
 * with an embedded QFeedAuditEntry created on this instance, so they resolve under the same root.
 * All constructors chain into the last one, where PathInits decides whether the summary path
 * exists. The static feedrunhistory instance is the usual root for queries.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.ScheduleStatus;

/**
 * QFeedRunHistory is a Querydsl query type for FeedRunHistory
 */
public class QFeedRunHistory extends EntityPathBase<FeedRunHistory> {

	private static final long serialVersionUID = 295659076L;

	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QFeedRunHistory feedrunhistory = new QFeedRunHistory("feedrunhistory");

	/**
	 * Must precede the inherited fields, which read its paths while initializing in declaration
	 * order.
	 */
	public final QFeedAuditEntry _super = new QFeedAuditEntry(this);

	public final NumberPath<Long> businessId = createNumber("businessId", Long.class);

	public final StringPath collectionId = createString("collectionId");

	// inherited
	public final NumberPath<Long> createdBy = _super.createdBy;

	// inherited
	public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

	/**
	 * A DateTimePath supports before, after and between; for example,
	 * feedrunhistory.startTime.between(a, b) selects runs that started in that window.
	 */
	public final DateTimePath<java.time.LocalDateTime> endTime = createDateTime("endTime",
			java.time.LocalDateTime.class);

	public final StringPath feedId = createString("feedId");

	public final StringPath id = createString("id");

	public final StringPath jobId = createString("jobId");

	public final StringPath runRequestId = createString("runRequestId");

	public final StringPath scheduleId = createString("scheduleId");

	/**
	 * Compared by constant name, matching how the enum is stored.
	 */
	public final EnumPath<ScheduleStatus> scheduleStatus = createEnum("scheduleStatus", ScheduleStatus.class);

	public final StringPath serviceType = createString("serviceType");

	public final DateTimePath<java.time.LocalDateTime> startTime = createDateTime("startTime",
			java.time.LocalDateTime.class);

	public final EnumPath<FeedRunStatus> status = createEnum("status", FeedRunStatus.class);

	public final StringPath stickyCookie = createString("stickyCookie");

	/**
	 * Typed as QBasicDBObject to match the BasicDBObject field. It is created only when the
	 * PathInits include summary and is null otherwise.
	 */
	public final com.mongodb.QBasicDBObject summary;

	// inherited
	public final NumberPath<Long> updatedBy = _super.updatedBy;

	// inherited
	public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

	public QFeedRunHistory(String variable) {
		this(FeedRunHistory.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFeedRunHistory(Path<? extends FeedRunHistory> path) {
		// Narrows INITS to the position of the given path, so a nested instance gets only the
		// depth that remains.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFeedRunHistory(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFeedRunHistory(PathMetadata metadata, PathInits inits) {
		this(FeedRunHistory.class, metadata, inits);
	}

	public QFeedRunHistory(Class<? extends FeedRunHistory> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// For new QFeedRunHistory("feedrunhistory") the DIRECT2 INITS cover summary, so it is set;
		// passing PathInits.DEFAULT leaves summary null.
		this.summary = inits.isInitialized("summary") ? new com.mongodb.QBasicDBObject(forProperty("summary")) : null;
	}

}
