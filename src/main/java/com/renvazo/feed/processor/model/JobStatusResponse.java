/*
 * Maps the jobstatus XML document of the job server into name, id, status text and log, and
 * derives run state by substring tests on the status text.
 */
package com.renvazo.feed.processor.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "jobstatus")
public class JobStatusResponse {

    @XmlElement(name = "jobname")
    private String jobName;

    @XmlElement(name = "id")
    private String id;

    @XmlElement(name = "status_desc")
    private String status;

    @XmlElement(name = "logging_string")
    private String log;

    /**
     * These checks are case-sensitive and return false on a null status. They are independent, so
     * a status containing both Finished and error counts as complete and as having an error.
     */
    public boolean isFeedAlive() {
        return status != null && status.contains("Running");
    }

    public boolean isComplete() {
        return status != null && (status.contains("Finished") || status.contains("Stopped"));
    }

    public boolean hasError() {
        return status != null && status.contains("error");
    }

    
    public JobStatusResponse() {
    }
    
    public JobStatusResponse(String jobName, String id, String status, String log) {
        this.jobName = jobName;
        this.id = id;
        this.status = status;
        this.log = log;
    }
    
    public String getLog() {
        return log;
    }

}
