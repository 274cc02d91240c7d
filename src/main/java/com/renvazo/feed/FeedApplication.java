/*
 * Starts the Spring Boot service and builds its Swagger 2 documentation. main logs a start line
 * and hands over to SpringApplication, which scans com.renvazo plus the packages named by
 * spring.additionalPackages.scan, injects the two fields below and then calls the bean methods.
 * api() reads those fields to choose which handlers are documented and whether configured global
 * parameters are attached. It also pulls in the static helpers for the API description and the
 * per-method response lists. restTemplateComponent only supplies a shared HTTP client bean.
 */
package com.renvazo.feed;

import com.google.common.base.Predicates;
import com.renvazo.core.configuration.SwaggerGlobalParameters;
import com.renvazo.core.model.SwaggerGlobalParameter;
import com.renvazo.core.yaml.YamlPropertySourceFactory;
import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.util.DocketUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.PropertySource;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.client.RestTemplate;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.ResponseMessageBuilder;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Parameter;
import springfox.documentation.service.ResponseMessage;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Component scanning and the handler filter in api() both read spring.additionalPackages.scan, so
 * a package listed there is both registered and documented. swagger-docs.yml is loaded through
 * YamlPropertySourceFactory so that its YAML entries become properties alongside the others.
 */
@EnableSwagger2
@SpringBootApplication(scanBasePackages = "com.renvazo,${spring.additionalPackages.scan}")
@EnableScheduling
@PropertySource(value="swagger-docs.yml", factory = YamlPropertySourceFactory.class)
public class FeedApplication {
	
	/**
	 * Holds the global-parameter settings: api() checks its isEnabled flag, and globalQueryParams
	 * turns its parameter list into Swagger parameters.
	 */
	@Autowired
	private SwaggerGlobalParameters globalParamProps;

	/**
	 * Same property as the scan list in the class annotation; api() passes it with the com.renvazo
	 * base to DocketUtil, so the documented packages follow the scanned ones.
	 */
	@Value("${spring.additionalPackages.scan}")
	private String additionalPackages;

	private static final Logger LOGGER = LoggerFactory.getLogger(FeedApplication.class);

	public static void main(String[] args) {
		// %S upper-cases its argument, so this logs as ### Feed Application STARTED ###. It is
		// written before the context starts, so it appears even when startup later fails.
		LOGGER.info(String.format("### Feed Application %S ###", "Started"));
		SpringApplication.run(FeedApplication.class, args);
	}

	/**
	 * HTML fragments used only to build API_DESCRIPTION, which places each one under its own h3
	 * heading.
	 */
	private static final String SWAGGER_FEED_SERVICE = "<div><p> Feed is a microservice which is used to trigger a batch job or schedule job in <a href=\"https://help.pentaho.com/Documentation/7.1/0D0/Pentaho_Data_Integration\">Pentaho</a>.</p></div>";
	private static final String SWAGGER_FEED = "<div><p> Feed is an entity, which holds the information about the Pentaho ETL jobs, such as ETL job ID, job path, and parameters that are required during triggering the job. This information is used when triggering or scheduling the feed.</p></div>";
	private static final String SWAGGER_ETL = "<div><p> <a href=\"https://en.wikipedia.org/wiki/Extract,_transform,_load\">ETL</a> is a type of data integration that refers to the three steps (extract, transform, and load), which is used to blend data from multiple sources. During this process, data is taken (extracted) from a source system, converted (transformed) into a format that can be analyzed, and stored (loaded) into a data warehouse or other systems.</p></div>";
	private static final String SWAGGER_PDI = "<div><p>Pentaho Data Integration (PDI, also called as Kettle) is the component of Pentaho responsible for the Extract, Transform, and Load (ETL) processes. Though, ETL tools are most frequently used in the warehouses' environments, PDI can also be used for other purposes, such as:<ul><li>Migrating data between applications or databases</li><li>Exporting data from databases to flat files</li><li>Loading data massively into databases</li><li>Data cleansing</li><li>Integrating applications</li></ul></p></div>";
	private static final String SWAGGER_FEED_JOB = "<div><p>Feed job entity stores the common parameters or the configuration of the ETL jobs. </div></p>";
	private static final String SWAGGER_SCHEDULE = "<div><p>Schedule entity stores the schedule information given during triggering or scheduling each feed.</div></p>";
	private static final String SWAGGER_FEED_RUN_HISTORY = "<div><p>This entity stores the history of the ETL jobs, which have run in the past.</div></p>";

