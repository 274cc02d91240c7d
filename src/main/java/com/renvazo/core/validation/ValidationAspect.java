package com.renvazo.core.validation;

import com.renvazo.core.EcommService;

import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Runs the validators that a service lists on its request before the service processes it; the
 * first that fails stops the call with its ValidateException.
 */
@Aspect
@Component
public class ValidationAspect {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationAspect.class);

	/**
	 * args(request) matches only a single argument that is an InputModel at run time. Any other
	 * call to process skips validation.
	 */
	@Before("execution(* com.renvazo.core.EcommService+.process(..)) && target(service) && args(request)")
	public void validate(EcommService<?, ?> service, InputModel request) {
		LOGGER.debug("### {} {} ###", "validate", "Entered");
		List<ValidatorComponent> validators = service.getValidator();
		// A service with no validator list is processed unchecked.
		if (validators != null) {
			// Runs in list order. An exception thrown here stops process from running.
			validators.forEach(validator -> validator.preProcess(request));
		}
		LOGGER.debug("### {} {} ###", "validate", "Exit");
	}
}
