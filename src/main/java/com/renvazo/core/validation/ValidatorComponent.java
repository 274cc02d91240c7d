package com.renvazo.core.validation;

/**
 * Checks a request before its service processes it; a failure throws ValidateException.
 */
public interface ValidatorComponent {

	/**
	 * Return normally to pass. Throw ValidateException to refuse before process runs.
	 */
	void preProcess(InputModel internalRequestModel);
}
