/*
 * Static helpers for the Kettle processor. They turn per-service configuration into JSON job
 * parameters, first filling database and messaging credentials from the secrets manager when that
 * is enabled. They also publish the feed start event and read the admin credentials secret.
 * Credentials are written into the property objects in place, which is why the filling step runs
 * before CastUtil.toJSON serializes them. The class is a Spring component with only a private
 * constructor and static methods.
 */
package com.renvazo.feed.processor.impl;

import com.renvazo.core.secrete.SecretsManagerComponent;
import com.renvazo.core.util.CastUtil;
import com.renvazo.core.util.SecretsManagerUtil;
import com.renvazo.core.util.StringUtil;
import com.renvazo.feed.configuration.FeedConfiguration;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.event.Payload;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.processor.model.JobScheduleParam;
import com.renvazo.feed.properties.ServiceSpecficProperties;
import com.renvazo.feed.properties.ServiceSpecficProperty;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public final class KettleProcessUtil {

	private KettleProcessUtil() {
	}

	/**
	 * Adds up to two params per service. The authoring config goes under serviceName plus
	 * SERVICE_CONFIG_SUFFIX, and the live config under LIVE_SERVICE_CONFIG_PREFIX, serviceName and
	 * the suffix. Each is skipped when its section is null. With secrets enabled, credentials are
	 * written into the very objects the passed properties hold, so anything else sharing them sees
	 * them filled.
	 */
	public static void appendServiceSpecificProperties(List<JobScheduleParam> jobParams, String serviceName,
			ServiceSpecficProperties serviceSpecficProperties) {
		if (serviceSpecficProperties.getAuthoring() != null) {
			if(SecretsManagerUtil.isSecretEnabled()) {
				ServiceSpecficProperty serviceSpecficProperty=serviceSpecficProperties.getAuthoring();
				getServiceSpecificPropertyFromSecretsManager(serviceSpecficProperty);
				serviceSpecficProperties.setAuthoring(serviceSpecficProperty);
			}
			jobParams.add(
					new JobScheduleParam(getServiceConfigKey(serviceName), CastUtil.toJSON(serviceSpecficProperties.getAuthoring())));
		}
		if (serviceSpecficProperties.getLive() != null) {
			if(SecretsManagerUtil.isSecretEnabled()) {
				ServiceSpecficProperty serviceSpecficProperty=serviceSpecficProperties.getLive();
				getServiceSpecificPropertyFromSecretsManager(serviceSpecficProperty);
				serviceSpecficProperties.setLive(serviceSpecficProperty);
			}
			jobParams.add(
					new JobScheduleParam(getLiveServiceConfigKey(serviceName), CastUtil.toJSON(serviceSpecficProperties.getLive())));
		}
	}

	private static String getLiveServiceConfigKey(String serviceName) {
		return StringUtil.mergeStrings(FeedConstants.LIVE_SERVICE_CONFIG_PREFIX,serviceName,FeedConstants.SERVICE_CONFIG_SUFFIX);
	}

	/**
	 * Overwrites credentials by store type. Mongo credentials go to mongo and to the content
	 * repository's mongodb block, MySQL credentials to mysql and to the content repository's db
	 * fields, and the RabbitMQ root account to event. Each block is skipped when absent, and the
	 * content repository's db fields are set only when its dbUrl is present.
	 */
	private static void getServiceSpecificPropertyFromSecretsManager(ServiceSpecficProperty serviceSpecficProperty) {
		if(serviceSpecficProperty.getMongo()!=null) {
			serviceSpecficProperty.getMongo().setUsername(SecretsManagerUtil.getMongoUname());
			serviceSpecficProperty.getMongo().setPassword(SecretsManagerUtil.getMongoPwd());
		}

		if(serviceSpecficProperty.getMysql()!=null) {
			serviceSpecficProperty.getMysql().setUsername(SecretsManagerUtil.getMysqlUname());
			serviceSpecficProperty.getMysql().setPassword(SecretsManagerUtil.getMysqlPwd());
		}
		if(serviceSpecficProperty.getContentrepository()!=null) {
			if(serviceSpecficProperty.getContentrepository().getMongodb()!=null) {
				serviceSpecficProperty.getContentrepository().getMongodb().setUserName(SecretsManagerUtil.getMongoUname());
				serviceSpecficProperty.getContentrepository().getMongodb().setPassword(SecretsManagerUtil.getMongoPwd());
			}
			if(serviceSpecficProperty.getContentrepository().getDbUrl() !=null) {
				serviceSpecficProperty.getContentrepository().setDbUserName(SecretsManagerUtil.getMysqlUname());
				serviceSpecficProperty.getContentrepository().setDbPassword(SecretsManagerUtil.getMysqlPwd());
			}
		}
		if(serviceSpecficProperty.getEvent()!=null) {
			serviceSpecficProperty.getEvent().setUserName(SecretsManagerUtil.getRabbitMqRootUsername());
			serviceSpecficProperty.getEvent().setPassword(SecretsManagerUtil.getRabbitMqRootPassword());
		}

	}

	private static String getServiceConfigKey(String serviceName) {
		return StringUtil.mergeStrings(serviceName,FeedConstants.SERVICE_CONFIG_SUFFIX);
	}

	/**
	 * Publishes FeedStartEvent for the schedule's collection with a start routing key. Status is
	 * RUNNING only when a response with an id came back. A null response, as after a failed start,
	 * or a null id gives UNKNOWN.
	 */
	public static void publishEvent(FeedConfiguration feedConfiguration, FeedJobDO feedJobDO, ScheduleDO scheduleDO,
			JobResponse jobResponse, String authToken) {
		Payload payload = feedConfiguration.getRabbitMqProcess().createPayload(feedJobDO, scheduleDO, null);
		if (jobResponse != null && jobResponse.getId() != null) {
			payload.setStatus(FeedRunStatus.RUNNING);
		} else {
			payload.setStatus(FeedRunStatus.UNKNOWN);
		}
		String routingkey = feedConfiguration.getRabbitMqProcess().createRoutingKey(feedJobDO, scheduleDO,
				"start");
		feedConfiguration.getRabbitMqProcess().publishMessage(payload, "FeedStartEvent",
				scheduleDO.getCollectionId(), routingkey, authToken);
	}

	/**
	 * Returns null when no secrets manager component is configured, otherwise whatever readSecret
	 * gives for the name.
	 */
	public static String getAdminCredentials(SecretsManagerComponent secretsManagerComponent, String secretName) {
		String toRet = null;
		if (secretsManagerComponent != null) {
			toRet = secretsManagerComponent.readSecret(secretName);
		}
		return toRet;
	}

}
