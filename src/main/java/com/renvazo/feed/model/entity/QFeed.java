/*
 * Querydsl path model for Feed. Each public field is a typed path naming one stored property, used
 * to build type-checked predicates and sort orders. The static instance feed is the usual query
 * root. The audit paths come from an embedded QFeedAuditEntry, so they hang off the same parent.
 * Every constructor funnels into the last one, which uses PathInits to decide whether the nested
 * jobInfo path is created.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ArrayPath;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QFeed is a Querydsl query type for Feed
 */
public class QFeed extends EntityPathBase<Feed> {

	private static final long serialVersionUID = 1278550107L;

	/**
	 * DIRECT2 covers this root's direct properties, so jobInfo is non-null on the static feed
	 * root.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QFeed feed = new QFeed("feed");

	/**
	 * Must stay above the inherited paths below, because field initializers run in textual order
	 * and those fields read _super.
	 */
	public final QFeedAuditEntry _super = new QFeedAuditEntry(this);

	public final BooleanPath allowParllelExecution = createBoolean("allowParllelExecution");

	// inherited
	public final NumberPath<Long> createdBy = _super.createdBy;

	// inherited
	public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

	public final StringPath description = createString("description");

	public final StringPath executionCluster = createString("executionCluster");

	public final StringPath feedId = createString("feedId");

	public final StringPath id = createString("id");

	/**
	 * Assigned in the constructor because whether it exists depends on the PathInits given. It is
	 * null when the PathInits leaves jobInfo out, and then chained access such as
	 * feed.jobInfo.jobId throws.
	 */
	public final QJobInfo jobInfo;

	public final StringPath name = createString("name");

	public final ArrayPath<String[], String> serviceConfigs = this.<String[], String>createArray("serviceConfigs",
			String[].class);

	public final StringPath serviceType = createString("serviceType");

	// inherited
	public final NumberPath<Long> updatedBy = _super.updatedBy;

	// inherited
	public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

	public QFeed(String variable) {
		this(Feed.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFeed(Path<? extends Feed> path) {
		// Reuses the given path's type and metadata and narrows INITS to that path's position, so
		// a nested instance gets only the depth that remains.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFeed(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFeed(PathMetadata metadata, PathInits inits) {
		this(Feed.class, metadata, inits);
	}

	public QFeed(Class<? extends Feed> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// For new QFeed("feed") the INITS cover jobInfo, so feed.jobInfo.jobPath names the nested
		// key jobInfo.jobPath; a QFeed built with PathInits.DEFAULT leaves jobInfo null.
		this.jobInfo = inits.isInitialized("jobInfo") ? new QJobInfo(forProperty("jobInfo")) : null;
	}

}
