/*
 * Runs feed jobs on a Pentaho Kettle server over HTTP through the configured RestTemplate. Every
 * call first resolves the Pentaho settings of the feed's execution cluster. startJob POSTs a form
 * of job parameters, service configs, credentials and the job id, keeps the sticky cookie from the
 * reply, and then publishes a start event. stop, status and remove send GETs with the cookie and
 * with the feed's job name and the run id as URI variables. A RestClientException is logged and
 * yields null, except the status error that maps to a finished-with-error status.
 */
package com.renvazo.feed.processor.impl;

import com.renvazo.feed.configuration.FeedConfiguration;
import com.renvazo.feed.configuration.KettleRepository;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.exception.FeedTriggerExecption;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.processor.FeedProcessor;
import com.renvazo.feed.processor.model.JobResponse;
import com.renvazo.feed.processor.model.JobScheduleParam;
import com.renvazo.feed.processor.model.JobScheduleRequest;
import com.renvazo.feed.processor.model.JobStatusResponse;
import com.renvazo.feed.properties.FeedProperties;
import com.renvazo.feed.properties.PentahoProperties;
import com.renvazo.feed.properties.ServiceSpecficProperties;
import com.renvazo.feed.util.FeedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;

@Component
public class KettleProcessor implements FeedProcessor {

	private static final Logger LOGGER = LoggerFactory.getLogger(KettleProcessor.class);

	private static final String PARAM_JOB = "job";
	private static final String FIELD_AUTHTOKEN = "authToken";
	private static final String FIELD_ADMIN_CREDENTIALS="adminCredentials";

	/**
	 * Secrets manager name whose value, when present, is sent as the adminCredentials form field.
	 */
	private static final String FIELD_SECRET_VALUE = "feed/adminCredentials";




	/**
	 * Field-injected; supplies the RestTemplate, the secrets manager component and the RabbitMQ
	 * publisher used below.
	 */
	@Autowired
	private FeedConfiguration feedConfiguration;

	/**
	 * Set by the autowired constructor; holds the per-cluster Pentaho settings, the per-service
	 * configs and the cloud flag.
	 */
	private FeedProperties feedProperties;

	@Autowired
	public KettleProcessor(FeedProperties feedProperties) {
		this.feedProperties=feedProperties;
	}

	@Override
	public JobResponse startJob(JobScheduleRequest request,FeedDO feedDO,FeedJobDO feedJobDO,ScheduleDO schedule,String authToken) {
		JobResponse toRet=null;
		try {
			PentahoProperties pentahoProperties=getPentahoProperties(feedDO);
			HttpHeaders headers = FeedUtil.getPostHeadersForKettelAPI(pentahoProperties);
			LinkedMultiValueMap<String, String> map=new LinkedMultiValueMap<>();
			List<JobScheduleParam> jobParams = request.getJobParameters();
			// A request without params starts from an empty list so service configs can still be
			// added.
			if (jobParams == null) {
				jobParams = new ArrayList<>();
			}
			appendServiceSpecificProperties(jobParams,request);
			jobParams.add(new JobScheduleParam(FeedConstants.IS_CLOUD_ENVIRONMENT,String.valueOf(feedProperties.isCloud())));
			// LinkedMultiValueMap keeps insertion order and holds every value added under a name.
			jobParams.forEach(jobParam->{
			   map.add(jobParam.getName(), jobParam.getStringValue());
			});
			String secretValue=KettleProcessUtil.getAdminCredentials(this.feedConfiguration.getSecretsManagerComponent(), FIELD_SECRET_VALUE);

			if (secretValue !=null) {
				map.add(FIELD_ADMIN_CREDENTIALS, secretValue);
			}

			map.add(FIELD_AUTHTOKEN, authToken);
			KettleRepository repoProperties=pentahoProperties.getRepository();
			map.add("rep", repoProperties.getName());
			map.add("user", repoProperties.getUser());
			map.add("pass", repoProperties.getPassword());
			map.add(PARAM_JOB, request.getJobId());
			HttpEntity<MultiValueMap<String,String>> httpEntity = new HttpEntity<>(map, headers);
			ResponseEntity<JobResponse> response=this.feedConfiguration.getRestTemplateComponent().exchange(pentahoProperties.executeJobApiURL(), HttpMethod.POST, httpEntity,JobResponse.class);
			toRet=response.getBody();
			// The cookie is stored on the result; stop, status and remove take such a cookie for
			// their GET headers.
			toRet.setStickyCookie(FeedUtil.getStickyCookieFromResponse(response));
			LOGGER.info("Schedule Status : {}",response.getStatusCodeValue());
			if(!(JobResponse.Result.OK.equals(toRet.getResult()))){
				throw new FeedTriggerExecption(toRet.getMessage());
			}
		} catch (RestClientException e) {
			LOGGER.error("Error@scheduling",e);
		}
		KettleProcessUtil.publishEvent(this.feedConfiguration, feedJobDO, schedule, toRet, authToken);
		return toRet;
	}



