/*
 * Serves a filtered, paged lookup of feed run history records. process converts the internal
 * request into a FeedRunHistoryDO and passes it to FeedRunHistoryProcess.findAllByFilter. It then
 * converts every returned domain object into a FeedRunHistoryDTO and places the list, plus paging
 * info when present, into a new FeedRunHistorysAPIResponse. getValidator wraps the injected filter
 * validator in a list. Apart from the two injected beans there is no shared state.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.model.exchange.response.FeedRunHistorysAPIResponse;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.FindAllFeedRunHistoryByFilterService;
import com.renvazo.feed.validator.service.FindAllFeedRunHistoryByFilterValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllFeedRunHistoryByFilterServiceImpl implements FindAllFeedRunHistoryByFilterService {

    @Autowired
    private FeedRunHistoryProcess feedRunHistoryProcess;

    @Autowired
    private FindAllFeedRunHistoryByFilterValidator validator;

    /**
     * Each call allocates a separate one-element list around the injected validator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedRunHistorysAPIResponse process(FeedRunHistoryRequestInternal request) {
        FeedRunHistoryDO feedRunHistoryDO = request.toDomainObject();
        PageableDO<FeedRunHistoryDO> feedRunHistorysDO = feedRunHistoryProcess.findAllByFilter(feedRunHistoryDO);
        // Null is the value a caller sees when the process result is null or reports isEmpty();
        // for example, a PageableDO with no data leaves the response's history list null.
        ArrayList<FeedRunHistoryDTO> feedRunHistoryResponseList = null;        
        if (feedRunHistorysDO != null && !feedRunHistorysDO.isEmpty()) {
            feedRunHistoryResponseList = new ArrayList<FeedRunHistoryDTO>();
            // Iterates getResponseData() only inside the guard, so it is never called on a null or
            // empty result.
            for(FeedRunHistoryDO feedRunHistoryDOtemp : feedRunHistorysDO.getResponseData()) {
                FeedRunHistoryDTO feedRunHistoryResponse = new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDOtemp);
                feedRunHistoryResponseList.add(feedRunHistoryResponse);
            }
        }               
        FeedRunHistorysAPIResponse feedRunHistorysAPIResponse = new FeedRunHistorysAPIResponse();
        feedRunHistorysAPIResponse.setFeedRunHistorys(feedRunHistoryResponseList);
        // Checking feedRunHistorysDO for null before reading its paging info avoids a
        // NullPointerException when the process returns nothing.
        if (feedRunHistorysDO != null && feedRunHistorysDO.getPageableInfo() != null) {
            feedRunHistorysAPIResponse.setPageableInfo(feedRunHistorysDO.getPageableInfo());
        }
        return feedRunHistorysAPIResponse;
    }

}
