/*
 * Pairs a parameter name with its string value and converts to and from the JobParam entity;
 * ScheduleDO maps its parameter lists through fromEntity and toEntity by method reference.
 */
package com.renvazo.feed.model.domain;

import com.renvazo.feed.model.entity.JobParam;

public class JobParamDO {

	private String name;
	private String stringValue;
	
	/**
	 * Static and always returns a new instance, so it fits directly into a stream map as
	 * JobParamDO::fromEntity.
	 */
	public static JobParamDO fromEntity(JobParam jobParam) {
		return new JobParamDO().
				setName(jobParam.getName()).
				setStringValue(jobParam.getStringValue());
	}
	
	public JobParam toEntity() {		
		return new JobParam().
				setName(this.getName()).
				setStringValue(this.getStringValue());
	}

	public String getName() {
		return name;
	}

	public String getStringValue() {
		return stringValue;
	}

	public JobParamDO setName(String name) {
		this.name = name;
		return this;
	}

	public JobParamDO setStringValue(String stringValue) {
		this.stringValue = stringValue;
		return this;
	}
	
	public JobParamDO(String name, String stringValue) {		
		this.name = name;
		this.stringValue = stringValue;
	}
	
	public JobParamDO() {
	}
	
}
