/*
 * Checks that each getBean call on the LDAP service names builds a new instance that is already
 * bound to its own directory. It asks the server which identity each session holds, then checks
 * that preDestroy closes that session. The session is read out of private fields with
 * ReflectionTestUtils. The wrong-password test changes the shared properties bean and restores it
 * in finally, because the cached test context is reused by later tests.
 */
package id.co.ralrovik.jx.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.ralrovik.jx.ldap.service.impl.LdapExternalServiceImpl;
import id.co.ralrovik.jx.ldap.service.impl.LdapInternalServiceImpl;

import java.nio.charset.StandardCharsets;

import javax.naming.AuthenticationException;
import javax.naming.NamingException;
import javax.naming.ldap.ExtendedRequest;
import javax.naming.ldap.ExtendedResponse;
import javax.naming.ldap.LdapContext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.NestedExceptionUtils;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Directory sessions of the prototype beans, against the in-memory directories of stubs/start.
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class LdapServiceTest {

	@Autowired
	private ApplicationContext context;

	/** RFC 4532 "Who am I?": the identity that the session is bound as. */
	@SuppressWarnings("serial")
	private static String whoAmI(LdapContext session) throws NamingException {
		// The request carries no value, and the server's reply bytes come back through
		// createExtendedResponse.
		ExtendedResponse answer = session.extendedOperation(new ExtendedRequest() {
			public String getID() {
				return "1.3.6.1.4.1.4203.1.11.3";
			}

			public byte[] getEncodedValue() {
				return null;
			}

			// Only the slice from offset to offset+length belongs to the reply, so it is decoded
			// first and re-encoded for the caller.
			public ExtendedResponse createExtendedResponse(String id, byte[] value, int offset, int length) {
				String identity = new String(value, offset, length, StandardCharsets.UTF_8);
				return new ExtendedResponse() {
					public String getID() {
						return id;
					}

					public byte[] getEncodedValue() {
						return identity.getBytes(StandardCharsets.UTF_8);
					}
				};
			}
		});
		// The answer reads "dn:" followed by the bound name, as the assertions below expect.
		return new String(answer.getEncodedValue(), StandardCharsets.UTF_8);
	}

	private static LdapContext session(Object service) {
		// This takes two hops through private fields, ldapCommon and then context, so renaming
		// either field breaks the test at run time rather than at compile time.
		return (LdapContext) ReflectionTestUtils.getField(ReflectionTestUtils.getField(service, "ldapCommon"), "context");
	}

	@Test
	void eachNewServiceIsBoundToItsDirectoryUntilPreDestroy() throws NamingException {
		LdapInternalServiceImpl internal = context.getBean("ldapInternalService", LdapInternalServiceImpl.class);
		LdapExternalServiceImpl external = context.getBean("ldapExternalService", LdapExternalServiceImpl.class);
		// Another getBean yields a different object, so each lookup builds its own instance and
		// its own session.
		assertNotSame(internal, context.getBean("ldapInternalService"));
		assertEquals("dn:cn=jx-internal,dc=internal,dc=ralrovik", whoAmI(session(internal)));
		assertEquals("dn:cn=jx-external,dc=external,dc=ralrovik", whoAmI(session(external)));

		// The session is captured before preDestroy so it can still be used afterwards.
		LdapContext session = session(internal);
		internal.preDestroy();
		// Any use of the closed session must throw NamingException.
		assertThrows(NamingException.class, () -> session.getAttributes(""));
	}

	@Test
	void aWrongPasswordFailsTheBeanWithTheDirectorysRefusal() {
		LdapProperties properties = context.getBean("ldapExternalProperties", LdapProperties.class);
		String password = properties.getPassword();
		// The next getBean builds a new service, and that service reads the changed password.
		properties.setPassword("wrong");
		try {
			BeanCreationException e = assertThrows(BeanCreationException.class, () -> context.getBean("ldapExternalService"));
			// getRootCause unwraps the bean-creation nesting down to the directory's own
			// AuthenticationException.
			Throwable cause = NestedExceptionUtils.getRootCause(e);
			assertTrue(cause instanceof AuthenticationException && cause.getMessage().contains("49"), String.valueOf(cause));
		} finally {
			// The original password is restored even on failure, so later tests in the shared
			// context can still bind.
			properties.setPassword(password);
		}
	}
}
