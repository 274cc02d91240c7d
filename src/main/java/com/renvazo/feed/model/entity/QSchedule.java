/*
 * Maps each persisted Schedule property to a typed Querydsl path so repository predicates can
 * filter and sort schedules by field. Every public constructor funnels into the last one. That
 * constructor hands the PathInits to the superclass and creates the id path only when those inits
 * mark "id" as initialized. Audit paths come from a QFeedAuditEntry built on this same path, so
 * createdBy, createdOn, updatedBy and updatedOn resolve against the schedule itself. The params
 * list yields QJobParam element paths.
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

/**
 * QSchedule is a Querydsl query type for Schedule
 */
public class QSchedule extends EntityPathBase<Schedule> {

    private static final long serialVersionUID = -744085804L;

    /**
     * DIRECT2 initializes direct properties and their own direct properties, so the static
     * schedule root gets a non-null id path.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QSchedule schedule = new QSchedule("schedule");

    /**
     * The inherited audit paths below are read from this object rather than created again, so they
     * share its parent metadata.
     */
    public final QFeedAuditEntry _super = new QFeedAuditEntry(this);

    public final NumberPath<Long> businessId = createNumber("businessId", Long.class);

    public final StringPath collectionId = createString("collectionId");

    //inherited
    public final NumberPath<Long> createdBy = _super.createdBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final StringPath description = createString("description");

    public final DateTimePath<java.time.LocalDateTime> endTime = createDateTime("endTime", java.time.LocalDateTime.class);

    public final StringPath feedId = createString("feedId");

    /**
     * This is null when the supplied inits do not initialize "id", so code building QSchedule with
     * custom inits must check it before use.
     */
    public final org.bson.types.QObjectId id;

    public final StringPath jobId = createString("jobId");

    public final DateTimePath<java.time.LocalDateTime> lastRunTime = createDateTime("lastRunTime", java.time.LocalDateTime.class);

    public final NumberPath<Integer> maxRunTime = createNumber("maxRunTime", Integer.class);

    public final StringPath name = createString("name");

    public final ListPath<JobParam, QJobParam> params = this.<JobParam, QJobParam>createList("params", JobParam.class, QJobParam.class, PathInits.DIRECT2);

    public final NumberPath<Integer> repeatInterval = createNumber("repeatInterval", Integer.class);

    public final StringPath scheduleId = createString("scheduleId");

    public final StringPath serviceType = createString("serviceType");

    public final DateTimePath<java.time.LocalDateTime> startTime = createDateTime("startTime", java.time.LocalDateTime.class);

    public final EnumPath<com.renvazo.feed.model.ScheduleState> state = createEnum("state", com.renvazo.feed.model.ScheduleState.class);

    public final EnumPath<com.renvazo.feed.model.ScheduleStatus> status = createEnum("status", com.renvazo.feed.model.ScheduleStatus.class);

    //inherited
    public final NumberPath<Long> updatedBy = _super.updatedBy;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QSchedule(String variable) {
        this(Schedule.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QSchedule(Path<? extends Schedule> path) {
        // PathInits.getFor picks the inits that apply at this metadata's position, with INITS as
        // the root setting.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QSchedule(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QSchedule(PathMetadata metadata, PathInits inits) {
        this(Schedule.class, metadata, inits);
    }

    public QSchedule(Class<? extends Schedule> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The id path has subproperties of its own, so it is built only on request, while the
        // simple paths above are always created.
        this.id = inits.isInitialized("id") ? new org.bson.types.QObjectId(forProperty("id")) : null;
    }

}
