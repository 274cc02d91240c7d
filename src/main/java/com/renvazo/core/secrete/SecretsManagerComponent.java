package com.renvazo.core.secrete;

/**
 * Reads a secret by its name.
 */
public class SecretsManagerComponent {

	public String readSecret(String secretName) {
		return null;
	}
}
