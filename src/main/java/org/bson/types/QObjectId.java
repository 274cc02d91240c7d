package org.bson.types;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BeanPath;

/**
 * QObjectId is a Querydsl bean type for ObjectId, the id of the feed job and schedule documents
 */
public class QObjectId extends BeanPath<ObjectId> {

    private static final long serialVersionUID = 1L;

    /**
     * Path of an ObjectId field; it keeps ObjectId as the path's type.
     */
    public QObjectId(PathMetadata metadata) {
        super(ObjectId.class, metadata);
    }
}
