/*
 * Querydsl path type for BasicBSONObject, exposing its encoder property as a typed simple path. A
 * shared static root uses the variable basicBSONObject. Constructors make roots with other
 * variable names, wrap an existing path, or attach to given metadata.
 */
package org.bson;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.SimplePath;

/**
 * QBasicBSONObject is a Querydsl bean type for BasicBSONObject
 */
@SuppressWarnings("all")
public class QBasicBSONObject extends BeanPath<BasicBSONObject> {

    private static final long serialVersionUID = -1796475735L;

    public static final QBasicBSONObject basicBSONObject = new QBasicBSONObject("basicBSONObject");

    /**
     * Built once per instance as a child of this path.
     */
    public final SimplePath<BSONEncoder> encoder = createSimple("encoder", BSONEncoder.class);

    public QBasicBSONObject(String variable) {
        super(BasicBSONObject.class, PathMetadataFactory.forVariable(variable));
    }

    public QBasicBSONObject(Path<? extends BasicBSONObject> path) {
        // Keeps the given path's own type, which may be a subtype.
        super(path.getType(), path.getMetadata());
    }

    public QBasicBSONObject(PathMetadata metadata) {
        super(BasicBSONObject.class, metadata);
    }

}
