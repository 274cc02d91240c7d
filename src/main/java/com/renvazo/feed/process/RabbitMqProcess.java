/*
 * Builds feed schedule events and sends them over AMQP. createPayload copies schedule and job
 * identifiers into a Payload, plus the run status, summary and ids when a run history is given.
 * createRoutingKey derives the routing key from the job's service type and the schedule's feed and
 * job. publishMessage wraps the payload in a Message with type, collection and auth token,
 * converts it with the configured feed event publisher and sends it; getpublishMessage does the
 * same conversion but returns the AMQP message unsent.
 */
package com.renvazo.feed.process;

import com.renvazo.core.event.Message;
import com.renvazo.feed.configuration.FeedConfiguration;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.entity.FeedRunHistory;
import com.renvazo.feed.model.event.Payload;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RabbitMqProcess {
	
	@Autowired
	private FeedConfiguration feedConfiguration;
	
	public void publishMessage(Payload payload, String messageType, String collectionId, String routingKey, String authToken) {
		Message<Payload> message = new Message()
				  .setMessageType(messageType)
				  .setCollectionId(collectionId)
				  .setPayload(payload)
				  .setAuthToken(authToken);
		org.springframework.amqp.core.Message messageBody = feedConfiguration.getFeedEventPublisher().getMessage(message, routingKey, null);
		feedConfiguration.getFeedEventPublisher().send(messageBody, routingKey, null);
	}
	public org.springframework.amqp.core.Message getpublishMessage(Payload payload, String messageType, String collectionId, String routingKey, String authToken) {
		Message<Payload> message = new Message()
				  .setMessageType(messageType)
				  .setCollectionId(collectionId)
				  .setPayload(payload)
				  .setAuthToken(authToken);
		return feedConfiguration.getFeedEventPublisher().getMessage(message, routingKey, null);
	}
	/**
	 * Returns null when scheduleDO is null; otherwise type t, service type s, feed f1 and job j1
	 * give feed.schedule.t.s.f1.j1.
	 */
	public String createRoutingKey(FeedJobDO feedJobDO, ScheduleDO scheduleDO, String type) {
		String routingKey = null;
		if (scheduleDO!=null) {
			routingKey = "feed.schedule."+type+"."+feedJobDO.getServiceType() +"."+ scheduleDO.getFeedId()+ "." + scheduleDO.getJobId();
		}
		return routingKey;
	}
	
	/**
	 * Returns null unless both the job and the schedule are given; the history fields stay unset
	 * when feedRunHistory is null.
	 */
	public Payload createPayload(FeedJobDO feedJobDO, ScheduleDO scheduleDO, FeedRunHistory feedRunHistory) {
		Payload payload =null;
		if (feedJobDO != null && scheduleDO != null) {
			payload = new Payload();
			payload.setCollectionId(scheduleDO.getCollectionId());
			payload.setFeedId(scheduleDO.getFeedId());
			payload.setJobId(scheduleDO.getJobId());
			payload.setScheduleId(scheduleDO.getScheduleId());
			payload.setServiceType(feedJobDO.getServiceType());
			payload.setParams(scheduleDO.getParams());
			if(feedRunHistory!= null) {
				payload.setStatus(feedRunHistory.getStatus());
				payload.setSummary(feedRunHistory.getSummary());
				payload.setHistoryId(feedRunHistory.getId());
				payload.setRunRequestId(feedRunHistory.getRunRequestId());
			}
		}
		return payload;
	}

}
