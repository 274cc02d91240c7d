package com.renvazo.core.configuration;

import com.renvazo.core.model.SwaggerGlobalParameter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The parameters that the API documentation adds to every operation, bound from
 * renvazo.swagger.global.*; they are added only while enabled is true.
 */
@Component
@ConfigurationProperties(prefix = "renvazo.swagger.global")
public class SwaggerGlobalParameters {

	/**
	 * False unless set, so by default no parameter is added.
	 */
	private boolean enabled;

	private List<SwaggerGlobalParameter> parameters = new ArrayList<>();

	public boolean isEnabled() {
		return enabled;
	}

	public List<SwaggerGlobalParameter> getParameters() {
		return parameters;
	}

	public SwaggerGlobalParameters setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public SwaggerGlobalParameters setParameters(List<SwaggerGlobalParameter> parameters) {
		// A null list becomes an empty one, so getParameters never returns null.
		this.parameters = parameters != null ? parameters : new ArrayList<>();
		return this;
	}
}
