/*
 * Holds the creator, creation time, last modifier and last modification time that Feed, FeedJob
 * and FeedRunHistory inherit. The two user ids carry Spring Data's @CreatedBy and @LastModifiedBy,
 * so auditing fills them on save. The two timestamps carry no auditing annotation, so they are set
 * through their setters or when a document is read.
 */
package com.renvazo.feed.model.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;

import java.io.Serializable;
import java.time.LocalDateTime;

import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.mongodb.config.EnableMongoAuditing;

@EnableMongoAuditing
public class FeedAuditEntry implements Serializable {

	private static final long serialVersionUID = -728536578108817836L;

	/**
	 * It is a primitive long, so a record with no auditor reads back as 0 rather than null.
	 */
	@CreatedBy
	protected long createdBy;

	/**
	 * The JSR-310 serializer and deserializer are named here, so LocalDateTime can go to JSON and
	 * back even when the mapper has no Java time module registered.
	 */
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	protected LocalDateTime createdOn;

	@LastModifiedBy
	protected long updatedBy;

	@JsonSerialize(using = LocalDateTimeSerializer.class)
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	protected LocalDateTime updatedOn;

	public long getCreatedBy() {
		return createdBy;
	}

	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
	}

	public void setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
	}

}
