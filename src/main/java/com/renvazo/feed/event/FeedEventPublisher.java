/*
 * Turns core event messages into JSON AMQP messages and publishes them to the topic exchange named
 * in the feed configuration. getMessage builds the message: it declares the exchange, builds
 * properties from the caller's headers plus fixed ones, fills in an auth token when the event has
 * none, and serializes the event. send then publishes that message under a routing key. Both
 * methods use the AmqpTemplate from the configuration and do nothing when it is null.
 */
package com.renvazo.feed.event;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.feed.configuration.FeedConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * Loaded only when renvazo.event.rabbitmq.enabled is "true"; otherwise no bean exists and callers
 * must not expect one.
 */
@Configuration
@Component
@ConditionalOnProperty(prefix = "renvazo.event.rabbitmq", name = "enabled", havingValue = "true")
public class FeedEventPublisher {

	/**
	 * Supplies the AMQP template and admin, the RabbitMQ exchange name, the auth token handler and
	 * auth properties used below.
	 */
	@Autowired
	private FeedConfiguration feedConfiguration;

	private static final Logger LOGGER = LoggerFactory.getLogger(FeedEventPublisher.class);

	/**
	 * Publishes the message unchanged, so any headers must already be on it, as getMessage puts
	 * them. With no template the message is dropped without an error.
	 */
	public void send(Message message, String routingKey, Map<String, Object> messageHeader) {
		if (feedConfiguration.getAmqpTemplate() != null) {
			feedConfiguration.getAmqpTemplate().send(
					feedConfiguration.getRabbitMQProperties().getTopicExchange(),
					routingKey, message);
		}
	}

	/**
	 * Returns null when no template is configured. A missing auth token is written back into the
	 * caller's feedMessage, so this call changes the event object.
	 */
	public Message getMessage(com.renvazo.core.event.Message<?> feedMessage, String routingKey,
			Map<String, Object> messageHeader ) {
		Message message = null;
		if (feedConfiguration.getAmqpTemplate() != null) {
			// Durable and not auto-deleted. It is declared on each call so it exists before any
			// send, and redeclaring with the same settings leaves an existing exchange as it is.
			TopicExchange topicExchange = new TopicExchange(feedConfiguration.getRabbitMQProperties().getTopicExchange(),
					true, false);
			feedConfiguration.getAmqpAdmin().declareExchange(topicExchange);
			MessageProperties messageProperties = getMessageProperties(messageHeader);
			// The routing key is also recorded as the reply-to address.
			messageProperties.setReplyTo(routingKey);
			// These headers are set after the caller's, so a caller header named business-id or
			// x-collection-id is overwritten.
			messageProperties.setHeader("business-id", "1");
			messageProperties.setHeader("x-collection-id", feedMessage.getCollectionId());
			
			if(feedMessage.getAuthToken() == null){
				// The token is generated from the configured super-admin role name and expiry
				// minutes.
				feedMessage.setAuthToken(feedConfiguration.getAuthTokenHandler().getJwtForPrivilegesAndRoles("1", 0, new String[]{}, new String[]{feedConfiguration.getAuthProps().getSuperAdminRoleName()}, feedConfiguration.getAuthProps().getAuthExpiryTimeMins()));
			}

			message = new Message(convertToJson(feedMessage).getBytes(StandardCharsets.UTF_8),
					messageProperties);
			// the body carries the auth token, so only the properties are logged
			LOGGER.info("TopicName : {} routingKey : {}  message : {} ",
					feedConfiguration.getRabbitMQProperties().getTopicExchange(), routingKey, messageProperties);

		}
		return message;
	}

	/**
	 * Content type is always application/json. A null header map yields properties with only that
	 * set.
	 */
	private static MessageProperties getMessageProperties(Map<String, Object> messageHeader) {
		MessageProperties messageProperties = new MessageProperties();
		messageProperties.setContentType(ContentType.APPLICATION_JSON.getMimeType());
		if (messageHeader != null) {
			messageHeader.entrySet().forEach(map -> {
				messageProperties.setHeader(map.getKey(), map.getValue());
			});
		}
		return messageProperties;
	}

	/**
	 * A new ObjectMapper is made per call. On a JsonProcessingException the error is logged and an
	 * empty string is returned, so the message body becomes empty instead of the call failing.
	 */
	private static String convertToJson(Object obj) {
		LOGGER.debug("### {} {} ###", "convertToJson", "Entered");
		String toRet = "";
		try {
			ObjectMapper jso = new ObjectMapper();
			toRet = jso.writeValueAsString(obj);
		} catch (JsonProcessingException ex) {
			LOGGER.error("Invalid Json", ex);
		}
		LOGGER.debug("### {} {} ###", "convertToJson", "Exit");
		return toRet;
	}
}
