package com.renvazo.feed.properties;

/**
 * FTP part of a service config; it holds no settings of its own yet.
 */
public class FTPProperties {

}
