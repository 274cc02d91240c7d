package com.renvazo.feed.configuration;

/**
 * The Kettle repository that Carte loads the jobs from, with its login; bound from
 * renvazo.feed.pentaho.<cluster>.repository.*.
 */
public class KettleRepository {

	private String name;

	private String user;

	private String password;

	public String getName() {
		return name;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Spring binds the repository settings through these setters. A field without one stays null.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
