/*
 * Maps the XML document with root element webresult, returned by the job server, into a result
 * flag, a message, an id and a sticky cookie string. Each setter returns this, so a response can
 * also be built by hand in one chained expression.
 */
package com.renvazo.feed.processor.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO structure of the JobResponse returned by Pentaho Kettle Master server
 * 
 *
 */
@XmlRootElement(name = "webresult")
public class JobResponse {

    /**
     * With String values, the constant names OK and ERROR are matched against the text of the
     * result element.
     */
    @XmlEnum(value = String.class)
    public static enum Result {
        OK,
        ERROR
    }
    
    private Result result;
    private String message;
    private String id;
    private String stickyCookie;
    public Result getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getStickyCookie() {
        return stickyCookie;
    }

    public JobResponse setResult(Result result) {
        this.result = result;
        return this;
    }

    public JobResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public JobResponse setId(String id) {
        this.id = id;
        return this;
    }

    public JobResponse setStickyCookie(String stickyCookie) {
        this.stickyCookie = stickyCookie;
        return this;
    }
}
