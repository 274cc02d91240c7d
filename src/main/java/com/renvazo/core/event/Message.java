/*
 * Generic envelope for a broker event: a type name, a collection id, a typed payload and an auth
 * token.
 */
package com.renvazo.core.event;

import java.io.Serializable;

/**
 * Body of an event published on the message broker; it is sent as JSON.
 */
public class Message<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private String messageType;

	private String collectionId;

	private T payload;

	private String authToken;

	public String getMessageType() {
		return messageType;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public T getPayload() {
		return payload;
	}

	public String getAuthToken() {
		return authToken;
	}

	/**
	 * Each setter returns this, so a whole message can be built in one chained expression.
	 */
	public Message<T> setMessageType(String messageType) {
		this.messageType = messageType;
		return this;
	}

	public Message<T> setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Message<T> setPayload(T payload) {
		this.payload = payload;
		return this;
	}

	public Message<T> setAuthToken(String authToken) {
		this.authToken = authToken;
		return this;
	}
}
