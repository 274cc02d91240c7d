package com.renvazo.feed.model.exchange.request;

import com.renvazo.core.validation.InputModel;

/**
 * This class contains the data that need to be committed in the request to clear a cache
 *
 */
public class CacheClearRequestInternal extends InputModel {
    
    /**
     * Serial version for this serializable input model.
     */
    private static final long serialVersionUID = 1L;
    
    private String authToken;
    private String cacheKey;
   
    public String getAuthToken() {
        return authToken;
    }

    public String getCacheKey() {
        return cacheKey;
    }

 
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
    
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
    
}
