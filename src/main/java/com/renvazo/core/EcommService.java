package com.renvazo.core;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.List;

/**
 * One business operation of a service: its validators run on the request before process is
 * called (see ValidationAspect).
 */
public interface EcommService<I extends InputModel, O extends OutputModel> {

	/**
	 * Receives the request only after the validators of getValidator have run on it.
	 */
	O process(I request);

	List<ValidatorComponent> getValidator();
}
