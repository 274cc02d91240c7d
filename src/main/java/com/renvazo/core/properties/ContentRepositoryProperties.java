package com.renvazo.core.properties;

/**
 * Content repository part of a service config: its Mongo login, and its database URL with that
 * database's login.
 */
public class ContentRepositoryProperties {

	/**
	 * Null when the config has no mongodb part, so getMongodb().getUserName() then fails.
	 */
	private Mongodb mongodb;

	/**
	 * The database URL and its own login, kept apart from the Mongo login.
	 */
	private String dbUrl;

	private String dbUserName;

	private String dbPassword;

	public Mongodb getMongodb() {
		return mongodb;
	}

	public String getDbUrl() {
		return dbUrl;
	}

	public String getDbUserName() {
		return dbUserName;
	}

	public String getDbPassword() {
		return dbPassword;
	}

	public void setMongodb(Mongodb mongodb) {
		this.mongodb = mongodb;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public void setDbUserName(String dbUserName) {
		this.dbUserName = dbUserName;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	/**
	 * Mongo login of the content repository.
	 */
	public static class Mongodb {

		private String userName;

		private String password;

		public String getUserName() {
			return userName;
		}

		public String getPassword() {
			return password;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setPassword(String password) {
			this.password = password;
		}
	}
}