	/**
	 * Seven h3 headings, each followed by its matching fragment in the order written. The string
	 * is built only from constants, so it is fixed at compile time, and apiInfo() passes it as the
	 * description.
	 */
	private static final String API_DESCRIPTION = "<div><h3>" + "Feed Service" + "</h3></div>" + SWAGGER_FEED_SERVICE + "<div><h3>" + "ETL" + "</h3></div>" + SWAGGER_ETL + "<div><h3>" + "Pentaho Data integration" + "</h3></div>" + SWAGGER_PDI + "<div><h3>" + "Feed" + "</h3></div>" + SWAGGER_FEED + "<div><h3>" + "Feed Job" + "</h3></div>" + SWAGGER_FEED_JOB + "<div><h3>" + "Schedule" + "</h3></div>" + SWAGGER_SCHEDULE + "<div><h3>" + "Feed Run History" + "</h3></div>" + SWAGGER_FEED_RUN_HISTORY;

	/**
	 * The client that KettleProcessor calls Carte with; FeedConfiguration hands it on.
	 */
	@Bean
	public RestTemplate restTemplateComponent() {
		// Default-configured client with no timeouts or interceptors set here. As a singleton
		// bean, the same instance goes to every class that injects it.
		return new RestTemplate();
	}

	/**
	 * Built once at startup. It reads injected fields, so it relies on globalParamProps and
	 * additionalPackages being set before Spring calls it.
	 */
	@Bean
	public Docket api() {

		// Starts empty and is passed to globalOperationParameters either way, so when the feature
		// is disabled, operations get no extra parameters.
		List<Parameter> parameterBuilders = new ArrayList<Parameter>();

		if (globalParamProps.isEnabled()) {
			parameterBuilders.addAll(globalQueryParams());
		}
		// application/json is the only produces type declared for the documented operations.
		Set<String> contentType = new HashSet<String>();
		contentType.add(MediaType.APPLICATION_JSON_VALUE);

		// Selection keeps handlers accepted by the DocketUtil predicate and drops any path the
		// regex matches in full: /feed/getTestTokens is hidden, but /feed/getTestTokens/1 is not.
		// useDefaultResponseMessages(false) removes the springfox defaults, so only the lists from
		// the helpers below appear. PATCH reuses the PUT list.
		return new Docket(DocumentationType.SWAGGER_2).select()
				.apis(DocketUtil.getPredicateForBasePackageAndAdditionalPackages("com.renvazo", additionalPackages))
				.paths(Predicates.not(PathSelectors.regex(".*\\/getTestTokens"))).build().produces(contentType).apiInfo(apiInfo())
				.useDefaultResponseMessages(false).globalOperationParameters(parameterBuilders).apiInfo(apiInfo())
				.globalResponseMessage(RequestMethod.POST, getPostResponse())
				.globalResponseMessage(RequestMethod.GET, getGetResponse())
				.globalResponseMessage(RequestMethod.PUT, getPutResponse())
				.globalResponseMessage(RequestMethod.DELETE, getDeleteResponse())
				.globalResponseMessage(RequestMethod.PATCH, getPutResponse());
	}

