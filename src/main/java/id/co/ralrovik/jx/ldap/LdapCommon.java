/*
 * Opens one LDAP session through JNDI with simple authentication in the constructor and releases
 * it in close(). The context is transient, so a deserialized copy holds none and close() on it
 * does nothing.
 */
package id.co.ralrovik.jx.ldap;

import java.io.Serializable;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

/**
 * One directory session, bound with simple authentication as the properties' DN. A refused bind
 * fails the constructor with the directory's NamingException as the cause.
 */
public class LdapCommon implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null after close() or deserialization; no method reopens it.
	 */
	private transient LdapContext context;

	public LdapCommon(LdapProperties ldapProperties) {
		Hashtable<String, String> env = new Hashtable<>();
		// The JDK's built-in LDAP provider.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapProperties.getUrl());
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, ldapProperties.getBindDn());
		env.put(Context.SECURITY_CREDENTIALS, ldapProperties.getPassword());
		try {
			this.context = new InitialLdapContext(env, null);
		} catch (NamingException e) {
			// The message names the URL and bind DN but not the password.
			throw new IllegalStateException("LDAP bind to " + ldapProperties.getUrl() + " as " + ldapProperties.getBindDn() + " failed: " + e.getMessage(), e);
		}
	}

	public void close() {
		try {
			if (context != null) {
				context.close();
			}
		} catch (NamingException e) {
			throw new IllegalStateException(e.getMessage(), e);
		} finally {
			// Cleared even when close throws, so a second close() is a no-op.
			context = null;
		}
	}
}
