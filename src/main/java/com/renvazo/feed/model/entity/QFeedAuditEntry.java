/*
 * Querydsl path model for the audit fields that the three entities share. It is a BeanPath rather
 * than an entity root, so QFeed, QFeedJob and QFeedRunHistory each create one with new
 * QFeedAuditEntry(this), and its paths then resolve under that parent. The Long number paths match
 * the primitive long ids, and the LocalDateTime paths allow date comparisons.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QFeedAuditEntry is a Querydsl query type for FeedAuditEntry
 */
public class QFeedAuditEntry extends BeanPath<FeedAuditEntry> {

	private static final long serialVersionUID = -1411697646L;

	public static final QFeedAuditEntry feedAuditEntry = new QFeedAuditEntry("feedAuditEntry");

	public final NumberPath<Long> createdBy = createNumber("createdBy", Long.class);

	public final DateTimePath<java.time.LocalDateTime> createdOn = createDateTime("createdOn",
			java.time.LocalDateTime.class);

	public final NumberPath<Long> updatedBy = createNumber("updatedBy", Long.class);

	public final DateTimePath<java.time.LocalDateTime> updatedOn = createDateTime("updatedOn",
			java.time.LocalDateTime.class);

	public QFeedAuditEntry(String variable) {
		super(FeedAuditEntry.class, PathMetadataFactory.forVariable(variable));
	}

	/**
	 * Takes the parent's type and metadata, so createdBy here becomes parent.createdBy, for
	 * example feed.createdBy under the QFeed root.
	 */
	public QFeedAuditEntry(Path<? extends FeedAuditEntry> path) {
		super(path.getType(), path.getMetadata());
	}

	public QFeedAuditEntry(PathMetadata metadata) {
		super(FeedAuditEntry.class, metadata);
	}

}
