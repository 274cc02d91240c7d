package com.renvazo.feed.model.exchange;

import com.renvazo.feed.model.domain.JobParamDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "This model holds the required parameters for Pentaho jobs.")
public class JobParamDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${JobParamDTO.name.ApiModelProperty.value}")
	private String name;

	@ApiModelProperty(value = "${JobParamDTO.stringValue.ApiModelProperty.value}")
	private String stringValue;

	public JobParamDTO() {}

	public JobParamDO toDomainObject() {
		return new JobParamDO().setName(this.getName()).setStringValue(this.getStringValue());
	}

	/**
	 * Being static, this needs no existing DTO, and a null jobParam throws NullPointerException.
	 */
	public static JobParamDTO fromDomainObject(JobParamDO jobParam) {
		return new JobParamDTO().setName(jobParam.getName()).setStringValue(jobParam.getStringValue());
	}

	public String getName() {
		return name;
	}

	public String getStringValue() {
		return stringValue;
	}

	public JobParamDTO setName(String name) {
		this.name = name;
		return this;
	}

	public JobParamDTO setStringValue(String stringValue) {
		this.stringValue = stringValue;
		return this;
	}

}
