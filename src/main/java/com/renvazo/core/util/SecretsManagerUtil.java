/*
 * Hands out database and message broker credentials read from a secret store through a
 * SecretsManagerComponent that is set once through the static setter. Each getter passes its fixed
 * secret name to readSecret, which reads only when a component has been set and reports itself
 * enabled, and otherwise returns null, so callers must be ready for a missing credential.
 */
package com.renvazo.core.util;

import com.renvazo.core.secrete.SecretsManagerComponent;

/**
 * The credentials kept in the secret store, for the service configs handed to the jobs.
 */
public final class SecretsManagerUtil {

	public static final String SECRET_MONGO_USERNAME = "mongo/username";
	public static final String SECRET_MONGO_PASSWORD = "mongo/password";
	public static final String SECRET_MYSQL_USERNAME = "mysql/username";
	public static final String SECRET_MYSQL_PASSWORD = "mysql/password";
	public static final String SECRET_RABBITMQ_USERNAME = "rabbitmq/username";
	public static final String SECRET_RABBITMQ_PASSWORD = "rabbitmq/password";

	/**
	 * Shared by every caller; while it stays null, isSecretEnabled is false and every getter
	 * answers null.
	 */
	private static SecretsManagerComponent secretsManagerComponent;

	private SecretsManagerUtil() {
	}

	public static void setSecretsManagerComponent(SecretsManagerComponent component) {
		secretsManagerComponent = component;
	}

	public static boolean isSecretEnabled() {
		return secretsManagerComponent != null && secretsManagerComponent.isEnabled();
	}

	public static String getMongoUname() {
		return readSecret(SECRET_MONGO_USERNAME);
	}

	public static String getMongoPwd() {
		return readSecret(SECRET_MONGO_PASSWORD);
	}

	public static String getMysqlUname() {
		return readSecret(SECRET_MYSQL_USERNAME);
	}

	public static String getMysqlPwd() {
		return readSecret(SECRET_MYSQL_PASSWORD);
	}

	public static String getRabbitMqRootUsername() {
		return readSecret(SECRET_RABBITMQ_USERNAME);
	}

	public static String getRabbitMqRootPassword() {
		return readSecret(SECRET_RABBITMQ_PASSWORD);
	}

	private static String readSecret(String secretName) {
		return isSecretEnabled() ? secretsManagerComponent.readSecret(secretName) : null;
	}
}
