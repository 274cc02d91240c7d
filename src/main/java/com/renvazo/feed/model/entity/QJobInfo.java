/*
 * Querydsl path model for the JobInfo nested inside Feed. QFeed builds one on its jobInfo
 * property, so paths such as feed.jobInfo.jobPath name the nested key. The two list paths have
 * StringPath elements, so a condition such as feed.jobInfo.jobParams.contains(value) tests whether
 * the list holds that string. The static jobinfo instance serves only as a standalone root.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QJobInfo is a Querydsl query type for JobInfo
 */
public class QJobInfo extends BeanPath<JobInfo> {

	private static final long serialVersionUID = 1054129710L;

	public static final QJobInfo jobinfo = new QJobInfo("jobinfo");

	public final StringPath jobId = createString("jobId");

	public final ListPath<String, StringPath> jobParams = this.<String, StringPath>createList("jobParams",
			String.class, StringPath.class, PathInits.DIRECT2);

	public final StringPath jobPath = createString("jobPath");

	public final ListPath<String, StringPath> scheduleParams = this.<String, StringPath>createList("scheduleParams",
			String.class, StringPath.class, PathInits.DIRECT2);

	public QJobInfo(String variable) {
		super(JobInfo.class, PathMetadataFactory.forVariable(variable));
	}

	/**
	 * Copies the parent's type and metadata, so the paths sit under that parent rather than under
	 * a new root.
	 */
	public QJobInfo(Path<? extends JobInfo> path) {
		super(path.getType(), path.getMetadata());
	}

	public QJobInfo(PathMetadata metadata) {
		super(JobInfo.class, metadata);
	}

}
