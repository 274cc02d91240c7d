/*
 * Pairs two sets of per-service settings, one named live and one named authoring, each a
 * ServiceSpecficProperty. Neither has a default, so either stays null unless set.
 */
package com.renvazo.feed.properties;

public class ServiceSpecficProperties {

    private ServiceSpecficProperty live;

    private ServiceSpecficProperty authoring;

    public ServiceSpecficProperty getLive() {
        return this.live;
    }

    public ServiceSpecficProperty getAuthoring() {
        return this.authoring;
    }

    public void setLive(ServiceSpecficProperty live) {
        this.live = live;
    }

    public void setAuthoring(ServiceSpecficProperty authoring) {
        this.authoring = authoring;
    }

}
