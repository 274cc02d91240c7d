package com.renvazo.feed.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

/**
 * FeedProperties class to capture all the properties regarding feed configurations
 * 
 *
 */
@RefreshScope
@Component
@ConfigurationProperties(prefix = "renvazo.feed")
public class FeedProperties {

    /**
     * Keyed maps of named Pentaho servers and per-service settings, bound from renvazo.feed.* and
     * rebuilt on a refresh-scope reload.
     */
    private Map<String, PentahoProperties> pentaho;

    private Map<String, ServiceSpecficProperties> service;

    /**
     * Defaults to false when the property is absent.
     */
    private boolean cloud;

    public Map<String, PentahoProperties> getPentaho() {
        return pentaho;
    }

    public Map<String, ServiceSpecficProperties> getService() {
        return service;
    }

    public boolean isCloud() {
        return cloud;
    }

    public void setPentaho(Map<String, PentahoProperties> pentaho) {
        this.pentaho = pentaho;
    }

    public void setService(Map<String, ServiceSpecficProperties> service) {
        this.service = service;
    }

    public void setCloud(boolean cloud) {
        this.cloud = cloud;
    }
}