	@Override
	public JobResponse stopJob(FeedDO feedDO,String id,String stickyCookie) {
		JobResponse toRet=null;
		try {
			PentahoProperties pentahoProperties=getPentahoProperties(feedDO);
			HttpHeaders headers = FeedUtil.getGetHeadersForKettelAPI(pentahoProperties, stickyCookie);
			HttpEntity<String> httpEntity = new HttpEntity<>(headers);
			Map<String,String> params=getJobParams(feedDO.getJobInfo().getJobId(),id);
			ResponseEntity<JobResponse> response=this.feedConfiguration.getRestTemplateComponent().exchange(pentahoProperties.stopJobApiURL(), HttpMethod.GET, httpEntity,JobResponse.class,params);
			toRet=response.getBody();
			LOGGER.info("Stop Status : {}",response.getStatusCodeValue());
		} catch (RestClientException e) {
			LOGGER.error("Error@Stoping",e);
		}
		return toRet;
	}

	@Override
	public JobStatusResponse getJobStatus(FeedDO feedDO,String id,String stickyCookie) {
		JobStatusResponse toRet=null;
		try {
			PentahoProperties pentahoProperties=getPentahoProperties(feedDO);
			HttpHeaders headers = FeedUtil.getGetHeadersForKettelAPI(pentahoProperties, stickyCookie);
			Map<String,String> params=getJobParams(feedDO.getJobInfo().getJobId(),id);
			HttpEntity<String> httpEntity = new HttpEntity<>(headers);
			ResponseEntity<JobStatusResponse> response=this.feedConfiguration.getRestTemplateComponent().exchange(pentahoProperties.jobStausApiURL(), HttpMethod.GET, httpEntity,JobStatusResponse.class,params);
			toRet=response.getBody();
			LOGGER.info("GettingStatus Status : {}",response.getStatusCodeValue());
		} catch (RestClientException e) {
			LOGGER.error("Error@gettingStatus",e);
			if (e.getMessage().contains(
					FeedConstants.JOB_STATUS_RESPONSE_ERROR)) {

				toRet = new JobStatusResponse(null, null, FeedConstants.JOB_FINISHED_WITH_ERROR, null);
			}
		}
		return toRet;
	}

	@Override
	public JobResponse removeJob(FeedDO feedDO,String id,String stickyCookie) {
		JobResponse toRet=null;
		try {
			PentahoProperties pentahoProperties=getPentahoProperties(feedDO);
			HttpHeaders headers = FeedUtil.getGetHeadersForKettelAPI(pentahoProperties, stickyCookie);
			Map<String,String> params=getJobParams(feedDO.getJobInfo().getJobId(),id);
			HttpEntity<String> httpEntity = new HttpEntity<>(headers);
			ResponseEntity<JobResponse> response=this.feedConfiguration.getRestTemplateComponent().exchange(pentahoProperties.removeJobApiURL(), HttpMethod.GET, httpEntity,JobResponse.class,params);
			toRet=response.getBody();
			LOGGER.info("Remove Status : {}",response.getStatusCodeValue());
		} catch (RestClientException e) {
			LOGGER.error("Error@removingJob",e);
		}
		return toRet;
	}

	/**
	 * URI variables for the stop, status and remove URLs: name is the feed's job id, id is the run
	 * id, and xml is fixed to Y. Example: job id j1 and run id r7 give name=j1, id=r7, xml=Y.
	 */
	private static Map<String,String> getJobParams(String name,String id){
		Map<String,String> toRet=new HashMap<>();
		toRet.put("name",name);
		toRet.put("id", id);
		toRet.put("xml", "Y");
		return toRet;
	}

	/**
	 * Only services named in the request that also have an entry in the configured map contribute;
	 * other names are skipped. Example: a request for [a, b] with only b configured adds just b's
	 * params. The cloud flag is appended afterwards in every case.
	 */
	private void appendServiceSpecificProperties(List<JobScheduleParam> jobParams,JobScheduleRequest request) {
		Map<String,ServiceSpecficProperties> serviceSpecficPropertiesMap = feedProperties.getService();
		if (request.getServiceConfigs() != null && request.getServiceConfigs().length>0 && serviceSpecficPropertiesMap!=null) {
			for (int i = 0; i < request.getServiceConfigs().length; i++) {
				String serviceName = request.getServiceConfigs()[i];
				if (serviceSpecficPropertiesMap.containsKey(serviceName)) {
					ServiceSpecficProperties serviceSpecficProperties = serviceSpecficPropertiesMap.get(serviceName);
					KettleProcessUtil.appendServiceSpecificProperties(jobParams, serviceName, serviceSpecficProperties);
				}
			}
		}
		jobParams.add(new JobScheduleParam(FeedConstants.IS_CLOUD_ENVIRONMENT,String.valueOf(feedProperties.isCloud())));
	}


	/**
	 * Falls back to DEFAULT_PENTAHO_CLUSTER when the feed names no cluster or one missing from the
	 * map. Example: cluster east absent from the map resolves to the default cluster's settings.
	 */
	private PentahoProperties getPentahoProperties(FeedDO feedDO) {
		Map<String,PentahoProperties> pentahoPropertiesMap=feedProperties.getPentaho();
		String executionCluster=feedDO.getExecutionCluster();
		if (executionCluster == null || !pentahoPropertiesMap.containsKey(executionCluster)) {
			executionCluster = FeedConstants.DEFAULT_PENTAHO_CLUSTER;
		}
		return pentahoPropertiesMap.get(executionCluster);
	}

	/**
	 * Leaves feedProperties null; Spring uses the autowired constructor instead.
	 */
	public KettleProcessor() {
	}

}
