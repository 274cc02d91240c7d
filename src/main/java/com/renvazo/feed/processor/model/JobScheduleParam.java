/*
 * A serializable name and string value pair that carries one job parameter inside a schedule
 * request, built either through the two-argument constructor or through the chained setters, which
 * return this.
 */
package com.renvazo.feed.processor.model;

import java.io.Serializable;

public class JobScheduleParam implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private String name;
    
    private String stringValue;

    public String getName() {
        return name;
    }

    public String getStringValue() {
        return stringValue;
    }
    
    public JobScheduleParam setName(String name) {
        this.name = name;
        return this;
    }

    public JobScheduleParam setStringValue(String stringValue) {
        this.stringValue = stringValue;
        return this;
    }
    
    public JobScheduleParam() {
    }
    
    public JobScheduleParam(String name, String stringValue) {
        this.name = name;
        this.stringValue = stringValue;
    }
}
