/*
 * Turns exceptions raised while serving feed requests into FeedServiceErrorResponse bodies with an
 * HTTP status. Service exceptions get their status from the exception, or CONFLICT for validation
 * failures. Their message comes from the exception itself, or else from the MessageSource keyed by
 * the error code. Rejected requests, invalid bound arguments and unreadable bodies share one
 * validation code and put the exception message into the looked-up text. Only invalid bound
 * arguments fill in the reasons list.
 */
package com.renvazo.feed.web;

import com.renvazo.core.ECommerceException;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.response.FeedServiceErrorResponse;
import com.renvazo.feed.model.exchange.response.Reason;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.security.web.firewall.RequestRejectedException;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@SuppressWarnings({ "rawtypes", "unchecked" })
@ControllerAdvice
public class FeedExceptionHandler extends ResponseEntityExceptionHandler {

	// Resolves message texts by code, arguments and the locale of the current request.
	@Autowired
	private MessageSource messageSource;

	@ExceptionHandler({ ValidateException.class, ECommerceException.class })
	public ResponseEntity<Object> handleFeedServiceException(ECommerceException exception, WebRequest request) {
		Object[] params = null;
		int status = HttpStatus.CONFLICT.value();
		// validation failures always answer with CONFLICT
		if (!(exception instanceof ValidateException)) {
			// Any other ECommerceException supplies its own status, which createResponse passes to
			// HttpStatus.valueOf, so it has to be a standard status code or that call throws
			// IllegalArgumentException.
			status = exception.getHttpStatusCode();
		}

		params = exception.getParameters();
		Locale locale = LocaleContextHolder.getLocale();
		String message = null;
		// A message set on the exception wins; the MessageSource lookup, with the exception
		// parameters as arguments, runs only when that message is null.
		if (exception.getMessage() != null) {
			message = exception.getMessage();
		} else {
			message = messageSource.getMessage(exception.getErrorCode(), params, locale);
		}
		return createResponse(new FeedServiceErrorResponse(exception.getErrorCode(), message).setStatus(status).setReasons(null));
	}

	@ExceptionHandler(RequestRejectedException.class)
	public ResponseEntity<Object> handleRequestRejectedException(RequestRejectedException exception, WebRequest request) {
		Locale locale = LocaleContextHolder.getLocale();
		// The code is the four ResponseCode parts joined in order, the same as in the two
		// overrides below, so all three cases share one message entry.
		String code = ResponseCode.SERVICE_FEED.getCode() + ResponseCode.ENTITY_COMMON.getCode() + ResponseCode.OPERATION_COMMON.getCode()
				+ ResponseCode.ERROR_VALIDATION.getCode();
		String message = messageSource.getMessage(code, new String[] { exception.getMessage() }, locale);
		return createResponse(new FeedServiceErrorResponse(code, message).setStatus(HttpStatus.BAD_REQUEST.value()).setReasons(null));
	}

	@Override
	protected ResponseEntity<Object> handleMethodArgumentNotValid(MethodArgumentNotValidException exception, HttpHeaders headers, HttpStatus status,
			WebRequest request) {
		Locale locale = LocaleContextHolder.getLocale();
		String code = ResponseCode.SERVICE_FEED.getCode() + ResponseCode.ENTITY_COMMON.getCode() + ResponseCode.OPERATION_COMMON.getCode()
				+ ResponseCode.ERROR_VALIDATION.getCode();
		List<Reason> reasons = new ArrayList<>();
		List<ObjectError> errors = exception.getBindingResult().getAllErrors();

		if (!errors.isEmpty()) {
			for (ObjectError error : errors) {
				// Each error is cast to FieldError, so only field-level binding errors are
				// expected here; each reason keeps the field name, the validation code and the
				// default message.
				reasons.add(new Reason(((FieldError) error).getField(), ((FieldError) error).getCode(), ((FieldError) error).getDefaultMessage()));
			}
		}
		// The body reports BAD_REQUEST, while the HTTP status is the status argument that the base
		// handler passes in.
		return new ResponseEntity<>(new FeedServiceErrorResponse(code, messageSource.getMessage(code, new String[] { exception.getMessage() }, locale))
				.setStatus(HttpStatus.BAD_REQUEST.value()).setReasons(reasons), headers, status);
	}

	@Override
	protected ResponseEntity<Object> handleHttpMessageNotReadable(HttpMessageNotReadableException exception, HttpHeaders headers, HttpStatus status,
			WebRequest request) {
		Locale locale = LocaleContextHolder.getLocale();
		String code = ResponseCode.SERVICE_FEED.getCode() + ResponseCode.ENTITY_COMMON.getCode() + ResponseCode.OPERATION_COMMON.getCode()
				+ ResponseCode.ERROR_VALIDATION.getCode();
		String message = messageSource.getMessage(code, new String[] { exception.getMessage() }, locale);
		return new ResponseEntity<>(new FeedServiceErrorResponse(code, message).setStatus(HttpStatus.BAD_REQUEST.value()).setReasons(null), headers,
				status);
	}

	private static ResponseEntity<Object> createResponse(FeedServiceErrorResponse response) {
		// The HTTP status is read back from the body, so the two always match for the handlers
		// that use this method.
		return new ResponseEntity<Object>(response, HttpStatus.valueOf(response.getStatus()));
	}

}
