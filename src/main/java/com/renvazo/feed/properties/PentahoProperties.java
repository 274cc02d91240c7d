/*
 * Holds connection settings for one job server and builds from them the URLs of its execute, stop,
 * status and remove endpoints, plus a Basic authorization header. Each URL method passes the host
 * prefix from getKettleHost and the configured path to StringUtil.mergeStrings. The stop, status
 * and remove paths default to templates whose {name} and {id} placeholders are not filled here.
 * Every path can be replaced through its setter.
 */
package com.renvazo.feed.properties;

import com.renvazo.core.util.StringUtil;
import com.renvazo.feed.configuration.KettleRepository;
import com.renvazo.feed.constant.FeedConstants;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Map;

/**
 * PentahoProperties holds the pentaho related configurations
 * 
 *
 */
public class PentahoProperties  {

    private boolean secure;
    
    private String host;

    private String port;
    
    private String user;

    private String password;

    private KettleRepository repository;

    /**
     * Unlike the other three paths, this default has no placeholders or query string.
     */
    private String executeJobApi = "/kettle/executeJob/";

    private String stopJobApi = "/kettle/stopJob/?name={name}&id={id}&xml=y";
 
    private String jobStausApi = "/kettle/jobStatus/?name={name}&id={id}&xml=y";
  
    private String removeJobApi = "/kettle/removeJob/?name={name}&id={id}&xml=y";
   
    private Map<String, String> prop;

    private String logLevel;
    

    /**
     * Example: with secure false, host " kettle " and port "8080", the host prefix is PROTO_HTTP
     * followed by kettle:8080, and it is merged with /kettle/executeJob/.
     */
    public String executeJobApiURL() {
        return StringUtil.mergeStrings(getKettleHost(), executeJobApi);
    }

    public String stopJobApiURL() {
        return StringUtil.mergeStrings(getKettleHost(), stopJobApi);
    }

    public String jobStausApiURL() {
        return StringUtil.mergeStrings(getKettleHost(), jobStausApi);
    }
    
    public String removeJobApiURL() {
        return StringUtil.mergeStrings(getKettleHost(),removeJobApi);
    }
    
    /**
     * The user:password string is encoded to bytes with the platform default charset before
     * Base64, so credentials outside ASCII can produce different headers on JVMs with different
     * defaults.
     */
    public String getAuthorizationHeader() {
        return StringUtil.mergeStrings("Basic ", Base64.getEncoder().encodeToString(StringUtil.mergeStrings(user, ":", password).getBytes(Charset.defaultCharset())));
    }
    
    /**
     * Precondition: host must be non-null, since it is trimmed unchecked. A null, empty or blank
     * port is dropped together with its colon. Example: secure true, host "srv", port " " gives
     * PROTO_HTTPS followed by srv.
     */
    private String getKettleHost() {
        String protocol = FeedConstants.PROTO_HTTP;
        if (secure) {
            protocol = FeedConstants.PROTO_HTTPS;
        }
        StringBuilder sb = new StringBuilder(protocol).append(host.trim());
        if (port != null && !port.trim().isEmpty()) {
            sb.append(":").append(port.trim());
        }
        return sb.toString();
    }

    public boolean isSecure() {
        return this.secure;
    }

    public String getHost() {
        return this.host;
    }

    public String getPort() {
        return this.port;
    }

    public String getUser() {
        return this.user;
    }

    public String getPassword() {
        return this.password;
    }

    public KettleRepository getRepository() {
        return this.repository;
    }

    public String getExecuteJobApi() {
        return this.executeJobApi;
    }

    public String getStopJobApi() {
        return this.stopJobApi;
    }

    public String getJobStausApi() {
        return this.jobStausApi;
    }

    public String getRemoveJobApi() {
        return this.removeJobApi;
    }

    public Map<String, String> getProp() {
        return this.prop;
    }

    public String getLogLevel() {
        return this.logLevel;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRepository(KettleRepository repository) {
        this.repository = repository;
    }

    public void setExecuteJobApi(String executeJobApi) {
        this.executeJobApi = executeJobApi;
    }

    public void setStopJobApi(String stopJobApi) {
        this.stopJobApi = stopJobApi;
    }

    public void setJobStausApi(String jobStausApi) {
        this.jobStausApi = jobStausApi;
    }

    public void setRemoveJobApi(String removeJobApi) {
        this.removeJobApi = removeJobApi;
    }

    public void setProp(Map<String, String> prop) {
        this.prop = prop;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    
}
