/*
 * Serves a paged list of feed run history records through FeedRunHistoryProcess.findAll. The
 * internal request is converted to a FeedRunHistoryDO and handed to the process. The returned
 * page's domain objects are converted one by one into FeedRunHistoryDTOs, which go with any paging
 * info into a new FeedRunHistorysAPIResponse. The bean keeps only its injected process and
 * validator, so one instance can serve calls in turn without carrying data between them.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.model.exchange.response.FeedRunHistorysAPIResponse;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.FindAllFeedRunHistoryService;
import com.renvazo.feed.validator.service.FindAllFeedRunHistoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllFeedRunHistoryServiceImpl implements FindAllFeedRunHistoryService{

    @Autowired
    private FeedRunHistoryProcess feedRunHistoryProcess;

    @Autowired
    private FindAllFeedRunHistoryValidator validator;

    /**
     * Returns a newly built list containing only the injected FindAllFeedRunHistoryValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedRunHistorysAPIResponse process(FeedRunHistoryRequestInternal request) {
        FeedRunHistoryDO feedRunHistoryDO = request.toDomainObject();
        // The converted request goes to findAll rather than findAllByFilter, which is the only
        // difference from the filtered history service.
        PageableDO<FeedRunHistoryDO> feedRunHistorysDO = feedRunHistoryProcess.findAll(feedRunHistoryDO);
        // A null result or one whose isEmpty() is true leaves this null, and the response then
        // holds a null list instead of an empty one.
        ArrayList<FeedRunHistoryDTO> feedRunHistoryResponseList = null;        
        if (feedRunHistorysDO != null && !feedRunHistorysDO.isEmpty()) {
            feedRunHistoryResponseList = new ArrayList<FeedRunHistoryDTO>();
            for(FeedRunHistoryDO feedRunHistoryDOtemp : feedRunHistorysDO.getResponseData()) {
                FeedRunHistoryDTO feedRunHistoryResponse = new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDOtemp);
                feedRunHistoryResponseList.add(feedRunHistoryResponse);
            }
        }               
        FeedRunHistorysAPIResponse feedRunHistorysAPIResponse = new FeedRunHistorysAPIResponse();
        feedRunHistorysAPIResponse.setFeedRunHistorys(feedRunHistoryResponseList);
        // When the page has no paging info, the setter is skipped and the response keeps its unset
        // value.
        if (feedRunHistorysDO != null && feedRunHistorysDO.getPageableInfo() != null) {
            feedRunHistorysAPIResponse.setPageableInfo(feedRunHistorysDO.getPageableInfo());
        }
        return feedRunHistorysAPIResponse;
    }

}
