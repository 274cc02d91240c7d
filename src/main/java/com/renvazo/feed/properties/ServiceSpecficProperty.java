/*
 * Groups the connection settings a single service uses: Mongo, MySQL, Solr, FTP, content
 * repository, RabbitMQ and a host string. It is a plain bean with no defaults and no checks, so
 * any part not set stays null, and nothing here requires any part to be present.
 */
package com.renvazo.feed.properties;

import com.renvazo.core.properties.ContentRepositoryProperties;
import com.renvazo.core.properties.MongoProperties;
import com.renvazo.core.properties.RabbitMQProperties;

public class ServiceSpecficProperty {

    private MongoProperties mongo;

    private MySQLProperties mysql;

    private SolrProperties solr;

    private FTPProperties ftp;

    private ContentRepositoryProperties contentrepository;

    /**
     * The RabbitMQ settings are held under the name event, so they are read and written through
     * getEvent and setEvent.
     */
    private RabbitMQProperties event;

    /**
     * This host belongs to the service as a whole and is separate from host fields inside nested
     * settings such as SolrProperties.
     */
    private String host;

    public MongoProperties getMongo() {
        return this.mongo;
    }

    public MySQLProperties getMysql() {
        return this.mysql;
    }

    public SolrProperties getSolr() {
        return this.solr;
    }

    public FTPProperties getFtp() {
        return this.ftp;
    }

    public ContentRepositoryProperties getContentrepository() {
        return this.contentrepository;
    }

    public RabbitMQProperties getEvent() {
        return this.event;
    }

    public String getHost() {
        return this.host;
    }

    public void setMongo(MongoProperties mongo) {
        this.mongo = mongo;
    }

    public void setMysql(MySQLProperties mysql) {
        this.mysql = mysql;
    }

    public void setSolr(SolrProperties solr) {
        this.solr = solr;
    }

    public void setFtp(FTPProperties ftp) {
        this.ftp = ftp;
    }

    public void setContentrepository(ContentRepositoryProperties contentrepository) {
        this.contentrepository = contentrepository;
    }

    public void setEvent(RabbitMQProperties event) {
        this.event = event;
    }

    public void setHost(String host) {
        this.host = host;
    }

}
