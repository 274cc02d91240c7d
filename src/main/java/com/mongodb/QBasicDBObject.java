/*
 * Querydsl path type for BasicDBObject: each instance names a BasicDBObject-typed path and exposes
 * typed sub-paths for building queries on its properties. The inherited encoder path is reached
 * through _super, a QBasicBSONObject bound to this same path, and basicDBObject offers a
 * ready-made root instance.
 */
package com.mongodb;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.SimplePath;

import org.bson.BSONEncoder;
import org.bson.QBasicBSONObject;

/**
 * QBasicDBObject is a Querydsl bean query type for BasicDBObject
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class QBasicDBObject extends BeanPath<BasicDBObject> {

    private static final long serialVersionUID = 371885634;

    public static final QBasicDBObject basicDBObject = new QBasicDBObject("basicDBObject");

    // Must stay declared before encoder, whose initializer reads _super.encoder, because instance
    // fields are initialized in declaration order.
    public final QBasicBSONObject _super = new QBasicBSONObject(this);

    public final SimplePath<BSONEncoder> encoder = _super.encoder;

    public final BooleanPath isPartialObject = createBoolean("isPartialObject");

    public final BooleanPath partialObject = createBoolean("partialObject");

    public QBasicDBObject(String variable) {
        super(BasicDBObject.class, PathMetadataFactory.forVariable(variable));
    }

    // Keeps the given path's own type and metadata, so it can wrap a path typed as a BasicDBObject
    // subclass.
    public QBasicDBObject(Path<? extends BasicDBObject> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBasicDBObject(PathMetadata metadata) {
        super(BasicDBObject.class, metadata);
    }

}
