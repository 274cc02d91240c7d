package com.renvazo.core.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Event settings, bound from renvazo.event.rabbitmq.*: enabled switches the event publisher on,
 * topicExchange names the exchange the events go to. The same type holds the event part of a
 * service config, with its login.
 */
@Component
@ConfigurationProperties(prefix = "renvazo.event.rabbitmq")
public class RabbitMQProperties {

	/**
	 * False unless set, so the event publisher stays off by default.
	 */
	private boolean enabled;

	private String topicExchange;

	/**
	 * Login of a service config's event part; the renvazo.event.rabbitmq binding may leave it
	 * null.
	 */
	private String userName;

	private String password;

	public boolean isEnabled() {
		return enabled;
	}

	public String getTopicExchange() {
		return topicExchange;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTopicExchange(String topicExchange) {
		this.topicExchange = topicExchange;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