	/**
	 * Five codes: 401, 403, 404, 422 and 500, each pointing at the shared error model; unlike the
	 * GET, PUT and DELETE lists, there is no 400 entry. Each call builds a fresh, mutable list.
	 */
	private static List<ResponseMessage> getPostResponse() {
		return new ArrayList<ResponseMessage>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNPROCESSABLE_ENTITY.value())
						.message(HttpStatus.UNPROCESSABLE_ENTITY.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build()));
	}

	/**
	 * Five codes: 400, 401, 403, 404 and 500, each with the shared error model.
	 */
	private static List<ResponseMessage> getGetResponse() {
		return new ArrayList<ResponseMessage>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.BAD_REQUEST.value())
						.message(HttpStatus.BAD_REQUEST.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build()));
	}

	/**
	 * Same five codes as GET. api() also attaches this list to PATCH, so editing it changes the
	 * documentation of both methods.
	 */
	private static List<ResponseMessage> getPutResponse() {
		return new ArrayList<ResponseMessage>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.BAD_REQUEST.value())
						.message(HttpStatus.BAD_REQUEST.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build()));
	}

	/**
	 * Six entries: 204 first, then the five codes used for GET. Every entry, 204 included,
	 * references the shared error model.
	 */
	private static List<ResponseMessage> getDeleteResponse() {
		return new ArrayList<ResponseMessage>(Arrays.asList(
				new ResponseMessageBuilder().code(HttpStatus.NO_CONTENT.value())
						.message(HttpStatus.NO_CONTENT.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.BAD_REQUEST.value())
						.message(HttpStatus.BAD_REQUEST.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.UNAUTHORIZED.value())
						.message(HttpStatus.UNAUTHORIZED.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.FORBIDDEN.value())
						.message(HttpStatus.FORBIDDEN.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.NOT_FOUND.value())
						.message(HttpStatus.NOT_FOUND.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build(),
				new ResponseMessageBuilder().code(HttpStatus.INTERNAL_SERVER_ERROR.value())
						.message(HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase())
						.responseModel(getModelReference(FeedConstants.FEED_SERVICE_ERROR_RESPONSE_MODEL)).build()));
	}

	/**
	 * Sets the title, the description and the version from FeedConstants. Terms-of-service URL,
	 * contact, license and license URL are null, and the vendor-extension list is empty.
	 */
	private static ApiInfo apiInfo() {
		return new ApiInfo("Feed Services", API_DESCRIPTION, FeedConstants.CONST_DEFAULT_API_VERSION_ID, null, null, null, null,
				Collections.emptyList());
	}

	/**
	 * Refers to the model by name only, so the string from FeedConstants is all that ties each
	 * response to its schema.
	 */
	private static ModelRef getModelReference(String className) {
		return new ModelRef(className);
	}

	/**
	 * Turns each configured SwaggerGlobalParameter, in list order, into a Swagger parameter. Each
	 * one carries the name, the description, the data type as a model reference, the parameter
	 * type and the required flag. For example, two configured entries give two parameters added to
	 * every documented operation.
	 */
	private List<Parameter> globalQueryParams() {
		List<Parameter> parameterBuilders = new ArrayList<Parameter>();
		Iterator<SwaggerGlobalParameter> iterator = null;
		SwaggerGlobalParameter globalParameter = null;
		// A null settings object or an empty parameter list skips the loop and leaves the result
		// empty.
		if (globalParamProps != null && !globalParamProps.getParameters().isEmpty()) {
			iterator = globalParamProps.getParameters().iterator();
			while (iterator.hasNext()) {
				globalParameter = iterator.next();
				parameterBuilders.add(new ParameterBuilder().name(globalParameter.getParameterName())
						.description(globalParameter.getDescription())
						.modelRef(new ModelRef(globalParameter.getDataType()))
						.parameterType(globalParameter.getParameterType()).required(globalParameter.isRequired())
						.build());
			}
		}
		// Never null, since it is created above; it is empty when nothing is configured.
		return parameterBuilders;
	}
}
