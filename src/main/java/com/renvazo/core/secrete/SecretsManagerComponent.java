package com.renvazo.core.secrete;

import com.renvazo.core.util.SecretsManagerUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The secret store: the secrets that the settings hold under renvazo.secrets.values, by name. It
 * answers only while renvazo.secrets.enabled is true.
 */
@Component
@ConfigurationProperties(prefix = "renvazo.secrets")
public class SecretsManagerComponent {

	private boolean enabled;

	/**
	 * Empty unless bound, so an enabled store with no values answers null for every name.
	 */
	private Map<String, String> values = new HashMap<>();

	/**
	 * Hands the store to SecretsManagerUtil, which reads the credentials from it.
	 */
	@PostConstruct
	public void register() {
		// Runs once the bean is built; from then on SecretsManagerUtil reads secrets through this
		// instance.
		SecretsManagerUtil.setSecretsManagerComponent(this);
	}

	/**
	 * The secret of that name; null when the store is off or holds no such secret.
	 */
	public String readSecret(String secretName) {
		// While off, a name that values holds still answers null, the same as a missing secret.
		return enabled ? values.get(secretName) : null;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Map<String, String> getValues() {
		return values;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setValues(Map<String, String> values) {
		this.values = values;
	}
}
