package com.renvazo.core.model;

/**
 * One parameter that the API documentation adds to every operation.
 */
public class SwaggerGlobalParameter {

	/**
	 * The name the parameter is sent under, shown on every operation.
	 */
	private String parameterName;

	private String description;

	/**
	 * The model name of the value, such as "string".
	 */
	private String dataType;

	/**
	 * Where the parameter goes: header, query, path, cookie or form.
	 */
	private String parameterType;

	/**
	 * False unless set; the documentation then shows the parameter as optional.
	 */
	private boolean required;

	public String getParameterName() {
		return parameterName;
	}

	public String getDescription() {
		return description;
	}

	public String getDataType() {
		return dataType;
	}

	public String getParameterType() {
		return parameterType;
	}

	public boolean isRequired() {
		return required;
	}

	/**
	 * Setters return this so a parameter can be built in one chain.
	 */
	public SwaggerGlobalParameter setParameterName(String parameterName) {
		this.parameterName = parameterName;
		return this;
	}

	public SwaggerGlobalParameter setDescription(String description) {
		this.description = description;
		return this;
	}

	public SwaggerGlobalParameter setDataType(String dataType) {
		this.dataType = dataType;
		return this;
	}

	public SwaggerGlobalParameter setParameterType(String parameterType) {
		this.parameterType = parameterType;
		return this;
	}

	public SwaggerGlobalParameter setRequired(boolean required) {
		this.required = required;
		return this;
	}
}
