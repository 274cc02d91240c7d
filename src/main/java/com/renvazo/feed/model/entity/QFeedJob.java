/*
 * Querydsl path model for FeedJob, used to write type-checked filters on the feedjob collection,
 * for example by status, feedId or businessId. The audit paths are borrowed from an embedded
 * QFeedAuditEntry built on this instance. jobParams is a list path whose elements are QJobParam,
 * so a condition can target single parameters. Every constructor reaches the last one, which uses
 * PathInits to decide whether the ObjectId path id exists.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.feed.model.JobStatus;

/**
 * QFeedJob is a Querydsl query type for FeedJob
 */
public class QFeedJob extends EntityPathBase<FeedJob> {

	private static final long serialVersionUID = 1516331362L;

	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QFeedJob feedjob = new QFeedJob("feedjob");

	/**
	 * Must precede the inherited paths, which read its fields while the initializers run in
	 * declaration order.
	 */
	public final QFeedAuditEntry _super = new QFeedAuditEntry(this);

	public final NumberPath<Long> businessId = createNumber("businessId", Long.class);

	public final StringPath collectionId = createString("collectionId");

	// inherited
	public final NumberPath<Long> createdBy = _super.createdBy;

	// inherited
	public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

	public final StringPath description = createString("description");

	public final StringPath feedId = createString("feedId");

	/**
	 * Built in the constructor as a QObjectId because the key is a BSON ObjectId; it is null when
	 * the PathInits leaves id out.
	 */
	public final org.bson.types.QObjectId id;

	public final StringPath jobId = createString("jobId");

	/**
	 * Element paths come from the list itself; for example, feedjob.jobParams.any() builds a
	 * condition that holds when at least one parameter matches.
	 */
	public final ListPath<JobParam, QJobParam> jobParams = this.<JobParam, QJobParam>createList("jobParams",
			JobParam.class, QJobParam.class, PathInits.DIRECT2);

	public final StringPath name = createString("name");

	public final StringPath serviceType = createString("serviceType");

	/**
	 * The enum is stored by name, so eq with a JobStatus constant matches documents that hold that
	 * constant's name.
	 */
	public final EnumPath<JobStatus> status = createEnum("status", JobStatus.class);

	// inherited
	public final NumberPath<Long> updatedBy = _super.updatedBy;

	// inherited
	public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

	public QFeedJob(String variable) {
		this(FeedJob.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFeedJob(Path<? extends FeedJob> path) {
		// Narrows INITS to where the given path sits, so a nested instance gets only the depth
		// that remains.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFeedJob(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFeedJob(PathMetadata metadata, PathInits inits) {
		this(FeedJob.class, metadata, inits);
	}

	public QFeedJob(Class<? extends FeedJob> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// For feedjob, built from a variable, the INITS cover id, so feedjob.id is set; a QFeedJob
		// made with PathInits.DEFAULT has id null.
		this.id = inits.isInitialized("id") ? new org.bson.types.QObjectId(forProperty("id")) : null;
	}

}
