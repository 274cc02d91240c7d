/*
 * Describes the two string properties of a JobParam, name and stringValue, as typed Querydsl paths
 * so predicates can test a job parameter's fields. It is a bean path rather than an entity path,
 * and QSchedule reaches it through its params list.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QJobParam is a Querydsl query type for JobParam
 */
public class QJobParam extends BeanPath<JobParam> {

    private static final long serialVersionUID = -1675628787L;

    public static final QJobParam jobparam = new QJobParam("jobparam");

    public final StringPath name = createString("name");

    public final StringPath stringValue = createString("stringValue");

    public QJobParam(String variable) {
        super(JobParam.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Wraps an existing path and keeps both its type and its metadata.
     */
    public QJobParam(Path<? extends JobParam> path) {
        super(path.getType(), path.getMetadata());
    }

    public QJobParam(PathMetadata metadata) {
        super(JobParam.class, metadata);
    }

}
