/*
 * Root object that @PreAuthorize expressions are evaluated against. It keeps the standard checks
 * and adds a business-scoped privilege check read from the claims that AuthTokenFilter set as
 * principal. MethodSecurityConfiguration creates one per secured invocation and fills in its
 * target and the super-admin role name.
 */
package com.renvazo.core.auth;

import io.jsonwebtoken.Claims;

import java.util.List;

import org.springframework.security.access.expression.SecurityExpressionRoot;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.core.Authentication;

/**
 * The expressions of @PreAuthorize, with hasPrivilegeForBusinessById beside the standard ones.
 */
public class BusinessSecurityExpressionRoot extends SecurityExpressionRoot
		implements MethodSecurityExpressionOperations {

	private final String superAdminRoleName;

	private Object filterObject;

	private Object returnObject;

	private Object target;

	public BusinessSecurityExpressionRoot(Authentication authentication, String superAdminRoleName) {
		super(authentication);
		this.superAdminRoleName = superAdminRoleName;
	}

	/**
	 * True for the super-admin role, or when the token's business is businessId and its
	 * privileges hold the privilege.
	 */
	public boolean hasPrivilegeForBusinessById(String privilege, Long businessId) {
		boolean toRet = false;
		// Any other principal, such as an anonymous one, gives false.
		if (getPrincipal() instanceof Claims) {
			Claims claims = (Claims) getPrincipal();
			List<String> roles = AuthTokenHandler.getList(claims, AuthTokenHandler.CLAIM_ROLES);
			List<String> privileges = AuthTokenHandler.getList(claims, AuthTokenHandler.CLAIM_PRIVILEGES);
			Object tokenBusinessId = claims.get(AuthTokenHandler.CLAIM_BUSINESS_ID);
			// The super-admin role passes even with a null businessId. Business ids are compared
			// as text, so a Long 7 matches a claim holding the number 7 or the string "7".
			toRet = (roles != null && roles.contains(superAdminRoleName))
					|| (businessId != null && tokenBusinessId != null
							&& String.valueOf(businessId).equals(String.valueOf(tokenBusinessId))
							&& privileges != null && privileges.contains(privilege));
		}
		return toRet;
	}

	@Override
	public void setFilterObject(Object filterObject) {
		this.filterObject = filterObject;
	}

	@Override
	public Object getFilterObject() {
		return filterObject;
	}

	@Override
	public void setReturnObject(Object returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public Object getReturnObject() {
		return returnObject;
	}

	/**
	 * Package-private and set by the expression handler; it is what getThis returns, the bean the
	 * secured method runs on.
	 */
	void setThis(Object target) {
		this.target = target;
	}

	@Override
	public Object getThis() {
		return target;
	}
}
