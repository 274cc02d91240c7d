package com.renvazo.core.util;

/**
 * The credentials kept in the secret store.
 */
public final class SecretsManagerUtil {

	private SecretsManagerUtil() {
	}

	public static boolean isSecretEnabled() {
		return false;
	}

	public static String getMongoUname() {
		return null;
	}

	public static String getMongoPwd() {
		return null;
	}

	public static String getMysqlUname() {
		return null;
	}

	public static String getMysqlPwd() {
		return null;
	}

	public static String getRabbitMqRootUsername() {
		return null;
	}

	public static String getRabbitMqRootPassword() {
		return null;
	}
}
