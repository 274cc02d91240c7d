package stubs;

import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.properties.AuthorizationProperties;

import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.context.properties.source.ConfigurationPropertySources;
import org.springframework.core.env.PropertiesPropertySource;

/**
 * Stand-in for the Authorization service, which hands out the x-auth-token (a sign-in service,
 * not rebuilt here): it prints a token made by the library's own AuthTokenHandler with the
 * service's settings, for the user, business, privileges and roles asked.
 *
 * Arguments: userId businessId privileges [roles] [expiryMins], the lists comma separated, "-"
 * for none; expiryMins defaults to renvazo.authorization.authExpiryTimeMins.
 */
public final class AuthorizationStandIn {

	private AuthorizationStandIn() {
	}

	public static void main(String[] args) {
		if (args.length < 3) {
			System.err.println("usage: userId businessId privileges [roles] [expiryMins]");
			System.exit(2);
		}
		AuthorizationProperties authorizationProperties = authorizationProperties();
		long expiryMins = args.length > 4 ? Long.parseLong(args[4]) : authorizationProperties.getAuthExpiryTimeMins();
		System.out.println(new AuthTokenHandler(authorizationProperties).getJwtForPrivilegesAndRoles(args[1],
				Long.parseLong(args[0]), list(args[2]), args.length > 3 ? list(args[3]) : new String[0], expiryMins));
	}

	static AuthorizationProperties authorizationProperties() {
		Binder binder = new Binder(
				ConfigurationPropertySources.from(new PropertiesPropertySource("settings", StandIns.settings())));
		return binder.bind("renvazo.authorization", AuthorizationProperties.class).get();
	}

	private static String[] list(String value) {
		return "-".equals(value) ? new String[0] : value.split(",");
	}
}
