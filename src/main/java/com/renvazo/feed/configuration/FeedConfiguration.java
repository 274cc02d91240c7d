/*
 * Holds the feed service's injected collaborators in one bean read through getters, and defines
 * the feed processor bean. The collaborators are feed and RabbitMQ properties, a REST client, a
 * RabbitMQ process, an AMQP template and admin, an auth token handler and properties, an event
 * publisher and a secrets component. The processor is a KettleProcessor built from the injected
 * feed properties. Three of the dependencies are optional and stay null when no matching bean
 * exists.
 */
package com.renvazo.feed.configuration;

import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.properties.AuthorizationProperties;
import com.renvazo.core.properties.RabbitMQProperties;
import com.renvazo.core.secrete.SecretsManagerComponent;
import com.renvazo.feed.event.FeedEventPublisher;
import com.renvazo.feed.process.RabbitMqProcess;
import com.renvazo.feed.processor.FeedProcessor;
import com.renvazo.feed.processor.impl.KettleProcessor;
import com.renvazo.feed.properties.FeedProperties;

import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
@Configuration
@ConfigurationProperties(prefix = "renvazo.feed")
public class FeedConfiguration {
	@Autowired
	private FeedProperties feedProperties;
	@Autowired
	private RestTemplate restTemplateComponent;
	@Autowired
	private RabbitMqProcess rabbitMqProcess;
	/**
	 * Optional: left null when the context has no AmqpTemplate bean, so getAmqpTemplate callers
	 * must handle null.
	 */
	@Autowired(required = false)
	private AmqpTemplate amqpTemplate;
	/**
	 * Optional in the same way; null without an AmqpAdmin bean.
	 */
	@Autowired(required = false)
	private AmqpAdmin amqpAdmin;
	/**
	 * Public, so it can also be read or replaced directly, bypassing its getter and setter.
	 */
	@Autowired
	public AuthTokenHandler authTokenHandler;
	@Autowired
	public AuthorizationProperties authProps;
	@Autowired
	private RabbitMQProperties rabbitMQProperties;
	@Autowired
	private FeedEventPublisher feedEventPublisher;
	/**
	 * Optional; null when no SecretsManagerComponent bean is present.
	 */
	@Autowired(required = false)
	private SecretsManagerComponent secretsManagerComponent;

	/**
	 * In refresh scope the processor is created on first use and built again after a configuration
	 * refresh, each time from the feedProperties field as it then stands.
	 */
	@RefreshScope
	@Bean
	public FeedProcessor feedProcessor() {
		return new KettleProcessor(feedProperties);
	}

	public FeedProperties getFeedProperties() {
		return feedProperties;
	}

	public RestTemplate getRestTemplateComponent() {
		return restTemplateComponent;
	}

	public RabbitMqProcess getRabbitMqProcess() {
		return rabbitMqProcess;
	}

	public AmqpTemplate getAmqpTemplate() {
		return amqpTemplate;
	}

	public AmqpAdmin getAmqpAdmin() {
		return amqpAdmin;
	}

	public AuthTokenHandler getAuthTokenHandler() {
		return authTokenHandler;
	}

	public AuthorizationProperties getAuthProps() {
		return authProps;
	}

	public RabbitMQProperties getRabbitMQProperties() {
		return rabbitMQProperties;
	}

	public FeedEventPublisher getFeedEventPublisher() {
		return feedEventPublisher;
	}

	public SecretsManagerComponent getSecretsManagerComponent() {
		return secretsManagerComponent;
	}

	/**
	 * Setters replace the injected collaborators; feedProcessor reads the properties field only
	 * when it builds a new instance.
	 */
	public void setFeedProperties(FeedProperties feedProperties) {
		this.feedProperties = feedProperties;
	}

	public void setRestTemplateComponent(RestTemplate restTemplateComponent) {
		this.restTemplateComponent = restTemplateComponent;
	}

	public void setRabbitMqProcess(RabbitMqProcess rabbitMqProcess) {
		this.rabbitMqProcess = rabbitMqProcess;
	}

	public void setAmqpTemplate(AmqpTemplate amqpTemplate) {
		this.amqpTemplate = amqpTemplate;
	}

	public void setAmqpAdmin(AmqpAdmin amqpAdmin) {
		this.amqpAdmin = amqpAdmin;
	}

	public void setAuthTokenHandler(AuthTokenHandler authTokenHandler) {
		this.authTokenHandler = authTokenHandler;
	}

	public void setAuthProps(AuthorizationProperties authProps) {
		this.authProps = authProps;
	}

	public void setRabbitMQProperties(RabbitMQProperties rabbitMQProperties) {
		this.rabbitMQProperties = rabbitMQProperties;
	}

	public void setFeedEventPublisher(FeedEventPublisher feedEventPublisher) {
		this.feedEventPublisher = feedEventPublisher;
	}

	public void setSecretsManagerComponent(SecretsManagerComponent secretsManagerComponent) {
		this.secretsManagerComponent = secretsManagerComponent;
	}

	
}
