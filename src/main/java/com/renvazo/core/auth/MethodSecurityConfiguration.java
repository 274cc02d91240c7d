/*
 * Enables pre/post method security and swaps in an expression handler whose root is
 * BusinessSecurityExpressionRoot. This lets @PreAuthorize expressions call
 * hasPrivilegeForBusinessById next to the standard checks.
 */
package com.renvazo.core.auth;

import com.renvazo.core.properties.AuthorizationProperties;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.access.expression.method.DefaultMethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.method.configuration.GlobalMethodSecurityConfiguration;
import org.springframework.security.core.Authentication;

/**
 * Turns @PreAuthorize on, with hasPrivilegeForBusinessById in its expressions.
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class MethodSecurityConfiguration extends GlobalMethodSecurityConfiguration {

	@Autowired
	private AuthorizationProperties authorizationProperties;

	@Override
	protected MethodSecurityExpressionHandler createExpressionHandler() {
		return new DefaultMethodSecurityExpressionHandler() {
			@Override
			protected MethodSecurityExpressionOperations createSecurityExpressionRoot(Authentication authentication,
					MethodInvocation invocation) {
				// A new root is built for each secured invocation. The super-admin role name is
				// read from the properties at that moment.
				BusinessSecurityExpressionRoot toRet = new BusinessSecurityExpressionRoot(authentication,
						authorizationProperties.getSuperAdminRoleName());
				toRet.setThis(invocation.getThis());
				// These copy the handler's permission evaluator, trust resolver, role hierarchy
				// and role prefix onto the custom root. Without them, checks such as hasPermission
				// and hasRole would run without the handler's settings.
				toRet.setPermissionEvaluator(getPermissionEvaluator());
				toRet.setTrustResolver(getTrustResolver());
				toRet.setRoleHierarchy(getRoleHierarchy());
				toRet.setDefaultRolePrefix(getDefaultRolePrefix());
				return toRet;
			}
		};
	}
}
