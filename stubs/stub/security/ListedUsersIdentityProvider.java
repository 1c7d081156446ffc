package stub.security;

import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.UsernamePasswordAuthenticationRequest;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stand-in for the sign-in service, which is not part of this program: it checks a username and
 * password against the users that the setting stub.security.users lists, as comma-separated
 * name:password pairs. The Basic and form login mechanisms hand their credentials to it.
 */
public class ListedUsersIdentityProvider implements IdentityProvider<UsernamePasswordAuthenticationRequest> {

    @Override
    public Class<UsernamePasswordAuthenticationRequest> getRequestType() {
        return UsernamePasswordAuthenticationRequest.class;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(UsernamePasswordAuthenticationRequest request,
            AuthenticationRequestContext context) {
        String password = new String(request.getPassword().getPassword());
        String users = ConfigProvider.getConfig().getOptionalValue("stub.security.users", String.class).orElse("");
        for (String user : users.split(",")) {
            if (user.trim().equals(request.getUsername() + ":" + password)) {
                return Uni.createFrom().item(QuarkusSecurityIdentity.builder()
                        .setPrincipal(new QuarkusPrincipal(request.getUsername()))
                        .addCredential(request.getPassword())
                        .build());
            }
        }
        return Uni.createFrom().failure(new AuthenticationFailedException());
    }

}
